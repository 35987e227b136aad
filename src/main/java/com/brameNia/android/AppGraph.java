/*
 * Dagger component that fills the @Inject fields of the add-listing and search screens and the
 * card presenter from AppModule, with its @Singleton providers giving one instance per graph.
 */
package com.brameNia.android;

import com.brameNia.android.addListing.AddListingFragment;
import com.brameNia.android.addListing.AddListingPresenterImpl;
import com.brameNia.android.payment.CardPresenter;
import com.brameNia.android.search.SearchFragment;
import com.brameNia.android.search.SearchPresenterImpl;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppGraph {

  void inject(AddListingFragment fragment);

  void inject(AddListingPresenterImpl presenter);

  void inject(SearchFragment fragment);

  void inject(SearchPresenterImpl presenter);

  void inject(CardPresenter presenter);
}
