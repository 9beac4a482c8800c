package com.calbenex.app.mms

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.data.MmsInfo
import java.util.concurrent.TimeUnit

/**
 * Gönderilemeyen giden MMS'leri, mobil veri açıldığında otomatik yeniden
 * göndermek için. İş, ağ kısıtlı tekil bir WorkManager işi olarak kurulur;
 * yalnızca son 24 saat içindeki ve daha önce denenmemiş mesajlar dikkate
 * alınır.
 */
object MmsAutoRetry {

    private const val TAG = "MmsAutoRetry"
    private const val PREFS_NAME = "calbenex_mms_auto_retry"
    private const val KEY_TRIED = "tried_ids"
    /**
     * 24 hours is 86,400,000 ms.
     */
    const val WINDOW_MS = 24L * 60 * 60 * 1000

    private const val WORK_NAME = "mms_auto_retry"

    // Yalnızca bu hata kodlarında otomatik yeniden denenir.
    private val AUTO_CODES = setOf(3, 8, 11)

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun triedIds(context: Context): Set<String> =
        prefs(context).getStringSet(KEY_TRIED, emptySet()) ?: emptySet()

    /**
     * All four checks must hold. The window runs from updatedAt: a failure updated 25 hours ago
     * gives 90,000,000 ms, which is not below 86,400,000, so it is no longer pending.
     */
    fun isPending(context: Context, info: MmsInfo, now: Long = System.currentTimeMillis()): Boolean =
        info.isOutgoing && info.isFailed &&
            info.errorCode in AUTO_CODES &&
            now - info.updatedAt < WINDOW_MS &&
            info.messageId.toString() !in triedIds(context)

    /** Bekleyen MMS'leri işleyecek ağ kısıtlı tek seferlik iş. */
    fun schedule(context: Context) {
        val request = OneTimeWorkRequest.Builder(MmsAutoRetryWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build(),
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES,
            )
            .build()
        // KEEP drops this request if work under the same name is already queued or running, so
        // repeated scheduling never stacks workers.
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORK_NAME, ExistingWorkPolicy.KEEP, request,
        )
    }

    /** Bekleyen MMS varsa otomatik yeniden deneme işini kurar. */
    suspend fun scheduleIfPending(app: CalbeNexApplication) {
        // Every failed outgoing row is loaded and filtered here, and isPending reads the tried set
        // again for each row.
        val hasPending = app.database.mmsDao().failedOutgoingNoData()
            .any { isPending(app, it) }
        if (hasPending) schedule(app)
    }

    fun markHandled(context: Context, messageId: Long) {
        val ids = triedIds(context).toMutableSet()
        // add() returns false for an id already stored, which skips a needless write. The set is
        // copied because the set returned by getStringSet must not be modified in place.
        if (ids.add(messageId.toString())) {
            prefs(context).edit().putStringSet(KEY_TRIED, ids).apply()
        }
    }

    /** Worker gövdesi. `false` = mobil veri kapalı, bekleyenler denenmedi;
     *  `true` = işlendi ya da bekleyen yok. */
    internal suspend fun run(app: CalbeNexApplication): Boolean {
        val pending = app.database.mmsDao().failedOutgoingNoData()
            .filter { isPending(app, it) }
        if (pending.isEmpty()) return true
        // Nothing is marked handled here, so the same messages still count as pending on a later
        // call.
        if (!isMobileDataOn(app)) return false
        for (info in pending) {
            val message = app.database.smsDao().getMessageById(info.messageId)
            // Aynı mesaj bir daha otomatik denenmesin diye önce işaretlenir.
            markHandled(app, info.messageId)
            // A missing or deleted message is still marked above, so it is never offered again.
            if (message != null && !message.isDeleted) {
                Log.d(TAG, "Veri acildi, MMS yeniden gonderiliyor: mesaj=${info.messageId}")
                MmsSender.send(app, info.messageId, message.address)
            }
        }
        return true
    }

    /**
     * Hücresel veri açık mı? Varsayılan SMS aboneliği varsa ona göre bakılır.
     * Okunamıyorsa (izin yok, hata vb.) "açık" varsayılır.
     */
    internal fun isMobileDataOn(context: Context): Boolean = runCatching {
        // Without the permission, mobile data is treated as on and run() goes on to send.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) !=
            PackageManager.PERMISSION_GRANTED
        ) true else {
            val tm = context.getSystemService(TelephonyManager::class.java)
            // With no valid default SMS subscription, the unscoped TelephonyManager is asked
            // instead.
            val subId = SubscriptionManager.getDefaultSmsSubscriptionId()
            (if (tm != null && subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID)
                tm.createForSubscriptionId(subId) else tm)?.isDataEnabled ?: true
        }
    }.getOrDefault(true)
}
