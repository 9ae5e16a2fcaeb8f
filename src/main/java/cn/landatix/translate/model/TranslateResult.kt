/*
 * Holds one parsed translation response and derives display strings and list items from it on
 * every read, without caching. Each getter walks a nullable list and returns an empty string or an
 * empty list when that list is null. origStr, phoneticStr, exampleStr and definitionStr produce
 * text, and the last two add HTML line breaks. isFav is the only mutable field and defaults to
 * false.
 */
package cn.landatix.translate.model

data class TranslateResult(
        val definitions: List<Definition>?,
        val examples: Examples?,
        val sentences: List<Sentence>?,
        val spell: Spell?,
        val src: String?,
        val synsets: List<Synset>?,
        var isFav: Boolean = false
) {

    /**
     * Joins each sentence's orig with no separator, and a null orig adds nothing, so origs "Hello
     * " and "world" give "Hello world".
     */
    val origStr: String
        get() {
            var sb = ""
            sentences?.apply {
                for (sentence in this) {
                    sb += sentence.orig ?: ""
                }
            }

            return sb
        }

    /**
     * Same concatenation as origStr, but over src_translit, and a null value adds nothing.
     */
    val phoneticStr: String
        get() {
            var sb = ""
            sentences?.apply {
                for (sentence in this) {
                    sb += sentence.src_translit ?: ""
                }
            }

            return sb
        }

    /**
     * Each example text is followed by a break, so texts "a" and "b" give "a<br />b<br />".
     */
    val exampleStr: String
        get() {
            var sb = ""
            examples?.apply {
                for (example in example!!) {
                    sb += example.text
                    sb += "<br />"
                }
            }

            return sb
        }

    /**
     * Builds a flat list for display: a type 1 item carrying pos for each synset, followed by type
     * 0 items for that synset's synonyms. One synset whose entries have 3 and 1 synonyms yields 1
     * + 2 + 1 = 4 items.
     */
    val synsetItems:List<SynsetItem>
        get() {
            val list= mutableListOf<SynsetItem>()

            synsets?.apply {
                for (synset in this){
                    SynsetItem().apply {
                        pos=synset.pos
                        type=1
                    }.run { list.add(this) }

                    for(entry in synset.entry!!) {
                        // at most two synonyms per entry
                        for (e in entry.synonym.take(2)){
                            SynsetItem().apply {
                                this.entry=e
                                type=0
                            }.run { list.add(this) }
                        }
                    }
                }
            }

            return list
        }

    /**
     * definition及其example的HTML字符串格式
     */
    fun definitionStr(): String {
        // Each definition gives its pos in bold, then each entry's gloss and its grey example,
        // with a blank line after each entry. A null example leaves an empty grey span.
        var sb = ""
        definitions?.apply {
            for (definition in this) {
                sb += "<b><font color='#333333'>" + definition.pos + "</font></b>"
                sb += "<br />"
                for (entry in definition.entry!!) {
                    sb += entry.gloss
                    sb += "<br />"
                    sb += "<font color='#999999'>" + (entry.example ?: "") + "</font>"
                    sb += "<br /><br />"
                }
            }
        }

        return sb
    }

}
