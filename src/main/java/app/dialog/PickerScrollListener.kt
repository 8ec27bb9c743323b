/*
 * Reacts to scroll-state changes of DurationPickerDialog's first picker. In duration mode it
 * recomputes the entry limit from "total_edit". It hides the second picker while the first sits on
 * its top entry (60 of 61, or 120 of 121) and shows it again when the first moves off. In every
 * mode it then passes the current value to infoFragment.
 */
package app.dialog

import com.zaldetec.babyapp.R
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import app.util.AppUtils
import app.util.infoFragment

public class PickerScrollListener(val argument : Bundle?, val mainThis: DurationPickerDialog) : NumberPicker.OnScrollListener {
    override fun onScrollStateChange(numberPicker: NumberPicker?, scrollState: Int) {
        // Requires arguments: the !! throws on a null bundle.
        argument!!.apply {
            val scope = mainThis
            scope.run{
                var limit = 0

                if (argument!!.getBoolean("duration")) {
                    if (argument!!.getBoolean("total_edit")) {
                        limit = 6 * 20 + 1
                    } else {
                        limit = 6 * 10 + 1
                    }

                    // the minute picker is hidden while the last value is selected
                    if (numberPicker!!.value == 60 && limit == 61) {
                        var minutePicker = mainThis.findViewCached(R.id.numberPicker2) as? NumberPicker
                        AppUtils.hideView(minutePicker!!)
                    } else if (numberPicker!!.value == 120 && limit == 121) {
                        var minutePicker = mainThis.findViewCached(R.id.numberPicker2) as? NumberPicker
                        AppUtils.hideView(minutePicker!!)
                    } else {
                        var minutePicker = mainThis.findViewCached(R.id.numberPicker2) as? NumberPicker

                        if (minutePicker!!.visibility == View.GONE) {
                            var minutePicker = mainThis.findViewCached(R.id.numberPicker2) as? NumberPicker
                            AppUtils.showView(minutePicker!!)
                        }
                    }
                }
                infoFragment(numberPicker!!.value.toString())
            }
        }
    }
}
