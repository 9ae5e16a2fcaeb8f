/*
 * Holds a base form, part of speech and Entry list, each nullable and defaulting to empty.
 */
package cn.landatix.translate.model

data class Definition(
    val base_form: String? = "",
    val entry: List<Entry>? = mutableListOf(),
    val pos: String? = ""
)
