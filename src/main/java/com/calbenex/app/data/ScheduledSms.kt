package com.calbenex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When recipients is blank, targets yields only address; otherwise it splits on commas, trims, and
 * drops empty entries, so "a, ,b" gives [a, b].
 */
@Entity(tableName = "scheduled_sms")
data class ScheduledSms(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val address: String,
    val body: String,
    val scheduledTime: Long,
    val status: String = "PENDING",  // PENDING, SENT, FAILED
    val sendAttempts: Int = 0,
    val lastError: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    // Virgülle ayrılmış tüm alıcılar (ana numara dahil). Boş ise sadece "address" hedeflenir.
    val recipients: String = "",
    // true ise başarıyla gönderildikten sonra aynı mesaj 1 yıl sonrasına yeniden planlanır.
    val repeatYearly: Boolean = false
) {
    /** İstenen gönderim için tüm gerçek hedef numaralar. */
    val targets: List<String>
        get() = if (recipients.isBlank()) listOf(address)
        else recipients.split(",").map { it.trim() }.filter { it.isNotEmpty() }
}
