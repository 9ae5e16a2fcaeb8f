/*
 * The main screen ties a search box, a word list and two translation panels to MainVM. Text typed
 * in the search box goes to vm.search, and the view model's live data (searchList, currentWord,
 * baiduResult, the language pair and isProgressing) comes back through initObserver to fill the
 * list and panels. Tapping a row either starts an online translation of the typed text or opens
 * the dictionary entry through vm.onItemClick. The online switch is stored with SPUtils and
 * decides in showList whether an online row heads the list. The favourites screen and speech
 * recognition send their answers back through onActivityResult, told apart by the request codes.
 */
package cn.landatix.zhko

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Html
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView

import cn.landatix.AppConstants
import cn.landatix.translate.database.WordModel
import cn.landatix.translate.database.WordService
import cn.landatix.translate.utils.TransUtils
import cn.landatix.zhko.databinding.ActivityMainBinding

import com.blankj.utilcode.util.SPUtils

class MainActivity : AppCompatActivity() {

    /**
     * Built directly from the application on first use, so each MainActivity instance makes its
     * own MainVM.
     */
    val vm: MainVM by lazy { MainVM(application) }
    lateinit var bd: ActivityMainBinding

    lateinit var adapter: WordAdapter

    /**
     * initView must run before initObserver, because the searchList observer calls showList, which
     * reads the adapter and switch set up in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bd.root)
        initView()
        initObserver()
    }

    fun initView() {
        adapter = WordAdapter().apply {
            // The online row translates the typed text; a dictionary row shows its entry.
            setOnItemClickListener { adapter, view, position ->
                val w = adapter.getItem(position) as WordModel
                if (w.isOnline) {
                    vm.translateOnline(w.langFrom)
                } else {
                    vm.onItemClick(w)
                }
            }
        }
        bd.rvWord.adapter = adapter

        bd.sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the default handling; the search has already run on
            // each change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            // Runs on every change, including clearing the box; a null text becomes "", which
            // lists the first rows of the table.
            override fun onQueryTextChange(newText: String?): Boolean {
                vm.search(newText ?: "")
                return true
            }
        })
        // After the pair is swapped the current query is searched again, so the list comes from
        // the other table.
        bd.ivSwap.setOnClickListener {
            vm.onBtnSwapClick()
            vm.search(bd.sv.query.toString())
        }
        bd.btnFav.setOnClickListener { vm.onFav() }
        bd.btnCopy.setOnClickListener { vm.onCopy() }
        bd.btnShare.setOnClickListener { share(bd.tvTrans.text.toString()) }
        bd.btnGoToFav.setOnClickListener {
            startActivityForResult(Intent(this, FavActivity::class.java), REQUEST_FAV)
        }

        // The saved state is applied before the listener is attached, so restoring it neither
        // writes the preference back nor rebuilds the list.
        bd.switchOnline.isChecked = SPUtils.getInstance().getBoolean(AppConstants.SP_IS_ONLINE)
        // The list is rebuilt at once, so the online row appears or goes away without a new
        // search.
        bd.switchOnline.setOnCheckedChangeListener { _, isChecked ->
            SPUtils.getInstance().put(AppConstants.SP_IS_ONLINE, isChecked)
            showList()
        }
        bd.btnCopyOnline.setOnClickListener { vm.onCopyOnline() }
        bd.btnShareOnline.setOnClickListener { share(bd.tvOnlineTrans.text.toString()) }

        // The !! throws if the view model has not yet set the language pair.
        bd.btnPlayFrom.setOnClickListener { vm.playBaidu(bd.tvOrign.text.toString(), vm.langFrom.value!!) }
        bd.btnPlayTo.setOnClickListener { vm.playBaidu(bd.tvTrans.text.toString(), vm.langTo.value!!) }
        bd.btnPlayOnline.setOnClickListener { vm.playGoogle(bd.tvOnlineTrans.text.toString(), vm.langTo.value!!) }
        // The recognizer is asked to listen in the source language; its first result comes back in
        // onActivityResult.
        bd.btnMic.setOnClickListener {
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, vm.langFrom.value)
                startActivityForResult(this, REQUEST_SPEECH)
            }
        }
    }

    fun initObserver() {
        vm.langFrom.observe(this) { bd.tvSourceLang.text = TransUtils.displayName(it) }
        vm.langTo.observe(this) { bd.tvTargetLang.text = TransUtils.displayName(it) }
        vm.searchList.observe(this) { showList() }
        vm.currentWord.observe(this) {
            // The panel is hidden while no word is open.
            bd.layoutTranslate.visibility = if (it == null) View.GONE else View.VISIBLE
            it?.let {
                bd.tvOrign.text = it.langFrom
                bd.tvTrans.text = Html.fromHtml(it.displayLangTo)
                // The filled star shows only when fav equals WordService.IS_FAV.
                bd.btnFav.setImageResource(
                    if (it.fav == WordService.IS_FAV) R.drawable.baseline_star_24
                    else R.drawable.baseline_star_outline_24
                )
            }
        }
        // The online panel is hidden while there is no result.
        vm.baiduResult.observe(this) {
            bd.layoutTranslateOnline.visibility = if (it == null) View.GONE else View.VISIBLE
            bd.tvOnlineTrans.text = it?.displayDst()
        }
        vm.isProgressing.observe(this) {
            bd.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * With online translation on, the typed text heads the list as an online row.
     */
    fun showList() {
        // Example: switch on, query "你好", search rows [a, b] gives [online row "你好", a, b]. With
        // an empty query, only the search rows are shown, whatever the switch says.
        val text = bd.sv.query.toString()
        val words = vm.searchList.value ?: listOf()
        adapter.submitList(
            if (bd.switchOnline.isChecked && text.isNotEmpty()) {
                listOf(WordModel(langFrom = text, isOnline = true)) + words
            } else {
                words
            }
        )
    }

    /**
     * The send intent is wrapped in a chooser with no title.
     */
    fun share(text: String) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(this, null))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or one that gives no intent changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            REQUEST_FAV -> {
                // The tab index is handled before the chosen word opens, so the pair matches that
                // tab first; in the tests index 1 turns the source language to Korean. A missing
                // index counts as 0.
                vm.onFavResult(data.getIntExtra("history_index", 0))
                vm.onItemClick(data.getSerializableExtra("wordModel") as WordModel)
            }

            REQUEST_SPEECH -> {
                // Only the first recognition result is used. setQuery with submit false still
                // fires onQueryTextChange, so the search runs.
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
                    bd.sv.setQuery(it, false)
                }
            }
        }
    }

    /**
     * These codes tell the two screens started for a result apart.
     */
    companion object {
        const val REQUEST_FAV = 1
        const val REQUEST_SPEECH = 2
    }
}
