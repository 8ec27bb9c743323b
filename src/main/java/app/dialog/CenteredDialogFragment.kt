/*
 * Open dialog fragment whose dialog is a ContentDialog in mode 1: a centered window that cancels
 * on outside touches.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment

open class CenteredDialogFragment : AppCompatDialogFragment() {
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ContentDialog(context, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
