/*
 * Checks the online features of the main screen against TranslateStandIn: the online row, the
 * translation panel with copy and share, a wrong key, the three play buttons and the speech
 * result. Each test starts TranslateStandIn, points the view model's BaiduTranslate at it and
 * turns the online switch on.
 */
package cn.landatix.zhko

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import cn.landatix.translate.service.GoogleTranslate
import cn.landatix.translate.standin.TranslateStandIn
import cn.landatix.translate.utils.TransUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class OnlineTest {
    private var standIn: TranslateStandIn? = null

    @After
    fun stop() {
        standIn?.stop()
    }

    private fun onlineMain(key: String? = null): MainActivity {
        val a = launchMain()
        // The preferences were just cleared by launchMain, so one click turns the switch on and
        // stores it.
        standIn = (if (key == null) TranslateStandIn() else TranslateStandIn(key)).start().apply { pointAt(a.vm.baiduTranslate) }
        a.bd.switchOnline.performClick()
        return a
    }

    /**
     * Checks that the online row shows its icon and word but hides the translation column, then
     * taps it and waits for the online result.
     */
    private fun MainActivity.translateRow(text: String): String {
        val rows = type(text)
        assertTrue(rows[0].isOnline)
        assertEquals(View.VISIBLE, bd.rvWord.rowView(0, R.id.ivOnline).visibility)
        assertTrue(bd.rvWord.rowView(0, R.id.tvWord).width > 0)
        assertEquals(View.GONE, bd.rvWord.rowView(0, R.id.tvTrans).visibility)
        vm.baiduResult.awaitChange { bd.rvWord.tapRow(0) }
        return bd.tvOnlineTrans.text.toString()
    }

    @Test
    fun onlineRowShowsTranslationToCopyAndShare() {
        val a = onlineMain()
        // Each source line gives its own line, ending with a newline.
        assertEquals("[kor] 你好\n", a.translateRow("你好"))
        assertEquals(View.VISIBLE, a.bd.layoutTranslateOnline.visibility)

        a.vm.baiduResult.awaitChange { a.vm.translateOnline("你好\n学生") }
        assertEquals("[kor] 你好\n[kor] 学生\n", a.bd.tvOnlineTrans.text.toString())

        a.bd.btnCopyOnline.performClick()
        val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[kor] 你好\n[kor] 学生\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Translation copied", latestToastText())
        a.bd.btnShareOnline.performClick()
        val send = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("[kor] 你好\n[kor] 学生\n", send.getStringExtra(Intent.EXTRA_TEXT))

        // The switch state was saved, so a new start without clearing finds it on.
        assertTrue(launchMain(fresh = false).bd.switchOnline.isChecked)
    }

    @Test
    fun wrongKeyGivesEmptyResult() {
        // A key TranslateStandIn rejects gives empty text rather than an error.
        assertEquals("", onlineMain("not-the-key").translateRow("你好"))
    }

    /**
     * The media info is registered for the exact URL so the shadow player can prepare it; the wait
     * ends only when the player holds that source and has started.
     */
    private fun MainActivity.play(button: View, url: String) {
        val source = DataSource.toDataSource(url)
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(1000, 0))
        button.performClick()
        waitUntil {
            vm.mediaPlayer?.let { shadowOf(it).dataSource == source && shadowOf(it).state == ShadowMediaPlayer.State.STARTED } == true
        }
    }

    @Test
    fun playButtonsPlayTheShownText() {
        val a = onlineMain()
        a.translateRow("你好")
        // Row 1 is the dictionary entry under the online row; opening it fills the panel the first
        // two play buttons read.
        a.bd.rvWord.tapRow(1)
        a.bd.btnPlayFrom.performClick()
        // The progress bar shows while the sound is being fetched and hides once it is done.
        assertEquals(View.VISIBLE, a.bd.progressBar.visibility)
        waitUntil { a.bd.progressBar.visibility == View.GONE }

        // The expected URL depends on the device region, so it is built the same way the view
        // model builds it.
        val country = TransUtils.countryCode()
        a.play(a.bd.btnPlayFrom, "https://fanyi.baidu.com/gettts?lan=zh&text=%E4%BD%A0%E5%A5%BD&spd=3&source=wise")
        a.play(a.bd.btnPlayTo, a.vm.baiduTranslate.ttsURL("[인사] 안녕하세요. 안녕.", "ko", country))
        a.play(a.bd.btnPlayOnline, GoogleTranslate.parseURL("[kor] 你好\n", "ko"))
        waitUntil { a.bd.progressBar.visibility == View.GONE }
    }

    @Test
    fun micResultGoesIntoSearchBox() {
        val a = launchMain()
        a.bd.btnMic.performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        // The recognizer is asked for the source language, zh for the first pair.
        assertEquals("zh", started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("学生"))
        a.vm.searchList.awaitChange { shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, result) }
        assertEquals("学生", a.bd.sv.query.toString())
        assertEquals(listOf("学生", "学生证"), a.rows().map { it.langFrom })
    }
}
