/*
 * Shows a number-picker dialog: a main wheel of labels taken from the arguments bundle and, when
 * the first label contains the current weight unit, a second wheel of sub-unit labels from
 * MeasurementHolder. onActivityCreated loads the title, values and saved positions and wires the
 * buttons; each main-wheel move calls updateUnitPicker, which in non-metric mode swaps the second
 * wheel between four oz labels and the full sub-unit list. Confirm and cancel report to listeners
 * held in the companion, shared by every instance and set either through the setters or through
 * the positiveAlert and negativeClick properties.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.analytics.MeasurementHolder
import app.callback.ViewClickListener
import app.gallery.ClickDispatcher
import app.util.SharedPrefs as Store
import app.util.hideView
import app.util.showView
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R

class OzPickerDialog : FullScreenDialogFragment() {
    /**
     * True while the second wheel shows the narrowed oz labels, so updateUnitPicker restores the
     * full list once on leaving position 35 instead of on every scroll.
     */
    private var ozMode = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.oz_picker,container,false)
        setStyle(DialogFragment.STYLE_NO_INPUT,R.style.TransparentDialog)
        return view
    }

    /**
     * unit is the main wheel's index and subUnit the sub-wheel index kept when narrowing. Example:
     * scrolling 34 to 35 narrows, 35 to 36 restores, and 36 to 37 changes nothing because ozMode
     * is already false.
     */
    private fun updateUnitPicker(unit: Int, subUnit: Int) {
        // In metric mode the second wheel keeps its initial setup.
        if (!Store.getBoolean("is_metric", false)) {
            // position 35 narrows the second picker to 0-3 oz
            if (unit == 35) {
                ozMode = true
                // The maximum drops to 3 before the four labels are set, keeping the wheel's range
                // within its label array.
                requireView().findViewById<NumberPicker>(R.id.numberPicker2).setMaxValue(3)
                requireView().findViewById<NumberPicker>(R.id.numberPicker2).setValue(subUnit)
                requireView().findViewById<NumberPicker>(R.id.numberPicker2).setDisplayedValues(Array<String>(4) {
                    "$it" + "oz"
                })
            } else if (ozMode) {
                ozMode = false
                requireView().findViewById<NumberPicker>(R.id.numberPicker2).setMinValue(0)
                // Here the labels are restored before the maximum is raised, the same rule in
                // reverse.
                requireView().findViewById<NumberPicker>(R.id.numberPicker2).setDisplayedValues(
                    MeasurementHolder.getMeasurement()
                        .getMediumLabels(requireContext()).toTypedArray()
                )
                requireView().findViewById<NumberPicker>(R.id.numberPicker2).setMaxValue(
                    MeasurementHolder.getMeasurement()
                        .getMediumLabels(requireContext()).size - 1
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * With no values array only the title is applied; pickers and buttons stay unwired.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = getArguments()
        if (arguments != null) {
            val title = arguments.getString("title")
            if (title != null) {
                requireView().findViewById<TextView>(R.id.tvTitle).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.tvTitle).text = title
                requireView().findViewById<TextView>(R.id.tvSubTitle).hideView()
            }
        }
        if (arguments != null) {
            val stringArray = arguments.getStringArray("values")
            if (stringArray != null) {
                // The main wheel spans 0 to size-1 and shows the values themselves, wrapping at
                // both ends.
                requireView().findViewById<NumberPicker>(R.id.number_picker_milk_ml)
                    .setMinValue(0)
                requireView().findViewById<NumberPicker>(R.id.number_picker_milk_ml)
                    .setMaxValue(stringArray.size - 1)
                requireView().findViewById<NumberPicker>(R.id.number_picker_milk_ml)
                    .setDisplayedValues(stringArray)
                requireView().findViewById<NumberPicker>(R.id.number_picker_milk_ml)
                    .setWrapSelectorWheel(true)
            }
        }
        if (arguments != null) {
            val stringArray = arguments.getStringArray("values")
            if (stringArray != null) {
                requireView().findViewById<NumberPicker>(R.id.number_picker_milk_ml)
                    .setValue(arguments.getInt("selectedPosition"))
                // The unit text is oz unless is_metric is set, then kg; the second wheel appears
                // only if the first value contains it.
                val textForAudioReport = getString(if (!Store.getBoolean("is_metric", false)) R.string.default_unit_type_oz else R.string.units_kg)
                if (stringArray[0].contains(
                        textForAudioReport
                    )
                ) {

                    // Order: range, then labels, then the saved sub-position, and only then
                    // updateUnitPicker, so a starting main position of 35 narrows the list while
                    // keeping selectedOzPosition.
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).showView()
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).setMinValue(0)
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).setMaxValue(MeasurementHolder.getMeasurement()
                        .getMediumLabels(requireContext()).size - 1)
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).setDisplayedValues(
                        MeasurementHolder.getMeasurement()
                            .getMediumLabels(requireContext()).toTypedArray())
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).setWrapSelectorWheel(true)
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).setValue(arguments.getInt("selectedOzPosition"))
                    updateUnitPicker(requireView().findViewById<NumberPicker>(R.id.number_picker_milk_ml).getValue(), arguments.getInt("selectedOzPosition"))

                }

                requireView().findViewById<MaterialButton?>(R.id.confirmButton)
                    ?.apply { setOnClickListener(ClickDispatcher(arguments, this@OzPickerDialog)) }
                // Each main-wheel change resets the sub-unit index to 0 through onValueChanged.
                requireView().findViewById<NumberPicker>(R.id.number_picker_milk_ml)
                    .setOnValueChangedListener(
                        NumberPicker.OnValueChangeListener { picker: NumberPicker?, oldVal: Int, newVal: Int ->
                            onValueChanged(
                                this@OzPickerDialog,
                                picker,
                                oldVal,
                                newVal
                            )
                        })

                requireView().findViewById<MaterialButton?>(R.id.cancelButton)
                    ?.apply { setOnClickListener(ViewClickListener(this@OzPickerDialog)) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the chosen main label, followed by a space and the sub-unit label when the second
     * wheel is not GONE.
     */
    fun interface OnConfirmListener {
        fun onConfirm(value: String)
    }

    fun interface OnCancelListener {
        fun onCancel()
    }

    /**
     * Both listeners stay set after the dialog is dismissed; whichever setter ran last wins.
     */
    companion object {
        private var confirmListener: OnConfirmListener? = null
        private var cancelListener: OnCancelListener? = null

        /** Receives the whole part and the sub-unit part of the confirmed value. */
        var positiveAlert: (String, String) -> Unit = { _, _ -> }
            set(value) {
                field = value
                // Also replaces confirmListener, splitting the text at its first space only: "12 A
                // B" gives ("12", "A B"), and "12" with no space gives ("12", "").
                confirmListener = OnConfirmListener { v -> v.split(" ", limit = 2).let { value(it[0], it.getOrElse(1) { "" }) } }
            }
        var negativeClick: () -> Unit = {}
            set(value) {
                field = value
                // Also replaces cancelListener, so setCancelListener and this setter overwrite
                // each other.
                cancelListener = OnCancelListener(value)
            }
        private fun onValueChanged(
            fragment: OzPickerDialog,
            picker: NumberPicker?,
            oldVal: Int,
            newVal: Int
        ) {
            fragment.updateUnitPicker(newVal, 0)
        }

        /**
         * Sends the main wheel's label plus, unless the second wheel is GONE, a space and
         * getMediumLabels at the sub-wheel's index. Example: values ["1","2","3"] at index 2 with
         * the second wheel GONE sends "3". Throws if arguments lack values; otherwise dismisses
         * after reporting, or without reporting when no listener is set.
         */
        fun onConfirmClick(
            arguments: Bundle,
            fragment: OzPickerDialog,
            view: View?
        ) {
            if (confirmListener != null) {
                val strings = arguments.getStringArray("values")
                confirmListener!!.onConfirm(
                    strings?.get(fragment.requireView().findViewById<NumberPicker>(R.id.number_picker_milk_ml).getValue())!! +
                            if (fragment.requireView().findViewById<NumberPicker>(R.id.numberPicker2).getVisibility() ==View.GONE)  "" else " " + MeasurementHolder.getMeasurement()
                        .getMediumLabels(fragment.requireContext()).toTypedArray()[fragment.requireView().findViewById<NumberPicker>(R.id.numberPicker2).getValue()]
                )
            }
            fragment.dismiss()
        }

        /**
         * Notifies the cancel listener when one is set, then dismisses whether or not it was.
         */
        fun onCancelClick(fragment: OzPickerDialog, view: View?) {
            if (cancelListener != null) {
                cancelListener!!.onCancel()
            }
            fragment.dismiss()
        }

        fun setCancelListener(cancelListener: OnCancelListener?) {
            Companion.cancelListener = cancelListener
        }

        fun setConfirmListener(confirmListener: OnConfirmListener?) {
            Companion.confirmListener = confirmListener
        }
    }
}
