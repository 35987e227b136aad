/*
 * Robolectric tests of adding a listing against a local listings server. They check three things:
 * a listing posted from the form is found by a later search, the form refuses incomplete input,
 * and a post whose screen is destroyed still lands. fill and submit drive the form's text fields,
 * and the spinners keep their first entries unless a test picks others.
 */
package com.brameNia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brameNia.android.addListing.AddListingActivity;
import com.brameNia.android.search.Listing;
import com.brameNia.android.search.SearchActivity;

import org.angmarch.views.NiceSpinner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddListingTest {

  @Rule
  public final ListingsServerRule server = new ListingsServerRule();

  private static void fill(Activity activity, String description, String phone, String email) {
    ((EditText) activity.findViewById(R.id.priceEditText)).setText("950");
    ((EditText) activity.findViewById(R.id.addressEditText)).setText("3 Oak Road");
    ((EditText) activity.findViewById(R.id.availableFromEditText)).setText("July 1");
    ((EditText) activity.findViewById(R.id.houseTypeEditText)).setText("Basement");
    ((EditText) activity.findViewById(R.id.descriptionEditText)).setText(description);
    ((EditText) activity.findViewById(R.id.phoneNumberEditText)).setText(phone);
    ((EditText) activity.findViewById(R.id.emailAddressEditText)).setText(email);
  }

  /**
   * Builds a fresh form each time, so each submission's finishing state is checked on its own
   * activity.
   */
  private static AddListingActivity submit(String description, String phone, String email) {
    AddListingActivity activity = Robolectric.buildActivity(AddListingActivity.class).setup().get();
    fill(activity, description, phone, email);
    activity.findViewById(R.id.submitListing).performClick();
    return activity;
  }

  @Test
  public void addedListingIsFoundByALaterSearch() throws Exception {
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    search.findViewById(R.id.fab).performClick();
    // The search screen's fab starts the add screen, and the test builds that screen from the
    // started intent.
    Intent intent = shadowOf(search).getNextStartedActivity();
    AddListingActivity activity =
        Robolectric.buildActivity(AddListingActivity.class, intent).setup().get();
    // Index 1 is Quebec and its index 2 is Laval, as SearchTest shows, which is why the found city
    // is Laval.
    TestSupport.pick(activity.findViewById(R.id.provinceSpinnerAdd), 1);
    TestSupport.pick(activity.findViewById(R.id.jamatkhanaSpinnerAdd), 2);
    fill(activity, "Near the park", "4165550199", "");

    activity.findViewById(R.id.submitListing).performClick();

    // Waits for the form to close after the post is accepted.
    TestSupport.waitFor(activity::isFinishing);
    assertEquals("Listing Added", ShadowToast.getTextOfLatestToast());
    search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    TestSupport.pick(search.findViewById(R.id.provinceSpinner), 1);
    TestSupport.pick(search.findViewById(R.id.jamatkhanaSpinner), 2);
    search.findViewById(R.id.searchButton).performClick();
    Listing found = TestSupport.waitForStartedActivity(search)
        .<Listing>getParcelableArrayListExtra("listings").get(0);
    assertEquals("Laval", found.getCity());
    assertEquals("Near the park", found.getDescription());
    // A newly added listing comes back with status 1, the value the list screen shows.
    assertEquals(1, found.getStatus());
  }

  @Test
  public void formNeedsEveryFieldAndAPhoneOrEmail() throws Exception {
    // Both submissions in the array run before the loop, so each pass reads the second one's
    // toast. Both refusals show the same text, so the check still holds.
    for (AddListingActivity refused : new AddListingActivity[] {
        submit("", "4165550199", "a@example.com"), submit("Near the park", "", "")}) {
      assertEquals("Please enter All fields", ShadowToast.getTextOfLatestToast());
      assertFalse(refused.isFinishing());
    }
    AddListingActivity phoneOnly = submit("Near the park", "4165550199", "");
    TestSupport.waitFor(phoneOnly::isFinishing);
    AddListingActivity emailOnly = submit("Near the park", "", "a@example.com");
    TestSupport.waitFor(emailOnly::isFinishing);
    // Only the phone-only and email-only forms reached the server, under the default Ontario and
    // ICT.
    assertEquals(2, server.search("Ontario", "ICT").length);
  }

  @Test
  public void answerAfterTheScreenIsGoneIsDropped() throws Exception {
    ActivityController<AddListingActivity> controller =
        Robolectric.buildActivity(AddListingActivity.class).setup();
    fill(controller.get(), "Near the park", "4165550199", "");
    controller.get().findViewById(R.id.submitListing).performClick();
    // The screen is gone before the answer can come back.
    controller.pause().stop().destroy();

    TestSupport.runFor(2000);
    // The request still reached the server. The test passes only if the late answer, handled while
    // runFor idles the looper, throws nothing.
    assertEquals(1, server.search("Ontario", "ICT").length);
  }
}
