/*
 * Creates an indeterminate progress dialog that the user cannot dismiss.
 */
package com.brameNia.android.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

  public static ProgressDialog create(Context context) {
    ProgressDialog dialog = new ProgressDialog(context);
    dialog.setIndeterminate(true);
    // The caller must dismiss it when loading ends.
    dialog.setCancelable(false);
    dialog.setMessage("Loading…");
    return dialog;
  }
}
