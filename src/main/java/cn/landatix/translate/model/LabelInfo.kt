/*
 * Holds a required, non-null list of register strings, used by EntryX.
 */
package cn.landatix.translate.model

data class LabelInfo(
    val register: List<String>
)
