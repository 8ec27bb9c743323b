// Stand-in for the WeChat app (a host): answers the app's SendAuth request as WeChat does, over the OpenSDK's own
// channel, so WXEntryActivity gets an intent that its IWXAPI.handleIntent accepts.
package standin.wechat

import android.content.Context
import android.os.Bundle
import cn.zaldetec.babyapp.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth

object WeChatApp {
    fun answer(context: Context, errCode: Int, code: String?) {
        val resp = SendAuth.Resp().also { it.errCode = errCode; it.code = code; it.state = "wechat_sdk_xb_live_state" }
        MMessageActV2.send(context, MMessageActV2.Args().also {
            it.targetPkgName = context.packageName
            it.targetClassName = WXEntryActivity::class.java.name
            it.content = "weixin://sendresp"
            it.bundle = Bundle().also { b -> resp.toBundle(b); b.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
    }
}
