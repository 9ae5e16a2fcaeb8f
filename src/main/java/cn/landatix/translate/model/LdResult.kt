/*
 * Holds three required lists: srclangs, extended_srclangs and Double confidences.
 */
package cn.landatix.translate.model

data class LdResult(
    val extended_srclangs: List<String>,
    val srclangs: List<String>,
    val srclangs_confidences: List<Double>
)
