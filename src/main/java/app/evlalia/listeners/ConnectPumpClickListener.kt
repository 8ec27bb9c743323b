package app.evlalia.listeners

import android.view.View
import com.zaldetec.babyapp.ui.activites.evlalia.ConnectPumpActivity
import com.zaldetec.babyapp.ui.activites.evlalia.IdentifyPumpPagerActivity
import com.zaldetec.babyapp.ui.activites.evlalia.QRCodeScanningActivity

/**
 * [ConnectPumpClickListener] handles the clicks of the connect pump screen; [clickId] selects
 * which screen is opened next.
 */
class ConnectPumpClickListener(val activity: ConnectPumpActivity, val clickId: Int) : View.OnClickListener{

    override fun onClick(v: View?) {

        // clickId 0 opens the pump identification pager; every other id opens QR scanning, with no
        // extras in either case.
        when (clickId) {
            0 -> {
                activity.launchActivity(IdentifyPumpPagerActivity::class.java, null)
            }

            else -> {
                activity.launchActivity(QRCodeScanningActivity::class.java, null)
            }
        }

    }

}
