/*
 * Reads and updates word rows in one table of the bundled asset database and wraps each row in a
 * WordModel. Every query interpolates tableName, so updateTableName redirects all later calls.
 * Favourite state is kept in the fav column as IS_FAV or IS_NOT_FAV.
 */
package cn.landatix.translate.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import cn.landatix.zhko.R

import com.spreada.utils.chinese.ZHConverter

/**
 * Words service.
 */
class WordService(var context: Context, var tableName: String = "", var modelParser: IModelParser? = null, var isTraditional: Boolean = false) {
    /**
     * Row cap for search, used in its LIMIT clause.
     */
    val MAX_RESULT_COUNT = 10
    val HISTORIES_SIZE = 50

    var assetDB: AssetDB
    lateinit var zhConverter: ZHConverter

    /**
     * Picks the converter once at construction, but wordModel only applies it when isTraditional
     * is true.
     */
    init {
        assetDB = AssetDB(context, context.getString(R.string.db_name))
        if (isTraditional) {
            zhConverter = ZHConverter.getInstance(ZHConverter.TRADITIONAL)
        } else {
            zhConverter = ZHConverter.getInstance(ZHConverter.SIMPLIFIED)
        }
    }

    fun getDb(): SQLiteDatabase? {
        return assetDB.readableDatabase
    }

    fun updateTableName(tableName: String) {
        this.tableName = tableName
    }

    /**
     * Returns the row with the given _id, or null when no row matches or any exception occurs, in
     * which case the exception message is only printed.
     */
    fun queryById(id: Int): WordModel? {
        val query = "SELECT _id,lang_from,lang_to,fav FROM $tableName WHERE _id=?"
        try {
            val db = getDb()
            if (db != null) {
                val c = db.rawQuery(query, arrayOf(id.toString()))
                try {
                    c.moveToFirst()
                    if (!c.isAfterLast) {
                        return wordModel(c)
                    }
                } finally {
                    c.close()
                }
            }
        } catch (e: Exception) {
            println(e.message)
        }
        return null
    }

    fun updateFav(id: Int, fav: Int) {
        // The fav value is written into the SQL text, while the id is bound as an argument.
        val query = "UPDATE $tableName SET fav=$fav WHERE _id=?"
        try {
            val db = getDb()
            db?.execSQL(query, arrayOf(id.toString()))
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * Exact match on lang_from, ignoring case through lower() on both sides, so "Apple" finds a
     * row stored as "apple". Unlike queryById, database errors reach the caller.
     */
    fun listWord(word: String): List<WordModel> {
        val allWord = ArrayList<WordModel>()
        val query = "SELECT _id,lang_from,lang_to,fav FROM $tableName WHERE lower(lang_from)=lower(?)"
        val db = getDb()
        if (db != null) {
            val c = db.rawQuery(query, arrayOf(word))
            try {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    allWord.add(wordModel(c))
                    c.moveToNext()
                }
            } finally {
                c.close()
            }
        }
        return allWord
    }

    /**
     * Returns rows whose fav equals IS_FAV (1), with no ORDER BY.
     */
    fun listFav(): List<WordModel> {
        val allFav = ArrayList<WordModel>()
        val query = "SELECT _id,lang_from,lang_to,fav FROM $tableName WHERE fav=$IS_FAV"
        val db = getDb()
        if (db != null) {
            val c = db.rawQuery(query, emptyArray())
            try {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    allFav.add(wordModel(c))
                    c.moveToNext()
                }
            } finally {
                c.close()
            }
        }
        return allFav
    }

    /**
     * Resets fav to IS_NOT_FAV on every row of the current table; errors are printed and not
     * rethrown.
     */
    fun clearFav() {
        val query = "UPDATE $tableName SET fav=$IS_NOT_FAV"
        val db = getDb()
        if (db != null) {
            try {
                db.execSQL(query, emptyArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Prefix search on lang_from, sorted ascending and capped at MAX_RESULT_COUNT; an empty
     * keyword returns the first 10 rows alphabetically.
     */
    fun search(keyword: String): List<WordModel> {
        val items = ArrayList<WordModel>()

        val query: String =
                if (keyword.isEmpty()) {
                    "SELECT _id,lang_from,lang_to,fav FROM $tableName ORDER BY lang_from ASC LIMIT $MAX_RESULT_COUNT"
                } else {
                    "SELECT _id,lang_from,lang_to,fav FROM $tableName WHERE lang_from LIKE ? ORDER BY lang_from ASC LIMIT $MAX_RESULT_COUNT"
                }
        // Appending % makes LIKE a prefix match: keyword "ap" binds "ap%", which matches "apple"
        // but not "map".
        val args: Array<String> = if (keyword.isEmpty()) emptyArray() else arrayOf("$keyword%")

        val db = getDb()
        if (db != null) {
            val c = db.rawQuery(query, args)
            try {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    items.add(wordModel(c))
                    c.moveToNext()
                }
            } finally {
                c.close()
            }
        }
        return items
    }

    companion object {
        val IS_FAV = 1
        val IS_NOT_FAV = 0
    }

    fun convertToTraditional(text: String) {
    }

    /**
     * Maps a cursor row to a WordModel by column position, relying on every query selecting _id,
     * lang_from, lang_to and fav in that order; the same modelParser is attached to each model.
     */
    private fun wordModel(c: Cursor): WordModel {
        if (isTraditional) {
            val id = c.getInt(0)
            val langFrom = zhConverter.convert(c.getString(1))
            val langTo = zhConverter.convert(c.getString(2))
            val fav = c.getInt(3)
            return WordModel(id, langFrom, langTo, fav, parser = modelParser)
        } else {
            val id = c.getInt(0)
            val langFrom = c.getString(1)
            val langTo = c.getString(2)
            val fav = c.getInt(3)
            return WordModel(id, langFrom, langTo, fav, parser = modelParser)
        }
    }
}
