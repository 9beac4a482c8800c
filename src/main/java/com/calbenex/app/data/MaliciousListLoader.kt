package com.calbenex.app.data

import android.content.Context
import android.net.Uri
import android.util.Log
import com.calbenex.app.R
import com.calbenex.app.classifier.LinkSafetyChecker
import com.calbenex.app.classifier.MaliciousLinkList
import com.calbenex.app.i18n.str
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Loads the malicious-link database from one of two sources:
 *
 *  - app assets (`assets/zararli/liste.dat`, shipped with the APK)
 *  - a user-imported copy in app-private storage (`filesDir/zararli_liste.dat`)
 *
 * Whichever is newer (by list creation date) wins; importing a newer list
 * takes effect immediately.
 */
object MaliciousListLoader {

    /**
     * Log tag; the log messages below are written in Turkish.
     */
    private const val TAG = "MaliciousListLoader"
    private const val ASSET = "zararli/liste.dat"
    private const val IMPORTED = "zararli_liste.dat"
    /**
     * 60 MiB = 62,914,560 bytes; imports past this are rejected while still being read.
     */
    private const val MAX_BYTES = 60L * 1024 * 1024

    /** Download location of the full list. */
    const val DOWNLOAD_URL = "https://downloads.example/liste/zararli_liste.dat"

    data class Status(
        val createdAt: String,
        val usomCount: Int,
        val phishingCount: Int,
        /** True when the active list is a user import; false when the asset is active. */
        val fromImport: Boolean
    )

    /**
     * Written by sync and read by importFromUri, possibly on different threads; null means no list
     * is active.
     */
    @Volatile
    var status: Status? = null
        private set

    /**
     * Picks the newest available list (asset vs. imported copy), installs it
     * into [MaliciousLinkList], and enables/disables the link-reputation check
     * in LinkSafetyChecker according to whether a list is loaded at all.
     *
     * Malformed or unreadable files are skipped, so one bad import can't
     * disable an otherwise-good copy.
     */
    fun sync(context: Context) {
        // Turning the feature off clears the list and check but leaves status untouched.
        if (!AppPreferences.isLinkListEnabled(context)) {
            LinkSafetyChecker.listCheckEnabled = false
            MaliciousLinkList.clear()
            return
        }
        val imported = readCandidate(context, fromImport = true)
        val asset = readCandidate(context, fromImport = false)
        // createdAt is compared as a String, so newest means lexicographically greatest. On a tie
        // the import wins, because it comes first and maxByOrNull keeps the first maximum.
        val chosen = listOfNotNull(
            imported?.let { it to true },
            asset?.let { it to false }
        ).maxByOrNull { (parsed, _) -> parsed.createdAt }

        // The list is installed before the check is enabled, so the check is switched on only with
        // the chosen list in place.
        if (chosen != null) MaliciousLinkList.install(chosen.first) else MaliciousLinkList.clear()
        LinkSafetyChecker.listCheckEnabled = chosen != null
        status = chosen?.let { (parsed, fromImport) ->
            Status(
                createdAt = parsed.createdAt,
                usomCount = parsed.count(MaliciousLinkList.Source.USOM),
                phishingCount = parsed.count(MaliciousLinkList.Source.PHISHING_DB),
                fromImport = fromImport
            )
        }
        Log.i(TAG, "Zararli baglanti listesi: ${status ?: "yok"}")
    }

    private fun readCandidate(context: Context, fromImport: Boolean): MaliciousLinkList.Parsed? =
        runCatching {
            val bytes = if (fromImport) {
                File(context.filesDir, IMPORTED).takeIf { it.exists() }?.readBytes()
            } else {
                context.assets.open(ASSET).use { it.readBytes() }
            } ?: return@runCatching null
            MaliciousLinkList.parse(bytes)
        }.onFailure {
            Log.w(TAG, "Liste okunamadi (${if (fromImport) "yuklenen" else "gomulu"})", it)
        }.getOrNull()

    /**
     * Validates [uri] and, if it is newer than the active list, copies it into
     * private storage and re-syncs. Returns a user-facing message describing the outcome.
     */
    fun importFromUri(context: Context, uri: Uri): Result<String> = runCatching {
        val bytes = context.contentResolver.openInputStream(uri)
            ?.use { input ->
                val buffer = ByteArrayOutputStream()
                val chunk = ByteArray(64 * 1024)
                var total = 0L
                while (true) {
                    val read = input.read(chunk)
                    if (read < 0) break
                    total += read
                    // Aborts on the first chunk that pushes the total past MAX_BYTES, so an
                    // oversized file is never fully buffered.
                    if (total > MAX_BYTES) throw MaliciousLinkList.InvalidListException(R.string.file_too_large)
                    buffer.write(chunk, 0, read)
                }
                buffer.toByteArray()
            }
            ?: throw MaliciousLinkList.InvalidListException(R.string.file_open_failed)

        // Parsing happens before the date check and before any write, so a malformed file never
        // replaces the stored copy.
        val parsed = MaliciousLinkList.parse(bytes) // validation - throws on junk

        val current = status
        // Equal dates are refused as well. With no active list, any valid list is accepted.
        if (current != null && parsed.createdAt <= current.createdAt) {
            return@runCatching str(R.string.list_not_newer, parsed.createdAt)
        }

        val target = File(context.filesDir, IMPORTED)
        // Bytes go to a temp file first, so a failed write leaves the previous import intact. If
        // the rename fails, the target is deleted and the rename retried.
        val temp = File(context.filesDir, "$IMPORTED.tmp")
        temp.writeBytes(bytes)
        if (!temp.renameTo(target)) {
            target.delete()
            temp.renameTo(target)
        }
        // Re-runs the asset/import choice, which also refreshes status and the active list.
        sync(context)
        str(R.string.list_loaded, parsed.total, parsed.createdAt)
    }
}
