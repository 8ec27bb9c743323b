/*
 * A two-button alert whose texts come from its arguments. The positive button calls
 * primaryListener and the negative button calls secondaryListener, and either button closes the
 * dialog even when its listener is null.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A yes/no question ("title", "message", "primary", "secondary" arguments); each button calls its listener. */
class ConfirmDialog : DialogFragment() {
    interface PrimaryListener { fun onPrimary() }
    interface SecondaryListener { fun onSecondary() }

    /**
     * Set these on the instance before showing; as plain fields they are not kept when the
     * fragment is recreated.
     */
    var primaryListener: PrimaryListener? = null
    var secondaryListener: SecondaryListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        return AlertDialog.Builder(requireContext()).setTitle(args.getString("title")).setMessage(args.getString("message"))
            .setPositiveButton(args.getString("primary")) { _, _ -> primaryListener?.onPrimary() }
            .setNegativeButton(args.getString("secondary")) { _, _ -> secondaryListener?.onSecondary() }
            .create()
    }
}
