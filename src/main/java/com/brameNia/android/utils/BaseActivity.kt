/*
 * Gives every activity the app's Dagger graph and a one-button alert.
 */
package com.brameNia.android.utils

import android.support.v7.app.AlertDialog
import com.brameNia.android.AppGraph
import com.brameNia.android.MainApplication
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * The activities' base: its lifecycle ends their subscriptions through bindToLifecycle().
 */
open class BaseActivity : RxAppCompatActivity() {

    /**
     * The cast throws if the manifest's application class is not MainApplication.
     */
    fun graph(): AppGraph = (application as MainApplication).graph()

    fun showDialog(title: String, message: String?) {
        // The null listener on OK only dismisses the dialog; a null message shows the title alone.
        AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }
}
