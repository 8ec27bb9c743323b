/*
 * Failed-call variant of ApiResult, carrying an exception that may be null.
 */
package com.zaldetec.babyapp

data class ErrorResult(val exception: Exception?) : ApiResult<Nothing>() {
    override fun toString(): String = "OnError(exception=$exception)"
}
