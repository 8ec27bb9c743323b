/*
 * Colors one password rule's label from a color resource and returns that rule's icon, looked up
 * by id in the activity's current layout, so the caller can set it in the same step.
 */
package helpers

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Tints a password rule's label and returns the rule's icon view for the caller to set.
 */
object PasswordRequirementHelper {
    fun getIcon(activity: Activity, colorRes: Int, label: TextView, iconId: Int): View {
        label.setTextColor(ContextCompat.getColor(activity, colorRes))
        return activity.findViewById(iconId)
    }
}
