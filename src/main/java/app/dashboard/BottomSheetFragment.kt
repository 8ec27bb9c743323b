/*
 * Shows the general add-item bottom sheet and binds each entry to start its activity. Four entries
 * go through bindSheetItem, which gives a ClickDispatcher a new bundle flagged from_user. The
 * smart pump entry instead picks its destination from the stored pump serial when clicked. Binding
 * runs in onActivityCreated, after onCreateView has inflated the layout, and views come from this
 * fragment's own cache, which fills on lookup and is cleared in onDestroyView.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.ClickDispatcher
import app.util.SharedPrefs
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedActivity
import com.zaldetec.babyapp.ui.activites.non_smartpump.DorteTixSessionActivity
import com.zaldetec.babyapp.ui.activites.evlalia.ConnectPumpActivity
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity
import com.zaldetec.babyapp.ui.activites.water.LogWaterActivity

class BottomSheetFragment : BaseTrackerFragment() {
    private val cachedViews2: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Each call builds its own bundle, so no two entries share a Bundle instance.
     */
    private fun bindSheetItem(textView: View, destination: Class<*>) {
        val bundle = Bundle().apply {
            putBoolean("from_user", true)
        }
        textView.setOnClickListener(ClickDispatcher(this, destination, bundle))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindSheetItem(findCachedView(R.id.tvSheetWater) as TextView, LogWaterActivity::class.java)
        bindSheetItem(findCachedView(R.id.tvSheetReminders) as TextView, AddReminder::class.java)
        bindSheetItem(findCachedView(R.id.tvSheetNonSmPump) as TextView, DorteTixSessionActivity::class.java)
        bindSheetItem(findCachedView(R.id.tvSheetBreastFeed) as TextView, BreastfeedActivity::class.java)
        // The serial check runs at each click, not at binding, so a serial saved after the sheet
        // was shown still changes the destination.
        val openSmartPump: () -> Unit = {
            // With a stored pump serial go straight to the connection screen, else to pump setup
            if (SharedPrefs.getString("pump_sl_no", null) != "") {
                val bundle = Bundle().apply {
                    putBoolean("show_troubleshoot", false)
                }
                (activity as? BaseActivity)?.launchActivity(
                    BleConnectionActivity::class.java,
                    bundle
                )
            } else {
                (activity as? BaseActivity)?.launchActivity(ConnectPumpActivity::class.java)
            }
        }
        (findCachedView(R.id.tvSheetSmartPump) as TextView).setOnClickListener { openSmartPump() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_add_item, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cachedViews2.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        // A hit is returned directly; only found views are stored, so a lookup before the view
        // exists returns null and is not cached.
        return cachedViews2[viewId] ?: view?.findViewById<View>(viewId)?.let {
            cachedViews2[viewId] = it
            it
        }
    }

    internal companion object {
        internal const val DEFAULT_MODE: Int = 0
    }
}
