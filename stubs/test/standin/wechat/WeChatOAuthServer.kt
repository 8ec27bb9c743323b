// Stand-in for WeChat's OAuth server (api.weixin.qq.com): an HTTP server on this machine that exchanges the code it
// issued for an access token and open id, and gives that user's profile for the token.
package standin.wechat

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class WeChatOAuthServer(private val code: String, private val openId: String, private val nickname: String) {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val token = "at-$openId-${System.nanoTime()}"
    val url get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/sns/oauth2/access_token") {
            reply(it, if (query(it)["code"] == code) """{"access_token":"$token","openid":"$openId","unionid":"u-$openId","expires_in":7200}"""
                else """{"errcode":40029,"errmsg":"invalid code"}""")
        }
        server.createContext("/sns/userinfo") {
            val q = query(it)
            reply(it, if (q["access_token"] == token && q["openid"] == openId) """{"openid":"$openId","nickname":"$nickname"}"""
                else """{"errcode":40001,"errmsg":"invalid credential"}""")
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun query(e: HttpExchange) = e.requestURI.rawQuery.split("&")
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun reply(e: HttpExchange, body: String) {
        val bytes = body.toByteArray()
        e.responseHeaders.add("Content-Type", "application/json")
        e.sendResponseHeaders(200, bytes.size.toLong())
        e.responseBody.use { it.write(bytes) }
    }
}
