/*
 * Shows cards in a RecyclerView as a small state machine: the loading and loadingFailed flags plus
 * the card list decide whether the list holds one loading row, one failure row, one empty row, or
 * one row per card. Flag-changing methods are called from outside, and onPopulateCardsStarted and
 * onPopulateCardsFinished call notifyDataSetChanged so rows are rebuilt. Each row type has its own
 * holder; card and retry clicks go to the listener given at construction, while the cancel button
 * gets a listener supplied when loading starts.
 */
package com.brameNia.android.payment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameNia.android.R;

import java.util.Arrays;
import java.util.List;

class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

  private static final String TAG = CardAdapter.class.getName();

  interface CardAdapterListener {

    void onCardClicked(@NonNull CardModel card);

    void onRetryPopulateCardsClicked();
  }

  private enum ViewType {
    EMPTY,
    LOADING,
    FAILED,
    NORMAL;

    /**
     * Cached once because values() builds a new array on each call; fromOrdinal indexes it
     * directly, so an out-of-range int throws ArrayIndexOutOfBoundsException.
     */
    private static final ViewType[] values = values();

    static ViewType fromOrdinal(int idx) {
      return values[idx];
    }
  }

  private final CardAdapterListener cardAdapterListener;
  private List<CardModel> cards;

  private boolean loading;
  private boolean loadingFailed;
  private View.OnClickListener cancelListener;

  CardAdapter(@NonNull List<CardModel> cards, @NonNull CardAdapterListener cardAdapterListener) {
    this.cards = cards;
    this.cardAdapterListener = cardAdapterListener;
  }

  /**
   * Ignores position: the state picks one type for every row, failure beating loading and an empty
   * list giving EMPTY, so getItemCount must report a single row in those three cases.
   */
  @Override public int getItemViewType(int position) {
    if (isLoadingFailed()) {
      return ViewType.FAILED.ordinal();
    } else if (isLoading()) {
      return ViewType.LOADING.ordinal();
    } else if (cards.isEmpty()) {
      return ViewType.EMPTY.ordinal();
    } else {
      return ViewType.NORMAL.ordinal();
    }
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Log.d(TAG, "onCreateViewHolder()");
    switch (ViewType.fromOrdinal(viewType)) {
      case EMPTY:
        return new EmptyViewHolder(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.view_card_empty, viewGroup, false));
      case LOADING:
        return new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.view_card_loading, viewGroup, false));
      case FAILED:
        return new FailedViewHolder(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.view_card_failed, viewGroup, false));
      case NORMAL:
        return new NormalViewHolder(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.view_card_normal, viewGroup, false));
      // Reached only by a ViewType constant that has no case here.
      default:
        throw new AssertionError(String.format("viewType '%s' is not one of '%s'", viewType, Arrays.toString(ViewType.values())));
    }
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    Log.d(TAG, "onBindViewHolder(ViewHolder, int)");
    if (holder instanceof EmptyViewHolder) {
      onBindViewHolder(((EmptyViewHolder) holder), position);
    } else if (holder instanceof LoadingViewHolder) {
      onBindViewHolder(((LoadingViewHolder) holder), position);
    } else if (holder instanceof FailedViewHolder) {
      onBindViewHolder(((FailedViewHolder) holder), position);
    } else if (holder instanceof NormalViewHolder) {
      onBindViewHolder(((NormalViewHolder) holder), position);
    } else {
      throw new AssertionError(String.format("ViewHolder '%s' is not one of '%s'", holder.getClass().getName(), Arrays.toString(ViewType.values())));
    }
  }

  private void onBindViewHolder(EmptyViewHolder holder, int position) {
    Log.d(TAG, "onBindViewHolder(EmptyViewHolder, int)");
  }

  private void onBindViewHolder(LoadingViewHolder holder, int position) {
    Log.d(TAG, "onBindViewHolder(LoadingViewHolder, int)");
    // Gets the wrapped listener from onPopulateCardsStarted, the only place that sets loading, so
    // it is already set whenever a loading row is shown.
    holder.cancelButton.setOnClickListener(cancelListener);
  }

  private void onBindViewHolder(FailedViewHolder holder, int position) {
    Log.d(TAG, "onBindViewHolder(FailedViewHolder, int)");
  }

  private void onBindViewHolder(NormalViewHolder holder, int position) {
    Log.d(TAG, "onBindViewHolder(NormalViewHolder, int)");
    // Position indexes the list directly, which holds because NORMAL rows appear only when the
    // list is non-empty and neither flag is set.
    final CardModel card = cards.get(position);
    // Stored so the click handler set in the holder's constructor reports whichever card is bound
    // now, even after the holder is reused.
    holder.item = card;
    holder.last4View.setText(card.getCard().getLast4());
  }


  @Override public int getItemCount() {
    // Example: three cards and no flags give 3; an empty list gives 1 for the EMPTY row; either
    // flag gives 1 whatever the list holds.
    return isLoading() || isLoadingFailed() ? 1 : Math.max(1, cards.size());
  }

  /**
   * Clears both flags but does not notify the RecyclerView; rows refresh only when
   * onPopulateCardsFinished or another notify follows.
   */
  public void setCards(List<CardModel> cards) {
    this.cards = cards;
    onPopulateCardsSuccess();
  }

  private boolean isLoading() {
    return loading;
  }

  private boolean isLoadingFailed() {
    return loadingFailed;
  }

  public void onPopulateCardsStarted(final View.OnClickListener cancelListener) {
    this.loading = true;
    this.loadingFailed = false;
    // Wraps the caller's listener so that a redraw through onPopulateCardsFinished follows each
    // cancel click.
    this.cancelListener = view -> {
      cancelListener.onClick(view);
      onPopulateCardsFinished();
    };
    notifyDataSetChanged();
  }

  public void onPopulateCardsSuccess() {
    loading = false;
    this.loadingFailed = false;
  }

  /**
   * Like onPopulateCardsSuccess, this only changes flags; the FAILED row appears after the next
   * notify.
   */
  public void showLoadingFailedError() {
    this.loading = false;
    this.loadingFailed = true;
  }

  public void onPopulateCardsFinished() {
    notifyDataSetChanged();
  }

  /**
   * Inner, not static, so subclasses can reach cardAdapterListener for their click handlers.
   */
  abstract class ViewHolder extends RecyclerView.ViewHolder {

    ViewHolder(View itemView) {
      super(itemView);
    }

    abstract ViewType getViewType();
  }

  private class EmptyViewHolder extends ViewHolder {

    public final View view;

    EmptyViewHolder(View view) {
      super(view);
      this.view = view;
    }

    @Override ViewType getViewType() {
      return ViewType.EMPTY;
    }
  }

  protected class LoadingViewHolder extends ViewHolder {

    @BindView(R.id.card_cancel)
    View cancelButton;

    public final View view;

    LoadingViewHolder(View view) {
      super(view);
      this.view = view;
      ButterKnife.bind(this, view);
    }

    @Override ViewType getViewType() {
      return ViewType.LOADING;
    }
  }

  protected class FailedViewHolder extends ViewHolder {

    @BindView(R.id.card_retry)
    View retryButton;

    public final View view;

    FailedViewHolder(View view) {
      super(view);
      this.view = view;
      ButterKnife.bind(this, view);
      // Wired once at creation because the retry action needs no per-position data.
      retryButton.setOnClickListener(view1 -> cardAdapterListener.onRetryPopulateCardsClicked());
    }

    @Override ViewType getViewType() {
      return ViewType.FAILED;
    }
  }

  protected class NormalViewHolder extends ViewHolder {

    @BindView(R.id.card_last4)
    TextView last4View;

    private CardModel item;

    NormalViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      last4View.setOnClickListener(view1 -> cardAdapterListener.onCardClicked(item));
    }

    @Override ViewType getViewType() {
      return ViewType.NORMAL;
    }

  }

}
