package com.zaldetec.babyapp.ui.activites.china

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.callback.ViewClickListener
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import util.showStyledToast
import wechat.WeChatApi
import wechat.WeChatApiFactory
import wechatauth.AuthRequest

class ChinaLoginActivity : BaseActivity() {

    private var wxApi: WeChatApi? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_china_login)
        // The app id is registered right after the api is created, so the login request below is
        // sent from a registered app.
        wxApi = WeChatApiFactory.createApi(this, getString(R.string.wechat_app_id),true)
        wxApi?.registerApp(getString(R.string.wechat_app_id))
        val login = findViewById<AppCompatButton>(R.id.we_chat_layout)
        login.setOnClickListener(ViewClickListener(this))
    }

    fun onWeChatLoginClick(view: View) {
        // This is null when wxApi is null, and null falls through to the not-found toast like
        // false.
        val isWXAppInstalled = wxApi?.isAppInstalled()
        if (isWXAppInstalled == true) {
            val req = AuthRequest()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_xb_live_state"
            wxApi?.sendRequest(req)
            // The screen closes right after the request is handed off.
            finish()
        } else {
            showStyledToast(this,"We-chat app not found", Toast.LENGTH_LONG)
        }
    }
}
