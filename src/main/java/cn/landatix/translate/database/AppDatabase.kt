/*
 * Room database, version 1, holding the fav and history tables with one DAO for each.
 */
package cn.landatix.translate.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(Fav::class, History::class), version = 1)
abstract class AppDatabase: RoomDatabase() {
    abstract fun favDao(): FavDao
    abstract fun hisDao(): HistoryDao
}
