package com.brameNia.android.utils

import com.brameNia.android.AppGraph

/**
 * A screen's view; its presenter injects itself through the view's graph.
 */
interface BaseView<out T : BasePresenter> {

    fun graph(): AppGraph
}
