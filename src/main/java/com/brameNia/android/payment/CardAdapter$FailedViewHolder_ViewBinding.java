/*
 * Looks up the retry button in a failed row's inflated layout, stores it on the holder, and clears
 * that field again on unbind; the lookup throws if the layout has no view with that id.
 */
package com.brameNia.android.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brameNia.android.R;

public class CardAdapter$FailedViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.FailedViewHolder target;

  @UiThread
  public CardAdapter$FailedViewHolder_ViewBinding(CardAdapter.FailedViewHolder target, View source) {
    this.target = target;

    target.retryButton = Utils.findRequiredView(source, R.id.card_retry, "field 'retryButton'");
  }

  @CallSuper
  @Override
  public void unbind() {
    CardAdapter.FailedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a second unbind throw.
    this.target = null;

    target.retryButton = null;
  }
}
