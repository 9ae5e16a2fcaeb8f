package cn.landatix.translate.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 翻译历史记录
 */
@Entity(tableName = "history")
class History {

    /**
     * Generated ids grow with each insert, and HistoryDao trims by them.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "word")
    var word: String = ""

    @ColumnInfo(name = "date_created")
    var dateCreated: Int = 0

}
