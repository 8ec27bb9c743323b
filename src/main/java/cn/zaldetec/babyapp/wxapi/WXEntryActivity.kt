/*
 * Runs the WeChat sign-in flow through the WeChat open SDK: the button sends a SendAuth request,
 * WeChat's result intent is routed by handleIntent to onResp, and a successful code is handed to
 * WeChatViewModel to exchange. The view model publishes its results through LiveData that onCreate
 * observes with WeChatObserver instances tagged 0 to 3. handleAuthResponse keeps the auth response
 * and requests user details with its access token and openid. Two view groups toggle between the
 * login button and a loading state, with tvStatus showing progress text. Leaving through back or
 * destruction while no open_id is stored calls errorActivity and kills the process.
 */
package cn.zaldetec.babyapp.wxapi

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.callback.NullSafeObserver
import app.callback.ViewClickListener
import app.callback.WeChatObserver
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.wechat.AuthResponse
import com.zaldetec.babyapp.ui.activites.BaseActivity
import app.util.WeChatPrefs
import app.util.errorActivity
import app.util.AppUtils.hideView
import app.util.AppUtils.showStyledToast
import app.util.AppUtils.showView
import wechat.auth.WeChatViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    /**
     * Created and registered with the app id in onCreate; the safe calls elsewhere make it a no-op
     * while null.
     */
    private var wxApi: IWXAPI? = null
    lateinit var mWeChatViewModel: WeChatViewModel
    /**
     * Overwritten by every response, including cancelled or denied ones.
     */
    private var authCode: String? = null
    var authResponse: AuthResponse? = null
        private set
    val weChatViewModel get() = mWeChatViewModel

    companion object {
        const val INITIAL_STATE = 0
        @JvmStatic fun onViewClick(activity: WXEntryActivity, view: View) = activity.requestWeChatLogin(view)
        @JvmStatic fun onAuthResponse(activity: WXEntryActivity, response: AuthResponse?) {
            response?.let { activity.handleAuthResponse(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passport_login_wx_entry)
        // Scoped to this activity, so the same view model and its pending work survive a
        // configuration change.
        mWeChatViewModel = ViewModelProviders.of(this).get(WeChatViewModel::class.java)
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true)
        wxApi!!.registerApp(getString(R.string.wechat_app_id))
        // Comes after setContentView and the view model assignment because, when WeChat launched
        // this activity with a result, onResp runs here and touches both the views and the view
        // model.
        wxApi?.handleIntent(intent, this)

        mWeChatViewModel.userDetailsLiveData.observe(
            this,
            WeChatObserver(this, 2)
        )
        mWeChatViewModel.authResponseLiveData.observe(
            this,
            WeChatObserver(this, 0)
        )
        mWeChatViewModel.tokensLiveData.observe(
            this,
            WeChatObserver(
                this,
                1
            )
        )
        mWeChatViewModel.userStateLiveData.observe(this, NullSafeObserver.INSTANCE)
        mWeChatViewModel.userTypeLiveData.observe(
            this,
            WeChatObserver(
                this,
                3
            )
        )
        // Attach listener to the login button
        findViewById<AppCompatButton>(R.id.btnLoginWeChat)
            .setOnClickListener(ViewClickListener(this))
    }

    override fun onReq(req: BaseReq?) {}

    /**
     * The cast assumes a SendAuth response, the only request type requestWeChatLogin sends.
     */
    override fun onResp(resp: BaseResp?) {
        authCode = (resp as SendAuth.Resp).code
        val tvStatus = findViewById<AppCompatTextView>(R.id.tvStatus)
        // Success shows the loading group, cancel (-2) and denial (-4) restore the login button,
        // and any other code leaves the UI unchanged.
        when (resp.errCode) {
            // success
            0 -> {
                // Hide login button
                showView(findViewById<Group>(R.id.we_chat_loading_status))
                hideView(findViewById<Group>(R.id.login_group))
                tvStatus.text = getString(R.string.login_message_login_wechat)
                // Exchange authorization code for tokens
                mWeChatViewModel.exchangeAuthorizationCode(authCode ?: "")
            }
            // user cancelled
            -2 -> {
                // Hide progress-bar
                hideView(findViewById<Group>(R.id.we_chat_loading_status))
                showView(findViewById<Group>(R.id.login_group))
            }
            // authorization denied
            -4 -> {
                // Hide progress-bar
                hideView(findViewById<Group>(R.id.we_chat_loading_status))
                showView(findViewById<Group>(R.id.login_group))
            }
            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    @Suppress("UNUSED_PARAMETER")
    fun requestWeChatLogin(view: View) {
        // A null API makes this check null rather than true, so it falls through to the toast.
        if (wxApi?.isWXAppInstalled == true) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_xb_live_state"
            wxApi?.sendReq(req)
        } else {
            showStyledToast(this, "We-chat app not found", Toast.LENGTH_LONG)
        }
    }

    /**
     * Null token or openid fields are passed on as empty strings.
     */
    fun handleAuthResponse(authResponse: AuthResponse) {
        findViewById<AppCompatTextView>(R.id.tvStatus)
            .text = getString(R.string.login_message_fetch_wechat_profile)
        this.authResponse = authResponse
        mWeChatViewModel.fetchUserDetails(
            authResponse.access_token ?: "",
            authResponse.openid ?: ""
        )
    }

    /**
     * Shared by onBackPressed and onDestroy so the exit path runs at most once.
     */
    private var exitScheduled = false
    /**
     * super is never called, so while an open_id is stored a back press does nothing. With none
     * stored, errorActivity runs, the activity finishes and the process is killed.
     */
    override fun onBackPressed() {
        val wxid = WeChatPrefs.instance.getString("open_id", "")
        if (wxid.isEmpty() && !exitScheduled) {
            exitScheduled = true
            errorActivity(this, "xxxxxxxxxwechat id is emptyxxxxxxxxxxxx")
            finish()
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    override fun onDestroy() {
        val wxid = WeChatPrefs.instance.getString("open_id", "")
        // Same check as onBackPressed, so destroying the activity before an open_id is saved also
        // ends the process.
        if (wxid.isEmpty() && !exitScheduled) {
            exitScheduled = true
            errorActivity(this, "xxxxxxxxxwechat id is emptyxxxxxxxxxxxx")
            android.os.Process.killProcess(android.os.Process.myPid())
        }
        super.onDestroy()
    }
}
