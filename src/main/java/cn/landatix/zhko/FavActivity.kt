/*
 * Shows the favourited words of one of two tables, chosen by tab, and hands a tapped word back to
 * the caller as the activity result. Each tab change tells FavVM which table to use and then
 * reloads, and the view model's favList LiveData feeds the WordAdapter. Unstarring a row or
 * confirming the trash dialog changes favourites through FavVM, which then reloads the list
 * itself.
 */
package cn.landatix.zhko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import cn.landatix.translate.database.WordModel
import cn.landatix.zhko.databinding.ActivityFavBinding

import com.google.android.material.tabs.TabLayout

import java.io.Serializable

class FavActivity : AppCompatActivity() {

    /**
     * Built directly on first access, so a recreated activity gets a new FavVM rather than reusing
     * the old one.
     */
    val vm: FavVM by lazy { FavVM(application) }
    lateinit var bd: ActivityFavBinding

    lateinit var adapter: WordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityFavBinding.inflate(layoutInflater)
        setContentView(bd.root)
        setSupportActionBar(bd.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true) // 添加返回按钮
        initView()
        initObserver()
    }

    fun initView() {
        val activity = this
        adapter = WordAdapter().apply {
            // The caller receives the word under "wordModel" and the current tab under
            // "history_index", so it can tell which table the word came from.
            setOnItemClickListener { adapter, view, position ->
                val w = adapter.getItem(position) as WordModel
                Intent().apply {
                    putExtra("wordModel", w as Serializable)
                    putExtra("history_index", vm.selectedIndex)
                    setResult(Activity.RESULT_OK, this)
                    activity.finish()
                }
            }

            // Tapping the star only removes the favourite here; the row disappears once FavVM
            // reloads and favList changes.
            addOnItemChildClickListener(R.id.ivStar) { adapter, view, position ->
                val w = adapter.getItem(position) as WordModel
                vm.onUnFavClick(w.id)
            }
        }
        bd.rvHistory.adapter = adapter

        bd.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The table must be switched before loadData so the reload reads from the newly
            // selected table.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                vm.onTabSelected(tab!!.position)
                vm.loadData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        bd.tabLayout.getTabAt(0)?.select()
    }

    fun initObserver() {
        vm.favList.observe(this) {
            if (it.isEmpty()) {
                adapter.submitList(listOf())
            } else {
                adapter.submitList(it)
            }
        }
    }

    fun setupViewPager() {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.menu_trash -> {
                showClearFavDialog(this)
            }
        }
        // Handled items still fall through to the superclass, whose result is returned for every
        // item.
        return super.onOptionsItemSelected(item)
    }

    fun showClearFavDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.clear_all_fav)

        // Clearing runs only on confirmation; cancel just dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            vm.onClearFav()
        }

        builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }

        val dialog = builder.create()
        dialog.show()
    }
}
