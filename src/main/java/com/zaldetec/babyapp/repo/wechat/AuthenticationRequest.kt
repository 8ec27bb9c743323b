/*
 * Request body for the /saveuser call; every field is nullable and defaults to null, so callers
 * fill only what they have.
 */
package com.zaldetec.babyapp.repo.wechat

data class AuthenticationRequest(
    val userId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val loginType: String? = null,
    val token: String? = null,
    val unionId: String? = null,
    val identityId: String? = null
)
