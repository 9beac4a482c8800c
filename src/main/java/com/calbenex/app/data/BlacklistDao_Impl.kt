/*
 * Implements BlacklistDao over Room's SQLite driver API: each query prepares a statement on a
 * connection Room supplies, finds columns by name, builds a BlacklistEntry per row and closes the
 * statement in a finally block. The Flow queries go through createFlow, which watches
 * blacklist_entries, so writes to that table, including insert and delete here, make them run
 * again. Writes use two adapters built once in init, and the suspend calls run through
 * performSuspending with read-only and transaction flags chosen per call.
 */
package com.calbenex.app.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BlacklistDao_Impl(
  __db: RoomDatabase,
) : BlacklistDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBlacklistEntry: EntityInsertAdapter<BlacklistEntry>

  private val __deleteAdapterOfBlacklistEntry: EntityDeleteOrUpdateAdapter<BlacklistEntry>

  init {
    this.__db = __db
    this.__insertAdapterOfBlacklistEntry = object : EntityInsertAdapter<BlacklistEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `blacklist_entries` (`id`,`type`,`value`,`added_at`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BlacklistEntry) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.value)
        statement.bindLong(4, entity.addedAt)
      }
    }
    this.__deleteAdapterOfBlacklistEntry = object : EntityDeleteOrUpdateAdapter<BlacklistEntry>() {
      // Rows are matched only by id, so deleting an entry that was never read back from the table,
      // still holding id 0, removes nothing unless a row has id 0.
      protected override fun createQuery(): String =
          "DELETE FROM `blacklist_entries` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BlacklistEntry) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  public override fun getAll(): Flow<List<BlacklistEntry>> {
    val _sql: String = "SELECT * FROM blacklist_entries ORDER BY added_at DESC"
    return createFlow(__db, false, arrayOf("blacklist_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once per run, and a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "added_at")
        val _result: MutableList<BlacklistEntry> = mutableListOf()
        // step returns false once the rows run out, so an empty table gives an empty list.
        while (_stmt.step()) {
          val _item: BlacklistEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          _item = BlacklistEntry(_tmpId,_tmpType,_tmpValue,_tmpAddedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByType(type: String): Flow<List<BlacklistEntry>> {
    val _sql: String = "SELECT * FROM blacklist_entries WHERE type = ? ORDER BY added_at DESC"
    // The false argument means the query does not run in a transaction.
    return createFlow(__db, false, arrayOf("blacklist_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The type is bound as text at position 1, so only rows whose stored type string equals it
        // exactly are returned.
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "added_at")
        val _result: MutableList<BlacklistEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: BlacklistEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          _item = BlacklistEntry(_tmpId,_tmpType,_tmpValue,_tmpAddedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write inside a transaction.
   */
  public override suspend fun insert(entry: BlacklistEntry): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBlacklistEntry.insert(_connection, entry)
  }

  public override suspend fun delete(entry: BlacklistEntry) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfBlacklistEntry.handle(_connection, entry)
    }
  }

  public override suspend fun getAllOnce(): List<BlacklistEntry> {
    val _sql: String = "SELECT * FROM blacklist_entries ORDER BY added_at DESC"
    // Runs read-only and outside a transaction, returning one list rather than a stream.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "added_at")
        val _result: MutableList<BlacklistEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: BlacklistEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          _item = BlacklistEntry(_tmpId,_tmpType,_tmpValue,_tmpAddedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps to a plain Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
