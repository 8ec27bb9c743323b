/*
 * Gives the ApiCallFunction switchMap functions the names the view models pass to
 * Transformations.switchMap. Each entry only recasts one ApiCallFunction value under a new name;
 * for example, signIn is getEmailsUpdates. authTyped returns the same function instance it is
 * given.
 */
package app.overview2

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.model.BreastfeedEvent
import app.model.BreastfeedLog
import app.model.RecurringActivityEvent
import app.model.RecurringEvent
import com.zaldetec.babyapp.ApiResult
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.data.ResetPassword

/**
 * The cast only changes the compile-time type. With erased generics nothing is checked here, so a
 * mismatched input type surfaces only when the function reads its argument.
 */
@Suppress("UNCHECKED_CAST")
private fun <X> Function<Any?, Any?>.authTyped() = this as Function<X, LiveData<ApiResult<*>>>

/** The view models' switchMap functions by what they do: each is the ApiCallFunction branch that does it. */
object ViewModelSwitchMaps {
    // Each entry is read from ApiCallFunction once, when this object is first used.
    val signIn = ApiCallFunction.getEmailsUpdates.authTyped<Map<String, String>>()
    val changePassword = ApiCallFunction.getUsers.authTyped<Map<String, String>>()
    val resetPassword = ApiCallFunction.createUser.authTyped<ResetPassword>()
    val resendCode = ApiCallFunction.getBabyByDate.authTyped<String>()
    val forgotPassword = ApiCallFunction.getBabyById.authTyped<String>()
    val confirmSignUp = ApiCallFunction.getBabyByEmail.authTyped<Map<String, String>>()
    // updateEmail goes through typed, as the entries from addSmartPump on do, rather than
    // authTyped.
    val updateEmail = ApiCallFunction.mutateByEmail.typed<String>()
    val signUp = ApiCallFunction.createAccount.authTyped<CreateAccount>()
    val sendVerifyCode = ApiCallFunction.getCurrentUser.authTyped<String>()
    val addSmartPump = ApiCallFunction.createBreastFeed.typed<BreastfeedLog.Builder>()
    val getUserEventsOnDate = ApiCallFunction.queryByDate.typed<String>()
    val getUserReminderById = ApiCallFunction.queryById.typed<String>()
    val getBabyFutureReminders = ApiCallFunction.queryByBabyId.typed<String>()
    val getBabyReminderById = ApiCallFunction.queryReminderById.typed<Map<String, String>>()
    val getBabyRemindersOnDate = ApiCallFunction.queryByBabyAndDate.typed<Map<String, String>>()
    val getBabyReminders = ApiCallFunction.queryBabyList.typed<String>()
    val getBabyEvents = ApiCallFunction.queryBabyFeeds.typed<String>()
    val getSecondBabyEvents = ApiCallFunction.queryBabyFeedsAlt.typed<String>()
    val deleteUserReminder = ApiCallFunction.getBabyReminders.typed<String>()
    val deleteBabyReminder = ApiCallFunction.getBabyRemindersAlt.typed<Map<String, String>>()
    val addDorteTix = ApiCallFunction.deleteReminder.typed<BreastfeedEvent.Builder>()
    val getUserRemindersBetweenDates = ApiCallFunction.queryDateRange.typed<Map<String, String>>()
    val getUserReminderOnDate = ApiCallFunction.queryDates.typed<String>()
    val getBabyRecurringReminders = ApiCallFunction.queryBabyInfo.typed<String>()
    val saveBreastFeed = ApiCallFunction.updateBreastFeed.typed<Map<String, Any>>()
    val deleteEvent = ApiCallFunction.updateReminder.typed<Map<String, Any>>()
    val deleteBreastFeedEvent = ApiCallFunction.listFeeds.typed<Map<String, Any>>()
    val saveUserReminders = ApiCallFunction.listReminders.typed<List<RecurringEvent>>()
    val saveBabyReminders = ApiCallFunction.listBabies.typed<List<RecurringActivityEvent>>()
    val saveOrDeleteUserReminders = ApiCallFunction.listUpdates.typed<List<RecurringEvent>>()
}
