/*
 * Fixed string keys for language choices, source text, recent languages and online mode, kept in
 * one place so readers and writers use the same name.
 */
package cn.landatix

object AppConstants {
    val EXTRA_LANG = "extra_lang"
    val PREF_LANG_DOWNLOAD = "pref_lang_download"

    val SP_LANG_FROM = "sp_lang_from"
    val SP_LANG_TO = "sp_lang_to"

    val EXTRA_LANG_FROM = "extra_lang_from"
    val EXTRA_LANG_TO = "extra_lang_to"

    val EXTRA_SOURCE = "extra_source"
    val EXTRA_SEL_LANG = "extra_sel_lang"

    val EXTRA_LANG_TYPE = "extra_lang_type"
    val SP_RECENT_LANG = "extra_recent_lang"
    val SP_IS_ONLINE = "sp_is_online"

}
