/*
 * Successful-call variant of ApiResult that wraps the response body.
 */
package com.zaldetec.babyapp

data class SuccessResult<out T>(val body:T): ApiResult<T>() {
    override fun toString(): String = "OnSuccess(body=$body)"
}
