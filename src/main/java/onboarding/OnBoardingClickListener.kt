/*
 * Drives the onboarding pager buttons. A click moves the pager forward by step pages, unless step
 * equals OnBoardingActivity.DEFAULT_PAGE or the pager is already on its last page. In those cases
 * on_board_shown is stored and login replaces the onboarding screen.
 */
package onboarding

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.util.SharedPrefs
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.onboarding.OnBoardingActivity

/**
 * Skip (step 0) ends the onboarding; Next (step 1) turns the page and ends it on the last page.
 * Ending it records on_board_shown, so the splash goes straight to login afterwards.
 */
class OnBoardingClickListener(private val activity: OnBoardingActivity, private val step: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // last is the final page index. With no adapter the pager counts as one page, so last is 0
        // and any click ends onboarding.
        val last = (pager.adapter?.count ?: 1) - 1
        if (step != OnBoardingActivity.DEFAULT_PAGE && pager.currentItem < last) {
            // With 4 pages and step 1, clicks on pages 0 to 2 advance, and a click on page 3 ends
            // onboarding.
            pager.currentItem = pager.currentItem + step
            return
        }
        // The flag is saved before login is launched.
        SharedPrefs.edit { putBoolean("on_board_shown", true) }
        activity.launchActivityAndFinish(LoginActivity::class.java)
    }
}
