/*
 * Declares the queries that keep MMS metadata in mms_info and its ordered parts in mms_parts. Both
 * tables are keyed by the message_id of an sms_messages row, and the address queries and orphan
 * deletes reach the messages through that key.
 */
package com.calbenex.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Queries on mms_info and mms_parts; Room's generated form is MmsDao_Impl.
 */
@Dao
interface MmsDao {
    /**
     * REPLACE deletes any row that clashes on a key and inserts this one, so storing the same info
     * again overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertInfo(info: MmsInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParts(parts: List<MmsPart>)

    /**
     * Returns the first match only, or null when no row has this transaction id.
     */
    @Query("SELECT * FROM mms_info WHERE transaction_id = :transactionId LIMIT 1")
    suspend fun findByTransaction(transactionId: String): MmsInfo?

    @Query("SELECT * FROM mms_info WHERE message_id = :messageId")
    suspend fun getInfo(messageId: Long): MmsInfo?

    @Query("SELECT * FROM mms_parts WHERE message_id = :messageId ORDER BY seq")
    suspend fun partsFor(messageId: Long): List<MmsPart>

    /**
     * The Flow emits again when either mms_info or sms_messages changes, since both tables appear
     * in the query.
     */
    @Query("SELECT i.* FROM mms_info i JOIN sms_messages m ON m.id = i.message_id WHERE m.address = :address")
    fun infosForAddress(address: String): Flow<List<MmsInfo>>

    /**
     * Parts come grouped by message and in seq order within each message.
     */
    @Query("SELECT p.* FROM mms_parts p JOIN sms_messages m ON m.id = p.message_id WHERE m.address = :address ORDER BY p.message_id, p.seq")
    fun partsForAddress(address: String): Flow<List<MmsPart>>

    @Query("SELECT file_name FROM mms_parts WHERE file_name IS NOT NULL")
    suspend fun allFileNames(): List<String>

    @Query("SELECT * FROM mms_info WHERE transaction_id LIKE 'out_%' AND status IN ('FAILED:3', 'FAILED:8', 'FAILED:11')")
    suspend fun failedOutgoingNoData(): List<MmsInfo>

    @Query("SELECT * FROM mms_info")
    suspend fun allInfos(): List<MmsInfo>

    @Query("SELECT * FROM mms_parts ORDER BY message_id, seq")
    suspend fun allParts(): List<MmsPart>

    /**
     * Also stamps updated_at with the time the caller passes in.
     */
    @Query("UPDATE mms_info SET status = :status, updated_at = :now WHERE message_id = :messageId")
    suspend fun setStatus(messageId: Long, status: String, now: Long)

    /**
     * A null from clears the stored sender.
     */
    @Query("UPDATE mms_info SET from_address = :from WHERE message_id = :messageId")
    suspend fun setFrom(messageId: Long, from: String?)

    @Query("DELETE FROM mms_parts WHERE message_id = :messageId")
    suspend fun deleteParts(messageId: Long)

    /**
     * Removes info rows whose message_id no longer matches any sms_messages id; deleteOrphanParts
     * does the same for parts.
     */
    @Query("DELETE FROM mms_info WHERE message_id NOT IN (SELECT id FROM sms_messages)")
    suspend fun deleteOrphanInfos()

    @Query("DELETE FROM mms_parts WHERE message_id NOT IN (SELECT id FROM sms_messages)")
    suspend fun deleteOrphanParts()
}
