/*
 * Builds and posts the app's Android notifications and manages the channels they go through. An
 * incoming SMS passes through showIncomingSmsNotification in this order: the open-conversation
 * check, then the mute and silent-hours gates for non-critical messages, then the choice of a
 * per-contact, critical or default channel, and finally the notify call. The default and critical
 * channel ids carry a suffix taken from the stored sound URI. Because a channel's sound is fixed
 * once it is created, changing the sound stores the new URI first and then rebuilds the channels
 * under new ids. The scheduled-result, daily-summary and silent channels have fixed ids, and
 * refreshChannelTexts rewrites every channel's visible text for the current language.
 */
package com.calbenex.app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import com.calbenex.app.R
import com.calbenex.app.classifier.SmsCategory
import com.calbenex.app.classifier.TextNormalizer
import com.calbenex.app.data.ContactNotificationPreferences
import com.calbenex.app.data.SilentHoursPreferences
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.strPlural
import com.calbenex.app.worker.SilentRiskSummaryWorker

/**
 * Holds no fields of its own: every call reads preferences and the existing channels from the
 * given Context, so results follow the stored state at call time.
 */
object NotificationHelper {

    /**
     * The default and critical ids here are only prefixes, because the live ids append
     * soundSuffix. That is why refreshChannelTexts and recreateChannelsWithCurrentSound match them
     * with startsWith, while the other ids are compared exactly.
     */
    private const val CHANNEL_ID_DEFAULT = "calbenex_incoming_default"
    private const val CHANNEL_ID_CRITICAL = "calbenex_incoming_critical"
    private const val CHANNEL_ID_SCHEDULED = "calbenex_scheduled_result"
    private const val CHANNEL_ID_DAILY_SUMMARY = "calbenex_daily_summary"
    private const val CHANNEL_ID_SILENT = "calbenex_incoming_silent"
    /**
     * Every incoming SMS notification is put in this one group, so the system can bundle them.
     */
    private const val GROUP_KEY_INCOMING = "com.calbenex.app.INCOMING"
    /**
     * A full contact channel id is this prefix, the absolute hash of the normalized sender, then
     * "_" and the absolute hash of the sound URI string.
     */
    private const val CHANNEL_PREFIX_CONTACT = "calbenex_contact_"
    /**
     * These ids are fixed, so posting again replaces the earlier notification instead of adding a
     * new one.
     */
    private const val DAILY_SUMMARY_NOTIFICATION_ID = 7201
    private const val SILENT_RISK_NOTIFICATION_ID = 7202

    /**
     * In this object, this preferences file holds only the global sound URI under KEY_SOUND_URI.
     */
    private const val PREFS_NAME = "calbenex_notification_prefs"
    private const val KEY_SOUND_URI = "notification_sound_uri"

    /**
     * Android'de bir kez kurulan bildirim kanalinin sesi sonradan degistirilemez.
     * O yuzden kullanici ozel bildirim sesi sectiginde yeni (benzersiz ID'li)
     * kanallar yaratilir.
     */
    fun soundSuffix(context: Context): String {
        // With no stored sound the suffix is empty and the ids are the bare constants; a chosen
        // sound gives e.g. "calbenex_incoming_default_<abs hash>".
        val uriString = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_SOUND_URI, null) ?: return ""
        // String.hashCode is deterministic, so the same URI string gives the same suffix in every
        // process, and the derived channel ids stay stable across restarts.
        return "_${kotlin.math.abs(uriString.hashCode())}"
    }

    /**
     * Both ids are recomputed from preferences on each call, so they switch to a new suffix as
     * soon as setNotificationSound stores a different URI.
     */
    private fun defaultChannelId(context: Context) = CHANNEL_ID_DEFAULT + soundSuffix(context)
    private fun criticalChannelId(context: Context) = CHANNEL_ID_CRITICAL + soundSuffix(context)

    /** Kullanici bildirim sesini degistirdiginde cagrilir; kanallari yeni sesle yeniden kurar. */
    fun setNotificationSound(context: Context, uri: Uri?) {
        // SharedPreferences.apply updates the in-memory values at once, so the recreate call below
        // already sees the new URI. Putting null removes the key, which makes the suffix empty
        // again.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_SOUND_URI, uri?.toString())
            .apply()
        // Must run after the write, since it derives the ids to keep from the stored URI.
        recreateChannelsWithCurrentSound(context)
    }

    /** Secilen bildirim sesi; ozel bir deger secilmediyse varsayilan sistem bildirim sesi. */
    fun getNotificationSoundUri(context: Context): Uri {
        val stored = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_SOUND_URI, null)
        // A stored string is parsed back as it was saved; no stored string means the system's
        // default notification sound.
        return if (stored != null) Uri.parse(stored) else RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }

    /**
     * Mevcut kanallarin (varsayilan/kritik) ad ve aciklamalarini guncel dile
     * gore yeniden yazar — kanalin kendisi ayni kalir, sadece gorunen metin
     * degisir. Zamanlanmis SMS sonuc ve gunluk ozet kanallari da (varsa) ayni
     * sekilde guncellenir.
     */
    fun refreshChannelTexts(context: Context) {
        // If there is no NotificationManager, the method quietly does nothing.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Contact channels match no branch and fall to continue, so their names are left as they
        // were.
        for (channel in manager.notificationChannels) {
            // The exact ids are tested before the prefix ids, so fixed channels never fall into
            // the default or critical branches.
            val (name, description) = when {
                channel.id == CHANNEL_ID_SCHEDULED ->
                    str(R.string.notif_channel_scheduled) to str(R.string.notif_channel_scheduled_desc)
                channel.id == CHANNEL_ID_DAILY_SUMMARY ->
                    str(R.string.settings_daily_summary) to str(R.string.notif_channel_daily_desc)
                channel.id == CHANNEL_ID_SILENT ->
                    str(R.string.notif_channel_silent) to str(R.string.notif_channel_silent_desc)
                channel.id.startsWith(CHANNEL_ID_DEFAULT) ->
                    str(R.string.notif_channel_default) to str(R.string.notif_channel_default_desc)
                channel.id.startsWith(CHANNEL_ID_CRITICAL) ->
                    str(R.string.notif_channel_critical) to str(R.string.notif_channel_critical_desc)
                else -> continue
            }
            // Only channels whose text differs are written back. Re-creating an existing id
            // updates its name and description but keeps its sound and importance.
            if (channel.name?.toString() != name || channel.description != description) {
                channel.name = name
                channel.description = description
                manager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Varsayilan veya kritik kanal yoksa kanallari yeniden kurar; zamanlanmis
     * SMS sonuc kanalini da garanti eder. Kanallar zaten varsa hicbir sey yapmaz.
     */
    fun ensureChannelsCreated(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Only the ids with the current suffix are checked. Channels under an older suffix are not
        // removed here; that happens only in recreateChannelsWithCurrentSound.
        if (manager.getNotificationChannel(defaultChannelId(context)) == null || manager.getNotificationChannel(criticalChannelId(context)) == null) {
            createChannels(context)
        }
        // Runs on every call, whether or not the default and critical channels existed. The
        // daily-summary channel is not created here but on first use.
        ensureScheduledChannel(context)
    }

    private fun ensureScheduledChannel(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // An existing channel is left as it is; its text is updated only through
        // refreshChannelTexts.
        if (manager.getNotificationChannel(CHANNEL_ID_SCHEDULED) != null) return
        val channel = NotificationChannel(CHANNEL_ID_SCHEDULED, str(R.string.notif_channel_scheduled), NotificationManager.IMPORTANCE_HIGH).apply {
            description = str(R.string.notif_channel_scheduled_desc)
            // Always uses the system default sound, so the user's chosen sound does not reach
            // scheduled-result notifications.
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), defaultAudioAttributes())
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * Simdiki ses ile ayni kimlige sahip olanlar haricindeki tum
     * varsayilan/kritik kanallari temizler, ardindan geçerli sesle yeniden kurar.
     */
    fun recreateChannelsWithCurrentSound(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // For example, after switching from sound A to sound B, the channels ending in A's hash
        // are deleted and those ending in B's hash are kept or created.
        val keepIds = setOf(defaultChannelId(context), criticalChannelId(context))
        manager.notificationChannels
            .filter { (it.id.startsWith(CHANNEL_ID_DEFAULT) || it.id.startsWith(CHANNEL_ID_CRITICAL)) && it.id !in keepIds }
            .forEach { manager.deleteNotificationChannel(it.id) }
        // Called even when the kept ids already exist; createNotificationChannel on an existing id
        // leaves its sound unchanged.
        createChannels(context)
    }

    /**
     * Both channels get the same sound and differ only in importance (DEFAULT or HIGH) and in
     * their text.
     */
    private fun createChannels(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val soundUri = getNotificationSoundUri(context)
        val audioAttributes = defaultAudioAttributes()

        val defaultChannel = NotificationChannel(
            defaultChannelId(context),
            str(R.string.notif_channel_default),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            setSound(soundUri, audioAttributes)
            description = str(R.string.notif_channel_default_desc)
        }

        val criticalChannel = NotificationChannel(
            criticalChannelId(context),
            str(R.string.notif_channel_critical),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setSound(soundUri, audioAttributes)
            description = str(R.string.notif_channel_critical_desc)
        }

        // The ids come from the current suffix, so these two calls create the channels that match
        // the stored sound.
        manager.createNotificationChannel(defaultChannel)
        manager.createNotificationChannel(criticalChannel)
    }

    /**
     * Shared by every channel here that is given an explicit sound.
     */
    private fun defaultAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
    }

    /**
     * Depends on normalizeSender, so any two addresses it maps to the same string share one base
     * id.
     */
    private fun contactChannelBase(address: String): String {
        return "$CHANNEL_PREFIX_CONTACT${kotlin.math.abs(TextNormalizer.normalizeSender(address).hashCode())}"
    }

    /**
     * A different URI gives a different id, so changing a contact's sound always needs a new
     * channel.
     */
    private fun contactChannelId(address: String, uri: Uri): String {
        return "${contactChannelBase(address)}_${kotlin.math.abs(uri.toString().hashCode())}"
    }

    /**
     * The "_" check avoids prefix clashes: base "calbenex_contact_123" matches
     * "calbenex_contact_123_9" but not "calbenex_contact_1234_9". The bare base is matched too.
     */
    private fun deleteContactChannels(manager: NotificationManager, address: String, keepId: String? = null) {
        val base = contactChannelBase(address)
        manager.notificationChannels
            .filter { (it.id == base || it.id.startsWith("${base}_")) && it.id != keepId }
            .forEach { manager.deleteNotificationChannel(it.id) }
    }

    /**
     * The preference is saved before the manager lookup, so it is stored even when no
     * NotificationManager is available.
     */
    fun setContactSound(context: Context, address: String, displayName: String, uri: Uri?) {
        ContactNotificationPreferences.setCustomSound(context, address, uri)
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Android'de bildirim sesi, kanal olustuktan sonra degistirilemez.
        // O yuzden ses degistiginde yeni bir kanal (yeni sesle) olusturup
        // eskisini siliyoruz.
        val keepChannelId = uri?.let { contactChannelId(address, it) }
        // With a null uri, keepId is null, so every channel of this contact is deleted.
        deleteContactChannels(manager, address, keepChannelId)
        if (uri != null && keepChannelId != null) {
            // This channel is named with displayName and given a description, while
            // ensureContactChannel names it with the raw address.
            val channel = NotificationChannel(
                keepChannelId,
                str(R.string.notif_channel_contact, displayName),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                setSound(uri, defaultAudioAttributes())
                description = str(R.string.notif_channel_contact_desc, displayName)
            }
            manager.createNotificationChannel(channel)
            Log.d("NotificationHelper", "Kisiye ozel kanal olusturuldu: $keepChannelId ($displayName)")
        } else {
            Log.d("NotificationHelper", "Kisiye ozel ses kaldirildi: $address")
        }
    }

    /**
     * A plain read of the stored preference; this call does not check whether a channel exists.
     */
    fun getContactSound(context: Context, address: String): Uri? {
        return ContactNotificationPreferences.getCustomSound(context, address)
    }

    fun isContactMuted(context: Context, address: String): Boolean {
        return ContactNotificationPreferences.isMuted(context, address)
    }

    fun setContactMuted(context: Context, address: String, muted: Boolean) {
        ContactNotificationPreferences.setMuted(context, address, muted)
    }

    /**
     * The optional title replaces the sender as the visible title. brandWarning changes the texts
     * and counts toward silent-hours handling, but it does not make the message critical.
     */
    fun showIncomingSmsNotification(
        context: Context,
        sender: String,
        body: String,
        category: SmsCategory,
        suspiciousContent: Boolean = false,
        title: String? = null,
        brandWarning: String? = null
    ) {
        // Kullanici ayni sohbeti ekranda acik tutuyorsa bildirim gostermeyin;
        // mesaj zaten onun icinde belirecek.
        if (ActiveConversationTracker.isActive(sender)) {
            Log.d("NotificationHelper", "Sohbet ekranda acik, bildirim gosterilmiyor: $sender")
            return
        }

        // Only these three categories or suspicious content count as critical, and only
        // non-critical messages can be suppressed by mute or silent hours.
        val isCritical = category == SmsCategory.BANK ||
            category == SmsCategory.OFFICIAL_CRITICAL ||
            category == SmsCategory.OTP_2FA ||
            suspiciousContent

        // Sessize alinmis kisi ve sessiz saatler yalnizca normal onemdeki
        // bildirimleri susturur; kritik bildirimler her durumda gosterilir.
        if (!isCritical) {
            if (ContactNotificationPreferences.isMuted(context, sender)) {
                Log.d("NotificationHelper", "Kisi sessize alinmis, bildirim gosterilmiyor: $sender")
                return
            }
            if (SilentHoursPreferences.isCurrentlyInSilentHours(context)) {
                // A risky (brand-warning) message held back in silent hours is counted for the
                // summary shown when the silent hours end.
                if (brandWarning != null) {
                    // runCatching swallows any scheduling failure; in both cases the message
                    // produces no notification now.
                    runCatching { SilentRiskSummaryWorker.schedule(context) }
                }
                return
            }
        }

        // Kisiye ozel ses kanali varsa onu kullan; yoksa onem seviyesine gore varsayilan kanal.
        val customSound = ContactNotificationPreferences.getCustomSound(context, sender)
        // A per-contact sound takes precedence even for critical messages, which then go to that
        // contact's IMPORTANCE_DEFAULT channel while the priority stays HIGH.
        val channelId = when {
            // The channel is made sure of before the builder uses its id, so notify does not
            // target a channel that does not exist.
            customSound != null -> contactChannelId(sender, customSound).also { ensureContactChannel(context, sender, customSound) }
            isCritical -> criticalChannelId(context)
            else -> defaultChannelId(context)
        }
        // Priority affects only Android versions before 8; from 8 on, the channel's importance
        // applies.
        val priority = if (isCritical) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT

        val intent = android.content.Intent(context, com.calbenex.app.MainActivity::class.java).apply {
            flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            // MainActivity reads this extra to open the sender's conversation. CLEAR_TOP reuses an
            // existing MainActivity instead of stacking a new one.
            putExtra("com.calbenex.app.extra.OPEN_ADDRESS", sender)
        }
        val pendingIntent = android.app.PendingIntent.getActivity(
            context,
            sender.hashCode().let { kotlin.math.abs(it) },
            intent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        )

        val senderTitle = title ?: sender
        // Suspicious content takes precedence over brandWarning for the title, the short text and
        // the expanded text alike.
        val notificationTitle = when {
            suspiciousContent -> str(R.string.notif_suspicious_title, senderTitle)
            brandWarning != null -> str(R.string.notif_suspicious_link_title, senderTitle)
            else -> senderTitle
        }
        val text = when {
            suspiciousContent -> str(R.string.notif_suspicious_text)
            brandWarning != null -> brandWarning
            else -> body.take(100)
        }
        val bigText = when {
            suspiciousContent -> str(R.string.notif_suspicious_big) + "\n\n" + body
            brandWarning != null -> brandWarning + "\n\n" + body
            else -> body
        }

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(notificationTitle)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
            .setPriority(priority)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setGroup(GROUP_KEY_INCOMING)

        val notification = builder.build()
        val manager = context.getSystemService(NotificationManager::class.java)
        // The id is the absolute hash of the raw sender, so each new message from that sender
        // replaces the previous one. This is the id that cancelNotificationFor removes.
        manager?.notify(sender.hashCode().let { kotlin.math.abs(it) }, notification)
    }

    private fun ensureContactChannel(context: Context, address: String, uri: Uri) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val channelId = contactChannelId(address, uri)
        // An existing channel means this exact sound is already in place, so nothing else changes.
        if (manager.getNotificationChannel(channelId) != null) return
        // Bu ses icin kanal yoksa kisinin eski kanallarini temizle.
        deleteContactChannels(manager, address, channelId)
        // This channel is named with the raw address and gets no description, unlike the one built
        // in setContactSound.
        val channel = NotificationChannel(
            channelId,
            str(R.string.notif_channel_contact, address),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            setSound(uri, defaultAudioAttributes())
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * By default sentCount is 1 on success and 0 on failure, which fits a single message.
     */
    fun showScheduledSmsResultNotification(
        context: Context,
        address: String,
        body: String,
        success: Boolean,
        errorReason: String? = null,
        totalCount: Int = 1,
        sentCount: Int = if (success) 1 else 0
    ) {
        // Makes sure the fixed channel exists before the builder below refers to it.
        ensureScheduledChannel(context)

        val intent = android.content.Intent(context, com.calbenex.app.MainActivity::class.java).apply {
            flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("com.calbenex.app.extra.OPEN_ADDRESS", address)
        }
        val pendingIntent = android.app.PendingIntent.getActivity(
            context,
            "scheduled$address".hashCode().let { kotlin.math.abs(it) },
            intent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        )

        val isBulk = totalCount > 1
        // For example, totalCount 5 and sentCount 3 give failedCount 2. With success true, that
        // selects the partial title and text(5, 3, 2).
        val failedCount = totalCount - sentCount

        // A false success selects the failure branch whatever the counts are, and bulk handling
        // applies only when totalCount is greater than 1.
        val title = when {
            !success -> str(R.string.sched_title_failed)
            isBulk && failedCount > 0 -> str(R.string.sched_title_partial)
            isBulk -> strPlural(R.plurals.sched_title_bulk, sentCount, sentCount)
            else -> str(R.string.sched_title_sent)
        }
        // The reason is added only to the two failure texts; partial and successful results ignore
        // errorReason.
        val reasonSuffix = if (errorReason == null) "" else " " + str(R.string.common_reason, errorReason)
        val text = when {
            !success && isBulk -> str(R.string.sched_text_bulk_failed, totalCount) + reasonSuffix
            !success -> str(R.string.sched_text_failed, address) + reasonSuffix
            isBulk && failedCount > 0 -> str(R.string.sched_text_partial, totalCount, sentCount, failedCount)
            isBulk -> strPlural(R.plurals.sched_text_bulk_ok, sentCount, sentCount)
            else -> str(R.string.sched_text_ok, address)
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID_SCHEDULED)
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText("$text\n\n" + str(R.string.notif_message_label, body)))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val notification = builder.build()
        val manager = context.getSystemService(NotificationManager::class.java)
        // The id includes the body, so different scheduled messages to the same address each get
        // their own notification, while an identical address and body replaces the earlier one.
        manager?.notify("scheduled$address$body".hashCode().let { kotlin.math.abs(it) }, notification)
    }

    fun cancelNotificationFor(context: Context, address: String) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Uses the same hash as showIncomingSmsNotification, so only the incoming-SMS notification
        // for this exact address string is removed.
        manager?.cancel(address.hashCode().let { kotlin.math.abs(it) })
    }
    /**
     * Created on first use with LOW importance. It is shared by the daily summary and the
     * silent-risk notifications.
     */
    private fun ensureDailySummaryChannel(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(CHANNEL_ID_DAILY_SUMMARY) != null) return
        manager.createNotificationChannel(NotificationChannel(
            CHANNEL_ID_DAILY_SUMMARY,
            str(R.string.settings_daily_summary),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = str(R.string.notif_channel_daily_desc)
        })
    }

    /**
     * Gunluk SMS ozeti bildirimi gosterir. Sabit bir kimlik kullanir --
     * tekrar gosterildiginde tek bir bildirim halinde kalir, birikmez.
     */
    fun showDailySummaryNotification(context: Context, total: Int, breakdown: String) {
        ensureDailySummaryChannel(context)
        val intent = android.content.Intent(context, com.calbenex.app.MainActivity::class.java).apply {
            flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            // MainActivity reads this extra to open the trash view instead of a conversation.
            putExtra("com.calbenex.app.extra.OPEN_TRASH", true)
        }
        val pendingIntent = android.app.PendingIntent.getActivity(
            context,
            DAILY_SUMMARY_NOTIFICATION_ID,
            intent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        )
        // The total picks the plural form and is also its format argument; breakdown is inserted
        // as given.
        val title = strPlural(R.plurals.daily_summary_title, total, total)
        val text = str(R.string.daily_summary_text, breakdown)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID_DAILY_SUMMARY)
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        val manager = context.getSystemService(NotificationManager::class.java)
        manager?.notify(DAILY_SUMMARY_NOTIFICATION_ID, notification)
    }

    /**
     * Sessiz saatlerde bekletilen riskli mesajların özeti. Günlük özet kanalını
     * paylaşır; sabit kimliği (7202) sayesinde birikmez.
     */
    fun showSilentRiskNotification(context: Context, count: Int) {
        // Reuses the daily-summary channel instead of creating one of its own.
        ensureDailySummaryChannel(context)
        val intent = android.content.Intent(context, com.calbenex.app.MainActivity::class.java).apply {
            // The intent carries no extras, so tapping just opens MainActivity.
            flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val pendingIntent = android.app.PendingIntent.getActivity(
            context,
            SILENT_RISK_NOTIFICATION_ID,
            intent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        )
        // The count picks the plural form and fills it, while the body text stays fixed.
        val title = strPlural(R.plurals.silent_risk_title, count, count)
        val text = str(R.string.silent_risk_text)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID_DAILY_SUMMARY)
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        val manager = context.getSystemService(NotificationManager::class.java)
        manager?.notify(SILENT_RISK_NOTIFICATION_ID, notification)
    }
}
