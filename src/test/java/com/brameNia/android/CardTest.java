/*
 * Robolectric tests of the saved-cards screen. A typed card is added and listed, an unusable
 * number gives an error dialog, and a loading row can be cancelled and retried. The helpers fill
 * the card widget, read the latest alert and force a layout pass so that the list's rows exist to
 * be found.
 */
package com.brameNia.android;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brameNia.android.payment.CardActivity;
import com.brameNia.android.payment.CardModel;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

  private CardActivity activity;
  private RecyclerView list;

  @Before
  public void open() {
    activity = Robolectric.buildActivity(CardActivity.class,
        CardActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    list = activity.findViewById(R.id.card_list);
  }

  /**
   * Sets the widget's first four children in this order, so it depends on number, month, year and
   * CVC being its first child views.
   */
  private void enter(String number, String month, String year, String cvc) {
    CardInputWidget widget = activity.findViewById(R.id.card_input);
    String[] values = {number, month, year, cvc};
    for (int i = 0; i < values.length; i++) {
      ((EditText) widget.getChildAt(i)).setText(values[i]);
    }
  }

  /** The error dialog on show, or null. */
  private static AlertDialog errorDialog() {
    // Only the newest dialog is checked; a dismissed one counts as none.
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
  }

  private static String message(AlertDialog dialog) {
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /** The first row's view of that id, laid out as it stands now. */
  private View rowView(int id) {
    // The list creates its rows only in a layout pass, which the test does not get on its own, so
    // one is forced at a fixed 480 by 800 size before each lookup.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    return list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(id);
  }

  @Test
  public void addedCardIsListedAndTappingItShowsASnackbar() throws Exception {
    enter("4242 4242 4242 4242", "12", "99", "123");
    activity.findViewById(R.id.card_add).performClick();

    // Saving and loading fail at random, as the app simulates: retry past their errors.
    TestSupport.waitFor(() -> {
      AlertDialog error = errorDialog();
      if (error != null) {
        error.dismiss();
        // Retries the row if it offers a retry button, or else presses add again.
        View retry = rowView(R.id.card_retry);
        (retry != null ? retry : activity.findViewById(R.id.card_add)).performClick();
      }
      TextView last4 = (TextView) rowView(R.id.card_last4);
      // Done once the first row shows 4242, the last four digits typed.
      return last4 != null && last4.getText().toString().equals("4242");
    });

    rowView(R.id.card_last4).performClick();
    TestSupport.waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
    assertEquals("Card Clicked", ((TextView) activity.findViewById(
        android.support.design.R.id.snackbar_text)).getText().toString());
  }

  @Test
  public void noUsableCardGivesAnError() throws Exception {
    // Differs from the number above only in its last digit; the test expects adding it to report
    // card is null.
    enter("4242 4242 4242 4241", "12", "99", "123");
    activity.findViewById(R.id.card_add).performClick();

    TestSupport.waitFor(() -> errorDialog() != null);
    assertEquals("card is null", message(errorDialog()));
  }

  @Test
  public void loadingCanBeCancelledAndRetried() {
    Card card = new Card("4242424242424242", 12, 99, "123");
    // Two cards are put straight into the list, not through the add path.
    activity.setCards(asList(new CardModel(card, false), new CardModel(card, false)));
    shadowOf(activity).clickMenuItem(R.id.menu_refresh);
    // After refresh the list holds one item whose row offers cancel. Cancelling turns it to retry,
    // and retrying brings cancel back.
    assertEquals(1, list.getAdapter().getItemCount());
    rowView(R.id.card_cancel).performClick();
    rowView(R.id.card_retry).performClick();
    assertNotNull(rowView(R.id.card_cancel));
  }
}
