/*
 * Shows the baby action sheet and wires each entry to open its screen for the selected baby. In
 * onActivityCreated the baby id comes from the "baby_id" argument, falling back to the stored
 * "first_baby_id", and goes with is_child=true into one bundle that every button shares. Views are
 * found through this fragment's own cache, which fills on lookup and is emptied in onDestroyView,
 * so lookups need the view from onCreateView to exist. The breastfeed entry goes through
 * onBreastfeedClick, which checks the stored session state before launching.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.dialog.BabySelectSheetFragment
import app.dialog.ClickDispatcher
import app.util.AppUtils
import app.util.SharedPrefs
import app.util.getBabyNameById
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity
import com.zaldetec.babyapp.ui.activites.growth.GrowthActivity
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder

class BabyActionsFragment : BaseTrackerFragment() {
    /**
     * Per-instance view cache keyed by view id; used instead of the base class map because
     * findCachedView and clearViewCache are overridden here.
     */
    private val cachedViews3: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Set at construction from prefs, then replaced in onActivityCreated; onBreastfeedClick
     * compares a running session's baby id against it.
     */
    private var lastSelectedBabyId = SharedPrefs.getString("first_baby_id", null)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The argument wins over the stored first baby; the id stays null if neither is set.
        lastSelectedBabyId = arguments?.getString("baby_id") ?: SharedPrefs.getString("first_baby_id", null)
        // The bundle is built once, so listeners keep the id read at this moment even if
        // lastSelectedBabyId changes later.
        val bundle = Bundle().apply {
            putBoolean("is_child", true)
            putString("baby_id", lastSelectedBabyId)
        }
        (findCachedView(R.id.tvBreastFeedBaby) as TextView).setOnClickListener { view -> onBreastfeedClick(this, bundle, view) }
        (findCachedView(R.id.tvGarsaRexBaby) as TextView).setOnClickListener(ClickDispatcher(this, bundle,LogBottleActivity::class.java))
        (findCachedView(R.id.tvRemindersBaby) as TextView).setOnClickListener(ClickDispatcher(this, bundle,AddReminder::class.java))
        (findCachedView(R.id.tvDiaperBaby) as TextView).setOnClickListener(ClickDispatcher(this, bundle,DiapersActivity::class.java))
        (findCachedView(R.id.tvGrowthBaby) as TextView).setOnClickListener(ClickDispatcher(this, bundle,GrowthActivity::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_baby_add_item, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cachedViews3.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        // A cached hit is returned directly; otherwise the current view is searched and only a
        // found view is stored, so a miss returns null and is retried on the next call.
        return cachedViews3[viewId] ?: view?.findViewById<View>(viewId)?.let {
            cachedViews3[viewId] = it
            it
        }
    }

    internal companion object {
        internal const val DEFAULT_MODE: Int = 0

        /**
         * Three outcomes: no session running launches at once; a running session with an empty or
         * matching baby id also launches; a session for another baby shows a toast and launches
         * nothing. Example: running with stored id "b2" and selected "b1" gives the toast.
         */
        fun onBreastfeedClick(babyActions: BabyActionsFragment, bundle: Bundle, view: View) {
            val breastFeedRunning = SharedPrefs.getBoolean("is_breast_feed_running", false)
            if (!breastFeedRunning) {
                (babyActions.parentFragment as? BabySelectSheetFragment)?.dismissBottomSheet()
                (babyActions.activity as? BaseActivity)?.launchActivity(BreastfeedActivity::class.java,bundle)
                return
            }
            // The default "" makes a missing session baby id count as no conflict.
            val breastFeedBabyId = SharedPrefs.getString("breast_feed_baby_id", "")
            // A running breastfeed session that belongs to another baby blocks starting a new one
            if (breastFeedBabyId.isNotEmpty() && breastFeedBabyId != babyActions.lastSelectedBabyId) {
                val baseActivity = babyActions.requireActivity() as BaseActivity
                val breastFeedBabyId =  SharedPrefs.getString("breast_feed_baby_id", null)
                val message = babyActions.getString(R.string.error_breastfeed_baby_conflict, getBabyNameById(breastFeedBabyId))
                AppUtils.showStyledToast(baseActivity, message, Toast.LENGTH_SHORT)
            } else {
                (babyActions.parentFragment as? BabySelectSheetFragment)?.dismissBottomSheet()
                (babyActions.activity as? BaseActivity)?.launchActivity(BreastfeedActivity::class.java,bundle)
            }
        }
    }
}
