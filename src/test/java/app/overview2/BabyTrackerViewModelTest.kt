/*
 * Runs BabyTrackerViewModel under Robolectric against the local AppSync client. A test observes a
 * result LiveData and sets an input property on the view model. It then idles the main looper and
 * checks the last result. A fixed signed-in user is installed before each test and removed after.
 * One test chains save, query, delete and query again, checking the effect of each step.
 */
package app.overview2

import android.os.Looper
import androidx.lifecycle.LiveData
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.graphql.GetBabyEventsQuery
import app.graphql.GetUserProfileQuery
import app.model.ActivityType
import app.model.Baby
import app.model.EventReference
import app.model.Gender
import app.model.VolumeEvent
import app.util.AppUtils
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.Callable

/** The tracker view model as the screens use it, against the on-device AppSync backend. */
@RunWith(RobolectricTestRunner::class)
class BabyTrackerViewModelTest {
    /**
     * JUnit makes a new instance of the class for every test method, so each test gets a fresh
     * view model.
     */
    private val vm = BabyTrackerViewModel()

    /**
     * Installs a signed-in user with fixed sub and email claims for the view model's requests.
     */
    @Before fun signIn() { AWSAppSyncClient.currentUser = Callable { mapOf("sub" to "parent-1", "email" to "parent@example.com") } }

    /**
     * The user lives in a static field, so it is cleared to keep it from reaching other test
     * classes.
     */
    @After fun signOut() { AWSAppSyncClient.currentUser = null }

    /** Observes the result as a screen does; the returned function runs the pending calls and gives the last value. */
    private fun LiveData<AppSyncResult>.observed(): () -> AppSyncResult? {
        var last: AppSyncResult? = null
        // observeForever needs no lifecycle owner, so values arrive without a started screen.
        observeForever { last = it }
        // Idling the main looper runs queued work, including postValue deliveries, before last is
        // read. Calling the function again later returns the newest value.
        return { shadowOf(Looper.getMainLooper()).idle(); last }
    }

    private fun bottleFeeds(result: AppSyncResult?): List<GetBabyEventsQuery.GetBabyEvent> =
        ((result as AppSyncSuccess).value.data() as GetBabyEventsQuery.Data).babyEvents.filter { it.asGarsaRexEvent != null }

    @Test
    fun bottleFeedComesBackForItsDayAndGoesWhenDeleted() {
        // The event time is the current moment, so the feed belongs to today's records.
        val now = Calendar.getInstance()
        val saved = vm.addGarsaRexResult.observed()
        // The property takes the builder itself, without build(), and setting it starts the save.
        vm.garsaRexInput = VolumeEvent.builder().setId("feed-1").setBabyId("baby-1").setActivityType(ActivityType.GARSAREX)
            .setEventTime(AppUtils.formatAwsDateTime(now)).setVolume(120.0)
        assertTrue(saved() is AppSyncSuccess)

        val events = vm.babyEventsResult.observed()
        // Setting the baby id is what starts the events query for that baby.
        vm.setBabyIdForRecords("baby-1")
        val feed = bottleFeeds(events()).single()
        assertEquals("feed-1", feed.id)
        assertEquals(120.0, feed.asGarsaRexEvent.volume, 0.0)
        // The stored time is parsed back into a Calendar, so only its day of year is compared with
        // now's.
        val day = Calendar.getInstance().apply { timeInMillis = AppUtils.parseAwsDateToMillis(feed.eventTime) }
        assertEquals(now.get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR))

        val deleted = vm.deleteBabyEventResult.observed()
        // deleteBabyEvent takes a map with the keys baby_id and event_builder. The second is an
        // unbuilt EventReference builder that names the event, its type and its baby.
        vm.deleteBabyEvent = mapOf("baby_id" to "baby-1", "event_builder" to
            EventReference.builder().setEventId("feed-1").setActivityType(ActivityType.GARSAREX).setBabyId("baby-1"))
        assertTrue(deleted() is AppSyncSuccess)
        // Setting the same id again reruns the query, and the same observer's latest value is then
        // the refreshed list.
        vm.setBabyIdForRecords("baby-1")
        // Only bottle feeds are checked, so other events for the baby may remain.
        assertTrue(bottleFeeds(events()).isEmpty())
    }

    @Test
    fun profileListsASavedBaby() {
        val saved = vm.saveBabyRecordResult.observed()
        // The baby input is also an unbuilt builder, and setting it starts the save.
        vm.babyRecordInput = Baby.builder().setId("baby-2").setName("Mia").setGender(Gender.FEMALE).setDateOfBirth("2024-01-01")
        assertTrue(saved() is AppSyncSuccess)

        val profile = vm.babiesResult.observed()
        // NETWORK_ONLY bypasses the cache, so the saved baby must come back from the backend.
        vm.fetchBabies(AppSyncResponseFetchers.NETWORK_ONLY)
        val user = ((profile() as AppSyncSuccess).value.data() as GetUserProfileQuery.Data).user
        // The profile must list exactly this one baby, compared as id and name pairs.
        assertEquals(listOf("baby-2" to "Mia"), user.baby.map { it.id to it.name })
    }
}
