/*
 * Binds CardActivity's toolbar, add button, card input and card list from a source view and loads
 * its error string. unbind later clears the four views.
 */
package com.brameNia.android.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brameNia.android.R;
import com.stripe.android.view.CardInputWidget;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    // The window's decor view is used as the source, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity_ViewBinding(CardActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or its view is of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addCardButton = Utils.findRequiredViewAsType(source, R.id.card_add, "field 'addCardButton'", Button.class);
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.card_input, "field 'cardInputWidget'", CardInputWidget.class);
    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", RecyclerView.class);
    target.errorText = source.getContext().getResources().getString(R.string.error);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardActivity target = this.target;
    // Nulling target makes unbind one-shot, so a second call throws IllegalStateException;
    // errorText is left as is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addCardButton = null;
    target.cardInputWidget = null;
    target.cardList = null;
  }
}
