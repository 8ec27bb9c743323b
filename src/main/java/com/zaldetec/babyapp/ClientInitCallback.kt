/*
 * Passes the AWS mobile client's initialisation outcome, the exception or the user-state detail
 * entries, to error under the "DATA" tag.
 */
package com.zaldetec.babyapp

import app.util.error
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails

class ClientInitCallback : Callback<UserStateDetails> {
    override fun onError(e: Exception?) {
        error("DATA", "OnError $e")
    }

    override fun onResult(result: UserStateDetails?) {
        error("DATA", "Result instance ${result?.details?.entries}")

    }
}
