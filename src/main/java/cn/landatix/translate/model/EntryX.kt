/*
 * Links synonym strings to a definition id and LabelInfo; every field is required and non-null.
 */
package cn.landatix.translate.model

data class EntryX(
    val definition_id: String,
    val label_info: LabelInfo,
    val synonym: List<String>
)
