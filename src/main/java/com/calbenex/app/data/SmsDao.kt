package com.calbenex.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Queries on sms_messages; Room's generated form is SmsDao_Impl.
 */
@Dao
interface SmsDao {
    @Insert
    suspend fun insert(message: SmsMessageEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(messages: List<SmsMessageEntity>): List<Long>

    @Update
    suspend fun update(message: SmsMessageEntity)

    @Query("SELECT * FROM sms_messages WHERE is_deleted = 0 ORDER BY timestamp DESC")
    fun getActiveMessages(): Flow<List<SmsMessageEntity>>

    @Query("SELECT * FROM sms_messages WHERE category = :category AND is_deleted = 0 ORDER BY timestamp DESC")
    fun getMessagesByCategory(category: String): Flow<List<SmsMessageEntity>>

    @Query("SELECT id FROM sms_messages WHERE category = :category AND is_deleted = 0")
    suspend fun getMessageIdsByCategory(category: String): List<Long>

    @Query("SELECT category, COUNT(*) as count FROM sms_messages WHERE is_deleted = 0 GROUP BY category")
    fun getCategoryCounts(): Flow<List<CategoryCount>>

    @Query(
        """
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
    )
    fun getConversationList(): Flow<List<SmsMessageEntity>>

    @Query(
        """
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
    )
    fun getArchivedConversationList(): Flow<List<SmsMessageEntity>>

    @Query("SELECT * FROM sms_messages WHERE address = :address AND is_deleted = 0 ORDER BY timestamp ASC")
    fun getMessagesForAddress(address: String): Flow<List<SmsMessageEntity>>

    @Query(
        """
        SELECT * FROM sms_messages
        WHERE body LIKE '%' || :query || '%' ESCAPE '\'
          AND is_archived = 0 AND is_deleted = 0
        ORDER BY timestamp DESC
        """
    )
    fun searchMessages(query: String): Flow<List<SmsMessageEntity>>

    @Query("SELECT EXISTS(SELECT 1 FROM sms_messages LIMIT 1)")
    suspend fun hasAnyMessages(): Boolean

    @Query(
        """
        SELECT address, COUNT(*) as count FROM sms_messages
        WHERE is_read = 0 AND is_deleted = 0
        GROUP BY address
        """
    )
    fun getUnreadCounts(): Flow<List<UnreadCount>>

    @Query("SELECT * FROM sms_messages WHERE id = :id")
    suspend fun getMessageById(id: Long): SmsMessageEntity?

    @Query("SELECT is_locked FROM sms_messages WHERE address = :address LIMIT 1")
    suspend fun isConversationLocked(address: String): Boolean?

    @Query("SELECT category FROM sms_messages WHERE address = :address AND is_incoming = 1 AND is_deleted = 0 ORDER BY timestamp DESC, id DESC LIMIT 1")
    suspend fun latestIncomingCategory(address: String): String?

    @Query("SELECT EXISTS(SELECT 1 FROM sms_messages WHERE address = :address AND is_incoming = 0)")
    suspend fun hasOutgoingTo(address: String): Boolean

    @Query("SELECT DISTINCT address FROM sms_messages WHERE id IN (:ids)")
    suspend fun getAddressesForMessages(ids: List<Long>): List<String>

    @Query("SELECT * FROM sms_messages WHERE is_deleted = 1 ORDER BY deleted_at DESC")
    fun getTrashedMessages(): Flow<List<SmsMessageEntity>>

    @Query("SELECT * FROM sms_messages WHERE is_deleted = 1 AND id IN (:ids)")
    suspend fun getTrashedByIds(ids: List<Long>): List<SmsMessageEntity>

    @Query("SELECT * FROM sms_messages WHERE is_deleted = 1")
    suspend fun getAllTrashedOnce(): List<SmsMessageEntity>

    @Query("SELECT category, COUNT(*) AS count FROM sms_messages WHERE is_deleted = 1 AND auto_trashed = 1 AND deleted_at >= :since GROUP BY category")
    suspend fun countAutoTrashedSince(since: Long): List<CategoryCount>

    @Query("SELECT COUNT(*) FROM sms_messages WHERE address LIKE :prefix || '%'")
    suspend fun countByAddressPrefix(prefix: String): Int

    @Query("SELECT * FROM sms_messages")
    suspend fun getAllMessagesForBackup(): List<SmsMessageEntity>

    @Query("UPDATE sms_messages SET is_read = 1 WHERE address = :address AND is_read = 0")
    suspend fun markConversationRead(address: String)

    @Query("UPDATE sms_messages SET is_read = 1 WHERE is_read = 0")
    suspend fun markAllRead()

    @Query("UPDATE sms_messages SET is_read = 0 WHERE id = (SELECT id FROM sms_messages WHERE address = :address AND is_deleted = 0 ORDER BY timestamp DESC, id DESC LIMIT 1)")
    suspend fun markConversationUnread(address: String)

    @Query("UPDATE sms_messages SET category = :category, matched_rule = :rule WHERE id = :id")
    suspend fun updateClassification(id: Long, category: String, rule: String?)

    @Query("UPDATE sms_messages SET body = :body WHERE id = :id")
    suspend fun updateBody(id: Long, body: String)

    @Query("UPDATE sms_messages SET category = :category, matched_rule = :matchedRule, is_archived = :archived, is_locked = :locked, is_deleted = :deleted, deleted_at = :deletedAt, auto_trashed = :autoTrashed WHERE id = :id")
    suspend fun applyBackupState(id: Long, category: String, matchedRule: String?, archived: Boolean, locked: Boolean, deleted: Boolean, deletedAt: Long?, autoTrashed: Boolean)

    @Query("UPDATE OR IGNORE sms_messages SET address = :address WHERE id = :id")
    suspend fun updateAddress(id: Long, address: String)

    @Query("UPDATE sms_messages SET is_archived = :archived WHERE address = :address")
    suspend fun setConversationArchived(address: String, archived: Boolean)

    @Query("UPDATE sms_messages SET is_locked = :locked WHERE address = :address")
    suspend fun setConversationLocked(address: String, locked: Boolean)

    @Query("UPDATE sms_messages SET category = :category WHERE address = :address")
    suspend fun setConversationCategory(address: String, category: String)

    @Query("UPDATE sms_messages SET is_deleted = 1, deleted_at = :now, auto_trashed = 0 WHERE address = :address AND is_locked = 0 AND is_deleted = 0")
    suspend fun softDeleteConversation(address: String, now: Long)

    @Query("UPDATE sms_messages SET is_deleted = 1, deleted_at = :deletedAt, auto_trashed = 1 WHERE id = :id AND is_locked = 0")
    suspend fun autoTrashMessage(id: Long, deletedAt: Long)

    @Query("UPDATE sms_messages SET is_deleted = 1, deleted_at = :now, auto_trashed = 0 WHERE id = :id AND is_locked = 0")
    suspend fun softDeleteMessage(id: Long, now: Long)

    @Query("UPDATE sms_messages SET is_deleted = 1, deleted_at = :now, auto_trashed = 0 WHERE id IN (:ids) AND is_locked = 0")
    suspend fun softDeleteMessages(ids: List<Long>, now: Long)

    @Query("UPDATE sms_messages SET is_deleted = 1, deleted_at = :now, auto_trashed = 0 WHERE category = :category AND is_locked = 0 AND is_deleted = 0")
    suspend fun softDeleteByCategory(category: String, now: Long)

    @Query("UPDATE sms_messages SET category = :category WHERE id IN (:ids)")
    suspend fun setCategoryForMessages(ids: List<Long>, category: String)

    @Query("UPDATE sms_messages SET is_deleted = 0, deleted_at = NULL, auto_trashed = 0 WHERE id = :id")
    suspend fun restoreFromTrash(id: Long)

    @Query("UPDATE sms_messages SET is_deleted = 0, deleted_at = NULL, auto_trashed = 0 WHERE id IN (:ids)")
    suspend fun restoreMultipleFromTrash(ids: List<Long>)

    @Query("DELETE FROM sms_messages WHERE is_deleted = 1")
    suspend fun emptyTrash()

    @Query("DELETE FROM sms_messages WHERE is_deleted = 1 AND id IN (:ids)")
    suspend fun deleteFromTrash(ids: List<Long>)

    @Query("DELETE FROM sms_messages WHERE is_deleted = 1 AND deleted_at < :cutoffTimestamp")
    suspend fun purgeExpiredTrash(cutoffTimestamp: Long)

    @Query("DELETE FROM sms_messages WHERE address = :address AND is_locked = 0")
    suspend fun deleteConversation(address: String)

    @Query("DELETE FROM sms_messages WHERE id = :id AND is_locked = 0")
    suspend fun deleteMessageById(id: Long)

    @Query("DELETE FROM sms_messages WHERE address LIKE :prefix || '%'")
    suspend fun deleteByAddressPrefix(prefix: String): Int

    @Query("UPDATE sms_messages SET is_locked = :locked WHERE id IN (:ids)")
    suspend fun updateLockedStatus(ids: List<Long>, locked: Boolean)
}
