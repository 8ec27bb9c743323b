package com.zaldetec.babyapp.support

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.graphql.GetBabyEventsQuery
import app.model.Baby
import app.model.DiaperChangeType
import app.model.DiaperColor
import app.model.DiaperTexture
import app.model.Gender
import app.overview2.BabyTrackerViewModel
import app.util.AppUtils
import app.util.SharedPrefs
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignUpResult
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditDiaper
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiaperCameraActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiaperImagePreviewActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.Calendar

/** Diapers (issue 11): a "both" change with a colour, a texture, a note and a photo, saved and then deleted. */
@RunWith(RobolectricTestRunner::class)
class DiapersTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <R> call(op: (Callback<R>) -> Unit) = op(object : Callback<R> {
        override fun onResult(result: R) {}
        override fun onError(e: Exception) = throw e
    })

    private fun diapers(vm: BabyTrackerViewModel, babyId: String): List<GetBabyEventsQuery.GetBabyEvent> {
        var last: AppSyncResult? = null
        vm.babyEventsResult.observeForever { last = it }
        vm.setBabyIdForRecords(babyId)
        idle()
        return ((last as AppSyncSuccess).value.data() as GetBabyEventsQuery.Data).babyEvents.filter { it.asDiaperChangeEvent() != null }
    }

    @Test
    fun bothChangeWithPhotoIsStoredForTheDayAndDeleted() {
        val aws = AWSMobileClient.getInstance()
        call<SignUpResult> { aws.signUp("mom@example.com", "Secret#123", mapOf("email" to "mom@example.com"), null, it) }
        val code = ShadowLog.getLogsForTag("AWSMobileClient").last().msg.takeLast(6)
        call<SignUpResult> { aws.confirmSignUp("mom@example.com", code, it) }
        call<SignInResult> { aws.signIn("mom@example.com", "Secret#123", null, it) }
        val userId = aws.userAttributes["sub"]
        SharedPrefs.save { putString("user_id", userId) }
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val vm = BabyTrackerViewModel()
        vm.saveBabyRecordResult.observeForever { }
        vm.babyRecordInput = Baby.builder().setId("baby-1").setName("Noah").setGender(Gender.MALE).setDateOfBirth("2024-02-01")
        idle()

        val screen = Robolectric.buildActivity(DiapersActivity::class.java, Intent().putExtra("baby_id", "baby-1")).setup().get()
        screen.findViewById<View>(R.id.rbBoth).performClick()
        screen.findViewById<View>(R.id.colorGreenIv).performClick()
        screen.findViewById<View>(R.id.textureSeedyTv).performClick()
        screen.findViewById<TextView>(R.id.etDiapersNotes).text = "after the walk"
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA)
        screen.findViewById<View>(R.id.cameraIv).performClick()
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("diaper_camera") as DialogFragment
        sheet.dialog!!.findViewById<View>(R.id.tvPhotoCamera).performClick()
        idle()
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(DiaperCameraActivity::class.java.name, camera.intent.component!!.className)
        // No camera device here: the photo the camera screen would leave in cacheDir/images/diaper.
        File(screen.cacheDir, "images").mkdirs()
        File(screen.cacheDir, "images/diaper").outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("Is_loaded", true))
        screen.findViewById<View>(R.id.diaperPhotoIv).performClick()
        val preview = Robolectric.buildActivity(DiaperImagePreviewActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertTrue(preview.findViewById<ImageView>(R.id.ivProfile).drawable != null)
        screen.findViewById<View>(R.id.mbDiapersSave).performClick()
        idle()
        assertEquals(CongratulationsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val saved = diapers(vm, "baby-1").single()
        val diaper = saved.asDiaperChangeEvent()
        assertEquals(DiaperChangeType.BOTH, diaper.diaperChangeType())
        assertEquals(DiaperColor.GREEN, diaper.diaperColor())
        assertEquals(DiaperTexture.SEEDY, diaper.diaperTexture())
        assertEquals("after the walk", diaper.notes())
        val time = AppUtils.parseAwsDateToMillis(saved.eventTime())
        val day = Calendar.getInstance().apply { timeInMillis = time }
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR))
        val photo = File(screen.cacheDir, "diaper_img/$userId/baby-1/${saved.id()}")
        assertTrue(photo.length() > 0)

        val edit = EditDiaper("baby-1", saved.id(), DiaperChangeType.BOTH, diaper.notes(), time, DiaperColor.GREEN, DiaperTexture.SEEDY)
        val editor = Robolectric.buildActivity(DiapersActivity::class.java, Intent().putExtra("edit_diaper_change", edit)).setup().get()
        editor.findViewById<View>(R.id.mbDelete).performClick()
        idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        assertTrue(diapers(vm, "baby-1").isEmpty())
        assertFalse(photo.exists())
    }
}
