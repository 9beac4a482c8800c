/*
 * Room row for the sms_messages table, holding one stored SMS with its category and archive, lock,
 * read and deletion flags. An id of 0 lets Room generate the key on insert.
 */
package com.calbenex.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sms_messages")
data class SmsMessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val address: String,            // telefon numarası / gönderen
    val body: String,               // SMS içeriği
    val timestamp: Long,            // alınma zamanı
    @ColumnInfo(name = "is_incoming") val isIncoming: Boolean,
    val category: String,
    @ColumnInfo(name = "matched_rule") val matchedRule: String? = null,// hangi kural tetikledi
    @ColumnInfo(name = "is_archived") val isArchived: Boolean = false,
    @ColumnInfo(name = "is_locked") val isLocked: Boolean = false,
    @ColumnInfo(name = "is_deleted") val isDeleted: Boolean = false,
    @ColumnInfo(name = "deleted_at") val deletedAt: Long? = null,
    @ColumnInfo(name = "is_read") val isRead: Boolean = true,
    @ColumnInfo(name = "auto_trashed") val autoTrashed: Boolean = false // otomatik çöpe alındı mı
)
