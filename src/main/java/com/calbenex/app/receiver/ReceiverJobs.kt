package com.calbenex.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SubscriptionManager
import android.util.Log
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.R
import com.calbenex.app.data.MmsInfo
import com.calbenex.app.data.MmsNotificationParser
import com.calbenex.app.data.PhoneNumberNormalizer
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.data.SmsSender
import com.calbenex.app.data.SystemSmsWriter
import com.calbenex.app.i18n.str
import com.calbenex.app.mms.MmsDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.math.abs

/**
 * SMS_DELIVER işi: mesaj sınıflandırılıp saklanır ve bildirilir, ardından
 * sistem SMS kutusuna (gelen) yazılır.
 */
class DeliverJob(
    private val app: CalbeNexApplication,
    private val address: String,
    private val body: String,
    private val timestamp: Long,
    private val subscriptionId: Int,
    private val result: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val saved = IncomingSmsProcessor.process(app, "SmsDeliverReceiver", address, body, timestamp)
            SystemSmsWriter.writeInbox(app, address, body, timestamp, saved.isRead)
        } catch (e: Exception) {
            Log.e("SmsDeliverReceiver", "SMS islenemedi (slot=$subscriptionId)", e)
        } finally {
            result.finish()
        }
    }
}

/** WAP push işi: MMS bildirimi işlenir, yayın her durumda bitirilir. */
class MmsPushJob(
    private val intent: Intent,
    private val app: CalbeNexApplication,
    private val pdu: ByteArray?,
    private val result: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val subId = intent.getIntExtra(
                SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX,
                intent.getIntExtra("subscription", -1),
            )
            processMmsNotification(app, pdu, subId)
        } catch (e: Exception) {
            Log.e("MmsReceiver", "MMS bildirimi islenemedi", e)
        } finally {
            result.finish()
        }
    }
}

/**
 * Bir MMS bildirimini (m-notification.ind) işler: aynı işlem için tek kayıt
 * tutulur, yer tutucu mesaj sınıflandırılıp saklanır ve (otomatik indirme
 * açıksa, mesaj çöpe atılmadıysa) indirme başlatılır.
 */
suspend fun processMmsNotification(app: CalbeNexApplication, pdu: ByteArray?, subId: Int) {
    if (pdu == null) return
    val n = MmsNotificationParser.parse(pdu)
    if (n.messageType != MmsNotificationParser.TYPE_NOTIFICATION_IND) {
        Log.d("MmsReceiver", "Bildirim disi MMS PDU'su: tur=${n.messageType}")
        return
    }
    // The transaction id is the dedup key, then the content location. With neither, nothing is
    // stored.
    val key = n.transactionId ?: n.contentLocation ?: return
    val dao = app.database.mmsDao()
    val now = System.currentTimeMillis()

    val existing = dao.findByTransaction(key)
    if (existing != null) {
        Log.d("MmsReceiver", "Ayni MMS tekrar bildirildi ($key), durum=${existing.status}")
        // A download still DOWNLOADING after 5 minutes is treated as stuck and may be restarted.
        val isStuck = existing.status == "DOWNLOADING" && now - existing.updatedAt > 5 * 60 * 1000
        // A failure with code 1000 waits for a manual download and is never retried here.
        if (!(existing.isFailed && existing.errorCode == 1000) &&
            (existing.isFailed || isStuck) && n.contentLocation != null
        ) {
            dao.setStatus(existing.messageId, "DOWNLOADING", now)
            MmsDownloader.start(app, existing.messageId, n.contentLocation, subId)
        }
        return
    }

    val sender = n.from?.let { PhoneNumberNormalizer.normalize(it) } ?: "MMS"
    val body = if (n.subject != null) {
        str(R.string.mms_subject, n.subject) + "\n" + str(R.string.mms_placeholder)
    } else {
        str(R.string.mms_placeholder)
    }
    Log.d("MmsReceiver", "Yeni MMS: boyut=${n.sizeBytes}")
    val saved = IncomingSmsProcessor.process(app, "MmsReceiver", sender, body, now, n.subject ?: "")

    // An auto-trashed (blocked) message is not downloaded.
    val shouldDownload = !saved.isDeleted && n.contentLocation != null
    val autoDownloadOff = shouldDownload &&
        !app.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE).getBoolean("mms_auto_download", true)
    val startDownload = shouldDownload && !autoDownloadOff
    val status = when {
        startDownload -> "DOWNLOADING"
        autoDownloadOff -> MmsInfo.failed(1000)
        else -> MmsInfo.failed(null)
    }
    // The row is inserted before the download starts, so a repeat notification takes the
    // existing-row path.
    dao.upsertInfo(MmsInfo(saved.id, key, n.contentLocation, status, n.sizeBytes, subId, now))
    if (startDownload) {
        MmsDownloader.start(app, saved.id, n.contentLocation!!, subId)
    }
}

/**
 * Teslim raporu işi: (adres, metin, gönderim zamanı) ile eşleşen giden
 * mesajın kuralına "delivery:ok" / "delivery:failed" yazılır.
 */
class DeliveryReportJob(
    private val app: CalbeNexApplication,
    private val address: String,
    private val body: String,
    private val sentAt: Long,
    private val status: String,
    private val result: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The stored row is written after the send returns, so the closest outgoing row with
            // the same text at or after the send time is the one reported on.
            val message = app.repository.getMessagesForAddress(PhoneNumberNormalizer.normalize(address)).first()
                .filter { !it.isIncoming && it.body == body && it.timestamp >= sentAt - 1000 }
                .minByOrNull { abs(it.timestamp - sentAt) }
            if (message != null) {
                app.database.smsDao().updateClassification(message.id, message.category, status)
            } else {
                Log.d("DeliveryReport", "Rapor icin mesaj bulunamadi: $address")
            }
        } catch (e: Exception) {
            Log.e("DeliveryReport", "Teslim raporu islenemedi", e)
        } finally {
            result.finish()
        }
    }
}

/**
 * "Mesajla yanıtla" işi: her alıcıya gönderilir ve saklanır (başarısız
 * olanlar "send_failed:<neden>" kuralıyla); sonunda servis durdurulur.
 */
class RespondViaMessageJob(
    private val numbers: List<String>,
    private val app: CalbeNexApplication,
    private val body: String,
    private val service: HeadlessSmsSendService,
    private val startId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            for (number in numbers) {
                // A thrown send error becomes a Failure so the reply is still stored.
                val sent = try {
                    SmsSender.sendTextMessage(app, number, body)
                } catch (e: Exception) {
                    Log.e("HeadlessSmsSend", "Hizli yanit gonderilemedi", e)
                    SmsSender.SendResult.Failure(e.javaClass.simpleName)
                }
                val failure = sent as? SmsSender.SendResult.Failure
                app.repository.insert(
                    SmsMessageEntity(
                        address = PhoneNumberNormalizer.normalize(number),
                        body = body,
                        timestamp = System.currentTimeMillis(),
                        isIncoming = false,
                        category = "NORMAL",
                        matchedRule = failure?.let { "send_failed:" + it.reason },
                    )
                )
            }
        } catch (e: Exception) {
            // An error from saving ends the loop, so later recipients are neither sent nor saved.
            Log.e("HeadlessSmsSend", "Hizli yanit islenemedi", e)
        } finally {
            service.stopSelf(startId)
        }
    }
}
