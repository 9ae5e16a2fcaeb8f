/*
 * Groups EntryX values under a base form and part of speech, all nullable with empty defaults.
 */
package cn.landatix.translate.model

data class Synset(
    val base_form: String? = "",
    val entry: List<EntryX>? = listOf(),
    val pos: String? = ""
)
