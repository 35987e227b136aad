package com.brameNia.android.utils

/**
 * Marks the presenters of the screens' contracts.
 */
interface BasePresenter
