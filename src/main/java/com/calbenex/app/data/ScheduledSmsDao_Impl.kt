/*
 * Runs the SQL behind ScheduledSmsDao for the scheduled_sms table. Three statement adapters, built
 * once in the constructor, insert, update and delete a whole ScheduledSms by its id. The queries
 * read rows back through the same column mapping, repeated in each method. getAllScheduled and
 * getByStatus return Flows that emit again whenever scheduled_sms changes, getById and
 * getPendingOverdue are one-shot reads, and deleteOldCompleted trims finished rows by time. Every
 * write runs in a transaction through performSuspending.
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
public class ScheduledSmsDao_Impl(
  __db: RoomDatabase,
) : ScheduledSmsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfScheduledSms: EntityInsertAdapter<ScheduledSms>

  private val __deleteAdapterOfScheduledSms: EntityDeleteOrUpdateAdapter<ScheduledSms>

  private val __updateAdapterOfScheduledSms: EntityDeleteOrUpdateAdapter<ScheduledSms>

  init {
    this.__db = __db
    // nullif(?, 0) turns an id of 0 into NULL so the database assigns the key. OR ABORT makes an
    // insert whose id is already in the table throw instead of replacing that row.
    this.__insertAdapterOfScheduledSms = object : EntityInsertAdapter<ScheduledSms>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `scheduled_sms` (`id`,`address`,`body`,`scheduledTime`,`status`,`sendAttempts`,`lastError`,`createdAt`,`recipients`,`repeatYearly`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduledSms) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.address)
        statement.bindText(3, entity.body)
        statement.bindLong(4, entity.scheduledTime)
        statement.bindText(5, entity.status)
        statement.bindLong(6, entity.sendAttempts.toLong())
        // lastError is the only nullable column, so bindNull stores NULL when it is absent; for
        // the same reason, the readers check isNull before getText.
        val _tmpLastError: String? = entity.lastError
        if (_tmpLastError == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLastError)
        }
        statement.bindLong(8, entity.createdAt)
        statement.bindText(9, entity.recipients)
        // repeatYearly is stored as 1 or 0, and the readers treat any nonzero value as true.
        val _tmp: Int = if (entity.repeatYearly) 1 else 0
        statement.bindLong(10, _tmp.toLong())
      }
    }
    // Matches on id alone, so the other fields of the entity passed in play no part; an id with no
    // row deletes nothing.
    this.__deleteAdapterOfScheduledSms = object : EntityDeleteOrUpdateAdapter<ScheduledSms>() {
      protected override fun createQuery(): String =
          "DELETE FROM `scheduled_sms` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduledSms) {
        statement.bindLong(1, entity.id)
      }
    }
    // Rewrites all ten columns of the row whose id equals entity.id. The id is written back as the
    // same value (parameters 1 and 11), and an unknown id updates nothing.
    this.__updateAdapterOfScheduledSms = object : EntityDeleteOrUpdateAdapter<ScheduledSms>() {
      protected override fun createQuery(): String =
          "UPDATE `scheduled_sms` SET `id` = ?,`address` = ?,`body` = ?,`scheduledTime` = ?,`status` = ?,`sendAttempts` = ?,`lastError` = ?,`createdAt` = ?,`recipients` = ?,`repeatYearly` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduledSms) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.address)
        statement.bindText(3, entity.body)
        statement.bindLong(4, entity.scheduledTime)
        statement.bindText(5, entity.status)
        statement.bindLong(6, entity.sendAttempts.toLong())
        val _tmpLastError: String? = entity.lastError
        if (_tmpLastError == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLastError)
        }
        statement.bindLong(8, entity.createdAt)
        statement.bindText(9, entity.recipients)
        val _tmp: Int = if (entity.repeatYearly) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.id)
      }
    }
  }

  public override fun getAllScheduled(): Flow<List<ScheduledSms>> {
    val _sql: String = "SELECT * FROM scheduled_sms ORDER BY scheduledTime ASC"
    // Emits the whole table with the earliest scheduledTime first, and runs the query again
    // whenever scheduled_sms changes; rows with equal times come in no set order.
    return createFlow(__db, false, arrayOf("scheduled_sms")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are resolved by name because SELECT * fixes no order, and a missing column
        // throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfScheduledTime: Int = getColumnIndexOrThrow(_stmt, "scheduledTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSendAttempts: Int = getColumnIndexOrThrow(_stmt, "sendAttempts")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfRecipients: Int = getColumnIndexOrThrow(_stmt, "recipients")
        val _columnIndexOfRepeatYearly: Int = getColumnIndexOrThrow(_stmt, "repeatYearly")
        val _result: MutableList<ScheduledSms> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduledSms
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpScheduledTime: Long
          _tmpScheduledTime = _stmt.getLong(_columnIndexOfScheduledTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSendAttempts: Int
          // sendAttempts comes back as a Long and is narrowed to Int, the reverse of the toLong
          // widening used when binding.
          _tmpSendAttempts = _stmt.getLong(_columnIndexOfSendAttempts).toInt()
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpRecipients: String
          _tmpRecipients = _stmt.getText(_columnIndexOfRecipients)
          val _tmpRepeatYearly: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRepeatYearly).toInt()
          _tmpRepeatYearly = _tmp != 0
          _item = ScheduledSms(_tmpId,_tmpAddress,_tmpBody,_tmpScheduledTime,_tmpStatus,_tmpSendAttempts,_tmpLastError,_tmpCreatedAt,_tmpRecipients,_tmpRepeatYearly)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByStatus(status: String): Flow<List<ScheduledSms>> {
    val _sql: String = "SELECT * FROM scheduled_sms WHERE status = ? ORDER BY scheduledTime ASC"
    // The status is bound as a parameter, so each Flow follows only the status value it was
    // created with. A status that no row has emits an empty list.
    return createFlow(__db, false, arrayOf("scheduled_sms")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfScheduledTime: Int = getColumnIndexOrThrow(_stmt, "scheduledTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSendAttempts: Int = getColumnIndexOrThrow(_stmt, "sendAttempts")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfRecipients: Int = getColumnIndexOrThrow(_stmt, "recipients")
        val _columnIndexOfRepeatYearly: Int = getColumnIndexOrThrow(_stmt, "repeatYearly")
        val _result: MutableList<ScheduledSms> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduledSms
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpScheduledTime: Long
          _tmpScheduledTime = _stmt.getLong(_columnIndexOfScheduledTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSendAttempts: Int
          _tmpSendAttempts = _stmt.getLong(_columnIndexOfSendAttempts).toInt()
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpRecipients: String
          _tmpRecipients = _stmt.getText(_columnIndexOfRecipients)
          val _tmpRepeatYearly: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRepeatYearly).toInt()
          _tmpRepeatYearly = _tmp != 0
          _item = ScheduledSms(_tmpId,_tmpAddress,_tmpBody,_tmpScheduledTime,_tmpStatus,_tmpSendAttempts,_tmpLastError,_tmpCreatedAt,_tmpRecipients,_tmpRepeatYearly)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: Long): ScheduledSms? {
    val _sql: String = "SELECT * FROM scheduled_sms WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfScheduledTime: Int = getColumnIndexOrThrow(_stmt, "scheduledTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSendAttempts: Int = getColumnIndexOrThrow(_stmt, "sendAttempts")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfRecipients: Int = getColumnIndexOrThrow(_stmt, "recipients")
        val _columnIndexOfRepeatYearly: Int = getColumnIndexOrThrow(_stmt, "repeatYearly")
        // LIMIT 1 and a single step give at most one row, and no match yields null rather than an
        // exception.
        val _result: ScheduledSms?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpScheduledTime: Long
          _tmpScheduledTime = _stmt.getLong(_columnIndexOfScheduledTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSendAttempts: Int
          _tmpSendAttempts = _stmt.getLong(_columnIndexOfSendAttempts).toInt()
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpRecipients: String
          _tmpRecipients = _stmt.getText(_columnIndexOfRecipients)
          val _tmpRepeatYearly: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRepeatYearly).toInt()
          _tmpRepeatYearly = _tmp != 0
          _result = ScheduledSms(_tmpId,_tmpAddress,_tmpBody,_tmpScheduledTime,_tmpStatus,_tmpSendAttempts,_tmpLastError,_tmpCreatedAt,_tmpRecipients,_tmpRepeatYearly)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPendingOverdue(currentTime: Long, limit: Int): List<ScheduledSms> {
    // Picks only PENDING rows whose time has come, earliest first, capped at limit. The bound is
    // inclusive: with currentTime 1000, rows at 900 and 1000 qualify and a row at 1001 does not.
    // SQLite treats a negative limit as no cap.
    val _sql: String = "SELECT * FROM scheduled_sms WHERE status = 'PENDING' AND scheduledTime <= ? ORDER BY scheduledTime ASC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, currentTime)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfScheduledTime: Int = getColumnIndexOrThrow(_stmt, "scheduledTime")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSendAttempts: Int = getColumnIndexOrThrow(_stmt, "sendAttempts")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfRecipients: Int = getColumnIndexOrThrow(_stmt, "recipients")
        val _columnIndexOfRepeatYearly: Int = getColumnIndexOrThrow(_stmt, "repeatYearly")
        val _result: MutableList<ScheduledSms> = mutableListOf()
        // Rows are added in query order, so the list keeps the ascending scheduledTime order.
        while (_stmt.step()) {
          val _item: ScheduledSms
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpScheduledTime: Long
          _tmpScheduledTime = _stmt.getLong(_columnIndexOfScheduledTime)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSendAttempts: Int
          _tmpSendAttempts = _stmt.getLong(_columnIndexOfSendAttempts).toInt()
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpRecipients: String
          _tmpRecipients = _stmt.getText(_columnIndexOfRecipients)
          val _tmpRepeatYearly: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRepeatYearly).toInt()
          _tmpRepeatYearly = _tmp != 0
          _item = ScheduledSms(_tmpId,_tmpAddress,_tmpBody,_tmpScheduledTime,_tmpStatus,_tmpSendAttempts,_tmpLastError,_tmpCreatedAt,_tmpRecipients,_tmpRepeatYearly)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row id of the new row, which is the assigned key when scheduledSms.id was 0.
   */
  public override suspend fun insert(scheduledSms: ScheduledSms): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfScheduledSms.insertAndReturnId(_connection, scheduledSms)
    _result
  }

  public override suspend fun update(scheduledSms: ScheduledSms) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfScheduledSms.handle(_connection, scheduledSms)
    }
  }

  /**
   * Deletes through the adapter that matches on id alone, inside a write transaction.
   */
  public override suspend fun delete(scheduledSms: ScheduledSms) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfScheduledSms.handle(_connection, scheduledSms)
    }
  }

  public override suspend fun deleteOldCompleted(olderThanTime: Long) {
    // Only SENT and CANCELLED rows go, and only those scheduled strictly before olderThanTime.
    // With olderThanTime 5000, a SENT row at 4999 is deleted, while a SENT row at 5000 stays and
    // so does any PENDING row. Age is judged by scheduledTime, not createdAt.
    val _sql: String = "DELETE FROM scheduled_sms WHERE status IN ('SENT', 'CANCELLED') AND scheduledTime < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, olderThanTime)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps inline to a Long, Int, Boolean or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
