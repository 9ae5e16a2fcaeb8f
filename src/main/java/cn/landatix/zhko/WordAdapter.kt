/*
 * Binds word records into list rows from the item_word layout, showing the source text and an
 * HTML-rendered translation. Each row sets visibility so that online entries show an indicator
 * icon in place of the translation, and favourites show a star.
 */
package cn.landatix.zhko

import android.content.Context
import android.text.Html
import android.view.ViewGroup
import android.widget.TextView
import cn.landatix.translate.database.WordModel
import cn.landatix.translate.database.WordService
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class WordAdapter() : BaseQuickAdapter<WordModel, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: WordModel?
    ) {
        // A null item changes nothing, so the row keeps whatever it was last bound with.
        item?.let {
            holder.getView<TextView>(R.id.tvWord).text = item.langFrom
            holder.getView<TextView>(R.id.tvTrans).text =
                Html.fromHtml(item.displayLangTo)
            // The two views swap: online hides the translation and shows the icon, while offline
            // does the reverse.
            if (item.isOnline) {
                holder.setGone(R.id.ivOnline, false)
                holder.setGone(R.id.tvTrans, true)
            } else {
                holder.setGone(R.id.ivOnline, true)
                holder.setGone(R.id.tvTrans, false)
            }
            // Only IS_FAV shows the star; any other value hides it.
            if (item.fav == WordService.IS_FAV) {
                holder.setGone(R.id.ivStar, false)
            } else {
                holder.setGone(R.id.ivStar, true)
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_word, parent)
    }
}
