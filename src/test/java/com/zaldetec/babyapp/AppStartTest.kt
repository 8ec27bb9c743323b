/*
 * Drives a first launch under Robolectric from the launcher intent through splash, onboarding and
 * login, checking which screen each step opens. The remote config file is written before any
 * activity is built. Each hop then advances the main looper, takes the intent the current activity
 * started from its shadow, and builds the next activity from that intent.
 */
package com.zaldetec.babyapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.zaldetec.babyapp.ui.activites.ForceUpdateActivity
import com.zaldetec.babyapp.ui.activites.SplashScreenActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherShowsSplashThenOnboardingForANewUserAndAnOutOfDateAppIsSentToUpdate() {
        val context = RuntimeEnvironment.getApplication()
        File(context.filesDir, "remote-config-server.json") // Remote Config's server requires version 2 (this is 1)
            .writeText("""{"android_force_update_version": "2", "android_show_force_update_screen": "true"}""")
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The manifest's launcher entry must resolve to the splash activity.
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        // Advancing the paused looper's clock by five seconds runs delayed posts within that
        // window; any longer splash delay leaves no started intent, and the next line fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        // Runs pending main-thread work so the pager's fragments are attached before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The second page shows the second logo beside the second title.
        val second = onboarding.supportFragmentManager.fragments.first { it.requireArguments().getString("title") == onboarding.getString(R.string.onboard_title2) }
        // createdFromResId shows which drawable resource the image was built from.
        assertEquals(R.drawable.ic_onboard_second, shadowOf(second.requireView().findViewById<ImageView>(R.id.ivOnBoardLogo).drawable).createdFromResId)
        onboarding.findViewById<View>(R.id.btnSkip).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        login.findViewById<View>(R.id.btn_login).performClick()
        // The assertion expects login to route to the update screen under the written config.
        assertEquals(ForceUpdateActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
