/*
 * Receives observed values as an androidx.lifecycle.Observer for WXEntryActivity during WeChat
 * sign-in. kind is fixed at construction and chooses how the untyped value is cast and handled.
 * Code 0 passes the auth response on. Code 1 reacts to tokens by asking the view model to verify
 * the login. Code 2 stores the session and asks for the user status. Any other code treats the
 * value as that status and leaves the screen.
 */
package app.callback

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.util.SharedPrefs
import app.util.WeChatPrefs
import cn.zaldetec.babyapp.wxapi.WXEntryActivity
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.wechat.AuthResponse
import com.zaldetec.babyapp.data.wechat.WeChatUserDetailsResponse
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import java.util.Objects
import wechat.auth.WechatCognitoTokens

class WeChatObserver : Observer<Any?> {

    val kind: Int
    val activity: WXEntryActivity

    constructor(a: WXEntryActivity, kind: Int) {
        this.kind = kind
        activity = a
    }

    override fun onChanged(r: Any?) {
        when (kind) {
            0 -> WXEntryActivity.onAuthResponse(activity, r as AuthResponse?)
            1 -> with(activity) {
                findViewById<AppCompatTextView>(R.id.btnVerifyAuth).text = getString(R.string.wechat_verify_login)
                // Throws NullPointerException when no tokens arrive, so verifyLogin is reached
                // only with a non-null value; the tokens themselves are not passed on.
                Objects.requireNonNull(r as WechatCognitoTokens?)
                weChatViewModel.verifyLogin(null, null)
            }
            2 -> with(activity) {
                findViewById<AppCompatTextView>(R.id.btnVerifyAuth).text = getString(R.string.wechat_verify_get_user)
                WeChatPrefs.save(WeChatSessionSaver(this, r as WeChatUserDetailsResponse?))
                weChatViewModel.fetchUserStatus()
            }
            else -> with(activity) {
                // Matching ignores case, so new or New also counts; a null status does not match
                // and takes the home path.
                val isSignUp = (r as String?).equals("NEW", true)
                when {
                    isSignUp -> {
                        val bundle = Bundle().apply {
                            putBoolean("is_sign_up", isSignUp)
                        }
                        launchActivityAndFinish(MideNixActivity::class.java, bundle)
                    }
                    else -> {
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.run {
                            // Clearing the task makes HomeActivity the only activity left, so back
                            // does not return to this activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }

                        SharedPrefs.save(SavePrivacyPolicy)

                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                        finish()
                    }
                }
            }
        }
    }
}
