package app.dashboard

import app.graphql.GetAppConfigurationQuery
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyRecurringRemindersQuery
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserProfileQuery
import app.graphql.GetUserRemindersQuery
import app.graphql.UserEventsQuery
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response

// The home screens (home, timeline, calendar overview, adapters) read the GraphQL results through
// Apollo-style accessors (`event.eventTime()`); these classes expose Java getters, so the
// accessors forward to them. GetBabyRecurringReminder is the other way round (methods only).

/** A response's data and errors in property form (the served Response has methods only). */
val <T> Response<T>.data: T? get() = data()
val <T> Response<T>.errors: List<Error> get() = errors()

fun GetBabyEventsQuery.Data.babyEvents() = babyEvents
fun GetBabyEventsQuery.GetBabyEvent.id() = id
fun GetBabyEventsQuery.GetBabyEvent.activityType() = activityType
fun GetBabyEventsQuery.GetBabyEvent.eventTime() = eventTime
fun GetBabyEventsQuery.GetBabyEvent.asBreastFeedEvent() = asBreastFeedEvent
fun GetBabyEventsQuery.GetBabyEvent.asGarsaRexEvent() = asGarsaRexEvent
fun GetBabyEventsQuery.GetBabyEvent.asDiaperChangeEvent() = asDiaperChangeEvent
fun GetBabyEventsQuery.GetBabyEvent.asGrowthEvent() = asGrowthEvent
fun GetBabyEventsQuery.AsBreastFeedEvent.id() = id
fun GetBabyEventsQuery.AsBreastFeedEvent.eventTime() = eventTime
fun GetBabyEventsQuery.AsBreastFeedEvent.reminderId() = reminderId
fun GetBabyEventsQuery.AsBreastFeedEvent.leftDuration() = leftDuration
fun GetBabyEventsQuery.AsBreastFeedEvent.rightDuration() = rightDuration
fun GetBabyEventsQuery.AsBreastFeedEvent.notes() = notes
fun GetBabyEventsQuery.AsBreastFeedEvent.startSide() = startSide
fun GetBabyEventsQuery.AsGarsaRexEvent.id() = id
fun GetBabyEventsQuery.AsGarsaRexEvent.eventTime() = eventTime
fun GetBabyEventsQuery.AsGarsaRexEvent.volume() = volume
fun GetBabyEventsQuery.AsGarsaRexEvent.notes() = notes
fun GetBabyEventsQuery.AsDiaperChangeEvent.id() = id
fun GetBabyEventsQuery.AsDiaperChangeEvent.eventTime() = eventTime
fun GetBabyEventsQuery.AsDiaperChangeEvent.diaperChangeType() = diaperChangeType
fun GetBabyEventsQuery.AsDiaperChangeEvent.diaperColor() = diaperColor
fun GetBabyEventsQuery.AsDiaperChangeEvent.diaperTexture() = diaperTexture
fun GetBabyEventsQuery.AsDiaperChangeEvent.notes() = notes
fun GetBabyEventsQuery.AsGrowthEvent.id() = id
fun GetBabyEventsQuery.AsGrowthEvent.activityType() = activityType
fun GetBabyEventsQuery.AsGrowthEvent.eventTime() = eventTime
fun GetBabyEventsQuery.AsGrowthEvent.reminderId() = reminderId
fun GetBabyEventsQuery.AsGrowthEvent.weight() = weight
fun GetBabyEventsQuery.AsGrowthEvent.height() = height
fun GetBabyEventsQuery.AsGrowthEvent.headCircumference() = headCircumference
fun GetBabyEventsQuery.AsGrowthEvent.notes() = notes

fun GetBabyRemindersQuery.Data.reminders() = reminders
fun GetBabyRemindersQuery.GetBabyReminder.id() = id
fun GetBabyRemindersQuery.GetBabyReminder.activityType() = activityType
fun GetBabyRemindersQuery.GetBabyReminder.recurring() = recurring
fun GetBabyRemindersQuery.GetBabyReminder.eventTime() = eventTime
fun GetBabyRemindersQuery.GetBabyReminder.startDate() = startDate
fun GetBabyRemindersQuery.GetBabyReminder.endDate() = endDate
fun GetBabyRemindersQuery.GetBabyReminder.note() = note
val GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.activityType get() = activityType()
val GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.recurring get() = recurring()
val GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.eventTime get() = eventTime()
val GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.startDate get() = startDate()
val GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.endDate get() = endDate()

fun GetUserRemindersQuery.EventsResult.userReminders() = userReminders
fun GetUserRemindersQuery.GetUserReminder.activityType() = activityType
fun GetUserRemindersQuery.GetUserReminder.recurring() = recurring
fun GetUserRemindersQuery.GetUserReminder.eventTime() = eventTime
fun GetUserRemindersQuery.GetUserReminder.startDate() = startDate
fun GetUserRemindersQuery.GetUserReminder.endDate() = endDate
fun GetUserRemindersQuery.GetUserReminder.note() = note
fun GetUserRemindersQuery.GetUserReminder.babyId() = babyId
/** The recurrence type: an end date of "RECURRING" marks a reminder that never ends. */
fun GetUserRemindersQuery.GetUserReminder.type() = endDate
// The user timeline's recurring-reminder row (GetUserRecurringReminder has the same fields).
fun GetUserRemindersQuery.GetUserReminder.reminderTime() = eventTime
fun GetUserRemindersQuery.GetUserReminder.reminderType() = endDate
fun GetUserRemindersQuery.GetUserReminder.isReminderSet() = recurring

fun UserEventsQuery.UserEventsData.events() = events
fun UserEventsQuery.GetUserEvent.id() = id
fun UserEventsQuery.GetUserEvent.activityType() = activityType
fun UserEventsQuery.GetUserEvent.eventTime() = eventTime
fun UserEventsQuery.GetUserEvent.asBreastFeedEvent() = asBreastFeedEvent
fun UserEventsQuery.GetUserEvent.asWaterIntakeEvent() = asWaterIntakeEvent
fun UserEventsQuery.GetUserEvent.asSmartpumpEvent() = asSmartpumpEvent
fun UserEventsQuery.GetUserEvent.asDorteTixEvent() = asDorteTixEvent
fun UserEventsQuery.BreastFeedEvent.id() = id
fun UserEventsQuery.BreastFeedEvent.babyId() = babyId
fun UserEventsQuery.BreastFeedEvent.eventTime() = eventTime
fun UserEventsQuery.BreastFeedEvent.reminderId() = reminderId
fun UserEventsQuery.BreastFeedEvent.leftDuration() = leftDuration
fun UserEventsQuery.BreastFeedEvent.rightDuration() = rightDuration
fun UserEventsQuery.BreastFeedEvent.notes() = notes
fun UserEventsQuery.BreastFeedEvent.isPreviousSession() = isPreviousSession
fun UserEventsQuery.BreastFeedEvent.startSide() = startSide
fun UserEventsQuery.WaterIntakeEvent.id() = id
fun UserEventsQuery.WaterIntakeEvent.activityType() = activityType
fun UserEventsQuery.WaterIntakeEvent.eventTime() = eventTime
fun UserEventsQuery.WaterIntakeEvent.volume() = volume
fun UserEventsQuery.WaterIntakeEvent.glassCount() = glassCount
fun UserEventsQuery.WaterIntakeEvent.bottleCount() = bottleCount
fun UserEventsQuery.WaterIntakeEvent.sodaWaterCount() = sodaWaterCount
fun UserEventsQuery.WaterIntakeEvent.bottle1ltCount() = bottle1ltCount
fun UserEventsQuery.SmartpumpEvent.id() = id
fun UserEventsQuery.SmartpumpEvent.eventTime() = eventTime
fun UserEventsQuery.SmartpumpEvent.leftQuantity() = leftQuantity
fun UserEventsQuery.SmartpumpEvent.rightQuantity() = rightQuantity
fun UserEventsQuery.SmartpumpEvent.duration() = duration
fun UserEventsQuery.SmartpumpEvent.notes() = notes
fun UserEventsQuery.DorteTixEvent.id() = id
fun UserEventsQuery.DorteTixEvent.eventTime() = eventTime
fun UserEventsQuery.DorteTixEvent.leftQuantity() = leftQuantity
fun UserEventsQuery.DorteTixEvent.rightQuantity() = rightQuantity
fun UserEventsQuery.DorteTixEvent.duration() = duration
fun UserEventsQuery.DorteTixEvent.notes() = notes

fun GetUserProfileQuery.Data.user() = user
fun GetUserProfileQuery.GetUser.id() = id
fun GetUserProfileQuery.GetUser.email() = email
fun GetUserProfileQuery.GetUser.unit() = unit
fun GetUserProfileQuery.GetUser.baby() = baby
fun GetUserProfileQuery.GetUser.activePumpSlNo() = activePumpSlNo
fun GetUserProfileQuery.GetUser.notificationSettings() = notificationSettings
// Settings stores email/push/weekly-summary flags from the profile; the schema's
// notificationSettings has no such fields (only the five activity flags), so they read as unset.
val GetUserProfileQuery.NotificationSettings.emailNotification: Boolean? get() = null
val GetUserProfileQuery.NotificationSettings.pushNotification: Boolean? get() = null
val GetUserProfileQuery.NotificationSettings.weeklySummary: Boolean? get() = null
fun GetUserProfileQuery.Baby.id() = id
fun GetUserProfileQuery.Baby.name() = name
fun GetAppConfigurationQuery.Data.appConfiguration() = appConfiguration
fun GetAppConfigurationQuery.AppConfiguration.android() = android
fun GetAppConfigurationQuery.AndroidConfig.versionCode() = versionCode
fun GetAppConfigurationQuery.AndroidConfig.isForceUpdate() = isForceUpdate
fun GetAppConfigurationQuery.AndroidConfig.storeRedirectUrl() = storeRedirectUrl
