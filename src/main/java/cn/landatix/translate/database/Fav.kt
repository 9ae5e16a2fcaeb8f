package cn.landatix.translate.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fav")
class Fav {

    /**
     * Left at 0 so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "word")
    var word: String = ""

    @ColumnInfo(name = "date_created")
    var dateCreated: Int = 0

    @ColumnInfo(name = "is_fav")
    var isFav: Boolean = false
}
