/*
 * Inflates the account-deletion layout once and looks up its title, back button, reason field and
 * send button, so the screen uses these fields instead of repeated lookups.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zaldetec.babyapp.R

/** View binding for res/layout/delete_account.xml (the account deletion request screen). */
class DeleteAccountBinding private constructor(val root: View) {
    val titleText: TextView = root.findViewById(R.id.titleText)
    val backButton: ImageView = root.findViewById(R.id.backButton)
    val reasonInput: EditText = root.findViewById(R.id.reasonInput)
    val sendButton: Button = root.findViewById(R.id.sendButton)

    companion object {
        // The layout is inflated with no parent, so the root stays unattached until the caller
        // adds it or sets it as content.
        fun inflate(inflater: LayoutInflater) = DeleteAccountBinding(inflater.inflate(R.layout.delete_account, null, false))
    }
}
