package com.calbenex.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calbenex.app.R
import com.calbenex.app.i18n.str

/**
 * Egy MMS állapota.
 *
 * @param transactionId "out_" előtaggal kimenő üzenetet jelöl
 * @param contentLocation ahonnan a tartalmat le kell kérni (nem minden MMS-nél van)
 * @param status        a nyers státusz, pl. "DOWNLOADING" vagy "FAILED:11"
 * @param sizeBytes     az üzenet mérete bájtban, ha ismert
 * @param fromAddress   a feladó címe/száma, ha ismert
 */
@Entity(tableName = "mms_info")
data class MmsInfo(
    @PrimaryKey @ColumnInfo(name = "message_id") val messageId: Long,
    @ColumnInfo(name = "transaction_id") val transactionId: String,
    @ColumnInfo(name = "content_location") val contentLocation: String?,
    val status: String,
    @ColumnInfo(name = "size_bytes") val sizeBytes: Long?,
    @ColumnInfo(name = "subscription_id") val subscriptionId: Int,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
    @ColumnInfo(name = "from_address") val fromAddress: String? = null
) {
    /**
     * Direction is decided only by the "out_" prefix of transactionId. The status plays no part.
     */
    val isOutgoing: Boolean get() = transactionId.startsWith("out_")
    /**
     * Matches both forms that failed() builds, "FAILED" and "FAILED:<code>".
     */
    val isFailed: Boolean get() = status.startsWith("FAILED")

    /**
     * A "FAILED:<kód>" státuszból kiolvasott hibakód, vagy null, ha nincs kód vagy nem szám.
     */
    val errorCode: Int? get() = status.substringAfter("FAILED:", "").toIntOrNull()

    enum class Status { DOWNLOADING, SENDING, DONE, FAILED }

    /**
     * failed(11) gives "FAILED:11", which errorCode reads back as 11. failed(null) gives "FAILED",
     * which yields a null code.
     */
    companion object {
        /**
         * A "FAILED" vagy "FAILED:<kód>" státusz-szöveg.
         */
        fun failed(errorCode: Int?): String =
            if (errorCode != null) "FAILED:$errorCode" else "FAILED"

        /** A hibakódból ember számára olvasható szöveg. */
        fun errorMessage(errorCode: Int?, outgoing: Boolean = false): String = when (errorCode) {
            // Codes 11 and 4 read differently for sending and receiving. A null or unlisted code
            // falls through to the generic send or receive text.
            11 -> if (outgoing) str(R.string.mms_err_data_off_send) else str(R.string.mms_err_data_off_get)
            8 -> str(R.string.mms_err_no_data)
            10, 9 -> str(R.string.mms_err_sim)
            4 -> if (outgoing) str(R.string.mms_err_rejected_send) else str(R.string.mms_err_rejected_get)
            3, 2, 7 -> str(R.string.mms_err_connection)
            else -> if (outgoing) str(R.string.mms_err_send_failed) else str(R.string.mms_err_get_failed)
        }
    }
}
