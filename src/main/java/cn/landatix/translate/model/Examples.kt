/*
 * Wraps a nullable list of Example values that defaults to an empty list.
 */
package cn.landatix.translate.model

data class Examples(
    val example: List<Example>? = listOf()
)
