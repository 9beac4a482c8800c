/*
 * Re-sends outgoing MMS messages that failed for lack of mobile data. runRetry reads the latest
 * messages and, if any passes shouldRetry, enqueues a unique network-constrained WorkManager job.
 * retryPendingMessages reads the messages again, checks that mobile data is on, records each
 * qualifying ID in a SharedPreferences string set and re-sends the ones that have a stored send
 * record. That set is the shared state that allows each message only one automatic attempt.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.mms.MmsAutoRetryWorker

import java.util.concurrent.TimeUnit

/**
 * Başarısız MMS mesajlarını "Mobil Ağı" (veri) açıldığında otomatik olarak yeniden göndermeye çalışır.
 * Her mesaj en fazla 1 defa otomatik gönderilir.
 */
object MmsAutoRetryScheduler {
    @Suppress("DEPRECATION")
    fun isMobileDataEnabled(context: Context): Boolean = runCatching {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }

        val subId = SubscriptionManager.getDefaultSmsSubscriptionId()
        val telephonyManager = context.getSystemService(TelephonyManager::class.java) ?: return true
        if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            telephonyManager.createForSubscriptionId(subId).isDataEnabled
        } else {
            telephonyManager.isDataEnabled
        }
    }.getOrDefault(true)

    /**
     * Only these connectivity-related failure codes qualify; any other error code is never retried
     * automatically.
     */
    private val retryErrorCodes = setOf(
        SmsManager.MMS_ERROR_NO_DATA_NETWORK,
        SmsManager.MMS_ERROR_UNABLE_CONNECT_MMS,
        SmsManager.MMS_ERROR_DATA_DISABLED,
    )

    /**
     * Bu MMS mesajı otomatik olarak yeniden gönderilmeye uygun mu?
     *  1) Giden mesaj (out_ thread)
     *  2) Başarısız olarak işaretli
     *  3) Hata kodu veri/ağ bağlantısına uygun mu?
     *  4) 24 saatten yeni
     *  5) Bu mesaj için daha önce otomatik deneme yapılmadı mı?
     */
    fun shouldRetry(context: Context, mms: MmsItem): Boolean {
        // The window is 86,400,000 ms, so a message sent 25 hours ago is excluded even if every
        // other condition holds.
        return mms.threadId.startsWith("out_") &&
            mms.isFailed &&
            mms.errorCode in retryErrorCodes &&
            System.currentTimeMillis() - mms.date < 24 * 60 * 60 * 1000L &&
            !hasTriedToday(context, mms.id)
    }

    // Daha önce otomatik yeniden denenmiş mesaj kimlikleri SharedPreferences'ta tutulur.
    private fun hasTriedToday(context: Context, messageId: Long): Boolean {
        // The check has no date part: once an ID has been marked, it counts as tried on every
        // later day.
        val mmsRetryTargetStore = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val tried = mmsRetryTargetStore.getStringSet(KEY_TRIED_IDS, emptySet()) ?: emptySet()
        return tried.contains(messageId.toString())
    }

    fun markTried(context: Context, messageId: Long) {
        val mmsRetryTargetStore = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Copied into a new set because SharedPreferences does not allow changes to the set
        // returned by getStringSet.
        val tried = (mmsRetryTargetStore.getStringSet(KEY_TRIED_IDS, emptySet()) ?: emptySet()).toMutableSet()
        // Writes only when the ID is new, so marking the same message twice causes no extra write.
        if (tried.add(messageId.toString())) {
            mmsRetryTargetStore.edit { putStringSet(KEY_TRIED_IDS, tried) }
        }
    }

    /**
     * Ağ bağlantısı gerektiren, 1 dakika gecikmeli tek seferlik yeniden deneme işini kuyruğa alır;
     * aynı isimde bekleyen bir iş varsa o korunur.
     */
    fun scheduleRetry(context: Context) {
        // The job waits for a connected network and a one-minute delay; with KEEP, calling this
        // again while a job is pending leaves that job in place instead of stacking another.
        val request = OneTimeWorkRequestBuilder<MmsAutoRetryWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInitialDelay(1, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.KEEP,
                request
            )
    }

    /**
     * Returns false only when there are candidates but mobile data is off; it returns true
     * otherwise, including when nothing qualifies.
     */
    suspend fun retryPendingMessages(calbeNexApplication: CalbeNexApplication): Boolean {
        val dataStore = calbeNexApplication.appDatabase().mmsMessageDao()
        val latestMessages = MmsDataStore.readLatest(
            dataStore.messageDataStoreHandle,
            true,
            false,
            QueryBlock(12.toByte()),
        )
        val pendingMessages = latestMessages.filter { shouldRetry(calbeNexApplication, it) }
        if (pendingMessages.isEmpty()) {
            return true
        }

        if (!isMobileDataEnabled(calbeNexApplication)) return false

        for (mms in pendingMessages) {
            val downloading = calbeNexApplication.appDatabase().mmsSendDao().findByMessageId(mms.id)
            // The ID is marked before any send, and even when no send record exists, so a message
            // gets one automatic attempt whatever happens next.
            markTried(calbeNexApplication, mms.id)

            // Only a send record that is not a download is re-sent, using its stored snapshot.
            if (downloading != null && !downloading.isDownload) {
                Log.d("MmsAutoRetry", "Veri acildi, MMS yeniden gonderiliyor: mesaj=${mms.id}")
                MmsSender.sendMms(calbeNexApplication, mms.id, downloading.snapshot)
            }
        }
        return true
    }

    suspend fun runRetry(calbeNexApplication: CalbeNexApplication) {
        // Yeniden denemeye uygun bir mesaj varsa işi planlar.
        val messageStore = calbeNexApplication.appDatabase().mmsMessageDao()
        val latestMessages = MmsDataStore.readLatest(
            messageStore.messageDataStoreHandle,
            true,
            false,
            QueryBlock(12.toByte()),
        )
        // Only decides whether to schedule; the sending itself happens in retryPendingMessages.
        if (latestMessages.any { shouldRetry(calbeNexApplication, it) }) {
            scheduleRetry(calbeNexApplication)
        }
    }

    private const val PREFS_NAME = "calbenex_mms_auto_retry"
    private const val KEY_TRIED_IDS = "tried_ids"
    private const val WORK_NAME = "mms_auto_retry"
}
