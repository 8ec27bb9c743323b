/*
 * Shows a dialog that cannot be cancelled and lets the user pick a month, or a start and end month
 * range, among the years from 2018 to the current year. onViewCreated builds a year list, newest
 * first, and a month list in date order. setupMonthList then binds the month grid, whose adapter
 * sends taps to onMonthPicked and range changes to onRangeChanged. A shared-preferences flag read
 * under "years" switches the same RecyclerView between the year list and the month grid, and
 * picking a year clears the flag and rebuilds the grid. The selected, start and end calendars are
 * kept as dialog state and passed to the listener on OK.
 */
package app.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.customCalendar.MonthItem
import app.util.AppConstant
import app.util.SharedPrefs
import app.util.AppUtils.disableView
import app.util.AppUtils.enableView
import app.util.AppUtils.hideView
import app.util.info
import app.util.AppUtils.showView
import kotlinx.android.synthetic.main.bottom_sheet_month_picker.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthPickerDialog : CenteredDialogFragment() {

  /**
   * Range bounds filled by onRangeChanged: start at day 1 of its month, end at that month's last
   * day.
   */
  private var startCalendar = Calendar.getInstance()
  private var endCalendar = Calendar.getInstance()
  /**
   * Month currently shown in the header; the year arrows move it by one year and a month tap sets
   * its month.
   */
  private var selectedCalendar = Calendar.getInstance()
  /**
   * Scratch calendar reused to stamp each generated month item with the time of its first day.
   */
  private var currentCalendar = Calendar.getInstance()

  private val monthItems = arrayListOf<MonthItem>()
  private val yearItems = arrayListOf<MonthItem>()

  private val monthNameFormat = SimpleDateFormat("MMMM", Locale.getDefault())
  private val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
  private val shortMonthFormat = SimpleDateFormat("MMM", Locale.getDefault())

  /**
   * Read once when the dialog is built; when true, refreshMonths leaves the adapter's selection
   * marks alone.
   */
  private val threeMonths = SharedPrefs.getBoolean("three_months", false)

  private var dateListener: OnDateSelectedListener? = null

  /**
   * Year chosen from the year list, or NO_POSITION when none is chosen; the year arrows reset it
   * so selectedCalendar's own year is used again.
   */
  private var selectedYear: Int = NO_POSITION
  /**
   * Month index from the last tapped item's id, used to index that year's 12 items in
   * refreshMonths.
   */
  private var selectedMonthPos: Int? = null

  /**
   * Assigned in setupMonthList, which must run before refreshMonths touches it.
   */
  lateinit var monthAdapter: MonthAdapter

  interface OnDateSelectedListener {
    fun onDatesSelected(selectedCalendar: Calendar, startCalendar: Calendar, endCalendar: Calendar)
  }

  fun setOnDateSelectedListener(onDateSelected: OnDateSelectedListener) {
    this.dateListener = onDateSelected
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back press and outside taps do not close the dialog, so only Cancel and OK end it.
    isCancelable = false
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.bottom_sheet_month_picker, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // OK stays disabled until a month or year is picked in onMonthPicked.
    disableView(okBtn)

    val selectedYear = selectedCalendar.get(Calendar.YEAR)

    tv_actual_year.text = selectedYear.toString()
    tv_month.text = monthNameFormat.format(selectedCalendar.time)
    selectedYearTv.text = selectedYear.toString()

    backIv.setOnClickListener {
      onPrevYearClick(this, it)
    }

    // Switches the list to year selection mode
    selectedYearTv.setOnClickListener {
      SharedPrefs.save { putBoolean(AppConstant.MonthCalendar.YEARS, true) }
      // The list switches only if the flag reads true under "years"; the year adapter's taps also
      // go to onMonthPicked, which checks the same flag to treat pos as a year row.
      if (SharedPrefs.getBoolean("years", false)) {
        val yearAdapter = MonthAdapter(okBtn)
        yearAdapter.onItemClick = { view, pos ->
          onMonthPicked(view, pos)
        }
        yearAdapter.setItems(yearItems)
        recMonth.adapter = yearAdapter
        recMonth.layoutManager = LinearLayoutManager(requireContext())
        hideView(backIv)
        hideView(forwardIv)
        hideView(selectedYearTv)
        hideView(cancelBtn)
        hideView(okBtn)
      }
    }

    forwardIv.setOnClickListener {
      onNextYearClick(this, it)
    }

    cancelBtn.setOnClickListener {
      dismiss()
    }

    okBtn.setOnClickListener {
      onConfirmClick(this, it)
    }
    val yearsCount = Calendar.getInstance().get(Calendar.YEAR)
    // Inserting each year at index 0 gives yearItems newest first, while the months are appended
    // in date order; with a current year of 2025 this makes 8 year rows and 96 month items.
    for (year in 2018..yearsCount) {
      yearItems.add(
        0,
        MonthItem(
          year.toString(),
          year,
          year,
          Calendar.getInstance().timeInMillis
        )
      )

      for (month in 0 until 12) {
        currentCalendar.set(Calendar.MONTH, month)
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1)
        currentCalendar.set(Calendar.YEAR, year)

        val monthName = shortMonthFormat.format(currentCalendar.time)
        monthItems.add(MonthItem(monthName, month, year, currentCalendar.timeInMillis))
      }
    }

    setupMonthList()
    updateNavArrows()
    // Clears the flag so the dialog opens in month mode and month taps are not read as year taps.
    SharedPrefs.save { putBoolean(AppConstant.MonthCalendar.YEARS, false) }
  }

  private fun refreshMonths(year: Int) {
    info("selectedMonthPos", selectedMonthPos.toString())
    val sameYearMonths =
        monthItems.filter { it.year == year }
    // The adapter gets both the chosen year's 12 months and the full list.
    monthAdapter.updateMonths(sameYearMonths, monthItems)

    if (!threeMonths) {
      val allOut = monthItems.filter { it.year == year }
      if (selectedMonthPos != null) {
        // Marks the remembered month in the newly shown year, for example index 3 picks that
        // year's fourth item.
        allOut[selectedMonthPos!!].isSelected = true
      } else {
        for (items in monthItems) {
          items.isSelected = false
        }
      }
    }
  }

  private fun setupMonthList() {
    monthAdapter = MonthAdapter(okBtn)
    recMonth.layoutManager = GridLayoutManager(requireContext(), 4)

    with(recMonth) {
      monthAdapter.onItemClick = { item, pos ->
        onMonthPicked(item, pos)
      }
      monthAdapter.onSelectionChanged = { listOfPos ->
        onRangeChanged(listOfPos)
      }
      adapter = monthAdapter
    }

    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    refreshMonths(currentYear)
  }

  private fun updateNavArrows() {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, 2018)

    // The label text decides the arrows: at the current year only back shows, at 2018 only forward
    // shows, and between them both show, which keeps navigation inside the built range.
    if (selectedYearTv.text == Calendar.getInstance().get(Calendar.YEAR).toString()) {
      showView(backIv)
      hideView(forwardIv)
    } else if (selectedYearTv.text == calendar.get(Calendar.YEAR).toString()) {
      showView(forwardIv)
      hideView(backIv)
    } else {
      showView(backIv)
      showView(forwardIv)
    }
  }

  companion object {
    /**
     * Zero is never a year in the 2018-based range, so it marks that no year has been picked from
     * the list.
     */
    const val NO_POSITION = 0
  }

  override fun show(manager: FragmentManager, tag: String?) {
    try {
      // Adds the dialog to the back stack, and commits even after state is saved; an
      // IllegalStateException is logged instead of thrown.
      manager.beginTransaction().add(this, tag).addToBackStack(null).commitAllowingStateLoss()
    } catch (e: IllegalStateException) {
      Log.e("IllegalStateException", e.toString())
    }
  }

  fun onPrevYearClick(dialog: MonthPickerDialog, view: View?){
    dialog.selectedCalendar.add(Calendar.YEAR, -1)
    dialog.selectedYear = NO_POSITION
    dialog.tv_actual_year.text = dialog.selectedCalendar.get(Calendar.YEAR).toString()
    dialog.selectedYearTv.text = dialog.selectedCalendar.get(Calendar.YEAR).toString()
    dialog.updateNavArrows()
    // Re-filters the grid to the new year so the remembered month is marked there.
    dialog.refreshMonths(dialog.selectedCalendar.get(Calendar.YEAR))
  }

  fun onNextYearClick(dialog: MonthPickerDialog, view: View?){
    dialog.selectedCalendar.add(Calendar.YEAR, +1)
    dialog.selectedYear = NO_POSITION
    dialog.tv_actual_year.text = dialog.selectedCalendar.get(Calendar.YEAR).toString()
    dialog.selectedYearTv.text = dialog.selectedCalendar.get(Calendar.YEAR).toString()
    dialog.updateNavArrows()
    dialog.refreshMonths(dialog.selectedCalendar.get(Calendar.YEAR))
  }

  fun onConfirmClick(dialog: MonthPickerDialog, view: View?){
    // The dialog's own Calendar instances are passed, not copies.
    dialog.dateListener?.onDatesSelected(
      dialog.selectedCalendar,
      dialog.startCalendar,
      dialog.endCalendar
    )
    dialog.dismiss()
  }

  private fun onMonthPicked(item: MonthItem, pos: Int) {
    // In year mode, pos is a row in the newest-first year list, so the year is the current year
    // minus pos; with a current year of 2025, row 2 gives 2023.
    if (SharedPrefs.getBoolean("years", false)) {
      if (selectedMonthPos != null) {
        enableView(okBtn)
      } else {
        disableView(okBtn)
      }

      val calendar = Calendar.getInstance()
      calendar.add(Calendar.YEAR, -pos)

      selectedYearTv.text = yearFormat.format(calendar.time)
      tv_actual_year.text = yearFormat.format(calendar.time)

      SharedPrefs.save { putBoolean(AppConstant.MonthCalendar.YEARS, false) }
      updateNavArrows()
      // Rebuilds the month grid and its adapter for the chosen year after the year list replaced
      // it.
      setupMonthList()
      showView(cancelBtn)
      showView(okBtn)
      showView(selectedYearTv)

      selectedYear = calendar.get(Calendar.YEAR)
      refreshMonths(selectedYear)
      // Puts the chosen year into the header calendar so later month taps keep it.
      selectedCalendar.set(Calendar.YEAR, selectedYear)

    } else {
      enableView(okBtn)
      // Setting the day to 1 before the month stops a day such as 31 from spilling into the next
      // month.
      selectedCalendar.set(Calendar.DAY_OF_MONTH, 1)
      selectedCalendar.set(Calendar.MONTH, pos)
      tv_actual_year.text =
        yearFormat.format(selectedCalendar.time)
      tv_month.text =
        monthNameFormat.format(selectedCalendar.time)
      selectedMonthPos = item.id
      // A year picked from the list wins over the year that selectedCalendar already holds.
      if (selectedYear != NO_POSITION) {
        selectedCalendar.set(
          selectedYear,
          selectedCalendar.get(Calendar.MONTH),
          1
        )
      } else {
        selectedCalendar.set(
          selectedCalendar.get(Calendar.YEAR),
          selectedCalendar.get(Calendar.MONTH),
          1
        )
      }
    }
  }

  private fun onRangeChanged(range: List<Long>) {
    // Expects at least two epoch-millisecond values, start first and end second.
    startCalendar.timeInMillis = range[0]
    endCalendar.timeInMillis = range[1]

    if (selectedYear != NO_POSITION) {
      startCalendar.set(selectedYear, startCalendar.get(Calendar.MONTH), 1)
    } else {
      startCalendar.set(
        startCalendar.get(Calendar.YEAR),
        startCalendar.get(Calendar.MONTH),
        1
      )
    }

    if (selectedYear != NO_POSITION) {
      endCalendar.set(
        selectedYear,
        endCalendar.get(Calendar.MONTH),
        endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
      )
    } else {
      endCalendar.set(
        endCalendar.get(Calendar.YEAR),
        endCalendar.get(Calendar.MONTH),
        endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
      )
    }
  }
}
