package com.brameNia.android;

import com.brameNia.android.search.Listing;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The listings server, at the base URL of the string resource base_url.
 */
public interface RestAPI {

  @POST("listings")
  Call<Listing> postListings(@Body Listing listing);

  @GET("listings")
  Call<ArrayList<Listing>> getListings(@Query("province") String province, @Query("city") String city);
}
