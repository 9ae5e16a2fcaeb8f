/*
 * Holds the favourite list for two word tables behind one WordService, loading on the IO
 * dispatcher and publishing through favList on the main thread. The selected tab picks the
 * service's table; unfav and clear write first, then reload.
 */
package cn.landatix.zhko

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.landatix.translate.database.WordModel
import cn.landatix.translate.database.WordService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavVM(application: Application) : AndroidViewModel(application) {

    lateinit var wordService: WordService
    var selectedIndex: Int = 0
    var tableFrom = "words"
    var tableTo = "words2"
    var favList = MutableLiveData<List<WordModel>>()

    /**
     * Table names from resources replace the defaults; the service starts on the first table,
     * matching tab 0.
     */
    init {
        tableFrom = application.getString(R.string.table1)
        tableTo = application.getString(R.string.table2)
        wordService = WordService(application.applicationContext, tableFrom)
        loadData()
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            val datas = wordService.listFav()
            // LiveData.value must be set on the main thread, hence the switch back to Main.
            viewModelScope.launch(Dispatchers.Main) { favList.value = datas }
        }
    }

    fun onTabSelected(index: Int) {
        selectedIndex = index
        // Any index other than 0 or 1 keeps the current table but is still stored in
        // selectedIndex.
        when (index) {
            0 -> wordService.updateTableName(tableFrom)
            1 -> wordService.updateTableName(tableTo)
        }
    }

    fun onUnFavClick(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            wordService.updateFav(id, WordService.IS_NOT_FAV)
            loadData()
        }
    }
    fun onClearFav() {
        viewModelScope.launch(Dispatchers.IO) {
            wordService.clearFav()
            loadData()
        }
    }
}
