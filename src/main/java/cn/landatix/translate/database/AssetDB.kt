/*
 * Opens a SQLite database shipped in the app's assets under the given name, at schema version 1.
 */
package cn.landatix.translate.database

import android.content.Context

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

val DATABASE_VERSION = 1

/**
 * Assets DB
 */
class AssetDB(context: Context, dbName: String):
        SQLiteAssetHelper(context, dbName, null, DATABASE_VERSION)
