/*
 * Builds a SharedPreferences edit that records the WeChat session ids, access token and nickname.
 */
package app.callback

import android.content.SharedPreferences
import cn.zaldetec.babyapp.wxapi.WXEntryActivity
import com.zaldetec.babyapp.data.wechat.WeChatUserDetailsResponse

/**
 * Editor action that stores the WeChat session of [WXEntryActivity] and the user's nickname.
 */
internal class WeChatSessionSaver(
        private val activity: WXEntryActivity, private val userInfo: WeChatUserDetailsResponse?
) : (SharedPreferences.Editor) -> SharedPreferences.Editor {

    /**
     * authResponse is read when the edit runs, not at construction; a missing response or field,
     * or a null userInfo, writes an empty string rather than skipping the key.
     */
    override fun invoke(save: SharedPreferences.Editor): SharedPreferences.Editor =
            save.putString("open_id", activity.authResponse?.openid ?: "").putString(
                    "access_token", activity.authResponse?.access_token ?: ""
            ).putString(
                    "union_id", activity.authResponse?.unionid ?: ""
            ).putString("user_nick_name", userInfo?.nickname ?: "")
}
