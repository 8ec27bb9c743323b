/*
 * Each step of the sign-in is a separate call whose result lands in its own LiveData. The
 * observing screen must start the next step with the previous step's result. A failed request or a
 * non-success HTTP status posts ERROR to userStateLiveData instead. The user type read in
 * fetchUserStatus is held in a field and published only by verifyLogin, which also stores the
 * identity id and posts SIGNED_IN.
 */
package wechat.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.WeChatPrefs
import com.amazonaws.regions.Regions
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.data.wechat.AuthResponse
import com.zaldetec.babyapp.data.wechat.WeChatUserDetailsResponse
import com.zaldetec.babyapp.repo.wechat.DeveloperAuthenticationProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.concurrent.thread

/**
 * WeChat sign-in: code -> token (authResponseLiveData) -> profile (userDetailsLiveData) ->
 * developer identity (tokensLiveData) -> signed in, with the user's type (userTypeLiveData).
 */
class WeChatViewModel : ViewModel() {
    val authResponseLiveData = MutableLiveData<AuthResponse?>()
    val userDetailsLiveData = MutableLiveData<WeChatUserDetailsResponse?>()
    val tokensLiveData = MutableLiveData<WechatCognitoTokens?>()
    val userStateLiveData = MutableLiveData<String?>()
    val userTypeLiveData = MutableLiveData<String?>()
    /**
     * Written on fetchUserStatus's worker thread and read by verifyLogin; it stays null until that
     * call has succeeded.
     */
    private var userType: String? = null

    private val context get() = ZaldetecApp.getAppContext()

    private val service: weChatAuthService by lazy {
        // The base URL comes from WeChatPrefs, and an empty stored value falls back to the
        // wechat_api_url resource. The service is built once, on first use, so a URL changed later
        // is not picked up.
        Retrofit.Builder().baseUrl(WeChatPrefs.getString("wechat_api_url", null).ifEmpty { context.getString(R.string.wechat_api_url) })
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(weChatAuthService::class.java)
    }

    /**
     * Enqueues the call and delivers results with postValue, because Retrofit's callbacks may not
     * run on the main thread.
     */
    private fun <T> Call<T>.postTo(target: MutableLiveData<T?>) = enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // The body is posted even for a non-success HTTP status, where Retrofit's body is
            // null. Observers then see null while userStateLiveData gets ERROR.
            target.postValue(response.body())
            if (!response.isSuccessful) userStateLiveData.postValue("ERROR")
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // A network or conversion failure posts only ERROR and leaves target unchanged.
            userStateLiveData.postValue("ERROR")
        }
    })

    /**
     * The app id and secret are read from string resources, and the grant type is fixed to
     * authorization_code.
     */
    fun exchangeAuthorizationCode(code: String) = service.getOpenId(
        code, context.getString(R.string.wechat_app_id), context.getString(R.string.wechat_app_secret), "authorization_code"
    ).postTo(authResponseLiveData)

    fun fetchUserDetails(accessToken: String, openId: String) =
        service.getUserDetails(accessToken, openId).postTo(userDetailsLiveData)

    /** Saves the WeChat user with the backend (API Gateway) and gets its Cognito identity. */
    fun fetchUserStatus() = thread {
        // Runs on a new thread, so refresh and the reads after it stay off the main thread; for
        // that reason results are posted rather than set.
        try {
            val provider = DeveloperAuthenticationProvider(null, context.getString(R.string.wechat_identity_pool_id), Regions.CN_NORTH_1)
            val token = provider.refresh()
            // userType and identityId are read only after refresh has returned.
            userType = provider.userType
            tokensLiveData.postValue(WechatCognitoTokens(provider.identityId, token))
        } catch (e: Exception) {
            // If refresh throws, ERROR is posted and tokensLiveData and userType keep their
            // earlier values.
            userStateLiveData.postValue("ERROR")
        }
    }

    /** The identity is the sign-in: it is stored, then the user's type decides where to go. */
    fun verifyLogin(identityId: String?, token: String?) {
        // tokensLiveData.value is the last value the main thread has applied, so a postValue still
        // pending is not seen here.
        val tokens = tokensLiveData.value
        // An explicit identityId wins over the one in tokens, and with neither an empty string is
        // stored.
        WeChatPrefs.edit { putString("identity_id", identityId ?: tokens?.identityId ?: "") }
        // SIGNED_IN and the type are posted whichever id was stored, and the type is null if
        // fetchUserStatus never succeeded.
        userStateLiveData.postValue("SIGNED_IN")
        userTypeLiveData.postValue(userType)
    }
}
