/*
 * A single View.OnClickListener shared by several screens. Each constructor stores up to three
 * objects without their types and fixes kind, and onClick casts them back according to kind. Kind
 * 0 passes a month-row tap to MonthViewHolder.handleClick and kind 1 passes it to
 * FeedingTimerSheet.onSessionClick, both with the clicked view. Kinds 2 to 4 act inline. Fields
 * are read only through these casts, so each kind must keep the field types its constructor sets.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import com.zaldetec.babyapp.data.customCalendar.MonthItem
import com.zaldetec.babyapp.ui.activites.BaseActivity
import app.dashboard.BabyActionsFragment
import app.dashboard.BottomSheetFragment
import app.dashboard.DashboardFragment
import app.overview.CalendarFragment
import java.util.Calendar

class ClickDispatcher : View.OnClickListener {

    /**
     * Set only by the constructors, to a value from 0 to 4. It decides both the branch taken in
     * onClick and how target, arg and extra are cast.
     */
    val kind: Int
    val target: Any
    val arg: Any?
    val extra: Any?

    constructor(target: MonthAdapter, arg: MonthItem, extra: MonthAdapter.MonthViewHolder) {
        this.kind = 0
        this.target = target
        this.arg = arg
        this.extra = extra
    }

    constructor(target: FeedingTimerSheet, arg: Class<*>, extra: Bundle?) {
        this.kind = 1
        this.target = target
        this.arg = arg
        this.extra = extra
    }

    constructor(target: BabyActionsFragment, arg: Bundle?, extra: Class<*>) {
        this.kind = 2
        this.target = target
        this.arg = arg
        this.extra = extra
    }

    constructor(target: BottomSheetFragment, arg: Class<*>, extra: Bundle) {
        this.kind = 3
        this.target = target
        this.arg = arg
        this.extra = extra
    }

    constructor(target: CalendarFragment, arg: Calendar, extra: BalloonPopup) {
        this.kind = 4
        this.target = target
        this.arg = arg
        this.extra = extra
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> MonthAdapter.MonthViewHolder.handleClick(
                this.target as MonthAdapter,
                this.arg as MonthItem,
                this.extra as MonthAdapter.MonthViewHolder,
                view
            )
            1 -> FeedingTimerSheet.onSessionClick(
                this.target as FeedingTimerSheet,
                this.arg as Class<*>,
                this.extra as Bundle?,
                view
            )
            // Kinds 2 and 3 close an enclosing BabySelectSheetFragment, if there is one, and then
            // start the activity through BaseActivity. Either step is skipped without error when
            // its safe cast yields null.
            2 -> {
                val t = this.target as BabyActionsFragment
                val bundle = this.arg as Bundle?
                val toActivity = this.extra as Class<*>

                (t.parentFragment as? BabySelectSheetFragment)?.dismissBottomSheet()

                if (bundle == null) {
                    (t.activity as? BaseActivity)?.launchActivity(toActivity, null)
                } else {
                    (t.activity as? BaseActivity)?.launchActivity(toActivity, bundle)
                }
            }
            // Same flow as kind 2, but its constructor takes a non-null Bundle, so a bundle is
            // always passed to the activity.
            3 -> {
                val t = this.target as BottomSheetFragment
                val toActivity = this.arg as Class<*>
                val bundle = this.extra as Bundle

                (t.parentFragment as? BabySelectSheetFragment)?.dismissBottomSheet()
                (t.activity as? BaseActivity)?.launchActivity(toActivity, bundle)
            }
            else -> {
                // The else branch handles kind 4. parentFragment is cast without a check, so a
                // CalendarFragment that is not inside a DashboardFragment throws here. The date is
                // selected before the popup is dismissed.
                val t = this.target as CalendarFragment
                val instance = this.arg as Calendar
                val listener = this.extra as BalloonPopup

                (t.parentFragment as DashboardFragment).selectDate(instance.timeInMillis)
                listener.dismiss()
            }
        }
    }
}
