package app.util

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.zaldetec.babyapp.ui.activites.BaseActivity

/**
 * A failed location settings check: where the user can turn location on, the system prompt is
 * shown (its answer comes back to the activity's onActivityResult); otherwise GPS is reported off.
 */
class GpsFailureListener(private val gpsListener: GpsChecker.GpsListener, private val activity: BaseActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) e.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
        else gpsListener.onGpsStatusChanged(false)
    }

    companion object {
        const val REQUEST_CHECK_SETTINGS = 1001
    }
}
