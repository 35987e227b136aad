/*
 * Contract between the housing list view and its presenter, which is given its view and an
 * Activity for requests.
 */
package com.brameNia.android.housingList

import android.app.Activity
import com.brameNia.android.utils.BasePresenter
import com.brameNia.android.utils.BaseView

class HousingListPresenter {

    interface View : BaseView<Presenter>
    interface Presenter : BasePresenter {

        fun getRequest(activity: Activity)
        fun setView(view: View)
    }
}
