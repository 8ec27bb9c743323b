/*
 * Inflates one onboarding page and fills its logo, title and subtitle from the fragment's
 * arguments bundle.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zaldetec.babyapp.R

/**
 * One onboarding page: the logo, title and subtitle given in its arguments.
 */
class BabyTrackerRepository : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_on_boarding, container, false).apply {
            // requireArguments throws IllegalStateException when no bundle was set. A missing logo
            // reads as 0, and a missing title or subtitle reads as null, which leaves that text
            // view empty.
            val args = requireArguments()
            findViewById<ImageView>(R.id.ivOnBoardLogo).setImageResource(args.getInt("logo"))
            findViewById<TextView>(R.id.tvOnBoardTitle).text = args.getString("title")
            findViewById<TextView>(R.id.tvOnBoardSubTitle).text = args.getString("subTitle")
        }
}
