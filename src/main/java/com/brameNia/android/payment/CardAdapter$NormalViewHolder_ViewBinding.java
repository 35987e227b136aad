/*
 * Finds the view that shows a card's last four digits in a normal row layout, checks that it is a
 * TextView, and assigns it to the holder; unbind drops both references.
 */
package com.brameNia.android.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brameNia.android.R;

public class CardAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.NormalViewHolder target;

  @UiThread
  public CardAdapter$NormalViewHolder_ViewBinding(CardAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a TextView.
    target.last4View = Utils.findRequiredViewAsType(source, R.id.card_last4, "field 'last4View'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CardAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.last4View = null;
  }
}
