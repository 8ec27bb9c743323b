/*
 * Runs a swipeable setup tutorial whose pages depend on the stored pump version. Version 1 gets a
 * ten-page set without the use_smart_pump_on title and the tutorial_body_6 text. Any other value
 * gets the eleven-page default. pageCount and the adapter's getItem each read pump_version from
 * SharedPrefs again instead of caching it, so both assume the value does not change while the
 * pager is open. The next button is shown only on the last page, and tapping it finishes the
 * activity.
 */
package com.zaldetec.babyapp.ui.activites.tutorial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.pump.PumpInfoFragment
import kotlinx.android.synthetic.main.activity_tutorial.*
import app.util.SharedPrefs
import app.util.hideView
import app.util.showView

class TutorialActivity : BaseActivity() {

    companion object {
        const val START_PAGE = 0
    }

    /**
     * getItem reads each version's image, title and subtitle lists by the same index. So every
     * default list needs 11 entries and every pump-one list 10, or the last pages would throw.
     */
    private val defaultImageIds by lazy {
        listOf(
            R.drawable.img_tutorial_get_started,
            R.drawable.img_tutorial_first_use_verysoft,
            R.drawable.img_tutorial_first_use_verysoft,
            R.drawable.img_tutorial_first_use_soft,
            R.drawable.img_tutorial_first_use_tight,
            R.drawable.img_tutorial_first_use_reallytight,
            R.drawable.img_tutorial_hand,
            R.drawable.img_tutorial_pump_1,
            R.drawable.img_tutorial_pump_2,
            R.drawable.img_tutorial_pump_3,
            R.drawable.img_tutorial_done
        )
    }

    /**
     * From index 5 on, this set reuses the hand, pump and done images of the default set. The
     * earlier slots use the new_ variants.
     */
    private val pumpOneImageIds by lazy {
        listOf(
            R.drawable.new_tutorial_get_started,
            R.drawable.new_tutorial_first_use_soft,
            R.drawable.new_tutorial_first_use_soft,
            R.drawable.new_tutorial_first_use_tight,
            R.drawable.new_tutorial_first_use_reallytight,
            R.drawable.img_tutorial_hand,
            R.drawable.img_tutorial_pump_1,
            R.drawable.img_tutorial_pump_2,
            R.drawable.img_tutorial_pump_3,
            R.drawable.img_tutorial_done
        )
    }

    /**
     * Default and pump-one titles match through index 4. Index 5, use_smart_pump_on, has no
     * pump-one counterpart, so every later default title sits one index higher than its pump-one
     * twin.
     */
    private val defaultTitles by lazy {
        listOf(
            getString(R.string.set_up_your_mother_breast_pump),
            getString(R.string.tutorial_first_use_title),
            getString(R.string.tutorial_first_use_title),
            getString(R.string.mother_breast_pump_name),
            getString(R.string.assemble_mother_breast_pump),
            getString(R.string.use_smart_pump_on),
            getString(R.string.try_pumping_first),
            getString(R.string.double_pumping_heading),
            getString(R.string.double_pumping_heading_2),
            getString(R.string.double_pumping_heading_3),
            getString(R.string.well_done)
        )
    }

    private val pumpOneTitles by lazy {
        listOf(
            getString(R.string.set_up_your_mother_breast_pump),
            getString(R.string.tutorial_first_use_title),
            getString(R.string.tutorial_first_use_title),
            getString(R.string.mother_breast_pump_name),
            getString(R.string.assemble_mother_breast_pump),
            getString(R.string.try_pumping_first),
            getString(R.string.double_pumping_heading),
            getString(R.string.double_pumping_heading_2),
            getString(R.string.double_pumping_heading_3),
            getString(R.string.well_done)
        )
    }

    private val defaultSubtitles by lazy {
        listOf(
            getString(R.string.tutorial_body_1),
            getString(R.string.tutorial_body_2),
            getString(R.string.tutorial_body_3),
            getString(R.string.tutorial_body_4),
            getString(R.string.tutorial_body_5),
            getString(R.string.tutorial_body_6),
            getString(R.string.tutorial_body_7),
            getString(R.string.tutorial_body_8),
            getString(R.string.tutorial_body_9),
            getString(R.string.tutorial_body_10),
            getString(R.string.click_tick)
        )
    }

    /**
     * Skips tutorial_body_6 to match the dropped page, so body_7 sits at index 5 here instead of
     * index 6.
     */
    private val pumpOneSubtitles by lazy {
        listOf(
            getString(R.string.tutorial_body_1),
            getString(R.string.tutorial_body_2),
            getString(R.string.tutorial_body_3),
            getString(R.string.tutorial_body_4),
            getString(R.string.tutorial_body_5),
            getString(R.string.tutorial_body_7),
            getString(R.string.tutorial_body_8),
            getString(R.string.tutorial_body_9),
            getString(R.string.tutorial_body_10),
            getString(R.string.click_tick)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        setupToolbar(toolbar, isBack = true)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        viewpagerTutorial.adapter = TutorialPagerAdapter(supportFragmentManager)
        tabLayout.setupWithViewPager(viewpagerTutorial)
        // There are at most 11 pages, so a limit of 11 keeps every page in range of the current
        // one. All fragments are therefore built up front and none is destroyed while swiping.
        viewpagerTutorial.offscreenPageLimit = 11

        viewpagerTutorial.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Example with the default set: pageCount is 11, so only position 10 shows the button,
            // and swiping back to 9 hides it again. The visibility check skips hideView when the
            // button is already hidden.
            override fun onPageSelected(position: Int) {
                if (position == pageCount - 1) {
                    fabTutorialNext.showView()
                } else if (fabTutorialNext.visibility == View.VISIBLE) {
                    fabTutorialNext.hideView()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })

        // Finishing returns to whatever started the tutorial, and no result is set.
        fabTutorialNext.setOnClickListener { finish() }
    }

    inner class TutorialPagerAdapter(fm: FragmentManager) :
        androidx.fragment.app.FragmentStatePagerAdapter(
            fm
        ) {

        override fun getCount(): Int = pageCount

        override fun getItem(position: Int): Fragment {
            // Picks the list set again on every call, using the same test as pageCount so indices
            // stay within the chosen lists.
            return if (SharedPrefs.getInt("pump_version", 2) == 1) {
                PumpInfoFragment.newInstance(
                    pumpOneImageIds[position],
                    pumpOneTitles[position],
                    pumpOneSubtitles[position]
                )
            } else {
                PumpInfoFragment.newInstance(
                    defaultImageIds[position],
                    defaultTitles[position],
                    defaultSubtitles[position]
                )
            }
        }
    }

    /**
     * pump_version defaults to 2 when unset, so anything but an explicit 1 gives 11 pages, while
     * version 1 gives 10.
     */
    val pageCount: Int
        get() = if (SharedPrefs.getInt("pump_version", 2) == 1) {
            pumpOneImageIds.size
        } else {
            defaultImageIds.size
        }
}
