// Stand-in for the payment service's client (the payment service can't be reached from here):
// a card as entered in CardInputWidget.
package com.stripe.android.model;

public class Card {

  private final String number;
  private final int expMonth;
  private final int expYear;
  private final String cvc;

  public Card(String number, int expMonth, int expYear, String cvc) {
    this.number = number;
    this.expMonth = expMonth;
    this.expYear = expYear;
    this.cvc = cvc;
  }

  public String getLast4() {
    return number.substring(number.length() - 4);
  }
}
