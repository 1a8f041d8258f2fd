/*
 * Upgrades from version 2 to 3 by adding a NOT NULL length column, which needs its DEFAULT 0 to
 * fill existing rows, then clears the ringtones table and refills it from the provider with
 * lengths included.
 */
package com.norlerel.apps.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norlerel.apps.BaseApplication

class RingtonesMigration2To3: Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Add new column for ringtone length
        db.execSQL("ALTER TABLE ${RingtonesDB.TABLE_NAME} ADD COLUMN length INTEGER NOT NULL DEFAULT 0")

        db.delete(RingtonesDB.TABLE_NAME, null, null)
        // Removing the table's sqlite_sequence entry resets its AUTOINCREMENT counter, so ids that
        // SQLite assigns to the reinserted rows start again from 1.
        db.delete("sqlite_sequence", "name = \'${RingtonesDB.TABLE_NAME}\'", null)

        for (ringtone in RingtoneProvider.getInstance().loadRingtones(BaseApplication.getAppContext())) {
            db.insert(
                RingtonesDB.TABLE_NAME,
                5, // SQLiteDatabase.CONFLICT_REPLACE
                ringtone.toContentValuesWithLength(),
            )
        }
    }
}
