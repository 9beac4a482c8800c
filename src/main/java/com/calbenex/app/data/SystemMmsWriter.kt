package com.calbenex.app.data

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Telephony
import android.util.Log
import com.calbenex.app.mms.MmsStorage
import java.io.File

/**
 * MMS'leri parçalarıyla birlikte sistem MMS sağlayıcısına yazar ve
 * transaction id ile siler. Yalnızca varsayılan SMS uygulaması olunca çalışır.
 */
object SystemMmsWriter {

    private const val TAG = "SystemMmsWriter"

    // PDU values: m-retrieve-conf / m-send-req, from / to address types, UTF-8 charset.
    private const val MESSAGE_TYPE_RETRIEVE_CONF = 132
    private const val MESSAGE_TYPE_SEND_REQ = 128
    private const val ADDR_TYPE_FROM = 137
    private const val ADDR_TYPE_TO = 151
    private const val CHARSET_UTF8 = 106

    /**
     * Incoming messages go to the inbox with the sender as "from"; outgoing ones to the sent box
     * with each participant of the address as "to". Part files are copied from the MMS media
     * folder.
     */
    fun write(
        context: Context,
        msg: SmsMessageEntity,
        subject: String?,
        parts: List<MmsPart>,
        transactionId: String,
        sender: String
    ) {
        if (!SystemSmsWriter.isDefaultSmsApp(context)) return
        try {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(Telephony.Mms.DATE, msg.timestamp / 1000)
                put(Telephony.Mms.READ, if (msg.isRead) 1 else 0)
                put(Telephony.Mms.SEEN, 1)
                put(Telephony.Mms.MESSAGE_BOX,
                    if (msg.isIncoming) Telephony.Mms.MESSAGE_BOX_INBOX else Telephony.Mms.MESSAGE_BOX_SENT)
                put(Telephony.Mms.MESSAGE_TYPE,
                    if (msg.isIncoming) MESSAGE_TYPE_RETRIEVE_CONF else MESSAGE_TYPE_SEND_REQ)
                put(Telephony.Mms.TRANSACTION_ID, transactionId)
                put(Telephony.Mms.THREAD_ID, Telephony.Threads.getOrCreateThreadId(
                    context, GroupAddress.participants(msg.address).toSet()))
                put(Telephony.Mms.CONTENT_TYPE, "application/vnd.wap.multipart.related")
                if (subject != null) {
                    put(Telephony.Mms.SUBJECT, subject)
                    put(Telephony.Mms.SUBJECT_CHARSET, CHARSET_UTF8)
                }
            }
            val box = if (msg.isIncoming) Telephony.Mms.Inbox.CONTENT_URI else Telephony.Mms.Sent.CONTENT_URI
            val uri = resolver.insert(box, values) ?: return
            val id = uri.lastPathSegment ?: return

            val addrUri = Uri.parse("content://mms/$id/addr")
            val addresses = if (msg.isIncoming) listOf(sender to ADDR_TYPE_FROM)
            else GroupAddress.participants(msg.address).map { it to ADDR_TYPE_TO }
            addresses.forEach { (address, type) ->
                resolver.insert(addrUri, ContentValues().apply {
                    put(Telephony.Mms.Addr.ADDRESS, address)
                    put(Telephony.Mms.Addr.TYPE, type)
                    put(Telephony.Mms.Addr.CHARSET, CHARSET_UTF8)
                })
            }

            val partUri = Uri.parse("content://mms/$id/part")
            parts.forEach { part ->
                val partValues = ContentValues().apply {
                    put(Telephony.Mms.Part.MSG_ID, id.toLong())
                    put(Telephony.Mms.Part.SEQ, part.seq)
                    put(Telephony.Mms.Part.CONTENT_TYPE, part.contentType)
                    part.fileName?.let {
                        put(Telephony.Mms.Part.NAME, it)
                        put(Telephony.Mms.Part.CONTENT_LOCATION, it)
                    }
                    part.text?.let {
                        put(Telephony.Mms.Part.TEXT, it)
                        put(Telephony.Mms.Part.CHARSET, CHARSET_UTF8)
                    }
                }
                val written = resolver.insert(partUri, partValues)
                val file = part.fileName?.let { File(MmsStorage.mediaDir(context), it) }
                if (written != null && file != null && file.exists()) {
                    resolver.openOutputStream(written)?.use { out ->
                        file.inputStream().use { it.copyTo(out) }
                    }
                }
            }
            Log.d(TAG, "MMS sistem saglayicisina yazildi: $uri")
        } catch (e: Exception) {
            Log.w(TAG, "MMS sisteme yazilamadi: ${e.message}")
        }
    }

    /** Returns true when at least one system MMS with this transaction id was deleted. */
    fun deleteByTransaction(context: Context, transactionId: String): Boolean {
        if (!SystemSmsWriter.isDefaultSmsApp(context)) return false
        return try {
            context.contentResolver.delete(
                Telephony.Mms.CONTENT_URI,
                "${Telephony.Mms.TRANSACTION_ID} = ?",
                arrayOf(transactionId)
            ) > 0
        } catch (e: Exception) {
            Log.w(TAG, "Sistem MMS silinemedi: ${e.message}")
            false
        }
    }
}
