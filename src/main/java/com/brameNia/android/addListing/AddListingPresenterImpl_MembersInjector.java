/*
 * Fills the presenter's restAPI field from a provider in one of two ways: injectMembers, which
 * first rejects a null presenter, or the static injectRestAPI, which sets the same field without
 * that check.
 */
package com.brameNia.android.addListing;

import com.brameNia.android.RestAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddListingPresenterImpl_MembersInjector implements MembersInjector<AddListingPresenterImpl> {
  private final Provider<RestAPI> restAPIProvider;

  public AddListingPresenterImpl_MembersInjector(Provider<RestAPI> restAPIProvider) {
    this.restAPIProvider = restAPIProvider;
  }

  public static MembersInjector<AddListingPresenterImpl> create(Provider<RestAPI> restAPIProvider) {
    return new AddListingPresenterImpl_MembersInjector(restAPIProvider);
  }

  @Override
  public void injectMembers(AddListingPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on each injection, so whether presenters share one client depends on
    // the provider's binding.
    instance.restAPI = restAPIProvider.get();
  }

  public static void injectRestAPI(AddListingPresenterImpl instance, Provider<RestAPI> restAPIProvider) {
    instance.restAPI = restAPIProvider.get();
  }
}
