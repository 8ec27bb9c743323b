/*
 * Associates a pump by typing its code: the connect screen's help pages are checked first through
 * the hook, then the QR screen's manual-entry link opens the code form. The hook switches the
 * default locale to the UK, opens the help pager and compares the two pump pages by their
 * pump_name argument: the first shows neither link, and on the second each link is clicked and the
 * started activity's data is read. The locale is put back before leaving the hook.
 */
package com.zaldetec.babyapp.pump

import android.view.View
import android.widget.EditText
import app.identify.IdentifyPumpFragment
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.evlalia.IdentifyPumpPagerActivity
import com.zaldetec.babyapp.ui.activites.evlalia.ManualQRCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SmartPumpOnboardingTest : PumpOnboarding() {
    @Test
    fun typedSerialIsVerifiedOverBluetoothRegisteredAndSaved() {
        val scan = openQrScreen("mom-1", "4711") { connect ->
            // "Need help?" in Great Britain: the second pump's page offers the served buy and provider links, the first's none.
            val locale = Locale.getDefault()
            Locale.setDefault(Locale.UK)
            connect.findViewById<View>(R.id.tvConnectPumpHelp).performClick()
            val pager = next(connect, IdentifyPumpPagerActivity::class.java)
            // getValue later throws if either page name is missing, so a page dropped from the
            // pager fails the test with its name.
            val pages = pager.supportFragmentManager.fragments.filterIsInstance<IdentifyPumpFragment>().associate { it.requireArguments().getString("pump_name") to it.requireView() }
            assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.btIdentifyAmazon, R.id.tvIdentifyPumpIns).map { pages.getValue("Smart pump").findViewById<View>(it).visibility })
            assertEquals(listOf(View.VISIBLE to "https://example.com/pump/buy", View.VISIBLE to "https://example.com/pump/insurance"),
                listOf(R.id.btIdentifyAmazon, R.id.tvIdentifyPumpIns).map { id -> pages.getValue("Smart pump 2.0").findViewById<View>(id).let {
                    it.performClick()
                    // Every click starts one activity, which is popped here so the next link's
                    // click is read on its own.
                    it.visibility to shadowOf(pager).nextStartedActivity.dataString } })
            Locale.setDefault(locale)
        }
        scan.findViewById<View>(R.id.tvEnterCodeManually).performClick()
        val manual = next(scan, ManualQRCodeActivity::class.java)
        // The typed code is the serial 4711 with an LSP prefix, and registration is then expected
        // under the bare 4711.
        manual.findViewById<EditText>(R.id.etPumpCode).setText("LSP4711")
        manual.findViewById<View>(R.id.btnSubmitCode).performClick()
        idle()
        assertVerifiedAndRegistered(manual, "4711")
    }
}
