package com.zaldetec.babyapp.data.wechat

/**
 * @param country 用户国家
 * @param unionid 用户唯一标识
 * @param province 用户所在省份
 * @param city 用户所在城市
 * @param openid 用户的标识
 * @param sex 用户性别
 * @param nickname 用户昵称
 * @param headimgurl 用户头像链接
 * */
data class WeChatUserDetailsResponse(
    val country: String? = null,
    val unionid: String? = null,
    val province: String? = null,
    val city: String? = null,
    val openid: String? = null,
    val sex: Int? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val privilege: List<String>? = null,
)
