package com.calbenex.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SenderCategoryOverrideDao {
    @Query("SELECT * FROM sender_category_overrides")
    fun getAll(): Flow<List<SenderCategoryOverride>>

    @Query("SELECT * FROM sender_category_overrides")
    suspend fun getAllOnce(): List<SenderCategoryOverride>

    /** Aynı adres için önceki seçimin yerine geçer. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(override: SenderCategoryOverride)

    @Query("DELETE FROM sender_category_overrides WHERE address = :address")
    suspend fun deleteByAddress(address: String)
}
