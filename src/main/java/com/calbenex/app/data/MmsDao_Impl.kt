/*
 * Maps MMS metadata rows in mms_info and their ordered content parts in mms_parts to and from
 * MmsInfo and MmsPart objects through the Room runtime. Writes go either through two insert
 * adapters built once in the init block or through hand-bound UPDATE and DELETE statements, and
 * each write runs in performSuspending as a writable transaction. One-shot reads borrow a
 * read-only connection. infosForAddress and partsForAddress instead return Flows that rerun a join
 * against sms_messages whenever Room reports a change to one of the tables they watch. Each
 * statement prepared here binds 1-based arguments, steps through its rows and is closed in a
 * finally block, so an exception during mapping still releases it.
 */
package com.calbenex.app.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MmsDao_Impl(
  __db: RoomDatabase,
) : MmsDao {
  /**
   * Database handle shared by every method. Each call borrows a connection from it for the length
   * of one block, so the DAO keeps no connection or cursor state between calls.
   */
  private val __db: RoomDatabase

  /**
   * Adapter for MmsInfo writes. Its SQL is INSERT OR REPLACE, so a row that collides on a primary
   * or unique key is deleted and the new values take its place instead of raising a conflict.
   */
  private val __insertAdapterOfMmsInfo: EntityInsertAdapter<MmsInfo>

  /**
   * Adapter for MmsPart writes. Like the info adapter it replaces on conflict, and it also turns
   * an id of 0 into NULL inside the SQL.
   */
  private val __insertAdapterOfMmsPart: EntityInsertAdapter<MmsPart>
  /**
   * Both adapters are created once per DAO instance and reused for every insert. Neither holds the
   * database; each is handed a connection on every insert call.
   */
  init {
    // Assigned before the adapters so every method works against the same database instance passed
    // to the constructor.
    this.__db = __db
    this.__insertAdapterOfMmsInfo = object : EntityInsertAdapter<MmsInfo>() {
      // The eight columns are listed in the same order as the placeholders, and bind below fills
      // positions 1 to 8 in exactly this order. Adding or reordering a column means editing both
      // places together, or values land in the wrong columns.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `mms_info` (`message_id`,`transaction_id`,`content_location`,`status`,`size_bytes`,`subscription_id`,`updated_at`,`from_address`) VALUES (?,?,?,?,?,?,?,?)"

      // Nullable properties are checked before binding because bindText and bindLong take non-null
      // values. A null Kotlin value becomes SQL NULL through bindNull at the same position.
      protected override fun bind(statement: SQLiteStatement, entity: MmsInfo) {
        statement.bindLong(1, entity.messageId)
        statement.bindText(2, entity.transactionId)
        // Copying the property into a local lets the null check and the bind use the same value,
        // so the smart cast to String holds in the else branch.
        val _tmpContentLocation: String? = entity.contentLocation
        if (_tmpContentLocation == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContentLocation)
        }
        statement.bindText(4, entity.status)
        val _tmpSizeBytes: Long? = entity.sizeBytes
        if (_tmpSizeBytes == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpSizeBytes)
        }
        // subscriptionId is an Int widened to Long for binding. The read paths narrow it back with
        // toInt, so any Int survives the round trip unchanged; for example, -1 is stored as -1 and
        // read back as -1.
        statement.bindLong(6, entity.subscriptionId.toLong())
        // Written as given by the caller. setStatus later overwrites this column with its own now
        // argument.
        statement.bindLong(7, entity.updatedAt)
        val _tmpFromAddress: String? = entity.fromAddress
        if (_tmpFromAddress == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFromAddress)
        }
      }
    }
    this.__insertAdapterOfMmsPart = object : EntityInsertAdapter<MmsPart>() {
      // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise. If id is the
      // table's integer primary key, a part built with id = 0 gets a key chosen by SQLite. A part
      // with id = 42 writes row 42 and, through OR REPLACE, overwrites any existing row 42.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `mms_parts` (`id`,`message_id`,`seq`,`content_type`,`file_name`,`text`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MmsPart) {
        // The id is bound unconditionally as a Long; the 0-to-NULL step happens in the SQL, not
        // here.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.messageId)
        // seq is widened from Int here and narrowed back with toInt when parts are read.
        statement.bindLong(3, entity.seq.toLong())
        statement.bindText(4, entity.contentType)
        val _tmpFileName: String? = entity.fileName
        if (_tmpFileName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFileName)
        }
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpText)
        }
      }
    }
  }

  /**
   * Runs the single insert inside a writable transaction, and no row id is returned to the caller.
   * Calling it again for the same key replaces the stored row, including writing NULL wherever the
   * new entity has null.
   */
  public override suspend fun upsertInfo(info: MmsInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMmsInfo.insert(_connection, info)
  }

  /**
   * Inserts the whole list in one transaction, so a failure on any part rolls back the parts of
   * this list already written. An empty list inserts nothing.
   */
  public override suspend fun insertParts(parts: List<MmsPart>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMmsPart.insert(_connection, parts)
  }

  /**
   * Looks up the info row for a transaction id and returns null when there is no match. With LIMIT
   * 1 and no ORDER BY, SQLite decides which row comes back if several share the transaction id.
   */
  public override suspend fun findByTransaction(transactionId: String): MmsInfo? {
    val _sql: String = "SELECT * FROM mms_info WHERE transaction_id = ? LIMIT 1"
    // The true, false arguments ask for a read-only connection without a transaction. The value
    // returned from the lambda becomes the method's result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder is at position 1, because SQLite numbers bound parameters from 1.
        // The column reads below use the 0-based indexes looked up by name.
        _stmt.bindText(_argIndex, transactionId)
        // Column positions are resolved by name after prepare, since SELECT * fixes no order in
        // the code. A column missing from the table throws here, before any row is read.
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transaction_id")
        val _columnIndexOfContentLocation: Int = getColumnIndexOrThrow(_stmt, "content_location")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "size_bytes")
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscription_id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfFromAddress: Int = getColumnIndexOrThrow(_stmt, "from_address")
        // Declared without a value; each branch below assigns it exactly once, which a val allows.
        val _result: MmsInfo?
        if (_stmt.step()) {
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpContentLocation: String?
          if (_stmt.isNull(_columnIndexOfContentLocation)) {
            _tmpContentLocation = null
          } else {
            _tmpContentLocation = _stmt.getText(_columnIndexOfContentLocation)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSizeBytes: Long?
          if (_stmt.isNull(_columnIndexOfSizeBytes)) {
            _tmpSizeBytes = null
          } else {
            _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          }
          val _tmpSubscriptionId: Int
          // Read as Long and narrowed to Int, matching the toLong widening done by the insert
          // adapter.
          _tmpSubscriptionId = _stmt.getLong(_columnIndexOfSubscriptionId).toInt()
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpFromAddress: String?
          if (_stmt.isNull(_columnIndexOfFromAddress)) {
            _tmpFromAddress = null
          } else {
            _tmpFromAddress = _stmt.getText(_columnIndexOfFromAddress)
          }
          _result = MmsInfo(
            messageId = _tmpMessageId,
            transactionId = _tmpTransactionId,
            contentLocation = _tmpContentLocation,
            status = _tmpStatus,
            sizeBytes = _tmpSizeBytes,
            subscriptionId = _tmpSubscriptionId,
            updatedAt = _tmpUpdatedAt,
            fromAddress = _tmpFromAddress,
          )
        } else {
          _result = null
        }
        // Returning from the lambda still runs the finally block, so the statement closes on a
        // match, on no match, and on an exception while mapping.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as findByTransaction but is keyed by message id. There is no LIMIT,
   * yet the single step reads only the first row, so the result is one object or null.
   */
  public override suspend fun getInfo(messageId: Long): MmsInfo? {
    val _sql: String = "SELECT * FROM mms_info WHERE message_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, messageId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transaction_id")
        val _columnIndexOfContentLocation: Int = getColumnIndexOrThrow(_stmt, "content_location")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "size_bytes")
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscription_id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfFromAddress: Int = getColumnIndexOrThrow(_stmt, "from_address")
        val _result: MmsInfo?
        if (_stmt.step()) {
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpContentLocation: String?
          if (_stmt.isNull(_columnIndexOfContentLocation)) {
            _tmpContentLocation = null
          } else {
            _tmpContentLocation = _stmt.getText(_columnIndexOfContentLocation)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSizeBytes: Long?
          if (_stmt.isNull(_columnIndexOfSizeBytes)) {
            _tmpSizeBytes = null
          } else {
            _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          }
          val _tmpSubscriptionId: Int
          _tmpSubscriptionId = _stmt.getLong(_columnIndexOfSubscriptionId).toInt()
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpFromAddress: String?
          if (_stmt.isNull(_columnIndexOfFromAddress)) {
            _tmpFromAddress = null
          } else {
            _tmpFromAddress = _stmt.getText(_columnIndexOfFromAddress)
          }
          _result = MmsInfo(
            messageId = _tmpMessageId,
            transactionId = _tmpTransactionId,
            contentLocation = _tmpContentLocation,
            status = _tmpStatus,
            sizeBytes = _tmpSizeBytes,
            subscriptionId = _tmpSubscriptionId,
            updatedAt = _tmpUpdatedAt,
            fromAddress = _tmpFromAddress,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every part of one message in ascending seq order. A message with no parts yields an
   * empty list, not null.
   */
  public override suspend fun partsFor(messageId: Long): List<MmsPart> {
    val _sql: String = "SELECT * FROM mms_parts WHERE message_id = ? ORDER BY seq"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, messageId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        // The list starts empty and stays empty when the query matches no rows.
        val _result: MutableList<MmsPart> = mutableListOf()
        // Loops until step returns false, building a new MmsPart from the current row on each
        // pass.
        while (_stmt.step()) {
          val _item: MmsPart
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpSeq: Int
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq).toInt()
          val _tmpContentType: String
          _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          _item = MmsPart(
            id = _tmpId,
            messageId = _tmpMessageId,
            seq = _tmpSeq,
            contentType = _tmpContentType,
            fileName = _tmpFileName,
            text = _tmpText,
          )
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Joins each info row to sms_messages on the message id and filters by that message's address.
   * Info rows with no matching message never appear. Selecting i.* limits the result to mms_info
   * columns, which keeps the name lookups below unambiguous.
   */
  public override fun infosForAddress(address: String): Flow<List<MmsInfo>> {
    val _sql: String = "SELECT i.* FROM mms_info i JOIN sms_messages m ON m.id = i.message_id WHERE m.address = ?"
    // createFlow reruns this block and emits a new list whenever Room invalidates either named
    // table. Both tables are listed because the result depends on sms_messages addresses as well
    // as on mms_info rows. The false argument means the query does not run inside a transaction.
    return createFlow(__db, false, arrayOf("mms_info", "sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transaction_id")
        val _columnIndexOfContentLocation: Int = getColumnIndexOrThrow(_stmt, "content_location")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "size_bytes")
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscription_id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfFromAddress: Int = getColumnIndexOrThrow(_stmt, "from_address")
        val _result: MutableList<MmsInfo> = mutableListOf()
        while (_stmt.step()) {
          val _item: MmsInfo
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpContentLocation: String?
          if (_stmt.isNull(_columnIndexOfContentLocation)) {
            _tmpContentLocation = null
          } else {
            _tmpContentLocation = _stmt.getText(_columnIndexOfContentLocation)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSizeBytes: Long?
          if (_stmt.isNull(_columnIndexOfSizeBytes)) {
            _tmpSizeBytes = null
          } else {
            _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          }
          val _tmpSubscriptionId: Int
          _tmpSubscriptionId = _stmt.getLong(_columnIndexOfSubscriptionId).toInt()
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpFromAddress: String?
          if (_stmt.isNull(_columnIndexOfFromAddress)) {
            _tmpFromAddress = null
          } else {
            _tmpFromAddress = _stmt.getText(_columnIndexOfFromAddress)
          }
          _item = MmsInfo(
            messageId = _tmpMessageId,
            transactionId = _tmpTransactionId,
            contentLocation = _tmpContentLocation,
            status = _tmpStatus,
            sizeBytes = _tmpSizeBytes,
            subscriptionId = _tmpSubscriptionId,
            updatedAt = _tmpUpdatedAt,
            fromAddress = _tmpFromAddress,
          )
          _result.add(_item)
        }
        // Returns from the per-emission block. Each emission gets a freshly built list, and its
        // statement is closed in the finally block below.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Ordered by message_id then seq, so the parts of one message are contiguous and in sequence.
   * For example, rows with (message_id, seq) of (7,2), (5,1) and (7,1) come out as (5,1), (7,1),
   * (7,2).
   */
  public override fun partsForAddress(address: String): Flow<List<MmsPart>> {
    val _sql: String = "SELECT p.* FROM mms_parts p JOIN sms_messages m ON m.id = p.message_id WHERE m.address = ? ORDER BY p.message_id, p.seq"
    // Watches mms_parts and sms_messages for the same reason as infosForAddress. A change to
    // mms_info alone does not rerun this query.
    return createFlow(__db, false, arrayOf("mms_parts", "sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _result: MutableList<MmsPart> = mutableListOf()
        while (_stmt.step()) {
          val _item: MmsPart
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpSeq: Int
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq).toInt()
          val _tmpContentType: String
          _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          _item = MmsPart(
            id = _tmpId,
            messageId = _tmpMessageId,
            seq = _tmpSeq,
            contentType = _tmpContentType,
            fileName = _tmpFileName,
            text = _tmpText,
          )
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Collects every non-null file_name across all parts, keeping duplicates and with no ordering.
   * An empty table gives an empty list.
   */
  public override suspend fun allFileNames(): List<String> {
    val _sql: String = "SELECT file_name FROM mms_parts WHERE file_name IS NOT NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Column 0 is read by position because the query selects a single column. The WHERE
          // clause keeps NULL out, so each row here has text to read.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects info rows whose transaction_id matches the LIKE pattern in the SQL and whose status
   * equals one of three listed strings. IN compares whole values, so a status carrying any extra
   * or different text is not matched.
   */
  public override suspend fun failedOutgoingNoData(): List<MmsInfo> {
    val _sql: String = "SELECT * FROM mms_info WHERE transaction_id LIKE 'out_%' AND status IN ('FAILED:3', 'FAILED:8', 'FAILED:11')"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transaction_id")
        val _columnIndexOfContentLocation: Int = getColumnIndexOrThrow(_stmt, "content_location")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "size_bytes")
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscription_id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfFromAddress: Int = getColumnIndexOrThrow(_stmt, "from_address")
        val _result: MutableList<MmsInfo> = mutableListOf()
        while (_stmt.step()) {
          val _item: MmsInfo
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpContentLocation: String?
          if (_stmt.isNull(_columnIndexOfContentLocation)) {
            _tmpContentLocation = null
          } else {
            _tmpContentLocation = _stmt.getText(_columnIndexOfContentLocation)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSizeBytes: Long?
          if (_stmt.isNull(_columnIndexOfSizeBytes)) {
            _tmpSizeBytes = null
          } else {
            _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          }
          val _tmpSubscriptionId: Int
          _tmpSubscriptionId = _stmt.getLong(_columnIndexOfSubscriptionId).toInt()
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpFromAddress: String?
          if (_stmt.isNull(_columnIndexOfFromAddress)) {
            _tmpFromAddress = null
          } else {
            _tmpFromAddress = _stmt.getText(_columnIndexOfFromAddress)
          }
          _item = MmsInfo(
            messageId = _tmpMessageId,
            transactionId = _tmpTransactionId,
            contentLocation = _tmpContentLocation,
            status = _tmpStatus,
            sizeBytes = _tmpSizeBytes,
            subscriptionId = _tmpSubscriptionId,
            updatedAt = _tmpUpdatedAt,
            fromAddress = _tmpFromAddress,
          )
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the whole mms_info table with no ORDER BY, so the row order is whatever SQLite returns
   * and callers should not rely on it.
   */
  public override suspend fun allInfos(): List<MmsInfo> {
    val _sql: String = "SELECT * FROM mms_info"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transaction_id")
        val _columnIndexOfContentLocation: Int = getColumnIndexOrThrow(_stmt, "content_location")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "size_bytes")
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscription_id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfFromAddress: Int = getColumnIndexOrThrow(_stmt, "from_address")
        val _result: MutableList<MmsInfo> = mutableListOf()
        while (_stmt.step()) {
          val _item: MmsInfo
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpContentLocation: String?
          if (_stmt.isNull(_columnIndexOfContentLocation)) {
            _tmpContentLocation = null
          } else {
            _tmpContentLocation = _stmt.getText(_columnIndexOfContentLocation)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSizeBytes: Long?
          if (_stmt.isNull(_columnIndexOfSizeBytes)) {
            _tmpSizeBytes = null
          } else {
            _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
          }
          val _tmpSubscriptionId: Int
          _tmpSubscriptionId = _stmt.getLong(_columnIndexOfSubscriptionId).toInt()
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpFromAddress: String?
          if (_stmt.isNull(_columnIndexOfFromAddress)) {
            _tmpFromAddress = null
          } else {
            _tmpFromAddress = _stmt.getText(_columnIndexOfFromAddress)
          }
          _item = MmsInfo(
            messageId = _tmpMessageId,
            transactionId = _tmpTransactionId,
            contentLocation = _tmpContentLocation,
            status = _tmpStatus,
            sizeBytes = _tmpSizeBytes,
            subscriptionId = _tmpSubscriptionId,
            updatedAt = _tmpUpdatedAt,
            fromAddress = _tmpFromAddress,
          )
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same part mapping as partsFor but covers every message, ordered by message_id then
   * seq so a caller can group consecutive rows by message.
   */
  public override suspend fun allParts(): List<MmsPart> {
    val _sql: String = "SELECT * FROM mms_parts ORDER BY message_id, seq"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _result: MutableList<MmsPart> = mutableListOf()
        while (_stmt.step()) {
          val _item: MmsPart
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpSeq: Int
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq).toInt()
          val _tmpContentType: String
          _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          _item = MmsPart(
            id = _tmpId,
            messageId = _tmpMessageId,
            seq = _tmpSeq,
            contentType = _tmpContentType,
            fileName = _tmpFileName,
            text = _tmpText,
          )
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Updates status and updated_at together, taking the timestamp from the caller as now. If no row
   * has this message_id, the UPDATE changes nothing and raises no error.
   */
  public override suspend fun setStatus(
    messageId: Long,
    status: String,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE mms_info SET status = ?, updated_at = ? WHERE message_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Arguments are bound in placeholder order: status at 1, now at 2 and messageId at 3 for the
      // WHERE clause. Swapping any two would write the wrong column or match the wrong row.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindLong(_argIndex, now)
      _argIndex = 3
      _stmt.bindLong(_argIndex, messageId)
      // One step executes the UPDATE. It produces no rows, so its return value is not read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets or clears the sender column. A null from writes SQL NULL, which the read methods map back
   * to a null fromAddress. An unknown message id leaves the table unchanged.
   */
  public override suspend fun setFrom(messageId: Long, from: String?): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE mms_info SET from_address = ? WHERE message_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // bindText takes a non-null String, so null gets its own branch through bindNull at the same
      // position.
      if (from == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, from)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, messageId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every part of one message. Because the insert adapter turns id 0 into NULL,
   * reinserting parts with id 0 adds new rows rather than replacing old ones, unless some other
   * unique key makes them conflict. Calling this first is therefore what makes a later insertParts
   * replace a message's parts instead of appending to them.
   */
  public override suspend fun deleteParts(messageId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM mms_parts WHERE message_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, messageId)
      // Deleting for a message with no parts is a no-op, not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes info rows whose message_id has no matching id in sms_messages. These are the same rows
   * that infosForAddress already hides through its join.
   */
  public override suspend fun deleteOrphanInfos(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM mms_info WHERE message_id NOT IN (SELECT id FROM sms_messages)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counterpart of deleteOrphanInfos for parts. The two are independent, so either may run first,
   * and each runs in its own transaction.
   */
  public override suspend fun deleteOrphanParts(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM mms_parts WHERE message_id NOT IN (SELECT id FROM sms_messages)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports no converter classes, since every mapped column here binds and reads directly as
     * Long, Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
