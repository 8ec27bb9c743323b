/*
 * Starts a WeChat OAuth login. onCreate creates an IWXAPI with the wechat_app_id string and
 * registers that id, then gives the we_chat_layout button a ViewClickListener. onWeChatLoginClick
 * sends a SendAuth request asking for the snsapi_userinfo scope and closes the screen, or shows a
 * toast when WeChat is not installed. The companion function is a static entry that forwards to
 * the instance method.
 */
package com.zaldetec.babyapp.ui.activites.china

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.callback.ViewClickListener
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import app.util.AppUtils.showStyledToast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ChinaLoginActivity : BaseActivity() {

    companion object {
        @JvmStatic fun onWeChatLoginClick(activity: ChinaLoginActivity, view: View) = activity.onWeChatLoginClick(view)
    }

    /**
     * Stays null until onCreate runs, so before then every ?. call on it does nothing.
     */
    private var wxApi: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_china_login)
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id),true)
        wxApi?.registerApp(getString(R.string.wechat_app_id))
        val login = findViewById<AppCompatButton>(R.id.we_chat_layout)
        login.setOnClickListener(ViewClickListener(this))
    }

    fun onWeChatLoginClick(view: View) {
        val isWXAppInstalled = wxApi?.isWXAppInstalled()
        // isWXAppInstalled is a Boolean? here, so a null wxApi is treated as not installed and
        // falls through to the toast.
        if (isWXAppInstalled == true) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_xb_live_state"
            wxApi?.sendReq(req)
            // The screen closes right after the request is sent; nothing in this class waits for
            // the auth result.
            finish()
        } else {
            showStyledToast(this,"We-chat app not found", Toast.LENGTH_LONG)
        }
    }
}
