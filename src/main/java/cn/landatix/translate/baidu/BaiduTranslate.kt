/*
 * Calls the Baidu text translation endpoint and builds speech URLs for it. queryTransResult maps
 * app language codes through regionCodeToBaidu, signs the request in buildParams, fetches JSON
 * with a blocking OkHttp GET, and toTranslateResult turns that JSON into BaiduResult through Gson.
 * The app id and key held by the instance feed every signature.
 */
package cn.landatix.translate.baidu

import cn.landatix.translate.utils.TransUtils

import com.google.gson.Gson

import java.net.URLEncoder

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

val BD_APP_ID = "YOUR_BAIDU_APP_ID"
val BD_SECURITY_KEY = "YOUR_BAIDU_SECURITY_KEY"

class BaiduTranslate(
        var appId: String = BD_APP_ID,
        var securityKey: String = BD_SECURITY_KEY
) {

    var TRANS_API_HOST = "https://api.fanyi.baidu.com/api/trans/vip/translate"
    /**
     * Two %s slots: the speech language code, then the URL-encoded text.
     */
    val TTS_URL = "https://fanyi.baidu.com/gettts?lan=%s&text=%s&spd=3&source=wise"

    fun buildParams(query: String, from: String, to: String): HttpUrl {
        val parsedUrl = TRANS_API_HOST.toHttpUrlOrNull()!!
        val builder = parsedUrl.newBuilder()

        // A millisecond salt makes each request's signature differ even for the same text.
        val salt = System.currentTimeMillis().toString()

        // The signature input is appId, raw query, salt and key concatenated in that order; q
        // itself is percent-encoded later by the URL builder, while the hash uses the unencoded
        // text.
        val src = appId + query + salt + securityKey // 加密前的原文
        builder.addQueryParameter("q", query)
        builder.addQueryParameter("from", from)
        builder.addQueryParameter("to", to)
        builder.addQueryParameter("appid", appId)
        builder.addQueryParameter("salt", salt)
        builder.addQueryParameter("sign", MD5.md5(src)!!)

        return builder.build()
    }

    fun queryTransResult(query: String, from: String, to: String): String? {
        val countryCode = TransUtils.countryCode()
        val bdFrom = regionCodeToBaidu(from, countryCode)
        val bdTo = regionCodeToBaidu(to, countryCode)
        val url = buildParams(query.trim(), bdFrom, bdTo)
        val httpClient = OkHttpClient()
        val request = Request.Builder()
                .url(url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1")
                .get()
                .build()
        // execute blocks the calling thread and network errors surface as exceptions, while a
        // non-success status closes the response and yields an empty string.
        val response = httpClient.newCall(request).execute()
        return if (response.isSuccessful) {
            response.body?.string()
        } else {
            response.close()
            ""
        }
    }

    fun toTranslateResult(result: String): BaiduResult = Gson().fromJson(result, BaiduResult::class.java)

    fun ttsURL(query: String, lang: String, countryCode: String): String {
        return String.format(TTS_URL, regionCodeToBaidu(lang, countryCode, true), URLEncoder.encode(query))
    }

    /**
     * Maps app codes to the service's codes: zh with TW gives cht (zh for speech), zh with HK
     * gives yue, and ko gives kor; any other code, such as en, passes through unchanged.
     */
    fun regionCodeToBaidu(code: String, countryCode: String, isTTS: Boolean = false): String {
        return when (code) {
            "zh" -> {
                when (countryCode) {
                    "TW" -> {
                        if (isTTS) {
                            "zh"
                        } else {
                            "cht"
                        }
                    }
                    "HK" -> {
                        "yue"
                    }
                    else -> {
                        "zh"
                    }
                }

            }
            "ko" -> {
                "kor"
            }
            else -> {
                code
            }
        }
    }
}
