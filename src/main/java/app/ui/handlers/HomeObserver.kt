package app.ui.handlers

import androidx.lifecycle.Observer
import app.data.AppSyncResult
import com.zaldetec.babyapp.ui.activites.HomeActivity

/** kind 0: the user profile (GetUserProfileQuery); 1: the app configuration. */
class HomeObserver(private val activity: HomeActivity, private val kind: Int) : Observer<AppSyncResult?> {
    override fun onChanged(result: AppSyncResult?) {
        if (result == null) return
        if (kind == 0) HomeActivity.handleUserProfile(activity, result) else HomeActivity.handleAppConfig(activity, result)
    }
}
