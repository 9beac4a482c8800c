/*
 * Reads the header fields of an MMS notification PDU into an MmsNotification. parse walks the
 * bytes one field at a time: a byte with the high bit set names a field, and skipValue finds where
 * its value ends. The matching reader then decodes the bytes from the value start to that end.
 * Parsing stops at the first byte without the high bit, at the end of the array, or on any
 * RuntimeException such as a read past the end. Fields found before the stop are kept, and the
 * rest stay null.
 */
package com.calbenex.app.data

import java.nio.charset.Charset

object MmsNotificationParser {
    // PduHeaders mező-azonosítók (a PDU-ban 0x80-nal kombinálva kódolva)
    private const val CONTENT_LOCATION = 0x03
    private const val FROM = 0x09
    private const val MESSAGE_TYPE = 0x0C
    private const val MESSAGE_SIZE = 0x0E
    private const val SUBJECT = 0x16
    private const val TRANSACTION_ID = 0x18

    /**
     * Compared with the raw message-type byte, which parse stores with its 0x80 bit still set.
     */
    const val TYPE_NOTIFICATION_IND = 0x82

    fun parse(pdu: ByteArray): MmsNotification {
        var messageType: Int? = null
        var from: String? = null
        var subject: String? = null
        var sizeBytes: Long? = null
        var contentLocation: String? = null
        var transactionId: String? = null

        var i = 0
        try {
            while (i < pdu.size) {
                val field = pdu[i++].toInt() and 0xFF
                // The low 7 bits select the field; for example 0x8C and 0x7F gives 0x0C,
                // MESSAGE_TYPE.
                if (field and 0x80 == 0) break // nem header-mező → vége
                val valueStart = i
                // The end is found before the dispatch, so unknown fields are still skipped and
                // each reader gets a bounded range.
                i = skipValue(pdu, valueStart)
                when (field and 0x7F) {
                    MESSAGE_TYPE -> messageType = pdu[valueStart].toInt() and 0xFF
                    FROM -> from = readFrom(pdu, valueStart, i)
                    SUBJECT -> subject = readEncodedString(pdu, valueStart, i)
                    MESSAGE_SIZE -> sizeBytes = readLongInteger(pdu, valueStart)
                    CONTENT_LOCATION -> contentLocation = readText(pdu, valueStart, i)
                    TRANSACTION_ID -> transactionId = readText(pdu, valueStart, i)
                }
            }
        } catch (_: RuntimeException) {
            // hibás/csonka PDU: amit eddig kiolvastunk, az marad
        }

        return MmsNotification(messageType, from, subject, sizeBytes, contentLocation, transactionId)
    }

    /** Átugorja a mező értékét; visszaadja a következő mező elejét. */
    internal fun skipValue(b: ByteArray, start: Int): Int {
        val first = b[start].toInt() and 0xFF
        // For example, first byte 3 means three value bytes follow, so the next field starts at
        // start + 4.
        if (first <= 30) return start + 1 + first // hossz-prefixált érték
        if (first == 31) {
            // 31 is a length quote: a uintvar length follows, then that many bytes.
            val (len, p) = readUintvar(b, start + 1)
            return p + len.toInt()
        }
        if (first < 128) {
            var p = start // szöveges érték, null-terminált
            while (b[p].toInt() != 0) p++
            return p + 1
        }
        // 128 and above is a short integer held in the byte itself.
        return start + 1 // egybájtos rövid egész
    }

    internal fun readUintvar(b: ByteArray, start: Int): Pair<Long, Int> {
        var result = 0L
        var p = start
        while (true) {
            val byte = b[p++].toInt() and 0xFF
            // Seven bits per byte, most significant first; for example 0x81 0x00 gives 1 shl 7 =
            // 128, ending at the byte without the high bit.
            result = (result shl 7) or (byte and 0x7F).toLong()
            if (byte and 0x80 == 0) break
        }
        return result to p
    }

    /** Hossz-prefix: rövid forma (0..30) vagy uintvar (31+). */
    internal fun readValueLength(b: ByteArray, start: Int): Pair<Int, Int> {
        val first = b[start].toInt() and 0xFF
        if (first <= 30) return first to start + 1
        val (len, p) = readUintvar(b, start + 1)
        return len.toInt() to p
    }

    internal fun readText(b: ByteArray, start: Int, end: Int, charset: Charset = Charsets.UTF_8): String? {
        var p = start
        // A leading 0x7F quote byte is not part of the text.
        if (p < end && (b[p].toInt() and 0xFF) == 0x7F) p++ // TEXT-STRING idézőjel-jel
        var z = p
        while (z < end && b[z].toInt() != 0) z++
        return if (z > p) String(b, p, z - p, charset) else null
    }

    /** EncodedStringValue: szöveges összetevő, vagy hosszúsági + karakterkészlet + szöveg. */
    internal fun readEncodedString(b: ByteArray, start: Int, end: Int): String? {
        val first = b[start].toInt() and 0xFF
        // A first byte above 31 is plain text with no charset part, read as UTF-8.
        if (first > 31) return readText(b, start, end)
        val (_, p) = readValueLength(b, start)
        val firstByte = b[p].toInt() and 0xFF
        // A charset byte with the high bit is a short integer; for example 0xEA gives 106, UTF-8.
        // Otherwise it holds a byte count n, and the next n bytes are read big-endian.
        val (mib, tStart) = if (firstByte >= 128) {
            (firstByte and 0x7F) to p + 1 // rövid forma: 7 bites MIBenum
        } else {
            var mib = 0; var q = p
            val n = firstByte
            q++
            for (k in 1..n) { mib = (mib shl 8) or (b[q].toInt() and 0xFF); q++ }
            mib to q
        }
        val charset = charsetForMib(mib) ?: Charsets.UTF_8
        return readText(b, tStart, end, charset)
    }

    /**
     * runCatching turns a failed Charset.forName lookup into null, so the caller falls back to
     * UTF-8.
     */
    internal fun charsetForMib(mib: Int): Charset? = runCatching {
        when (mib) {
            3 -> Charsets.US_ASCII
            4 -> Charsets.ISO_8859_1
            12 -> Charset.forName("ISO-8859-9")
            106 -> Charsets.UTF_8
            1013 -> Charsets.UTF_16BE
            1014 -> Charsets.UTF_16LE
            1015 -> Charsets.UTF_16
            else -> null
        }
    }.getOrNull()

    /** From-value: hossz, majd vagy 0x80 (cím következik), vagy 0x81 (Insert-address-token). */
    internal fun readFrom(b: ByteArray, start: Int, end: Int): String? {
        val (_, p) = readValueLength(b, start)
        val token = b[p].toInt() and 0xFF
        // Any token other than 0x80 yields null, and no address is read.
        if (token != 0x80) return null
        val addr = readEncodedString(b, p + 1, end) ?: return null
        // For example, "+100/TYPE=PLMN" becomes "+100"; a blank result becomes null.
        return addr.substringBefore("/TYPE=").trim().ifEmpty { null }
    }

    /** Long-integer: hossz-prefix + big-endian érték (a MESSAGE_SIZE ebben jön). */
    internal fun readLongInteger(b: ByteArray, start: Int): Long? {
        val n = b[start].toInt() and 0xFF
        // A short integer: 0x85 gives 5.
        if (n >= 128) return (n and 0x7F).toLong()
        // A zero length, or more than 8 bytes, cannot be read into a Long, so the result is null.
        if (n == 0 || n > 8) return null
        var v = 0L
        // For example, length 2 with bytes 0x01 0x00 gives 256.
        for (k in 1..n) v = (v shl 8) or (b[start + k].toLong() and 0xFF)
        return v
    }

    data class MmsNotification(
        val messageType: Int?,
        val from: String?,
        val subject: String?,
        val sizeBytes: Long?,
        val contentLocation: String?,
        val transactionId: String?
    )
}
