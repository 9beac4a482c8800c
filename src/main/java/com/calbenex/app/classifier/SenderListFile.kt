/*
 * Reads a user-picked sender list XML, checks it and keeps the raw text in private
 * SharedPreferences. importFromUri reads at most one byte over MAX_FILE_BYTES, decodes it as UTF-8
 * and runs parse. It stores the text and an import time only when the calbenex_registry root and
 * at least one sender are found. loadImported parses that stored text again on each call, after
 * dropping the legacy keys, and clearImported removes both stored keys.
 */
package com.calbenex.app.classifier

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.util.Xml
import com.calbenex.app.R
import com.calbenex.app.i18n.str
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser

/**
 * Kullanıcının içe aktardığı güvenilir gönderici listesini okur, doğrular ve
 * SharedPreferences'ta saklar.
 */
object SenderListFile {

    private const val PREFS_NAME = "calbenex_prefs"
    private const val KEY_IMPORTED_XML = "sender_list_imported_xml"
    private const val KEY_IMPORTED_AT_MS = "sender_list_imported_at_ms"

    // Eski anahtarlar; varsa loadImported sırasında silinir.
    private const val LEGACY_KEY_CACHED_XML = "remote_registry_cached_xml"
    private const val LEGACY_KEY_LAST_FETCH_MS = "remote_registry_last_fetch_ms"

    /**
     * 512 × 1024 = 524,288 bytes, and a file of exactly that size is accepted.
     */
    private const val MAX_FILE_BYTES = 512 * 1024
    private const val TAG = "SenderListFile"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** İçe aktarılmış liste varsa ayrıştırıp döner. */
    fun loadImported(context: Context): SenderListData? {
        val prefs = prefs(context)
        // The legacy keys are removed only when one of them is present, so an ordinary load does
        // no write.
        if (prefs.contains(LEGACY_KEY_CACHED_XML) || prefs.contains(LEGACY_KEY_LAST_FETCH_MS)) {
            prefs.edit()
                .remove(LEGACY_KEY_CACHED_XML)
                .remove(LEGACY_KEY_LAST_FETCH_MS)
                .apply()
        }
        // This is null when nothing is imported, and also when the stored XML no longer parses or
        // has no calbenex_registry root.
        val raw = prefs.getString(KEY_IMPORTED_XML, null) ?: return null
        // No parsed copy is cached, so each call repeats the full XML parse.
        return parse(raw)
    }

    /**
     * The default 0 stands for "never imported", and takeIf turns 0 or a negative stored value
     * into null.
     */
    fun importedAtMs(context: Context): Long? =
        prefs(context).getLong(KEY_IMPORTED_AT_MS, 0L).takeIf { it > 0L }

    /**
     * Seçilen XML dosyasını okur, doğrular ve kaydeder.
     */
    fun importFromUri(context: Context, uri: Uri): Result<SenderListData> {
        val raw = try {
            // Reading limit + 1 bytes lets the size check tell an over-limit file from one exactly
            // at the limit. use closes the stream, and a null stream gives the open-failed result.
            val bytes = context.contentResolver.openInputStream(uri)?.use { stream ->
                stream.readNBytesCompat(MAX_FILE_BYTES + 1)
            } ?: return Result.failure(IllegalStateException(str(R.string.file_open_failed)))
            if (bytes.size > MAX_FILE_BYTES) {
                return Result.failure(IllegalArgumentException(str(R.string.senderlist_too_large)))
            }
            String(bytes, Charsets.UTF_8)
        } catch (e: Exception) {
            // Only exceptions thrown while opening or reading end here, because the early returns
            // above leave the method without passing through this block.
            Log.e(TAG, "Liste dosyasi okunamadi", e)
            return Result.failure(IllegalStateException(str(R.string.file_read_failed)))
        }
        val parsed = parse(raw)
            ?: return Result.failure(IllegalArgumentException(str(R.string.senderlist_invalid)))
        // A file with the root element but no non-blank sender inside a known list parses fine,
        // yet it is refused here.
        if (parsed.totalCount == 0) {
            return Result.failure(IllegalArgumentException(str(R.string.senderlist_empty)))
        }
        // The raw text is stored rather than the parsed lists, and apply writes asynchronously.
        prefs(context).edit()
            .putString(KEY_IMPORTED_XML, raw)
            .putLong(KEY_IMPORTED_AT_MS, System.currentTimeMillis())
            .apply()
        return Result.success(parsed)
    }

    fun clearImported(context: Context) {
        prefs(context).edit()
            .remove(KEY_IMPORTED_XML)
            .remove(KEY_IMPORTED_AT_MS)
            .apply()
    }

    /** En fazla [limit] bayt okuyan, readNBytes() yerine geçen uyumlu sürüm. */
    private fun InputStream.readNBytesCompat(limit: Int): ByteArray {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        var total = 0
        while (total < limit) {
            // Each read asks for at most 8192 bytes and never more than what remains. For a limit
            // of 524,289, the last request comes after 64 full chunks and asks for 1 byte.
            val read = read(buffer, 0, minOf(buffer.size, limit - total))
            // -1 marks the end of the stream, while a read of 0 just loops again.
            if (read < 0) break
            out.write(buffer, 0, read)
            total += read
        }
        return out.toByteArray()
    }

    private fun parse(xml: String): SenderListData? = try {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(StringReader(xml))

        val banks = mutableListOf<String>()
        val hospitals = mutableListOf<String>()
        val telcoUtility = mutableListOf<String>()
        val officialGov = mutableListOf<String>()
        var updated: String? = null
        var rootFound = false
        // currentList is never reset at end tags, so a sender that follows a closed list still
        // joins the last opened list. Before any list opens, "" matches no branch and the sender
        // is dropped.
        var currentList = ""

        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "calbenex_registry" -> {
                        rootFound = true
                        updated = parser.getAttributeValue(null, "updated")
                    }
                    "hospitals", "banks", "telco_utility", "official_gov" -> {
                        currentList = parser.name
                    }
                    "sender" -> {
                        // next() steps into the sender element, and its content is used only if
                        // the first event is text. An empty element, or one that starts with a
                        // child element, yields "".
                        val value = if (parser.next() == XmlPullParser.TEXT) {
                            parser.text.trim()
                        } else {
                            ""
                        }
                        // Blank entries are skipped, and duplicates are kept as they are.
                        if (value.isNotBlank()) {
                            when (currentList) {
                                "hospitals" -> hospitals.add(value)
                                "banks" -> banks.add(value)
                                "telco_utility" -> telcoUtility.add(value)
                                "official_gov" -> officialGov.add(value)
                            }
                        }
                    }
                }
            }
            eventType = parser.next()
        }

        // A file without the calbenex_registry root is rejected even if it holds sender elements.
        if (!rootFound) {
            null
        } else {
            SenderListData(
                banks = banks,
                hospitals = hospitals,
                telcoUtility = telcoUtility,
                officialGov = officialGov,
                updated = updated,
            )
        }
    } catch (e: Exception) {
        // Malformed XML throws from next(). The exception is logged and the result is null, the
        // same as for a missing root.
        Log.w(TAG, "Liste dosyasi ayristirilamadi", e)
        null
    }
}
