/*
 * Shows a growth history screen as a three-page ViewPager2 of GrowthChartFragment pages, with the
 * tabs bound to the pager by TabLayoutMediator and TabIconConfigurator. Each page gets the
 * activity's intent extras with an added "fragment" index from 1 to 3, and the toolbar gets the
 * growth icon, title and back-arrow listener.
 */
package com.zaldetec.babyapp.ui.activites.history

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.garsarex.GrowthChartFragment
import app.callback.ViewClickListener
import app.charts.TabIconConfigurator
import app.util.AppUtils.makeInvisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

class GrowthHistoryActivity : BaseActivity() {

    /**
     * Maps pager positions 0, 1 and 2 to fragment indexes 1, 2 and 3.
     */
    inner class HistoryPagerAdapter(fm: FragmentManager) :
        FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> GrowthChartFragment.newInstance(createTabArguments(1))
                1 -> GrowthChartFragment.newInstance(createTabArguments(2))
                else -> GrowthChartFragment.newInstance(createTabArguments(3))
            }
    }

    /**
     * Returns null when the intent carries no extras, so the fragment then receives no arguments
     * and no index.
     */
    fun createTabArguments(index: Int): Bundle? {
        return intent.extras?.apply {
            putInt("fragment", index)
        }
    }

    companion object {
        const val defaultPosition = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_growth_history)

        // A limit of 2 with three pages keeps every page's fragment alive next to the current one.
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 2
        // Swiping is off, so pages change only through tab selection.
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false

        findViewById<ViewPager2>(R.id.viewPager).adapter = HistoryPagerAdapter(supportFragmentManager)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), findViewById<ViewPager2>(R.id.viewPager), TabIconConfigurator).attach()

        findViewById<AppCompatImageView>(R.id.toolHistoryIcon)
            .setImageResource(R.drawable.growth_icon)
        findViewById<TextView>(R.id.appToolTitle)
            .text = getString(R.string.growth_chart_tool_txt)
        findViewById<AppCompatImageView>(R.id.appToolBackArrow)
            .setOnClickListener(ViewClickListener(this))
        makeInvisible(findViewById<AppCompatImageView>(R.id.historySettingsTool))
    }
}
