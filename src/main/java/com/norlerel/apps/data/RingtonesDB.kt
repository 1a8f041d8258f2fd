/*
 * Provides one lazily built Room database holding the ringtones table, stored under DATABASE_NAME.
 * buildDatabase adds two migrations, a destructive fallback for other upgrades, and
 * PrefillCallback, which inserts the bundled ringtone list whenever the table starts out empty.
 * Callers reach the DAO through getInstance, which caches the database in the companion.
 */
package com.norlerel.apps.data

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * With version 5 but migrations only for 1 to 2 and 2 to 3, no chain reaches 5 from any older
 * version, so every upgrade drops the table and it is refilled from the bundled list.
 */
@Database(entities = [Ringtone::class], version = 5, exportSchema = false)

abstract class RingtonesDB : RoomDatabase() {
    abstract fun getRingtoneDao(): RingtoneDao

    companion object{
        const val DATABASE_NAME = "ringtones.db"
        const val TABLE_NAME = "ringtones"
        const val TAG = "RingtonesDB"
        private var instance :RingtonesDB?=null

        val Migration1_2 = RingtonesMigration1To2()
        val Migration2_3 = RingtonesMigration2To3()


        private fun buildDatabase(context: Context): RingtonesDB {
            return Room.databaseBuilder(context, RingtonesDB::class.java, DATABASE_NAME)
                .addCallback(PrefillCallback(context))
                .addMigrations(Migration1_2,Migration2_3)
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Builds on the first call and returns the cached database afterwards; the context passed
         * on later calls is not used.
         */
        fun getInstance(context: Context): RingtonesDB? {
            if (instance == null ) {
                instance = buildDatabase(context)
            }
            return instance
        }

        // Fills the ringtones table from the bundled list when the database is created and after a
        // destructive migration has recreated it.
        class PrefillCallback(private val context: Context) : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // The list is loaded on the thread that opens the database, while the insert runs
                // in a new IO coroutine through the singleton's DAO, so onCreate returns before
                // the rows are written.
                val ringtones = RingtoneProvider.getInstance().loadRingtones(context)
                CoroutineScope(Dispatchers.IO).launch {
                    getInstance(context)?.getRingtoneDao()?.insertRingtones(ringtones)
                    Log.d(TAG, "DB was pre-filled successfully: ${ringtones.size}")
                }
            }

            /**
             * The destructive fallback has dropped and recreated the table, so it is empty again.
             */
            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                super.onDestructiveMigration(db)
                val ringtones = RingtoneProvider.getInstance().loadRingtones(context)
                CoroutineScope(Dispatchers.IO).launch {
                    getInstance(context)?.getRingtoneDao()?.insertRingtones(ringtones)
                    Log.d(TAG, "DB was pre-filled successfully: ${ringtones.size}")
                }
            }
        }
    }
}
