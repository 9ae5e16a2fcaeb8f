/*
 * Holds orig, src_translit and trans strings, each nullable and defaulting to empty.
 */
package cn.landatix.translate.model

data class Sentence(
    val orig: String? = "",
    val src_translit: String? = "",
    val trans: String? = ""
)
