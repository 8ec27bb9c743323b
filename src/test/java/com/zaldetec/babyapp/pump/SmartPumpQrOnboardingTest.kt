/*
 * Associates a pump by scanning its QR code with the camera, through the QrCamera shadow set in
 * Config. After openQrScreen, the QR screen must have asked for the camera permission only; the
 * test grants it, delivers the result by hand and then shows the code to the camera.
 */
package com.zaldetec.babyapp.pump

import android.Manifest
import android.content.pm.PackageManager
import android.view.SurfaceView
import android.view.ViewGroup
import com.zaldetec.babyapp.R
import standin.camera.QrCamera
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [QrCamera::class])
class SmartPumpQrOnboardingTest : PumpOnboarding() {
    @Test
    fun pumpQrCodeScannedWithTheCameraIsVerifiedAndRegistered() {
        val scan = openQrScreen("mom-2", "4712")
        val asked = shadowOf(scan).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric does not answer a permission request on its own, so the result is passed
        // straight to the screen with the request code it asked with.
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val surface = shadowOf(scan.findViewById<ViewGroup>(R.id.cameraPreview).getChildAt(0) as SurfaceView).fakeSurfaceHolder
        // No real surface is ever created, so every callback the preview view registered is told
        // of a surface by hand; the camera can only start previewing after this.
        surface.callbacks.forEach { it.surfaceCreated(surface) }
        // previewing must be set by now or the !! fails; the shown code is serial 4712 with an LSP
        // prefix.
        QrCamera.previewing!!.show("LSP4712")
        idle()

        assertVerifiedAndRegistered(scan, "4712")
    }
}
