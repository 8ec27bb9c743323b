package app.ui.handlers

import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.client.UserStateListener
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity

/** A user who is signed out goes back to Login. */
class UserStateHandler(private val activity: HomeActivity) : UserStateListener {
    override fun onUserStateChanged(details: UserStateDetails) {
        when (details.userState) {
            UserState.SIGNED_OUT,
            UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID,
            UserState.SIGNED_OUT_FEDERATED_TOKENS_INVALID ->
                activity.runOnUiThread { if (!activity.isFinishing) activity.launchActivityAndFinish(LoginActivity::class.java) }
            else -> Unit
        }
    }
}
