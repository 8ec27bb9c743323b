/*
 * Holds the access token, refresh token, openid, scope, expiry and unionid; each field is nullable
 * and defaults to null, so readers must null-check every field.
 */
package com.zaldetec.babyapp.data.wechat

data class AuthResponse(
    /**
     * 口令 */
    val access_token: String? = null,
    /**
     * 刷新口令 */
    val refresh_token: String? = null,
    /**
     * openid */
    val openid: String? = null,
    /**
     * 授权的权限 */
    val scope: String? = null,
    /**
     * 口令过期时间 */
    val expires_in: Int? = null,
    /**
     * 用户唯一id */
    val unionid: String? = null,
)
