package com.brameNia.android

import android.support.v4.app.Fragment
import android.view.View
import com.brameNia.android.utils.BasePresenter
import com.brameNia.android.utils.BaseView

abstract class BaseFragment<out T : BasePresenter> : Fragment(), BaseView<T> {

    /**
     * Throws if the fragment is detached, because a null activity cannot be cast to
     * MainApplication.
     */
    override fun graph(): AppGraph = (activity?.application as MainApplication).graph()

    /**
     * The fragment's view; throws before onCreateView has returned it or after it is destroyed.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
}
