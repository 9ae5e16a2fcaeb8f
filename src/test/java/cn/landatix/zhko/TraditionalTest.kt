/*
 * Checks word lookup under Chinese locales: Taiwan and Hong Kong show traditional forms and accept
 * queries in either script, while the mainland shows simplified forms.
 */
package cn.landatix.zhko

import android.text.Html
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TraditionalTest {
    @Test
    @Config(qualifiers = "zh-rTW")
    fun taiwanLooksUpSimplifiedAndShowsTraditional() {
        val a = launchMain()
        // A traditional query still finds the words, and the rows come back in traditional form.
        assertEquals(listOf("學生", "學生證"), a.type("學生").map { it.langFrom })
        a.bd.rvWord.tapRow(0)
        assertEquals("學生", a.bd.tvOrign.text.toString())
        assertEquals("[명사] 학생.", a.bd.tvTrans.text.toString())
        assertEquals("友人", a.type("朋友")[0].synonym)
        assertEquals(10, a.type("").size)
    }

    @Test
    @Config(qualifiers = "zh-rHK")
    fun hongKongShowsTraditional() {
        // A simplified query gives its row in traditional form in Hong Kong.
        assertEquals(listOf("學習"), launchMain().type("学习").map { it.langFrom })
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun mainlandShowsSimplified() {
        val rows = launchMain().type("学生")
        assertEquals(listOf("学生", "学生证"), rows.map { it.langFrom })
        // The mainland keeps simplified forms and gives the same Korean entry.
        assertEquals("[명사] 학생.", Html.fromHtml(rows[0].displayLangTo).toString())
    }
}
