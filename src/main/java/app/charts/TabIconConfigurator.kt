/*
 * Gives the first three tabs their icons by position; tabs at any other position keep no icon.
 */
package app.charts

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zaldetec.babyapp.R

object TabIconConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> {
                tab.setIcon(R.drawable.ic_statistics)
            }
            1 -> {
                tab.setIcon(R.drawable.ic_history)
            }
            2 -> {
                tab.setIcon(R.drawable.ic_week_day)
            }
        }
    }
}
