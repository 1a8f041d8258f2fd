package com.norlerel.apps.data

import com.norlerel.apps.BaseApplication
import e5.a_2
import model.toContentValuesWithLength

class RingtonesMigration2To3: a_2(2, 3) {
    override fun b(db: n5.d_2) {
        // Add new column for ringtone length
        db.execSQL("ALTER TABLE ${RingtonesDB.tableName} ADD COLUMN length INTEGER NOT NULL DEFAULT 0")

        db.l(RingtonesDB.tableName, null, null)
        // This matches only this table's row in sqlite_sequence, where SQLite keeps the last
        // AUTOINCREMENT id.
        db.l("sqlite_sequence", "name = \'${RingtonesDB.tableName}\'", null)

        // This runs after the ALTER, because these values include length.
        for (ringtone in RingtoneProvider.getInstance().loadRingtones(BaseApplication.applicationContext())) {
            db.r0(
                RingtonesDB.tableName,
                5, // SQLiteDatabase.CONFLICT_REPLACE
                ringtone.toContentValuesWithLength(),
            )
        }
    }
}
