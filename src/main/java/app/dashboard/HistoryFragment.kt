/*
 * Shows the history screen, where the user picks mom or one of two babies and taps tiles that open
 * overview, graph, growth or profile screens. onActivityCreated first restores the saved selection
 * through applyType, then wires the tiles and toolbar. applyType is the one place that sets
 * selectedType, babyId, the tile labels and icons, and the view tags that the pumping and bottle
 * handlers read. Each handler builds a Bundle from selectedType and babyId and launches an
 * activity through BaseActivity.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import app.util.AppUtils
import app.util.SharedPrefs
import app.util.getActualDate
import app.util.getBabyIndex
import app.util.getBabyName
import app.util.getBabyNameById
import app.util.getExpectedDate
import app.util.showBabyOrMomSelector
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.history.GraphActivity
import com.zaldetec.babyapp.ui.activites.history.GrowthHistoryActivity
import com.zaldetec.babyapp.ui.activites.history.OverviewHistoryActivity
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Every handler casts activity to BaseActivity, so the fragment must be hosted by one.
 */
class HistoryFragment : BaseTrackerFragment() {

    /**
     * 1 is mom, 2 the first baby and 3 the second baby; it is set only by applyType and becomes
     * the leading digit of every graph and overview id.
     */
    private var selectedType: Int = 1
    /**
     * Empty while mom is selected, otherwise the selected baby's id from SharedPrefs; it is sent
     * as "baby_id" to each launched screen.
     */
    private var babyId = ""
    /**
     * Created on first use and then reused, and formatAwsDate changes its fields in place, so each
     * call overwrites what the previous call set.
     */
    private val calendar: Calendar by lazy(CalendarFactory)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_history, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs before the listeners are set, so babyId and the pump and bottle tags are in place
        // before any tap; with nothing saved, mom (1) is shown.
        applyType(SharedPrefs.getInt("selected_type", 1))

        requireView().findViewById<View>(R.id.overviewLayout).setOnClickListener(this::openOverviewHistory)
        requireView().findViewById<View>(R.id.pumpLayout).setOnClickListener(this::openPumpingGraph)
        requireView().findViewById<View>(R.id.bottleLayout).setOnClickListener(this::openBottleGraph)
        requireView().findViewById<View>(R.id.diaperLayout).setOnClickListener(this::openDiaperGraph)
        requireView().findViewById<View>(R.id.growthLayout).setOnClickListener(this::openGrowthOrProfile)
        requireView().findViewById<AppCompatImageView>(R.id.ivBaby).setOnClickListener(this::openToolSelector)
        // Tapping the label forwards to the icon, so both open the selector.
        requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected).setOnClickListener { requireView().findViewById<AppCompatImageView>(R.id.ivBaby).performClick() }

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            requireView().findViewById<ImageView>(R.id.toolIvSettings).apply {
                setOnClickListener {
                    (activity as BaseActivity).launchActivity(SettingsActivity::class.java)
                }
            }

            requireView().findViewById<TextView>(R.id.toolTvTitle).apply {
                text = this@HistoryFragment.getString(R.string.history_header)
            }

            requireView().findViewById<AppCompatImageView>(R.id.toolCalNext).apply {
                AppUtils.hideView(this)
            }

            requireView().findViewById<AppCompatImageView>(R.id.toolCalPrevious).apply {
                AppUtils.hideView(this)
            }
        }
    }

    /**
     * The growth screen is opened only when the selected baby has both dates and a gender saved;
     * otherwise MideNixActivity is launched with the same ids and dates plus the edit flags.
     */
    fun openGrowthOrProfile(view: View) {
        val index = getBabyIndex(babyId)
        // Both stored dates become "MMM dd, yyyy" text through the shared calendar; a blank value
        // stays blank.
        val expectedDate = calendar.formatAwsDate(getExpectedDate(babyId))
        val actualDate = calendar.formatAwsDate(getActualDate(babyId))

        val bundle = Bundle().apply {
            putString("baby_id", babyId)
            putString("baby_name", getBabyNameById(babyId))
            putString("actual_date", actualDate)
            putString("expected_date", expectedDate)
            // The first-baby gender key is used when getBabyIndex returns 1, the second-baby key
            // for any other index, and "na" when nothing is stored.
            putString(
                "baby_gender", if (getBabyIndex(babyId) == 1) SharedPrefs.getString(
                    "first_baby_gender", "na"
                ) else SharedPrefs.getString(
                    "second_baby_gender", "na"
                )
            )
        }


        // Growth is enabled only if both stored dates are non-blank and the gender is not "na";
        // the _1 or _2 suffix follows the same index check as the gender above.
        val isGrowthEnabled = if (getBabyIndex(babyId) == 1) {
            SharedPrefs.run {
                val actualDate = getString("actual_date_1", "")
                val expectedDate = getString("expected_date_1", "")
                val gender = getString("first_baby_gender", "na")
                !actualDate.isBlank() && !expectedDate.isBlank() && !gender.equals("na")
            }

        } else {
            SharedPrefs.run {
                val actualDate = getString("actual_date_2", "")
                val expectedDate = getString("expected_date_2", "")
                val gender = getString("second_baby_gender", "na")
                !actualDate.isBlank() && !expectedDate.isBlank() && !gender.equals("na")
            }

        }

        if (isGrowthEnabled) {
            bundle.putString("title", getString(R.string.growth))
            (activity as BaseActivity).launchActivity(
                GrowthHistoryActivity::class.java,
                bundle
            )
        } else {
            bundle.putBoolean("edit_profile", true)
            bundle.putBoolean("from_growth", true)
            bundle.putString("first_baby_name", getBabyName(index + 1))
            (activity as BaseActivity).launchActivity(
                MideNixActivity::class.java,
                bundle
            )
        }
    }

    fun openPumpingGraph(view: View) {
        // applyType sets the tag. "3" opens the breastfeed graph with suffix 3, and any other tag,
        // null included, opens the pumping graph with suffix 2. For example, mom's pump tile
        // carries "2" and opens 12, and a baby's carries "3", so the second baby opens 33.
        if (view.tag == "3") {
            openGraph(selectedType.toString() + "3", getString(R.string.breastfeed_graph_header))
        } else {
            openGraph(selectedType.toString() + "2", getString(R.string.pumping_graph_header))
        }
    }

    /**
     * Diaper graphs use suffix 4, so mom opens 14 and the second baby 34.
     */
    fun openDiaperGraph(view: View) {
        openGraph(selectedType.toString() + "4", getString(R.string.diaper_change_history))
    }

    fun openOverviewHistory(view: View) {
        val bundle = Bundle().apply {
            // Overview ids use suffix 1: 11 for mom, 21 for the first baby and 31 for the second.
            putInt("id", (selectedType.toString() + "1").toInt())
            putString("baby_id", babyId)
            putString("title", getString(R.string.str_overview))
        }

        (activity as BaseActivity).launchActivity(OverviewHistoryActivity::class.java, bundle)
    }

    fun openBottleGraph(view: View) {
        // Mirrors openPumpingGraph with the tags swapped. For mom this tile carries "3" and opens
        // breastfeed graph 13; for a baby it carries "2" and opens bottle graph 22 or 32.
        if (view.tag == "3") {
            openGraph(selectedType.toString() + "3", getString(R.string.breastfeed_graph_header))
        } else {
            openGraph(selectedType.toString() + "2", getString(R.string.bottle_feed_graph_header))
        }
    }

    fun openToolSelector(view: View) {
        // The selector gets the current type and calls applyType with the picked one, which
        // refreshes the screen and saves the choice.
        requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected).showBabyOrMomSelector(
            requireContext(), selectedType, { applyType(it) }
        )
    }

    private fun applyType(type: Int) {
        // The default background is restored first, so leaving the second baby drops
        // combined_shape_second; only case 3 sets it again.
        requireView().findViewById<AppCompatImageView>(R.id.ivBaby).setBackgroundResource(
            R.drawable.combined_shape
        )
        selectedType = type
        // A type outside 1 to 3 matches no branch, so babyId and the label keep their previous
        // values, yet the type is still saved and takes the baby layout below.
        when (type) {
            1 -> {//Mom
                requireView().findViewById<AppCompatImageView>(R.id.ivBaby).setImageResource(
                    R.drawable.ic_mom
                )
                requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected).text =
                    getString(R.string.mom)
                babyId = ""
            }
            2 -> {//Baby1
                requireView().findViewById<AppCompatImageView>(R.id.ivBaby).setImageResource(
                    R.drawable.ic_baby_with_pin
                )
                requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected).text =
                    SharedPrefs.getString("first_baby_name", null)
                babyId = SharedPrefs.getString("first_baby_id", null)
            }
            3 -> {//Baby2
                requireView().findViewById<AppCompatImageView>(R.id.ivBaby)
                    .setBackgroundResource(R.drawable.combined_shape_second)
                requireView().findViewById<AppCompatImageView>(R.id.ivBaby).setImageResource(
                    R.drawable.ic_baby_with_pin
                )
                requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected).text =
                    SharedPrefs.getString("second_baby_name", null)
                babyId = SharedPrefs.getString("second_baby_id", null)
            }
        }

        // Saved on every call, including the restore in onActivityCreated.
        SharedPrefs.edit { putInt("selected_type", type) }

        // The tags set here decide which graph the pump and bottle tiles open, and the baby group
        // of tiles is shown only for a baby.
        if (selectedType == 1) {
            requireView().findViewById<AppCompatTextView>(R.id.tvHistPumping).text =
                getString(R.string.historyPumping)
            requireView().findViewById<AppCompatTextView>(R.id.tvHistBottle).text =
                getString(R.string.historyBottleFeeding)
            requireView().findViewById<AppCompatImageView>(R.id.iv1).setBackgroundResource(
                R.drawable.pump
            )
            requireView().findViewById<AppCompatImageView>(R.id.iv7).setBackgroundResource(
                R.drawable.bottle
            )
            requireView().findViewById<View>(R.id.pumpLayout).tag = "2"
            requireView().findViewById<AppCompatImageView>(R.id.iv4).setBackgroundResource(
                R.drawable.ic_sleep_log_baby_filled
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvBabyHist).text =
                getString(R.string.breastfeed_graph_header)
            requireView().findViewById<View>(R.id.bottleLayout).tag = "3"
            AppUtils.hideView(requireView().findViewById<Group>(R.id.babyGroup))
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.iv7).setBackgroundResource(
                R.drawable.ic_sleep_log_baby_filled
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvHistBottle).text =
                getString(R.string.breastfeed_graph_header)
            requireView().findViewById<View>(R.id.pumpLayout).tag = "3"
            requireView().findViewById<AppCompatImageView>(R.id.iv4).setBackgroundResource(
                R.drawable.ic_bottle_feed
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvBabyHist).text =
                getString(R.string.bottle_feed_graph_header)
            requireView().findViewById<View>(R.id.bottleLayout).tag = "2"
            AppUtils.showView(requireView().findViewById<Group>(R.id.babyGroup))
        }
    }

    /**
     * graphId is built from selectedType and one digit, so "23" opens graph 23 for the first
     * baby's breastfeed history.
     */
    private fun openGraph(graphId: String, title: String) {
        val bundle = Bundle().apply {
            putInt("id", graphId.toInt())
            putString("baby_id", babyId)
            putString("title", title)
        }
        (activity as BaseActivity).launchActivity(GraphActivity::class.java, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_KIND = 0
    }

    /**
     * Expects year-month-day text with an optional trailing "Z", split on "-". The month is
     * lowered by one because Calendar counts months from 0. Only the date fields are set, so
     * time-of-day fields keep their earlier values.
     */
    fun Calendar.formatAwsDate(awsDateTime: String): String {
        try {
            // Blank input is returned as is, so a missing date stays empty instead of becoming
            // today.
            if (awsDateTime.isBlank()) {
                return awsDateTime
            }
            var date = awsDateTime.removeSuffix("Z")
            var parts = date.split("-")
            set(Calendar.YEAR, parts[0].toInt())
            set(Calendar.MONTH, parts[1].toInt() - 1)
            set(Calendar.DAY_OF_MONTH, parts[2].toInt())

            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            return formatter.format(time)
        } catch (e: Exception) {
            // This moves the shared calendar to now as well.
            timeInMillis = System.currentTimeMillis()

            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            return formatter.format(time)
        }
    }
}
