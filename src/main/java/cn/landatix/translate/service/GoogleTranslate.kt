/*
 * Builds request URLs for the translate service, fetches a result with OkHttp and maps the JSON
 * body to TranslateResult with Gson. Callers pass the string from translate into toGoogleResult.
 * Both calls report failure through their return value, "" or null, instead of throwing. parseURL
 * only formats a text-to-speech URL and does no network I/O.
 */
package cn.landatix.translate.service

import android.net.Uri
import cn.landatix.translate.model.TranslateResult
import com.google.gson.Gson
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request

object GoogleTranslate {
    private const val TEXT_VAR = "&q="
    val GOOGLE_TTS_URL2 = "https://translate.google.com/translate_tts?ie=UTF-8&tl=%s&client=tw-ob&q=%s"
    var GT_PAGE_2015 = "https://translate.google.com/translate_a/single?client=gtx&sl=%s&tl=%s&dt=bd&dt=ex&dt=ld&dt=md&dt=qc&dt=rw&dt=rm&dt=ss&dt=t&dt=at&dt=sw&ie=UTF-8&oe=UTF-8&oc=1&otf=2&ssel=0&tsel=0&dj=1&q=%s&hl=%s"
    var DEFAULT_HOST_LANG = "en"

    /**
     * The placeholders are filled in order with from, to, the encoded text and hl.
     * DEFAULT_HOST_LANG is a var, so changing it alters the default for later calls.
     */
    fun translate(text: String, from: String, to: String, hl: String = DEFAULT_HOST_LANG): String {
        val params = Uri.encode(text)
        val url = String.format(GT_PAGE_2015, from, to, params, hl)
        var html: String? = null
        try {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            // execute() blocks the calling thread until the response arrives.
            val response = client.newCall(request).execute()
            // On a non-success status or any exception, html stays null and the method returns "".
            if (response.isSuccessful) {
                html = response.body?.string()
            } else {
                response.close()
            }
        } catch (e: Exception) {
        }

        return html ?: ""

    }

    /**
     * 生成google translate的tts网址
     */
    @Throws(Exception::class)
    fun parseURL(word: String, lang: String): String {
        // URLEncoder uses form encoding, so a space in word becomes "+".
        return String.format(GOOGLE_TTS_URL2, lang, URLEncoder.encode(word, "UTF-8"))
    }

    /**
     * 将google translate返回的字符串解析成对应的java对象，解析失败时返回null
     */
    fun toGoogleResult(content: String?): TranslateResult? {
        val gson = Gson()
        try {
            // Malformed JSON is caught and its stack trace printed, and the method returns null.
            return gson.fromJson(content, TranslateResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }
}
