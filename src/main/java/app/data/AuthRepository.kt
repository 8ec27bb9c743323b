/*
 * Wraps each AWSMobileClient account call in a LiveData that is returned at once and filled in
 * later. The calls cover sign-up, resending and confirming sign-up, sign-in, forgotten and changed
 * passwords. Each function creates a MutableLiveData, starts the call with a Callback, and returns
 * the LiveData before the call finishes. The callback then posts a SuccessResult with the
 * library's result or an ErrorResult with its exception. No state is shared between calls, so
 * observers see nothing until their own call answers.
 */
package app.data

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.results.ForgotPasswordResult
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignUpResult
import com.zaldetec.babyapp.ApiResult
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.data.ResetPassword

object AuthRepository {

/**
 * Sends the email as the username, with the password and the attribute map from the CreateAccount;
 * the fourth argument is left null.
 */
fun signUp2(createAccount: CreateAccount): LiveData<ApiResult<SignUpResult?>> =
    MutableLiveData<ApiResult<SignUpResult?>>().apply {
        // Only the callbacks write this holder, right before posting it. postValue works from any
        // thread, so the callbacks need not run on the main thread.
        var result: ApiResult<SignUpResult?>? = null

        AWSMobileClient
            .getInstance()
            .signUp(
                createAccount.email,
                createAccount.password,
                createAccount.attributes,
                null,
                object : Callback<SignUpResult?> {
                    override fun onResult(signUpResult: SignUpResult?) {
                        result = SuccessResult(signUpResult)
                        postValue(result)
                    }

                    override fun onError(e: Exception?) {
                        result = ErrorResult(e)
                        postValue(result)
                    }
                })
    }

/**
 * Asks the library to send the sign-up confirmation again for the given username, and posts the
 * outcome the same way as signUp2.
 */
fun resendSignUp2(username: String): LiveData<ApiResult<SignUpResult?>> =
    MutableLiveData<ApiResult<SignUpResult?>>().apply {
        var result: ApiResult<SignUpResult?>? = null

        AWSMobileClient
            .getInstance()
            .resendSignUp(username, object : Callback<SignUpResult?> {
                override fun onResult(signUpResult: SignUpResult?) {
                    result = SuccessResult(signUpResult)
                    postValue(result)
                }

                override fun onError(e: Exception?) {
                    result = ErrorResult(e)
                    postValue(result)
                }
            })
    }

/**
 * Reads the keys "username" and "verification_code" from the map. A missing key passes null to the
 * library, and the resulting failure comes back as an ErrorResult.
 */
fun confirmSignUp2(map: Map<String, String>): LiveData<ApiResult<SignUpResult?>> =
    MutableLiveData<ApiResult<SignUpResult?>>().apply {
        var result: ApiResult<SignUpResult?>? = null

        AWSMobileClient
            .getInstance()
            .confirmSignUp(
                map["username"],
                map["verification_code"],
                object : Callback<SignUpResult?> {
                    override fun onResult(result2: SignUpResult?) {
                        result = SuccessResult(result2)
                        postValue(result)
                    }

                    override fun onError(e: Exception?) {
                        result = ErrorResult(e)
                        postValue(result)
                    }
                })
    }

/**
 * Reads "username" and "password" from the map and leaves the third argument null. Both outcomes
 * are logged at error level, including a success with its signInState.
 */
fun signIn2(map: Map<String, String>): LiveData<ApiResult<SignInResult?>> =
    MutableLiveData<ApiResult<SignInResult?>>().apply {
        var result: ApiResult<SignInResult?>? = null
        AWSMobileClient
            .getInstance()
            .signIn(
                map["username"],
                map["password"], null,
                object : Callback<SignInResult?> {
                    override fun onResult(signInResult: SignInResult?) {
                        Log.e("DATA", "Success: ${signInResult?.signInState}")
                        result = SuccessResult(signInResult)
                        postValue(result)
                    }

                    override fun onError(e: Exception?) {
                        Log.e("DATA", "Exc: ${e?.localizedMessage}")
                        result = ErrorResult(e)
                        postValue(result)
                    }
                })
    }


/**
 * Starts the password-reset flow for the email and posts the library's ForgotPasswordResult or its
 * exception.
 */
fun forgotPassword2(email: String): LiveData<ApiResult<ForgotPasswordResult?>> =
    MutableLiveData<ApiResult<ForgotPasswordResult?>>().apply {
        var result: ApiResult<ForgotPasswordResult?>? = null
        AWSMobileClient
            .getInstance()
            .forgotPassword(email, object : Callback<ForgotPasswordResult?> {
                override fun onResult(result1: ForgotPasswordResult?) {
                    result = SuccessResult(result1)
                    postValue(result)
                }

                override fun onError(e: Exception?) {
                    result = ErrorResult(e)
                    postValue(result)
                }
            })
    }

/**
 * Does the same as forgotPassword2 but takes a nullable username and logs the failure message
 * before posting it.
 */
fun forgotPasswordWithLogging(userName: String?): LiveData<ApiResult<ForgotPasswordResult?>> =
    MutableLiveData<ApiResult<ForgotPasswordResult?>>().apply {
        var result: ApiResult<ForgotPasswordResult?>? = null

        AWSMobileClient.getInstance().forgotPassword(userName, object : Callback<ForgotPasswordResult?> {
            override fun onResult(result2: ForgotPasswordResult?) {

                result = SuccessResult(result2)
                postValue(result)
            }

            override fun onError(e: Exception?) {
                result = ErrorResult(e)
                Log.e("DATA", "Error ${e?.localizedMessage}")
                postValue(result)
            }

        })
    }

/**
 * Completes the reset with the new password and the verification code from the ResetPassword.
 */
fun confirmForgotPassword2(resetPassword: ResetPassword): LiveData<ApiResult<ForgotPasswordResult?>> =
    MutableLiveData<ApiResult<ForgotPasswordResult?>>().apply {
        var result: ApiResult<ForgotPasswordResult?>? = null
        AWSMobileClient
            .getInstance()
            .confirmForgotPassword(
                resetPassword.password,
                resetPassword.verificationCode,
                object : Callback<ForgotPasswordResult?> {
                    override fun onResult(result1: ForgotPasswordResult?) {
                        result = SuccessResult(result1)
                        postValue(result)
                    }

                    override fun onError(e: Exception?) {
                        result = ErrorResult(e)
                        postValue(result)
                    }
                })
    }

/**
 * Reads "old_password" and "new_password" from the map. The library's callback is typed Void?, so
 * a success always carries null and the LiveData is typed ApiResult<Any?>.
 */
fun changePassword2(map: Map<String, String>): LiveData<ApiResult<Any?>> =
    MutableLiveData<ApiResult<Any?>>().apply {
        var result: ApiResult<Any?>? = null

        AWSMobileClient
            .getInstance()
            .changePassword(
                map["old_password"],
                map["new_password"],
                object : Callback<Void?> {
                    override fun onResult(result2: Void?) {
                        result = SuccessResult(result2)
                        postValue(result)
                    }

                    override fun onError(e: Exception?) {
                        result = ErrorResult(e)
                        postValue(result)
                    }
                })
    }
}
