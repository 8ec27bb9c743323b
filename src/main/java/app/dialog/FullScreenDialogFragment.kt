/*
 * Open dialog fragment whose dialog is a ContentDialog in mode 0: a full-screen window with
 * wrapped, centered content.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment

open class FullScreenDialogFragment : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ContentDialog(context, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
