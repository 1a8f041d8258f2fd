/*
 * Upgrades the ringtones database from version 1 to 2 by discarding every existing row and
 * inserting the provider's catalogue in its place, with conflicting rows replaced.
 */
package com.norlerel.apps.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norlerel.apps.BaseApplication

class RingtonesMigration1To2: Migration(1, 2) {
    /**
     * Clears the ringtones table and refills it from the ringtone provider.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        db.delete(RingtonesDB.TABLE_NAME, null, null)

        // If the provider's arrays differ in size, loadRingtones returns an empty list and the
        // table stays empty.
        for (ringtone in RingtoneProvider.getInstance().loadRingtones(BaseApplication.getAppContext())) {
            db.insert(
                    RingtonesDB.TABLE_NAME,
                    5, // SQLiteDatabase.CONFLICT_REPLACE
                    ringtone.toContentValues(),
            )
        }
    }
}
