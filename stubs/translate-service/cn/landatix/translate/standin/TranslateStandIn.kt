package cn.landatix.translate.standin

import cn.landatix.translate.baidu.BD_SECURITY_KEY
import cn.landatix.translate.baidu.BaiduTranslate
import cn.landatix.translate.baidu.MD5
import cn.landatix.translate.service.GoogleTranslate
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the online translation services, which cannot be reached here: an HTTP server on
 * loopback for runs and tests. It answers BaiduTranslate's request (checking sign against the key it
 * is given) and GoogleTranslate's translate_a/single request, translating each line of q as
 * "[target] line".
 */
class TranslateStandIn(private val securityKey: String = BD_SECURITY_KEY) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val base get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/trans/vip/translate") { reply(it, baidu(params(it))) }
        server.createContext("/translate_a/single") { reply(it, google(params(it))) }
    }

    fun start(): TranslateStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    /** The setting that points the app's calls at this machine. */
    fun pointAt(baiduTranslate: BaiduTranslate) {
        baiduTranslate.TRANS_API_HOST = "$base/api/trans/vip/translate"
        GoogleTranslate.GT_PAGE_2015 = "$base/translate_a/single?client=gtx&sl=%s&tl=%s&dj=1&q=%s&hl=%s"
    }

    private fun baidu(p: Map<String, String>): Any {
        val q = p["q"] ?: ""
        val sign = MD5.md5(p["appid"] + q + p["salt"] + securityKey)
        if (sign != p["sign"]) {
            return mapOf("error_code" to "54001", "error_msg" to "Invalid Sign")
        }
        val lines = q.split("\n").map { mapOf("src" to it, "dst" to "[${p["to"]}] $it") }
        return mapOf("from" to p["from"], "to" to p["to"], "trans_result" to lines)
    }

    private fun google(p: Map<String, String>): Any {
        val q = p["q"] ?: ""
        val sentences = q.split("\n").map { mapOf("orig" to it, "trans" to "[${p["tl"]}] $it", "src_translit" to "") }
        return mapOf("sentences" to sentences, "src" to p["sl"])
    }

    private fun params(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun reply(exchange: HttpExchange, body: Any) {
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
