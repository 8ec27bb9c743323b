package wechat.auth

/**
 * The Cognito developer identity and its OpenID token after the WeChat user was saved.
 */
data class WechatCognitoTokens(val identityId: String?, val token: String?)
