/*
 * Declares the Room queries and writes on the ringtones table and implements them directly against
 * SQLiteConnection. Reads go through performSuspending or through a LiveData tied to table
 * invalidation, writes go through performBlocking inside a transaction, and each path hands its
 * connection to a private helper. The two query helpers read columns by name into Ringtone
 * objects. The insert and update adapters bind the same twelve fields in the same order, storing
 * booleans as 1 and 0, and on insert an id of 0 lets SQLite choose the id. Column names in the
 * helpers, the adapters and the interface SQL must all match the table.
 */
package com.norlerel.apps.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Update
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * The SQL in each annotation is repeated verbatim in RingtoneDaoImpl, so changing one query means
 * changing both copies.
 */
@Dao
interface RingtoneDao {
    /**
     * Returns an observable list of every row, re-queried whenever the ringtones table changes.
     */
    @Query("SELECT * FROM ringtones")
    fun getAll(): LiveData<List<Ringtone>>

    /**
     * isRewarded is stored as 1 or 0, so = 1 selects rewarded rows; categoryIndex takes the
     * numbers 1–4 that DefaultRingtoneProvider.getCategory assigns.
     */
    @Query("SELECT * FROM ringtones WHERE isRewarded = 1 AND categoryIndex = ?")
    suspend fun getRewardedRingtones(categoryIndex: Int): List<Ringtone>

    /**
     * Blocking call. The implementation inserts the whole list in one transaction, so a row that
     * aborts rolls back the rows inserted before it.
     */
    @Insert
    fun insertRingtones(ringtones: ArrayList<Ringtone>)

    /**
     * Rows are matched by id, so an entity whose id has no row changes nothing.
     */
    @Update
    fun updateRingtones(vararg ringtones: Ringtone)
}

// Data access object implementation
class RingtoneDaoImpl(private val database: RoomDatabase): RingtoneDao {
    /**
     * The type converters this DAO needs (none), for RingtonesDB_Impl.
     * This shares its name with the standard function, so the body must qualify
     * kotlin.collections. An unqualified call would resolve to this function and recurse without
     * end.
     */
    companion object {
        fun emptyList(): List<KClass<*>> {
            return kotlin.collections.emptyList<KClass<*>>()
        }
    }

    /**
     * Both adapters are created once per DAO and reused for every call.
     */
    private val insertAdapter = RingtoneInsertAdapter()
    private val updateAdapter = RingtoneUpdateAdapter()

    // Coroutine-based queries:

    override suspend fun getRewardedRingtones(categoryIndex: Int): List<Ringtone> {
        val _sql = "SELECT * FROM ringtones WHERE isRewarded = 1 AND categoryIndex = ?"
        // The flags ask for a read-only connection and no transaction; the list the block returns
        // becomes the function's result.
        return performSuspending(database, true, false, { connection ->
            queryRingtonesByCategory(_sql, categoryIndex, connection)
        })
    }

    // Blocking and LiveData-based queries:

    override fun updateRingtones(vararg ringtones: Ringtone) {
        // Runs on a writable connection inside one transaction and blocks the calling thread until
        // it commits; if any update throws, the whole batch is rolled back.
        performBlocking(database, false, true, { connection ->
            updateAll(ringtones, connection)
        })
    }

    override fun insertRingtones(ringtones: ArrayList<Ringtone>) {
        // Uses the same write setup as updateRingtones: all elements go in under one transaction.
        performBlocking(database, false, true, { connection ->
            insertAll(ringtones, connection)
        })
    }

    override fun getAll(): LiveData<List<Ringtone>> {
        val _sql: String = "SELECT * FROM ringtones"
        // The LiveData watches only the ringtones table and re-runs queryRingtones each time that
        // table is invalidated, for example after insertRingtones or updateRingtones; false means
        // the read is not wrapped in a transaction.
        return database.invalidationTracker.createLiveData(arrayOf("ringtones"), false, { connection ->
            queryRingtones(_sql, connection)
        })
    }

    // Private query helpers:

    private fun insertAll(data: ArrayList<Ringtone>, connection: SQLiteConnection) {
        // The adapter runs its createQuery statement with bind applied to each element of the
        // list.
        insertAdapter.insert(connection, data)
    }

    private fun updateAll(data: Array<out Ringtone>, connection: SQLiteConnection) {
        // handleMultiple applies the update statement to each entity in turn.
        updateAdapter.handleMultiple(connection, data)
    }

    /**
     * Reads every row produced by sql into a Ringtone. Column positions are looked up by name
     * once, before stepping, and getColumnIndexOrThrow fails at once if the table lacks any of the
     * twelve columns, such as length before RingtonesMigration2To3 has run.
     */
    private fun queryRingtones(sql: String, connection: SQLiteConnection): List<Ringtone> {
        val statement: SQLiteStatement = connection.prepare(sql)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
            val _cursorIndexOfRingtoneName: Int = getColumnIndexOrThrow(statement, "ringtoneName")
            val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(statement, "categoryName")
            val _cursorIndexOfCategoryIndex: Int = getColumnIndexOrThrow(statement, "categoryIndex")
            val _cursorIndexOfLocationOriginal: Int = getColumnIndexOrThrow(statement, "locationOriginal")
            val _cursorIndexOfLocationRingtone: Int = getColumnIndexOrThrow(statement, "locationFileSystemRingtone")
            val _cursorIndexOfLocationNotification: Int = getColumnIndexOrThrow(statement, "locationFileSystemNotification")
            val _cursorIndexOfLocationAlarm: Int = getColumnIndexOrThrow(statement, "locationFileSystemAlarm")
            val _cursorIndexOfLocationFileSystem: Int = getColumnIndexOrThrow(statement, "locationFileSystem")
            val _cursorIndexOfIsRewarded: Int = getColumnIndexOrThrow(statement, "isRewarded")
            val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(statement, "isFavorite")
            val _cursorIndexOfLength: Int = getColumnIndexOrThrow(statement, "length")
            val _result: MutableList<Ringtone> = ArrayList()
            // step returns false once the rows run out, so an empty table yields an empty list.
            while (statement.step()) {
                val _item: Ringtone
                val _tmpId: Int
                // SQLite integers come back as Long, and toInt narrows them to the Int the entity
                // holds; values written by the adapters below came from Int fields.
                _tmpId = statement.getLong(_cursorIndexOfId).toInt()
                val _tmpRingtoneName: String
                _tmpRingtoneName = statement.getText(_cursorIndexOfRingtoneName)
                val _tmpCategoryName: String
                _tmpCategoryName = statement.getText(_cursorIndexOfCategoryName)
                val _tmpCategoryIndex: Int
                _tmpCategoryIndex = statement.getLong(_cursorIndexOfCategoryIndex).toInt()
                val _tmpLocationOriginal: String
                _tmpLocationOriginal = statement.getText(_cursorIndexOfLocationOriginal)
                val _tmpLocationRingtone: String
                _tmpLocationRingtone = statement.getText(_cursorIndexOfLocationRingtone)
                val _tmpLocationNotification: String
                _tmpLocationNotification = statement.getText(_cursorIndexOfLocationNotification)
                val _tmpLocationAlarm: String
                _tmpLocationAlarm = statement.getText(_cursorIndexOfLocationAlarm)
                val _tmpLocationFileSystem: String
                _tmpLocationFileSystem = statement.getText(_cursorIndexOfLocationFileSystem)
                val _tmp: Int
                _tmp = statement.getLong(_cursorIndexOfIsRewarded).toInt()
                val _tmpIsRewarded: Boolean
                // Booleans are stored as integers, so 0 reads as false and any other value as
                // true.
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
            // Closing in finally releases the statement even when a column lookup or a read
            // throws.
            statement.close()
        }
    }

    /**
     * Uses the same row mapping as queryRingtones, but first binds categoryIndex to the single
     * placeholder; for example, categoryIndex 3 returns the rewarded rows of Free 3D Ringtones.
     */
    private fun queryRingtonesByCategory(sql: String, categoryIndex: Int, connection: SQLiteConnection): List<Ringtone> {
        val statement: SQLiteStatement = connection.prepare(sql)
        try {
            // Parameter positions are 1-based, so position 1 is the categoryIndex placeholder.
            statement.bindLong(1, categoryIndex.toLong())
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
            val _cursorIndexOfRingtoneName: Int = getColumnIndexOrThrow(statement, "ringtoneName")
            val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(statement, "categoryName")
            val _cursorIndexOfCategoryIndex: Int = getColumnIndexOrThrow(statement, "categoryIndex")
            val _cursorIndexOfLocationOriginal: Int = getColumnIndexOrThrow(statement, "locationOriginal")
            val _cursorIndexOfLocationRingtone: Int = getColumnIndexOrThrow(statement, "locationFileSystemRingtone")
            val _cursorIndexOfLocationNotification: Int = getColumnIndexOrThrow(statement, "locationFileSystemNotification")
            val _cursorIndexOfLocationAlarm: Int = getColumnIndexOrThrow(statement, "locationFileSystemAlarm")
            val _cursorIndexOfLocationFileSystem: Int = getColumnIndexOrThrow(statement, "locationFileSystem")
            val _cursorIndexOfIsRewarded: Int = getColumnIndexOrThrow(statement, "isRewarded")
            val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(statement, "isFavorite")
            val _cursorIndexOfLength: Int = getColumnIndexOrThrow(statement, "length")
            val _result: MutableList<Ringtone> = ArrayList()
            while (statement.step()) {
                val _item: Ringtone
                val _tmpId: Int
                _tmpId = statement.getLong(_cursorIndexOfId).toInt()
                val _tmpRingtoneName: String
                _tmpRingtoneName = statement.getText(_cursorIndexOfRingtoneName)
                val _tmpCategoryName: String
                _tmpCategoryName = statement.getText(_cursorIndexOfCategoryName)
                val _tmpCategoryIndex: Int
                _tmpCategoryIndex = statement.getLong(_cursorIndexOfCategoryIndex).toInt()
                val _tmpLocationOriginal: String
                _tmpLocationOriginal = statement.getText(_cursorIndexOfLocationOriginal)
                val _tmpLocationRingtone: String
                _tmpLocationRingtone = statement.getText(_cursorIndexOfLocationRingtone)
                val _tmpLocationNotification: String
                _tmpLocationNotification = statement.getText(_cursorIndexOfLocationNotification)
                val _tmpLocationAlarm: String
                _tmpLocationAlarm = statement.getText(_cursorIndexOfLocationAlarm)
                val _tmpLocationFileSystem: String
                _tmpLocationFileSystem = statement.getText(_cursorIndexOfLocationFileSystem)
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
            // Released whether the mapping succeeds or throws.
            statement.close()
        }
    }

    // Private insert/update adapters:

    private class RingtoneInsertAdapter: EntityInsertAdapter<Ringtone>() {
        override fun createQuery(): String {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id, while any other
            // id is stored as given. OR ABORT makes a clash on an existing id throw and ends the
            // statement.
            return "INSERT OR ABORT INTO `ringtones` (`id`,`ringtoneName`,`categoryName`,`categoryIndex`,`locationOriginal`,`locationFileSystemRingtone`,`locationFileSystemNotification`,`locationFileSystemAlarm`,`locationFileSystem`,`isRewarded`,`isFavorite`,`length`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: Ringtone) {
            bindEntity(statement, entity)
        }

        /**
         * Bind positions 1–12 follow the column order in createQuery exactly, and reordering one
         * without the other would store values in the wrong columns. isRewarded and isFavorite go
         * in as 1 or 0, which matches the isRewarded = 1 filter in getRewardedRingtones.
         */
        protected fun bindEntity(statement: SQLiteStatement, entity: Ringtone) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.ringtoneName)
            statement.bindText(3, entity.categoryName)
            statement.bindLong(4, entity.categoryIndex.toLong())
            statement.bindText(5, entity.locationOriginal)
            statement.bindText(6, entity.locationFileSystemRingtone)
            statement.bindText(7, entity.locationFileSystemNotification)
            statement.bindText(8, entity.locationFileSystemAlarm)
            statement.bindText(9, entity.locationFileSystem)
            val _tmp: Int = if (entity.isRewarded) 1 else 0
            statement.bindLong(10, _tmp.toLong())
            val _tmp_1: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(11, _tmp_1.toLong())
            statement.bindLong(12, entity.length.toLong())
        }
    }

    private class RingtoneUpdateAdapter: EntityDeleteOrUpdateAdapter<Ringtone>() {
        override fun createQuery(): String {
            // Writes every column, id included, on the row whose current id equals the entity's
            // id. Both id placeholders receive the same value, so the id itself never changes.
            return "UPDATE OR ABORT `ringtones` SET `id` = ?,`ringtoneName` = ?,`categoryName` = ?,`categoryIndex` = ?,`locationOriginal` = ?,`locationFileSystemRingtone` = ?,`locationFileSystemNotification` = ?,`locationFileSystemAlarm` = ?,`locationFileSystem` = ?,`isRewarded` = ?,`isFavorite` = ?,`length` = ? WHERE `id` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: Ringtone) {
            bindEntity(statement, entity)
        }

        protected fun bindEntity(statement: SQLiteStatement, entity: Ringtone) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.ringtoneName)
            statement.bindText(3, entity.categoryName)
            statement.bindLong(4, entity.categoryIndex.toLong())
            statement.bindText(5, entity.locationOriginal)
            statement.bindText(6, entity.locationFileSystemRingtone)
            statement.bindText(7, entity.locationFileSystemNotification)
            statement.bindText(8, entity.locationFileSystemAlarm)
            statement.bindText(9, entity.locationFileSystem)
            val _tmp: Int = if (entity.isRewarded) 1 else 0
            statement.bindLong(10, _tmp.toLong())
            val _tmp_1: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(11, _tmp_1.toLong())
            statement.bindLong(12, entity.length.toLong())
            // Position 13 is the WHERE id placeholder and carries the same id as position 1.
            statement.bindLong(13, entity.id.toLong())
        }
    }
}
