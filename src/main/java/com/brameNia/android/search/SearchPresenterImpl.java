package com.brameNia.android.search;

import android.app.Activity;

import com.brameNia.android.RestAPI;
import com.brameNia.android.utils.CustomCallBack;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the server for the listings of a province and jamatkhana and hands them to the view.
 */
public class SearchPresenterImpl implements SearchPresenter.Presenter {
  @Inject
  RestAPI restAPI;
  private SearchPresenter.View mView;

  /**
   * Must run before getListings: restAPI stays null until the view's graph injects it here.
   */
  @Override
  public void setView(@NotNull SearchPresenter.View view) {
    this.mView = view;
    view.graph().inject(this);
  }

  @Override
  public void getListings(@NotNull Activity activity, @NotNull String province, @NotNull String city) {
    restAPI.getListings(province, city)
      .enqueue(new CustomCallBack<ArrayList<Listing>>(mView) {
        @Override
        public boolean handleResponse(Call<ArrayList<Listing>> call, Response<ArrayList<Listing>> response) {
          mView.startListActivity(response.body());
          return false;
        }
      });
  }
}
