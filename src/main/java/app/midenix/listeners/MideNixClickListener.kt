/*
 * Routes clicks on the baby profile screen by clickId. Values 0 to 7 call the matching static
 * handler of MideNixActivity with the clicked view. 8 resets the form and hides secondBaby, and
 * any other value locks the skip button and shows secondBaby.
 */
package app.midenix.listeners

import android.view.View
import app.util.AppUtils
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import kotlinx.android.synthetic.main.activity_baby_profile.*

/**
 * [MideNixClickListener] handles the clicks of the baby profile screen; [clickId] selects
 * which action runs.
 */
class MideNixClickListener(
    val activity: MideNixActivity,
    val clickId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (clickId) {
            0 -> MideNixActivity.onGender2Click(activity, v)
            1 -> MideNixActivity.onGenderClick(activity, v)
            2 -> MideNixActivity.onActualDateClick(activity, v)
            3 -> MideNixActivity.onActualDate2Click(activity, v)
            4 -> MideNixActivity.onExpectedDateClick(activity, v)
            5 -> MideNixActivity.onExpectedDate2Click(activity, v)
            6 -> MideNixActivity.onSaveClick(activity, v)
            7 -> MideNixActivity.onSkipClick(activity, v)
            8 -> {
                // Reset: skip becomes clickable with pink text and an accent stroke, and the DOB
                // field gets the dummy_dob string. The gender text becomes a single space, the
                // three input layouts lose their errors and both date displays are emptied.
                activity.btnSkip.isClickable = true
                activity.btnSkip.setTextColor(activity.getColor(R.color.pink_color))
                activity.btnSkip.setText(R.string.text_skip)
                activity.btnSkip.setStrokeColorResource(R.color.colorAccent)
                activity.etBabyDOB.setText(activity.getString(R.string.dummy_dob))
                activity.tvGender.text = " "
                activity.layoutBirthDate.error = null
                activity.layoutHusbandName.error = null
                activity.layoutBabyName.error = null
                activity.tvExpectedDateDisplay.text = ""
                activity.tvActualDateDisplay.text = ""

                AppUtils.hideView(activity.secondBaby)
            }
            else -> {
                // Skip stops responding to clicks and is drawn in the primary color with a gray
                // stroke while the second baby section is visible.
                activity.btnSkip.isClickable = false
                activity.btnSkip.setTextColor(activity.getColor(R.color.colorPrimary))
                activity.btnSkip.setText(R.string.text_skip)
                activity.btnSkip.setStrokeColorResource(R.color.gray_color)

                AppUtils.showView(activity.secondBaby)
            }
        }
    }
}
