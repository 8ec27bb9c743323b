/*
 * Shows a mixed timeline of user events and reminders in a RecyclerView, with one floating row
 * layout for each kind: water intake, pumping, breastfeeding and reminder notifications.
 * getItemViewType maps each list entry to an integer code, and onCreateViewHolder inflates the
 * matching layout and records the parent's context. onBindViewHolder then casts the entry and
 * passes it to the holder's bind method. The holders read parentContext for titles, strings and
 * colours, so a holder has to be created before it is bound. The edit buttons of the event rows
 * and the notification row's floating button send their clicks to a ClickDispatcher built from
 * this adapter and the holder.
 */
package app.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.measurement
import app.dashboard.*
import app.graphql.GetUserRemindersQuery.GetUserReminder as GetUserRecurringReminder
import app.graphql.GetUserRemindersQuery
import app.graphql.UserEventsQuery
import app.model.ActivityType
import app.model.BreastSide
import app.reminders.scheduling.getReminderTitle
import app.util.formatDuration
import app.util.AppUtils
import app.util.AppUtils.parseAwsDateToMillis
import app.util.AppUtils.parseDateTimeToMillis
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.custom.VerticalTextView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

/**
 * The list is typed Any so that events and reminders can share one ordering. An entry of any other
 * class still gets view type 3 and reaches the last branch of onBindViewHolder.
 */
class TimelineAdapter(
    val mTimelineList: ArrayList<Any>,
    private val mTimelineClickListener: TimelineClickListener,
    private val mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This callback type is supplied at construction. The adapter body never calls onItemClick
     * itself and only exposes the listener through clickListener.
     */
    interface TimelineClickListener {
        fun onItemClick(data: Any)
    }

    /**
     * Gives read-only access to the constructor listener, so code that holds only the adapter can
     * reach it.
     */
    val clickListener get() = mTimelineClickListener

    private fun ViewGroup.inflateView(
        @LayoutRes layoutId: Int, attachRoot: Boolean = false
    ): View {
        return LayoutInflater.from(context).inflate(layoutId, this, attachRoot)
    }

    /**
     * Captured from the parent in onCreateViewHolder and read during binding. It is null until the
     * first holder is created. The pump rows dereference it with !!, while the notification rows
     * assign a null title and skip the colour when it is null.
     */
    private var parentContext: Context? = null

    override fun getItemCount(): Int {
        return mTimelineList.size
    }

    // View types: 0 water, 1 pump, 2 breastfeed, 3 reminder
    override fun getItemViewType(position: Int): Int {
        // These codes must match onCreateViewHolder: WATER_INTAKE gives 0, both pump types give 1
        // and BREASTFEED gives 2. Any other event activity type, and every entry that is not an
        // event, falls to 3, the reminder layout.
        val obj = mTimelineList[position]
        return if (obj is UserEventsQuery.GetUserEvent) {
            when (obj.activityType()) {
                ActivityType.WATER_INTAKE -> 0
                ActivityType.BREASTFEED -> 2
                ActivityType.NON_SMARTPUMP, ActivityType.SMARTPUMP -> 1
                else -> 3
            }
        } else {
            3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mTimelineList[position]

        // Events are tested first and bound according to the holder's class. An event whose view
        // type is 3 gets a NotificationViewHolder, which matches none of the inner branches, so it
        // is not bound here.
        when {
            data is UserEventsQuery.GetUserEvent -> {
                when (holder) {
                    is WaterViewHolder -> holder.bind(data)
                    is PumpViewHolder -> holder.bind(data)
                    is BreastfeedViewHolder -> holder.bind(data)
                }
            }
            data is GetUserRemindersQuery.GetUserReminder -> {
                // The reminder's start date and event time are combined into one epoch-millisecond
                // value for the row's time.
                val remindersDate =
                    parseDateTimeToMillis(data.startDate(), data.eventTime())
                (holder as NotificationViewHolder).bindNotification(
                    remindersDate, data.activityType(), data.recurring()
                )
            }
            else -> {
                // An entry whose class does not match throws ClassCastException at this cast. The
                // row is then bound with no activity type and no recurring flag, so it gets the
                // fallback diaper icon, the left arrangement and a hidden miss icon.
                val reminder = data as GetUserRecurringReminder
                val reminderTime = reminder.reminderTime()
                val reminderType = reminder.reminderType()
                val startDate = reminder.startDate()
                val isRecurring = reminder.isReminderSet()

                // A null isReminderSet counts as false, and the row then shows the plain start
                // date plus reminder time.
                val reminderTimeMillis = if (isRecurring == true) {
                    val remindersDate =
                        parseDateTimeToMillis(startDate, reminderTime)

                    // Only the exact string "RECURRING" takes the next-occurrence path. Any other
                    // reminder type with a reminder set is timed from its end date instead.
                    if (reminderType == "RECURRING") {
                        // Start with the start date + selected time
                        val calendar = Calendar.getInstance().apply {
                            timeInMillis = remindersDate
                        }

                        // Get current time
                        val now = Date()

                        // If selected time already passed → move to the next day
                        if (now.after(Date(remindersDate))) {
                            // Example: a start date at 08:00 with the current time 09:00 on that
                            // day gives 08:00 on the following day. The day is added once only,
                            // however far in the past the start date lies.
                            calendar.add(Calendar.DATE, 1)
                        }

                        calendar.timeInMillis
                    } else {

                        val endDate = reminder.endDate()
                        // The time comes from the end date plus the reminder time. The Calendar
                        // round trip below returns these parsed millis unchanged.
                        val remindersDate =
                            parseDateTimeToMillis(endDate, reminderTime)
                        val calendar = Calendar.getInstance().apply {
                            timeInMillis = remindersDate
                        }
                        calendar.timeInMillis
                    }
                } else {
                    parseDateTimeToMillis(startDate, reminderTime)
                }
                (holder as NotificationViewHolder).bindNotification(
                    reminderTimeMillis,
                    activityType = null,
                    isRecurring = null
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept for the holders' binds. Each holder creation overwrites it with the latest parent's
        // context.
        parentContext = parent.context

        return when (viewType) {
            0 -> WaterViewHolder(parent.inflateView(R.layout.item_gallery_floating_water))
            2 -> BreastfeedViewHolder(parent.inflateView(R.layout.item_gallery_floating_breastfeed))
            // View type 1, and any code not listed here, inflates the pump layout.
            3 -> NotificationViewHolder(parent.inflateView(R.layout.item_gallery_floating_alarm))
            else -> PumpViewHolder(parent.inflateView(R.layout.item_gallery_floating_pump))
        }
    }

    /**
     * Shows the event time and the left, right and total durations, and marks the side that
     * feeding started on.
     */
    inner class BreastfeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** An edit click routed from elsewhere (ViewClickListener) acts as the edit button. */
        fun onEditClick(holder: BreastfeedViewHolder, view: View) = holder.editButton.performClick()

        private val timeText = itemView.findViewById<TextView>(R.id.tvBreastfeedTime)
        private val editButton = itemView.findViewById<AppCompatImageView>(R.id.breast_feed_edit)
        private val leftText = itemView.findViewById<TextView>(R.id.tvBreastfeedLeft)
        private val rightText = itemView.findViewById<TextView>(R.id.tvBreastfeedRight)
        private val totalText = itemView.findViewById<TextView>(R.id.tvBreastfeedTotal)
        private val leftStartText = itemView.findViewById<VerticalTextView>(R.id.tvLeftStart)
        private val rightStartText = itemView.findViewById<VerticalTextView>(R.id.tvRightStart)

        fun bind(user: UserEventsQuery.GetUserEvent) {
            timeText.setTimeText(parseAwsDateToMillis(user.eventTime()))
            val breastFeed = user.asBreastFeedEvent()
            // Missing breastfeed data or a missing duration counts as 0.0.
            val leftDuration = breastFeed?.leftDuration()?.toDouble() ?: 0.0
            val rightDuration = breastFeed?.rightDuration()?.toDouble() ?: 0.0
            // The durations are summed as doubles before truncation. For example, 1.6 and 1.6 give
            // a total of 3, while each side shows 1.
            val totalDuration = (leftDuration + rightDuration).toInt()
            leftText.text = leftDuration.toInt().formatDuration()
            rightText.text = rightDuration.toInt().formatDuration()
            totalText.text = totalDuration.formatDuration()
            // Any start side other than LEFT shows the right-side marker, including a null event
            // or a null start side.
            if (breastFeed?.startSide() == BreastSide.LEFT) {
                leftStartText.showView()
                rightStartText.hideView()
            } else {
                rightStartText.showView()
                leftStartText.hideView()
            }
        }

        /**
         * Properties initialise in text order, so editButton is already looked up when this block
         * runs. The play button forwards its click to the edit button, so both go through the same
         * dispatcher.
         */
        init {
            val playButton = itemView.findViewById<FloatingActionButton>(R.id.fabBreastfeed)
            playButton.setOnClickListener { editButton.performClick() }
            editButton.setOnClickListener(ClickDispatcher(this@TimelineAdapter, this))
        }
    }

    /**
     * Shows the event time and the total volume drunk across four container kinds.
     */
    inner class WaterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** An edit click routed from elsewhere (ViewClickListener) acts as the edit button. */
        fun onEditClick(holder: WaterViewHolder, view: View) = holder.editButton.performClick()

        private val timeText = itemView.findViewById<TextView>(R.id.tvWaterTime)
        private val waterText = itemView.findViewById<TextView>(R.id.tvTimelineWater)
        private val editButton = itemView.findViewById<AppCompatImageView>(R.id.ivWaterEdit)

        @SuppressLint("SetTextI18n")
        fun bind(user: UserEventsQuery.GetUserEvent) {
            timeText.setTimeText(parseAwsDateToMillis(user.eventTime()))
            val waterEvent = user.asWaterIntakeEvent()
            // When the entry is not a water-intake event, the text is left as it was.
            if (waterEvent != null) {
                // Each count is multiplied by its container size from measurement, and a null
                // count adds 0. For example, 2 glasses with a cupSize of 250 and 1 can with a
                // canSize of 330 total 830.
                val glass = waterEvent.glassCount()?.let { measurement.cupSize * it } ?: 0
                val soda = waterEvent.sodaWaterCount()?.let { measurement.canSize * it } ?: 0
                val bottle = waterEvent.bottleCount()?.let { measurement.pintSize * it } ?: 0
                val bottle1 = waterEvent.bottle1ltCount()?.let { measurement.containerSize * it } ?: 0
                val totalAmount = glass + soda + bottle + bottle1
                // The unit label is resolved with mContext, not parentContext.
                waterText.text = "$totalAmount ${measurement.getVolumeUnit(mContext)}"
            }
        }

        /**
         * Wired like the breastfeed row: the play button forwards to the edit button, and the edit
         * button goes to the dispatcher.
         */
        init {
            val playButton = itemView.findViewById<FloatingActionButton>(R.id.fabWater)
            playButton.setOnClickListener { editButton.performClick() }
            editButton.setOnClickListener(ClickDispatcher(this@TimelineAdapter, this))
        }
    }

    /**
     * Shows a reminder in either a left or a right arrangement, with its time, title, colour,
     * button icon and a miss icon.
     */
    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val leftTimeText = itemView.findViewById<TextView>(R.id.tvLeftNotTime)
        private val rightTimeText = itemView.findViewById<TextView>(R.id.tvRightNotTime)
        private val notificationText = itemView.findViewById<TextView>(R.id.tvNotification)
        private val rightNotificationText = itemView.findViewById<TextView>(R.id.tvRightNotification)
        private val notificationButton = itemView.findViewById<FloatingActionButton>(R.id.fabNotification)
        private val leftMissIcon = itemView.findViewById<AppCompatImageView>(R.id.ivNotMiss)
        private val rightMissIcon = itemView.findViewById<AppCompatImageView>(R.id.ivRightNotMiss)

        /**
         * The time is in epoch milliseconds. Both activityType and isRecurring may be null.
         */
        fun bindNotification(time: Long, activityType: ActivityType?, isRecurring: Boolean?) {

            // 🔹 Icon + Color mapping, keyed by the ActivityType ordinal
            val (iconRes, colorRes) = when (activityType?.ordinal) {
                // These cases depend on the declaration order of ActivityType, so reordering that
                // enum changes which icon and colour each reminder gets. A null type gets the
                // diaper icon with maroon.
                5 -> R.drawable.ic_diapers to R.color.colorNotificationMaroon
                2, 3 -> R.drawable.ic_pump to R.color.colorNotificationBlue
                4 -> R.drawable.ic_medicine to R.color.colorNotificationMaroon
                0 -> R.drawable.ic_solids to R.color.colorNotificationOrange
                1 -> R.drawable.ic_breast_feed to R.color.colorNotificationPink
                else -> R.drawable.ic_diapers to R.color.colorNotificationMaroon
            }

            // 🔹 Breastfeed and pump reminders use the right layout, all others the left
            val isLeft = when (activityType) {
                // A null activity type takes the left arrangement.
                ActivityType.BREASTFEED, ActivityType.SMARTPUMP, ActivityType.NON_SMARTPUMP -> false
                else -> true
            }

            // The two arrangements share one floating button. Each branch shows its own three
            // views and hides the other three, so a reused row never shows both arrangements.
            if (isLeft) {
                // LEFT VIEW
                leftTimeText.showView()
                leftMissIcon.showView()
                notificationText.showView()

                // RIGHT VIEW
                rightTimeText.hideView()
                rightMissIcon.hideView()
                rightNotificationText.hideView()

                // 🔹 Show time
                leftTimeText.setTimeText(time)

                // 🔹 Set text
                notificationText.text = parentContext?.getReminderTitle(activityType)

                // 🔹 Set color
                parentContext?.let { ctx ->
                    notificationText.setBackgroundColor(ContextCompat.getColor(ctx, colorRes))
                    // The colour is applied only when parentContext is set. Otherwise the earlier
                    // background and tint stay in place.
                    notificationButton.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(ctx, colorRes))
                }

                // This runs after the showView above, so it decides the miss icon's final
                // visibility. A null isRecurring counts as false.
                if (isRecurring == true) leftMissIcon.showView() else leftMissIcon.hideView()
            } else {
                // LEFT VIEW
                leftTimeText.hideView()
                leftMissIcon.hideView()
                notificationText.hideView()

                // RIGHT VIEW
                rightTimeText.showView()
                rightMissIcon.showView()
                rightNotificationText.showView()

                // 🔹 Show time
                rightTimeText.setTimeText(time)

                // 🔹 Set text
                rightNotificationText.text = parentContext?.getReminderTitle(activityType)

                // 🔹 Set color
                parentContext?.let { ctx ->
                    rightNotificationText.setBackgroundColor(ContextCompat.getColor(ctx, colorRes))
                    notificationButton.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(ctx, colorRes))
                }

                // Same rule as on the left: this check decides the right miss icon's final
                // visibility.
                if (isRecurring == true) rightMissIcon.showView() else rightMissIcon.hideView()
            }

            // 🔹 Set button icon
            notificationButton.setImageResource(iconRes)
        }

        /**
         * Only the floating button is wired here. This row has no play-to-edit forwarding.
         */
        init {
            notificationButton.setOnClickListener(ClickDispatcher(this@TimelineAdapter, this))
        }
    }

    /**
     * Shows the pump time, a title for smart or non-smart pumping, and the left, right and total
     * volumes.
     */
    inner class PumpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** An edit click routed from elsewhere (ViewClickListener) acts as the edit button. */
        fun onEditClick(holder: PumpViewHolder, view: View) = holder.editButton.performClick()

        private val timeTextPump = itemView.findViewById<TextView>(R.id.tvPumpTime)
        private val textPump = itemView.findViewById<TextView>(R.id.tvTimelinePumpTitle)
        private val leftText = itemView.findViewById<TextView>(R.id.tvPumpLeft)
        private val rightText = itemView.findViewById<TextView>(R.id.tvPumpRight)
        private val totalText = itemView.findViewById<TextView>(R.id.tvPumpTotal)
        private val editButton = itemView.findViewById<AppCompatImageView>(R.id.ivPumpEdit)

        fun bind(user: UserEventsQuery.GetUserEvent) {
            timeTextPump.setTimeText(parseAwsDateToMillis(user.eventTime()))
            // This if expression fills the three volume texts as a side effect and yields the
            // title string that is assigned to textPump.
            textPump.text = if (user.activityType() == ActivityType.SMARTPUMP) {
                // A missing quantity defaults to 0.0. Stored quantities go through convertFromMl
                // before they are formatted.
                val leftQty = user.asSmartpumpEvent()?.leftQuantity() ?: 0.0
                val rightQty = user.asSmartpumpEvent()?.rightQuantity() ?: 0.0

                leftText.text = measurement.formatVolume(
                    measurement.convertFromMl(leftQty),
                    mContext
                )
                rightText.text = measurement.formatVolume(
                    measurement.convertFromMl(rightQty),
                    mContext
                )
                // The total adds the two converted values and rounds them half up to one decimal
                // through BigDecimal. For example, converted values of 12.36 and 5.0 give 17.4.
                totalText.text = measurement.formatVolume(
                    (BigDecimal(
                        measurement.convertFromMl(leftQty) +
                                measurement.convertFromMl(rightQty)
                    ).setScale(1, RoundingMode.HALF_UP)).toDouble(),
                    mContext
                )
                // The !! throws if parentContext is still null.
                parentContext!!.getString(R.string.title_smart_pumping)
            } else {
                // Any event that is not SMARTPUMP reads its quantities through asDorteTixEvent,
                // and a null value gives 0.0.
                val leftQty = user.asDorteTixEvent()?.leftQuantity() ?: 0.0
                val rightQty = user.asDorteTixEvent()?.rightQuantity() ?: 0.0

                leftText.text = if ((user.asDorteTixEvent()?.leftQuantity() ?: 0.0) == 0.0) {
                    measurement.formatVolume(
                        measurement.convertFromMl(user.asDorteTixEvent()?.leftQuantity() ?: 0.0),
                        mContext
                    )
                } else {
                    measurement.formatVolume(
                        measurement.convertFromMl(user.asDorteTixEvent()?.leftQuantity() ?: 0.0),
                        mContext
                    )
                }
                // For a zero right quantity, every ".0" in the formatted text is removed, so a
                // value formatted as "0.0" shows as "0". The left text keeps its formatting either
                // way.
                rightText.text = if ((user.asDorteTixEvent()?.rightQuantity() ?: 0.0) == 0.0) {
                    measurement.formatVolume(
                        measurement.convertFromMl(user.asDorteTixEvent()?.rightQuantity() ?: 0.0),
                        mContext
                    ).replace(".0", "")
                } else {
                    measurement.formatVolume(
                        measurement.convertFromMl(user.asDorteTixEvent()?.rightQuantity() ?: 0.0),
                        mContext
                    )
                }
                // Rounded the same way as the smart-pump total.
                totalText.text = measurement.formatVolume(
                    (BigDecimal(
                        measurement.convertFromMl(leftQty) +
                                measurement.convertFromMl(rightQty)
                    ).setScale(1, RoundingMode.HALF_UP)).toDouble(),
                    mContext
                )
                parentContext!!.getString(R.string.title_pumping)
            }
        }

        /**
         * Wired like the other event rows: play forwards to edit, and edit goes to the dispatcher.
         */
        init {
            val playButton = itemView.findViewById<FloatingActionButton>(R.id.fabPump)
            playButton.setOnClickListener { editButton.performClick() }
            editButton.setOnClickListener(ClickDispatcher(this@TimelineAdapter, this))
        }
    }
}

// The rows call the view helpers in extension form.
private fun View?.showView() = AppUtils.showView(this)
/**
 * Nullable receivers are passed unchanged to AppUtils.
 */
private fun View?.hideView() = AppUtils.hideView(this)
/**
 * Takes the time as epoch milliseconds, matching the values produced by the parse helpers used in
 * the binds.
 */
private fun TextView?.setTimeText(millis: Long) = AppUtils.setTimeText(this, millis)
/**
 * Delegates to the imported formatDuration with the receiver as its argument. The breastfeed rows
 * use it for their durations.
 */
private fun Int.formatDuration() = formatDuration(this)
