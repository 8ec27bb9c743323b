/*
 * Turns an integer index into one backend call behind the androidx Function interface, so each
 * instance performs a single fixed operation when apply is invoked. apply casts the untyped input
 * to the shape its branch expects. It then either forwards the input to AuthRepository or
 * BabyRepository, or builds an AppSync GraphQL query or mutation itself and returns a
 * MutableLiveData that is handed to ResultCallbacks.createCallback for the response. The companion
 * keeps one shared instance for each index from 0 to 29. Input of the wrong shape throws at the
 * cast rather than failing at compile time.
 */
package app.overview2

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.data.ResetPassword
import app.util.AppSyncHolder
import app.data.AppSyncResult
import app.data.AuthRepository
import app.data.BabyRepository
import app.data.ResultCallbacks
import app.graphql.GetBabyRecurringRemindersQuery
import app.graphql.UpdateEmailAttributeMutation
import app.graphql.GetBabyReminderByIdQuery
import app.graphql.GetBabyRemindersOnDateQuery
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetBabyEventsQuery
import app.graphql.GetUserReminderByIdQuery
import app.graphql.GetUserRemindersOnDateQuery
import app.graphql.GetBabyFutureRemindersQuery
import app.graphql.GetUserRemindersByDateQuery
import app.graphql.GetUserEventsOnDateQuery
import app.model.BreastfeedEvent
import app.model.BreastfeedLog
import app.model.BreastfeedingEvent
import app.model.EventReference

/**
 * index is fixed at construction and selects the branch in apply. Any value outside 0 to 28 falls
 * to the else branch, so 29, negative numbers and larger numbers all save user reminders.
 */
class ApiCallFunction(val index: Int) : Function<Any?, Any?> {

    /**
     * The suppression is needed because casts to Map<String, String>, Map<String, Any> and
     * List<Nothing> check only the raw Map or List type at runtime, never the element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        // The when is the return value. Branches that build a query return their LiveData as soon
        // as the request is enqueued, so it starts empty and gets a value only through the
        // callback.
        return when (index) {
            // A Map holding non-String values still passes this cast; the mismatch shows up only
            // where AuthRepository reads an entry.
            0 -> AuthRepository.signIn2(input as Map<String, String>)
            1 -> AuthRepository.changePassword2(input as Map<String, String>)
            2 -> AuthRepository.confirmForgotPassword2(input as ResetPassword)
            3 -> AuthRepository.resendSignUp2(input as String)
            4 -> AuthRepository.forgotPassword2(input as String)
            5 -> AuthRepository.confirmSignUp2(input as Map<String, String>)
            6 -> {
                // mutateByEmail
                val email = input as String
                val liveData = MutableLiveData<AppSyncResult>()
                // This branch builds a fresh AppSync client on every call instead of using
                // AppSyncHolder.client, with credentials taken from the AWSMobileClient singleton.
                val awsConfig = AWSConfiguration(ZaldetecApp.getAppContext())
                // Selects which named section of the AWS configuration the client reads its
                // endpoint and auth settings from.
                awsConfig.setConfiguration("zaldetec_prod_AWS_IAM")
                val client = AWSAppSyncClient.builder()
                    .context(ZaldetecApp.getAppContext())
                    .awsConfiguration(awsConfig)
                    .credentialsProvider(AWSMobileClient.getInstance())
                    .useClientDatabasePrefix(true)
                    .build()
                val builder = UpdateEmailAttributeMutation.builder()
                builder.setEmail(email)
                val mutation = builder.build()
                // The mutation runs asynchronously; the callback created for liveData receives the
                // result or the failure.
                client.mutate(mutation).enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            7 -> AuthRepository.signUp2(input as CreateAccount)
            // This is the only branch whose cast allows a null input, so null is passed on to
            // forgotPasswordWithLogging.
            8 -> AuthRepository.forgotPasswordWithLogging(input as String?)
            9 -> BabyRepository.smartPump(input as BreastfeedLog.Builder)
            10 -> {
                // queryByDate
                val date = input as String
                val liveData = MutableLiveData<AppSyncResult>()
                val b = GetUserEventsOnDateQuery.builder()
                b.date(date)
                val query = b.build()
                // With CACHE_AND_NETWORK the callback can fire twice, once with cached data and
                // once with the network response, so observers may see two values.
                AppSyncHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            11 -> {
                // queryById
                val id = input as String
                val liveData = MutableLiveData<AppSyncResult>()
                val builder = GetUserReminderByIdQuery.builder()
                builder.reminderId(id)
                val query = builder.build()
                AppSyncHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            12 -> {
                // queryByBabyId
                val babyId = input as String
                val liveData = MutableLiveData<AppSyncResult>()
                val builder = GetBabyFutureRemindersQuery.builder()
                builder.babyId(babyId)
                val query = builder.build()
                // CACHE_FIRST goes to the network only on a cache miss, so a cached result is
                // returned again until the cache changes.
                AppSyncHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            13 -> {
                // queryReminderById
                val input2 = input as Map<String, Any>
                // The keys are exactly "babyid" and "id". If a key is missing, the map returns
                // null and the cast to String throws.
                val babyId = input2["babyid"] as String
                val id = input2["id"] as String
                val liveData = MutableLiveData<AppSyncResult>()
                val builder = GetBabyReminderByIdQuery.builder()
                builder.babyId(babyId)
                builder.reminderId(id)
                val query = builder.build()
                AppSyncHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            14 -> {
                // queryByBabyAndDate
                val input2 = input as Map<String, Any>
                val babyId = input2["babyid"] as String
                val date = input2["date"] as String
                val liveData = MutableLiveData<AppSyncResult>()
                val b = GetBabyRemindersOnDateQuery.builder()
                // This generated builder takes setBabyId and setDate, unlike the babyId-style
                // setters used in the other branches.
                b.setBabyId(babyId)
                b.setDate(date)
                val query = b.build()
                AppSyncHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            15 -> {
                val babyId = input as String
                val liveData = MutableLiveData<AppSyncResult>()
                val b = GetBabyRemindersQuery.builder()
                b.babyId(babyId)
                val query = b.build()
                AppSyncHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                // The result comes from CACHE_AND_NETWORK, like the other GetBaby queries in
                // branches 16 and 17.
                liveData
            }
            16 -> {
                // queryBabyFeeds
                val babyId = input as String
                val liveData = MutableLiveData<AppSyncResult>()
                val b = GetBabyEventsQuery.builder()
                b.babyId(babyId)
                val query = b.build()
                AppSyncHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            17 -> {
                // queryBabyFeedsAlt (same as queryBabyFeeds)
                val babyId = input as String
                val liveData = MutableLiveData<AppSyncResult>()
                val b = GetBabyEventsQuery.builder()
                b.babyId(babyId)
                val query = b.build()
                AppSyncHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            // Returns whatever BabyRepository.deleteUserReminder returns; nothing is wrapped here.
            18 -> BabyRepository.deleteUserReminder(input as String)
            19 -> {
                // getBabyRemindersAlt
                val input2 = input as Map<String, Any>
                val babyId = input2["babyid"] as String
                // Two keys are read here: "babyid" in lowercase and "reminderId" in camel case.
                // The caller must use both spellings exactly.
                val reminderId = input2["reminderId"] as String
                BabyRepository.deleteBabyReminder(babyId, reminderId)
            }
            // The builder is passed on unbuilt, so BabyRepository decides when to call build.
            20 -> BabyRepository.dorteTix(input as BreastfeedEvent.Builder)
            21 -> {
                // queryDateRange
                val input2 = input as Map<String, Any>
                val date1 = input2["date1"] as String
                val date2 = input2["date2"] as String
                val liveData = MutableLiveData<AppSyncResult>()
                val builder = GetUserRemindersByDateQuery.builder()
                // date1 and date2 are passed unchanged as strings; no ordering or format check
                // happens here.
                builder.date1(date1)
                builder.date2(date2)
                val query = builder.build()
                AppSyncHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            22 -> {
                // queryDates
                val date = input as String
                val liveData = MutableLiveData<AppSyncResult>()
                // AppSyncHolder.client is read once into a local, giving the same shared client
                // the other query branches use.
                val client = AppSyncHolder.client
                val b = GetUserRemindersOnDateQuery.builder()
                b.setDate(date)
                val query = b.build()
                client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            23 -> {
                // queryBabyInfo
                val babyId = input as String
                val liveData = MutableLiveData<AppSyncResult>()
                val b = GetBabyRecurringRemindersQuery.builder()
                b.babyId(babyId)
                val query = b.build()
                AppSyncHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
                    .enqueue(ResultCallbacks.createCallback(liveData))
                liveData
            }
            24 -> {
                val input2 = input as Map<String, Any>
                // toString is used instead of a cast, so a missing "babyid" entry yields the
                // string "null" rather than throwing. For example, a map holding only "breastFeed"
                // calls breastFeed("null", builder).
                val babyId = input2["babyid"].toString()
                // Unlike "babyid", this entry is cast, so a missing "breastFeed" key throws here.
                val breastFeed = input2["breastFeed"] as BreastfeedingEvent.Builder
                BabyRepository.breastFeed(babyId, breastFeed)
            }
            25 -> BabyRepository.deleteEventByInput(input as EventReference.Builder)
            // The whole map is passed on; its keys are interpreted by
            // BabyRepository.deleteEventByIdMap.
            26 -> BabyRepository.deleteEventByIdMap(input as Map<String, Any>)
            // element types are not checked at runtime; the lists are handed on as they come
            27 -> BabyRepository.saveUserRemindersBatch(input as List<Nothing>)
            // The same unchecked list cast as branch 27, routed to the baby reminder batch save.
            28 -> BabyRepository.saveBabyRemindersBatch(input as List<Nothing>)
            else -> BabyRepository.saveUserReminders(input as List<Nothing>)
        }
    }

    /**
     * Instances carry no state beyond index, so these shared singletons can be reused from
     * anywhere without interfering with one another.
     */
    companion object {
        /**
         * Each property runs the branch of its own index, so apply is the authority on what it
         * does. For example, getEmailsUpdates runs branch 0, AuthRepository.signIn2.
         */
        val getEmailsUpdates = ApiCallFunction(0)
        val getUsers = ApiCallFunction(1)
        val createUser = ApiCallFunction(2)
        val getBabyByDate = ApiCallFunction(3)
        val getBabyById = ApiCallFunction(4)
        val getBabyByEmail = ApiCallFunction(5)
        /**
         * Index 6 is the branch that builds its own client and enqueues the email mutation.
         */
        val mutateByEmail = ApiCallFunction(6)
        val createAccount = ApiCallFunction(7)
        val getCurrentUser = ApiCallFunction(8)
        val createBreastFeed = ApiCallFunction(9)
        val queryByDate = ApiCallFunction(10)
        val queryById = ApiCallFunction(11)
        val queryByBabyId = ApiCallFunction(12)
        val queryReminderById = ApiCallFunction(13)
        val queryByBabyAndDate = ApiCallFunction(14)
        val queryBabyList = ApiCallFunction(15)
        val queryBabyFeeds = ApiCallFunction(16)
        val queryBabyFeedsAlt = ApiCallFunction(17)
        /**
         * Index 18 calls BabyRepository.deleteUserReminder with a String id.
         */
        val getBabyReminders = ApiCallFunction(18)
        val getBabyRemindersAlt = ApiCallFunction(19)
        /**
         * Index 20 forwards a BreastfeedEvent.Builder to BabyRepository.dorteTix.
         */
        val deleteReminder = ApiCallFunction(20)
        val queryDateRange = ApiCallFunction(21)
        val queryDates = ApiCallFunction(22)
        val queryBabyInfo = ApiCallFunction(23)
        /**
         * Index 24 expects a map with "babyid" and "breastFeed" entries.
         */
        val updateBreastFeed = ApiCallFunction(24)
        val updateReminder = ApiCallFunction(25)
        val listFeeds = ApiCallFunction(26)
        val listReminders = ApiCallFunction(27)
        val listBabies = ApiCallFunction(28)
        /**
         * No branch matches 29, so this instance reaches the else branch and calls
         * BabyRepository.saveUserReminders.
         */
        val listUpdates = ApiCallFunction(29)
    }
}
