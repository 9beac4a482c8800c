/*
 * Runs the SQL behind CustomCategoryDao. Rows of custom_categories are inserted and updated
 * through two statement adapters built once in the constructor, and read back through a live Flow
 * or a one-shot query that share the same row mapping. The other writes reach other tables: they
 * move messages in sms_messages to a category or back to NORMAL, and clear
 * sender_category_overrides by category name. Every write runs in a transaction through
 * performSuspending. getAll observes only custom_categories, so writes to the other tables don't
 * make it emit again.
 */
package com.calbenex.app.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CustomCategoryDao_Impl(
  __db: RoomDatabase,
) : CustomCategoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCustomCategory: EntityInsertAdapter<CustomCategory>

  private val __updateAdapterOfCustomCategory: EntityDeleteOrUpdateAdapter<CustomCategory>

  init {
    this.__db = __db
    // nullif(?, 0) turns an id of 0 into NULL so the database assigns the key, while a nonzero id
    // is stored as given. OR ABORT makes an id already in the table throw instead of overwriting
    // that row.
    this.__insertAdapterOfCustomCategory = object : EntityInsertAdapter<CustomCategory>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `custom_categories` (`id`,`name`,`colorArgb`,`keywords`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CustomCategory) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // The ARGB color is kept as a 64-bit integer, and toLong sign-extends it. An opaque color
        // such as 0xFF2196F3, which is -14575885 as an Int, is therefore stored as a negative
        // number, and the readers' toInt gives back the same Int.
        statement.bindLong(3, entity.colorArgb.toLong())
        statement.bindText(4, entity.keywords)
        statement.bindLong(5, entity.createdAt)
      }
    }
    // The id column is set to the entity's own id and also matched by it (parameters 1 and 6), so
    // the key never changes. An entity whose id has no row updates nothing and raises no error.
    this.__updateAdapterOfCustomCategory = object : EntityDeleteOrUpdateAdapter<CustomCategory>() {
      protected override fun createQuery(): String =
          "UPDATE `custom_categories` SET `id` = ?,`name` = ?,`colorArgb` = ?,`keywords` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CustomCategory) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.colorArgb.toLong())
        statement.bindText(4, entity.keywords)
        statement.bindLong(5, entity.createdAt)
        statement.bindLong(6, entity.id)
      }
    }
  }

  public override fun getAll(): Flow<List<CustomCategory>> {
    // COLLATE NOCASE ignores ASCII case when sorting, so "apple" comes before "Banana".
    val _sql: String = "SELECT * FROM custom_categories ORDER BY name COLLATE NOCASE ASC"
    // createFlow runs the query again and emits a fresh list each time custom_categories changes.
    // The false means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("custom_categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name because SELECT * fixes no order, and a missing column throws
        // instead of filling the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColorArgb: Int = getColumnIndexOrThrow(_stmt, "colorArgb")
        val _columnIndexOfKeywords: Int = getColumnIndexOrThrow(_stmt, "keywords")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<CustomCategory> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomCategory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColorArgb: Int
          _tmpColorArgb = _stmt.getLong(_columnIndexOfColorArgb).toInt()
          val _tmpKeywords: String
          _tmpKeywords = _stmt.getText(_columnIndexOfKeywords)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = CustomCategory(_tmpId,_tmpName,_tmpColorArgb,_tmpKeywords,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllOnce(): List<CustomCategory> {
    val _sql: String = "SELECT * FROM custom_categories ORDER BY name COLLATE NOCASE ASC"
    // Same query and mapping as getAll, but run once as a read-only call outside a transaction,
    // returning a plain list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColorArgb: Int = getColumnIndexOrThrow(_stmt, "colorArgb")
        val _columnIndexOfKeywords: Int = getColumnIndexOrThrow(_stmt, "keywords")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<CustomCategory> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomCategory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColorArgb: Int
          _tmpColorArgb = _stmt.getLong(_columnIndexOfColorArgb).toInt()
          val _tmpKeywords: String
          _tmpKeywords = _stmt.getText(_columnIndexOfKeywords)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = CustomCategory(_tmpId,_tmpName,_tmpColorArgb,_tmpKeywords,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row id of the new row, which is the assigned key when category.id was 0.
   */
  public override suspend fun insert(category: CustomCategory): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfCustomCategory.insertAndReturnId(_connection, category)
    _result
  }

  public override suspend fun update(category: CustomCategory) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfCustomCategory.handle(_connection, category)
    }
  }

  /**
   * Removes only the category row. Messages and overrides that still carry the category name are
   * left as they are; resetMessagesToNormal and deleteOverridesForCategory handle those rows.
   */
  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM custom_categories WHERE id = ?"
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

  public override suspend fun resetMessagesToNormal(category: String) {
    // Matches on the category name string, not an id, and clears matched_rule as it moves the
    // messages back to NORMAL.
    val _sql: String = "UPDATE sms_messages SET category = 'NORMAL', matched_rule = NULL WHERE category = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOverridesForCategory(category: String) {
    val _sql: String = "DELETE FROM sender_category_overrides WHERE category = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One ? is appended per id, and the category takes parameter 1, so the ids bind from 2 on. For
   * example, ids [5, 9] build "IN (?,?)" and bind the category at 1, 5 at 2 and 9 at 3.
   */
  public override suspend fun setCategoryForIds(ids: List<Long>, category: String) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE sms_messages SET category = ?, matched_rule = NULL WHERE id IN (")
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

  public override suspend fun getNormalMessageBodies(): List<MessageIdBody> {
    // Only two columns are selected, so they are read by position (0 for id, 1 for body) rather
    // than by name.
    val _sql: String = "SELECT id, body FROM sms_messages WHERE category = 'NORMAL'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<MessageIdBody> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageIdBody
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpBody: String
          _tmpBody = _stmt.getText(1)
          _item = MessageIdBody(_tmpId,_tmpBody)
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
     * Empty because every column maps straight to a Long, Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
