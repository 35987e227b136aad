/*
 * Builds the app's single Dagger graph when the process starts; graph() returns null until
 * onCreate has run.
 */
package com.brameNia.android;

import android.app.Application;

public class MainApplication extends Application {

  private AppGraph graph;

  @Override
  public void onCreate() {
    super.onCreate();
    graph = DaggerAppGraph.builder().appModule(new AppModule(this)).build();
  }

  public AppGraph graph() {
    return graph;
  }
}
