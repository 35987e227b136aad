package com.brameNia.android

import android.support.v4.app.Fragment
import com.brameNia.android.utils.BasePresenter
import com.brameNia.android.utils.BaseView

abstract class BaseFragment<out T : BasePresenter> : Fragment(), BaseView<T> {

    /**
     * Throws if the fragment is detached, because a null activity cannot be cast to
     * MainApplication.
     */
    override fun graph(): AppGraph = (activity?.application as MainApplication).graph()
}
