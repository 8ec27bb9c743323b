/*
 * Holds a type, a timestamp and an optional notification type.
 */
package com.zaldetec.babyapp.data

data class MyUser(
    val type: String,
    val timestamp: Long,
    val notificationType: String = ""
)
