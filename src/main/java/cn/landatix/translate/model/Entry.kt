/*
 * Pairs an example string with a gloss; both nullable, defaulting to empty.
 */
package cn.landatix.translate.model

data class Entry(
    val example: String? = "",
    val gloss: String? = ""
)
