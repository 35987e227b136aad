// Stand-in for the payment service's card widget (the payment service can't be reached from
// here): fields for the card number, expiry month and year and CVC.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

import java.util.Calendar;

public class CardInputWidget extends LinearLayout {

  private final EditText number = field("Card number", 4);
  private final EditText expMonth = field("MM", 1);
  private final EditText expYear = field("YY", 1);
  private final EditText cvc = field("CVC", 1);

  public CardInputWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private EditText field(String hint, float weight) {
    EditText field = new EditText(getContext());
    field.setHint(hint);
    field.setInputType(InputType.TYPE_CLASS_NUMBER);
    addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
    return field;
  }

  /**
   * The card entered, or null when a field is empty, the number fails the Luhn check or the
   * expiry has passed.
   */
  public Card getCard() {
    String digits = number.getText().toString().replaceAll("\\s", "");
    String month = expMonth.getText().toString();
    String year = expYear.getText().toString();
    if (digits.length() < 12 || month.isEmpty() || year.isEmpty() || cvc.getText().length() == 0
        || !luhn(digits)) {
      return null;
    }
    int expiryMonth = Integer.parseInt(month);
    int expiryYear = Integer.parseInt(year);
    if (expiryYear < 100) {
      expiryYear += 2000;
    }
    Calendar now = Calendar.getInstance();
    int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    if (expiryMonth < 1 || expiryMonth > 12 || expiryYear * 12 + expiryMonth < thisMonth) {
      return null;
    }
    return new Card(digits, expiryMonth, expiryYear, cvc.getText().toString());
  }

  private static boolean luhn(String digits) {
    int sum = 0;
    for (int i = 0; i < digits.length(); i++) {
      int digit = digits.charAt(digits.length() - 1 - i) - '0';
      if (i % 2 == 1) {
        digit *= 2;
        if (digit > 9) {
          digit -= 9;
        }
      }
      sum += digit;
    }
    return sum % 10 == 0;
  }
}
