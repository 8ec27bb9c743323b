/*
 * Shows a full-screen dialog for choosing between deleting only one reminder and deleting all
 * events. onActivityCreated wires up the inflated view. It hides the delete-all option unless the
 * companion flag is set, fills in the title, and shares one BooleanRef between the radio listener,
 * which writes it, and the confirm dispatcher. The confirm and cancel listeners and the flag live
 * in the companion, so they must be set before the dialog is shown, and they apply to every
 * instance.
 */
package app.dialog

import com.zaldetec.babyapp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.callback.ViewClickListener
import app.gallery.ClickDispatcher
import app.util.AppUtils
import app.util.debug
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Ref

class DeleteAllRemindersDialog : FullScreenDialogFragment() {

    private val viewCache7 = mutableMapOf<Int, View>()

    fun findViewCached(id: Int): View? {
        // The non-local return yields null without caching anything when there is no view yet or
        // the id is not found.
        return viewCache7.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        var view = inflater.inflate(R.layout.fragment_dialog_deleteall_reminder, container, false)

        setStyle(STYLE_NO_INPUT, R.style.DialogTheme)

        return view
    }

    /**
     * The shared ref starts false, so confirming without touching the radio group reports false.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        debug("DATA", "On Activity" + dialog)

        if (!deleteAllEnabled) {
            var showHideButton = findViewCached(R.id.rbDeleteAllEvents) as? RadioButton
            AppUtils.hideView(showHideButton!!)
        }

        // set title
        var argument = arguments
        argument?.apply {
            this.getString("title")?.let {
                (findViewCached(R.id.titleTextView) as TextView).setText(
                    it
                )
            }
        }


        // get delete all reminders status
        val deleteAllReminderRef = Ref.BooleanRef()

        (findViewCached(R.id.dialogConfirButton) as? MaterialButton)?.setOnClickListener(
            ClickDispatcher(
                deleteAllReminderRef,
                this
            )
        )
        (findViewCached(R.id.dialogCancelButton) as? MaterialButton)?.setOnClickListener(
            ViewClickListener(this)
        )

        (findViewCached(R.id.deleteItemRadioGroup) as RadioGroup).setOnCheckedChangeListener(DeleteAllRadioListener(this, deleteAllReminderRef))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not be returned after the view
        // is recreated.
        viewCache7.clear()
    }

    companion object {

        /**
         * Stays at the last value set, across instances, until it is set again.
         */
        private var deleteAllEnabled = false

        const val initialValue = 0

        private var positiveListener : DeleteConfirmListener? = null
        private var negativeListener : DeleteCancelListener? = null

        fun setPositiveListener(c : DeleteConfirmListener) {
            positiveListener = c
        }

        fun setNegativeListener(c: DeleteCancelListener) {
            negativeListener = c
        }

        fun setDeleteAllEnabled(e: Boolean) {
            deleteAllEnabled = e
        }

        /**
         * Passes the ref's current value to the registered confirm listener, if any, and dismisses
         * even when none is set.
         */
        fun onPositiveClick(deleteAllReminder: Ref.BooleanRef, scope: DeleteAllRemindersDialog, v: View) {
            positiveListener?.onPositive(deleteAllReminder.element)
            scope.dismiss()
        }

        fun onNegativeClick(scope: DeleteAllRemindersDialog, v: View) {
            negativeListener?.onNegative()
            scope.dismiss()
        }
    }

    fun interface DeleteConfirmListener {
        fun onPositive(ref : Boolean)
    }

    fun interface DeleteCancelListener {
        fun onNegative()
    }

}
