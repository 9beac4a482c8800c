package com.calbenex.app.data

import java.nio.charset.Charset

/**
 * MMS m-retrieve.conf PDU'sundan içeriği çözer: konu, gönderen, alıcılar, mesaj türü
 * ve MIME parçaları (metin + resimler).
 *
 * Başlıklarda üst biti set olan bayt well-known alan kodudur; Content-Type başlığından
 * sonrası gövdedir. Ayrıştırma hatasında o ana kadar okunanlar döndürülür.
 */
object MmsRetrieveParser {

    private const val MESSAGE_TYPE = 0x0C
    private const val CONTENT_TYPE = 0x04
    private const val FROM = 0x09
    private const val SUBJECT = 0x16
    private const val TO = 0x17
    private const val CC = 0x02
    const val TYPE_RETRIEVE_CONF = 0x84

    data class Part(
        val contentType: String, // örn. "image/jpeg", "text/plain"
        val name: String?,
        val data: ByteArray,
        /** Charset başlık adı (örn. "UTF-8"); metin parçaları için, yoksa null = UTF-8 kabul edilir. */
        val charset: String?,
    ) {
        fun textOrNull(): String? =
            if (contentType.startsWith("text/plain")) {
                // An unknown or invalid charset name makes Charset.forName throw; runCatching
                // turns that into null, so the text is decoded as UTF-8.
                String(data, charset?.let { runCatching { Charset.forName(it) }.getOrNull() } ?: Charsets.UTF_8)
            } else null
    }

    data class RetrievedMms(
        val messageType: Int?,
        val from: String?,
        val subject: String?,
        val parts: List<Part>,
        /** To ve Cc alıcıları ("/TYPE=" eki atılmış). */
        val recipients: List<String> = emptyList(),
    )

    fun parse(pdu: ByteArray): RetrievedMms {
        val parts = mutableListOf<Part>()
        var messageType: Int? = null
        var from: String? = null
        var subject: String? = null
        val recipients = mutableListOf<String>()
        var contentType: ContentType? = null
        var dataStart = -1

        var i = 0
        try {
            // Başlıklar boyunca gez; CONTENT_TYPE başlığından sonrası MIME gövdesidir.
            loop@ while (i < pdu.size) {
                // Kotlin bytes are signed, so the mask keeps 0x80 and above positive for the
                // top-bit test.
                val b = pdu[i].toInt() and 0xFF
                i++
                if (b and 0x80 == 0) {
                    // Metin adlı başlık: ad ve değeri atlanır.
                    i = MmsNotificationParser.skipValue(pdu, skipText(pdu, i - 1))
                    continue
                }
                val field = b and 0x7F
                val valueStart = i
                i = MmsNotificationParser.skipValue(pdu, i)
                when (field) {
                    // Message type is a single byte such as TYPE_RETRIEVE_CONF (0x84), stored with
                    // its top bit still set.
                    MESSAGE_TYPE -> messageType = pdu[valueStart].toInt() and 0xFF
                    FROM -> from = MmsNotificationParser.readFrom(pdu, valueStart, i)
                    SUBJECT -> subject = MmsNotificationParser.readEncodedString(pdu, valueStart, i)
                    TO, CC -> MmsNotificationParser.readEncodedString(pdu, valueStart, i)
                        ?.substringBefore("/TYPE=")?.trim()?.takeIf { it.isNotEmpty() }?.let(recipients::add)
                    CONTENT_TYPE -> {
                        contentType = decodeContentType(pdu, valueStart, i)
                        dataStart = i
                        // Content-Type is the last header, so the body starts right after its
                        // value.
                        break@loop
                    }
                }
            }

            val ct = contentType
            if (ct != null && dataStart >= 0) {
                // This matches both the "application/vnd.wap.multipart.*" types and
                // "multipart/mixed".
                if (ct.mime.contains("multipart")) {
                    parseMultipart(pdu, dataStart, parts)
                } else if (dataStart < pdu.size) {
                    // A single-part body takes the rest of the PDU; an empty body adds no part.
                    parts += Part(ct.mime, ct.name, pdu.copyOfRange(dataStart, pdu.size), ct.charset)
                }
            }
        } catch (e: RuntimeException) {
            // Bozuk PDU: o ana kadar okunanlarla devam edilir.
        }
        return RetrievedMms(messageType, from, subject, parts, recipients)
    }

    /** WSP multipart gövdesi: uintvar(#parça) [uintvar(hlen) uintvar(dlen) ctype headers data]. */
    private fun parseMultipart(pdu: ByteArray, start: Int, out: MutableList<Part>) {
        var pos = start
        val nEntries = MmsNotificationParser.readUintvar(pdu, pos)
        pos = nEntries.second
        var remaining = nEntries.first
        // The loop runs at most nEntries times and stops early if the PDU ends first.
        while (remaining-- > 0 && pos < pdu.size) {
            val hLen = MmsNotificationParser.readUintvar(pdu, pos); pos = hLen.second
            val dLen = MmsNotificationParser.readUintvar(pdu, pos); pos = dLen.second
            val headerStart = pos
            // The part headers must fit inside the PDU; otherwise parsing stops and the earlier
            // parts are kept.
            if (hLen.first < 0 || dLen.first < 0 || headerStart + hLen.first.toInt() > pdu.size) break
            // Only the content type, which is the first value in the part headers, is decoded;
            // other part headers are ignored.
            val ct = decodeContentType(pdu, headerStart, MmsNotificationParser.skipValue(pdu, headerStart))
            val dataStart = headerStart + hLen.first.toInt()
            // Data is clipped to the PDU. For example, dLen 500 with only 200 bytes left gives a
            // 200-byte part.
            val dataEnd = minOf(dataStart + dLen.first, pdu.size.toLong()).toInt()
            out += Part(ct.mime, ct.name, pdu.copyOfRange(dataStart, dataEnd), ct.charset)
            pos = dataEnd
        }
    }

    private data class ContentType(val mime: String, val charset: String?, val name: String?)

    /**
     * WSP Content-Type değerini çözer: önce (muhtemel) parametre uzunluğu + medya tipi,
     * sonra parametreler; `charset` (well-known MIBenum) ve `name`/`filename`
     * parametrelerini ayıklar. Çok basit tipler doğrudan well-known ya da metin olarak gelir.
     */
    private fun decodeContentType(b: ByteArray, start: Int, end: Int): ContentType {
        val first = b[start].toInt() and 0xFF
        // Parametresiz basit tip: tek bayt well-known ya da Text-string.
        if (first >= 0x80) return ContentType(wellKnownType(first and 0x7F), null, null)
        if (first > 31) return ContentType(MmsNotificationParser.readText(b, start, end) ?: "application/octet-stream", null, null)

        // Parametreli: value-length + medya tipi + parametreler. Medya tipi önce ayrıştırılır
        // ve parametreler onun ardından gezilir.
        val vl = MmsNotificationParser.readValueLength(b, start)
        /**
         * paramEnd is the first byte after the whole Content-Type value.
         */
        val paramEnd = vl.second + vl.first
        val t = b[vl.second].toInt() and 0xFF
        var p = vl.second
        var mime = "application/octet-stream"
        if (t >= 0x80) {
            mime = wellKnownType(t and 0x7F); p += 1
        } else if (t > 31) {
            mime = MmsNotificationParser.readText(b, vl.second, paramEnd) ?: mime; p = skipText(b, vl.second)
        } else {
            // A length byte from 0 to 31 is followed by t bytes, so 1 + t bytes are skipped.
            p = vl.second + 1 + t // Uzunluk önekli medya tipi atlanır; tip varsayılan kalır
        }
        var charset: String? = null
        var name: String? = null
        while (p < paramEnd) {
            val b0 = b[p].toInt() and 0xFF
            // A byte below 0x80 starts a text parameter name, which is skipped together with its
            // value.
            if (b0 < 0x80) { p = MmsNotificationParser.skipValue(b, skipText(b, p)); continue }
            val param = b[p].toInt() and 0x7F; p += 1
            val pValueStart = p
            p = MmsNotificationParser.skipValue(b, p)
            when (param) {
                0x01 -> charset = charsetName(b, pValueStart) // charset
                0x05, 0x06, 0x17, 0x18 -> name = MmsNotificationParser.readText(b, pValueStart, p) // name / filename
            }
        }
        return ContentType(mime, charset, name)
    }

    /** Null-sonlu text string'i atlar, bir sonraki konuma işaret eder. */
    private fun skipText(b: ByteArray, start: Int): Int {
        var p = start
        // There is no bounds check. A missing terminator throws once the read goes past the array
        // end, and parse catches it.
        while (b[p] != 0.toByte()) p++
        return p + 1
    }

    /** Charset parametre değerini (Short-integer ya da Long-integer MIBenum) isme çevirir. */
    private fun charsetName(b: ByteArray, start: Int): String? {
        val v = b[start].toInt() and 0xFF
        // A Short-integer has its top bit set; for example, 0xEA gives 106.
        val mib = if (v >= 0x80) {
            v and 0x7F
        } else { // Long-integer: uzunluk + big-endian baytlar
            var value = 0
            // Here v is the byte count. For example, 02 03 EA gives 0x03EA = 1002.
            for (i in 1..v) value = (value shl 8) or (b[start + i].toInt() and 0xFF)
            value
        }
        return MmsNotificationParser.charsetForMib(mib)?.name()
    }

    /**
     * The code arrives without its top bit, and unlisted codes fall back to octet-stream.
     */
    private fun wellKnownType(code: Int): String = when (code) {
        0x03 -> "text/plain"
        0x02 -> "text/html"
        0x06 -> "text/x-vcalendar"
        0x07 -> "text/x-vcard"
        0x1D -> "image/gif"
        0x1E -> "image/jpeg"
        0x1F -> "image/tiff"
        0x20 -> "image/png"
        0x21 -> "image/vnd.wap.wbmp"
        0x23 -> "application/vnd.wap.multipart.mixed"
        0x26 -> "application/vnd.wap.multipart.alternative"
        0x33 -> "application/vnd.wap.multipart.related"
        0x0C -> "multipart/mixed"
        else -> "application/octet-stream"
    }
}
