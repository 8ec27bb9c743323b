/*
 * Gives the generated GraphQL types, whose values are reachable only through methods, Kotlin
 * property-style or renamed accessors. Each extension here forwards to a single method and adds no
 * logic of its own.
 */
package app.dashboard

import app.graphql.GetBabyRecurringRemindersQuery
import app.graphql.GetUserProfileQuery
import app.graphql.GetUserRemindersQuery
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response

// Forms of the GraphQL results that the home screens (home, settings, timeline, calendar
// overview, adapters) read and the classes do not have under these names.

/** A response's data and errors in property form (the served Response has methods only). */
val <T> Response<T>.data: T? get() = data()
/**
 * errors() is passed through as is. No null or empty handling is added here.
 */
val <T> Response<T>.errors: List<Error> get() = errors()

/**
 * Each of these returns exactly what the generated method returns, nullability included.
 */
val GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.activityType get() = activityType()
val GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.recurring get() = recurring()
val GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.eventTime get() = eventTime()
val GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.startDate get() = startDate()
val GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.endDate get() = endDate()

/** The recurrence type: an end date of "RECURRING" marks a reminder that never ends. */
fun GetUserRemindersQuery.GetUserReminder.type() = endDate()
// The user timeline's recurring-reminder row (GetUserRecurringReminder has the same fields).
fun GetUserRemindersQuery.GetUserReminder.reminderTime() = eventTime()
/**
 * reminderType and type both read endDate(), so they always return the same value. isReminderSet
 * reads recurring().
 */
fun GetUserRemindersQuery.GetUserReminder.reminderType() = endDate()
fun GetUserRemindersQuery.GetUserReminder.isReminderSet() = recurring()

// Settings stores email/push/weekly-summary flags from the profile; the schema's
// notificationSettings has no such fields (only the five activity flags), so they read as unset.
val GetUserProfileQuery.NotificationSettings.emailNotification: Boolean? get() = null
val GetUserProfileQuery.NotificationSettings.pushNotification: Boolean? get() = null
val GetUserProfileQuery.NotificationSettings.weeklySummary: Boolean? get() = null
