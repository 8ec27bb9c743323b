/*
 * Gson-mapped wrapper around an optional updateEmailAttribute result, null when absent.
 */
package com.zaldetec.babyapp.data

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("updateEmailAttribute")
    val updateEmailAttribute: UpdateEmailAttribute? = null
)
