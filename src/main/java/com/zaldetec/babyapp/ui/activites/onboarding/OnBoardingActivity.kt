/*
 * Runs a swipeable onboarding pager whose pages are built from three parallel lists read at the
 * same index: a logo drawable, a title and a subtitle. onCreate starts a remote config
 * fetch-and-activate, gives the skip and next buttons click listeners that carry a page index,
 * installs the pager adapter and links the page indicator to the same pager. The adapter creates a
 * new BabyTrackerRepository fragment for each requested position and passes that page's data
 * through its arguments bundle under the keys "logo", "title" and "subTitle".
 */
package com.zaldetec.babyapp.ui.activites.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.dashboard.BabyTrackerRepository
import app.util.getRemoteConfig
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.InkPageIndicator
import com.zaldetec.babyapp.ui.activites.BaseActivity
import onboarding.OnBoardingClickListener

class OnBoardingActivity : BaseActivity() {
    
    /**
     * The size of this list sets the page count. The title and subtitle lists must keep the same
     * length and order, because getItem indexes all three by position, and a shorter list would
     * throw IndexOutOfBoundsException.
     */
    private val logoResIds by lazy {
        listOf(R.drawable.ic_onboard_first,
            R.drawable.ic_onboard_second,
            R.drawable.ic_onboard_third,
            R.drawable.ic_onboard_fourth,
            R.drawable.ic_onboard_fifth)
    }
    
    /**
     * Lazy, so getString runs on first access after the activity is attached and its resources
     * exist, not while the activity is being constructed.
     */
    private val onBoardTitles by lazy {
        listOf(getString(R.string.onboard_title1),
            getString(R.string.onboard_title2),
            getString(R.string.onboard_title3),
            getString(R.string.onboard_title4),
            getString(R.string.onboard_title5))
    }
    
    private val onBoardSubTitles by lazy {
        listOf(getString(R.string.onboard_sub_title1),
            getString(R.string.onboard_sub_title2),
            getString(R.string.onboard_sub_title3),
            getString(R.string.onboard_sub_title4),
            getString(R.string.onboard_sub_title5))
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        
        //setup remote config
        getRemoteConfig().fetchAndActivate()
        
        // Skip is built with index DEFAULT_PAGE (0) and Next with DEFAULT_PAGE + 1 (1).
        findViewById<MaterialButton>(R.id.btnSkip).setOnClickListener(
            OnBoardingClickListener(this,
                DEFAULT_PAGE))
        findViewById<MaterialButton>(R.id.btnNext).setOnClickListener(
            OnBoardingClickListener(this,
                DEFAULT_PAGE + 1))
        
        findViewById<ViewPager>(R.id.viewPager).adapter = OnBoardingPagerAdapter(supportFragmentManager)
        // The indicator is attached after the adapter is set, to the same ViewPager that was
        // looked up above.
        findViewById<InkPageIndicator>(R.id.indicator).setViewPager(findViewById(R.id.viewPager))
    }
    
    /**
     * Inner, so it can read the activity's lazy lists.
     */
    inner class OnBoardingPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return logoResIds.size
        }
        
        /**
         * A state pager adapter can destroy and recreate fragments, so a new instance is returned
         * on each call. The page data travels in the arguments bundle, which survives that
         * recreation.
         */
        override fun getItem(position: Int): Fragment {
            val logoResId = logoResIds[position]
            val title = onBoardTitles[position]
            val subTitle = onBoardSubTitles[position]
            
            val fragment = BabyTrackerRepository()
            fragment.arguments = Bundle().apply {
                putInt("logo", logoResId)
                putString("title", title)
                putString("subTitle", subTitle)
            }
            return fragment
        }
    }
    
    companion object {
        const val DEFAULT_PAGE = 0
    }
}
