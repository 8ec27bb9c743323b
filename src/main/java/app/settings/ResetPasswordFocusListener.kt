/*
 * Focus listener for the reset-password screen, with its behaviour fixed by the action code given
 * at construction. With code 0, gaining focus paints all five requirement rows (length, lowercase,
 * uppercase, digit, symbol) with the auth_background colour and the ic_check icon; losing focus
 * changes nothing here. Any other code passes both the view and the focus flag to the activity's
 * onNewPasswordFocusChanged.
 */
package app.settings

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.settings.ResetPasswordActivity

/**
 * Each field gets its own instance, and actionCode alone picks the branch: 0 sets the fixed
 * check-mark display and every other value delegates.
 */
class ResetPasswordFocusListener(private val activity: ResetPasswordActivity, private val actionCode: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (actionCode) {
            0 -> {
                if (hasFocus) {
                    // Rows are looked up by id on each focus gain, so the activity's layout must
                    // hold all ten views or these calls fail at runtime.
                    activity.findViewById<TextView>(R.id.length_title).setTextColor(
                        activity.getColor(R.color.auth_background)
                    )
                    activity.findViewById<AppCompatImageView>(R.id.length_image)
                        .setImageResource(R.drawable.ic_check)
                    activity.findViewById<TextView>(R.id.lowercase_title).setTextColor(
                        activity.getColor(R.color.auth_background)
                    )
                    activity.findViewById<AppCompatImageView>(R.id.lowercase_image)
                        .setImageResource(R.drawable.ic_check)
                    activity.findViewById<TextView>(R.id.uppercase_title).setTextColor(
                        activity.getColor(R.color.auth_background)
                    )
                    activity.findViewById<AppCompatImageView>(R.id.uppercase_image)
                        .setImageResource(R.drawable.ic_check)
                    activity.findViewById<TextView>(R.id.digit_title).setTextColor(
                        activity.getColor(R.color.auth_background)
                    )
                    activity.findViewById<AppCompatImageView>(R.id.digit_image)
                        .setImageResource(R.drawable.ic_check)
                    activity.findViewById<TextView>(R.id.symbol_title).setTextColor(
                        activity.getColor(R.color.auth_background)
                    )
                    activity.findViewById<AppCompatImageView>(R.id.symbol_image)
                        .setImageResource(R.drawable.ic_check)
                }
            }
            else -> {
                // The focus flag passes through unchanged, so the activity sees both gains and
                // losses.
                activity.onNewPasswordFocusChanged(view, hasFocus)
            }
        }
    }
}
