/*
 * Shows a swipeable set of troubleshooting pages. Each page is a PumpInfoFragment built from the
 * icon, solution title and description at the same index. titles and descs load lazily from string
 * resources, while onCreate picks iconIds by the stored pump version before the adapter is
 * attached, so the pager sees the final icon list. The adapter takes its page count from iconIds,
 * so all three lists must keep the same length.
 */
package com.zaldetec.babyapp.ui.activites.tutorial

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.pump.PumpInfoFragment
import kotlinx.android.synthetic.main.activity_troubleshoot.*
import app.util.SharedPrefs

class TroubleshootActivity : BaseActivity() {

    private val titles: List<String> by lazy {
        listOf(
            getString(R.string.trouble_shoot_pump_1_solution),
            getString(R.string.trouble_shoot_pump_2_solution),
            getString(R.string.trouble_shoot_pump_3_solution),
            getString(R.string.trouble_shoot_pump_4_solution),
            getString(R.string.trouble_shoot_pump_5_solution),
            getString(R.string.trouble_shoot_pump_6_solution)

        )
    }

    private val descs: List<String> by lazy {
        listOf(
            getString(R.string.trouble_shoot_pump_1_desc),
            getString(R.string.trouble_shoot_pump_2_desc),
            getString(R.string.trouble_shoot_pump_3_desc),
            getString(R.string.trouble_shoot_pump_4_desc),
            getString(R.string.trouble_shoot_pump_5_desc),
            getString(R.string.trouble_shoot_pump_6_desc)
        )
    }

    /**
     * Default icons. onCreate replaces them for pump version 1, which is why this is a var.
     */
    private var iconIds = listOf(
        R.drawable.img_trouble_shoot_1,
        R.drawable.img_trouble_shoot_2,
        R.drawable.img_trouble_shoot_3,
        R.drawable.img_trouble_shoot_4,
        R.drawable.img_trouble_shoot_5,
        R.drawable.img_trouble_shoot_6
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_troubleshoot)

        // pump_version defaults to 2 when unset, so only an explicit 1 triggers the swap. The swap
        // replaces the second and sixth icons with new_ variants and keeps six entries.
        if (SharedPrefs.getInt("pump_version", 2) == 1)
            iconIds = listOf(
                R.drawable.img_trouble_shoot_1,
                R.drawable.new_trouble_shoot_1,
                R.drawable.img_trouble_shoot_3,
                R.drawable.img_trouble_shoot_4,
                R.drawable.img_trouble_shoot_5,
                R.drawable.new_trouble_shoot_2
            )

        toolbar.apply {
            setupToolbar(
                this, isBack = true,
                title = getString(R.string.trouble_shoot)
            )
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { onBackPressed() }
        }

        // Attached after iconIds is final, because getCount and getItem read it each time they
        // run.
        viewpager.adapter = TroubleshootPagerAdapter(supportFragmentManager)
        indicator.setViewPager(viewpager)
    }

    inner class TroubleshootPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        /**
         * Six pages with either icon set.
         */
        override fun getCount(): Int = iconIds.size

        /**
         * titles and descs have six entries each. If iconIds grew longer than that, positions past
         * the end would throw here.
         */
        override fun getItem(position: Int): Fragment {
            return PumpInfoFragment.newInstance(iconIds[position], titles[position], descs[position])
        }
    }
}
