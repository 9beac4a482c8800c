/*
 * Both operations go through the same steps: a file under the cache's mms_dl folder is exposed
 * through a FileProvider URI, access is granted to the telephony packages, and SmsManager is
 * called with a broadcast PendingIntent aimed at MmsDownloadedReceiver. start gives write access
 * so the download can fill a per-message file. sendAck writes a composed response PDU first and
 * gives read access so it can be sent. smsManager, authority and grant are the shared helpers.
 */
package com.calbenex.app.mms

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.SmsManager
import android.util.Log
import androidx.core.content.FileProvider
import com.calbenex.app.data.MmsPduComposer
import java.io.File

/**
 * Alınan MMS indirme akışı:
 *  1. Önbellekte dosya ayrılır; SmsManager.downloadMultimediaMessage()
 *     içeriği bu dosyaya yazar
 *  2. Sonuç MmsDownloadedReceiver'a PendingIntent ile döner
 *  3. sendAck ile operatöre "aldım" cevabı (M-NotifyResp.ind) gönderilir
 */
object MmsDownloader {

    const val ACTION_DOWNLOADED = "com.calbenex.app.MMS_DOWNLOADED"
    const val ACTION_ACK_SENT = "com.calbenex.app.MMS_ACK_SENT"
    const val EXTRA_MESSAGE_ID = "message_id"
    const val EXTRA_FILE = "file"
    private const val TAG = "MmsDownloader"

    internal fun authority(context: Context) = "${context.packageName}.mmsfiles"

    /** subId &lt; 0 → manager’ın varsayılan SIM’i. */
    internal fun smsManager(context: Context, subId: Int): SmsManager {
        // From API 31 the manager comes from getSystemService. Older versions use the static
        // factory methods instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val base = context.getSystemService(SmsManager::class.java)!!
            if (subId >= 0) base.createForSubscriptionId(subId) else base
        } else {
            if (subId >= 0) SmsManager.getSmsManagerForSubscriptionId(subId)
            else SmsManager.getDefault()
        }
    }

    internal fun grant(context: Context, uri: Uri, flags: Int) {
        // Each grant has its own runCatching, so a failure for one package does not stop the grant
        // to the other.
        listOf("com.android.phone", "com.android.mms.service").forEach { pkg ->
            runCatching { context.grantUriPermission(pkg, uri, flags) }
        }
    }

    fun start(context: Context, messageId: Long, contentLocation: String, subId: Int) {
        val dir = File(context.cacheDir, "mms_dl").apply { mkdirs() }
        // Deleting and then recreating the file leaves an empty file each time, even if a file
        // from an earlier download of the same message is still there.
        val file = File(dir, "$messageId.pdu").apply {
            delete()
            createNewFile()
        }
        val uri = FileProvider.getUriForFile(context, authority(context), file)
        grant(context, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        val pending = Intent(ACTION_DOWNLOADED)
            .setClass(context, MmsDownloadedReceiver::class.java)
            .putExtra(EXTRA_MESSAGE_ID, messageId)
            .putExtra(EXTRA_FILE, file.absolutePath)
        // The message id is the request code, so each message gets its own PendingIntent. With
        // FLAG_UPDATE_CURRENT, a repeat for the same id replaces the extras. FLAG_MUTABLE on API
        // 31+ lets the system add result data to the broadcast.
        val pi = PendingIntent.getBroadcast(
            context, messageId.toInt(), pending,
            PendingIntent.FLAG_UPDATE_CURRENT or
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else 0,
        )

        Log.d(TAG, "MMS indirme basliyor: mesaj=$messageId")
        smsManager(context, subId).downloadMultimediaMessage(
            context, contentLocation, uri, null, pi,
        )
    }

    /**
     * Operatöre "aldım" gönder (M-NotifyResp.ind). Hata yalnızca günlüğe
     * yazılır; gönderim tekrar denenmez.
     */
    fun sendAck(context: Context, transactionId: String, subId: Int) {
        runCatching {
            val dir = File(context.cacheDir, "mms_dl").apply { mkdirs() }
            // The timestamp in the file name keeps each ack file separate. Its hash below also
            // serves as the request code.
            val file = File(dir, "ack_${System.currentTimeMillis()}.pdu")
            file.writeBytes(MmsPduComposer.notifyRespRetrieved(transactionId))

            val uri = FileProvider.getUriForFile(context, authority(context), file)
            grant(context, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val pending = Intent(ACTION_ACK_SENT)
                .setClass(context, MmsDownloadedReceiver::class.java)
                .putExtra(EXTRA_FILE, file.absolutePath)
            val pi = PendingIntent.getBroadcast(
                context, file.name.hashCode(), pending,
                PendingIntent.FLAG_UPDATE_CURRENT or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_MUTABLE
                    } else 0,
            )
            // Passing null for the location URL sends the PDU to the carrier's default MMS center.
            smsManager(context, subId).sendMultimediaMessage(context, uri, null, null, pi)
            Log.d(TAG, "Operatore 'aldim' gonderildi: $transactionId")
        }.onFailure { Log.w(TAG, "'aldim' gonderilemedi: ${it.message}") }
    }
}
