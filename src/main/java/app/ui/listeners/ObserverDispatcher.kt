/*
 * Adapts one lifecycle Observer class to seven activities. Each secondary constructor tags its
 * activity with a kind from 0 to 6. onChanged switches on that kind, casts target and the incoming
 * value to the types that activity expects, and then either forwards the value to that activity's
 * handler or updates its views directly. Because the primary constructor is private, kind only
 * ever holds one of these seven values. An incoming value of the wrong type for the kind fails at
 * the cast.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.lifecycle.Observer
import app.data.AppSyncResult
import app.util.AppUtils
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ApiResult
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.LogBreastfeedActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiaperCameraActivity
import com.zaldetec.babyapp.ui.activites.help_tutorials.HelpTutorialActivity
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity
import com.zaldetec.babyapp.ui.activites.profile.ChangePasswordActivity
import com.zaldetec.babyapp.ui.activites.settings.ResetPasswordActivity
import com.zaldetec.babyapp.ui.activites.tutorial.DemoBleConnectionActivity

class ObserverDispatcher private constructor(val kind: Int, val target: Any) :
    Observer<Any> {
    /**
     * Each branch casts without checking: kind 0 expects a Long, kind 1 a Bitmap, kinds 2, 3 and 6
     * an AppSyncResult, and kinds 4 and 5 an ApiResult.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> LogBreastfeedActivity.onSessionStartChanged(target as LogBreastfeedActivity, value as Long)
            1 -> {
                val activity = target as DiaperCameraActivity
                val bitmap = value as Bitmap
                // show the captured photo and hide the live camera controls
                AppUtils.show(activity.findViewById<AppCompatImageView>(R.id.imageview))
                AppUtils.show(activity.findViewById<MaterialButton>(R.id.okBt))
                AppUtils.show(activity.findViewById<MaterialButton>(R.id.cancelBtn))
                AppUtils.hide(activity.findViewById<AppCompatImageView>(R.id.photoBt))
                AppUtils.hide(activity.findViewById<PreviewView>(R.id.cameraPreview))
                activity.findViewById<AppCompatImageView>(R.id.imageview).setImageBitmap(bitmap)
            }
            2 -> (target as HelpTutorialActivity).handleLinksResult(value as AppSyncResult)
            3 -> MigrationProgressActivity.handleProfileResponse(target as MigrationProgressActivity, value as AppSyncResult)
            4 -> ChangePasswordActivity.handleResult(target as ChangePasswordActivity, value as ApiResult<*>)
            // Kind 5 shows the done button and hides the progress bar before it looks at the
            // result, so both outcomes leave the screen idle.
            5 -> {
                val activity = target as ResetPasswordActivity
                val result = value as ApiResult<*>
                AppUtils.show(activity.findViewById<MaterialButton>(R.id.mbResetPwdDone))
                AppUtils.hide(activity.findViewById<ProgressBar>(R.id.pbWaiting))
                if (result is ErrorResult) {
                    // Each listed Cognito exception maps to its own fixed string resource. Any
                    // other failure shows the service message when the exception is an
                    // AmazonServiceException with a non-null message, and otherwise shows a
                    // generic fallback string.
                    when (result.exception) {
                        is LimitExceededException -> activity.showAlert(activity.getString(2131886845))
                        is NotAuthorizedException -> activity.showAlert(activity.getString(2131886154))
                        is InvalidPasswordException -> activity.showAlert(activity.getString(2131886472))
                        else -> {
                            val message = (result.exception as? AmazonServiceException)?.message
                            activity.showAlert(message ?: activity.getString(2131886179))
                        }
                    }
                } else {
                    // On success the user sees a confirmation toast, and the screen closes through
                    // onBackPressed.
                    val message = activity.getString(R.string.message_password_changed)
                    AppUtils.showToast(activity, message, 0, 2)
                    activity.onBackPressed()
                }
            }
            6 -> (target as DemoBleConnectionActivity).handleConnectionState(value as AppSyncResult)
        }
    }

    /**
     * Each constructor fixes the kind that matches its activity type, so callers choose the branch
     * by overload rather than by number.
     */
    constructor(activity: LogBreastfeedActivity) : this(0, activity)

    constructor(activity: DiaperCameraActivity) : this(1, activity)

    constructor(activity: HelpTutorialActivity) : this(2, activity)

    constructor(activity: MigrationProgressActivity) : this(3, activity)

    constructor(activity: ChangePasswordActivity) : this(4, activity)

    constructor(activity: ResetPasswordActivity) : this(5, activity)

    constructor(activity: DemoBleConnectionActivity) : this(6, activity)
}
