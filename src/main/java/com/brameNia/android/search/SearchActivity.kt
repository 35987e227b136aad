/*
 * Hosts the search screen, adding SearchFragment to its container only on first creation.
 */
package com.brameNia.android.search

import android.os.Bundle
import com.brameNia.android.R
import com.brameNia.android.utils.BaseActivity

class SearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // After recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            // The tag searchFragment lets the fragment be found again with findFragmentByTag.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, SearchFragment.newInstance(), "searchFragment")
                    .commit()
        }
    }
}
