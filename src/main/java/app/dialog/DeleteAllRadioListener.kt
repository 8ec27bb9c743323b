/*
 * Records which radio button is checked into the BooleanRef that DeleteAllRemindersDialog also
 * hands to its confirm dispatcher: the delete-only button stores false, and the delete-all-events
 * button stores true.
 */
package app.dialog

import com.zaldetec.babyapp.R
import android.widget.RadioButton
import android.widget.RadioGroup
import kotlin.jvm.internal.Ref

class DeleteAllRadioListener(val mainScope: DeleteAllRemindersDialog, val deleteAllReminder: Ref.BooleanRef) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        mainScope.run {
            // The !! throws if the group is null.
            var checkedItem = group?.findViewById<RadioButton>(checkedId)!!

            if (checkedItem.id == (findViewCached(R.id.deleteOnlyRadioButton) as RadioButton).id) {
                deleteAllReminder.element = false
            } else if (checkedItem.id == (findViewCached(R.id.rbDeleteAllEvents) as RadioButton).id) {
                deleteAllReminder.element = true
            }

        }
    }
}
