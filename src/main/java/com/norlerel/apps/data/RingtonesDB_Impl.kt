/*
 * Implements RingtonesDB for Room's runtime around the single ringtones table. The open delegate
 * supplies the SQL to create and drop that table, a schema check Room runs against what is on
 * disk, and hooks around opening and migrating, all tied to version 5. The invalidation tracker,
 * clearAllTables and the lazily built DAO all work on that one table, while the auto-migration and
 * spec lists stay empty.
 */
package com.norlerel.apps.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

class RingtonesDB_Impl : RingtonesDB() {
  /**
   * Lazy, so one RingtoneDaoImpl is built on first use and returned by every later getRingtoneDao
   * call.
   */
  private val _ringtoneDao: Lazy<RingtoneDao> = lazy {
    RingtoneDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5, "03bb4c065559c221d21eb319237b4f8c", "232b9fc11a38b06b5244a71f7f84cf05") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL, and these names and types must match the column map in
        // onValidateSchema or the open fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ringtones` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ringtoneName` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `locationOriginal` TEXT NOT NULL, `locationFileSystemRingtone` TEXT NOT NULL, `locationFileSystemNotification` TEXT NOT NULL, `locationFileSystemAlarm` TEXT NOT NULL, `locationFileSystem` TEXT NOT NULL, `isRewarded` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `length` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity hash that is passed to the delegate, so a later open can
        // compare it with the expected schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03bb4c065559c221d21eb319237b4f8c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only ringtones; the destructive fallback set in RingtonesDB calls this and then
        // createAllTables, after which PrefillCallback.onDestructiveMigration refills the table.
        connection.execSQL("DROP TABLE IF EXISTS `ringtones`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so observers of ringtones are told about changes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
        // Clears FTS sync triggers left on the connection after any migration.
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRingtones: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type, not-null flag and primary-key position; id is the only column
        // with position 1, so it alone forms the key, and every other column has 0.
        _columnsRingtones.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("ringtoneName", TableInfo.Column("ringtoneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("categoryName", TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("categoryIndex", TableInfo.Column("categoryIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("locationOriginal", TableInfo.Column("locationOriginal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("locationFileSystemRingtone", TableInfo.Column("locationFileSystemRingtone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("locationFileSystemNotification", TableInfo.Column("locationFileSystemNotification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("locationFileSystemAlarm", TableInfo.Column("locationFileSystemAlarm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("locationFileSystem", TableInfo.Column("locationFileSystem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("isRewarded", TableInfo.Column("isRewarded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtones.put("length", TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRingtones: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRingtones: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRingtones: TableInfo = TableInfo("ringtones", _columnsRingtones, _foreignKeysRingtones, _indicesRingtones)
        // Reads the table as it exists on disk to compare with the expected info built above;
        // there are no foreign keys or indices to match.
        val _existingRingtones: TableInfo = read(connection, "ringtones")
        // A false result stops the database from opening, with both table descriptions in the
        // message to show where they differ.
        if (!_infoRingtones.equals(_existingRingtones)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ringtones(com.norlerel.apps.data.Ringtone).
              | Expected:
              |""".trimMargin() + _infoRingtones + """
              |
              | Found:
              |""".trimMargin() + _existingRingtones)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the ringtones table is tracked; there are no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ringtones")
  }

  public override fun clearAllTables() {
    // Deletes the rows of ringtones through the base class while keeping the table.
    super.performClear(false, "ringtones")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps RingtoneDao to the list from RingtoneDaoImpl.emptyList(); no other class is in the map.
    _typeConvertersMap.put(RingtoneDao::class, RingtoneDaoImpl.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto migrations are returned, so upgrades rely only on the migrations and fallback set in
   * RingtonesDB.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRingtoneDao(): RingtoneDao = _ringtoneDao.value
}
