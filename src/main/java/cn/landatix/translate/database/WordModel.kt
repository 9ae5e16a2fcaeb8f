/*
 * Holds one dictionary entry and, on construction, splits langTo into synonym and displayLangTo.
 */
package cn.landatix.translate.database

import java.io.Serializable

/**
 * Word model.
 */
class WordModel(var id: Int = -1, var langFrom: String = "",
                var langTo: String = "", var fav: Int = 0, var isHistory: Boolean = false, var parser: IModelParser? = null,
                var isOnline: Boolean = false, var displayLangFrom: String = "") : Serializable {
    var synonym: String = "" //近义词
    var displayLangTo: String = "" //展示在view上

    init {
        if (langTo.contains("<font")) {
            val synonymStart = langTo.indexOf("blue\">")
            val displayLangToStart = langTo.indexOf("</font>")
            // Skips the 6-character blue"> marker and the 7-character </font>, so langTo <font
            // color="blue">good</font>nice gives synonym "good" and displayLangTo "nice".
            synonym = langTo.substring(synonymStart + 5 + 1, displayLangToStart)
            displayLangTo = langTo.substring(displayLangToStart + 7, langTo.length)
        } else {
            displayLangTo = langTo
        }
    }
}
