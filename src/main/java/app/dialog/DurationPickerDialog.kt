/*
 * Shows a two-picker dialog whose arguments choose one of two modes. With "duration" false, only
 * the first picker is shown; it lists the current measurement's volume labels and is preselected
 * by using "default_value" as an index. Otherwise the first picker lists labels with the "m"
 * suffix up to a limit and the second lists 0 to 59 with the "s" suffix. Both are preset by
 * parsing formatDuration's text for "default_value", and PickerScrollListener hides the second
 * picker whenever the first sits on its last entry. Confirm passes both indices to the companion
 * listener that newInstance registered, sending 0 for a hidden second picker.
 */
package app.dialog

import com.zaldetec.babyapp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import app.analytics.MeasurementHolder
import app.model.Region
import app.util.AppUtils
import app.util.formatDuration
import app.util.getAppLanguage
import com.google.android.material.button.MaterialButton

class DurationPickerDialog : FullScreenDialogFragment() {

    private val viewCache6 = mutableMapOf<Int, View>()

    fun findViewCached(id: Int): View? {
        // Returns null without caching when the view is not yet created or lacks the id.
        return viewCache6.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container: ViewGroup?,
        savedInstanceState : Bundle?): View? {

        var view = inflater.inflate(R.layout.fragment_duration_dialog, container, false)

        setStyle(STYLE_NO_INPUT, R.style.DialogTheme)

        return view
    }

    override fun onActivityCreated(savedInstanceState : Bundle?) {

        super.onActivityCreated(savedInstanceState)

        val argument = arguments

        argument?.apply {

            // set title
            this.getString("title")?.let {
                var titleView = findViewCached(R.id.tvTitle) as? TextView
                titleView!!.visibility = View.VISIBLE
                titleView.setText(
                    it
                )
            }
        }

        // Null arguments fall through to the else branch, where the !! on the parsed default
        // throws, so the dialog needs arguments such as the ones newInstance supplies.
        if (argument?.getBoolean("duration") == false) {
            var minutePicker = findViewCached(R.id.numberPicker2) as? NumberPicker
            AppUtils.hideView(minutePicker!!)

            var measurement= MeasurementHolder.measurement

            // The confirm listener receives an index into this label array, not the label itself.
            var mUnit = measurement.getVolumeLabelArray(requireContext())

            (findViewCached(R.id.hourPicker) as? NumberPicker)!!.setDisplayedValues(mUnit)
            (findViewCached(R.id.hourPicker) as?NumberPicker)!!.setMaxValue(mUnit.size - 1)

            (findViewCached(R.id.fragmentDescriptionTextVIew) as TextView).setText(getString(R.string.duration_picker_unit_description, mUnit[0].split(" ")[0], mUnit[mUnit.size - 1] + " "))


            (findViewCached(R.id.hourPicker) as NumberPicker).setValue(argument!!.getInt("default_value"))
            (findViewCached(R.id.hourPicker) as NumberPicker).setWrapSelectorWheel(true)

        } else {
            var limit : Int
            if (argument?.getBoolean("total_edit") == true) {
                // Entries run from 0 to limit-1: 121 labels (0 to 120) for a total edit, otherwise
                // 61 (0 to 60).
                limit = 6 * 20 + 1
            } else {
                limit = 6 * 10 + 1
            }

            var mUnit_h : String
            // Turkish uses the "dk" and "sn" suffixes. The parse below maps those back to "m" and
            // "s" in the formatted default, so it splits the same way in every language.
            when (getAppLanguage(requireContext())) { // check currently used language, set specific unit to show
                Region.TURKEY -> mUnit_h = "dk"
                else -> mUnit_h = "m"
            }

            var mUnit_m : String
            when (getAppLanguage(requireContext())) { // check currently used language, set specific unit to show
                Region.TURKEY -> mUnit_m = "sn"
                else -> mUnit_m = "s"
            }

            var minutePicker = findViewCached(R.id.numberPicker2) as? NumberPicker
            AppUtils.showView(minutePicker!!)

            (findViewCached(R.id.hourPicker) as? NumberPicker)!!.setDisplayedValues(Array(limit, fun(index) = "${index} ${mUnit_h}"))
            (findViewCached(R.id.hourPicker) as? NumberPicker)!!.setMaxValue(limit - 1)
            (findViewCached(R.id.numberPicker2) as? NumberPicker)!!.setDisplayedValues(Array(60, fun(index) = "${index} ${mUnit_m}"))
            (findViewCached(R.id.numberPicker2) as? NumberPicker)!!.setMaxValue(60 - 1)

            (findViewCached(R.id.fragmentDescriptionTextVIew) as TextView).setText(getString(R.string.duration_picker_description))

            // the formatted duration is split into its first and second part
            var h = argument?.getInt("default_value")?.let { formatDuration(it)?.replace("dk", "m")?.replace("sn", "s") }?.split("m")!!

            // For formatted text shaped like "5 dk 30 sn", the rewrite gives "5 m 30 s" and the
            // split on "m" gives "5 " and " 30 s". The first picker gets 5, and after dropping the
            // last character and trimming, the second picker gets 30.
            val firstValue = h[0].trim().toInt()
            (findViewCached(R.id.hourPicker) as NumberPicker).setValue(firstValue)
            (findViewCached(R.id.hourPicker) as NumberPicker).setWrapSelectorWheel(true)

            (findViewCached(R.id.numberPicker2) as NumberPicker).setValue(h[1].substring(0, h[1].length - 1).trim().toInt())
            (findViewCached(R.id.numberPicker2) as NumberPicker).setWrapSelectorWheel(true)

            // Keeps the initial state consistent with PickerScrollListener: at the top entry, 60
            // or 120, the second picker is hidden, and confirm then reports 0 for it.
            if (firstValue == limit - 1) {
                var minutePicker = findViewCached(R.id.numberPicker2) as? NumberPicker
                AppUtils.hideView(minutePicker!!)
            }
        }
        (findViewCached(R.id.hourPicker) as NumberPicker).setOnScrollListener(PickerScrollListener(arguments, this))


        (findViewCached(R.id.dialogCancelButton) as? MaterialButton)?.setOnClickListener {
            onCancelClick(this, it)
        }
        (findViewCached(R.id.dialogConfirButton) as? MaterialButton)?.setOnClickListener {
            onConfirmClick(this, it)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that no view from the destroyed hierarchy is returned later.
        viewCache6.clear()
    }

    companion object {

        const val initialValue = 0

        private var positiveListener : TimeConfirmListener? = null
        private var negativeListener : TimeCancelListener? = null

        fun setPositiveListener(c : TimeConfirmListener) {
            positiveListener = c
        }

        fun setNegativeListener(c: TimeCancelListener) {
            negativeListener = c
        }

        /**
         * Listeners are stored in the companion at creation, so the most recently created dialog's
         * listeners receive every later click.
         */
        fun newInstance(
            title: String?,
            unit_ml: Boolean,
            default: Int,
            duration: Boolean,
            total_edit: Boolean,
            positiveAlert : TimeConfirmListener,
            negativeClick: TimeCancelListener
        ): DurationPickerDialog {
            val fragment = DurationPickerDialog()
            val args = Bundle().apply {
                putString("title", title)
                putBoolean("unit_ml", unit_ml)
                putInt("default_value", default)
                putInt("default_value_sec", default)
                putBoolean("duration", duration)
                putBoolean("total_edit", total_edit)
            }
            fragment.arguments = args

            setPositiveListener(positiveAlert)
            setNegativeListener(negativeClick)
            return fragment
        }

        fun onCancelClick(scope: DurationPickerDialog, v: View) {
            negativeListener?.onNegative()
            scope.dismiss()
        }

        fun onConfirmClick(scope: DurationPickerDialog, v: View) {
            // Example: with the first picker on 60 and the second picker GONE, confirm reports
            // (60, 0); otherwise the second picker's own index is sent.
            positiveListener?.onPositive((scope.findViewCached(R.id.hourPicker) as NumberPicker).value,
                if ((scope.findViewCached(R.id.numberPicker2) as NumberPicker).visibility == View.GONE) 0 else (scope.findViewCached(R.id.numberPicker2) as NumberPicker).value
            )
            scope.dismiss()
        }
    }

    interface TimeConfirmListener {
        fun onPositive(hour : Int, minute : Int)
    }

    interface TimeCancelListener {
        fun onNegative()
    }

}
