/*
 * Records a diaper change from Home's baby sheet, with a photo from the camera screen, and follows
 * it through saving, the timeline, photo removal and deletion. A user is signed up, confirmed and
 * signed in with AWSMobileClient, the network is marked as online, and a baby is set through
 * BabyTrackerViewModel before Home starts. CameraX works on its own threads, so settle polls for
 * its results. The saved event is read back through the view model, and the photo's cached file
 * must survive removing the photo in the editor and disappear only when the event is deleted.
 */
package com.zaldetec.babyapp.support

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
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
import java.time.Duration
import java.util.Calendar

/** Diapers: from Home's baby sheet, a "both" change with a colour, a texture, a note and a camera photo; shown on the timeline, its photo removed, then deleted. */
@RunWith(RobolectricTestRunner::class)
class DiapersTest {
    /**
     * Runs only the main-looper tasks already due; the clock does not move.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Wraps an AWSMobileClient call in a callback that ignores the result and rethrows any error,
     * so a failing sign-up, confirmation or sign-in fails the test.
     */
    private fun <R> call(op: (Callback<R>) -> Unit) = op(object : Callback<R> {
        override fun onResult(result: R) {}
        override fun onError(e: Exception) = throw e
    })

    /**
     * Observes the baby events, switches the view model to babyId and idles so the query's result
     * arrives; the last result must be a success or the cast throws. Only diaper change events are
     * returned.
     */
    private fun diapers(vm: BabyTrackerViewModel, babyId: String): List<GetBabyEventsQuery.GetBabyEvent> {
        var last: AppSyncResult? = null
        vm.babyEventsResult.observeForever { last = it }
        vm.setBabyIdForRecords(babyId)
        idle()
        return ((last as AppSyncSuccess).value.data() as GetBabyEventsQuery.Data).babyEvents.filter { it.asDiaperChangeEvent() != null }
    }

    /** CameraX starts and captures on its own threads and hands results to the main looper. */
    private fun settle(done: () -> Boolean) {
        // Each of up to 200 rounds checks done, sleeps 50 ms and runs 100 ms of looper time, so
        // the wait gives up after about 10 s of real time and 20 s of looper time.
        repeat(200) { if (done()) return; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        throw AssertionError("camera did not answer")
    }

    @Test
    fun bothChangeWithCameraPhotoFromTheBabySheetShowsOnTheTimelineAndIsDeleted() {
        val aws = AWSMobileClient.getInstance()
        call<SignUpResult> { aws.signUp("mom@example.com", "Secret#123", mapOf("email" to "mom@example.com"), null, it) }
        // The confirmation code is the last six characters of the last line logged under the
        // AWSMobileClient tag.
        val code = ShadowLog.getLogsForTag("AWSMobileClient").last().msg.takeLast(6)
        call<SignUpResult> { aws.confirmSignUp("mom@example.com", code, it) }
        call<SignInResult> { aws.signIn("mom@example.com", "Secret#123", null, it) }
        // The signed-in user's sub becomes the user id saved for the app and used in the photo's
        // cache path below.
        val userId = aws.userAttributes["sub"]
        SharedPrefs.save { putString("user_id", userId) }
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network is given the internet capability, so the app sees itself as online.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val vm = BabyTrackerViewModel()
        vm.saveBabyRecordResult.observeForever { }
        // The baby's id is baby-1; the event query and the photo path below use the same id.
        vm.babyRecordInput = Baby.builder().setId("baby-1").setName("Noah").setGender(Gender.MALE).setDateOfBirth("2024-02-01")
        idle()

        var home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.tvToolSelected).performClick()
        // The tool selector opens a popup, and its first kid entry selects the baby the diaper is
        // recorded for.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_kid_1).performClick()
        idle()
        home.findViewById<View>(R.id.fab).performClick()
        idle()
        (home.supportFragmentManager.findFragmentByTag("baby_select_sheet") as DialogFragment).dialog!!.findViewById<View>(R.id.tvDiaperBaby).performClick()
        idle()
        val screen = Robolectric.buildActivity(DiapersActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        screen.findViewById<View>(R.id.rbBoth).performClick()
        screen.findViewById<View>(R.id.colorGreenIv).performClick()
        screen.findViewById<View>(R.id.textureSeedyTv).performClick()
        screen.findViewById<TextView>(R.id.etDiapersNotes).text = "after the walk"
        // The camera permission is granted before the camera icon is tapped, so the sheet opens
        // without a permission request.
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA)
        screen.findViewById<View>(R.id.cameraIv).performClick()
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("diaper_camera") as DialogFragment
        sheet.dialog!!.findViewById<View>(R.id.tvPhotoCamera).performClick()
        idle()
        // The request is kept so the camera screen's result can be handed back with the same
        // request code.
        val cameraRequest = shadowOf(screen).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(DiaperCameraActivity::class.java, cameraRequest.intent).setup().get()
        val shutter = camera.findViewById<View>(R.id.photoBt)
        val shown = camera.findViewById<ImageView>(R.id.imageview)
        // The shutter is pressed only once the CameraX provider future has completed; before that
        // there is nothing to capture with.
        settle { ProcessCameraProvider.getInstance(camera).isDone }
        idle()
        shutter.performClick()
        // The captured image is shown only after capture and processing finish off the main
        // thread.
        settle { shown.visibility == View.VISIBLE }
        // The stand-in camera shoots 1280x960 in landscape with EXIF 90; the app turns it upright and fits it in 612x816.
        val photo = BitmapFactory.decodeFile(File(camera.cacheDir, "images/diaper").path)
        assertEquals(listOf(459, 612), listOf(photo.width, photo.height))
        camera.findViewById<View>(R.id.okBt).performClick()
        // Robolectric does not deliver a finished activity's result, so the camera screen's result
        // code and intent are passed to the diaper screen by hand.
        shadowOf(screen).receiveResult(cameraRequest.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        screen.findViewById<View>(R.id.diaperPhotoIv).performClick()
        val preview = Robolectric.buildActivity(DiaperImagePreviewActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertTrue(preview.findViewById<ImageView>(R.id.ivProfile).drawable != null)
        screen.findViewById<View>(R.id.mbDiapersSave).performClick()
        idle()
        val congratulations = Robolectric.buildActivity(CongratulationsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()

        // single throws unless exactly one diaper event was saved for baby-1.
        val saved = diapers(vm, "baby-1").single()
        val diaper = saved.asDiaperChangeEvent()
        assertEquals(DiaperChangeType.BOTH, diaper.diaperChangeType())
        assertEquals(DiaperColor.GREEN, diaper.diaperColor())
        assertEquals(DiaperTexture.SEEDY, diaper.diaperTexture())
        assertEquals("after the walk", diaper.notes())
        val time = AppUtils.parseAwsDateToMillis(saved.eventTime())
        val day = Calendar.getInstance().apply { timeInMillis = time }
        // Only the day of the year is compared, so the event time just has to fall on today.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR))
        // The photo is kept in the cache under the user id, the baby id and the saved event id.
        val kept = File(screen.cacheDir, "diaper_img/$userId/baby-1/${saved.id()}")
        assertTrue(kept.length() > 0)

        congratulations.onBackPressed()
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(congratulations).nextStartedActivity).setup().get()
        idle()
        val timeline = home.findViewById<RecyclerView>(R.id.recycler_baby_timeline)
        assertEquals(1, timeline.adapter!!.itemCount)
        // The RecyclerView is measured and laid out at 1080 by 1920; without a layout it has no
        // view holders and the lookup below returns null.
        timeline.measure(1080, 1920); timeline.layout(0, 0, 1080, 1920)
        timeline.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDiaperEdit).performClick()
        idle()
        // Other activities Home started along the way are dropped until the DiapersActivity start
        // for editing is found.
        val edit = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == DiapersActivity::class.java.name }
        val editor = Robolectric.buildActivity(DiapersActivity::class.java, edit).setup().get()
        editor.findViewById<View>(R.id.diaperPhotoIv).performClick()
        val previewRequest = shadowOf(editor).nextStartedActivityForResult
        val removing = Robolectric.buildActivity(DiaperImagePreviewActivity::class.java, previewRequest.intent).setup().get()
        removing.findViewById<View>(R.id.ivEdit).performClick()
        idle()
        (removing.supportFragmentManager.findFragmentByTag("diaper_camera") as DialogFragment).dialog!!.findViewById<View>(R.id.tvPhotoRemove).performClick()
        idle()
        // The preview screen's result is passed back by hand with the request code the editor
        // used.
        shadowOf(editor).receiveResult(previewRequest.intent, shadowOf(removing).resultCode, shadowOf(removing).resultIntent)
        // Removing the photo in the editor leaves the cached file in place; only deleting the
        // event removes it.
        assertTrue(kept.exists())
        editor.findViewById<View>(R.id.mbDelete).performClick()
        idle()
        assertFalse(kept.exists())
        assertEquals(HomeActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        // A fresh query for baby-1 must now find no diaper events.
        assertTrue(diapers(vm, "baby-1").isEmpty())
    }
}
