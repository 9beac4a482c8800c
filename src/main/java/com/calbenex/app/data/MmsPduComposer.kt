package com.calbenex.app.data

import java.io.ByteArrayOutputStream

/**
 * Compositeur de PDU MMS (M-Send.req, M-NotifyResp.ind) : transforme un numéro
 * et des pièces jointes en bytes WAP.
 *
 * Le corps est toujours un multipart/related dont la première pièce est un SMIL
 * de mise en page.
 */
object MmsPduComposer {

    /**
     * fileName serves as the SMIL src, Content-Location and name parameter, so it must match
     * across all three.
     */
    class OutPart(val contentType: String, val fileName: String, val data: ByteArray)

    private const val T_MESSAGE_TYPE = 0x8C
    private const val MESSAGE_TYPE_SEND_REQ = 0x80
    private const val T_TRANSACTION_ID = 0x98
    private const val X_MMS_VERSION = 0x8D
    private const val MMS_VERSION_1_2 = 0x92
    private const val MMS_VERSION_1_3 = 0x93
    private const val T_TO = 0x97
    private const val FROM = 0x89
    private const val INSERT_ADDRESS_TOKEN = 0x81
    private const val CONTENT_TYPE = 0x84

    /**
     * M-Send.req. Pour une adresse de groupe, un en-tête To par participant.
     * Le corps est un multipart/related : SMIL en première pièce, puis les pièces fournies.
     */
    fun sendReq(to: String, transactionId: String, parts: List<OutPart>): ByteArray {
        val out = ByteArrayOutputStream()
        // Header field codes carry the high bit; 0x8C already has it, so the OR leaves the byte
        // unchanged.
        out.writeInts(
            0x80 or T_MESSAGE_TYPE, MESSAGE_TYPE_SEND_REQ,
            T_TRANSACTION_ID,
        )
        out.writeText(transactionId)
        out.writeInts(X_MMS_VERSION, MMS_VERSION_1_2)
        // From : value-length 1 + jeton Insert-address, l'adresse est insérée par le MMSC.
        out.writeInts(FROM, 1, INSERT_ADDRESS_TOKEN)
        // A group address yields one To header per participant, in participant order.
        val recipients = if (GroupAddress.isGroup(to)) GroupAddress.participants(to) else listOf(to)
        for (recipient in recipients) {
            out.writeInts(T_TO)
            out.writeText("$recipient/TYPE=PLMN")
        }
        // X-Mms-Message-Class : Personal
        out.writeInts(0x8A, 0x80)

        // Content-Type : multipart/related; type=application/smil; start=<smil>
        val startContentId = "<smil>"
        val contentTypeHeader = ByteArrayOutputStream()
        contentTypeHeader.write(0xB3) // multipart/related
        contentTypeHeader.write(0x89) // type=
        contentTypeHeader.writeText("application/smil")
        contentTypeHeader.write(0x8A) // start=
        contentTypeHeader.writeText(startContentId)
        val contentTypeBytes = contentTypeHeader.toByteArray()
        out.writeInts(CONTENT_TYPE)
        // The length covers the type token plus both parameters, not the header code.
        out.writeValueLength(contentTypeBytes.size)
        out.write(contentTypeBytes)

        val smil = buildSmil(parts)
        // SMIL must stay at index 0: its Content-ID is the one named by start=<smil> above.
        val allParts = listOf(OutPart("application/smil", "smil.xml", smil.toByteArray(Charsets.UTF_8))) + parts

        // Corps multipart.
        writeUintvar(out, allParts.size.toLong())
        allParts.forEachIndexed { index, part ->
            val headers = ByteArrayOutputStream()
            // Two parts with the same fileName get the same Content-ID.
            val contentId = if (index == 0) startContentId else "<${part.fileName}>"
            headers.writeContentType(part)
            headers.write(0xC0) // Content-ID
            headers.write(0x22) // guillemet : valeur en quoted-string
            headers.write(contentId.toByteArray(Charsets.UTF_8))
            headers.write(0)
            headers.write(0x8E) // Content-Location
            headers.write(part.fileName.toByteArray(Charsets.UTF_8))
            headers.write(0)
            val headerBytes = headers.toByteArray()
            // Each entry is header length, data length, headers, then data; the reader relies on
            // this order.
            writeUintvar(out, headerBytes.size.toLong())
            writeUintvar(out, part.data.size.toLong())
            out.write(headerBytes)
            out.write(part.data)
        }
        return out.toByteArray()
    }

    /**
     * SMIL de mise en page minimal (image au-dessus, texte au-dessous). Les pièces
     * texte sont rattachées au premier média, ou à un seul bloc s'il n'y a aucun média.
     */
    internal fun buildSmil(parts: List<OutPart>): String {
        val sb = StringBuilder()
        sb.append(
            "<smil><head><layout>" +
                "<root-layout/>" +
                "<region id=\"Image\" top=\"0\" left=\"0\" height=\"80%\" width=\"100%\" fit=\"meet\"/>" +
                "<region id=\"Text\" top=\"80%\" left=\"0\" height=\"20%\" width=\"100%\" fit=\"scroll\"/>" +
                "</layout></head><body>",
        )
        // Parts that are neither media nor text get no SMIL tag but are still sent in the body.
        val media = parts.filter { it.contentType.startsWith("image/") || it.contentType.startsWith("video/") || it.contentType.startsWith("audio/") }
        val texts = parts.filter { it.contentType.startsWith("text/") }
        // With no media, all texts go into a single 5-second slide.
        if (media.isEmpty()) {
            sb.append("<par dur=\"5000ms\">")
            appendTextTags(texts, sb)
            sb.append("</par>")
        } else {
            media.forEachIndexed { index, part ->
                if (part.contentType.startsWith("audio/")) {
                    // Audio slides carry no dur, so their length follows the clip.
                    sb.append("<par>")
                    sb.append("<audio src=\"${part.fileName}\"/>")
                } else {
                    sb.append("<par dur=\"5000ms\">")
                    val tag = if (part.contentType.startsWith("video/")) "video" else "img"
                    sb.append("<$tag src=\"${part.fileName}\" region=\"Image\"/>")
                }
                // Texts are attached only to the first media slide; later slides show media alone.
                if (index == 0) appendTextTags(texts, sb)
                sb.append("</par>")
            }
        }
        sb.append("</body></smil>")
        return sb.toString()
    }

    private fun appendTextTags(texts: List<OutPart>, sb: StringBuilder) {
        texts.forEach { text ->
            sb.append("<text src=\"${text.fileName}\" region=\"Text\"/>")
        }
    }

    /**
     * Content-Type d'une pièce multipart (WSP "value-length") :
     * token court WAP quand le type est connu, texte terminé par nul sinon.
     */
    private fun ByteArrayOutputStream.writeContentType(part: OutPart) {
        // Unlisted types fall through to the full type string, null-terminated.
        val contentType = when (part.contentType) {
            "image/jpeg" -> 0x9E
            "image/gif" -> 0x9D
            "image/png" -> 0xA0
            "text/plain" -> 0x83
            else -> null
        }
        val params = ByteArrayOutputStream()
        if (contentType != null) {
            params.write(contentType)
        } else {
            params.write(part.contentType.toByteArray(Charsets.UTF_8))
            params.write(0)
        }
        // Only text/plain gets the charset parameter, and it always declares UTF-8.
        if (part.contentType == "text/plain") {
            params.write(0x81)
            params.write(0xEA) // charset IANA : utf-8
        }
        params.write(0x85) // name
        params.write(part.fileName.toByteArray(Charsets.UTF_8))
        params.write(0)
        val encoded = params.toByteArray()
        writeValueLength(encoded.size)
        write(encoded)
    }

    // Écrit une suite d'octets (jetons WAP).
    private fun ByteArrayOutputStream.writeInts(vararg ints: Int) {
        for (i in ints) write(i)
    }

    private fun ByteArrayOutputStream.writeText(s: String) {
        write(s.toByteArray(Charsets.UTF_8))
        write(0)
    }

    /** value-length : court (≤30) en octet, sinon 0x1F + uintvar. */
    private fun ByteArrayOutputStream.writeValueLength(len: Int) {
        // For example, 30 is written as 0x1E, and 31 is written as 0x1F then uintvar 0x1F.
        if (len <= 30) write(len) else {
            write(31)
            writeUintvar(this, len.toLong())
        }
    }

    /** uintvar big-endian, bit de continuation sur tous les octets sauf le dernier. */
    internal fun writeUintvar(out: ByteArrayOutputStream, value: Long) {
        val bytes = ArrayList<Int>()
        // For example, 300 gives 0x2C, then 2 | 0x80 = 0x82; reversed this is 0x82 0x2C. Zero is
        // written as a single 0x00.
        bytes.add((value and 0x7F).toInt())
        var v = value shr 7
        while (v > 0) {
            bytes.add(((v and 0x7F) or 0x80).toInt())
            v = v shr 7
        }
        bytes.reversed().forEach { out.write(it) }
    }

    /**
     * M-NotifyResp.ind (status « Retrieved ») : signale au MMSC que le MMS a été
     * récupéré, avec le X-Mms-Transaction-Id de la notification reçue.
     */
    fun notifyRespRetrieved(transactionId: String): ByteArray =
        byteArrayOf(
            T_MESSAGE_TYPE.toByte(), // X-Mms-Message-Type : M-NotifyResp.ind
            MESSAGE_TYPE_NOTIFY_RESP_IND.toByte(),
            T_TRANSACTION_ID.toByte(),
        ) +
            transactionId.toByteArray(Charsets.US_ASCII) +
            byteArrayOf(0) + // nul : fin de la valeur texte
            byteArrayOf( // X-Mms-MMS-Version : 1.3
                X_MMS_VERSION.toByte(),
                MMS_VERSION_1_3.toByte(),
            ) +
            byteArrayOf( // X-Mms-Status : Retrieved
                0x95.toByte(),
                MMS_STATUS_RETRIEVED.toByte(),
            )

    private const val MESSAGE_TYPE_NOTIFY_RESP_IND = 0x83
    private const val MMS_STATUS_RETRIEVED = 0x81
}
