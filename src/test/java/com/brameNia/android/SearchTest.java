/*
 * Robolectric tests of the search screen against a local listings server. A search opens the list
 * screen with the matching listings, an answer arriving after the screen is destroyed is survived,
 * and picking a province swaps the jamatkhana spinner's entries.
 */
package com.brameNia.android;

import static com.brameNia.android.ListingsServerRule.listing;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.brameNia.android.housingList.HousingListActivity;
import com.brameNia.android.search.Listing;
import com.brameNia.android.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

  @Rule
  public final ListingsServerRule server = new ListingsServerRule();

  @Test
  public void searchOpensTheListingsOfThatProvinceAndJamatkhana() throws Exception {
    // Two ICT listings and one Barrie listing, all in Ontario.
    server.post(listing("Ontario", "ICT", "900"));
    server.post(listing("Ontario", "Barrie", "800"));
    server.post(listing("Ontario", "ICT", "1100"));
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

    // No spinner is picked, so the search uses the first entries, Ontario and ICT.
    activity.findViewById(R.id.searchButton).performClick();

    Intent results = TestSupport.waitForStartedActivity(activity);
    assertEquals(HousingListActivity.class.getName(), results.getComponent().getClassName());
    List<String> prices = new ArrayList<>();
    for (Listing listing : results.<Listing>getParcelableArrayListExtra("listings")) {
      prices.add(listing.getPrice());
    }
    // Barrie is filtered out, and the two ICT listings keep the order they were posted in.
    assertEquals(asList("900", "1100"), prices);
  }

  @Test
  public void answerAfterTheScreenIsGoneIsDropped() throws Exception {
    ActivityController<SearchActivity> controller =
        Robolectric.buildActivity(SearchActivity.class).setup();
    controller.get().findViewById(R.id.searchButton).performClick();
    controller.pause().stop().destroy();

    // No assertion: the test passes if the late answer, handled while the looper runs, throws
    // nothing.
    TestSupport.runFor(2000);
  }

  @Test
  public void pickingAProvinceSwapsTheJamatkhanaList() throws Exception {
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    NiceSpinner province = activity.findViewById(R.id.provinceSpinner);
    NiceSpinner jamatkhana = activity.findViewById(R.id.jamatkhanaSpinner);

    TestSupport.pick(province, 1);
    assertEquals("Quebec", province.getText().toString());
    // Choosing a province also resets the jamatkhana spinner to the first entry of its new list.
    assertEquals("HQ", jamatkhana.getText().toString());
    assertEquals(asList("HQ", "Brossard", "Laval"), items(TestSupport.open(jamatkhana)));

    // The Ontario list's names are the ones that listings are posted and searched under.
    TestSupport.pick(province, 0);
    assertEquals(asList("ICT", "Don Mills", "East York"), items(TestSupport.open(jamatkhana)));
  }

  /**
   * Reads the open popup's entries as strings through its adapter.
   */
  private static List<String> items(ListView list) {
    List<String> items = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      items.add(String.valueOf(list.getAdapter().getItem(i)));
    }
    return items;
  }
}
