package cn.landatix.translate.model

/**
 * One row of TranslateResult.synsetItems: type 1 is a header carrying pos, type 0 a synonym in entry.
 */
data class SynsetItem(
    var pos: String? = "",
    var type: Int = 0,
    var entry: String? = ""
)
