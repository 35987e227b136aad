/*
 * Search screen where the user picks a province and a place from two spinners and asks the
 * injected presenter for matching listings. The presenter answers through startListActivity, which
 * stores the list. If the interstitial ad has loaded, it shows the ad first, and the ad's close
 * callback opens HousingListActivity with the stored list under the "listings" extra. Otherwise
 * the activity opens at once. A floating button opens AddListingActivity, and the terms text opens
 * WebviewActivity.
 */
package com.brameNia.android.search

import android.app.Activity
import android.content.Intent
import android.support.design.widget.FloatingActionButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.brameNia.android.BaseFragment
import com.brameNia.android.R
import com.brameNia.android.addListing.AddListingActivity
import com.brameNia.android.housingList.HousingListActivity
import com.brameNia.android.webview.WebviewActivity
import java.util.LinkedList
import javax.inject.Inject
import org.angmarch.views.NiceSpinner

class SearchFragment : BaseFragment<SearchPresenter.Presenter>(), SearchPresenter.View {

    /**
     * Filled by graph().inject in onCreateView and used by the search button to request listings.
     */
    @Inject lateinit var mPresenter: SearchPresenter.Presenter
    lateinit private var mInterstitialAd: InterstitialAd
    /**
     * Assigned only in startListActivity. The ad close callback reads it, which works because show
     * is called only after the assignment.
     */
    private lateinit var listings: ArrayList<Listing>

    companion object {
        fun newInstance(): SearchFragment = SearchFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)

        // Must run before setView, because mPresenter is lateinit and reading it before injection
        // throws.
        graph().inject(this)
        mPresenter.setView(this)
        // Built with the hosting activity as context, so a new interstitial is created each time
        // the view is created.
        mInterstitialAd = InterstitialAd(activity)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"

        val adRequest = AdRequest.Builder().build()
        // Loading starts here so that isLoaded may already be true by the time results reach
        // startListActivity.
        mInterstitialAd.loadAd(adRequest)

        val fab = view.findViewById<FloatingActionButton>(R.id.fab)
        fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(activity, AddListingActivity::class.java)
                startActivity(intent)
            }
        })

        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Open the results once the interstitial is dismissed.
                val intent = Intent(activity, HousingListActivity::class.java)
                // Sends the list stored by startListActivity, the same result that led to show
                // being called.
                intent.putParcelableArrayListExtra("listings", listings)
                activity!!.startActivity(intent)
            }

            // A failed load leaves isLoaded false, so startListActivity opens the list directly
            // instead.
            override fun onAdFailedToLoad(errorCode: Int) {
            }

            override fun onAdLeftApplication() {
            }

            override fun onAdLoaded() {
            }

            override fun onAdOpened() {
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()!!.findViewById<TextView>(R.id.termsAndConditions).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(activity, WebviewActivity::class.java)
                startActivity(intent)
            }
        })

        // Order matters: the selection listener below treats position 0 as Ontario and position 1
        // as Quebec.
        var dataset = LinkedList(listOf("Ontario", "Quebec"))

        val provinceSpinner = getView()!!.findViewById<NiceSpinner>(R.id.provinceSpinner)
        provinceSpinner.attachDataSource(dataset)

        // Initial place choices, shown until a province selection replaces them through the
        // listener.
        dataset = LinkedList(listOf("ICT", "Don Mills",  "East York",
                "Barrie", "Brampton", "Downtown Toronto", "Etobicoke",
                "Scarbrough", "Willowdale", "Others"))

        val jamatkhanaSpinner = getView()!!.findViewById<NiceSpinner>(R.id.jamatkhanaSpinner)
        jamatkhanaSpinner.attachDataSource(dataset)

        val button = getView()!!.findViewById<Button>(R.id.searchButton)

        button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Reads the text both spinners display at click time, so the current selection is
                // sent without being cached.
                mPresenter.getListings(activity as Activity, getView()!!.findViewById<NiceSpinner>(R.id.provinceSpinner).text.toString(),
                        getView()!!.findViewById<NiceSpinner>(R.id.jamatkhanaSpinner).text.toString())
            }
        })

        provinceSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View, position: Int, id: Long) {
                var listDataset: LinkedList<String> = LinkedList()

                // Position 0 gives the Ontario places and position 1 the Quebec places; any other
                // position attaches an empty list.
                if (position == 0) {
                    listDataset = LinkedList(listOf("ICT", "Don Mills",
                            "East York"))
                } else if(position == 1){
                    listDataset = LinkedList(listOf("HQ",
                            "Brossard",
                            "Laval"))
                }

                getView()!!.findViewById<NiceSpinner>(R.id.jamatkhanaSpinner).attachDataSource(listDataset)
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        })

    }


    /**
     * Receives the presenter's search results; a null list throws at the !! below.
     */
    override fun startListActivity(listings: ArrayList<Listing>?) {
        this.listings = listings!!
        // Does nothing once the fragment has left its activity, as after a rotation.
        if (activity == null) return
        // Example: if the ad has finished loading, the list opens only after the user closes it;
        // if not, it opens immediately with the same extra.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            val intent = Intent(activity, HousingListActivity::class.java)
            intent.putParcelableArrayListExtra("listings", listings)
            startActivity(intent)
        }
    }
}
