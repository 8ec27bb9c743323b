/*
 * Holds the account screens' inputs as LiveData and turns each into a result stream. Most setters
 * write one private input, and the matching get...Result call wraps it in
 * Transformations.switchMap with a function from ViewModelSwitchMaps, so each new input swaps in a
 * fresh result source. deleteUser and fetchUser work differently: each enqueues an AppSync call
 * whose callback fills a new LiveData, and that LiveData is added as a source of mutableUserResult
 * or userMediator. fetchUserId runs on the private scope, which onCleared cancels.
 */
package app.overview2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.AppSyncResult
import app.data.ResultCallbacks
import app.graphql.DeleteUserMutation
import app.graphql.GetSignUpLinkByCodeQuery
import app.util.AppSyncHolder
import app.util.error
import app.util.getDeviceRegion
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.zaldetec.babyapp.ApiResult
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.data.ResetPassword
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AccountViewModel : ViewModel() {

    /**
     * All inputs are written with setValue, so their setters must run on the main thread; the
     * nullable setters let null through to the switchMap function.
     */
    private val signUpData = MutableLiveData<CreateAccount>()
    private val verifyCodeData = MutableLiveData<String>()
    private val resetPasswordData = MutableLiveData<ResetPassword>()
    private val signInData = MutableLiveData<Map<String, String>>()
    private val resendCodeData = MutableLiveData<String>()
    private val confirmSignUpData = MutableLiveData<Map<String, String>>()
    private val forgotEmailData = MutableLiveData<String>()
    private val changePasswordData = MutableLiveData<Map<String, String>>()
    private val userIdData = MutableLiveData<String>()
    private val updateEmailData = MutableLiveData<String>()

    private val job = Job()
    /**
     * This main-thread scope is owned here and is separate from viewModelScope; only fetchUserId
     * launches on it, and onCleared cancels its job.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    val userMediator = MediatorLiveData<AppSyncResult>()
    /**
     * Collects deleteUser results and is exposed read-only as userResult.
     */
    val mutableUserResult = MediatorLiveData<AppSyncResult>()

    val userResult: LiveData<AppSyncResult> = mutableUserResult

    /**
     * Built with the CoroutineExceptionHandler key, so adding this element to a launch makes it
     * the coroutine's exception handler.
     */
    private val exceptionHandler =  ExceptionHandler(CoroutineExceptionHandler)

    class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only the message is logged; nothing is posted to any LiveData and the coroutine is
            // not restarted.
            error("Coroutine exception", exception.localizedMessage)
        }
    }

    fun setChangePasswordData(map: Map<String, String>) {
        changePasswordData.value = map
    }

    fun setSignInData(map: Map<String, String>) {
        signInData.value = map
    }

    fun setResetPasswordData(data: ResetPassword?) {
        resetPasswordData.value = data
    }

    fun deleteUser(email: String) {
        // viewModelScope runs on the main dispatcher, which addSource requires.
        viewModelScope.launch {
            val deleteUserData = MutableLiveData<AppSyncResult>()
            AppSyncHolder.client.mutate(
                DeleteUserMutation.builder()
                    .setEmail(
                        email
                    ).build()
            ).enqueue(ResultCallbacks.createCallback(deleteUserData))
            // Each call adds a new source and the earlier ones stay attached, so a late result
            // from an earlier delete still reaches mutableUserResult.
            mutableUserResult.addSource(deleteUserData) { mutableUserResult.value = it }
        }
    }

    fun setConfirmSignUpData(map: Map<String, String>) {
        confirmSignUpData.value = map
    }

    fun setSignUpData(accountData: CreateAccount?) {
        signUpData.value = accountData
    }

    /**
     * Each call builds a separate switchMap LiveData, and every observed copy applies the mapping
     * again on each new input.
     */
    fun getChangePasswordResult(): LiveData<ApiResult<*>> = Transformations.switchMap(
        changePasswordData,
        ViewModelSwitchMaps.changePassword
    )

    fun getConfirmSignUpResult(): LiveData<ApiResult<*>> = Transformations.switchMap(
        confirmSignUpData,
        ViewModelSwitchMaps.confirmSignUp
    )

    fun getForgotPasswordResult(): LiveData<ApiResult<*>> = Transformations.switchMap(
        forgotEmailData,
        ViewModelSwitchMaps.forgotPassword
    )

    fun getResendCodeResult(): LiveData<ApiResult<*>> = Transformations.switchMap(
        resendCodeData,
        ViewModelSwitchMaps.resendCode
    )

    fun getResetPasswordResult(): LiveData<ApiResult<*>> = Transformations.switchMap(
        resetPasswordData,
        ViewModelSwitchMaps.resetPassword
    )

    fun getSendVerifyCodeResult(): LiveData<ApiResult<*>> = Transformations.switchMap(
        verifyCodeData,
        ViewModelSwitchMaps.sendVerifyCode
    )

    override fun onCleared() {
        super.onCleared()
        // Stops fetchUserId work still running on scope; viewModelScope is cancelled by the
        // framework itself.
        job.cancel()
    }

    fun getSignInResult(): LiveData<ApiResult<*>> = Transformations.switchMap(
        signInData,
        ViewModelSwitchMaps.signIn
    )

    fun fetchUser() {
        val userData = MutableLiveData<AppSyncResult>()
        // Each call builds its own client from a named section of the app's AWS configuration,
        // signed with AWSMobileClient credentials and using its own database prefix, instead of
        // using AppSyncHolder.client.
        val configuration = AWSConfiguration(ZaldetecApp.getAppContext())
        configuration.setConfiguration("zaldetec_prod_AWS_IAM")
        val client = AWSAppSyncClient.builder()
            .context(ZaldetecApp.getAppContext())
            .awsConfiguration(configuration)
            .credentialsProvider(AWSMobileClient.getInstance())
            .useClientDatabasePrefix(true)
            .build()
        // The device region is sent as the query's code.
        client.query(
            GetSignUpLinkByCodeQuery.builder().setCode(
                getDeviceRegion()
            ).build()
        ).enqueue(ResultCallbacks.createCallback(userData))
        // This runs outside any coroutine, so fetchUser must be called on the main thread for
        // addSource; as in deleteUser, sources accumulate across calls.
        userMediator.addSource(userData) { userMediator.value = it }
    }

    fun getSignUpResult(): LiveData<ApiResult<*>> = Transformations.switchMap(
        signUpData,
        ViewModelSwitchMaps.signUp
    )

    /**
     * Unlike the other result getters, this one yields the raw AppSyncResult rather than an
     * ApiResult.
     */
    fun getUpdateEmailResult(): LiveData<AppSyncResult> = Transformations.switchMap(
        updateEmailData,
        ViewModelSwitchMaps.updateEmail
    )

    fun setResendCodeData(email: String?) {
        resendCodeData.value = email
    }

    fun setVerifyCodeData(verificationCode: String?) {
        verifyCodeData.value = verificationCode
    }

    fun setForgotEmailData(email: String?) {
        forgotEmailData.value = email
    }

    fun fetchUserId() {
        // Adding Dispatchers.IO replaces the scope's Main dispatcher, so the blocking attribute
        // read runs off the main thread, and a throw is logged by ExceptionHandler rather than
        // crashing.
        scope.launch(exceptionHandler + Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread; a missing sub attribute
            // becomes n/a.
            userIdData.postValue(
                AWSMobileClient.getInstance().userAttributes["sub"] ?: "n/a"
            )
        }
    }

    fun setUpdateEmailData(responseData: String?) {
        updateEmailData.value = responseData
    }
}
