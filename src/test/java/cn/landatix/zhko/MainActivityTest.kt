/*
 * Checks the main screen against the bundled word tables: the first language pair, prefix search
 * capped at ten rows, opening an entry, swapping tables and keeping the pair across a restart,
 * starring, copying and sharing, and WordService called directly.
 */
package cn.landatix.zhko

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.landatix.translate.database.WordService
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensWithPairAndEmptySearchListsFirstTen() {
        val a = launchMain()
        assertEquals("Chinese", a.bd.tvSourceLang.text.toString())
        assertEquals("Korean", a.bd.tvTargetLang.text.toString())
        // Typing 学 first makes the empty query a real change: SearchView calls the listener only
        // when the text differs from the last query, and type waits for a new searchList value.
        a.type("学")
        val rows = a.type("")
        // An empty query lists the first ten words in sorted order.
        assertEquals(listOf("中午", "中国", "中文", "中间", "书", "今天", "你们", "你好", "吃饭", "学习"), rows.map { it.langFrom })
    }

    @Test
    fun searchListsTenInOrderAndRowOpensEntry() {
        val a = launchMain()
        val rows = a.type("学")
        // Prefix search stops at ten rows and keeps them sorted.
        assertEquals(10, rows.size)
        assertTrue(rows.all { it.langFrom.startsWith("学") })
        assertEquals(rows.map { it.langFrom }.sorted(), rows.map { it.langFrom })
        assertEquals(listOf("学生", "学生证"), a.type("学生").map { it.langFrom })

        a.type("学习")
        a.bd.rvWord.tapRow(0)
        assertEquals("[동사] 학습하다. 공부하다. 배우다.", (a.bd.rvWord.rowView(0, R.id.tvTrans) as TextView).text.toString())
        // The opened word is not a favourite, so its row hides the star.
        assertEquals(View.GONE, a.bd.rvWord.rowView(0, R.id.ivStar).visibility)
        assertEquals(View.VISIBLE, a.bd.layoutTranslate.visibility)
        assertEquals("学习", a.bd.tvOrign.text.toString())
        assertEquals("[동사] 학습하다. 공부하다. 배우다.", a.bd.tvTrans.text.toString())
        assertEquals("读书", a.vm.currentWord.value!!.synonym)
    }

    @Test
    fun swapChangesTableAndIsKeptAcrossRestart() {
        val a = launchMain()
        a.type("학")
        a.swap()
        assertTrue(a.rows().all { it.langFrom.startsWith("학") })
        assertEquals("Korean", a.bd.tvSourceLang.text.toString())
        assertEquals("Chinese", a.bd.tvTargetLang.text.toString())
        assertEquals(10, a.rows().size)

        // fresh = false keeps the preferences, so the swapped pair survives the new start, and the
        // swap made there is kept as well.
        val again = launchMain(fresh = false)
        assertEquals("Korean", again.bd.tvSourceLang.text.toString())
        assertEquals(listOf("친구"), again.type("친").map { it.langFrom })
        again.bd.ivSwap.performClick()
        assertEquals("Chinese", launchMain(fresh = false).bd.tvSourceLang.text.toString())

        // A swap made before initDB has made the word service, as a favourite from the other table
        // makes it on a new screen, still switches the table. Holding the app's AssetManager keeps
        // initDB's coroutine at its first string lookup until the swap is made.
        SPUtils.getInstance().clear()
        val app = RuntimeEnvironment.getApplication()
        val early = synchronized(app.assets) { MainVM(app).apply { onFavResult(1) } }
        // The service made after the swap must already point at the second table.
        assertEquals("words2", early.awaitWordService().tableName)
    }

    @Test
    fun starTogglesFavouriteAndSurvivesSearch() {
        val a = launchMain()
        a.type("学生")
        a.bd.rvWord.tapRow(0)
        // createdFromResId tells which of the two star drawables was set.
        assertEquals(R.drawable.baseline_star_outline_24, shadowOf(a.bd.btnFav.drawable).createdFromResId)
        a.bd.btnFav.performClick()
        assertEquals("Added to favourites", latestToastText())
        assertEquals(R.drawable.baseline_star_24, shadowOf(a.bd.btnFav.drawable).createdFromResId)
        // Typing another query and coming back reloads the row from the table, so fav shows what
        // was stored rather than what the screen holds.
        a.type("学")
        assertEquals(WordService.IS_FAV, a.type("学生")[0].fav)
        a.bd.rvWord.tapRow(0)
        assertEquals(View.VISIBLE, a.bd.rvWord.rowView(0, R.id.ivStar).visibility)

        a.bd.btnFav.performClick()
        assertEquals(R.drawable.baseline_star_outline_24, shadowOf(a.bd.btnFav.drawable).createdFromResId)
        a.type("学")
        assertEquals(WordService.IS_NOT_FAV, a.type("学生")[0].fav)
    }

    @Test
    fun copyAndShareTheTranslation() {
        val a = launchMain()
        // With no word open, copy does nothing and shows no toast.
        a.bd.btnCopy.performClick()
        assertNull(latestToastText())
        a.type("你好")
        a.bd.rvWord.tapRow(0)
        a.bd.btnCopy.performClick()
        val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[인사] 안녕하세요. 안녕.", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Translation copied", latestToastText())

        a.bd.btnShare.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("[인사] 안녕하세요. 안녕.", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun wordServiceCalls() {
        // WordService is used directly on the "words" table.
        val service = WordService(RuntimeEnvironment.getApplication(), "words")
        assertEquals("学生", service.queryById(1)!!.langFrom)
        assertNull(service.queryById(999))
        assertEquals(listOf("学生"), service.listWord("学生").map { it.langFrom })
        // listWord matches the whole word, unlike the prefix search of the screen.
        assertEquals(0, service.listWord("学").size)
        service.updateFav(2, WordService.IS_FAV)
        // Favourites are kept per table: id 1 in words2 is 학교, clearFav clears only the current
        // table, and id 2 in words is still starred after switching back.
        service.updateTableName("words2")
        service.updateFav(1, WordService.IS_FAV)
        assertEquals(listOf("학교"), service.listFav().map { it.langFrom })
        service.clearFav()
        assertEquals(0, service.listFav().size)
        service.updateTableName("words")
        assertEquals(listOf("学校"), service.listFav().map { it.langFrom })
    }
}
