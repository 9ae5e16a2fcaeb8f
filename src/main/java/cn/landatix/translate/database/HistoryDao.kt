/*
 * Room queries over the history table, where list returns the newest rows first by descending id.
 */
package cn.landatix.translate.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface HistoryDao {
    @Query("select * from history order by id desc")
    fun list(): List<History>

    @Query("select * from history where id = :id")
    fun findById(id: Int): History?

    @Query("select * from history where word = :word")
    fun findByWord(word: String): History?

    @Query("delete from history where id = :id")
    fun deleteById(id: Int)

    @Query("delete from history")
    fun clear()

    @Delete
    fun delete(his: History)

    @Insert
    fun insert(his: History)

    @Update
    fun update(his: History)

    /**
     * Keeps only the 50 highest ids, so with ids 1 to 60 rows 1 to 10 are deleted, and with 50 or
     * fewer rows nothing is removed.
     */
    @Query("delete from history where id not in (select id from history order by id desc limit 50)")
    fun clearOutOfDate()
}
