/*
 * Adapts SingleChoiceDialog to lambdas: confirming maps the chosen position back to its string in
 * values, and cancelling calls onCancel.
 */
package dialogs

import app.dialog.SingleChoiceDialog

/** The single-choice wheel, reporting the chosen value rather than its position. */
object SelectionDialog {
    /**
     * values must be the array the wheel shows, because positions index into it. With values a, b,
     * c, position 1 reports b.
     */
    fun newInstance(title: String, values: Array<String>, selected: String, onSelected: (String) -> Unit, onCancel: () -> Unit) =
        SingleChoiceDialog.newInstance(title, values, selected,
            object : SingleChoiceDialog.ChoiceConfirmListener { override fun onPositive(position: Int) = onSelected(values[position]) },
            object : SingleChoiceDialog.ChoiceCancelListener { override fun onNegative() = onCancel() })
}
