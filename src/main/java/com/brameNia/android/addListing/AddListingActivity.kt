/*
 * Hosts the add-listing form inside fragmentContainer.
 */
package com.brameNia.android.addListing

import android.os.Bundle
import com.brameNia.android.R
import com.brameNia.android.utils.BaseActivity

class AddListingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_listing)
        // Only on first creation; after a rotation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, AddListingFragment(), "addListingFragment")
                    .commit()
        }
    }
}
