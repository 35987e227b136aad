/*
 * Sets the fragment's mPresenter field from a presenter provider each time members are injected.
 */
package com.brameNia.android.addListing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddListingFragment_MembersInjector implements MembersInjector<AddListingFragment> {
  private final Provider<AddListingPresenter.Presenter> mPresenterProvider;

  public AddListingFragment_MembersInjector(Provider<AddListingPresenter.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddListingFragment> create(Provider<AddListingPresenter.Presenter> mPresenterProvider) {
    return new AddListingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddListingFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether fragments share one presenter depends on how the
    // provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }
}
