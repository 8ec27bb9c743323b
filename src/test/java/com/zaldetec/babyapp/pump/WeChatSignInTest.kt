/*
 * Covers the privacy consent and WeChat sign-in route for the China login. The first test starts a
 * local OAuth server that answers code-1 with an open id and a nickname, points WeChatPrefs at it,
 * answers from the WeChat app with result 0 and that code, and polls until the entry screen starts
 * the baby profile screen in sign-up mode with the open id, nickname and identity id saved. The
 * second answers with -2 and no code, the case its name calls cancelled, and expects the entry
 * screen to show the login buttons, hide the loading view and start nothing.
 */
package com.zaldetec.babyapp.pump

import android.os.Looper
import android.view.View
import cn.zaldetec.babyapp.wxapi.WXEntryActivity
import com.zaldetec.babyapp.R
import standin.wechat.WeChatApp
import com.zaldetec.babyapp.ui.activites.china.ChinaLoginActivity
import com.zaldetec.babyapp.ui.activites.china.ChinaPrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.util.WeChatPrefs
import standin.wechat.WeChatOAuthServer
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeChatSignInTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun consentThenWeChatSignInTakesANewUserToTheBabyProfile() {
        val oauth = WeChatOAuthServer("code-1", "oid-1", "Li Na")
        // The app's WeChat API URL preference is pointed at the local server, so the code exchange
        // goes to it.
        WeChatPrefs.save { putString("wechat_api_url", oauth.url) }
        val policy = Robolectric.buildActivity(ChinaPrivacyPolicyActivity::class.java).setup().get()
        policy.findViewById<View>(R.id.btn_privacy_policy_accept).performClick()
        // The login screen is built from whatever the consent screen started; this test does not
        // check its class, the second test does.
        Robolectric.buildActivity(ChinaLoginActivity::class.java, shadowOf(policy).nextStartedActivity).setup()

        WeChatApp.answer(app, 0, "code-1")
        // answer queued a started activity on the application; the entry screen is built from that
        // intent, as the WeChat app would open it.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The exchange with the server runs off the main thread, so the looper is run up to 200
        // times with 50 ms sleeps, about 10 s of real time, until the entry screen has started
        // something.
        for (i in 1..200) { shadowOf(Looper.getMainLooper()).idle(); if (shadowOf(entry).peekNextStartedActivity() != null) break; Thread.sleep(50) }
        oauth.stop()
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(MideNixActivity::class.java.name, next.component!!.className)
        // is_sign_up is true because the open id is not yet known, so the user is sent to create a
        // baby profile.
        assertTrue(next.getBooleanExtra("is_sign_up", false))
        assertEquals("oid-1", WeChatPrefs.getString("open_id", null))
        assertEquals("Li Na", WeChatPrefs.getString("user_nick_name", null))
        assertTrue(WeChatPrefs.getString("identity_id", null).isNotEmpty())
    }

    @Test
    fun consentThenACancelledWeChatAuthStaysOnTheLoginScreen() {
        val policy = Robolectric.buildActivity(ChinaPrivacyPolicyActivity::class.java).setup().get()
        policy.findViewById<View>(R.id.btn_privacy_policy_accept).performClick()
        assertEquals(ChinaLoginActivity::class.java.name, shadowOf(policy).nextStartedActivity.component!!.className)

        WeChatApp.answer(app, -2, null)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Only tasks already due run; no server was started, so the cancelled answer must be
        // handled without a network call.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, entry.findViewById<View>(R.id.login_group).visibility)
        assertEquals(View.GONE, entry.findViewById<View>(R.id.we_chat_loading_status).visibility)
        assertNull(shadowOf(entry).nextStartedActivity)
    }
}
