package cn.landatix.zhko

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import cn.landatix.translate.database.WordModel
import cn.landatix.translate.database.WordService
import com.blankj.utilcode.util.SPUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until check holds; the view model's IO work runs on real threads. */
fun waitUntil(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(10)
    }
}

/**
 * Starts the launcher screen and waits until MainVM.initDB has made its word service. SPUtils keeps
 * its preferences across tests in one sandbox, so a fresh start clears them.
 */
fun launchMain(fresh: Boolean = true): MainActivity {
    if (fresh) SPUtils.getInstance().clear()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.vm.awaitWordService()
    return activity
}

/** Waits until MainVM.initDB has made the word service, and gives it. */
fun MainVM.awaitWordService(): WordService {
    val field = MainVM::class.java.getDeclaredField("wordService").apply { isAccessible = true }
    waitUntil { field.get(this) != null }
    return wordService
}

/** Runs action and waits until it has given the live data a new value. */
fun <T> LiveData<T>.awaitChange(action: () -> Unit) {
    val before = value
    action()
    waitUntil { value !== before }
}

/** Types text into the search box and waits for the list it produces. */
fun MainActivity.type(text: String): List<WordModel> {
    vm.searchList.awaitChange { bd.sv.setQuery(text, false) }
    return rows()
}

/** Swaps the pair and waits for the search it runs again. */
fun MainActivity.swap() = vm.searchList.awaitChange { bd.ivSwap.performClick() }

fun MainActivity.rows(): List<WordModel> = adapter.items

/** Lays the list out, so that its rows have views. */
fun RecyclerView.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 2000)
}

/** A view of the row at position. */
fun RecyclerView.rowView(position: Int, id: Int): View {
    layOut()
    return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!
}

/** Taps the row at position, or the child view id of it (such as the star), as a user would. */
fun RecyclerView.tapRow(position: Int, id: Int = View.NO_ID) {
    layOut()
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (id == View.NO_ID) row else row.findViewById<View>(id)!!).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** ToastUtils shows its text in a custom view. */
fun latestToastText(): String? {
    fun find(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() ?: find(it.view) }
}

