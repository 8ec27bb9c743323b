/*
 * Gson fills nullable data, code and message fields from response keys, and absent keys stay null.
 */
package com.zaldetec.babyapp.data

import com.google.gson.annotations.SerializedName

data class UpdateEmailAttribute(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
