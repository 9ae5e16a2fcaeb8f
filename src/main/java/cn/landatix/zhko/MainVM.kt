/*
 * Holds the state behind a two-way word lookup: the language pair, local search results, the
 * selected word, an online translation result and a progress flag, all exposed as LiveData. The
 * language pair drives table choice: tableName() maps the current langFrom to one of two tables,
 * and swapLang keeps the WordService built by initDB pointed at that table while saving both
 * languages through SPUtils. search and translateOnline do their work on the IO dispatcher and
 * post results on Main. playGoogle and playBaidu build an audio URL and play it through one shared
 * MediaPlayer guarded by playLock, which onCleared releases.
 */
package cn.landatix.zhko

import android.app.Application
import android.media.MediaPlayer
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.landatix.AppConstants
import cn.landatix.translate.baidu.BaiduResult
import cn.landatix.translate.baidu.BaiduTranslate
import cn.landatix.translate.database.CommonParser
import cn.landatix.translate.database.WordModel
import cn.landatix.translate.database.WordService
import cn.landatix.translate.service.GoogleTranslate
import cn.landatix.translate.utils.TransUtils

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.spreada.utils.chinese.ZHConverter

import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class MainVM(application: Application) : AndroidViewModel(application) {
    /**
     * Created on first playback and reused after that, so it stays null until playGoogle or
     * playBaidu has reached the player setup.
     */
    var mediaPlayer: MediaPlayer? = null
    private val playLock = ReentrantLock()
    /**
     * Set only by initDB's coroutine on Main; code that may run before that must check
     * ::wordService.isInitialized, as swapLang does.
     */
    lateinit var wordService: WordService
    var searchList = MutableLiveData<List<WordModel>>()
    var isProgressing = MutableLiveData<Boolean>(false)
    var langFrom: MutableLiveData<String> = MutableLiveData<String>()
    var langTo: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Read from resources on first use; these are the defaults for langFrom and langTo and the
     * reference values shouldSwapLang compares against.
     */
    private val langFromStr: String by lazy {
        getApplication<Application>().getString(R.string.lang_from)
    }
    private val langToStr: String by lazy {
        getApplication<Application>().getString(R.string.lang_to)
    }
    val baiduTranslate = BaiduTranslate()
    var currentWord: MutableLiveData<WordModel> = MutableLiveData(null)
    var tableFrom: String = "words"
    var tableTo: String = "words2"
    var baiduResult = MutableLiveData<BaiduResult>(null)
    /**
     * Captured once here and handed to WordService, while search checks TransUtils.isTraditional()
     * again on every call.
     */
    var isTraditional: Boolean = false

    init {
        // Restores the pair saved by swapLang; SPUtils returns the resource default when nothing
        // is stored, so langFrom and langTo are never null after init.
        langFrom.value =
            SPUtils.getInstance().getString(AppConstants.SP_LANG_FROM, langFromStr)
        langTo.value =
            SPUtils.getInstance().getString(AppConstants.SP_LANG_TO, langToStr)
        // initDB reads isTraditional and the table names on another thread, so they are set first.
        isTraditional = TransUtils.isTraditional()
        tableFrom = application.getString(R.string.table1)
        tableTo = application.getString(R.string.table2)
        initDB(application)
    }

    /**
     * Sets currentWord to a hard-coded WordModel with id 1, built in memory rather than read
     * through wordService.
     */
    fun testWord() {
        currentWord.value = WordModel(
            1,
            "\u7f54\u7136",
            "[\uD615\uC6A9\uC0AC]\u3010\uBB38\uC5B4\u3011<br />(1) \uACF5\uD5C8\uD55C \uBAA8\uC591. \uD5C8\uC804\uD55C \uBAA8\uC591.<br />(2) \uB9DD\uC5F0\uC790\uC2E4\uD55C \uBAA8\uC591. \uC815\uC2E0\uC774 \uC5BC\uB5A8\uB5A8\uD55C \uBAA8\uC591.<br />(3) \uC9C0\uCE58\uACE0 \uD53C\uACE4\uD55C \uBAA8\uC591.",
            parser = CommonParser()
        )
    }

    fun initDB(application: Application) {
        viewModelScope.launch(Dispatchers.IO) {
            // Built on the IO dispatcher with the table that matches the language pair at launch
            // time.
            val service = WordService(
                application.applicationContext,
                tableName(),
                CommonParser(),
                isTraditional
            )
            // Assigned on Main, where swapLang runs, with the table of any swap made meanwhile.
            withContext(Dispatchers.Main) {
                wordService = service.apply { updateTableName(tableName()) }
            }
        }
    }

    fun onBtnSwapClick() {
        swapLang()
    }

    fun swapLang() {
        // The non-null assertion relies on init having filled langFrom.
        val temp = langFrom.value!!
        langFrom.value = langTo.value
        langTo.value = temp
        // This must run after the swap, because tableName() reads the new langFrom. Before initDB
        // has made the service, initDB reads the new table itself.
        if (::wordService.isInitialized) {
            wordService.updateTableName(tableName())
        }
        // Persisting both values lets the next MainVM start with the swapped pair, and its init
        // then builds the service on the matching table.
        SPUtils.getInstance().put(AppConstants.SP_LANG_FROM, langFrom.value)
        SPUtils.getInstance().put(AppConstants.SP_LANG_TO, langTo.value)

    }

    /**
     * Index 0 asks for langFromStr as the source and index 1 for langToStr; the result is true
     * when the current source differs. For example, index 1 while langFrom equals langFromStr
     * gives true, and any other index gives false.
     */
    private fun shouldSwapLang(index: Int): Boolean {
        var result = false
        when (index) {
            0 -> {
                if (langFrom.value != langFromStr) {
                    result = true
                }
            }

            1 -> {
                if (langFrom.value != langToStr) {
                    result = true
                }
            }

        }
        return result
    }

    /**
     * Swaps only when the direction does not already match the index, so calling it twice with the
     * same index does not swap back.
     */
    fun onFavResult(index: Int) {
        if (shouldSwapLang(index)) {
            swapLang()
        }
    }

    fun search(paramText: String) {
        var text = paramText
        // Converting to simplified Chinese first means wordService.search always receives
        // simplified text when traditional mode is on.
        if (TransUtils.isTraditional()) {
            text = ZHConverter.convert(paramText, ZHConverter.SIMPLIFIED)
            Log.v("T", text)
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Log.v("T", text)
                val result = wordService.search(text)
                withContext(Dispatchers.Main) {
                    searchList.value = result
                }
            } catch (e: Exception) {
                // Any failure in the lookup is only logged, and searchList keeps its previous
                // value.
                e.printStackTrace()
            }
        }
    }

    fun translateOnline(text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The 10000 ms limit covers the query; the result is posted in a separate Main
                // coroutine, and a null response sets baiduResult to null so an earlier
                // translation is not left in place.
                withTimeout(10000) {
                    val resultJson = baiduTranslate.queryTransResult(
                        text,
                        langFrom.value!!, langTo.value!!
                    )
                    viewModelScope.launch(Dispatchers.Main) {
                        resultJson?.let {
                            this@MainVM.baiduResult.value = baiduTranslate.toTranslateResult(
                                resultJson
                            )
                        } ?: let {
                            this@MainVM.baiduResult.value = null
                        }

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Compares langFrom with the same resource as langFromStr: the default source language selects
     * tableFrom, any other value selects tableTo, so each swap moves between the two tables.
     */
    fun tableName(): String {
        return if (langFrom.value == getApplication<Application>().getString(R.string.lang_from))
            tableFrom
        else tableTo
    }

    fun onItemClick(word: WordModel) {
        currentWord.value = word
    }

    /**
     * Toggles fav between WordService.IS_FAV and IS_NOT_FAV in both the database and the in-memory
     * WordModel; any other fav value leaves the word unchanged, and adding is the only branch that
     * shows a toast.
     */
    fun onFav() {
        currentWord.value?.let {
            if (it.fav == WordService.IS_FAV) {
                wordService.updateFav(it.id, WordService.IS_NOT_FAV)
                currentWord.value?.apply {
                    fav = WordService.IS_NOT_FAV
                }
                // Reassigning the same object makes currentWord's observers fire, because changing
                // a field on the held object does not notify them.
                currentWord.value = currentWord.value
            } else {
                if (it.fav == WordService.IS_NOT_FAV) {
                    ToastUtils.showShort(R.string.label_add_to_phrasebook)
                    currentWord.value?.apply {
                        fav = WordService.IS_FAV
                    }
                    currentWord.value = currentWord.value
                    wordService.updateFav(it.id, WordService.IS_FAV)
                }
            }
        }
    }

    fun onCopy() {
        // Nothing is copied, and no toast is shown, when no word is selected or it has no
        // displayLangTo.
        currentWord.value?.displayLangTo?.let {
            ClipboardUtils.copyText(it)
            ToastUtils.showShort(R.string.msg_translation_copied)
        }
    }

    fun onCopyOnline() {
        baiduResult.value?.displayDst()?.let {
            ClipboardUtils.copyText(it)
            ToastUtils.showShort(R.string.msg_translation_copied)
        }
    }

    fun playDevice(text: String, lang: String) {

    }

    /**
     * The 5000 ms timeout spans URL building and player preparation.
     */
    fun playGoogle(text: String, lang: String) {
        viewModelScope.launch(Dispatchers.IO) {
            withTimeout(5000) {
                val url = GoogleTranslate.parseURL(text, lang)
                // One MediaPlayer is created lazily and shared by playGoogle and playBaidu, which
                // use it one request at a time.
                playLock.lock()
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer()
                }
                try {
                    // reset() puts a player left over from an earlier call back into its idle
                    // state so setDataSource is accepted; prepare() is synchronous, so the
                    // prepared listener starts playback once it has finished.
                    mediaPlayer!!.reset()
                    mediaPlayer!!.setDataSource(url)
                    mediaPlayer!!.setOnPreparedListener {
                        mediaPlayer!!.start()
                    }
                    mediaPlayer!!.prepare()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    playLock.unlock()
                }
            }
        }
    }

    fun playBaidu(text: String, lang: String) {
        // isProgressing is cleared on Main both in the finally block and in the outer catch, so a
        // failure or timeout also ends the progress state.
        isProgressing.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                withTimeout(5000) {
                    val url =
                        baiduTranslate.ttsURL(text, lang, TransUtils.countryCode())
                    playLock.lock()
                    if (mediaPlayer == null) {
                        mediaPlayer = MediaPlayer()
                    }
                    try {
                        mediaPlayer!!.reset()
                        mediaPlayer!!.setDataSource(url)
                        mediaPlayer!!.setOnPreparedListener {
                            mediaPlayer!!.start()
                        }
                        mediaPlayer!!.prepare()
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        playLock.unlock()
                        viewModelScope.launch(Dispatchers.Main) {
                            isProgressing.value = false
                        }
                    }
                }
            } catch (e: Throwable) {
                viewModelScope.launch(Dispatchers.Main) {
                    isProgressing.value = false
                }
            }
        }
    }

    override fun onCleared() {
        // Frees the player's native resources when the ViewModel is destroyed; a player that was
        // never created leaves nothing to release.
        mediaPlayer?.release()
    }
}
