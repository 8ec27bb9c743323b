/*
 * Reply from /saveuser, copied into the identity provider's state.
 */
package com.zaldetec.babyapp.repo.wechat

data class AuthenticationResponseModel(

    val identityId: String? = null,
    val token: String? = null,
    val userType: String? = null,
    val status: String? = null

)
