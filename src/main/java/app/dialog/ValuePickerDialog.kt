/*
 * Shows a number-picker dialog built by newInstance from a title, a list of labels and starting
 * positions; onActivityCreated loads these from the arguments bundle into a main wheel and, when
 * the first label contains the current weight unit, into a second wheel of sub-unit labels from
 * MeasurementHolder. Unlike OzPickerDialog, the second wheel's labels never change with the main
 * selection. Confirm and cancel go to listeners held in the companion, which newInstance registers
 * and any later call replaces.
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

class ValuePickerDialog : FullScreenDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewGet = inflater.inflate(R.layout.value_picker, container, false)
        setStyle(DialogFragment.STYLE_NO_INPUT, R.style.TransparentDialog)

        return viewGet
    }

    /**
     * Runs once the view exists; with no values array only the title is applied and neither button
     * gets a listener.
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
                // The main wheel covers indices 0 to size-1 of values, shown as the values
                // themselves and wrapping at both ends.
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
                // Picks oz when is_metric is unset or false, kg otherwise; only the first value is
                // tested, so that entry alone decides whether sub-units are offered.
                val textForAudioReport = getString(if (!Store.getBoolean("is_metric", false)) R.string.default_unit_type_oz else R.string.units_kg)
                if (stringArray[0].contains(
                        textForAudioReport
                    )
                ) {
                    // Range is set, then labels, then the saved sub-position; selectedOzPosition
                    // reads as 0 when absent.
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2)
                        .showView()
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2)
                        .setMinValue(0)
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2)
                        .setMaxValue(
                            MeasurementHolder.getMeasurement().getMediumLabels(requireContext())
                                .size - 1
                        )
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2)
                        .setDisplayedValues(
                            MeasurementHolder.getMeasurement()
                                .getMediumLabels(requireContext()).toTypedArray()
                        )
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2)
                        .setWrapSelectorWheel(true)
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2)
                        .setValue(arguments.getInt("selectedOzPosition"))
                }

               // Applied after the range and labels are in place, so the index is taken against
               // 0..size-1 of values.
               requireView().findViewById<NumberPicker>(R.id.number_picker_milk_ml).value  =  arguments.getInt("selectedPosition")


                // A button missing from the layout is left unwired through the nullable lookup.
                requireView().findViewById<MaterialButton?>(R.id.confirmButton)
                    ?.apply {setOnClickListener(ClickDispatcher(arguments, this@ValuePickerDialog))}
                requireView().findViewById<MaterialButton?>(R.id.cancelButton)
                    ?.apply {setOnClickListener(ViewClickListener(this@ValuePickerDialog))}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun interface OnConfirmListener {
        fun onConfirm(value: String)
    }

    fun interface OnCancelListener {
        fun onCancel()
    }

    /**
     * Static to the class: every ValuePickerDialog reports to the listeners from the most recent
     * newInstance or setter call, and they stay set after dismissal.
     */
    companion object {
        private var positiveListener: OnConfirmListener? = null
        private var negativeListener: OnCancelListener? = null
        /**
         * Sends the main wheel's label plus a space and the sub-unit label at the second wheel's
         * index when that wheel is not GONE. Example: values ["1","2","3"] at index 2 with the
         * second wheel GONE sends "3". Throws if arguments lack values; otherwise dismisses after
         * reporting, or without reporting when no listener is set.
         */
        fun onConfirmClick(
            arguments: Bundle,
            fragment: ValuePickerDialog,
            view: View?
        ) {
            if (positiveListener != null) {
                val strings = arguments.getStringArray("values")
                positiveListener!!.onConfirm(
                    strings?.get(fragment.requireView().findViewById<NumberPicker>(R.id.number_picker_milk_ml).getValue())!! +
                            if (fragment.requireView().findViewById<NumberPicker>(R.id.numberPicker2).getVisibility() ==View.GONE)  "" else " " + MeasurementHolder.getMeasurement()
                        .getMediumLabels(fragment.requireContext()).toTypedArray()[fragment.requireView().findViewById<NumberPicker>(R.id.numberPicker2).getValue()]
                )
            }
            fragment.dismiss()
        }

        /**
         * Notifies the cancel listener if set, then dismisses in either case.
         */
        fun onCancelClick(fragment: ValuePickerDialog, view: View?) {
            if (negativeListener != null) {
                negativeListener!!.onCancel()
            }
            fragment.dismiss()
        }

        fun setNegativeListener(negativeListener: OnCancelListener?) {
            Companion.negativeListener = negativeListener
        }

        fun setPositiveListener(positiveListener: OnConfirmListener?) {
            Companion.positiveListener = positiveListener
        }

        /**
         * Packs the inputs into the arguments bundle under the keys onActivityCreated reads, and
         * registers both listeners right away, before the dialog is shown; creating a second
         * dialog replaces the first one's listeners.
         */
        fun newInstance(
            title: String?,
            unitType: Boolean = false,
            values: Array<String>,
            selectedPosition: Int = 0,
            selectedOzPosition: Int = 0,
            positiveAlert: OnConfirmListener,
            negativeClick: OnCancelListener
        ): ValuePickerDialog {
            val fragment = ValuePickerDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putBoolean("unit_type", unitType)
            bundle.putStringArray("values", values)
            bundle.putInt("selectedPosition", selectedPosition)
            bundle.putInt("selectedOzPosition", selectedOzPosition)
            fragment.arguments = bundle
            setPositiveListener(positiveAlert)
            setNegativeListener(negativeClick)
            return fragment
        }
    }
}
