package com.norlerel.apps.data

import androidx.lifecycle.LiveData
import b5.e_2
import b5.f_2
import b5.s_2
import g5.j_2
import m5.b_2
import model.Ringtone
import model.RingtoneDao

// Data access object implementation
class RingtoneDaoImpl(private val database: s_2): RingtoneDao {
    /**
     * This shares its name with the standard function, so the body must qualify
     * kotlin.collections. An unqualified call would resolve to this function and recurse without
     * end.
     */
    companion object {
        fun emptyList(): List<Ringtone> {
            return kotlin.collections.emptyList<Ringtone>()
        }
    }

    /**
     * Each adapter is created once per DAO and reused for every insert and update.
     */
    private val insertAdapter = RingtoneInsertAdapter()
    private val updateAdapter = RingtoneUpdateAdapter()

    // Coroutine-based queries:

    override suspend fun getRewardedRingtones(categoryIndex: Int): List<Ringtone> {
        // Selects only rewarded rows of one category. The single placeholder is bound to
        // categoryIndex in queryRingtonesByCategory.
        val _sql = "SELECT * FROM ringtones WHERE isRewarded = 1 AND categoryIndex = ?"
        return g5.b_2.e(database, true, false, { connection ->
            queryRingtonesByCategory(_sql, categoryIndex, connection)
        })
    }

    // Blocking and LiveData-based queries:

    override fun updateRingtones(vararg ringtones: Ringtone) {
        g5.b_2.d(database, false, true, { connection ->
            updateAll(ringtones, connection)
        })
    }

    override fun insertRingtones(ringtones: ArrayList<Ringtone>) {
        g5.b_2.d(database, false, true, { connection ->
            insertAll(ringtones, connection)
        })
    }

    override fun getAll(): LiveData<List<Ringtone>> {
        val _sql: String = "SELECT * FROM ringtones"
        return database.r().l(arrayOf("ringtones"), false, { connection ->
            queryRingtones(_sql, connection)
        })
    }

    // Private query helpers:

    private fun insertAll(data: ArrayList<Ringtone>, connection: b_2) {
        insertAdapter.c(connection, data)
    }

    private fun updateAll(data: Array<out Ringtone>, connection: b_2) {
        updateAdapter.c(connection, data)
    }

    /**
     * Maps every result row to a Ringtone. Column positions are resolved by name once, before
     * stepping, and reused for each row. With no rows the loop never runs and an empty list is
     * returned. The statement is closed in finally, also when reading a row throws.
     */
    private fun queryRingtones(sql: String, connection: b_2): List<Ringtone> {
        val statement: m5.e_2 = connection.I0(sql)
        try {
            val _cursorIndexOfId: Int = j_2.c(statement, "id")
            val _cursorIndexOfRingtoneName: Int = j_2.c(statement, "ringtoneName")
            val _cursorIndexOfCategoryName: Int = j_2.c(statement, "categoryName")
            val _cursorIndexOfCategoryIndex: Int = j_2.c(statement, "categoryIndex")
            val _cursorIndexOfLocationOriginal: Int = j_2.c(statement, "locationOriginal")
            val _cursorIndexOfLocationRingtone: Int = j_2.c(statement, "locationFileSystemRingtone")
            val _cursorIndexOfLocationNotification: Int = j_2.c(statement, "locationFileSystemNotification")
            val _cursorIndexOfLocationAlarm: Int = j_2.c(statement, "locationFileSystemAlarm")
            val _cursorIndexOfLocationFileSystem: Int = j_2.c(statement, "locationFileSystem")
            val _cursorIndexOfIsRewarded: Int = j_2.c(statement, "isRewarded")
            val _cursorIndexOfIsFavorite: Int = j_2.c(statement, "isFavorite")
            val _cursorIndexOfLength: Int = j_2.c(statement, "length")
            val _result: MutableList<Ringtone> = ArrayList()
            while (statement.step()) {
                val _item: Ringtone
                val _tmpId: Int
                // Integer columns are read as Long and narrowed with toInt, which keeps only the
                // low 32 bits of any value outside the Int range.
                _tmpId = statement.getLong(_cursorIndexOfId).toInt()
                val _tmpRingtoneName: String?
                _tmpRingtoneName = statement.t0(_cursorIndexOfRingtoneName)
                val _tmpCategoryName: String?
                _tmpCategoryName = statement.t0(_cursorIndexOfCategoryName)
                val _tmpCategoryIndex: Int
                _tmpCategoryIndex = statement.getLong(_cursorIndexOfCategoryIndex).toInt()
                val _tmpLocationOriginal: String?
                _tmpLocationOriginal = statement.t0(_cursorIndexOfLocationOriginal)
                val _tmpLocationRingtone: String?
                _tmpLocationRingtone = statement.t0(_cursorIndexOfLocationRingtone)
                val _tmpLocationNotification: String?
                _tmpLocationNotification = statement.t0(_cursorIndexOfLocationNotification)
                val _tmpLocationAlarm: String?
                _tmpLocationAlarm = statement.t0(_cursorIndexOfLocationAlarm)
                val _tmpLocationFileSystem: String?
                _tmpLocationFileSystem = statement.t0(_cursorIndexOfLocationFileSystem)
                val _tmp: Int
                _tmp = statement.getLong(_cursorIndexOfIsRewarded).toInt()
                val _tmpIsRewarded: Boolean
                // Booleans are stored as integers, so any nonzero value reads as true, not only 1.
                _tmpIsRewarded = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_cursorIndexOfIsFavorite).toInt()
                val _tmpIsFavorite: Boolean
                _tmpIsFavorite = _tmp_1 != 0
                val _length: Int
                _length = statement.getLong(_cursorIndexOfLength).toInt()
                _item = Ringtone(
                    id = _tmpId,
                    ringtoneName = _tmpRingtoneName,
                    categoryName = _tmpCategoryName,
                    categoryIndex = _tmpCategoryIndex,
                    locationOriginal = _tmpLocationOriginal,
                    locationFileSystemRingtone = _tmpLocationRingtone,
                    locationFileSystemNotification = _tmpLocationNotification,
                    locationFileSystemAlarm = _tmpLocationAlarm,
                    locationFileSystem = _tmpLocationFileSystem,
                    isRewarded = _tmpIsRewarded,
                    isFavorite = _tmpIsFavorite,
                    length = _length,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Uses the same row mapping as queryRingtones, with the one parameter bound first. Keep both
     * column lists in step whenever the table gains a column.
     */
    private fun queryRingtonesByCategory(sql: String, categoryIndex: Int, connection: b_2): List<Ringtone> {
        val statement: m5.e_2 = connection.I0(sql)
        try {
            // Parameter indices start at 1. The SQL has a single placeholder, for categoryIndex.
            statement.i(1, categoryIndex.toLong())
            val _cursorIndexOfId: Int = j_2.c(statement, "id")
            val _cursorIndexOfRingtoneName: Int = j_2.c(statement, "ringtoneName")
            val _cursorIndexOfCategoryName: Int = j_2.c(statement, "categoryName")
            val _cursorIndexOfCategoryIndex: Int = j_2.c(statement, "categoryIndex")
            val _cursorIndexOfLocationOriginal: Int = j_2.c(statement, "locationOriginal")
            val _cursorIndexOfLocationRingtone: Int = j_2.c(statement, "locationFileSystemRingtone")
            val _cursorIndexOfLocationNotification: Int = j_2.c(statement, "locationFileSystemNotification")
            val _cursorIndexOfLocationAlarm: Int = j_2.c(statement, "locationFileSystemAlarm")
            val _cursorIndexOfLocationFileSystem: Int = j_2.c(statement, "locationFileSystem")
            val _cursorIndexOfIsRewarded: Int = j_2.c(statement, "isRewarded")
            val _cursorIndexOfIsFavorite: Int = j_2.c(statement, "isFavorite")
            val _cursorIndexOfLength: Int = j_2.c(statement, "length")
            val _result: MutableList<Ringtone> = ArrayList()
            while (statement.step()) {
                val _item: Ringtone
                val _tmpId: Int
                _tmpId = statement.getLong(_cursorIndexOfId).toInt()
                val _tmpRingtoneName: String?
                _tmpRingtoneName = statement.t0(_cursorIndexOfRingtoneName)
                val _tmpCategoryName: String?
                _tmpCategoryName = statement.t0(_cursorIndexOfCategoryName)
                val _tmpCategoryIndex: Int
                _tmpCategoryIndex = statement.getLong(_cursorIndexOfCategoryIndex).toInt()
                val _tmpLocationOriginal: String?
                _tmpLocationOriginal = statement.t0(_cursorIndexOfLocationOriginal)
                val _tmpLocationRingtone: String?
                _tmpLocationRingtone = statement.t0(_cursorIndexOfLocationRingtone)
                val _tmpLocationNotification: String?
                _tmpLocationNotification = statement.t0(_cursorIndexOfLocationNotification)
                val _tmpLocationAlarm: String?
                _tmpLocationAlarm = statement.t0(_cursorIndexOfLocationAlarm)
                val _tmpLocationFileSystem: String?
                _tmpLocationFileSystem = statement.t0(_cursorIndexOfLocationFileSystem)
                val _tmp: Int
                _tmp = statement.getLong(_cursorIndexOfIsRewarded).toInt()
                val _tmpIsRewarded: Boolean
                _tmpIsRewarded = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_cursorIndexOfIsFavorite).toInt()
                val _tmpIsFavorite: Boolean
                _tmpIsFavorite = _tmp_1 != 0
                val _length: Int
                _length = statement.getLong(_cursorIndexOfLength).toInt()
                _item = Ringtone(
                    id = _tmpId,
                    ringtoneName = _tmpRingtoneName,
                    categoryName = _tmpCategoryName,
                    categoryIndex = _tmpCategoryIndex,
                    locationOriginal = _tmpLocationOriginal,
                    locationFileSystemRingtone = _tmpLocationRingtone,
                    locationFileSystemNotification = _tmpLocationNotification,
                    locationFileSystemAlarm = _tmpLocationAlarm,
                    locationFileSystem = _tmpLocationFileSystem,
                    isRewarded = _tmpIsRewarded,
                    isFavorite = _tmpIsFavorite,
                    length = _length,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    // Private insert/update adapters:

    private class RingtoneInsertAdapter: f_2<Ringtone>() {
        override fun b(): String {
            // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets an id chosen
            // by the database. Any other id is written as given, for example 12 gives row 12. OR
            // ABORT makes a clash with an existing id fail the statement.
            return "INSERT OR ABORT INTO `ringtones` (`id`,`ringtoneName`,`categoryName`,`categoryIndex`,`locationOriginal`,`locationFileSystemRingtone`,`locationFileSystemNotification`,`locationFileSystemAlarm`,`locationFileSystem`,`isRewarded`,`isFavorite`,`length`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun a(statement: m5.e_2, entity: Ringtone) {
            bindEntity(statement, entity)
        }

        protected fun bindEntity(statement: m5.e_2, entity: Ringtone) {
            // The bind order must match the column list in the SQL: position 1 is id and position
            // 12 is length.
            statement.i(1, entity.id.toLong())
            statement.z(2, entity.ringtoneName)
            statement.z(3, entity.categoryName)
            statement.i(4, entity.categoryIndex.toLong())
            statement.z(5, entity.locationOriginal)
            statement.z(6, entity.locationFileSystemRingtone)
            statement.z(7, entity.locationFileSystemNotification)
            statement.z(8, entity.locationFileSystemAlarm)
            statement.z(9, entity.locationFileSystem)
            // Booleans are written as 1 or 0, which the queries read back with != 0.
            val _tmp: Int = if (entity.isRewarded) 1 else 0
            statement.i(10, _tmp.toLong())
            val _tmp_1: Int = if (entity.isFavorite) 1 else 0
            statement.i(11, _tmp_1.toLong())
            statement.i(12, entity.length.toLong())
        }
    }

    private class RingtoneUpdateAdapter: e_2<Ringtone>() {
        override fun b(): String {
            // id appears twice. It is set at position 1 and matched in the WHERE at position 13,
            // both from entity.id, so this statement never changes a row's id. An entity whose id
            // is not in the table updates no row.
            return "UPDATE OR ABORT `ringtones` SET `id` = ?,`ringtoneName` = ?,`categoryName` = ?,`categoryIndex` = ?,`locationOriginal` = ?,`locationFileSystemRingtone` = ?,`locationFileSystemNotification` = ?,`locationFileSystemAlarm` = ?,`locationFileSystem` = ?,`isRewarded` = ?,`isFavorite` = ?,`length` = ? WHERE `id` = ?"
        }

        override fun a(statement: m5.e_2, entity: Ringtone) {
            bindEntity(statement, entity)
        }

        protected fun bindEntity(statement: m5.e_2, entity: Ringtone) {
            statement.i(1, entity.id.toLong())
            statement.z(2, entity.ringtoneName)
            statement.z(3, entity.categoryName)
            statement.i(4, entity.categoryIndex.toLong())
            statement.z(5, entity.locationOriginal)
            statement.z(6, entity.locationFileSystemRingtone)
            statement.z(7, entity.locationFileSystemNotification)
            statement.z(8, entity.locationFileSystemAlarm)
            statement.z(9, entity.locationFileSystem)
            val _tmp: Int = if (entity.isRewarded) 1 else 0
            statement.i(10, _tmp.toLong())
            val _tmp_1: Int = if (entity.isFavorite) 1 else 0
            statement.i(11, _tmp_1.toLong())
            statement.i(12, entity.length.toLong())
            // This binds the WHERE id. Leaving position 13 unbound would compare id with NULL, and
            // no row would be updated.
            statement.i(13, entity.id.toLong())
        }
    }
}
