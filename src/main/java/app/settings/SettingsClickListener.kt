/*
 * Click handler for the settings screen, where the action code chosen at construction decides what
 * a tap does. Codes 0, 2, 5 and 6 open another activity through launchActivity, code 1 asks for
 * confirmation before logging out, codes 3, 4 and 7 to 9 forward the clicked view to matching
 * activity methods, and any other code goes to onSettingsItemDefaultClick.
 */
package app.settings

import android.os.Bundle
import android.view.View
import app.util.SharedPrefs
import app.util.getBabyName
import com.zaldetec.babyapp.ui.activites.feedback.FeedbackActivity
import com.zaldetec.babyapp.ui.activites.help_tutorials.HelpTutorialActivity
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import com.zaldetec.babyapp.ui.activites.settings.ResetPasswordActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity

class SettingsClickListener(private val activity: SettingsActivity, private val actionCode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionCode) {
            0 -> activity.launchActivity(FeedbackActivity::class.java, null)
            // On confirmation, the stored username (read with null as the default) goes to the
            // view model's logout and the processing dialog is shown under the tag
            // processing_alert; the negative action runs the empty UnitCallbackDefault.
            1 -> activity.showAlert(
                activity.getString(2131886194),
                positiveText = activity.getString(2131886164),
                negativeText = activity.getString(2131886185),
                onPositive = {
                    activity.viewModel.logout(SharedPrefs.getString("username", null))
                    activity.processingDialog.show(activity.supportFragmentManager, "processing_alert")
                },
                onNegative = UnitCallbackDefault
            )
            2 -> activity.launchActivity(ResetPasswordActivity::class.java, null)
            3 -> activity.onSettingsItem3Click(view)
            4 -> activity.onSettingsItem4Click(view)
            5 -> activity.launchActivity(HelpTutorialActivity::class.java, null)
            6 -> {
                // The bundle carries add_baby set to true and the name from getBabyName(1) under
                // first_baby_name, and MideNixActivity receives it.
                val bundle = Bundle()
                bundle.putBoolean("add_baby", true)
                bundle.putString("first_baby_name", getBabyName(1))
                activity.launchActivity(MideNixActivity::class.java, bundle)
            }
            7 -> activity.onSettingsItem7Click(view)
            8 -> activity.onSettingsItem8Click(view)
            9 -> activity.onSettingsItem9Click(view)
            else -> activity.onSettingsItemDefaultClick(view)
        }
    }
}
