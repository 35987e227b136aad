// Stand-in for the payment service's client (the payment service can't be reached from here): it
// gives each card a token with a new id, without asking a server.
package com.stripe.android;

import com.stripe.android.exception.StripeException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {

  public Token createTokenSynchronous(Card card) throws StripeException {
    return new Token("tok_" + UUID.randomUUID(), card);
  }
}
