/*
 * Renders a language code as a display name and reads the first system locale's country, treating
 * only TW or HK as traditional.
 */
package cn.landatix.translate.utils

import android.content.res.Resources

import java.util.Locale

object TransUtils {
    fun displayName(code: String): String = Locale(code).displayName

    fun isTraditional(): Boolean {
        val locale = Resources.getSystem().configuration.locales[0]
        return locale.country == "TW" || locale.country == "HK"
    }

    fun countryCode(): String = Resources.getSystem().configuration.locales[0].country
}
