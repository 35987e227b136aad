/*
 * Presents the add-listing screen. setView stores the view and injects the REST client through the
 * view's graph. postListing then sends the listing asynchronously and, once a response is handled,
 * sends the view back to the search screen.
 */
package com.brameNia.android.addListing;

import android.support.v4.app.FragmentActivity;

import com.brameNia.android.RestAPI;
import com.brameNia.android.search.Listing;
import com.brameNia.android.utils.CustomCallBack;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class AddListingPresenterImpl implements AddListingPresenter.Presenter {
  @Inject
  RestAPI restAPI;
  private AddListingPresenter.View mView;

  @Override
  public void setView(@NotNull AddListingPresenter.View view) {
    this.mView = view;
    // Injection happens here, so restAPI stays null until setView runs, and postListing must not
    // be called before it.
    view.graph().inject(this);
  }

  @Override
  public void postListing(@Nullable FragmentActivity activity, @Nullable Listing listing) {
    // enqueue returns at once, and handleResponse reads mView when the reply arrives, not when the
    // post was sent.
    restAPI.postListings(listing)
      .enqueue(new CustomCallBack<Listing>(mView) {
        @Override
        public boolean handleResponse(Call<Listing> call, Response<Listing> response) {
          mView.goBackToSearchActivity();
          return false;
        }
      });
  }


}
