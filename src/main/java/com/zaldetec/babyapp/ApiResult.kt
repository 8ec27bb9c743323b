package com.zaldetec.babyapp

/**
 * Used to create an API response object for the different possible api calls
 */
sealed class ApiResult<out T>
