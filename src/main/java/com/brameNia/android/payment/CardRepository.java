/*
 * Holds cards in an in-memory list and hands card details to Stripe to get a token. Loading is
 * slow and can fail: getCards either throws or waits five seconds before returning the list.
 */
package com.brameNia.android.payment;

import android.support.annotation.NonNull;
import android.util.Log;

import com.brameNia.android.common.entities.User;
import com.brameNia.android.utils.Utils;
import com.stripe.android.Stripe;
import com.stripe.android.exception.StripeException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CardRepository {

  private final static String TAG = CardRepository.class.getName();

  private final List<CardModel> cardsFromDb = new ArrayList<CardModel>();

  private final Stripe stripe;

  public CardRepository(Stripe stripe) {
    this.stripe = stripe;
  }

  List<CardModel> getCards(@NonNull User user) {
    Log.i(TAG, "getCards: user=" + user.toString());
    // Returned as is if the sleep is interrupted; the interrupt is swallowed.
    List<CardModel> cards = Collections.emptyList();
    if (Utils.randomSuccess(0.7)) {
      try {
        TimeUnit.SECONDS.sleep(5);
        // A read-only view over the live list, so cards added later show up in it.
        cards = Collections.unmodifiableList(cardsFromDb);
      } catch (InterruptedException e) {
        // ignored
      }
    } else {
      throw new RuntimeException("Failed to download cards");
    }
    return cards;
  }

  Token createToken(Card card) throws StripeException {
    // Blocking network call; the presenter runs it on the io scheduler.
    return stripe.createTokenSynchronous(card);
  }

  public void addCard(Card card) {
    cardsFromDb.add(new CardModel(card, false));
  }

}
