/*
 * Room access to the blacklist_entries table: two queries return Flows that re-run when the table
 * changes, one suspend read returns a single snapshot, and insert and delete change rows; every
 * read orders entries newest first by added_at.
 */
package com.calbenex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BlacklistDao {
    @Query("SELECT * FROM blacklist_entries ORDER BY added_at DESC")
    fun getAll(): Flow<List<BlacklistEntry>>

    @Query("SELECT * FROM blacklist_entries WHERE type = :type ORDER BY added_at DESC")
    fun getByType(type: String): Flow<List<BlacklistEntry>>

    /**
     * A row that would break a table constraint is skipped instead of raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entry: BlacklistEntry)

    @Delete
    suspend fun delete(entry: BlacklistEntry)

    @Query("SELECT * FROM blacklist_entries ORDER BY added_at DESC")
    suspend fun getAllOnce(): List<BlacklistEntry>
}
