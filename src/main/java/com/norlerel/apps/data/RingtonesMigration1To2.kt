package com.norlerel.apps.data

import com.norlerel.apps.BaseApplication
import e5.a_2
import model.toContentValues

class RingtonesMigration1To2: a_2(1, 2) {
    /**
     * Clears the ringtones table and refills it from the ringtone provider.
     */
    override fun b(db: n5.d_2) {
        db.l(RingtonesDB.tableName, null, null)

        // If the provider's size check fails, it returns an empty list, and no rows are written
        // here.
        for (ringtone in RingtoneProvider.getInstance().loadRingtones(BaseApplication.applicationContext())) {
            db.r0(
                    RingtonesDB.tableName,
                    5, // SQLiteDatabase.CONFLICT_REPLACE
                    ringtone.toContentValues(),
            )
        }
    }
}
