// Stand-in for the payment service's client (the payment service can't be reached from here):
// the token that the service gives for a card.
package com.stripe.android.model;

public class Token {

  private final String id;
  private final Card card;

  public Token(String id, Card card) {
    this.id = id;
    this.card = card;
  }

  public String getId() {
    return id;
  }

  public Card getCard() {
    return card;
  }
}
