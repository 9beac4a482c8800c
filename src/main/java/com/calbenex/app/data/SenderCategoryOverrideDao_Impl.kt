package com.calbenex.app.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SenderCategoryOverrideDao_Impl(
  __db: RoomDatabase,
) : SenderCategoryOverrideDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSenderCategoryOverride: EntityInsertAdapter<SenderCategoryOverride>

  init {
    this.__db = __db
    this.__insertAdapterOfSenderCategoryOverride = object : EntityInsertAdapter<SenderCategoryOverride>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `sender_category_overrides` (`address`,`category`,`updated_at`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SenderCategoryOverride) {
        statement.bindText(1, entity.address)
        statement.bindText(2, entity.category)
        statement.bindLong(3, entity.updatedAt)
      }
    }
  }

  public override fun getAll(): Flow<List<SenderCategoryOverride>> {
    val _sql: String = "SELECT * FROM sender_category_overrides"
    return createFlow(__db, false, arrayOf("sender_category_overrides")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: MutableList<SenderCategoryOverride> = mutableListOf()
        while (_stmt.step()) {
          val _item: SenderCategoryOverride
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = SenderCategoryOverride(_tmpAddress,_tmpCategory,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllOnce(): List<SenderCategoryOverride> {
    val _sql: String = "SELECT * FROM sender_category_overrides"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: MutableList<SenderCategoryOverride> = mutableListOf()
        while (_stmt.step()) {
          val _item: SenderCategoryOverride
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = SenderCategoryOverride(_tmpAddress,_tmpCategory,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsert(override: SenderCategoryOverride): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSenderCategoryOverride.insert(_connection, override)
  }

  public override suspend fun deleteByAddress(address: String) {
    val _sql: String = "DELETE FROM sender_category_overrides WHERE address = ?"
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
