/*
 * Drives FavActivity from MainActivity: words are starred in both tables, the favourites screen is
 * built from the intent MainActivity started, and tabs, unstarring, clearing through a dialog and
 * returning a row are checked. Favourites load off the main thread, so each step waits for favList
 * to change before reading the adapter.
 */
package cn.landatix.zhko

import android.app.Activity
import android.content.DialogInterface
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import cn.landatix.translate.database.WordModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FavActivityTest {
    /**
     * Types the word, opens its first row and taps the star in the translation panel.
     */
    private fun MainActivity.star(word: String) {
        type(word)
        bd.rvWord.tapRow(0)
        bd.btnFav.performClick()
    }

    /**
     * The intent is taken from the start recorded by Robolectric, so the screen gets exactly what
     * MainActivity sent, and the intent is returned for delivering the result back.
     */
    private fun MainActivity.openFav(): Pair<FavActivity, android.content.Intent> {
        bd.btnGoToFav.performClick()
        val intent = shadowOf(this).nextStartedActivityForResult.intent
        val fav = Robolectric.buildActivity(FavActivity::class.java, intent).setup().get()
        waitUntil { fav.vm.favList.value != null }
        return fav to intent
    }

    /**
     * Waits for the reload the action causes, then gives the words shown.
     */
    private fun FavActivity.reload(action: () -> Unit): List<String> {
        vm.favList.awaitChange(action)
        return adapter.items.map { it.langFrom }
    }

    private fun FavActivity.tab(index: Int): List<String> = reload { bd.tabLayout.getTabAt(index)!!.select() }

    @Test
    fun listsBothTablesUnstarsAndClears() {
        val main = launchMain()
        main.star("学生")
        main.star("你好")
        // Swapping makes the third star land in the other table, which tab 1 lists.
        main.swap()
        main.star("친구")
        val (fav, _) = main.openFav()
        assertEquals(listOf("学生", "你好"), fav.adapter.items.map { it.langFrom })
        assertEquals(listOf("친구"), fav.tab(1))
        assertEquals(listOf("学生", "你好"), fav.tab(0))

        // Tapping the star of row 0 unstars 学生, and the list shrinks to one row.
        fav.bd.rvHistory.tapRow(0, R.id.ivStar)
        waitUntil { fav.adapter.items.size == 1 }
        assertEquals(listOf("你好"), fav.adapter.items.map { it.langFrom })

        fav.onOptionsItemSelected(RoboMenuItem(R.id.menu_trash))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancelling keeps the favourites; a reload through loadData shows they are still there.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(listOf("你好"), fav.reload { fav.vm.loadData() })
        fav.onOptionsItemSelected(RoboMenuItem(R.id.menu_trash))
        val ok = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf<String>(), fav.reload { ok.getButton(DialogInterface.BUTTON_POSITIVE).performClick() })
        // Clearing emptied only the first tab's table; 친구 is still in the second.
        assertEquals(listOf("친구"), fav.tab(1))
    }

    @Test
    fun rowOfSecondTabOpensOnMainWithPairSwapped() {
        val main = launchMain()
        main.swap()
        main.star("친구")
        main.swap()
        assertEquals("Chinese", main.bd.tvSourceLang.text.toString())
        val (fav, intent) = main.openFav()
        fav.tab(1)
        fav.bd.rvHistory.tapRow(0)
        assertTrue(fav.isFinishing)
        val result = shadowOf(fav).resultIntent
        assertEquals(1, result.getIntExtra("history_index", -1))
        // Delivers the result to MainActivity's onActivityResult, as the system would when the
        // screen closes.
        shadowOf(main).receiveResult(intent, shadowOf(fav).resultCode, result)
        assertEquals("Korean", main.bd.tvSourceLang.text.toString())
        assertEquals("친구", main.bd.tvOrign.text.toString())
        assertEquals("[名] 朋友", main.bd.tvTrans.text.toString())
        assertEquals("친구", (result.getSerializableExtra("wordModel") as WordModel).langFrom)
        assertEquals(Activity.RESULT_OK, shadowOf(fav).resultCode)
    }

    @Test
    fun backArrowCloses() {
        val (fav, _) = launchMain().openFav()
        val home: MenuItem = RoboMenuItem(android.R.id.home)
        fav.onOptionsItemSelected(home)
        assertTrue(fav.isFinishing)
    }
}
