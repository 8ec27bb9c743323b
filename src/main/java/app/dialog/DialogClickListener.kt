package app.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Kinds 0 to 3 map to previous year, OK, next year and cancel. Any other value confirms.
 */
class DialogClickListener(
    val owner: MonthPickerDialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> MonthPickerDialog.onPrevYearClick(owner, view)
            1 -> MonthPickerDialog.onOkClick(owner, view)
            2 -> MonthPickerDialog.onNextYearClick(owner, view)
            3 -> {
                // Cancel only dismisses, with no callback.
                val dialog: DialogFragment = owner
                dialog.dismiss()
            }

            else -> MonthPickerDialog.onConfirmClick(owner, view)
        }
    }
}
