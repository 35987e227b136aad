/*
 * Screen for adding and listing payment cards. onCreate binds views and sets up the toolbar, the
 * loading dialog, a CardPresenter and an adapter that starts empty. It also routes debounced taps
 * on the add button to the presenter. The presenter reports progress through the CardContract.View
 * callbacks here, which toggle the button and dialog while adding and pass loading, results and
 * failures on to the adapter.
 */
package com.brameNia.android.payment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameNia.android.R;
import com.brameNia.android.utils.BaseActivity;
import com.brameNia.android.utils.LoadingDialog;
import com.brameNia.android.utils.Observables;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CardActivity extends BaseActivity implements CardAdapter.CardAdapterListener, CardContract.View {

  private static final String TAG = CardActivity.class.getName();

  @Inject
  protected Stripe stripe;

  @BindView(R.id.card_input)
  protected CardInputWidget cardInputWidget;

  @BindView(R.id.card_add)
  protected Button addCardButton;

  @BindView(R.id.toolbar)
  protected Toolbar toolbar;

  @BindView(R.id.card_list)
  protected RecyclerView cardList;

  @BindString(R.string.error)
  protected String errorText;

  private CardContract.Presenter presenter;

  private final CardAdapter cardAdapter = new CardAdapter(Collections.<CardModel>emptyList(), this);

  private ProgressDialog loading;

  public static Intent newIntent(final Context context) {
    return new Intent(context, CardActivity.class);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_card);
    // Binding must follow setContentView, since the bound views are looked up in the inflated
    // layout.
    ButterKnife.bind(this);

    setSupportActionBar(this.toolbar);
    // The toolbar is set as the action bar first, so the up arrow appears on it.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    loading = LoadingDialog.create(this);

    presenter = new CardPresenter(this);

    cardList.setAdapter(cardAdapter);

    // Taps go through Observables.debounceClicks and are tied to the activity's lifecycle with
    // bindToLifecycle; a stream error is shown through showError.
    Observables.debounceClicks(this.addCardButton)
        .compose(this.bindToLifecycle())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(click -> {
          onAddCardClicked();
        }, this::showError);
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.refresh, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_refresh:
        presenter.populateCards();
        // Returning true consumes the refresh item; any other item goes to the superclass.
        return (true);
    }

    return (super.onOptionsItemSelected(item));
  }

  @Override
  public void onCardClicked(CardModel card) {
    Snackbar.make(cardList, "Card Clicked", Snackbar.LENGTH_SHORT).show();
  }

  private void onAddCardClicked() {
    final Card card = cardInputWidget.getCard();

    // A null card from the widget is reported as an error, and nothing reaches the presenter.
    if (card == null) {
      showError("card is null");
      return;
    }

    presenter.addCard(card);
  }

  @Override
  public void onAddCardStarted(final Disposable disposable) {
    Log.d(TAG, "onAddCardStarted()");

    // The button stays disabled until onAddCardFinished, so a second add cannot be tapped while
    // one is running.
    addCardButton.setEnabled(false);
    showProgressDialog();
  }

  @Override
  public void onAddCardFinished() {
    Log.d(TAG, "onAddCardFinished()");

    addCardButton.setEnabled(true);
    hideProgressDialog();
  }

  @Override
  public void onRetryPopulateCardsClicked() {
    presenter.populateCards();
  }

  @Override
  public void onPopulateCardsStarted(final Disposable disposable) {
    Log.d(TAG, "onPopulateCardsStarted()");

    // The adapter receives a cancel handler; when it is invoked with a view, it disposes the
    // running load and switches the adapter to its failed state.
    cardAdapter.onPopulateCardsStarted(view -> {
      disposable.dispose();
      cardAdapter.showLoadingFailedError();
    });
  }

  @Override
  public void onPopulateCardsFinished() {
    Log.d(TAG, "onPopulateCardsFinished()");

    cardAdapter.onPopulateCardsFinished();
  }

  @Override
  public void showError(final Throwable error) {
    showError(error.getLocalizedMessage());
  }

  private void showError(String message) {
    showDialog(errorText, message);
  }

  private void showProgressDialog() {
    loading.show();
  }

  private void hideProgressDialog() {
    loading.dismiss();
  }

  @Override
  public void showPopulateCardsFailedError(final Throwable error) {
    showError(error.getLocalizedMessage());
    // Besides the error dialog, the adapter also shows its failed state.
    cardAdapter.showLoadingFailedError();
  }

  @Override
  public boolean isActive() {
    // Returns false once the activity is destroyed, so callers can skip view updates after that.
    return !isDestroyed();
  }

  @Override
  public void setCards(final List<CardModel> cards) {
    cardAdapter.setCards(cards);
  }
}
