/*
 * Signs a WeChat user into a Cognito identity pool as a developer-authenticated identity. The
 * constructor builds a signed API Gateway client once. Each refresh reads the stored WeChat
 * session from WeChatPrefs and posts it to /saveuser. When a reply comes back, it saves the
 * identity id, keeps the token and userType, and updates the base provider, so the saved
 * identity_id is sent again on later refreshes.
 */
package com.zaldetec.babyapp.repo.wechat

import app.util.WeChatPrefs
import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory
import com.amazonaws.regions.Regions
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.R
import java.util.Locale

/**
 * description 对于微信账号登录，自定义的鉴权方式
 */
class DeveloperAuthenticationProvider(accountId: String?, identityPoolId: String?, region: Regions?) :
    AWSAbstractCognitoDeveloperIdentityProvider(accountId, identityPoolId, region) {

    private val developerProvider = "login.zaldetec.babyapp"

    /**
     * Set once in init and never reassigned, so the !! in refresh does not throw.
     */
    private var apiClient: CognitoWechatClient? = null

    /** "NEW" for a first sign-in, as the last /saveuser reply said. */
    var userType: String? = null

    init {
        // Cognito credentials for the same pool sign the /saveuser requests made through the
        // client.
        val credentialsProvider = CognitoCachingCredentialsProvider(
            ZaldetecApp.getAppContext(),
            identityPoolId,
            region
        )
        apiClient = ApiClientFactory()
            .region("cn-north-1")
            .credentialsProvider(credentialsProvider)
            .build(CognitoWechatClient::class.java)
    }

    override fun getIdentityId(): String? {
        return identityId
    }

    override fun getProviderName(): String? {
        return developerProvider
    }

    override fun refresh(): String? {
        // Clears the old token so that a refresh whose reply is null returns null.
        setToken(null)

        val authenticationRequest = AuthenticationRequest(
            userId = WeChatPrefs.getString("open_id", null),
            firstName = WeChatPrefs.getString("user_nick_name", null),
            lastName = null,
            email = null,
            countryCode = Locale.getDefault().country.uppercase(Locale.ROOT),
            languageCode = ZaldetecApp.getAppContext().getString(R.string.region_code),
            loginType = "WECHAT",
            token = WeChatPrefs.getString("access_token", null),
            unionId = WeChatPrefs.getString("union_id", null),
            identityId = WeChatPrefs.getString("identity_id", null)
        )

        val result = apiClient!!.loginwechatPost(authenticationRequest)

        // With a null reply nothing is saved and the earlier identity id and userType stay.
        result?.let {
            WeChatPrefs.edit {
                putString("identity_id", result.identityId)
            }

            identityId = result.identityId
            token = result.token
            userType = result.userType
            // Hands the new pair to the base provider so the SDK uses the updated identity and
            // token.
            this.update(identityId, token)
        }
        return token
    }
}
