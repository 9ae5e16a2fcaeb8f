/*
 * Contract for turning a stored lang_to string into display text and a synonym.
 */
package cn.landatix.translate.database

/**
 * 解析langTo
 */
interface IModelParser {
    fun parse(langTo: String): String
    fun parseSynonym(langTo: String): String
}
