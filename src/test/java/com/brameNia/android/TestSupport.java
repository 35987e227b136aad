package com.brameNia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.angmarch.views.NiceSpinner;
import org.robolectric.RuntimeEnvironment;

/**
 * Waits for the app's answers, which come through the main looper, and works its spinners.
 */
final class TestSupport {

  private TestSupport() {
  }

  /**
   * Runs the main looper until the condition holds, or fails after two minutes.
   */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 120_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("timed out waiting");
      }
      Thread.sleep(20);
    }
  }

  /**
   * Runs the main looper for that long, so that answers still on their way arrive.
   */
  static void runFor(long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    waitFor(() -> System.currentTimeMillis() > end);
  }

  static Intent waitForStartedActivity(Activity activity) throws InterruptedException {
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * Taps the spinner and gives the list it opens.
   */
  static ListView open(NiceSpinner spinner) {
    spinner.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
        .getContentView();
  }

  static void pick(NiceSpinner spinner, int position) {
    ListView list = open(spinner);
    list.performItemClick(list.getChildAt(position), position, position);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
