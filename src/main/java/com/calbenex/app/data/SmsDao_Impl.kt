/*
 * Stores and reads SMS messages in the sms_messages table for SmsDao, mapping each row to and from
 * SmsMessageEntity. Writes run through performSuspending inside a write transaction. One-shot
 * reads run read-only with no transaction. Observable reads are wrapped in createFlow, which runs
 * the query again whenever sms_messages is invalidated. Trash is kept in three columns,
 * is_deleted, deleted_at and auto_trashed: soft deletes set them, restores clear them, and only
 * the DELETE statements remove rows. The only shared state is the database and the three entity
 * adapters built in the constructor; each query method prepares its own statement and closes it in
 * a finally block.
 */
package com.calbenex.app.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "REDUNDANT_NULLABLE", "RedundantNullableReturnType", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UnusedVariable")
class SmsDao_Impl : SmsDao {
  /**
   * The database every call runs against. performSuspending gets a connection from it and, for
   * writes, opens a transaction. createFlow registers "sms_messages" with it, so a write made
   * through any of these methods makes the open flows query again.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter for single-row inserts. It uses OR ABORT, so a key conflict fails the call
   * instead of being skipped. It is built once in the constructor and reused by every insert call.
   */
  private val __insertAdapterOfSmsMessageEntity: EntityInsertAdapter<SmsMessageEntity>

  /**
   * Second insert adapter, used only by insertAll. It differs from the first only in using OR
   * IGNORE, so a conflicting row in a batch is skipped rather than failing the whole batch.
   */
  private val __insertAdapterOfSmsMessageEntity_1: EntityInsertAdapter<SmsMessageEntity>

  /**
   * Full-row update adapter. It matches the stored row by id and overwrites all thirteen columns
   * with the entity's values.
   */
  private val __updateAdapterOfSmsMessageEntity: EntityDeleteOrUpdateAdapter<SmsMessageEntity>

  public constructor(__db: RoomDatabase) {
    this.__db = __db
    this.__insertAdapterOfSmsMessageEntity = object : EntityInsertAdapter<SmsMessageEntity>() {
      // nullif(?, 0) turns an entity id of 0 into NULL, so the database chooses the key; any other
      // id is stored as given. For example, id 0 is inserted under a newly assigned key and insert
      // returns that key. Id 12, when row 12 already exists, hits OR ABORT: the statement is
      // rolled back and the call throws.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `sms_messages` (`id`,`address`,`body`,`timestamp`,`is_incoming`,`category`,`matched_rule`,`is_archived`,`is_locked`,`is_deleted`,`deleted_at`,`is_read`,`auto_trashed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters are bound by position, so the order here must match the column list in
      // createQuery one to one: thirteen values, with id first. Changing the column list without
      // changing this order would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: SmsMessageEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.address)
        statement.bindText(3, entity.body)
        statement.bindLong(4, entity.timestamp)
        // Booleans are stored as 1 or 0. The readers below turn any non-zero value back into true,
        // so writing 1 for true and reading with != 0 round-trips.
        val _tmp: Int = if (entity.isIncoming) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindText(6, entity.category)
        // matched_rule may be null. bindText only takes a non-null String, so a null rule needs an
        // explicit bindNull to store SQL NULL.
        val _tmpMatchedRule: String? = entity.matchedRule
        if (_tmpMatchedRule == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMatchedRule)
        }
        val _tmp_1: Int = if (entity.isArchived) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isLocked) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        // deleted_at is null for rows that were never trashed. Binding NULL here, rather than 0,
        // keeps those rows out of the deleted_at comparisons in countAutoTrashedSince and
        // purgeExpiredTrash, since a comparison with NULL is never true.
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpDeletedAt)
        }
        val _tmp_4: Int = if (entity.isRead) 1 else 0
        statement.bindLong(12, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.autoTrashed) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
      }
    }
    this.__insertAdapterOfSmsMessageEntity_1 = object : EntityInsertAdapter<SmsMessageEntity>() {
      // With OR IGNORE, a row that breaks a constraint, such as a duplicate id, is dropped
      // silently and the other rows are still inserted. Room reports -1 for a row that was not
      // inserted. For example, inserting [new, existing id 5, new] could return [61, -1, 62].
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `sms_messages` (`id`,`address`,`body`,`timestamp`,`is_incoming`,`category`,`matched_rule`,`is_archived`,`is_locked`,`is_deleted`,`deleted_at`,`is_read`,`auto_trashed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the same thirteen values in the same order as the ABORT adapter. The two bind bodies
      // must stay in step with each other and with the shared column list.
      protected override fun bind(statement: SQLiteStatement, entity: SmsMessageEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.address)
        statement.bindText(3, entity.body)
        statement.bindLong(4, entity.timestamp)
        val _tmp: Int = if (entity.isIncoming) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindText(6, entity.category)
        val _tmpMatchedRule: String? = entity.matchedRule
        if (_tmpMatchedRule == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMatchedRule)
        }
        val _tmp_1: Int = if (entity.isArchived) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isLocked) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpDeletedAt)
        }
        val _tmp_4: Int = if (entity.isRead) 1 else 0
        statement.bindLong(12, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.autoTrashed) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
      }
    }
    this.__updateAdapterOfSmsMessageEntity = object : EntityDeleteOrUpdateAdapter<SmsMessageEntity>() {
      // SET `id` = ? writes the id back with the value it already has. Parameters 1 to 13 follow
      // the insert column order, and parameter 14 is the key in the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE `sms_messages` SET `id` = ?,`address` = ?,`body` = ?,`timestamp` = ?,`is_incoming` = ?,`category` = ?,`matched_rule` = ?,`is_archived` = ?,`is_locked` = ?,`is_deleted` = ?,`deleted_at` = ?,`is_read` = ?,`auto_trashed` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SmsMessageEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.address)
        statement.bindText(3, entity.body)
        statement.bindLong(4, entity.timestamp)
        val _tmp: Int = if (entity.isIncoming) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindText(6, entity.category)
        val _tmpMatchedRule: String? = entity.matchedRule
        if (_tmpMatchedRule == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMatchedRule)
        }
        val _tmp_1: Int = if (entity.isArchived) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isLocked) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpDeletedAt)
        }
        val _tmp_4: Int = if (entity.isRead) 1 else 0
        statement.bindLong(12, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.autoTrashed) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
        // Parameter 14 gets the same entity.id as parameter 1, so the key never changes. An entity
        // whose id matches no row updates nothing and raises no error.
        statement.bindLong(14, entity.id)
      }
    }
  }

  /**
   * Inserts one row in a write transaction and returns the row id from insertAndReturnId. For an
   * entity with id 0, that id is the one the database just assigned.
   */
  public override suspend fun insert(message: SmsMessageEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfSmsMessageEntity.insertAndReturnId(_connection, message)
    _result
  }

  /**
   * Inserts the whole list in one write transaction using the IGNORE adapter. It returns one id
   * per input, in input order, with -1 for each skipped row. An empty list inserts nothing and
   * returns an empty list.
   */
  public override suspend fun insertAll(messages: List<SmsMessageEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfSmsMessageEntity_1.insertAndReturnIdsList(_connection, messages)
    _result
  }

  /**
   * Runs the full-row update in a write transaction. The count of changed rows that handle returns
   * is discarded, so a caller cannot tell whether the id existed.
   */
  public override suspend fun update(message: SmsMessageEntity) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfSmsMessageEntity.handle(_connection, message)
    }
  }

  /**
   * Observes every row whose is_deleted is 0, archived rows included, newest timestamp first. Rows
   * with equal timestamps have no set order.
   */
  public override fun getActiveMessages(): Flow<List<SmsMessageEntity>> {
    val _sql: String = "SELECT * FROM sms_messages WHERE is_deleted = 0 ORDER BY timestamp DESC"
    // createFlow runs the block once when collected, then again after each invalidation of
    // sms_messages, emitting a fresh list each time. Passing false means the read does not run in
    // a transaction.
    return createFlow(__db, false, arrayOf("sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per run, not once per row, so SELECT * does
        // not depend on the table's column order. A renamed or missing column makes
        // getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        val _result: MutableList<SmsMessageEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one. An empty table
        // therefore gives an empty list, not null.
        while (_stmt.step()) {
          val _item: SmsMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          // Flags come back as a long, are narrowed to Int, and compared with 0. Any non-zero
          // value, not only 1, reads as true.
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          // matched_rule can be NULL, so the column is checked with isNull before getText. Reading
          // NULL with getText is avoided this way. The same pattern is used for deleted_at.
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          // The constructor arguments are positional and follow the entity's declared property
          // order. If SmsMessageEntity's properties are reordered or retyped, this call must
          // change with them.
          _item = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even if mapping throws partway
        // through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * Observes the non-deleted rows of one category, archived rows included, newest first. A
   * category with no rows emits an empty list.
   */
  public override fun getMessagesByCategory(category: String): Flow<List<SmsMessageEntity>> {
    val _sql: String = "SELECT * FROM sms_messages WHERE category = ? AND is_deleted = 0 ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The category is bound as a parameter rather than spliced into the SQL, so any characters
        // in it are matched literally by the = comparison.
        _stmt.bindText(_argIndex, category)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        val _result: MutableList<SmsMessageEntity> = mutableListOf()
        // The rows are mapped to SmsMessageEntity exactly as in getActiveMessages.
        while (_stmt.step()) {
          val _item: SmsMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          _item = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads once, not as a flow, and returns only the ids of non-deleted rows in the category. There
   * is no ORDER BY, so callers must not rely on the order of the ids.
   */
  public override suspend fun getMessageIdsByCategory(category: String): List<Long> {
    val _sql: String = "SELECT id FROM sms_messages WHERE category = ? AND is_deleted = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          // The query selects a single column, so index 0 is id. No name lookup is needed.
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes one CategoryCount per category among the non-deleted rows, archived rows included. A
   * category whose rows are all trashed does not appear, rather than appearing with count 0. The
   * order of groups is not fixed.
   */
  public override fun getCategoryCounts(): Flow<List<CategoryCount>> {
    val _sql: String =
        "SELECT category, COUNT(*) as count FROM sms_messages WHERE is_deleted = 0 GROUP BY category"
    return createFlow(__db, false, arrayOf("sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CategoryCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryCount
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(0)
          val _tmpCount: Int
          // Column 0 is category and column 1 is the COUNT(*) aliased as count; the count is
          // narrowed from long to Int.
          _tmpCount = _stmt.getLong(1).toInt()
          _item = CategoryCount(_tmpCategory,_tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes one row per address: the latest non-archived, non-deleted message. This gives a
   * conversation list with the most recent conversation first.
   */
  public override fun getConversationList(): Flow<List<SmsMessageEntity>> {
    // The correlated subquery picks, for the outer row's address, the id of the newest qualifying
    // row, using id DESC to break ties on timestamp. The outer row is kept only if it is that row.
    // For example, address A with ids 5 (t=100), 7 (t=100) and 3 (t=90) yields only id 7. An
    // address with only archived or deleted rows yields nothing.
    val _sql: String = """
        SELECT * FROM sms_messages m
        WHERE m.is_archived = 0 AND m.is_deleted = 0
          AND m.id = (
            SELECT m2.id FROM sms_messages m2
            WHERE m2.address = m.address
              AND m2.is_archived = 0 AND m2.is_deleted = 0
            ORDER BY m2.timestamp DESC, m2.id DESC
            LIMIT 1
          )
        ORDER BY m.timestamp DESC
        """
    // Each row, the chosen latest message of one address, is mapped exactly as in
    // getActiveMessages.
    return createFlow(__db, false, arrayOf("sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        val _result: MutableList<SmsMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SmsMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          _item = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Mirrors getConversationList but keeps only archived rows. Archiving works per row, so an
   * address with both archived and unarchived live rows appears in both lists, each time with its
   * own newest row.
   */
  public override fun getArchivedConversationList(): Flow<List<SmsMessageEntity>> {
    // Same latest-per-address selection as the non-archived list, including the id DESC tie-break,
    // with is_archived = 1 in both the outer and the inner filter.
    val _sql: String = """
        SELECT * FROM sms_messages m
        WHERE m.is_archived = 1 AND m.is_deleted = 0
          AND m.id = (
            SELECT m2.id FROM sms_messages m2
            WHERE m2.address = m.address AND m2.is_archived = 1 AND m2.is_deleted = 0
            ORDER BY m2.timestamp DESC, m2.id DESC
            LIMIT 1
          )
        ORDER BY m.timestamp DESC
        """
    return createFlow(__db, false, arrayOf("sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        val _result: MutableList<SmsMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SmsMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          _item = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes one address's non-deleted messages, archived rows included, oldest first, which is
   * thread order. The address must match exactly, because = is used rather than LIKE.
   */
  public override fun getMessagesForAddress(address: String): Flow<List<SmsMessageEntity>> {
    val _sql: String = "SELECT * FROM sms_messages WHERE address = ? AND is_deleted = 0 ORDER BY timestamp ASC"
    return createFlow(__db, false, arrayOf("sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        val _result: MutableList<SmsMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SmsMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          _item = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes non-archived, non-deleted rows whose body contains the query text, newest first.
   */
  public override fun searchMessages(query: String): Flow<List<SmsMessageEntity>> {
    // The pattern is built as '%' + query + '%', with backslash declared as the escape character.
    // A caller who wants % or _ matched literally must prefix them with a backslash; for example,
    // "50\%" matches only bodies containing "50%". An empty query matches every body. SQLite's
    // LIKE ignores case only for ASCII letters.
    val _sql: String = """
        SELECT * FROM sms_messages
        WHERE body LIKE '%' || ? || '%' ESCAPE '\'
          AND is_archived = 0 AND is_deleted = 0
        ORDER BY timestamp DESC
        """
    return createFlow(__db, false, arrayOf("sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The raw query is bound as text, so it changes only the LIKE pattern and never the SQL
        // statement.
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        val _result: MutableList<SmsMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SmsMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          _item = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns true if the table holds any row at all. Trashed and archived rows count too, so a
   * table holding only trashed messages still returns true.
   */
  public override suspend fun hasAnyMessages(): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM sms_messages LIMIT 1)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        // EXISTS always yields exactly one row holding 0 or 1. The non-zero check turns that into
        // the Boolean, and the else branch only covers the case where no row is returned.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes, per address, how many non-deleted rows are still unread. Addresses with nothing
   * unread are left out, not reported with 0, so a missing address means zero unread. Archived
   * rows are counted.
   */
  public override fun getUnreadCounts(): Flow<List<UnreadCount>> {
    val _sql: String = """
        SELECT address, COUNT(*) as count FROM sms_messages
        WHERE is_read = 0 AND is_deleted = 0
        GROUP BY address
        """
    return createFlow(__db, false, arrayOf("sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<UnreadCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: UnreadCount
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(0)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(1).toInt()
          _item = UnreadCount(_tmpAddress,_tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one row by id whatever its state, so trashed, archived and locked rows are returned
   * too. It returns null when no row has that id.
   */
  public override suspend fun getMessageById(id: Long): SmsMessageEntity? {
    val _sql: String = "SELECT * FROM sms_messages WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        // At most one row can match, so the first step decides the result. If it finds nothing,
        // the result is null rather than an exception.
        val _result: SmsMessageEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          _result = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the is_locked flag for an address, or null when no row has that address. Trashed rows
   * are included in the search.
   */
  public override suspend fun isConversationLocked(address: String): Boolean? {
    // Without an ORDER BY, the flag comes from whichever row SQLite returns first. The result
    // stands for the whole conversation only while every row of the address carries the same
    // value, as setConversationLocked writes it.
    val _sql: String = "SELECT is_locked FROM sms_messages WHERE address = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        val _result: Boolean?
        if (_stmt.step()) {
          // The column is checked for NULL so that a NULL stays null and is not read as false. A
          // present value becomes true when it is non-zero.
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp?.let { it != 0 }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the category of the newest non-deleted incoming message from the address, using id
   * DESC to break ties on timestamp. It returns null when the address has no such message.
   */
  public override suspend fun latestIncomingCategory(address: String): String? {
    val _sql: String = "SELECT category FROM sms_messages WHERE address = ? AND is_incoming = 1 AND is_deleted = 0 ORDER BY timestamp DESC, id DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        val _result: String?
        if (_stmt.step()) {
          // The value is null-checked because the declared result is nullable, even though
          // category is read as non-null elsewhere.
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns true if at least one outgoing row exists for the address. Trashed rows count, so a
   * trashed sent message still makes this true.
   */
  public override suspend fun hasOutgoingTo(address: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM sms_messages WHERE address = ? AND is_incoming = 0)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the distinct addresses that own any of the given ids, whatever their state. Unknown
   * ids are ignored, and the order of the addresses is not fixed.
   */
  public override suspend fun getAddressesForMessages(ids: List<Long>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT DISTINCT address FROM sms_messages WHERE id IN (")
    val _inputSize: Int = ids.size
    // appendPlaceholders writes one ? per id, separated by commas. For example, ids [4, 9, 4] give
    // "IN (?,?,?)". DISTINCT then collapses duplicate addresses. An empty list leaves "IN ()",
    // which SQLite accepts and which matches no rows. The id count is bounded by SQLite's limit on
    // bound parameters.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound from parameter 1 upward in list order, matching the placeholders written
        // above one for one.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes every trashed row, manual or automatic, locked or not, with the most recently trashed
   * first.
   */
  public override fun getTrashedMessages(): Flow<List<SmsMessageEntity>> {
    // SQLite sorts NULL below every number, so with DESC any trashed row whose deleted_at is NULL
    // comes last.
    val _sql: String = "SELECT * FROM sms_messages WHERE is_deleted = 1 ORDER BY deleted_at DESC"
    return createFlow(__db, false, arrayOf("sms_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        val _result: MutableList<SmsMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SmsMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          _item = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns those of the given ids that are currently trashed; live rows among the ids are left
   * out. The order of the results follows the table, not the input list.
   */
  public override suspend fun getTrashedByIds(ids: List<Long>): List<SmsMessageEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM sms_messages WHERE is_deleted = 1 AND id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Column lookup and row mapping match getActiveMessages. The loop variable is _item_1
        // because _item is already taken by the id loop above.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        val _result: MutableList<SmsMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SmsMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          _item_1 = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every trashed row once into a list, not as a flow, with no ordering.
   */
  public override suspend fun getAllTrashedOnce(): List<SmsMessageEntity> {
    val _sql: String = "SELECT * FROM sms_messages WHERE is_deleted = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        val _result: MutableList<SmsMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SmsMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          _item = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts, per category, the rows that were trashed automatically at or after since; the
   * comparison is inclusive. Manually trashed rows and rows with a NULL deleted_at are excluded. A
   * category with no such rows is simply absent.
   */
  public override suspend fun countAutoTrashedSince(since: Long): List<CategoryCount> {
    val _sql: String = "SELECT category, COUNT(*) AS count FROM sms_messages WHERE is_deleted = 1 AND auto_trashed = 1 AND deleted_at >= ? GROUP BY category"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, since)
        val _result: MutableList<CategoryCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryCount
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(0)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(1).toInt()
          _item = CategoryCount(_tmpCategory,_tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows whose address starts with prefix, trashed and archived rows included. Because
   * prefix is used as a LIKE pattern, a % or _ inside it acts as a wildcard, and matching ignores
   * ASCII case.
   */
  public override suspend fun countByAddressPrefix(prefix: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM sms_messages WHERE address LIKE ? || '%'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, prefix)
        val _result: Int
        // COUNT(*) always returns one row. The 0 fallback only covers a step that finds no row.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the entire table, every state included, into one list with no ordering. Memory use grows
   * with the number of messages.
   */
  public override suspend fun getAllMessagesForBackup(): List<SmsMessageEntity> {
    val _sql: String = "SELECT * FROM sms_messages"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMatchedRule: Int = getColumnIndexOrThrow(_stmt, "matched_rule")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "is_archived")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "is_locked")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfAutoTrashed: Int = getColumnIndexOrThrow(_stmt, "auto_trashed")
        val _result: MutableList<SmsMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SmsMessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsIncoming: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
          _tmpIsIncoming = _tmp != 0
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMatchedRule: String?
          if (_stmt.isNull(_columnIndexOfMatchedRule)) {
            _tmpMatchedRule = null
          } else {
            _tmpMatchedRule = _stmt.getText(_columnIndexOfMatchedRule)
          }
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpAutoTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAutoTrashed).toInt()
          _tmpAutoTrashed = _tmp_5 != 0
          _item = SmsMessageEntity(_tmpId,_tmpAddress,_tmpBody,_tmpTimestamp,_tmpIsIncoming,_tmpCategory,_tmpMatchedRule,_tmpIsArchived,_tmpIsLocked,_tmpIsDeleted,_tmpDeletedAt,_tmpIsRead,_tmpAutoTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks every unread row of the address as read, trashed and archived rows included. The is_read
   * = 0 filter limits the write to rows that actually change.
   */
  public override suspend fun markConversationRead(address: String) {
    val _sql: String = "UPDATE sms_messages SET is_read = 1 WHERE address = ? AND is_read = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        // A single step runs the UPDATE to completion. The number of affected rows is not
        // returned.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks every unread row in the table as read, in any state.
   */
  public override suspend fun markAllRead() {
    val _sql: String = "UPDATE sms_messages SET is_read = 1 WHERE is_read = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks only the newest non-deleted row of the address as unread, so the conversation shows as
   * unread without flagging its whole history. If the address has no live rows, the subquery
   * yields NULL, id = NULL matches nothing, and no row changes.
   */
  public override suspend fun markConversationUnread(address: String) {
    val _sql: String = "UPDATE sms_messages SET is_read = 0 WHERE id = (SELECT id FROM sms_messages WHERE address = ? AND is_deleted = 0 ORDER BY timestamp DESC, id DESC LIMIT 1)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites the category and matched rule of one row. Passing null for rule clears the stored
   * rule.
   */
  public override suspend fun updateClassification(
    id: Long,
    category: String,
    rule: String?,
  ) {
    val _sql: String = "UPDATE sms_messages SET category = ?, matched_rule = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        _argIndex = 2
        // A null rule is bound as SQL NULL, so the column is cleared rather than set to an empty
        // string.
        if (rule == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, rule)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces the body of one row. The id is bound after the body because the WHERE placeholder
   * comes last in the SQL.
   */
  public override suspend fun updateBody(id: Long, body: String) {
    val _sql: String = "UPDATE sms_messages SET body = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, body)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the restored category, rule and state flags onto an existing row. It leaves the
   * address, body, timestamp, direction and is_read as they are, and ignores is_locked, so locked
   * rows are updated as well.
   */
  public override suspend fun applyBackupState(
    id: Long,
    category: String,
    matchedRule: String?,
    archived: Boolean,
    locked: Boolean,
    deleted: Boolean,
    deletedAt: Long?,
    autoTrashed: Boolean,
  ) {
    // Eight parameters: seven SET values in the order shown, then the id at position 8. The
    // Boolean flags are bound as 1 or 0, and the nullable rule and deleted_at as NULL when absent.
    val _sql: String = "UPDATE sms_messages SET category = ?, matched_rule = ?, is_archived = ?, is_locked = ?, is_deleted = ?, deleted_at = ?, auto_trashed = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        _argIndex = 2
        if (matchedRule == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, matchedRule)
        }
        _argIndex = 3
        val _tmp: Int = if (archived) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 4
        val _tmp_1: Int = if (locked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        _argIndex = 5
        val _tmp_2: Int = if (deleted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_2.toLong())
        _argIndex = 6
        if (deletedAt == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, deletedAt)
        }
        _argIndex = 7
        val _tmp_3: Int = if (autoTrashed) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_3.toLong())
        _argIndex = 8
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Moves one row to a new address. With OR IGNORE, if the change would break a table constraint,
   * the row is left as it was and no error is raised, so the caller cannot tell whether the change
   * happened.
   */
  public override suspend fun updateAddress(id: Long, address: String) {
    val _sql: String = "UPDATE OR IGNORE sms_messages SET address = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets is_archived on every row of the address, trashed rows included, so the whole conversation
   * moves between the two conversation lists at once.
   */
  public override suspend fun setConversationArchived(address: String, archived: Boolean) {
    val _sql: String = "UPDATE sms_messages SET is_archived = ? WHERE address = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (archived) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, address)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets is_locked on every row of the address, trashed rows included. This keeps all rows of the
   * address in agreement, which isConversationLocked relies on.
   */
  public override suspend fun setConversationLocked(address: String, locked: Boolean) {
    val _sql: String = "UPDATE sms_messages SET is_locked = ? WHERE address = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (locked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, address)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Gives every row of the address the same category, trashed rows included. matched_rule is left
   * unchanged.
   */
  public override suspend fun setConversationCategory(address: String, category: String) {
    val _sql: String = "UPDATE sms_messages SET category = ? WHERE address = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        _argIndex = 2
        _stmt.bindText(_argIndex, address)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Moves the address's live, unlocked rows to trash, stamps them with now, and marks them as
   * manually trashed. Rows that are already trashed keep their earlier deleted_at, so their purge
   * time does not move.
   */
  public override suspend fun softDeleteConversation(address: String, now: Long) {
    val _sql: String = "UPDATE sms_messages SET is_deleted = 1, deleted_at = ?, auto_trashed = 0 WHERE address = ? AND is_locked = 0 AND is_deleted = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindText(_argIndex, address)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Trashes one row automatically: it sets auto_trashed to 1 so countAutoTrashedSince counts it. A
   * locked row is left alone. There is no is_deleted check, so an already trashed row gets a new
   * deleted_at and becomes auto-trashed.
   */
  public override suspend fun autoTrashMessage(id: Long, now: Long) {
    val _sql: String = "UPDATE sms_messages SET is_deleted = 1, deleted_at = ?, auto_trashed = 1 WHERE id = ? AND is_locked = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Trashes one unlocked row manually. Like autoTrashMessage, it also updates a row that is
   * already trashed, resetting deleted_at to now and clearing auto_trashed.
   */
  public override suspend fun softDeleteMessage(id: Long, now: Long) {
    val _sql: String = "UPDATE sms_messages SET is_deleted = 1, deleted_at = ?, auto_trashed = 0 WHERE id = ? AND is_locked = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Manually trashes the unlocked rows among the ids, all stamped with the same now. Locked ids
   * and unknown ids are skipped without error.
   */
  public override suspend fun softDeleteMessages(ids: List<Long>, now: Long) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE sms_messages SET is_deleted = 1, deleted_at = ?, auto_trashed = 0 WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND is_locked = 0")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // now takes parameter 1 because its placeholder comes first in the SQL, so the ids start
        // at 2. For example, ids [3, 8] bind now to 1, 3 to 2 and 8 to 3.
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Manually trashes every live, unlocked row of the category, across all addresses. Rows that are
   * already trashed keep their original deleted_at.
   */
  public override suspend fun softDeleteByCategory(category: String, now: Long) {
    val _sql: String = "UPDATE sms_messages SET is_deleted = 1, deleted_at = ?, auto_trashed = 0 WHERE category = ? AND is_locked = 0 AND is_deleted = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindText(_argIndex, category)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the category of the listed rows whatever their state. The category binds at 1 and the ids
   * from 2 onward, in list order.
   */
  public override suspend fun setCategoryForMessages(ids: List<Long>, category: String) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE sms_messages SET category = ? WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        _argIndex = 2
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one row to live state and clears deleted_at and auto_trashed. The row's locked and
   * archived flags are left alone, and an id that is not trashed is rewritten to the same values.
   */
  public override suspend fun restoreFromTrash(id: Long) {
    val _sql: String = "UPDATE sms_messages SET is_deleted = 0, deleted_at = NULL, auto_trashed = 0 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Restores the listed rows exactly as restoreFromTrash does, in one statement. Unknown ids are
   * ignored.
   */
  public override suspend fun restoreMultipleFromTrash(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE sms_messages SET is_deleted = 0, deleted_at = NULL, auto_trashed = 0 WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Permanently removes every trashed row. It does not check is_locked, so any row with is_deleted
   * = 1 is removed.
   */
  public override suspend fun emptyTrash() {
    val _sql: String = "DELETE FROM sms_messages WHERE is_deleted = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Permanently removes the listed ids only if they are trashed, so a live row passed in by
   * mistake survives.
   */
  public override suspend fun deleteFromTrash(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM sms_messages WHERE is_deleted = 1 AND id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Permanently removes trashed rows whose deleted_at is strictly before the cutoff. With cutoff
   * 1000, a row trashed at 999 is removed and one at 1000 is kept. Rows with a NULL deleted_at are
   * never removed here.
   */
  public override suspend fun purgeExpiredTrash(cutoffTimestamp: Long) {
    val _sql: String = "DELETE FROM sms_messages WHERE is_deleted = 1 AND deleted_at < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cutoffTimestamp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Permanently removes every unlocked row of the address, trashed or not, without passing through
   * trash. Locked rows remain, so the conversation can survive with only those rows.
   */
  public override suspend fun deleteConversation(address: String) {
    val _sql: String = "DELETE FROM sms_messages WHERE address = ? AND is_locked = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Permanently removes one row unless it is locked. A locked or unknown id removes nothing and
   * raises no error.
   */
  public override suspend fun deleteMessageById(id: Long) {
    val _sql: String = "DELETE FROM sms_messages WHERE id = ? AND is_locked = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Permanently removes rows whose address matches the LIKE prefix, with no lock or trash check,
   * and returns the number of rows removed. A % or _ in the prefix acts as a wildcard.
   */
  public override suspend fun deleteByAddressPrefix(prefix: String): Int {
    val _sql: String = "DELETE FROM sms_messages WHERE address LIKE ? || '%'"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, prefix)
        val _result: Int
        _stmt.step()
        // getTotalChangedRows reads SQLite's change count for the most recent statement on this
        // connection. Read right after the DELETE, that count is the number of rows this call
        // removed.
        _result = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets is_locked on the listed rows only, whatever their state. The flag binds at 1 and the ids
   * from 2 onward. Unlike setConversationLocked, this can leave rows of one address with different
   * flags.
   */
  public override suspend fun updateLockedStatus(ids: List<Long>, locked: Boolean) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE sms_messages SET is_locked = ? WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (locked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the type converters this DAO needs; the list is always empty.
   */
  public companion object {
    /**
     * No column needs a type converter: every field is a Long, a String, a Boolean stored as 0 or
     * 1, or a nullable one of these, and each is bound or read directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
