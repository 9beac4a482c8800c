package com.calbenex.app.mms

import android.content.Context
import android.util.Log
import com.calbenex.app.R
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.classifier.SmsCategory
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.ContactResolver
import com.calbenex.app.data.GroupAddress
import com.calbenex.app.data.MmsInfo
import com.calbenex.app.data.MmsPart
import com.calbenex.app.data.MmsRetrieveParser
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.data.SystemMmsWriter
import com.calbenex.app.i18n.str
import com.calbenex.app.notification.NotificationHelper
import com.calbenex.app.receiver.IncomingSmsProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * İndirilen bir MMS'i çözümler; parçalarını veritabanına ve dosyalara yazar,
 * mesajı gerekirse grup konuşmasına taşır, metni yeniden sınıflandırır ve
 * sistem sağlayıcısına yansıtır.
 */
object MmsStorage {

    private const val TAG = "MmsStorage"

    /**
     * The directory is created on every call, so writers never see it missing.
     */
    fun mediaDir(context: Context): File = File(context.filesDir, "mms").apply { mkdirs() }

    /**
     * İndirme servisinin sonucu. MMS kaydı mesaj id'si ile bulunur; indirme
     * başarısızsa durum FAILED olarak işaretlenir.
     */
    suspend fun handleDownloadResult(
        app: CalbeNexApplication,
        messageId: Long,
        ok: Boolean,
        resultCode: Int,
        rawFile: File?
    ) {
        val db = app.database
        val dao = db.mmsDao()
        val info = dao.getInfo(messageId) ?: return
        val now = System.currentTimeMillis()

        // A missing file yields null and takes the failure path below.
        val raw: ByteArray? = rawFile?.takeIf { it.exists() }?.readBytes()

        if (!ok || raw == null || raw.isEmpty()) {
            Log.w(TAG, "MMS indirilemedi: mesaj=$messageId kod=$resultCode")
            // An empty or missing payload after a successful transfer records no code, and a zero
            // result code is also stored as no code.
            val status = MmsInfo.failed(if (ok) null else resultCode.takeIf { it != 0 })
            dao.setStatus(messageId, status, now)
            return
        }

        val dec = MmsRetrieveParser.parse(raw)
        if (dec.messageType != 0x84) {
            // 132 = retrieve.conf değilse — beklenmeyen PDU
            Log.w(TAG, "Beklenmeyen MMS turu: ${dec.messageType}")
            dao.setStatus(messageId, "FAILED", now)
            return
        }

        val dir = mediaDir(app)
        val stored = mutableListOf<MmsPart>()
        var index = 0
        for (part in dec.parts) {
            // SMIL layout parts are skipped without consuming an index, so stored partIndex values
            // stay contiguous from zero.
            if (part.contentType.contains("smil")) continue
            val text = part.textOrNull()
            if (text != null) {
                // Metin parçası dosyaya yazılmaz, doğrudan part satırında tutulur
                stored += MmsPart(messageId = messageId, seq = index, contentType = "text/plain",
                    fileName = null, text = text)
                index++
                continue
            }
            val ext = extensionFor(part.contentType)
            // For example, message 42 with a JPEG as its second stored part gives "42_1.jpg". A
            // repeated download for the same message overwrites the same names.
            val fileName = "${messageId}_$index.$ext"
            File(dir, fileName).writeBytes(part.data)
            stored += MmsPart(messageId = messageId, seq = index, fileName = fileName,
                contentType = part.contentType, text = null)
            index++
        }

        // Replacing rather than appending keeps a repeated download from duplicating part rows.
        dao.deleteParts(messageId)   // önceki parçaları sil
        dao.insertParts(stored)
        // Önizleme metni: Konu (Subject) + gövde bir arada değerlendirilir;
        // ikisi de yoksa parça türüne göre etiket kullanılır.
        val bodyText = stored.mapNotNull { it.text }.joinToString("\n").trim()
        val subjectLabel = dec.subject?.let { str(R.string.mms_subject, it) }
        // With subject "Hi" and no text parts, only the subject label is shown. The part-type
        // label is used only when both are empty.
        val preview = listOfNotNull(subjectLabel, bodyText.ifEmpty { null })
            .joinToString("\n")
            .ifEmpty { previewFor(stored) }
        db.smsDao().updateBody(messageId, preview)
        dao.setStatus(messageId, "DONE", now)
        Log.d(TAG, "MMS kaydedildi: mesaj=$messageId parca=${stored.size}")

        // Operatöre teslim onayı yalnızca retrieve.conf başarıyla
        // çözümlendikten sonra gönderilir
        MmsDownloader.sendAck(app, info.transactionId, info.subscriptionId)

        // Grup MMS'i ise mesajı grup konuşmasına taşı
        val msg = db.smsDao().getMessageById(messageId) ?: return
        val sender = info.fromAddress ?: msg.address
        routeToGroup(app, msg, sender, info, dec.recipients, preview)

        // Güncel mesaj satırıyla metni yeniden sınıflandır ve MMS'i
        // sistem sağlayıcısına (parçalarıyla birlikte) yaz.
        val written = db.smsDao().getMessageById(messageId) ?: return
        // The raw subject is used here, not the localized label that goes into the preview.
        val classifyText = listOfNotNull(dec.subject, bodyText.ifEmpty { null }).joinToString("\n")
        reclassifyText(app, written, sender, classifyText)
        SystemMmsWriter.write(app, written, dec.subject, stored, info.transactionId, sender)
    }

    /**
     * İndirilen MMS'in metnini (Subject + metin parçaları) kullanarak gelen
     * mesajı yeniden sınıflandırır. Kara liste ve kullanıcı kararlarından
     * gelen eşleşmelere dokunulmaz.
     */
    private suspend fun reclassifyText(
        app: CalbeNexApplication, msg: SmsMessageEntity, sender: String, text: String
    ) {
        if (!msg.isIncoming || text.isBlank()) return
        val rule = msg.matchedRule
        if (rule != null && (rule.startsWith("blacklist:") || rule == "user_category_override" ||
            rule == "manual_spam_registry")
        ) return

        val decision = IncomingSmsProcessor.decide(app, TAG, sender, text)
        // An unchanged decision skips the database write and the log line.
        if (decision.category == msg.category && decision.matchedRule == msg.matchedRule) return
        Log.d(TAG, "MMS metni yeniden siniflandi: ${msg.category} -> ${decision.category} (${decision.matchedRule})")
        app.database.smsDao().updateClassification(msg.id, decision.category, decision.matchedRule)
        // Yeni karar otomatik çöpe atmayı gerektiriyorsa mesajı çöpe taşı
        if (decision.isAutoTrash) {
            app.database.smsDao().autoTrashMessage(
                id = msg.id, deletedAt = System.currentTimeMillis()
            )
        }
    }

    /**
     * Grup çözümlemesi uygulanır: mesaj doğru konuşmaya taşınır, kendi
     * numaramız bilinmiyorsa bire bir MMS'ten öğrenilir. Mesaj okunmamışsa
     * gönderenin bildirimi kaldırılıp grup konuşması için yeniden gösterilir.
     */
    private suspend fun routeToGroup(
        app: CalbeNexApplication, msg: SmsMessageEntity, sender: String,
        info: MmsInfo, recipients: List<String>, body: String
    ) {
        if (info.isOutgoing || recipients.isEmpty()) return
        val context: Context = app
        // The number is learned only while none is known. The second getOwnNumber call below
        // therefore sees a freshly learned value.
        if (AppPreferences.getOwnNumber(context) == null) {
            GroupAddress.ownNumberFromOneToOne(sender, recipients)?.let {
                Log.d(TAG, "Kendi numaramiz bire bir MMS'ten ogrenildi")
                AppPreferences.setLearnedOwnNumber(context, it)
            }
        }
        val conversation = GroupAddress.conversationFor(
            sender, recipients, AppPreferences.getOwnNumber(context)
        ) ?: return
        // A message already in its conversation keeps its sender as is and gets no new
        // notification.
        if (conversation == msg.address) return
        Log.d(TAG, "Grup MMS: mesaj=${msg.id} katilimci=${GroupAddress.participants(conversation).size}")
        app.database.smsDao().updateAddress(msg.id, conversation)
        app.database.mmsDao().setFrom(msg.id, sender)
        // Deleted or already read messages are moved but not notified again.
        if (msg.isDeleted || msg.isRead) return
        NotificationHelper.cancelNotificationFor(context, sender)
        val senderName = ContactResolver.resolveContactName(context, sender) ?: sender
        val conversationName = ContactResolver.resolveContactName(context, conversation)
            ?: conversation
        // A stored category string that is not an enum constant falls back to NORMAL.
        val category = runCatching { SmsCategory.valueOf(msg.category) }
            .getOrDefault(SmsCategory.NORMAL)
        NotificationHelper.showIncomingSmsNotification(
            context, conversation, "$senderName: $body", category,
            title = "Grup: $conversationName"
        )
    }

    private fun previewFor(parts: List<MmsPart>): String = when {
        // Öncelik: görsel, video, ses; hiçbiri yoksa genel multimedya etiketi.
        parts.any { it.isImage() } -> str(R.string.mms_preview_image)
        parts.any { it.isVideo() } -> str(R.string.mms_preview_video)
        parts.any { it.isAudio() } -> str(R.string.mms_preview_audio)
        else -> str(R.string.mms_preview_multimedia)
    }

    /**
     * Order matters because these are substring checks. "3gpp2" must be tested before "3gpp", and
     * "audio/mp4" must reach the m4a branch only after the video check. "video/mpeg" matches no
     * branch and becomes "bin".
     */
    internal fun extensionFor(mime: String): String = when {
        // Yaygın görsel biçimler
        mime.contains("jpeg") || mime.contains("jpg") -> "jpg"
        mime.contains("png") -> "png"
        mime.contains("gif") -> "gif"
        mime.contains("webp") -> "webp"
        mime.contains("bmp") -> "bmp"
        mime.contains("heic") || mime.contains("heif") -> "heic"
        // Video ve ses biçimleri.
        mime.contains("3gpp2") -> "3g2"
        mime.contains("3gpp") -> "3gp"
        mime.contains("quicktime") -> "mov"
        mime.startsWith("video/") && mime.contains("mp4") -> "mp4"
        mime.contains("amr") -> "amr"
        mime.contains("mpeg") && mime.startsWith("audio/") -> "mp3"
        mime.contains("aac") -> "aac"
        mime.contains("ogg") -> "ogg"
        mime.contains("wav") -> "wav"
        mime.startsWith("audio/") && mime.contains("mp4") -> "m4a"
        // İletişim ve takvim kartları.
        mime.contains("vcard") -> "vcf"
        mime.contains("calendar") -> "vcs"
        else -> "bin"
    }

    /**
     * Sahipsiz MMS kayıtlarını siler ve veritabanında karşılığı kalmamış
     * parça dosyalarını diskten temizler.
     */
    suspend fun cleanupOrphans(app: CalbeNexApplication): Result<Unit> = withContext(Dispatchers.IO) {
        // Failures are logged and returned as a failed Result instead of being thrown.
        runCatching {
            val dao = app.database.mmsDao()
            // Önce sahipsiz kayıtları sil, sonra başvurulmayan dosyaları.
            dao.deleteOrphanInfos()
            dao.deleteOrphanParts()
            // Orphan part rows are deleted first so their files drop out of this set and are
            // removed below. A null listing deletes nothing.
            val referenced = dao.allFileNames().toSet()
            mediaDir(app).listFiles()?.forEach { file ->
                if (file.name !in referenced) file.delete()
            }
            Unit
        }.onFailure { Log.w(TAG, "MMS temizligi basarisiz: ${it.message}") }
    }
}
