package com.calbenex.app.data

/**
 * Defaults describe a read, unarchived, unlocked, undeleted message; deletedAt and matchedRule
 * stay null unless passed.
 */
data class SmsMessageEntity(
    val id: Long = 0,
    val address: String,            // telefon numarası / gönderen
    val body: String,               // SMS içeriği
    val timestamp: Long,            // alınma zamanı
    val isIncoming: Boolean,
    val category: String,
    val matchedRule: String? = null,// hangi kural tetikledi
    val isArchived: Boolean = false,
    val isLocked: Boolean = false,
    val isDeleted: Boolean = false,
    val deletedAt: Long? = null,
    val isRead: Boolean = true,
    val autoTrashed: Boolean = false // otomatik çöpe alındı mı
)
