package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zaldetec.babyapp.ui.activites.ReportProblemActivity

/** kind 0: write to support; 1: attach screenshots; 2: send the report. */
class ReportProblemClickListener(private val activity: ReportProblemActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@company.example")), null))
            1 -> ReportProblemActivity.onAttachImageClick(activity, view)
            else -> ReportProblemActivity.submitReport(activity, view)
        }
    }
}
