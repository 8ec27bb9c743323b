/*
 * Routes the user once the splash animation ends. After a 500 ms Handler delay, a user signed in
 * to AWSMobileClient goes to migration, migration progress or home, depending on SharedPrefs
 * flags. Anyone else goes to login if onboarding was already shown, and to onboarding otherwise.
 * Every route uses launchActivityAndFinish, so the splash task is cleared. The other animation
 * callbacks do nothing.
 */
package com.zaldetec.babyapp.ui.activites

import android.animation.Animator
import android.os.Handler
import com.amazonaws.mobile.client.AWSMobileClient
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity
import com.zaldetec.babyapp.ui.activites.onboarding.OnBoardingActivity
import app.util.SharedPrefs

class SplashAnimationListener(private val activity: SplashScreenActivity): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        Handler().postDelayed({
            if (AWSMobileClient.getInstance().isSignedIn)
                when{
            // show_migration is checked before in_progress_migration, so when both are true the
            // migration screen wins.
            SharedPrefs.getBoolean("show_migration",
                false) -> activity.launchActivityAndFinish(MigrationAcitvity::class.java)
            SharedPrefs.getBoolean("in_progress_migration",
                false) -> activity.launchActivityAndFinish(MigrationProgressActivity::class.java)
            else ->  activity.launchActivityAndFinish(HomeActivity::class.java)
                }
            else
            if (SharedPrefs.getBoolean("on_board_shown",
                    false))
                activity.launchActivityAndFinish(LoginActivity::class.java)
            else activity.launchActivityAndFinish(OnBoardingActivity::class.java)

        }, 500)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
    }

}
