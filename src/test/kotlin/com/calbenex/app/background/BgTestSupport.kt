package com.calbenex.app.background

import com.calbenex.app.installSmsService
import com.calbenex.app.waitUntil
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.telephony.SmsManager
import androidx.test.core.app.ApplicationProvider
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.data.SmsMessageEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager
import java.io.ByteArrayOutputStream
import java.time.Duration
import kotlin.concurrent.thread

val app: CalbeNexApplication get() = ApplicationProvider.getApplicationContext()

/** Each test starts on an empty database, with a radio that accepts sends. */
fun freshApp() {
    thread { app.database.clearAllTables() }.join()
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true)
    installSmsService()
}

/** Lets pending broadcasts and background jobs run for a moment (to check that nothing follows). */
fun settle() {
    repeat(6) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
}

val smsManager: ShadowSmsManager get() = shadowOf(app.getSystemService(SmsManager::class.java))

/** Waits for the next text handed to SmsManager and answers its sent intent as the radio would. */
fun radioAnswers(result: Int): ShadowSmsManager.TextSmsParams {
    waitUntil("a text sent to SmsManager") { smsManager.lastSentTextMessageParams != null }
    val p = smsManager.lastSentTextMessageParams
    smsManager.clearLastSentTextMessageParams()
    p.sentIntent.send(result)
    return p
}

fun messages(address: String): List<SmsMessageEntity> =
    runBlocking { app.database.smsDao().getAllMessagesForBackup() }.filter { it.address == address }

val notifications: List<Notification>
    get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

fun Notification.title(): String? = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
fun Notification.text(): String? = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

/** Semi-octets of a number, low nibble first, as GSM addresses are written. */
private fun semiOctets(digits: String): ByteArray {
    val d = if (digits.length % 2 == 1) digits + "F" else digits
    return ByteArray(d.length / 2) { i -> ((d[2 * i + 1].digitToInt(16) shl 4) or d[2 * i].digitToInt(16)).toByte() }
}

private fun address(number: String): ByteArray {
    val digits = number.removePrefix("+")
    return byteArrayOf(digits.length.toByte(), if (number.startsWith("+")) 0x91.toByte() else 0x81.toByte()) + semiOctets(digits)
}

/** 2025-06-15 10:30:00 UTC as a service-centre time stamp. */
private val SCTS = semiOctets("25061510300000")

/**
 * A GSM SMS-DELIVER PDU from [from] with [text] in UCS-2; [part] = (reference, total, index) adds
 * the concatenation header of a multipart message.
 */
fun deliverPdu(from: String, text: String, part: Triple<Int, Int, Int>? = null): ByteArray {
    val udh = part?.let { (ref, total, seq) -> byteArrayOf(5, 0, 3, ref.toByte(), total.toByte(), seq.toByte()) } ?: byteArrayOf()
    val ud = udh + text.toByteArray(Charsets.UTF_16BE)
    return ByteArrayOutputStream().apply {
        write(0) // no SMSC
        write(if (part != null) 0x44 else 0x04) // SMS-DELIVER, UDHI for multipart
        write(address(from))
        write(0) // PID
        write(8) // DCS: UCS-2
        write(SCTS)
        write(ud.size)
        write(ud)
    }.toByteArray()
}

/** A GSM SMS-STATUS-REPORT PDU for [to] with TP-Status [status]. */
fun statusReportPdu(to: String, status: Int): ByteArray = ByteArrayOutputStream().apply {
    write(0) // no SMSC
    write(0x06) // SMS-STATUS-REPORT
    write(7) // message reference
    write(address(to))
    write(SCTS)
    write(SCTS) // discharge time
    write(status)
}.toByteArray()

fun incomingRow(address: String, body: String, ts: Long, read: Boolean = true) =
    SmsMessageEntity(address = address, body = body, timestamp = ts, isIncoming = true, category = "NORMAL", isRead = read)

/** SMS_DELIVER as the telephony stack sends it to the default SMS app. */
fun deliverIntent(vararg pdus: ByteArray): android.content.Intent =
    android.content.Intent(android.provider.Telephony.Sms.Intents.SMS_DELIVER_ACTION)
        .setClass(app, com.calbenex.app.receiver.SmsDeliverReceiver::class.java)
        .putExtra("pdus", arrayOf<Any>(*pdus))
        .putExtra("format", "3gpp")

/** An MMS m-notification.ind (WAP push body) from [from] whose message waits at [location]. */
fun mmsNotificationPdu(transactionId: String, from: String, location: String): ByteArray = ByteArrayOutputStream().apply {
    write(byteArrayOf(0x8C.toByte(), 0x82.toByte())) // X-Mms-Message-Type: m-notification-ind
    write(0x98); write("$transactionId\u0000".toByteArray())
    write(byteArrayOf(0x8D.toByte(), 0x92.toByte())) // X-Mms-MMS-Version 1.2
    val addr = "$from/TYPE=PLMN\u0000".toByteArray()
    write(0x89); write(addr.size + 1); write(0x80); write(addr) // From: address present
    write(byteArrayOf(0x8E.toByte(), 2, 0x10, 0)) // X-Mms-Message-Size 4096
    write(0x83); write("$location\u0000".toByteArray())
}.toByteArray()
