/*
 * Hosts the housing list screen: on first creation it builds a HousingListFragment, hands it the
 * launching intent's extras unchanged, and adds it to the fragment container under a fixed tag.
 */
package com.brameNia.android.housingList

import android.os.Bundle
import com.brameNia.android.R
import com.brameNia.android.utils.BaseActivity

class HousingListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        // Skipped on recreation, because the fragment manager restores the earlier fragment, and
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = HousingListFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, fragment, TAG_HOUSING_LIST)
                    .commit()
        }
    }

    companion object {
        private val TAG_HOUSING_LIST = "housingListFragment"
    }

}
