/*
 * Alert dialogs that take their texts from the fragment arguments and their button actions from a
 * Listeners holder. Each subclass owns one static holder, so its setters set the actions for every
 * instance of that subclass. A button reads its action only when clicked, so a dialog already on
 * screen also runs the newest listener.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * An alert built from its arguments ("title", "message", "positive_button", "negative_button");
 * each button runs the listener of [listeners] and closes the dialog.
 */
open class AlertDialogFragment(private val listeners: Listeners) : DialogFragment() {
    /**
     * Both actions default to doing nothing, so a button without a listener just closes the
     * dialog.
     */
    class Listeners {
        var positive: () -> Unit = {}
        var negative: () -> Unit = {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments an empty Bundle is read, so every key yields null text. The negative
        // button is added only when negative_button is present.
        val args = arguments ?: Bundle()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setPositiveButton(args.getString("positive_button")) { _, _ -> listeners.positive() }
            .apply { args.getString("negative_button")?.let { setNegativeButton(it) { _, _ -> listeners.negative() } } }
            .create()
    }
}

/** An alert for BaseActivity.showDismissableAlert. */
class DismissableAlertDialog : AlertDialogFragment(listeners) {
    companion object {
        /**
         * One holder per subclass, shared by all its instances for the life of the process. A
         * listener set for one alert stays in place for the next until it is replaced.
         */
        private val listeners = Listeners()
        fun setPositiveListener(listener: () -> Unit) { listeners.positive = listener }
        fun setNegativeListener(listener: () -> Unit) { listeners.negative = listener }
    }
}

/** An alert for BaseActivity.showNonDismissableAlert. */
class NonDismissableAlertDialog : AlertDialogFragment(listeners) {
    companion object {
        /**
         * Separate from DismissableAlertDialog's holder, so setting one kind never changes the
         * other's actions.
         */
        private val listeners = Listeners()
        fun setPositiveListener(listener: () -> Unit) { listeners.positive = listener }
        fun setNegativeListener(listener: () -> Unit) { listeners.negative = listener }
    }
}
