/*
 * Defines the Room schema migrations from version 1 through 7 as values on the companion object.
 * Each step only creates the tables that version introduces, using IF NOT EXISTS so that a table
 * already present does not make the step fail. Room checks the migrated schema against the entity
 * classes, so the column names, types, nullability and keys here have to match those entities.
 */
package com.renvotix.core_api.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseConstants {

    companion object {
        /**
         * Creates search_history, which HistoryDao reads and writes; id autoincrements, and
         * request_count is the counter HistoryDao bumps per hash.
         */
        val ROOM_MIGRATION_1_2 : Migration = object: Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                       "CREATE TABLE IF NOT EXISTS search_history" +
                       " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                       " history_title TEXT," +
                       " history_text TEXT NOT NULL," +
                       " history_text_json TEXT NOT NULL," +
                       " history_json TEXT NOT NULL," +
                       " history_hash TEXT NOT NULL," +
                       " shared_pref_snapshot TEXT," +
                       " subscribe_data TEXT NOT NULL," +
                       " search_request TEXT NOT NULL," +
                       " created_at INTEGER NOT NULL," +
                       " request_count INTEGER NOT NULL)"
               )
            }
        }

        val ROOM_MIGRATION_2_3 : Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // key is the primary key, so CacheDao's REPLACE insert keeps one row per key.
                database.execSQL("CREATE TABLE IF NOT EXISTS cache (" +
                        "key TEXT PRIMARY KEY NOT NULL, " +
                        "value TEXT NOT NULL, " +
                        "expiration INTEGER NOT NULL)"
                )
            }
        }

        val ROOM_MIGRATION_3_4 : Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both tables store a whole object as text under its numeric id.
                database.execSQL("CREATE TABLE IF NOT EXISTS newbuild_plan (" +
                        "plan_id INTEGER PRIMARY KEY NOT NULL, " +
                        "plan_obj TEXT NOT NULL)"
                )

                database.execSQL("CREATE TABLE IF NOT EXISTS newbuild (" +
                        "newbuild_id INTEGER PRIMARY KEY NOT NULL, " +
                        "newbuild_obj TEXT NOT NULL)"
                )
            }
        }

        val ROOM_MIGRATION_4_5 : Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The primary key column is spelled ID, and ActiveHistoryDao queries it as id and
                // also uses HISTORY_HASH; SQLite matches column names case-insensitively.
                database.execSQL("CREATE TABLE IF NOT EXISTS active_history" +
                        " (ID INTEGER PRIMARY KEY NOT NULL," +
                        " search_request TEXT NOT NULL," +
                        " history_hash TEXT NOT NULL," +
                        " created_at INTEGER NOT NULL," +
                        " last_search_id TEXT NOT NULL," +
                        " history_text TEXT NOT NULL," +
                        " operation_realty_type TEXT NOT NULL)"
                )

                database.execSQL("CREATE TABLE IF NOT EXISTS viewed_adverts " +
                        "(adv_id INTEGER PRIMARY KEY NOT NULL," +
                        " item_type INTEGER NOT NULL," +
                        " created_at INTEGER NOT NULL)"
                )
            }
        }

        val ROOM_MIGRATION_5_6 : Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Backs FeedbackDao, with one row per id.
                database.execSQL("CREATE TABLE IF NOT EXISTS feedback_status " +
                        "(id INTEGER PRIMARY KEY NOT NULL," +
                        " isLike INTEGER NOT NULL)"
                )
            }
        }

        val ROOM_MIGRATION_6_7 : Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only advert_id is the primary key, so HiddenAdvertDao's REPLACE insert keeps one
                // row per advert and a later type overwrites an earlier one, while isHiddenAdvert
                // matches both columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS `hidden_advert`" +
                        " (`advert_id` INTEGER NOT NULL, " +
                        "`type` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`advert_id`))"
                )
            }
        }
    }
}
