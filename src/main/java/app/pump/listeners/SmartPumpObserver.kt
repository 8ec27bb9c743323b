/*
 * Reacts to values emitted to an androidx Observer for SmartPumpActivity, with the kind code
 * chosen at construction deciding how each value is cast and applied. Kind 0 takes an Int battery
 * level and updates the vector shown in ivBatterySource. Kinds 1 to 3 cast to Boolean or Int and
 * forward to the activity's static handlers. Any other kind switches between the power icon and
 * the battery icon. Each cast fails at runtime if the emitted value has another type, and for
 * kinds 0 to 3 also if it is null.
 */
package app.pump.listeners

import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.util.AppUtils
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpActivity
import Z.c_2

class SmartPumpObserver(private val kind: Int, private val activity: SmartPumpActivity) :
    Observer<Any?> {
    /**
     * Argument-swapped overload that delegates to the primary constructor.
     */
    constructor(activity: SmartPumpActivity, kind: Int) : this(kind, activity)


    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val level = it as Int
                // Battery level is drawn by adjusting the named paths of the battery vector
                val finder = c_2(activity, 2131230936, activity.findViewById<AppCompatImageView>(R.id.ivBatterySource))
                val border = finder.a("batteryBorder")
                val borderOne = finder.a("batteryBorderOne")
                val segmentOne = finder.a("batterySegmentOne")
                val segmentTwo = finder.a("batterySegmentTwo")
                val segmentThree = finder.a("batterySegmentThree")
                val segmentFour = finder.a("batterySegmentFour")
                // Each level calls d with 0.0f only on the segments above it. For example, level 4
                // zeroes segmentFour and segmentThree and does not touch segmentOne or segmentTwo.
                // Values outside 0 to 6 match no branch, so the lookups above are their only
                // effect.
                when (level) {
                    0 -> {
                        Log.e("Pump", "No border")
                        segmentFour.d(0.0f)
                        segmentThree.d(0.0f)
                        segmentTwo.d(0.0f)
                        segmentOne.d(0.0f)
                        border.f(0.0f)
                        borderOne.d(0.0f)
                    }

                    // Levels 0 and 1 make identical calls and differ only in the log message.
                    1 -> {
                        Log.e("Pump", "Flash")
                        segmentFour.d(0.0f)
                        segmentThree.d(0.0f)
                        segmentTwo.d(0.0f)
                        segmentOne.d(0.0f)
                        border.f(0.0f)
                        borderOne.d(0.0f)
                    }

                    // From level 2 up, border and borderOne are no longer called, only the
                    // segments.
                    2 -> {
                        Log.e("Pump", "Solid border")
                        segmentFour.d(0.0f)
                        segmentThree.d(0.0f)
                        segmentTwo.d(0.0f)
                        segmentOne.d(0.0f)
                    }

                    3 -> {
                        Log.e("Pump", "One Segment")
                        segmentFour.d(0.0f)
                        segmentThree.d(0.0f)
                        segmentTwo.d(0.0f)
                    }

                    4 -> {
                        Log.e("Pump", "Two Segment")
                        segmentFour.d(0.0f)
                        segmentThree.d(0.0f)
                    }

                    5 -> {
                        Log.e("Pump", "Three Segment")
                        segmentFour.d(0.0f)
                    }

                    // Level 6 is the only branch that calls e: it gives all four segments the same
                    // colour instead of zeroing any.
                    6 -> {
                        Log.e("Pump", "Four Segment")
                        segmentFour.e(activity.getColor(2131099954))
                        segmentThree.e(activity.getColor(2131099954))
                        segmentTwo.e(activity.getColor(2131099954))
                        segmentOne.e(activity.getColor(2131099954))
                    }
                }
            }

            1 -> SmartPumpActivity.onCurrentSession(activity, it as Boolean)
            2 -> SmartPumpActivity.onRightCount(activity, it as Int)
            3 -> SmartPumpActivity.onLeftCount(activity, it as Int)
            else -> {
                // The nullable cast accepts null. Only an explicit false shows ivBatterySource and
                // hides ivPowerSource; true or null does the reverse.
                val status = it as Boolean?
                if (status == false) {
                    Log.w("source", "battery")
                    AppUtils.makeInvisible(activity.findViewById<AppCompatImageView>(R.id.ivPowerSource))
                    AppUtils.showView(activity.findViewById<AppCompatImageView>(R.id.ivBatterySource))
                } else {
                    Log.w("source", "power")
                    AppUtils.showView(activity.findViewById<AppCompatImageView>(R.id.ivPowerSource))
                    AppUtils.makeInvisible(activity.findViewById<AppCompatImageView>(R.id.ivBatterySource))

                }
            }
        }
    }
}
