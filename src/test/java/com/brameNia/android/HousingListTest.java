/*
 * Robolectric tests of the housing list screen, opened with listings in its listings extra. Each
 * listing with status 1 gets a row, and some cities get an ad row after them. Inactive listings
 * are left out, and when none is left the flipper switches to its second child. A row's phone and
 * email buttons start the dialer or an email chooser.
 */
package com.brameNia.android;

import static com.brameNia.android.ListingsServerRule.listing;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brameNia.android.housingList.HousingListActivity;
import com.brameNia.android.search.Listing;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HousingListTest {

  private HousingListActivity activity;

  /**
   * listing() leaves status at 0, which the list leaves out; 1 makes the listing shown.
   */
  private static Listing active(String city, String price) {
    Listing listing = listing("Ontario", city, price);
    listing.setStatus(1);
    return listing;
  }

  private RecyclerView open(Listing... listings) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousingListActivity.class)
        .putParcelableArrayListExtra("listings", new ArrayList<>(asList(listings)));
    activity = Robolectric.buildActivity(HousingListActivity.class, intent).setup().get();
    // Runs work the activity posted while starting, so the list is filled before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    return activity.findViewById(R.id.housing_list_recyclerView);
  }

  /**
   * The holder is null for a position not yet laid out, so an off-screen row must be scrolled to
   * first.
   */
  private static View row(RecyclerView list, int position) {
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void showsARowForEachListingThenTheAd() {
    RecyclerView list = open(active("ICT", "1200"), active("ICT", "950"));

    // Two ICT listings give two rows plus the ad row at position 2.
    assertEquals(3, list.getAdapter().getItemCount());
    View row = row(list, 0);
    // Rent is the price with a dollar sign after it; the other fields come from listing().
    assertEquals("1200$", text(row, R.id.rent));
    assertEquals("Condo", text(row, R.id.house_type));
    assertEquals("12 Elm Street", text(row, R.id.address));
    assertEquals("June 1", text(row, R.id.availability));
    assertEquals("Two bedrooms", text(row, R.id.description));
    assertEquals("950$", text(row(list, 1), R.id.rent));

    // Scrolls so the ad row is bound before it is looked up.
    list.scrollToPosition(2);
    shadowOf(Looper.getMainLooper()).idle();
    row(list, 2).performClick();
    assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void leavesOutInactiveListingsAndAdsElsewhereAndSaysWhenNoneIsLeft() {
    // Barrie is not one of the cities that get the ad row.
    RecyclerView list = open(listing("Ontario", "Barrie", "700"), active("Barrie", "900"));
    // The status 0 Barrie listing is dropped and no ad follows, leaving one row.
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("900$", text(row(list, 0), R.id.rent));

    // A lone inactive listing leaves nothing to show, so the flipper moves to its second child.
    open(listing("Ontario", "ICT", "700"));
    assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.viewFlipper)).getDisplayedChild());
  }

  @Test
  public void phoneOpensTheDialerAndEmailAChooser() {
    Listing noContact = active("ICT", "800");
    // Empty strings, not nulls, are what this test uses to hide both buttons.
    noContact.setPhoneNumber("");
    noContact.setEmailAddress("");
    RecyclerView list = open(active("ICT", "1200"), noContact);

    row(list, 0).findViewById(R.id.phone).performClick();
    Intent dial = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The dial intent carries the listing's phone number as a tel URI.
    assertEquals("tel:4165550100", dial.getDataString());

    row(list, 0).findViewById(R.id.email).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps a mailto SENDTO intent to the listing's address, with the street address
    // as its subject.
    Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, email.getAction());
    assertEquals("mailto", email.getScheme());
    assertEquals("owner@example.com", email.getData().getSchemeSpecificPart());
    assertEquals("12 Elm Street", email.getStringExtra(Intent.EXTRA_SUBJECT));

    assertEquals(View.GONE, row(list, 1).findViewById(R.id.phone).getVisibility());
    assertEquals(View.GONE, row(list, 1).findViewById(R.id.email).getVisibility());

    // A row that showed a listing with contacts, reused for one without.
    list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
    assertEquals(View.GONE, row(list, 0).findViewById(R.id.phone).getVisibility());
    assertEquals(View.GONE, row(list, 0).findViewById(R.id.email).getVisibility());
  }
}
