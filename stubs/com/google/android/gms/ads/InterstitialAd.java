// Stand-in for the ad service's interstitial (the ad service can't be had here): loadAd makes it
// loaded at once, and show() opens and closes it at once, telling the listener of both.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

  private String adUnitId;
  private AdListener adListener;
  private boolean loaded;

  public InterstitialAd(Context context) {
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    loaded = true;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {
    loaded = false;
    if (adListener != null) {
      adListener.onAdOpened();
      adListener.onAdClosed();
    }
  }
}
