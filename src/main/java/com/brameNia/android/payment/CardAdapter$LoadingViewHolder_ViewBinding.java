/*
 * Looks up the cancel button in a loading row's inflated layout and stores it on the holder;
 * unbind clears that field and the held target, so the holder no longer points at the view.
 */
package com.brameNia.android.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brameNia.android.R;

public class CardAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.LoadingViewHolder target;

  @UiThread
  public CardAdapter$LoadingViewHolder_ViewBinding(CardAdapter.LoadingViewHolder target,
      View source) {
    this.target = target;

    target.cancelButton = Utils.findRequiredView(source, R.id.card_cancel, "field 'cancelButton'");
  }

  @CallSuper
  @Override
  public void unbind() {
    CardAdapter.LoadingViewHolder target = this.target;
    // A repeated unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
  }
}
