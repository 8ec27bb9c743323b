/*
 * Bundles one timeline entry's id, activity type and event time string with optional
 * UserEventsQuery event payloads.
 */
package com.zaldetec.babyapp.data

import app.graphql.UserEventsQuery
import app.model.ActivityType

/**
 * Every payload defaults to null, so callers pass only those they have.
 */
data class TimelineInfo(
    val id: String,
    val activityType: ActivityType,
    val eventTime: String,
    val breastfeed: UserEventsQuery.BreastFeedEvent? = null,
    val waterIntake: UserEventsQuery.WaterIntakeEvent? = null,
    val smartPump: UserEventsQuery.SmartpumpEvent? = null,
    val dorteTix: UserEventsQuery.DorteTixEvent? = null,
    val garsaRex: UserEventsQuery.GarsaRexEvent? = null,
    val diaperChange: UserEventsQuery.DiaperChangeEvent? = null
)
