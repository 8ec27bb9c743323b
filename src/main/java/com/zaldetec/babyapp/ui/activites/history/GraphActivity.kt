/*
 * Shows one history chart in three tabbed pages, daily, weekly and yearly, for the baby and
 * activity type passed in the intent. onCreate picks the toolbar icon and heading from the title
 * extra. It then gives a ViewPager2 a GraphPagerAdapter that builds a chart fragment for each page
 * from the id extra, with page position mapped to interval 1 to 3. TabSelectionListener writes
 * range flags to SharedPrefs on each tab change, and TabLayoutMediator labels the tabs.
 */
package com.zaldetec.babyapp.ui.activites.history

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.garsarex.GarsaRexGraphFragment
import app.garsarex.BreastfeedGraphFragment
import app.garsarex.BreastfeedGraphFragment2
import app.garsarex.DiaperGraphFragment
import app.garsarex.GrowthChartFragment
import app.callback.ViewClickListener
import app.util.AppUtils
import app.util.SharedPrefs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

class GraphActivity : BaseActivity() {

    /**
     * Read on first use in onCreate; a missing extra or intent gives an empty id, which is still
     * passed to every fragment.
     */
    private val mBabyId by lazy { intent?.extras?.getString("baby_id") ?: "" }


     /**
      * Inner so it can hand the activity's lifecycle to FragmentStateAdapter along with the given
      * fragment manager.
      */
     inner class GraphPagerAdapter(fm : FragmentManager, private val type : Int, private val babyId : String)
        : FragmentStateAdapter(fm,lifecycle) {

         // Activity type codes select the chart fragment
         private fun createFragmentForType(id: Int, babyId: String, intrval: Int): Fragment
         {
             // Unlisted ids, including 0, fall through to GrowthChartFragment, the same chart as
             // 11, 21 and 31.
             val fragment = when (id) {
                 22, 32 -> GarsaRexGraphFragment()
                 13, 23, 33 -> BreastfeedGraphFragment()
                 12 -> BreastfeedGraphFragment2()
                 24, 34 -> DiaperGraphFragment()
                 11, 21, 31 -> GrowthChartFragment()
                 else -> GrowthChartFragment()
             }

             val bundle = Bundle().also {
                 // Only id 12 adds the fragment extra Pumping; every type gets baby_id and
                 // interval.
                 if (id == 12) {
                     it.putString("fragment", "Pumping")
                 }
                 it.putString("baby_id", babyId)
                 it.putInt("interval", intrval)
             }

             fragment.arguments = bundle
             return fragment

         }


         override fun createFragment(position: Int): Fragment {
             // Position 0 gives interval 1, position 1 gives 2 and any other position gives 3,
             // matching the daily, weekly and yearly tab labels.
             val t  = when (position){
                 0 -> {

                     Log.d("enteredhere","1")
                     createFragmentForType(type,babyId,1)
                 }

                 1 -> {
                     Log.d("enteredhere","2")
                     createFragmentForType(type,babyId,2)
                 }

                 else -> {

                     Log.d("enteredhere","3")
                     createFragmentForType(type,babyId,3)
                 }


             }

             return t
         }

         /**
          * Must stay in step with the three tab labels and the three positions
          * TabSelectionListener handles.
          */
         override fun getItemCount(): Int {
             return 3
         }
     }

    /**
     * Tab listener that updates the stored calendar range flags for the selected tab
     */
    class TabSelectionListener internal constructor() : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        /**
         * Tabs 0 and 1 both clear three_months and years; tab 2 clears years and sets
         * three_months; a null tab or any other position saves nothing. Each flag is written by
         * its own SharedPrefs.save call.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            Log.i("poasaaa",tab?.position.toString())
            when(tab?.position) {

                0 -> {
                    SharedPrefs.save {
                        putBoolean(
                            "three_months",
                            false
                        )
                    }
                    SharedPrefs.save {
                        putBoolean(
                            "years",
                            false
                        )
                    }
                }
                1 -> {
                    SharedPrefs.save {
                        putBoolean(
                            "three_months",
                            false
                        )
                    }
                    SharedPrefs.save {
                        putBoolean(
                            "years",
                            false
                        )
                    }
                }
                2 -> {
                    SharedPrefs.save {
                        putBoolean(
                            "years",
                            false
                        )
                    }
                    SharedPrefs.save {
                        putBoolean(
                            "three_months",
                            true
                        )
                    }
                }
            }
        }

    }



    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_graph_details_1)

        // A missing title matches none of the localized strings and gets the sleep icon, while the
        // heading below falls back to the breastfeeding text.
        val title = this.intent.extras?.getString("title")
        findViewById<AppCompatImageView>(R.id.toolbarIcon).setImageResource(
            when (title) {
                getString(R.string.diaper_logging) -> R.drawable.wet_diaper
                getString(R.string.breastfeeding) -> R.drawable.eats_from_breast
                getString(R.string.bottle_feeding) -> R.drawable.bottle_fill
                getString(R.string.sleep) -> R.drawable.sleeps
                else -> R.drawable.sleeps
            }

        )

        findViewById<TextView>(R.id.textViewMilkVolume).text = intent?.extras?.getString("title") ?:getString(R.string.breastfeeding)
        findViewById<AppCompatImageView>(R.id.imageViewBack).setOnClickListener(ViewClickListener(this))
        val editSave: AppCompatImageView = findViewById(R.id.historySettingsTool)
        AppUtils.makeInvisible(editSave)
        // With three pages, a limit of 2 puts every page within range of the current one, so
        // swiping does not recreate fragments.
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 2
        findViewById<ViewPager2>(R.id.viewPager).adapter =
            GraphPagerAdapter(
                supportFragmentManager,
                intent.extras?.getInt("id") ?: 11,mBabyId)
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(TabSelectionListener())

        // The mediator builds one tab per adapter page and names it by position, so any position
        // past 1 reads yearly.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), findViewById(R.id.viewPager)){
            tab, position ->

           val period =  when(position){
                0 -> getString(R.string.daily)
                1 -> getString(R.string.weekly)
                else -> getString(R.string.yearly)

            }

            tab.text = period
        }.attach()
    }
}
