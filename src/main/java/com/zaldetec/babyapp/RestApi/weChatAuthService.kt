package com.zaldetec.babyapp.RestApi

import retrofit2.Call
import com.zaldetec.babyapp.data.wechat.AuthResponse
import com.zaldetec.babyapp.data.wechat.WeChatUserDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface weChatAuthService {

    /**
     * Paths under the Retrofit base URL (R.string.wechat_api_url, the WeChat API host, unless the
     * wechat_api_url setting points elsewhere).
     */
    @GET("sns/oauth2/access_token")
    fun getOpenId(
            @Query("code") code:String,
            @Query("appid") appId:String,
            @Query("secret") secret:String,
            @Query("grant_type") grantType:String
    ): Call<AuthResponse>

    @GET("sns/userinfo")
    fun getUserDetails(
            @Query("access_token") access_token:String,
            @Query("openid") openId:String
    ): Call<WeChatUserDetailsResponse>
}
