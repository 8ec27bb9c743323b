package com.zaldetec.babyapp.ui.activites.reminders

import app.model.ActivityType
import app.model.RecurringActivityEvent
import app.model.RecurringEvent

// AddReminder's names for the reminder inputs' fields: user reminders are RecurringEvent, baby
// reminders RecurringActivityEvent.
internal fun RecurringEvent.Builder.activity(type: ActivityType): RecurringEvent.Builder = setActivityType(type)
internal fun RecurringEvent.Builder.eventId(id: String): RecurringEvent.Builder = setId(id)
internal fun RecurringEvent.Builder.babyId(id: String?): RecurringEvent.Builder = setBabyId(id)
internal fun RecurringEvent.Builder.isRecurring(on: Boolean): RecurringEvent.Builder = setRecurring(on)
internal fun RecurringEvent.Builder.recurringPatternStartDate(date: String?): RecurringEvent.Builder = setStartDate(date)
internal fun RecurringEvent.Builder.recurringPatternEndDate(date: String?): RecurringEvent.Builder = setEndDate(date)
internal fun RecurringEvent.Builder.eventTimeUTC(time: String): RecurringEvent.Builder = setEventTime(time)
internal fun RecurringEvent.Builder.notes(notes: String?): RecurringEvent.Builder = setNote(notes)
internal fun RecurringEvent.recurringPatternStartDate(): String = startDate
internal fun RecurringEvent.recurringPatternEndDate(): String = endDate
internal fun RecurringEvent.eventTimeUTC(): String = eventTime

internal fun RecurringActivityEvent.Builder.activity(type: ActivityType): RecurringActivityEvent.Builder = setActivityType(type)
internal fun RecurringActivityEvent.Builder.eventId(id: String): RecurringActivityEvent.Builder = setId(id)
internal fun RecurringActivityEvent.Builder.babyId(id: String?): RecurringActivityEvent.Builder = setBabyId(id)
internal fun RecurringActivityEvent.Builder.isRecurring(on: Boolean): RecurringActivityEvent.Builder = setRecurring(on)
internal fun RecurringActivityEvent.Builder.recurringPatternStartDate(date: String?): RecurringActivityEvent.Builder = setStartDate(date)
internal fun RecurringActivityEvent.Builder.recurringPatternEndDate(date: String?): RecurringActivityEvent.Builder = setEndDate(date)
internal fun RecurringActivityEvent.Builder.eventTimeUTC(time: String): RecurringActivityEvent.Builder = setEventTime(time)
internal fun RecurringActivityEvent.Builder.notes(notes: String?): RecurringActivityEvent.Builder = setNote(notes)
internal fun RecurringActivityEvent.recurringPatternStartDate(): String = startDate
internal fun RecurringActivityEvent.recurringPatternEndDate(): String = endDate
internal fun RecurringActivityEvent.eventTimeUTC(): String = eventTime
