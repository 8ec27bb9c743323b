/*
 * Handles the three outcomes of a camera permission request raised from a PhotoOptionsSheet: one
 * starts DiaperCameraActivity, one shows a short permission toast, and one opens this app's page
 * in the system settings.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SelectionListener
import com.zaldetec.babyapp.ui.activites.diapers.DiaperCameraActivity

class CameraPermissionCallback(private val fragment: PhotoOptionsSheet) : SelectionListener {
    /**
     * Started through the host activity with request code 1, so the result is delivered to that
     * activity's onActivityResult, not to the sheet.
     */
    override fun onCancel() {
        fragment.requireActivity().startActivityForResult(
            Intent(
                fragment.requireContext(),
                DiaperCameraActivity::class.java
            ), 1
        )
    }

    override fun onSelected(deniedPermissionList: ArrayList<String>) {
        Toast.makeText(
            fragment.context,
            fragment.getString(R.string.permission_message),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onConfirm() {
        val activity = fragment.requireActivity()
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        activity.startActivity(intent)
    }
}
