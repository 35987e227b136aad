/*
 * Builds the add-listing form. The province spinner decides which locations the second spinner
 * offers. The submit button checks the fields, packs them into a Listing and hands it to the
 * injected presenter. onCreateView must run first, because it injects mPresenter and registers
 * this fragment as the presenter's view; onViewCreated then wires up the spinners and the button.
 * The presenter later calls goBackToSearchActivity, which shows a confirmation toast and closes
 * the hosting activity.
 */
package com.brameNia.android.addListing

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.brameNia.android.BaseFragment
import com.brameNia.android.R
import com.brameNia.android.search.Listing
import java.util.LinkedList
import javax.inject.Inject
import org.angmarch.views.NiceSpinner

class AddListingFragment : BaseFragment<AddListingPresenter.Presenter>(), AddListingPresenter.View {

    /**
     * Set by graph().inject in onCreateView; reading this lateinit field before then throws.
     */
    @Inject
    lateinit var mPresenter: AddListingPresenter.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_add_listing, container, false)
        // Injection has to come before setView on the next line, or reading mPresenter would
        // throw.
        graph().inject(this)
        // Lets the presenter reach goBackToSearchActivity once posting is done.
        mPresenter.setView(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the selection listener below maps position 0 to the Ontario locations
        // and position 1 to the Quebec ones.
        var provinceList = LinkedList(
                listOf(
                        "Ontario",
                        "Quebec")
        )
        requireView().findViewById<NiceSpinner>(R.id.provinceSpinnerAdd)
                .attachDataSource(provinceList)


        // Same entries as the position 0 list in the listener, so before any selection the
        // locations match the first province shown.
        var locationList = LinkedList(
                listOf(
                        "ICT",
                        "Don Mills",
                        "East York",
                        "Barrie",
                        "Brampton",
                        "Downtown Toronto",
                        "Etobicoke",
                        "Scarbrough",
                        "Willowdale",
                        "Others")
        )

        requireView().findViewById<NiceSpinner>(R.id.jamatkhanaSpinnerAdd)
                .attachDataSource(locationList)

        requireView().findViewById<NiceSpinner>(R.id.provinceSpinnerAdd)
                .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parentView: AdapterView<*>) {

                    }

                    // Rebuilds the location choices on every province pick, and attaching a new
                    // source replaces whatever the location spinner held. A position other than 0
                    // or 1 leaves the list empty.
                    override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View, position: Int, id: Long) {
                        var list = LinkedList<String>()

                        if (position == 0) {
                            list = LinkedList(
                                    listOf(
                                            "ICT",
                                            "Don Mills",
                                            "East York",
                                            "Barrie",
                                            "Brampton",
                                            "Downtown Toronto",
                                            "Etobicoke",
                                            "Scarbrough",
                                            "Willowdale",
                                            "Others")
                            )
                        } else if (position == 1) {
                            list = LinkedList(
                                    listOf(
                                            "HQ",
                                            "Brossard",
                                            "Laval")
                            )
                        }

                        requireView().findViewById<NiceSpinner>(R.id.jamatkhanaSpinnerAdd)
                                .attachDataSource(list)
                    }

                })

        // Fields are read when the button is pressed, not when the listener is set, so the Listing
        // holds the latest input.
        requireView().findViewById<Button>(R.id.submitListing).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!checkForEmptyFields()) {
                    val listing = Listing().apply {
                        price = requireView().findViewById<EditText>(R.id.priceEditText).text.toString()
                        address = requireView().findViewById<EditText>(R.id.addressEditText).text.toString()
                        availableFrom = requireView().findViewById<EditText>(R.id.availableFromEditText).text.toString()
                        // The city is taken from the location spinner's displayed text, that is,
                        // the name of the chosen location.
                        city = requireView().findViewById<NiceSpinner>(R.id.jamatkhanaSpinnerAdd).text.toString()
                        province = requireView().findViewById<NiceSpinner>(R.id.provinceSpinnerAdd).text.toString()
                        houseType = requireView().findViewById<EditText>(R.id.houseTypeEditText).text.toString()
                        description = requireView().findViewById<EditText>(R.id.descriptionEditText).text.toString()
                        phoneNumber = requireView().findViewById<EditText>(R.id.phoneNumberEditText).text.toString()
                        emailAddress = requireView().findViewById<EditText>(R.id.emailAddressEditText).text.toString()
                    }
                    // activity is nullable here, matching postListing's nullable parameter.
                    mPresenter.postListing(activity, listing)
                } else {
                    // Shown whenever checkForEmptyFields reports a gap; nothing is posted.
                    Toast.makeText(activity, "Please enter All fields", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    // A listing needs every field, and at least one of e-mail address or phone number
    private fun checkForEmptyFields(): Boolean {
        // Builds "everything required is present" as a chain of non-empty checks and then negates
        // it, so true means something is missing. Example: every field filled but both e-mail and
        // phone empty makes the last term !(true && true) = false, the whole chain false, and the
        // method returns true.
        return !(!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.priceEditText).text.toString())
                && !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.addressEditText).text.toString())
                && !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.availableFromEditText).text.toString())
                && !TextUtils.isEmpty(requireView().findViewById<NiceSpinner>(R.id.jamatkhanaSpinnerAdd).text.toString())
                && !TextUtils.isEmpty(requireView().findViewById<NiceSpinner>(R.id.provinceSpinnerAdd).text.toString())
                && !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.houseTypeEditText).text.toString())
                && !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.descriptionEditText).text.toString())
                && !(TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.emailAddressEditText).text.toString())
                && TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.phoneNumberEditText).text.toString()))
                )
    }

    /**
     * Called by the presenter after posting; finishing the activity closes the add-listing screen.
     */
    override fun goBackToSearchActivity() {
        // Does nothing once the fragment has left its activity, as after a rotation.
        val activity = activity ?: return
        Toast.makeText(activity, "Listing Added", Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
