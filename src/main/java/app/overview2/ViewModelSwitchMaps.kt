package app.overview2

/** The view models' switchMap functions by what they do: each is the ApiCallFunction branch that does it. */
object ViewModelSwitchMaps {
    val signIn = ApiCallFunction.getEmailsUpdates
    val changePassword = ApiCallFunction.getUsers
    val resetPassword = ApiCallFunction.createUser
    val resendCode = ApiCallFunction.getBabyByDate
    val forgotPassword = ApiCallFunction.getBabyById
    val confirmSignUp = ApiCallFunction.getBabyByEmail
    val updateEmail = ApiCallFunction.mutateByEmail
    val signUp = ApiCallFunction.createAccount
    val sendVerifyCode = ApiCallFunction.getCurrentUser
    val addSmartPump = ApiCallFunction.createBreastFeed
    val getUserEventsOnDate = ApiCallFunction.queryByDate
    val getUserReminderById = ApiCallFunction.queryById
    val getBabyFutureReminders = ApiCallFunction.queryByBabyId
    val getBabyReminderById = ApiCallFunction.queryReminderById
    val getBabyRemindersOnDate = ApiCallFunction.queryByBabyAndDate
    val getBabyReminders = ApiCallFunction.queryBabyList
    val getBabyEvents = ApiCallFunction.queryBabyFeeds
    val getSecondBabyEvents = ApiCallFunction.queryBabyFeedsAlt
    val deleteUserReminder = ApiCallFunction.getBabyReminders
    val deleteBabyReminder = ApiCallFunction.getBabyRemindersAlt
    val addDorteTix = ApiCallFunction.deleteReminder
    val getUserRemindersBetweenDates = ApiCallFunction.queryDateRange
    val getUserReminderOnDate = ApiCallFunction.queryDates
    val getBabyRecurringReminders = ApiCallFunction.queryBabyInfo
    val saveBreastFeed = ApiCallFunction.updateBreastFeed
    val deleteEvent = ApiCallFunction.updateReminder
    val deleteBreastFeedEvent = ApiCallFunction.listFeeds
    val saveUserReminders = ApiCallFunction.listReminders
    val saveBabyReminders = ApiCallFunction.listBabies
    val saveOrDeleteUserReminders = ApiCallFunction.listUpdates
}
