/*
 * Robolectric test that the launcher activity, found through the package manager rather than by
 * name, opens the search screen after three seconds and finishes.
 */
package com.brameNia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brameNia.android.search.SearchActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void launcherOpensSearchAfterThreeSeconds() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Activity splash = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
        .setup().get();

    // Advances the main looper's clock to 2900 ms, just short of the delay, when nothing may have
    // started yet.
    shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
    assertNull(shadowOf(splash).getNextStartedActivity());

    // 100 ms more reaches 3000 ms, when the search screen must start and the launcher must finish.
    shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    assertEquals(SearchActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }
}
