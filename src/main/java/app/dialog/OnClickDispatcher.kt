/*
 * Serves several buttons of a PhotoOptionsSheet with one listener, choosing the work by the action
 * code: 0 picks an image, 1 requests the camera permission, anything else removes.
 */
package app.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util2.Utils

class OnClickDispatcher(val owner: PhotoOptionsSheet, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> PhotoOptionsSheet.onPickImageClick(owner, v)
            1 -> {
                // Throws if the sheet's activity is not an AppCompatActivity.
                val supportFragmentManager = (owner.activity as AppCompatActivity).supportFragmentManager
                Utils.requestPermissions(
                    supportFragmentManager,
                    arrayOf("android.permission.CAMERA"),
                    CameraPermissionCallback(owner)
                )
            }
            else -> PhotoOptionsSheet.onRemoveClick(owner, v)
        }
    }
}
