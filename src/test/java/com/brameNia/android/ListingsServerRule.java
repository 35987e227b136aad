/*
 * JUnit rule that runs a local listings server around each test. It also offers plain HTTP helpers
 * that post and search listings outside the app, and a builder for a sample listing.
 */
package com.brameNia.android;

import com.brameNia.android.search.Listing;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import server.ListingsServer;

/**
 * Runs the listings server stand-in for a test, at the app's base_url.
 */
public class ListingsServerRule extends ExternalResource {

  /**
   * Read when the rule is built, so it needs Robolectric's application, which a rule field in a
   * Robolectric test has.
   */
  private final String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
  private ListingsServer server;

  @Override
  protected void before() throws Throwable {
    // The server listens on base_url's port; getPort gives -1 if the URL names no port.
    server = new ListingsServer(URI.create(baseUrl).getPort());
    server.start();
  }

  @Override
  protected void after() {
    server.stop();
  }

  void post(Listing listing) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "listings").openConnection();
    // Sending a body makes HttpURLConnection use POST.
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = connection.getOutputStream()) {
      out.write(new Gson().toJson(listing).getBytes(StandardCharsets.UTF_8));
    }
    // Reading the response completes the request and throws if the server answers with an error
    // status.
    connection.getInputStream().close();
  }

  Listing[] search(String province, String city) throws Exception {
    // Encoded so that names with spaces work; for example, Don Mills becomes Don+Mills.
    URL url = new URL(baseUrl + "listings?province=" + URLEncoder.encode(province, "UTF-8")
        + "&city=" + URLEncoder.encode(city, "UTF-8"));
    try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
      return new Gson().fromJson(in, Listing[].class);
    }
  }

  /**
   * Status stays 0, so the list screen leaves these out unless a test sets it.
   */
  static Listing listing(String province, String city, String price) {
    Listing listing = new Listing();
    listing.setProvince(province);
    listing.setCity(city);
    listing.setPrice(price);
    listing.setAddress("12 Elm Street");
    listing.setAvailableFrom("June 1");
    listing.setHouseType("Condo");
    listing.setDescription("Two bedrooms");
    listing.setPhoneNumber("4165550100");
    listing.setEmailAddress("owner@example.com");
    return listing;
  }
}
