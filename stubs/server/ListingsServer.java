// Stand-in for the app's listings server, which can't be had here: it keeps the listings posted
// to it in memory, makes each one active (status 1), and answers a search with the stored listings
// of that province and city, in the order posted.
//   POST /listings                      a listing as JSON; answers with the stored listing
//   GET  /listings?province=P&city=C    a JSON array of listings
// Start: java server.ListingsServer PORT (the README says how); it listens on loopback only.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ListingsServer {

  private final Gson gson = new Gson();
  private final List<JsonObject> listings = new ArrayList<>();
  private final HttpServer server;

  public ListingsServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/listings", this::handle);
  }

  public void start() {
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String answer;
    if ("POST".equals(exchange.getRequestMethod())) {
      JsonObject listing = gson.fromJson(
          new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
      listing.addProperty("status", 1);
      listings.add(listing);
      answer = gson.toJson(listing);
    } else if ("GET".equals(exchange.getRequestMethod())) {
      Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
      JsonArray found = new JsonArray();
      for (JsonObject listing : listings) {
        if (matches(listing, "province", query) && matches(listing, "city", query)) {
          found.add(listing);
        }
      }
      answer = gson.toJson(found);
    } else {
      exchange.sendResponseHeaders(405, -1);
      exchange.close();
      return;
    }
    byte[] body = answer.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static boolean matches(JsonObject listing, String key, Map<String, String> query) {
    return listing.has(key) && !listing.get(key).isJsonNull()
        && listing.get(key).getAsString().equals(query.get(key));
  }

  private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
    Map<String, String> query = new HashMap<>();
    if (rawQuery != null) {
      for (String pair : rawQuery.split("&")) {
        int equals = pair.indexOf('=');
        if (equals > 0) {
          query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
              URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
      }
    }
    return query;
  }

  public static void main(String[] args) throws IOException {
    int port = Integer.parseInt(args[0]);
    new ListingsServer(port).start();
    System.out.println("Listings server on port " + port);
  }
}
