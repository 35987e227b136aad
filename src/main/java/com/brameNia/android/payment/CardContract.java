/*
 * Pairs the card screen's view, which the presenter drives with start, result, error and finish
 * callbacks while cards load or a card is added, with the presenter actions the view can trigger.
 */
package com.brameNia.android.payment;

import android.support.annotation.NonNull;

import com.brameNia.android.utils.BasePresenter;
import com.brameNia.android.utils.BaseView;
import com.stripe.android.model.Card;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CardContract {

  interface View extends BaseView<Presenter> {

    /**
     * The presenter checks this before delivering a load result or error.
     */
    boolean isActive();

    void showError(Throwable error);

    void showPopulateCardsFailedError(Throwable t);

    void onPopulateCardsStarted(final Disposable subscription);

    void setCards(List<CardModel> cards);

    void onPopulateCardsFinished();

    void onAddCardStarted(Disposable subscription);

    void onAddCardFinished();
  }

  interface Presenter extends BasePresenter {

    boolean isDataMissing();

    void populateCards();

    void addCard(@NonNull Card card);
  }

}
