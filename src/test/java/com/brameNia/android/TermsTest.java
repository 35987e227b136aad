/*
 * Robolectric test that tapping the terms text opens a web view on a page bundled in the app's
 * assets, whose heading is Terms and Conditions.
 */
package com.brameNia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brameNia.android.search.SearchActivity;
import com.brameNia.android.webview.WebviewActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {

  @Test
  public void termsTextOpensTheTermsPage() throws Exception {
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

    search.findViewById(R.id.termsAndConditions).performClick();

    Intent intent = shadowOf(search).getNextStartedActivity();
    WebviewActivity terms = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    // Robolectric's shadow records the last URL given to loadUrl without loading it.
    String url = shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl();
    String prefix = "file:///android_asset/";
    assertTrue(url.startsWith(prefix));
    // Cutting the asset prefix leaves the asset's path, which AssetManager opens.
    try (InputStream page = terms.getAssets().open(url.substring(prefix.length()))) {
      // The \A delimiter matches only at the start of the input, so next() returns the whole page.
      String html = new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
      assertTrue(html.contains("<h1>Terms and Conditions</h1>"));
    }
  }
}
