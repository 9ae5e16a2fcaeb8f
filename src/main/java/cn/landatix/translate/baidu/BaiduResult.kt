/*
 * Holds a parsed translation reply with its language codes and translated segments.
 */
package cn.landatix.translate.baidu

data class BaiduResult(
        var from: String = "",
        var to: String = "",
        var trans_result: Array<TransResult>?
) {
    /**
     * Appends each dst plus a newline, so segments "a","b" give "a\nb\n"; a null list gives an
     * empty string.
     */
    fun displayDst(): String {
        val displayText = StringBuilder()
        trans_result?.forEach {
            displayText.append("${it.dst}\n")
        }
        return displayText.toString()
    }
}
