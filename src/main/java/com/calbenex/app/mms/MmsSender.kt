/*
 * Sends an outgoing MMS and turns the system's answer into a stored status. send reads the
 * message's stored parts, encodes them into a PDU and writes it to a cache file shared through a
 * FileProvider URI. It then marks the record SENDING and passes the URI and a result PendingIntent
 * to SmsManager. Any Exception along the way leaves the record FAILED instead of propagating.
 * handleSendResult runs later with the returned code, updates the status and, on success, copies
 * the message to the system provider.
 */
package com.calbenex.app.mms

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.data.MmsInfo
import com.calbenex.app.data.MmsPduComposer
import com.calbenex.app.data.SystemMmsWriter
import java.io.File

/**
 * Giden MMS akışı:
 *  1. Kayıtlı parçalar (metin + dosyalar) M-Send.req PDU'suna yazılır
 *  2. PDU önbellekte bir dosyaya konur; SmsManager.sendMultimediaMessage()
 *     onu FileProvider üzerinden okur
 *  3. Sonuç MmsDownloadedReceiver'a (MMS_SENT) döner → [handleSendResult]
 */
object MmsSender {

    const val ACTION_SENT = "com.calbenex.app.MMS_SENT"
    private const val TAG = "MmsSender"

    /** [messageId] mesajının parçalarını [address] adresine gönderir. */
    suspend fun send(app: CalbeNexApplication, messageId: Long, address: String) {
        val dao = app.database.mmsDao()
        val now = System.currentTimeMillis()
        val info = dao.getInfo(messageId)
        // A message without an MMS record gets one, named like every outgoing transaction.
        val transactionId = info?.transactionId ?: "out_${messageId}_$now"
        // A missing record or subscription id leaves -1, which is what MmsDownloader.smsManager
        // receives.
        val subId = info?.subscriptionId ?: -1
        try {
            val dir = MmsStorage.mediaDir(app)
            val parts = dao.partsFor(messageId).map { part ->
                if (part.fileName != null) {
                    // Attachment bytes are read whole from the media directory. A missing file
                    // throws and sends the message down the FAILED path.
                    MmsPduComposer.OutPart(part.contentType, part.fileName, File(dir, part.fileName).readBytes())
                } else {
                    // A text part becomes a text/plain part named from its sequence number, e.g.
                    // seq 2 gives text_2.txt. Null text is sent as zero bytes.
                    MmsPduComposer.OutPart("text/plain", "text_${part.seq}.txt", (part.text ?: "").toByteArray())
                }
            }
            val pdu = MmsPduComposer.sendReq(address, transactionId, parts)
            // The name depends only on the message id, so resending the same message overwrites
            // the earlier PDU. Its path travels in the intent so the result job can delete it.
            val file = File(File(app.cacheDir, "mms_dl").apply { mkdirs() }, "send_$messageId.pdu")
            file.writeBytes(pdu)
            val uri = FileProvider.getUriForFile(app, MmsDownloader.authority(app), file)
            // The service only reads the PDU, so read access is enough.
            MmsDownloader.grant(app, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (info == null) {
                dao.upsertInfo(MmsInfo(messageId, transactionId, null, "SENDING", pdu.size.toLong(), subId, now))
            } else {
                dao.setStatus(messageId, "SENDING", now)
            }
            val pending = Intent(ACTION_SENT)
                .setClass(app, MmsDownloadedReceiver::class.java)
                .putExtra(MmsDownloader.EXTRA_MESSAGE_ID, messageId)
                .putExtra(MmsDownloader.EXTRA_FILE, file.absolutePath)
            // The request code is the message id cut to Int, and FLAG_UPDATE_CURRENT replaces the
            // extras of an earlier intent with the same code. FLAG_MUTABLE on Android 12 and up
            // lets the system add result data.
            val pi = PendingIntent.getBroadcast(
                app, messageId.toInt(), pending,
                PendingIntent.FLAG_UPDATE_CURRENT or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0,
            )
            Log.d(TAG, "MMS gonderiliyor: mesaj=$messageId parca=${parts.size}")
            MmsDownloader.smsManager(app, subId).sendMultimediaMessage(app, uri, null, null, pi)
        } catch (e: Exception) {
            Log.e(TAG, "MMS gonderilemedi: mesaj=$messageId", e)
            if (info == null) {
                dao.upsertInfo(MmsInfo(messageId, transactionId, null, "FAILED", null, subId, now))
            } else {
                dao.setStatus(messageId, "FAILED", now)
            }
        }
    }

    /**
     * MMS_SENT sonucu: RESULT_OK → DONE, aksi halde FAILED:<kod>. Veri/ağ
     * kaynaklı hatalarda (3, 8, 11) otomatik yeniden deneme kurulur; başarılı
     * gönderim sistem sağlayıcısına yazılır.
     */
    suspend fun handleSendResult(app: CalbeNexApplication, messageId: Long, resultCode: Int) {
        val dao = app.database.mmsDao()
        // For example, RESULT_OK (-1) gives DONE, code 8 gives FAILED:8, and 0 gives plain FAILED.
        val status = when {
            resultCode == Activity.RESULT_OK -> "DONE"
            resultCode != 0 -> "FAILED:$resultCode"
            else -> "FAILED"
        }
        dao.setStatus(messageId, status, System.currentTimeMillis())
        if (resultCode == 3 || resultCode == 8 || resultCode == 11) {
            MmsAutoRetry.schedule(app)
        }
        if (resultCode == Activity.RESULT_OK) {
            // A missing record or message ends the method quietly, and the DONE status already
            // written stays.
            val info = dao.getInfo(messageId) ?: return
            val message = app.database.smsDao().getMessageById(messageId) ?: return
            SystemMmsWriter.write(app, message, null, dao.partsFor(messageId), info.transactionId, message.address)
        }
    }
}
