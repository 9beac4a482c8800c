/*
 * Bundles unrelated helpers behind one class, with the variant byte choosing how several interface
 * methods behave: profile-installer result logging, key descriptions in toString, a lazily built
 * singleton database, MMS error text, MMS notification intake, OTP cleanup scheduling and typeface
 * creation. The MMS path parses a notification PDU into an SmsDraft and checks for an existing
 * MmsInfo row under the same transaction id or content location. If there is none, it runs the
 * message through SmsFilter, stores a new row and may start a download. OTP cleanup reads a
 * preference, asks the repository for the earliest due time and keeps at most one pending
 * WorkManager job.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calbenex.app.R
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.data.CalbeNexDatabase
import com.calbenex.app.worker.OtpCleanupWorker
import java.util.concurrent.TimeUnit

/**
 * The variant byte selects behaviour per method: 16 silences logging in e and f, values 21 to 28
 * change toString, and all other values log and fall back to the default string.
 */
class ProfileSmsHandler(
    val variant: Byte
) : wp1, dr1, h90, gz1, o22 {

    override fun a(value: rk1): Boolean {
        return false
    }

    override fun b(): Int {
        return 8
    }

    override fun c(value: rk1): Boolean {
        return lg1.K(ci2.c(vt.X(value), false))
    }

    override fun d(node: e61, position: Long, result: mw0, type: Int, flag: Boolean) {
        val chain = node.J
        val coordinator = chain.d
        val u = coordinator.U0(position)
        chain.d.d1(xp1.e0, u, result, 1, flag)
    }

    /**
     * Logs the compressed-profile diagnostic for every variant except 16.
     */
    override fun e() {
        when (this.variant.toInt()) {
            16 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }


    override fun f(i: Int, obj: Any?) {
        when (variant.toInt()) {
            16 -> {}
            else -> {
                // Code 9 and any code outside 1 to 11 map to an empty message, which is still
                // logged.
                val str = when (i) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6, 7 and 8 are logged as errors with obj as the throwable, so obj must be
                // null or a Throwable or the cast throws ClassCastException.
                if (i != 6 && i != 7 && i != 8) {
                    Log.d("ProfileInstaller", str)
                } else {
                    Log.e("ProfileInstaller", str, obj as Throwable?)
                }
            }
        }
    }


    private fun reset() {
    }


    private fun onResultReceived(i1: Int, obj: Any?) {
    }

    fun onUnused(a1: y02, i1: Int, i2: Int) {
    }


    override fun toString(): String {
        return when (variant.toInt()) {
            // Each key string embeds the hash code in hex, so a hashCode of 255 prints as
            // CreationExtras.Key@ff followed by the class in angle brackets.
            21 -> "CreationExtras.Key@${hashCode().toString(16)}<${t42.a(a92::class.java).c()}>"
            22 -> "CreationExtras.Key@${hashCode().toString(16)}<${t42.a(sa3::class.java).c()}>"
            23 -> "CreationExtras.Key@${hashCode().toString(16)}<${t42.a(Bundle::class.java).c()}>"
            25 -> "SharingStarted.Eagerly"
            26 -> "SharingStarted.Lazily"
            28 -> "ReusedSlotId"
            else -> super.toString()
        }
    }


    override fun j(i: Int): Int {
        return i
    }

    override fun k(i: Int): Int {
        return i
    }

    /**
     * Builds the shared database at most once. The unsynchronized read is the fast path, and the
     * re-check inside the lock stops two threads that both saw null from building two instances.
     */
    fun getDatabase(context: Context): CalbeNexDatabase {
        val instance = CalbeNexDatabase.instance
        return when {
            instance == null -> {
                synchronized(CalbeNexDatabase::class.java) {
                    CalbeNexDatabase.instance?.let { return it }
                    // The application context is passed so the singleton does not keep an activity
                    // or service context alive.
                    val build = x32.o(
                        context.getApplicationContext(),
                        CalbeNexDatabase::class.java,
                        "calbenex.db"
                    )
                    // Migrations run as a chain, so a version 7 database steps through 7 to 8 and
                    // onward up to 15; a missing step leaves that upgrade without a path.
                    val migrations = arrayOf<yh1>(
                        CalbeNexDatabase.migration3To4,
                        CalbeNexDatabase.migration4To5,
                        CalbeNexDatabase.migration5To6,
                        CalbeNexDatabase.migration6To7,
                        CalbeNexDatabase.migration7To8,
                        CalbeNexDatabase.migration8To9,
                        CalbeNexDatabase.migration9To10,
                        CalbeNexDatabase.migration10To11,
                        CalbeNexDatabase.migration11To12,
                        CalbeNexDatabase.migration12To13,
                        CalbeNexDatabase.migration13To14,
                        CalbeNexDatabase.migration14To15
                    )
                    build.a(*migrations)
                    // Versions 1 and 2 go into the builder's k collection, which the local name
                    // marks as destructive-migration sources, since the migration chain starts at
                    // 3.
                    val destructiveMigrationFrom = intArrayOf(1, 2)
                    for (version in destructiveMigrationFrom) {
                        build.k.add(version)
                    }
                    build.p = true
                    val build2 = build.b() as CalbeNexDatabase
                    // Published while still holding the lock, so later callers take the fast path.
                    CalbeNexDatabase.instance = build2
                    build2
                }
            }
            else -> {
                instance
            }
        }
    }

    override fun g(result: mw0, node: e61): Boolean {
        return false
    }

    override fun h(node: e61): Boolean {
        val af = node.w()
        return !(af != null && af.h)
    }

    /**
     * Fills rect with the whole display size at origin 0,0, whatever the view's position; a
     * 1080x2400 display gives (0, 0, 1080, 2400).
     */
    fun getDisplayFrame(view: View, rect: Rect) {
        val displayMetrics = view.getResources().getDisplayMetrics()
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }


    /**
     * Maps an MMS error code to a localized message. A null or unlisted code falls to the generic
     * failure text. Code 11, code 4 and the fallback choose a send or retrieve wording from
     * isSending, while codes 9 and 10 both give the SIM message.
     */
    fun getMmsErrorMessage(code: Int?, isSending: Boolean): String {
        val ctx = AppStrings.current()
        return when (code) {
            1000 -> AppStrings.format(ctx, R.string.mms_waiting_manual, arrayOf<Any>())
            11 -> if (isSending) AppStrings.format(ctx, R.string.mms_err_data_off_send, arrayOf<Any>()) else AppStrings.format(ctx, R.string.mms_err_data_off_get, arrayOf<Any>())
            8 -> AppStrings.format(ctx, R.string.mms_err_no_data, arrayOf<Any>())
            9, 10 -> AppStrings.format(ctx, R.string.mms_err_sim, arrayOf<Any>())
            4 -> if (isSending) AppStrings.format(ctx, R.string.mms_err_rejected_send, arrayOf<Any>()) else AppStrings.format(ctx, R.string.mms_err_rejected_get, arrayOf<Any>())
            2, 3, 7 -> AppStrings.format(ctx, R.string.mms_err_connection, arrayOf<Any>())
            else -> if (isSending) AppStrings.format(ctx, R.string.mms_err_send_failed, arrayOf<Any>()) else AppStrings.format(ctx, R.string.mms_err_get_failed, arrayOf<Any>())
        }
    }

    suspend fun processMmsNotification(application: CalbeNexApplication, pduData: ByteArray?, subId: Int) {
        if (pduData == null) return
        
        var messageType: Int? = null
        var from: String? = null
        var subject: String? = null
        var messageSize: Long? = null
        var contentLocation: String? = null
        var transactionId: String? = null
        
        var i = 0
        // A RuntimeException, such as reading past the end of the array, stops parsing but keeps
        // every field read so far.
        try {
            while (i < pduData.size) {
                val headerField = pduData[i++].toInt()
                // A byte without the high bit ends the header section, so parsing stops at the
                // first byte that is not a header.
                if (headerField and 0x80 == 0) break
                
                // findValueEnd gives the index just past this field's value; a result that does
                // not move past i would loop forever, so parsing stops instead.
                val endIdx = ListVersionParser.findValueEnd(i, pduData)
                if (endIdx <= i) break
                // Masking off the high bit gives the field number; fields not listed below are
                // skipped by jumping to endIdx.
                val fieldId = headerField and 0x7F
                
                when (fieldId) {
                    3 -> contentLocation = ListVersionParser.readText(pduData, i, endIdx, pu.a)
                    9 -> from = ListVersionParser.readAddress(pduData, i, endIdx)
                    12 -> messageType = pduData[i].toInt() and 0xFF
                    14 -> {
                        val lengthByte = pduData[i].toInt()
                        val length = lengthByte and 0xFF
                        messageSize = when {
                            // A length byte with the high bit set carries the value itself in its
                            // low seven bits, so 0x85 gives 5.
                            length >= 128 -> (lengthByte and 0x7F).toLong()
                            // Otherwise 1 to 8 following bytes are read big-endian, so length 2
                            // with bytes 0x01 0x2C gives 300; a length of zero or above 8 leaves
                            // messageSize null.
                            length != 0 && length <= 8 -> {
                                var value = 0L
                                for (j in 1..length) value = value shl 8 or (pduData[i + j].toLong() and 0xFFL)
                                value
                            }
                            else -> null
                        }
                    }
                    22 -> subject = ListVersionParser.readEncodedString(pduData, i, endIdx)
                    24 -> transactionId = ListVersionParser.readText(pduData, i, endIdx, pu.a)
                }
                i = endIdx
            }
        } catch (e: RuntimeException) {
        }
        
        val data = SmsDraft(messageType, from, subject, messageSize, contentLocation, transactionId)
        // Only type 130 continues; the draft built above supplies sender, subject and size later
        // on.
        if (messageType != 130) {
            Log.d("MmsReceiver", "Bildirim disi MMS PDU'su: tur=${messageType}")
            return
        }
        
        // The transaction id is preferred as the lookup key, then the content location; with
        // neither, the notification is dropped.
        val messageKey = transactionId ?: contentLocation ?: return
        
        val mmsDao = application.getDatabase().getMmsDao()
        val now = System.currentTimeMillis()
        
        // Looks for a stored row under this key so that a repeated notification does not create a
        // second message.
        val existing = bu.N(mmsDao.database, true, false, KeyedLambda(messageKey, 12.toByte())) as MmsInfo?
        if (existing != null) {
            val status = existing.status
            Log.d("MmsReceiver", "Ayni MMS tekrar bildirildi (${messageKey}), durum=${status}")
            // A row still DOWNLOADING after more than 5 minutes (300000 ms) counts as stuck and is
            // retried.
            val isStuck = status == "DOWNLOADING" && (now - existing.timestamp) > 5 * 60 * 1000
            // A failed row with error code 1000, the manual-download wait, is left alone. Other
            // failed or stuck rows are restarted when a content location is known, and rows in any
            // other state are only logged.
            if (!existing.isFailed() || existing.errorCode() != 1000) {
                if (existing.isFailed() || isStuck) {
                    if (contentLocation != null) {
                        mmsDao.updateStatus(existing.id, "DOWNLOADING", now)
                        SummaryNotifier.downloadMms(application, existing.id, contentLocation, subId)
                    }
                }
            }
            return
        }
        
        val fromAddress = data.from
        val subjectText = data.subject
        // Without a sender address, the literal MMS is used as the sender.
        val sender = if (fromAddress != null) IconFactory.normalizeAddress(fromAddress) else "MMS"
        val body = if (subjectText != null) {
            val subjFmt = AppStrings.format(AppStrings.current(), R.string.mms_subject, arrayOf<Any>(subjectText))
            subjFmt + "\n" + AppStrings.format(AppStrings.current(), R.string.mms_placeholder, arrayOf<Any>())
        } else {
            AppStrings.format(AppStrings.current(), R.string.mms_placeholder, arrayOf<Any>())
        }
        
        Log.d("MmsReceiver", "Yeni MMS: boyut=${data.messageSize}")
        val rawText = subjectText ?: ""
        val slotIndex = CalbeNexUtils.getSimSlotForSubscription(application, subId)
        // The MMS goes through the same filter as text messages; the result's id becomes the
        // MmsInfo id, and its blocked flag gates the download.
        val processResult = SmsFilter.processSms(application, "MmsReceiver", sender, body, now, rawText, slotIndex)
        
        val shouldDownload = !processResult.blocked && contentLocation != null
        // the preference is only read when a download would otherwise start
        val autoDownloadOff = shouldDownload &&
            !application.getSharedPreferences("calbenex_prefs", 0).getBoolean("mms_auto_download", true)
        val startDownload = shouldDownload && !autoDownloadOff
        
        // A blocked message or a missing content location is stored as FAILED. When auto-download
        // is turned off it is stored as FAILED:1000, the code that getMmsErrorMessage turns into
        // the manual-wait text.
        val status = if (!startDownload) {
            if (autoDownloadOff) "FAILED:1000" else "FAILED"
        } else {
            "DOWNLOADING"
        }
        
        val newMms = MmsInfo(processResult.id, messageKey, contentLocation, status, data.messageSize, subId, now, null)
        // The row is inserted before downloadMms is called, so it exists when the download begins.
        mmsDao.insert(newMms)
        
        if (startDownload) {
            // startDownload is true only when contentLocation is non-null, which the non-null
            // assertion relies on.
            SummaryNotifier.downloadMms(application, processResult.id, contentLocation!!, subId)
        }
    }

    /**
     * Keeps a single pending cleanup job: none when nothing is due, otherwise one delayed until
     * the earliest due time.
     */
    suspend fun scheduleOtpCleanup(application: CalbeNexApplication) {
        val wm = WorkManager.getInstance(application)
        val prefs = application.getSharedPreferences("calbenex_prefs", 0)
        // A missing setting reads as 0 minutes and is passed to the repository as it is.
        val delayMinutes = prefs.getInt("otp_auto_delete_minutes", 0)
        
        val repo = application.getRepository()
        val earliest = repo.nextOtpCleanupTime(delayMinutes)
        // With nothing to clean, any pending job is cancelled.
        if (earliest == null) {
            wm.cancelUniqueWork("otp_cleanup")
            return
        }
        val now = System.currentTimeMillis()
        var delay = earliest - now
        // A due time already past is clamped to 0 so the worker runs as soon as WorkManager
        // allows; a time due 2000 ms ago gives a delay of 0.
        if (delay < 0) delay = 0
        
        val request = OneTimeWorkRequest.Builder(OtpCleanupWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()
            
        // REPLACE drops any earlier pending job under the same name, so repeated calls reschedule
        // rather than stack up.
        wm.enqueueUniqueWork("otp_cleanup", ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        fun createDefaultTypeface(family: String?, weight: vr0, style: Int): Typeface {
            // Only style 0 with weight vr0.j and no family returns the shared default; every other
            // case derives a style int from i72.q.
            if (style == 0 && weight == vr0.j && (family == null || family.isEmpty())) {
                return Typeface.DEFAULT
            } else {
                val typefaceStyle = i72.q(weight, style)
                // An empty family is treated like null and falls back to the default family with
                // the derived style.
                if (family != null && family.isNotEmpty()) {
                    return Typeface.create(family, typefaceStyle)
                } else {
                    return Typeface.defaultFromStyle(typefaceStyle)
                }
            }
        }

        /**
         * Like createDefaultTypeface, but weight vr0.m with style 0 and no family short-cuts to
         * DEFAULT_BOLD; other cases pass weight.e as the bold flag and style 1 as italic.
         */
        fun createTypeface(family: String?, weight: vr0, style: Int): Typeface {
            if (style == 0 && weight == vr0.j && (family == null || family.isEmpty())) {
                return Typeface.DEFAULT
            } else if (style == 0 && weight == vr0.m && (family == null || family.isEmpty())) {
                return Typeface.DEFAULT_BOLD
            } else {
                // Only null selects DEFAULT here, so an empty family that reaches this line goes
                // to Typeface.create with an empty name.
                val base = if (family == null) Typeface.DEFAULT else Typeface.create(family, Typeface.NORMAL)
                val bold = weight.e
                val italic = style == 1
                return Typeface.create(base, bold, italic)
            }
        }
    }
}
