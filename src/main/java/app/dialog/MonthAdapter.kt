/*
 * Lists month rows in a RecyclerView and tracks which ones are chosen, in a mode read from
 * SharedPrefs when the adapter is built. With three_months on and years off, taps build a span
 * through toggleMonth, and the button stays disabled until the span is complete. Otherwise a tap
 * reports the row through onItemClick and, outside year mode, makes it the only flagged row. Each
 * tap arrives through ClickDispatcher at handleClick, which updates state and rebinds every row.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.SharedPrefs
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.customCalendar.MonthItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthAdapter(val button: MaterialButton) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows on screen. handleClick indexes this list by MonthItem.id in range mode and by adapter
     * position otherwise.
     */
    var months: List<MonthItem> = emptyList()
    /**
     * Epoch-millisecond values of the chosen months. It holds 0 to 2 picks, and more once
     * toggleMonth adds the months between the two ends. toggleMonth and bind sort it in place.
     */
    val selectedMonths = ArrayList<Long>(2)
    /**
     * Both flags are read once, at construction, so later preference changes do not affect an
     * adapter that already exists.
     */
    val threeMonths = SharedPrefs.getBoolean("three_months", false)
    val years = SharedPrefs.getBoolean("years", false)
    val currentYear: Int
    /**
     * Formatting both sides as "MM yyyy" compares month and year only, so the day and time inside
     * the stored millis do not matter.
     */
    private val dateFormat = SimpleDateFormat("MM yyyy", Locale.getDefault())
    val calendar: Calendar = Calendar.getInstance()
    var totalMonths: List<MonthItem> = emptyList()
        private set
    var onItemClick: ((MonthItem, Int) -> Unit)? = null
    var onSelectionChanged: ((ArrayList<Long>) -> Unit)? = null

    init {
        currentYear = calendar.get(Calendar.YEAR)
    }

    override fun getItemCount(): Int = months.size

    /**
     * Applies one tap in range mode. With nothing chosen, the month becomes the start. With one
     * pick, the month is accepted only if it is exactly two months before or after the start: a
     * March 2024 start accepts January or May 2024 and ignores April. With two or more picks, or a
     * repeat tap, the tapped month is removed, and taps on months not in the list do nothing.
     */
    fun toggleMonth(month: Long) {
        val realMonth = Calendar.getInstance()
        realMonth.timeInMillis = month

        if (selectedMonths.contains(month) || selectedMonths.size >= 2) {
            // Tapping the middle of a full span clears everything. Tapping an end removes the
            // middle and that end, so [Mar, Apr, May] with May tapped leaves [Mar] as a new start.
            if (selectedMonths.contains(month) && selectedMonths.size == 3) {
                selectedMonths.sort()
                if (month == selectedMonths[1]) {
                    selectedMonths.clear()
                } else {
                    selectedMonths.removeAt(1)
                }
            }
            selectedMonths.remove(month)
            notifyDataSetChanged()
        } else if (selectedMonths.size == 1) {
            val moreThan = Calendar.getInstance()
            val lessThan = Calendar.getInstance()
            moreThan.timeInMillis = selectedMonths[0]
            lessThan.timeInMillis = selectedMonths[0]
            moreThan.add(Calendar.MONTH, 2)
            moreThan[Calendar.DAY_OF_MONTH] = 1
            lessThan.add(Calendar.MONTH, -2)
            lessThan[Calendar.DAY_OF_MONTH] = 1
            if ((dateFormat.format(month) == dateFormat.format(moreThan.time) || dateFormat.format(
                    month
                ) == dateFormat.format(lessThan.time))
                && !selectedMonths.contains(realMonth.timeInMillis)
            ) {
                selectedMonths.add(realMonth.timeInMillis)
            }

            // Size 2 here means the tap was accepted. Items in totalMonths strictly between the
            // sorted ends are appended and their rows flagged, which leaves the list unsorted
            // until bind sorts it.
            if (selectedMonths.size == 2) {
                selectedMonths.sort()
                val selectedIntervalMonths: List<MonthItem> = totalMonths.filter {
                    it.date > selectedMonths[0] && it.date < selectedMonths[1]
                }

                selectedIntervalMonths.forEach {
                    if (!selectedMonths.contains(it.date)) {
                        selectedMonths.add(it.date)
                    }
                    months.forEach { s ->
                        if (s.date == it.date) {
                            s.isSelected = true
                        }
                    }
                }
            }
        } else {
            if (!selectedMonths.contains(realMonth.timeInMillis)) {
                selectedMonths.add(realMonth.timeInMillis)
            }
        }
        notifyDataSetChanged()
    }


    /** Shows items as the whole list, as the year list does. */
    fun setItems(items: List<MonthItem>) = updateMonths(items, items)

    /**
     * newMonths is what the list shows. totalMonths is the wider range that toggleMonth searches
     * for in-between months.
     */
    fun updateMonths(newMonths: List<MonthItem>, totalMonths: List<MonthItem>) {
        months = newMonths
        this.totalMonths = totalMonths
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val monthViewHolder = holder as MonthViewHolder
        monthViewHolder.bind(months[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_row_month, parent, false)
        return MonthViewHolder(this, view)
    }

    class MonthViewHolder(private val adapter: MonthAdapter, view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * A row's look depends on shared adapter state, not only on its item, so every selection
         * change must be followed by a rebind of all rows.
         */
        fun bind(monthItem: MonthItem, position: Int) {

            // In range mode, each bound row re-applies the button state: disabled below three
            // entries, enabled otherwise.
            if (adapter.threeMonths && !adapter.years) {
                if (adapter.selectedMonths.size < 3) {
                    AppUtils.disableView(adapter.button)
                } else {
                    AppUtils.enableView(adapter.button)
                }
            }

            if (!adapter.years) {
                if (adapter.currentYear == monthItem.year) {
                    // Calendar.MONTH counts from 0, so in June (5), rows of the current year whose
                    // id is 6 or more are disabled. Rows of other years stay enabled.
                    if (adapter.months[adapterPosition].id > adapter.calendar.get(Calendar.MONTH)) {
                        AppUtils.disableView(itemView)
                    } else {
                        AppUtils.enableView(itemView)
                    }
                } else {
                    AppUtils.enableView(itemView)
                }
            }

            // The side strips are cleared first because recycled views may still carry them from
            // another row.
            itemView.findViewById<ConstraintLayout>(R.id.right).background = null
            itemView.findViewById<ConstraintLayout>(R.id.left).background = null
            if (adapter.months[adapterPosition].isSelected) {
                itemView.findViewById<ConstraintLayout>(R.id.l).background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_button_round_5)
                itemView.findViewById<AppCompatTextView>(R.id.monthName)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.PolaroidWhite))

                if (adapter.threeMonths) {
                    // bind sorts the shared list in place, so indexes 0, 1 and 2 are the earliest,
                    // middle and latest months. The middle gets a full Dirt fill, the earliest
                    // gets R.id.right and the latest gets R.id.left. Any other flagged row is
                    // drawn plain.
                    if (adapter.selectedMonths.size == 3) {
                        adapter.selectedMonths.sort()
                        if (monthItem.date == adapter.selectedMonths[1]) {
                            itemView.findViewById<ConstraintLayout>(R.id.l).background =
                                ContextCompat.getDrawable(itemView.context, R.color.Dirt)
                        } else if (monthItem.date == adapter.selectedMonths[0]) {
                            itemView.findViewById<ConstraintLayout>(R.id.right).background =
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.color.Dirt
                                )
                        } else if (monthItem.date == adapter.selectedMonths[2]) {
                            itemView.findViewById<ConstraintLayout>(R.id.left).background =
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.color.Dirt
                                )
                        } else {
                            itemView.findViewById<ConstraintLayout>(R.id.l).background =
                                ContextCompat.getDrawable(itemView.context, R.color.PolaroidWhite)
                            itemView.findViewById<AppCompatTextView>(R.id.monthName)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.Beluga
                                    )
                                )
                        }
                    } else if (adapter.selectedMonths.size == 1) {
                        // With only a start picked, a row still flagged from an earlier span is
                        // drawn plain unless it is that start.
                        if (adapter.months[position].date != adapter.selectedMonths[0]) {
                            itemView.findViewById<ConstraintLayout>(R.id.l).background =
                                ContextCompat.getDrawable(itemView.context, R.color.PolaroidWhite)
                            itemView.findViewById<AppCompatTextView>(R.id.monthName)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.Beluga
                                    )
                                )
                        }
                    } else {
                        // With 0 or 2 entries, no span is complete, so flagged rows are drawn
                        // plain.
                        itemView.findViewById<ConstraintLayout>(R.id.l).background =
                            ContextCompat.getDrawable(itemView.context, R.color.PolaroidWhite)
                        itemView.findViewById<AppCompatTextView>(R.id.monthName).setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.Beluga
                            )
                        )
                    }
                }

            } else {
                itemView.findViewById<ConstraintLayout>(R.id.l).background =
                    ContextCompat.getDrawable(itemView.context, R.color.PolaroidWhite)
                itemView.findViewById<AppCompatTextView>(R.id.monthName)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.Beluga))
            }
            itemView.findViewById<AppCompatTextView>(R.id.monthName).text = adapter.months[adapterPosition].monthName
            // A new ClickDispatcher is set on every bind, so a click carries the item currently
            // bound to this recycled view.
            itemView.setOnClickListener(ClickDispatcher(adapter, monthItem, this))
        }

        companion object {
            fun handleClick(
                adapter: MonthAdapter,
                monthItem: MonthItem,
                holder: MonthViewHolder,
                view: View
            ) {
                // monthItem.id is used as an index into months here. The tapped row is flagged
                // only if its month is still in selectedMonths after toggleMonth.
                if (adapter.threeMonths && !adapter.years) {
                    adapter.toggleMonth(monthItem.date)

                    adapter.selectedMonths.forEach {
                        if (it == monthItem.date) {
                            adapter.months[monthItem.id].isSelected = true
                        }
                    }
                    // The listener hears only about spans with three entries, never about partial
                    // or cleared selections.
                    if (adapter.selectedMonths.size == 3) {
                        adapter.onSelectionChanged?.invoke(adapter.selectedMonths)
                    }

                } else {
                    // The tapped row is reset to the plain look at once. The rebind at the end
                    // redraws it from isSelected.
                    holder.itemView.findViewById<ConstraintLayout>(R.id.l).background =
                        ContextCompat.getDrawable(holder.itemView.context, R.color.PolaroidWhite)
                    holder.itemView.findViewById<AppCompatTextView>(R.id.monthName)
                        .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.Beluga))

                    if (!adapter.years) {
                        // onItemClick runs before any flag changes. Then every item in totalMonths
                        // is unflagged and only the tapped position is flagged, which gives single
                        // selection.
                        adapter.onItemClick?.invoke(monthItem, holder.adapterPosition)
                        adapter.totalMonths.forEach {
                            it.isSelected = false
                        }

                        adapter.months[holder.adapterPosition].isSelected = true
                    } else {
                        // Year mode only reports the tap and leaves every isSelected flag as it
                        // is.
                        adapter.onItemClick?.invoke(monthItem, holder.adapterPosition)
                    }
                }
                // Runs in every mode, so bind recomputes highlights and the button state for all
                // rows.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
