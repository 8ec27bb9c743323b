/*
 * Fills one pump's image, name and description from the fragment arguments, and wires a buy button
 * and an insurance link that open URLs with ACTION_VIEW. Both URLs start as values from the host
 * activity's remoteConfig. For pumps whose name contains "2.0", the fragment then observes the
 * activity-scoped view model's links result. By device country, it swaps in backend links and
 * decides which control to show and how to label it. The click listeners read the URL fields at
 * click time, so these later reassignments take effect.
 */
package app.identify

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.dashboard.BaseTrackerFragment
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.graphql.LinksByCodeQuery
import app.overview2.BabyTrackerViewModel
import app.util.AnalyticsTracker
import app.identify.Country
import app.util.getDeviceRegion
import app.util.hide
import app.util.show
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.evlalia.IdentifyPumpPagerActivity
import com.apollographql.apollo.api.Response
import kotlinx.android.synthetic.main.fragment_identifypump.*

class IdentifyPumpFragment : BaseTrackerFragment() {

    // Suppresses deprecation warnings for onActivityCreated, ViewModelProviders.of and
    // Context.getDrawable used below.
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Scoped to the activity, so this fragment shares the BabyTrackerViewModel instance, and
        // its linksByCodeResult, with anything else scoped to that activity.
        mNetworkViewModel = ViewModelProviders.of(requireActivity()).get(BabyTrackerViewModel::class.java)

        // amazonUrl is read when clicked rather than captured here, so the country branches below
        // can redirect this button.
        btIdentifyAmazon.setOnClickListener {
            AnalyticsTracker.log(LogBuyOnAmazon)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(amazonUrl)))
        }

        tvIdentifyPumpIns.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(insuranceUrl)))
        }

        // The cast throws if another activity hosts this fragment; these two URLs stay in use
        // whenever a backend link is null.
        val remoteConfig = (activity as IdentifyPumpPagerActivity).remoteConfig
        amazonUrl = remoteConfig.getString("amazon_url")
        insuranceUrl = remoteConfig.getString("insurance_url")
        // Clicks stay disabled until the observer delivers a result; for pumps without "2.0", or
        // with no arguments, they are never re-enabled.
        btIdentifyAmazon.isClickable = false
        tvIdentifyPumpIns.isClickable = false

        // With no arguments nothing is filled in, and both controls stay visible but unclickable.
        val bund = arguments
        bund?.let {

            eddHeroImage.setImageResource(bund.getInt("pump_image"))

            val pumpName = bund.getString("pump_name")
            eddHeroName.text = pumpName

            eddHeroBody.text = bund.getString("pump_desc")

            // The safe call plus == true treats a null name as no match: "Pump 2.0" takes this
            // branch, while null goes to the else.
            if (pumpName?.contains("2.0") == true) {
                // Hidden until a result decides what to show; a success without pump data leaves
                // them hidden.
                btIdentifyAmazon.hide()
                tvIdentifyPumpIns.hide()

                mNetworkViewModel.linksByCodeResult.observe(viewLifecycleOwner, {
                    btIdentifyAmazon.isClickable = true
                    tvIdentifyPumpIns.isClickable = true

                    if (it is AppSyncSuccess) {
                        // Unchecked cast; a null wrapper or any null step down to pump skips the
                        // country handling.
                        val resultWrapper = it.value as Response<LinksByCodeQuery.Data>?
                        resultWrapper?.data()?.linksByCode2?.pump?.let {
                            // Each branch picks which backend fields replace the URLs, with ?:
                            // keeping the previous value for a null field, then sets labels and
                            // visibility.
                            when (Country.fromDevice()) {

                                // Apart from the error path, this is the only branch that puts the
                                // international icon on the buy button; both controls are shown.
                                Country.Great_Britain -> {
                                    insuranceUrl = it.insuranceLink ?: insuranceUrl
                                    amazonUrl = it.amazonLink ?: amazonUrl

                                    btIdentifyAmazon.show()
                                    btIdentifyAmazon.icon = requireContext().getDrawable(R.drawable.ic_international)
                                    tvIdentifyPumpIns.show()
                                }
                                Country.France -> {
                                    amazonUrl = it.webLink1 ?: amazonUrl
                                    insuranceUrl = it.insuranceLink ?: insuranceUrl

                                    btIdentifyAmazon.show()

                                    btIdentifyAmazon.text = "${getString(
                                        R.string.buy)} Zaldetec.fr"
                                    tvIdentifyPumpIns.hide()
                                }
                                // insuranceUrl comes from webLink2 here, and the second control is
                                // relabelled to ask the user to contact their provider.
                                Country.Rest_of_Europe -> {
                                    amazonUrl = it.webLink1 ?: amazonUrl
                                    insuranceUrl = it.webLink2 ?: insuranceUrl

                                    btIdentifyAmazon.text = getString(R.string.webshop)
                                    tvIdentifyPumpIns.text = getString(R.string.contact_your_provider)

                                    btIdentifyAmazon.show()
                                    tvIdentifyPumpIns.show()
                                }
                                Country.Belgium -> {
                                    amazonUrl = it.webLink1 ?: amazonUrl
                                    insuranceUrl = it.insuranceLink ?: insuranceUrl

                                    btIdentifyAmazon.show()

                                    btIdentifyAmazon.text = "${getString(
                                        R.string.buy)} Zaldetec.be"
                                    tvIdentifyPumpIns.hide()

                                }
                                Country.Netherlands -> {
                                    amazonUrl = it.webLink1 ?: amazonUrl
                                    insuranceUrl = it.insuranceLink ?: insuranceUrl

                                    btIdentifyAmazon.show()

                                    btIdentifyAmazon.text = "${getString(
                                        R.string.buy)} Zaldetec.nl"
                                    tvIdentifyPumpIns.hide()
                                }
                                Country.Germany -> {
                                    insuranceUrl = it.insuranceLink ?: insuranceUrl
                                    amazonUrl = it.amazonLink ?: amazonUrl

                                    btIdentifyAmazon.show()

                                    btIdentifyAmazon.text = getString(R.string.buy_from_amazon)
                                    tvIdentifyPumpIns.hide()
                                }
                                // Labels are set on both controls, but only the buy button is
                                // shown.
                                Country.Australia -> {
                                    amazonUrl = it.amazonLink ?: amazonUrl
                                    insuranceUrl = it.insuranceLink ?: insuranceUrl

                                    btIdentifyAmazon.text = getString(R.string.webshop)
                                    tvIdentifyPumpIns.text = getString(R.string.contact_your_provider)

                                    btIdentifyAmazon.show()
                                    tvIdentifyPumpIns.hide()
                                }
                                // Both stay hidden unless the backend sends an Amazon link;
                                // insuranceUrl is left untouched.
                                Country.United_States -> {
                                    btIdentifyAmazon.hide()
                                    tvIdentifyPumpIns.hide()

                                    it.amazonLink?.let { amazonLink ->
                                        amazonUrl = amazonLink
                                        btIdentifyAmazon.text = getString(R.string.buy_from_amazon)
                                        btIdentifyAmazon.show()
                                    }
                                }
                                // Same visibility as Australia, with the Amazon label instead of
                                // the webshop one.
                                Country.Canada -> {
                                    amazonUrl = it.amazonLink ?: amazonUrl
                                    insuranceUrl = it.insuranceLink ?: insuranceUrl

                                    btIdentifyAmazon.text = getString(R.string.buy_from_amazon)
                                    tvIdentifyPumpIns.text = getString(R.string.contact_your_provider)
                                    btIdentifyAmazon.show()
                                    tvIdentifyPumpIns.hide()

                                }
                            }
                        }
                    } else if (it is ErrorResult) {
                        // On error the remote-config URLs stay in use, and both controls are shown
                        // as in the Great Britain branch.
                        btIdentifyAmazon.show()
                        btIdentifyAmazon.icon = requireContext().getDrawable(R.drawable.ic_international)
                        tvIdentifyPumpIns.show()
                    }


                })

            } else {
                // Pumps without "2.0" in the name show neither control and never observe the links
                // result.
                btIdentifyAmazon.hide()
                tvIdentifyPumpIns.hide()
            }


        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_identifypump, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Assigned in onActivityCreated; touching it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var mNetworkViewModel: BabyTrackerViewModel

    // Empty until onActivityCreated reads remote config; the observer may reassign these
    // afterwards.
    private var amazonUrl = ""
    private var insuranceUrl = ""
}
