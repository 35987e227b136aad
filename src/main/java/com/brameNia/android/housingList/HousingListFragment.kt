/*
 * Shows the listings passed in its arguments. onCreateView reads the "listings" parcelable list.
 * onViewCreated then keeps those with a nonzero status. If none remain, it flips the ViewFlipper
 * to its second child. Otherwise it sets up the RecyclerView with a vertical layout manager, a
 * spacing decoration of 16 and a HousingListAdapter over the listings.
 */
package com.brameNia.android.housingList

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import com.brameNia.android.BaseFragment
import com.brameNia.android.R
import com.brameNia.android.search.Listing

class HousingListFragment : BaseFragment<HousingListPresenter.Presenter>(),
        HousingListPresenter.View {
    var listings: ArrayList<Listing> = ArrayList()
    private var adapter: HousingListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_housing_list, container, false)

        // If the arguments or the "listings" entry are missing, this throws NullPointerException,
        // so every launcher must supply that key.
        listings = arguments?.getParcelableArrayList("listings") ?: throw NullPointerException()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val valueListings = ArrayList<Listing>()
        for (listing in listings) {
            if (listing.status != 0) {
                valueListings.add(listing)
            }
        }
        // Example: three listings that all have status 0 leave valueListings empty, so the child
        // at index 1 is shown instead of the list.
        if (valueListings.size == 0) {
            val viewFlipper = getView()!!.findViewById<ViewFlipper>(R.id.viewFlipper)
            viewFlipper.displayedChild = 1
        } else {
            view.findViewById<RecyclerView>(R.id.housing_list_recyclerView).apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(LinearLayoutSpaceItemDecoration(16))
                adapter = HousingListAdapter(listings, activity)
            }
        }
    }
}
