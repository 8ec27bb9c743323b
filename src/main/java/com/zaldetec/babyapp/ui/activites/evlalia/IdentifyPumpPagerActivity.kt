/*
 * Shows a swipeable pager of pump pages, each built from one entry of three parallel lists (image,
 * title and subtitle), with a page indicator bound to the same pager. On create it also starts a
 * remote config fetch and gives a view model a country, language and pump link type. The same
 * input is sent again on every resume and whenever the network callback runs.
 */
package com.zaldetec.babyapp.ui.activites.evlalia

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.identify.IdentifyPumpFragment
import app.model.ResourceType
import app.overview2.BabyTrackerViewModel
import app.util.getAppLanguage
import app.util.getDeviceRegion
import app.util.getRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zaldetec.babyapp.ui.InkPageIndicator
import com.zaldetec.babyapp.ui.activites.BaseActivity

class IdentifyPumpPagerActivity : BaseActivity() {

    private lateinit var networkViewModel: BabyTrackerViewModel
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * The three lists line up by index, so page i uses element i of each. They must stay as long
     * as pumpImages, which sets the page count.
     */
    private val pumpTitles by lazy { listOf(getString(2131886465), getString(2131886464)) }
    private val pumpSubTitles by lazy { listOf(getString(2131886463), getString(2131886462)) }
    private val pumpImages by lazy {
        listOf(
            2131230896,
            2131231200
        )
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(2131558464)
        setupToolbar(findViewById(2131362936), true)
        findViewById<Toolbar>(2131362936).setNavigationOnClickListener { onBackPressed() }
        remoteConfig = getRemoteConfig()
        // The listener is scoped to this activity's lifecycle, so completion is delivered only
        // while the activity is active.
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            this,
            app.util.RemoteConfigFetchListener(this)
        )
        findViewById<ViewPager>(2131363249).setAdapter(
            PumpPagerAdapter(this@IdentifyPumpPagerActivity.supportFragmentManager)
        )
        findViewById<InkPageIndicator>(2131362322).setViewPager(
            findViewById(2131363249)
        )
        networkViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)
        // Resends the link input each time the callback registered here runs.
        registerNetworkCallback {
            networkViewModel.setLinkCodeInput(
                mapOf(
                    "country_code" to getDeviceRegion(),
                    "language_code" to getAppLanguage(this@IdentifyPumpPagerActivity),
                    "link_type" to ResourceType.PUMP
                )
            )
        }
    }

    /**
     * Repeats the onCreate input so that coming back to the screen requests again. It relies on
     * onCreate having already set networkViewModel.
     */
    public override fun onResume() {
        super.onResume()
        networkViewModel.setLinkCodeInput(
            mapOf(
                "country_code" to getDeviceRegion(),
                "language_code" to getAppLanguage(this@IdentifyPumpPagerActivity),
                "link_type" to ResourceType.PUMP
            )
        )
    }

    inner class PumpPagerAdapter(fM: FragmentManager) :
        FragmentStatePagerAdapter(fM) {

        override fun getCount(): Int = pumpImages.size

        /**
         * Position runs from 0 to getCount minus 1, so 0 and 1 here. Each page gets a new fragment
         * that reads its data from arguments under pump_image, pump_name and pump_desc.
         */
        override fun getItem(position: Int): Fragment {
            val pumpImage = pumpImages[position]
            val pumpName = pumpTitles[position]
            val pumpDesc = pumpSubTitles[position]
            val fragment = IdentifyPumpFragment()
            fragment.arguments = Bundle().apply {
                putInt("pump_image", pumpImage)
                putString("pump_name", pumpName)
                putString("pump_desc", pumpDesc)
            }
            return fragment
        }
    }
}
