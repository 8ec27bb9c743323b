package com.zaldetec.babyapp.RestApi

import retrofit2.Call
import com.zaldetec.babyapp.data.wechat.AuthResponse
import com.zaldetec.babyapp.data.wechat.WeChatUserDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface weChatAuthService {

    /**
     * Full URLs in these annotations take precedence over any Retrofit base URL, so both calls
     * always go to the WeChat API host.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    fun getOpenId(
            @Query("code") code:String,
            @Query("appid") appId:String,
            @Query("secret") secret:String,
            @Query("grant_type") grantType:String
    ): Call<AuthResponse>

    @GET("https://api.weixin.qq.com/sns/userinfo")
    fun getUserDetails(
            @Query("access_token") access_token:String,
            @Query("openid") openId:String
    ): Call<WeChatUserDetailsResponse>
}
