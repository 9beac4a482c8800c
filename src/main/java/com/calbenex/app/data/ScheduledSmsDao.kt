/*
 * Room queries and writes for the scheduled_sms table; list queries return Flows that re-emit when
 * the table changes, while single-row calls suspend.
 */
package com.calbenex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ScheduledSmsDao {
    @Query("SELECT * FROM scheduled_sms ORDER BY scheduledTime ASC")
    fun getAllScheduled(): Flow<List<ScheduledSms>>

    @Query("SELECT * FROM scheduled_sms WHERE status = :status ORDER BY scheduledTime ASC")
    fun getByStatus(status: String): Flow<List<ScheduledSms>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM scheduled_sms WHERE id = :id LIMIT 1")
    suspend fun getById(id: Long): ScheduledSms?

    @Query("SELECT * FROM scheduled_sms WHERE status = 'PENDING' AND scheduledTime <= :currentTime ORDER BY scheduledTime ASC LIMIT :limit")
    suspend fun getPendingOverdue(currentTime: Long, limit: Int = 10): List<ScheduledSms>

    /**
     * An id of 0 lets Room generate the key; the returned row id is what the background work is
     * named after.
     */
    @Insert
    suspend fun insert(scheduledSms: ScheduledSms): Long

    @Update
    suspend fun update(scheduledSms: ScheduledSms)

    @Delete
    suspend fun delete(scheduledSms: ScheduledSms)

    /**
     * PENDING and FAILED rows are kept whatever their age.
     */
    @Query("DELETE FROM scheduled_sms WHERE status IN ('SENT', 'CANCELLED') AND scheduledTime < :olderThanTime")
    suspend fun deleteOldCompleted(olderThanTime: Long)
}
