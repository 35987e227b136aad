package com.brameNia.android.search

import android.app.Activity
import com.brameNia.android.utils.BasePresenter
import com.brameNia.android.utils.BaseView

/**
 * Groups the search contract so the fragment and presenter depend only on these interfaces.
 */
class SearchPresenter {

    interface Presenter : BasePresenter {

        fun setView(view: View)

        fun getListings(activity: Activity, province: String, city: String)
    }

    interface View : BaseView<Presenter> {

        fun startListActivity(listings: ArrayList<Listing>?)
    }
}
