package cn.landatix.translate.database

/**
 * Parsing LangTo
 */
class CommonParser : IModelParser {

    /**
     * Strips the leading synonym markup and returns the text after it
     */
    override fun parse(langTo: String): String {
        var displayLangTo = langTo

        if (langTo.indexOf("<font") != -1) {
            // 7 is the length of "</font>", so only the text after the closing tag is kept.
            displayLangTo = langTo.substring(langTo.indexOf("</font>") + 7, langTo.length)
        }

        return displayLangTo
    }

    /**
     * Always empty, so this parser never supplies a synonym.
     */
    override fun parseSynonym(langTo: String): String {
        return ""
    }


}
