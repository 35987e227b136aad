/*
 * Declares the two-way contract for the add-listing screen: the fragment registers through setView
 * and submits with postListing, and the presenter answers through goBackToSearchActivity.
 */
package com.brameNia.android.addListing

import android.support.v4.app.FragmentActivity
import com.brameNia.android.search.Listing
import com.brameNia.android.utils.BasePresenter
import com.brameNia.android.utils.BaseView

class AddListingPresenter {

    interface Presenter : BasePresenter {

        fun postListing(activity: FragmentActivity?, listing: Listing?)

        fun setView(view: View)
    }

    interface View : BaseView<Presenter> {
        fun goBackToSearchActivity()
    }
}
