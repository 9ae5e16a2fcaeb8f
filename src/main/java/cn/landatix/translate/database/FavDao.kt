/*
 * Room queries over the fav table, where list returns the newest rows first by descending id.
 */
package cn.landatix.translate.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface FavDao {
    @Query("select * from fav order by id desc")
    fun list(): List<Fav>

    @Query("select * from fav where id = :id")
    fun findById(id: Int): Fav?

    @Query("select * from fav where word = :word")
    fun findByWord(word: String): Fav?

    @Query("delete from fav where id = :id")
    fun deleteById(id: Int)

    /**
     * Removes every row holding that word, so duplicate entries all go.
     */
    @Query("delete from fav where word = :word")
    fun deleteByWord(word: String)

    @Query("delete from fav")
    fun clear()

    /**
     * Deletes the row matching the entity's primary key id.
     */
    @Delete
    fun delete(fav: Fav)

    @Insert
    fun insert(fav: Fav)

    @Update
    fun update(fav: Fav)
}
