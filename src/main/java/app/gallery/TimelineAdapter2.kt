/*
 * Feeds a RecyclerView with a mixed timeline list of baby events, one-off reminders and recurring
 * reminders, picking one of five row layouts per item. getItemViewType maps each event's activity
 * type to a view-type code, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * hands the item to that holder's bind method. Reminders always use the notification row, with
 * their display time computed here before binding. Every onCreateViewHolder call stores the
 * parent's context in a shared field, which the diaper and notification rows read while binding to
 * load strings and colours.
 */
package app.gallery

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MeasurementHolder
import app.dashboard.*
import app.callback.ViewClickListener
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyRecurringRemindersQuery
import app.graphql.GetBabyRemindersQuery
import app.model.ActivityType
import app.model.BreastSide
import app.model.DiaperChangeType
import app.model.DiaperColor
import app.model.DiaperTexture
import app.reminders.scheduling.getReminderTitle
import app.util.AppUtils
import app.util.formatDuration
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.custom.VerticalTextView
import java.util.Calendar
import java.util.Date

/**
 * The list holds raw query objects of three unrelated types, so every lookup checks the runtime
 * type. The adapter reads the list directly, so callers that change it must also call the matching
 * RecyclerView notify method.
 */
class TimelineAdapter2(
    val mTimelineBabyEvent: ArrayList<Any>,
    private val mTimelineBabyClick: TimelineClickListener, private val mContext: Context,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct, and the notification code doubles as the fallback for every other item.
     */
    companion object {
        private const val BREASTFEED_VIEW_HOLDER_TAG = 1
        private const val GARSAREX_VIEW_HOLDER_TAG = 2
        private const val DIAPER_VIEW_HOLDER_TAG = 3
        private const val NOTIFICATION_VIEW_HOLDER_TAG = 4
        private const val GROWTH_VIEW_HOLDER_TAG = 5
    }

    override fun getItemCount(): Int {
        return this.mTimelineBabyEvent.size
    }


    /**
     * An event with any activity type outside these four, and every reminder of either kind,
     * becomes a notification row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.mTimelineBabyEvent[position] is GetBabyEventsQuery.GetBabyEvent) when ((mTimelineBabyEvent[position] as GetBabyEventsQuery.GetBabyEvent).activityType) {
            ActivityType.BREASTFEED -> BREASTFEED_VIEW_HOLDER_TAG
            ActivityType.GARSAREX -> GARSAREX_VIEW_HOLDER_TAG
            ActivityType.DIAPER_CHANGE -> DIAPER_VIEW_HOLDER_TAG
            ActivityType.GROWTH -> GROWTH_VIEW_HOLDER_TAG
            else -> NOTIFICATION_VIEW_HOLDER_TAG
        } else NOTIFICATION_VIEW_HOLDER_TAG
    }

    /**
     * Holds the context of the most recent parent passed to onCreateViewHolder. A holder is always
     * created before it is bound, so the field is set by the time any bind runs.
     */
    private var mNotificationContext: Context? = null
    /**
     * Dispatches by item type in the same order that getItemViewType uses, so the holder cast in
     * each branch matches the layout chosen for that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mTimelineBabyEvent[position] is GetBabyEventsQuery.GetBabyEvent) {
            val baby = mTimelineBabyEvent[position] as GetBabyEventsQuery.GetBabyEvent
            // The `when` has no branch for NotificationViewHolder, so an event of another activity
            // type gets a notification row that this method leaves unbound.
            when (holder) {
                is BreastfeedViewHolder -> {
                    holder.bind(baby)

                }
                is GrowthViewHolder -> {
                    holder.bind(baby)
                }
                is DiaperViewHolder -> {
                    holder.bind(baby)
                }
                is GarsarexViewHolder -> {
                    holder.bind(baby)
                }
            }

        } else if(mTimelineBabyEvent[position] is GetBabyRemindersQuery.GetBabyReminder) {
            val reminder = mTimelineBabyEvent[position] as GetBabyRemindersQuery.GetBabyReminder
            // A one-off reminder is shown at its start date combined with its event time.
            val time = AppUtils.parseDateTimeToMillis(reminder.startDate, reminder.eventTime)
            (holder as NotificationViewHolder).bind(time,reminder.activityType, reminder.recurring)
        }else{
            // Any item that is neither an event nor a one-off reminder must be a recurring
            // reminder; otherwise this cast throws ClassCastException.
            val reminder = mTimelineBabyEvent[position] as GetBabyRecurringRemindersQuery.GetBabyRecurringReminder
            // A recurring flag of false or null falls through to the start date and event time,
            // like a one-off reminder.
            val time = if (reminder.recurring == true) {
                val firstNotificationTime = AppUtils.parseDateTimeToMillis(reminder.startDate, reminder.eventTime)

                // The literal "RECURRING" in endDate marks an open-ended series. In that case the
                // row shows the first occurrence, moved forward by exactly one day if that moment
                // has already passed. Example: a start of 08:00 on day D, viewed at 09:00 on D, is
                // shown as 08:00 on D+1.
                if (reminder.endDate == "RECURRING") {
                    // set time for tomorrow
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = firstNotificationTime
                    // The shift is at most one day, so a first occurrence from several days ago
                    // still displays a past time.
                    if (Date().after(Date(firstNotificationTime))) {
                        calendar.add(Calendar.DATE, 1)
                    }
                    calendar.timeInMillis
                } else {
                    // A series with a real end date shows the last occurrence, built from endDate
                    // and eventTime. The Calendar round trip returns that same millisecond value.
                    val lastNotificationTime = AppUtils.parseDateTimeToMillis(reminder.endDate, reminder.eventTime)
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = lastNotificationTime
                    calendar.timeInMillis

                }
            } else AppUtils.parseDateTimeToMillis(reminder.startDate, reminder.eventTime)
            (holder as NotificationViewHolder).bind(time,reminder.activityType, reminder.recurring)

        }
    }

    /**
     * Each branch inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Refreshed on every creation, so later binds use the newest parent's context.
        mNotificationContext = parent.context
        return when (viewType) {
            BREASTFEED_VIEW_HOLDER_TAG -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cal_bc_breastfeed_item_view3, parent, false)
                BreastfeedViewHolder(view)
            }
            GARSAREX_VIEW_HOLDER_TAG -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cal_bc_garsarex_item_view2, parent, false)
                GarsarexViewHolder(view)
            }
            DIAPER_VIEW_HOLDER_TAG -> {
                mNotificationContext = parent.context
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cal_bc_diaper_item_view2, parent, false)
                DiaperViewHolder(view)
            }
            GROWTH_VIEW_HOLDER_TAG -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cal_bc_growth_item_view2, parent, false)
                GrowthViewHolder(view)
            }
            else -> {
                mNotificationContext = parent.context
                val view = LayoutInflater.from(mNotificationContext).inflate(R.layout.row_timeline_reminder_list,
                                                                             parent,
                                                                             false)
                NotificationViewHolder(view)
            }
        }

    }

    /**
     * Implemented by the screen hosting the timeline; the adapter only stores it and exposes it
     * through clickListener.
     */
    interface TimelineClickListener {
        fun onEventClick(event: Any)
    }

    /**
     * Read-only access to the listener, so code outside the adapter can reach it through the
     * adapter instance.
     */
    val clickListener get() = mTimelineBabyClick

    /**
     * Shows a growth measurement: time, height, weight and head circumference, each formatted in
     * the user's measurement system.
     */
    inner class GrowthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Used when the event carries no growth data, so a missing value is shown as a formatted
         * zero rather than left blank.
         */
        private val defaultValue = 0.0
        private val timeText: TextView = itemView.findViewById(R.id.tvGrowthTime)
        private val heightText: TextView = itemView.findViewById(R.id.tvGrowthHeight)
        private val weightText: TextView = itemView.findViewById(R.id.tvGrowthWeight)
        private val headSizeText: TextView = itemView.findViewById(R.id.tvHeadSize)
        private val editButton: AppCompatImageView = itemView.findViewById(R.id.ivGrowthEdit)

        /**
         * The info button and the edit icon get separate listeners. The edit listener receives
         * both the adapter and this holder.
         */
        init {
            itemView.findViewById<FloatingActionButton>(R.id.fabGrowth).setOnClickListener(ViewClickListener(this))
            editButton.setOnClickListener(ClickDispatcher(this@TimelineAdapter2, this))
        }

        /**
         * Programmatically clicking the edit icon runs the same listener attached in init. The
         * method ignores the view argument.
         */
        fun onEditClick(holder: GrowthViewHolder, view: View) {
            holder.editButton.performClick()
        }

        fun bind(baby: GetBabyEventsQuery.GetBabyEvent) {
            val timeInMillis = AppUtils.parseAwsDateToMillis(baby.eventTime)
            AppUtils.setTimeText(timeText, timeInMillis)
            // Height and head circumference both go through formatLength, and weight through
            // formatWeight, with the Context supplying unit strings.
            heightText.text = MeasurementHolder.measurement.formatLength(baby.asGrowthEvent?.height
                                                                         ?: defaultValue, mContext)
            weightText.text = MeasurementHolder.measurement.formatWeight(baby.asGrowthEvent?.weight
                                                                         ?: defaultValue, mContext)
            headSizeText.text = MeasurementHolder.measurement.formatLength(baby.asGrowthEvent?.headCircumference
                                                                           ?: defaultValue, mContext)

        }
    }

    /**
     * Shows a breastfeeding session: per-side and total durations, plus a vertical marker for the
     * side that was fed first.
     */
    inner class BreastfeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val defaultValue = 0.0
        private val timeText: TextView = itemView.findViewById(R.id.tvBreastfeedTime)
        private val leftText: TextView = itemView.findViewById(R.id.tvBreastfeedLeft)
        private val rightText: TextView = itemView.findViewById(R.id.tvBreastfeedRight)
        private val totalText: TextView = itemView.findViewById(R.id.tvBreastfeedTotal)
        private val leftStart: TextView = itemView.findViewById<VerticalTextView>(R.id.tvLeftStart)
        private val rightStart: TextView = itemView.findViewById<VerticalTextView>(R.id.tvRightStart)
        private val editButton: AppCompatImageView = itemView.findViewById(R.id.breast_feed_edit)

        init {
            itemView.findViewById<FloatingActionButton>(R.id.timeline_breastfeed_info_btn)
                .setOnClickListener(ViewClickListener(this))
            editButton.setOnClickListener(ClickDispatcher(this@TimelineAdapter2, this))
        }

        fun onEditClick(holder: BreastfeedViewHolder, view: View) {
            holder.editButton.performClick()
        }

        fun bind(baby: GetBabyEventsQuery.GetBabyEvent) {

            val timeInMillis = AppUtils.parseAwsDateToMillis(baby.eventTime)
            AppUtils.setTimeText(timeText, timeInMillis)
            // A missing breastfeeding payload yields zero for both sides.
            val totalLeftDuration: Double = baby.asBreastFeedEvent?.leftDuration ?: defaultValue
            val totalRightDuration: Double = baby.asBreastFeedEvent?.rightDuration ?: defaultValue

            leftText.text = formatDuration(totalLeftDuration.toInt())
            rightText.text = formatDuration(totalRightDuration.toInt())
            // The total is summed before truncation, so it can exceed the sum of the shown sides
            // by one. Example: left 90.6 and right 30.6 show as 90 and 30, while the total 121.2
            // shows as 121.
            totalText.text = formatDuration((totalLeftDuration + totalRightDuration).toInt())

            // Only LEFT shows the left marker; RIGHT, null and any other value show the right
            // marker.
            if (baby.asBreastFeedEvent?.startSide == BreastSide.LEFT) {
                AppUtils.showView(leftStart)
                AppUtils.hideView(rightStart)
            } else {
                AppUtils.showView(rightStart)
                AppUtils.hideView(leftStart)
            }
        }
    }

    /**
     * Shows a diaper change, whose icon, tint, companion icon and label depend on the change type,
     * texture and colour.
     */
    inner class DiaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeText: TextView = itemView.findViewById(R.id.tvDiaperTime)
        private val labelText: TextView = itemView.findViewById(R.id.tvTimelineDiaper)
        private val editButton: AppCompatImageView = itemView.findViewById(R.id.ivDiaperEdit)
        private val diaperIcon: AppCompatImageView = itemView.findViewById(R.id.ivDiaperPoo_Pee)
        private val bothIcon: AppCompatImageView = itemView.findViewById(R.id.ivDiaperBoth)

        init {
            itemView.findViewById<FloatingActionButton>(R.id.fabDiaper).setOnClickListener(ViewClickListener(this))
            // The argument order here is holder first, then adapter, unlike the other rows.
            editButton.setOnClickListener(ClickDispatcher(this, this@TimelineAdapter2))
        }

        fun onEditClick(holder: DiaperViewHolder, view: View) {
            holder.editButton.performClick()
        }

        fun bind(baby: GetBabyEventsQuery.GetBabyEvent) {
            val timeInMillis = AppUtils.parseAwsDateToMillis(baby.eventTime)
            AppUtils.setTimeText(timeText, timeInMillis)
            Log.e("Info ", " Diaper color ${baby}")
            val titleText: String
            // A null change type, from a missing diaper payload, takes the final branch, as does
            // any type other than BOTH or PEE.
            when (baby.asDiaperChangeEvent?.diaperChangeType) {
                DiaperChangeType.BOTH -> {
                    diaperIcon.setImageResource(R.drawable.diaper_timeline_icon)
                    diaperIcon.colorFilter = null
                    bothIcon.visibility = View.VISIBLE
                    // bindIconColor always sets a colour filter, so the null filter set just above
                    // never survives into the drawn icon.
                    bindIconColor(baby)
                    // Labels come from the shared context and become an empty string if it is
                    // null.
                    titleText = mNotificationContext?.getString(R.string.diaper_poop_wet) ?: ""
                    labelText.text = titleText
                }

                DiaperChangeType.PEE -> {
                    diaperIcon.setImageResource(R.drawable.diaper_timeline_icon)
                    diaperIcon.setColorFilter(mContext.getColor(R.color.color_515063))
                    bothIcon.visibility = View.INVISIBLE
                    bindIconColor(baby)
                    titleText = mNotificationContext?.getString(R.string.dipererpeedtitle) ?: ""
                    labelText.text = titleText
                }

                else -> {
                    // This branch skips bindIconColor, so texture and colour data never affect
                    // this icon.
                    titleText = mNotificationContext?.getString(R.string.diaper_dry) ?: ""
                    diaperIcon.setImageResource(R.drawable.poop_timeline_icon)
                    diaperIcon.colorFilter = null
                    bothIcon.visibility = View.INVISIBLE
                    labelText.text = titleText
                }
            }
        }

        /**
         * Overrides the icon image and tint chosen by bind, using texture and colour when they are
         * present.
         */
        fun bindIconColor(baby: GetBabyEventsQuery.GetBabyEvent) {
            // Without a texture, the image set by bind is kept. Values not listed here use the
            // default texture drawable.
            if (baby.asDiaperChangeEvent?.diaperTexture != null) {
                diaperIcon.setImageResource(when (baby.asDiaperChangeEvent?.diaperTexture) {
                    DiaperTexture.SEEDY -> R.drawable.soft
                    DiaperTexture.WATERY -> R.drawable.loose
                    DiaperTexture.FROTHY -> R.drawable.liquid
                    DiaperTexture.FORMED -> R.drawable.firm
                    DiaperTexture.PEBBLE -> R.drawable.hard
                    DiaperTexture.SLIMEY_MUCUS -> R.drawable.mucus
                    else -> R.drawable.default_texture
                })
            }
            // Colours not listed here use TimelineDiaper_Color1.
            if (baby.asDiaperChangeEvent?.diaperColor != null) {
                diaperIcon.setColorFilter(mContext.getColor(when (baby.asDiaperChangeEvent?.diaperColor) {
                    DiaperColor.WHITE -> R.color.color_515063
                    DiaperColor.GREEN -> R.color.TimelineDiaper_Color6
                    DiaperColor.RED -> R.color.TimelineDiaper_Color5
                    DiaperColor.BLACK -> R.color.TimelineDiaper_Color4
                    DiaperColor.BROWN -> R.color.TimelineDiaper_Color3
                    DiaperColor.YELLOW -> R.color.TimelineDiaper_Color2
                    else -> R.color.TimelineDiaper_Color1
                }))
            } else {
                // A missing colour still applies the same grey filter that the PEE branch uses.
                diaperIcon.setColorFilter(mContext.getColor(R.color.color_515063))
            }
        }
    }

    /**
     * Shows a bottle feed with its volume converted and formatted for the user's measurement
     * system.
     */
    inner class GarsarexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val defaultValue = 0.0
        private val timeText: TextView = itemView.findViewById(R.id.tvGarsarexTime)
        private val bottleText: TextView = itemView.findViewById(R.id.tvTimelineGarsarex)
        private val editButton: AppCompatImageView = itemView.findViewById(R.id.ivBottleEdit)

        init {
            val button: ImageButton = itemView.findViewById<FloatingActionButton>(R.id.fabGarsarex)
            editButton.setOnClickListener(ClickDispatcher(this@TimelineAdapter2, this))
            button.setOnClickListener(ViewClickListener(this))
        }

        fun onEditClick(holder: GarsarexViewHolder, view: View) {
            holder.editButton.performClick()
        }

        /**
         * A missing payload shows a zero volume.
         */
        fun bind(baby: GetBabyEventsQuery.GetBabyEvent) {
            val timeInMillis = AppUtils.parseAwsDateToMillis(baby.eventTime)
            AppUtils.setTimeText(timeText, timeInMillis)
            // The stored volume passes through convertFromMl before formatVolume, so the raw value
            // is treated as millilitres.
            bottleText.text = MeasurementHolder.measurement.formatVolume(MeasurementHolder.measurement.convertFromMl(baby.asGarsaRexEvent?.volume
                                                                                                                     ?: defaultValue),
                                                                         mContext)
        }

    }

    /**
     * Shows a reminder row with its time, an activity-specific icon and colour, a title, and an
     * indicator for recurring reminders.
     */
    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val leftNotTime: TextView = itemView.findViewById(R.id.tvLeftNotTime)
        private val notificationText: TextView = itemView.findViewById(R.id.tvNotification)
        private val actionButton: FloatingActionButton = itemView.findViewById(R.id.fabNotification)
        private val missIcon: AppCompatImageView = itemView.findViewById(R.id.ivNotMiss)

        init {
            // Only the action button gets a listener; this row has no edit icon.
            actionButton.setOnClickListener(ClickDispatcher(this@TimelineAdapter2, this))
        }

        /**
         * The time arrives already computed by onBindViewHolder, so this method does no date
         * arithmetic.
         */
        fun bind(time: Long, activityType: ActivityType?, recurring: Boolean?) {
            AppUtils.setTimeText(leftNotTime,time)
            // Each activity type maps to an icon and colour pair. GROWTH, WATER_INTAKE and any
            // unlisted or null type all share the diaper icon and colour.
            val (bgResId, colorResId) = when (activityType) {
                ActivityType.WATER_INTAKE -> Pair(R.drawable.ic_notification_diape, R.color.diaper_color)
                ActivityType.NON_SMARTPUMP, ActivityType.SMARTPUMP -> Pair(R.drawable.ic_notification_feed, R.color.reminder_color_D5BEDB)
                ActivityType.DIAPER_CHANGE -> Pair(R.drawable.ic_notification_growth, R.color.diaper_color)
                ActivityType.GARSAREX -> Pair(R.drawable.ic_notification_medication, R.color.medication_color)
                ActivityType.BREASTFEED -> Pair(R.drawable.ic_notification_pumping, R.color.pumping_color)
                ActivityType.GROWTH -> Pair(R.drawable.ic_notification_diape, R.color.diaper_color)
                else -> Pair(R.drawable.ic_notification_diape, R.color.diaper_color)
            }

            actionButton.setImageResource(bgResId)

            // Colours and the title are set only when the shared context is non-null; otherwise a
            // recycled row keeps the values from its previous item.
            mNotificationContext?.let { ctx ->
                notificationText.setBackgroundColor(ContextCompat.getColor(ctx, colorResId))
                actionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(ctx, colorResId))
                notificationText.text = ctx.getReminderTitle(activityType)
            }
            // The indicator shows only for recurring == true; false and null both hide it.
            if (recurring == true){
                AppUtils.showView(missIcon)
            }else{
                AppUtils.hideView(missIcon)
            }
        }
    }
}
