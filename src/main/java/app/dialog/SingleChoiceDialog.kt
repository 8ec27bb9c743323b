/*
 * Shows a single picker listing the strings passed to newInstance and reports the chosen index.
 * newInstance stores the title, default string and array in the arguments and registers the
 * listeners in the companion. onActivityCreated fills the picker, preselects the entry equal to
 * the default and hooks up both buttons, which call the listener, if any, and always dismiss.
 */
package app.dialog

import com.zaldetec.babyapp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.button.MaterialButton

class SingleChoiceDialog : FullScreenDialogFragment() {

    private val viewCache8 = mutableMapOf<Int, View>()

    fun findViewCached(id: Int): View? {
        // Returns null without caching when there is no view yet or the id is missing.
        return viewCache8.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container: ViewGroup?,
        savedInstanceState : Bundle?): View? {

        var view = inflater.inflate(R.layout.fragment_single_choice_dialog, container, false)

        setStyle(STYLE_NO_INPUT, R.style.DialogTheme)

        return view
    }

    override fun onActivityCreated(savedInstanceState : Bundle?) {

        super.onActivityCreated(savedInstanceState)

        var argument = arguments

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

        var mUnit : Array<String>? = argument?.let{it.getStringArray("value")}

        // A missing array becomes one empty label, so the picker still has a valid range of 0 to
        // 0.
        if (mUnit == null) {
            mUnit = arrayOf("")
        }

        (findViewCached(R.id.hourPicker) as NumberPicker)!!.setDisplayedValues(mUnit)
        (findViewCached(R.id.hourPicker) as NumberPicker)!!.setMaxValue(mUnit.size - 1)


        // set default value
        val value = argument?.getString("default")?:""

        // The first matching entry wins, so with duplicates the earliest index is chosen; with no
        // match, for example an empty default, the picker keeps its current value. Example: the
        // array ["a","b","c"] with default "b" selects index 1.
        for (i in mUnit.indices) {
            val mValue = mUnit[i]

            if (mValue == value) {
                (findViewCached(R.id.hourPicker) as NumberPicker).setValue(i)
                break
            }
        }

        (findViewCached(R.id.hourPicker) as NumberPicker).setWrapSelectorWheel(false)


        (findViewCached(R.id.dialogCancelButton) as? MaterialButton)?.setOnClickListener {
            onNegativeClick(this, it)
        }
        (findViewCached(R.id.dialogConfirButton) as? MaterialButton)?.setOnClickListener {
            onPositiveClick(this, it)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Prevents returning views from a destroyed hierarchy once the view is recreated.
        viewCache8.clear()
    }

    companion object {

        private var positiveListener : ChoiceConfirmListener? = null
        private var negativeListener : ChoiceCancelListener? = null

        fun setPositiveListener(c : ChoiceConfirmListener) {
            positiveListener = c
        }

        fun setNegativeListener(c: ChoiceCancelListener) {
            negativeListener = c
        }

        /**
         * Because the listeners are companion state, the last dialog created decides who receives
         * clicks from any open instance.
         */
        fun newInstance(title : String?, array : Array<String>, defaultSelected : String, positiveAlert : ChoiceConfirmListener, negativeClick: ChoiceCancelListener) : SingleChoiceDialog {
            val fragment = SingleChoiceDialog()
            val args = Bundle().apply {
                putString("title", title)
                putString("default", defaultSelected)
                putStringArray("value", array)

            }
            fragment.arguments = args

            setPositiveListener(positiveAlert)
            setNegativeListener(negativeClick)
            return fragment
        }

        fun onPositiveClick(scope: SingleChoiceDialog, v: View) {
            // The index, not the string, is sent; the listener must map it back onto the array it
            // supplied.
            positiveListener?.onPositive((scope.findViewCached(R.id.hourPicker) as NumberPicker).value)
            scope.dismiss()
        }

        fun onNegativeClick(scope: SingleChoiceDialog, v: View) {
            negativeListener?.onNegative()
            scope.dismiss()
        }
    }

    fun interface ChoiceConfirmListener {
        fun onPositive(position: Int)
    }

    fun interface ChoiceCancelListener {
        fun onNegative()
    }

}
