/*
 * Pairs a definition id with example text; both nullable, defaulting to empty.
 */
package cn.landatix.translate.model

data class Example(
    val definition_id: String? = "",
    val text: String? = ""
)
