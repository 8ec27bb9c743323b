/*
 * Routes MonthPickerDialog clicks by a fixed kind: 0 goes to the previous year, 2 to the next
 * year, and 3 dismisses the dialog. Kind 1 and any other value confirm.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

class DialogClickListener(
    val owner: MonthPickerDialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.onPrevYearClick(owner, view)
            1 -> owner.onConfirmClick(owner, view)
            2 -> owner.onNextYearClick(owner, view)
            3 -> {
                val dialog: DialogFragment = owner
                dialog.dismiss()
            }

            else -> owner.onConfirmClick(owner, view)
        }
    }
}
