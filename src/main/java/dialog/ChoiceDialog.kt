/*
 * Shows two list items built from the arguments. Tapping item 0 calls primaryListener and any
 * other item calls secondaryListener, and a null listener makes the tap only close the list.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A pick between two options ("title", "primary", "secondary" arguments); each option calls its listener. */
class ChoiceDialog : DialogFragment() {
    interface PrimaryListener { fun onPrimary() }
    interface SecondaryListener { fun onSecondary() }

    /**
     * These are plain fields rather than arguments, so they must be set before showing. They are
     * lost if the fragment is recreated.
     */
    var primaryListener: PrimaryListener? = null
    var secondaryListener: SecondaryListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val options = arrayOf(args.getString("primary"), args.getString("secondary"))
        return AlertDialog.Builder(requireContext()).setTitle(args.getString("title"))
            .setItems(options) { _, which -> if (which == 0) primaryListener?.onPrimary() else secondaryListener?.onSecondary() }
            .create()
    }
}
