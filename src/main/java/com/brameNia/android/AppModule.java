/*
 * Tells Dagger how to build the app's objects. Each injection gets a new presenter or user
 * repository. The Retrofit client, the Stripe object and the card repository are made once per
 * graph, and the card repository is built on that same Stripe object.
 */
package com.brameNia.android;

import android.content.Context;

import com.brameNia.android.addListing.AddListingPresenter;
import com.brameNia.android.addListing.AddListingPresenterImpl;
import com.brameNia.android.common.repositories.UserRepository;
import com.brameNia.android.payment.CardRepository;
import com.brameNia.android.search.SearchPresenter;
import com.brameNia.android.search.SearchPresenterImpl;
import com.stripe.android.Stripe;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

  /**
   * Read only to resolve the base URL resource; MainApplication passes the application itself.
   */
  private final Context context;

  public AppModule(Context context) {
    this.context = context;
  }

  @Provides
  AddListingPresenter.Presenter provideAddListingPresenter() {
    return new AddListingPresenterImpl();
  }

  @Provides
  SearchPresenter.Presenter provideSearchPresenter() {
    return new SearchPresenterImpl();
  }

  @Provides
  @Singleton
  RestAPI provideRestAPI() {
    // Built once, on first injection. Gson turns Listing bodies to and from JSON, and Retrofit
    // rejects a base_url whose path does not end in a slash, which relative paths such as listings
    // need.
    return new Retrofit.Builder()
      .baseUrl(context.getString(R.string.base_url))
      .addConverterFactory(GsonConverterFactory.create())
      .build()
      .create(RestAPI.class);
  }

  @Provides
  @Singleton
  Stripe provideStripe() {
    return new Stripe();
  }

  /**
   * One for the whole app, since it holds the saved cards.
   */
  @Provides
  @Singleton
  CardRepository provideCardRepository(Stripe stripe) {
    return new CardRepository(stripe);
  }

  @Provides
  UserRepository provideUserRepository() {
    return new UserRepository();
  }
}
