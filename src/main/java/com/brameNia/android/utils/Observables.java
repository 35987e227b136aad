package com.brameNia.android.utils;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class Observables {

  /**
   * The view's clicks, each let through once no other has followed it for 300 ms.
   */
  public static Observable<Object> debounceClicks(View view) {
    return RxView.clicks(view).debounce(300, TimeUnit.MILLISECONDS);
  }
}
