/*
 * Sets startedWith on the log screen from the tab the user selects and gives that tab the selected
 * background drawable; unselect and reselect do nothing.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.zaldetec.babyapp.R

class BreastfeedTabSelectedListener(private val activity: LogBreastfeedActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.background = ContextCompat.getDrawable(activity, R.drawable.selector_selected_background)
        // Position 0 gives the left label and 1 the right; any other position or a null tab leaves
        // startedWith unchanged.
        when (tab?.position) {
            0 -> activity.startedWith = activity.getString(R.string.breastfeeding_started_with_left)
            1 -> activity.startedWith = activity.getString(R.string.breastfeeding_started_with_right)
        }
    }
}
