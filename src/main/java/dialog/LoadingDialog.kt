/*
 * A dialog fragment showing the loading layout. Back presses and outside taps cannot close it, so
 * it stays until code dismisses it.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zaldetec.babyapp.R

/** A small non-cancelable "please wait" dialog while a request runs. */
class LoadingDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set during view creation, so every show is non-cancelable without the caller doing
        // anything.
        isCancelable = false
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }

    /** Dismissing a dialog that is not showing does nothing. */
    override fun dismiss() {
        if (isAdded) super.dismiss()
    }
}
