/*
 * Checks the translation helpers: parsing a JSON response into GoogleTranslate's result, the MD5
 * helper on strings, files and streams, the signed request and language mapping of BaiduTranslate,
 * and a round trip through TranslateStandIn.
 */
package cn.landatix.translate

import cn.landatix.translate.baidu.BD_APP_ID
import cn.landatix.translate.baidu.BD_SECURITY_KEY
import cn.landatix.translate.baidu.BaiduTranslate
import cn.landatix.translate.baidu.MD5
import cn.landatix.translate.model.SynsetItem
import cn.landatix.translate.service.GoogleTranslate
import cn.landatix.translate.standin.TranslateStandIn
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    /**
     * Two sentences are joined with no separator, for example orig "你好" + "学生" gives "你好学生". Of
     * the three synonyms, only a header and the first two end up in synsetItems.
     */
    private val json = """{"sentences":[{"orig":"你好","trans":"안녕하세요","src_translit":"Nǐ hǎo"},
        {"orig":"学生","trans":"학생","src_translit":"xuésheng"}],
        "definitions":[{"pos":"noun","entry":[{"gloss":"student","example":"他是学生"}]}],
        "examples":{"example":[{"text":"a"},{"text":"b"}]},
        "synsets":[{"pos":"noun","entry":[{"definition_id":"1","label_info":{"register":[]},"synonym":["s1","s2","s3"]}]}],
        "src":"zh"}"""

    @Test
    fun googleResultHoldsItsText() {
        val r = GoogleTranslate.toGoogleResult(json)!!
        assertEquals("你好学生", r.origStr)
        assertEquals("Nǐ hǎoxuésheng", r.phoneticStr)
        assertEquals("a<br />b<br />", r.exampleStr)
        assertEquals(
            "<b><font color='#333333'>noun</font></b><br />student<br /><font color='#999999'>他是学生</font><br /><br />",
            r.definitionStr()
        )
        assertEquals(
            listOf(SynsetItem(pos = "noun", type = 1), SynsetItem(entry = "s1"), SynsetItem(entry = "s2")),
            r.synsetItems
        )
        // Broken JSON gives null rather than an exception.
        assertNull(GoogleTranslate.toGoogleResult("{\"sentences\": [oops"))

        // A field the response sends as null, such as orig, src_translit or example, adds nothing.
        val withNulls = GoogleTranslate.toGoogleResult(
            """{"sentences":[{"orig":"学生","src_translit":null},{"orig":null,"src_translit":"xuésheng"}],"definitions":[{"pos":"noun","entry":[{"gloss":"student","example":null}]}]}"""
        )!!
        assertEquals("学生", withNulls.origStr)
        assertEquals("xuésheng", withNulls.phoneticStr)
        // A null example still writes its font tag, just with no text in it.
        assertEquals("<b><font color='#333333'>noun</font></b><br />student<br /><font color='#999999'></font><br /><br />", withNulls.definitionStr())
    }

    @Test
    fun md5OfTextFileAndStream() {
        // A null string, a missing file and an empty stream are each covered; the same text gives
        // the same digest as a string, a file or a stream.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5("abc"))
        assertEquals("7eca689f0d3389d9dea66ae112e5cfd7", MD5.md5("你好"))
        assertNull(MD5.md5(null as String?))
        val file = File.createTempFile("md5", ".txt").apply { writeText("abc") }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5(file))
        assertNull(MD5.md5(File(file.path + ".missing")))
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.md5(ByteArrayInputStream(ByteArray(0))))
        // A 3000-byte pattern checks that the file and stream paths agree on longer input.
        val big = ByteArray(3000) { (it % 7).toByte() }
        assertEquals(MD5.md5(File.createTempFile("md5", ".bin").apply { writeBytes(big) }), MD5.md5(ByteArrayInputStream(big)))
    }

    @Test
    fun baiduSignsAndMapsLanguages() {
        val bt = BaiduTranslate()
        // The salt is read back from the URL, so the check holds whatever salt was chosen: sign is
        // the MD5 of app id, query, salt and key in that order.
        val url = bt.buildParams("你好", "zh", "kor")
        assertEquals("你好", url.queryParameter("q"))
        assertEquals("kor", url.queryParameter("to"))
        assertEquals(BD_APP_ID, url.queryParameter("appid"))
        val salt = url.queryParameter("salt")
        assertEquals(MD5.md5(BD_APP_ID + "你好" + salt + BD_SECURITY_KEY), url.queryParameter("sign"))

        // Region matters only for Chinese: zh-TW gives cht unless the third argument is true,
        // which gives zh for Taiwan and yue for Hong Kong. Other languages ignore region, so ko
        // becomes kor and en stays en.
        assertEquals("zh", bt.regionCodeToBaidu("zh", "CN"))
        assertEquals("cht", bt.regionCodeToBaidu("zh", "TW"))
        assertEquals("zh", bt.regionCodeToBaidu("zh", "TW", true))
        assertEquals("yue", bt.regionCodeToBaidu("zh", "HK", true))
        assertEquals("kor", bt.regionCodeToBaidu("ko", "TW"))
        assertEquals("en", bt.regionCodeToBaidu("en", "CN"))
        // The text is form-encoded as UTF-8, so the space becomes "+".
        assertEquals(
            "https://fanyi.baidu.com/gettts?lan=kor&text=%ED%95%99+%EC%83%9D&spd=3&source=wise",
            bt.ttsURL("학 생", "ko", "KR")
        )
    }

    @Test
    fun googleTranslateAgainstStandIn() {
        // TranslateStandIn is stopped in finally, so it stops even when an assertion fails.
        val standIn = TranslateStandIn().start()
        try {
            standIn.pointAt(BaiduTranslate())
            val r = GoogleTranslate.toGoogleResult(GoogleTranslate.translate("你好 & 学生", "zh", "ko"))!!
            assertEquals("你好 & 学生", r.origStr)
            // The "&" comes back whole, so the query text is encoded before it is sent.
            assertEquals("[ko] 你好 & 学生", r.sentences!![0].trans)
        } finally {
            standIn.stop()
        }
    }
}
