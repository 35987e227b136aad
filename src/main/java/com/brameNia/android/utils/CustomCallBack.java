/*
 * Base for Retrofit callbacks: every HTTP answer goes to the subclass's handleResponse, and
 * failures are logged.
 */
package com.brameNia.android.utils;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that hands the server's answer to handleResponse.
 */
public abstract class CustomCallBack<T> implements Callback<T> {

  private static final String TAG = CustomCallBack.class.getName();

  protected final BaseView<?> view;

  public CustomCallBack(BaseView<?> view) {
    this.view = view;
  }

  public abstract boolean handleResponse(Call<T> call, Response<T> response);

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    // Retrofit calls this for error statuses too, with a null body, so handleResponse must allow
    // for that.
    handleResponse(call, response);
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    // Failures only reach the log; the view is not told.
    Log.e(TAG, "request failed: " + call.request().url(), t);
  }
}
