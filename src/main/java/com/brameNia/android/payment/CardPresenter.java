/*
 * Loads the user's cards and adds new ones for the card screen, doing repository and network work
 * on the io scheduler and reporting to the view on the main thread. Each pipeline passes its
 * subscription to the view when it starts and calls the view's finish hook when it ends, whatever
 * the outcome. Adding a card creates a token, records its card, stores the card in the repository,
 * then reloads the whole list.
 */
package com.brameNia.android.payment;

import android.support.annotation.NonNull;
import android.util.Log;

import com.brameNia.android.common.repositories.UserRepository;
import com.brameNia.android.utils.Utils;
import com.stripe.android.exception.StripeException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardPresenter implements CardContract.Presenter {

  private final static String TAG = CardPresenter.class.getName();

  @Inject
  protected CardRepository cardRepository;

  @Inject
  protected UserRepository userRepository;

  private List<Card> cards = new ArrayList<>();

  private final CompositeDisposable subscriptions = new CompositeDisposable();

  private final CardContract.View view;

  private boolean dataMissing = true;

  CardPresenter(CardContract.View view) {
    this.view = view;
    // Fills cardRepository and userRepository, so nothing may use them before this line.
    view.graph().inject(this);
  }

  @Override public boolean isDataMissing() {
    return dataMissing;
  }

  @Override public void populateCards() {
    subscriptions.add(Observable.fromCallable(this::downloadCards)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(view::onPopulateCardsStarted)
        .doFinally(view::onPopulateCardsFinished)
        .subscribe(cards -> {
          if (view.isActive()) {
            view.setCards(cards);
            // Cleared only on a delivered success; a failure or an inactive view leaves data
            // marked missing.
            dataMissing = false;
          }
        }, throwable -> {
          if (view.isActive()) {
            view.showPopulateCardsFailedError(throwable);
          }
        }));
  }

  private List<CardModel> downloadCards() {
    return cardRepository.getCards(userRepository.getUser());
  }

  @Override public void addCard(@NonNull Card card) {
    subscriptions.add(Observable
        .fromCallable(() -> createToken(card))
        .subscribeOn(Schedulers.io())
        .map(this::saveCard)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(view::onAddCardStarted)
        .doFinally(view::onAddCardFinished)
        .subscribe(c -> {
          cardRepository.addCard(c);
          populateCards();
        }, view::showError));
  }

  private Token createToken(@NonNull Card card) throws StripeException {
    Log.d(TAG, "createToken()");
    if (card == null) {
      throw new NullPointerException("card is null");
    }

    final Token token = cardRepository.createToken(card);
    Log.d(TAG, "received token: " + token.getId());
    return token;
  }

  private Card saveCard(@NonNull Token token) throws InterruptedException {
    Log.d(TAG, "saveCard()");
    // Any exception thrown here, including this one, ends the chain and goes to view.showError.
    if (Utils.randomSuccess(0.7)) {
      cards.add(token.getCard());
    } else {
      throw new RuntimeException("failed to save card");
    }
    return token.getCard();
  }


}
