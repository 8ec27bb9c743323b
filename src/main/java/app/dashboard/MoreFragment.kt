/*
 * Inflates the more tab and wires its three rows in onViewCreated. Settings goes through
 * ProfileSettingsClickListener, and help and feedback ask the host activity to launch the matching
 * screen.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.feedback.FeedbackActivity
import com.zaldetec.babyapp.ui.activites.help_tutorials.HelpTutorialActivity

/** Home's "more" tab: settings, help videos and feedback. */
class MoreFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_more, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tvMoreSettings).setOnClickListener(ProfileSettingsClickListener(this))
        // The host is cast with as, not as?, so a host that is not a BaseActivity throws
        // ClassCastException on the click instead of ignoring it.
        view.findViewById<View>(R.id.tvMoreHelp).setOnClickListener {
            (activity as BaseActivity).launchActivity(HelpTutorialActivity::class.java)
        }
        view.findViewById<View>(R.id.tvMoreFeedback).setOnClickListener {
            (activity as BaseActivity).launchActivity(FeedbackActivity::class.java)
        }
    }
}
