package com.spreada.utils.chinese

import com.ibm.icu.text.Transliterator

/**
 * Stand-in for the ZHConverter library, which no registry serves under this name: only the members
 * the app calls, converting between simplified and traditional Chinese with ICU4J's transliterators.
 */
class ZHConverter private constructor(private val transliteratorId: String) {

    private val transliterator: Transliterator by lazy { Transliterator.getInstance(transliteratorId) }

    fun convert(text: String): String = transliterator.transliterate(text)

    companion object {
        const val TRADITIONAL = 0
        const val SIMPLIFIED = 1

        private val converters = arrayOf(
            ZHConverter("Simplified-Traditional"),
            ZHConverter("Traditional-Simplified")
        )

        @JvmStatic
        fun getInstance(converterType: Int): ZHConverter = converters[converterType]

        @JvmStatic
        fun convert(text: String, converterType: Int): String = getInstance(converterType).convert(text)
    }
}
