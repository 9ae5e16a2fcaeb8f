/*
 * One translated segment: the source text and its translation.
 */
package cn.landatix.translate.baidu

data class TransResult(
        var src: String = "",
        var dst: String = ""
)
