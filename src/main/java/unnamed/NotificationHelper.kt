/*
 * Builds and posts the app's notifications (incoming messages, scheduled-send results, a daily
 * summary and a silent-risk notice) and creates the channels they use. showIncomingNotification is
 * the main path: it drops the message when its conversation is open, the contact is muted or
 * silent hours apply, then picks a channel (silent, per-contact sound, critical or default),
 * builds the texts and action buttons, and posts under an id taken from the address hash. Default,
 * critical and per-contact channel ids embed a sound URI hash, and showIncomingNotification does
 * not create the default or critical channel, so createIncomingChannels must have run for the
 * current sound. Action buttons reach NotificationActionReceiver through createActionIntent, and
 * cancelGroupNotifications later removes grouped message notifications whose address is no longer
 * in the active set.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.telephony.SubscriptionManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import com.calbenex.app.MainActivity
import com.calbenex.app.R
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.receiver.NotificationActionReceiver
import java.util.Calendar
import kotlin.math.absoluteValue

/**
 * Holds no fields of its own; every setting is read from SharedPreferences and every channel is
 * looked up in the system NotificationManager on each call.
 */
object NotificationHelper {

    /**
     * Ids are recomputed as hashCode().absoluteValue of each raw address, the same formula
     * showIncomingNotification posts with, so a child survives only if its address string is
     * passed here exactly as it was posted, with no normalization. An empty collection cancels
     * every child in the group.
     */
    fun cancelGroupNotifications(context: Context, activeAddresses: Collection<String>) {
        val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return
        // A hash set keeps each membership check constant-time while looping over the active
        // notifications.
        val activeIds = activeAddresses.map { it.hashCode().absoluteValue }.toHashSet()
        try {
            val activeNotifs = notificationManager.activeNotifications
            // Only children of the incoming-message group are candidates; the group summary is
            // excluded, so it is never cancelled here.
            val groupNotifs = activeNotifs.filter {
                it.notification.group == "com.calbenex.app.INCOMING" &&
                (it.notification.flags and android.app.Notification.FLAG_GROUP_SUMMARY) == 0
            }
            groupNotifs.forEach { sbn ->
                if (sbn.id !in activeIds) {
                    notificationManager.cancel(sbn.id)
                }
            }
        } catch (e: Throwable) {
            // Etkin bildirimler okunamazsa temizlik atlanır
        }
    }

    /**
     * count picks the plural form and is also the format argument, and sample fills the body
     * placeholder. The fixed value 7201 serves as both the PendingIntent request code and the
     * notification id, so each new summary replaces the previous one and FLAG_UPDATE_CURRENT
     * refreshes its extras.
     */
    fun showDailySummary(app: CalbeNexApplication, count: Int, sample: String) {
        // On Android 8 and later a notification posted to a missing channel is not shown, so the
        // channel is ensured first; the call does nothing once the channel exists.
        ensureDailySummaryChannel(app)
        val openIntent = Intent(
            app,
            MainActivity::class.java
        ).apply {
            // NEW_TASK is needed because the caller passes an application context, not an
            // Activity; CLEAR_TOP removes activities above an existing MainActivity instead of
            // stacking a new one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // This boolean extra marks the launch as coming from the daily summary rather than
            // from a message.
            putExtra("com.calbenex.app.extra.OPEN_TRASH", true)
        }
        val pendingOpen = PendingIntent.getActivity(
            app,
            7201,
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val title = StringResources.plural(StringResources.current(), R.plurals.daily_summary_title, count, count)
        val bodyText = StringResources.text(StringResources.current(), R.string.daily_summary_text, sample)
        val notification = NotificationCompat.Builder(app, DAILY_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(title)
            .setContentText(bodyText)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(bodyText)
            )
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentIntent(pendingOpen)
            .build() as Notification

        val manager = app.getSystemService(NotificationManager::class.java)
        manager?.notify(7201, notification)
    }

    /**
     * Follows the same pattern as showDailySummary and shares its low-importance channel, but uses
     * its own id 7202, so both notifications can be shown at once. It carries no extra, so tapping
     * it just opens MainActivity.
     */
    fun showSilentRiskNotification(context: Context, count: Int) {
        ensureDailySummaryChannel(context)
        val openIntent = Intent(
            context,
            MainActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val pendingOpen = PendingIntent.getActivity(
            context,
            7202,
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val title = StringResources.plural(StringResources.current(), R.plurals.silent_risk_title, count, count)
        val bodyText = StringResources.text(StringResources.current(), R.string.silent_risk_text)
        val notification = NotificationCompat.Builder(context, DAILY_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(title)
            .setContentText(bodyText)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(bodyText)
            )
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentIntent(pendingOpen)
            .build() as Notification

        val manager = context.getSystemService(NotificationManager::class.java)
        manager?.notify(7202, notification)
    }

    /**
     * The early returns run in a fixed order: open conversation, then mute, then silent hours.
     * Each later check assumes the earlier ones passed, and critical or risky messages are exempt
     * from some of them.
     */
    fun showIncomingNotification(
        application: CalbeNexApplication,
        address: String,
        body: String,
        category: SenderCategory,
        suspicious: Boolean,
        displayName: String?,
        linkWarning: String?,
        simSlot: Int,
        subText: String?,
        header: String?
    ) {
        // Both sides are passed through SmsFilters.normalize, so the match is made on normalized
        // addresses and not on the raw strings.
        val openAddr = ProviderNames.openAddress
        if (openAddr != null && SmsFilters.normalize(openAddr) == SmsFilters.normalize(address)) {
            android.util.Log.d("NotificationHelper", "Sohbet ekranda acik, bildirim gosterilmiyor")
            return
        }

        // Because of short-circuiting, RiskAnalyzer only runs when the message is neither flagged
        // suspicious nor carries a link warning. A RED result alone is enough to make the message
        // risky.
        val risky = suspicious || linkWarning != null ||
            RiskAnalyzer.analyze(body, address).level == RiskLevel.RED
        val criticalCategory = CriticalCategories.all.contains(category)
        // critical is true when the sender category is in the critical set or the message is
        // risky; it decides the mute bypass, the channel and the priority.
        val critical = criticalCategory || risky

        // Mode 0 is MODE_PRIVATE. Example for forceSilent: a non-critical message with
        // only_chosen_sound on, a contact that is not chosen and no sound_ key gives true;
        // critical, a chosen flag or a custom sound each make it false.
        val contactPrefs = application.getSharedPreferences("calbenex_contact_notification_prefs", 0)
        // "Yalnızca seçilen kişiler sesli" açıksa, seçilmemiş ve özel sesi olmayan kişiler sessiz kanala düşer
        val forceSilent = !critical &&
            application.getSharedPreferences("calbenex_prefs", 0).getBoolean("only_chosen_sound", false) &&
            !contactPrefs.getBoolean(ContactPrefs.chosenSoundKey(address), false) &&
            !contactPrefs.contains("sound_" + SmsFilters.normalize(address))

        // Mute applies only to non-critical messages, so a risky or critical-category message from
        // a muted contact is still shown. Returning here also skips the silent-hours risk alert.
        if (!critical && contactPrefs.getBoolean("muted_" + SmsFilters.normalize(address), false)) {
            Log.d("NotificationHelper", "Kisi sessize alinmis, bildirim gosterilmiyor")
            return
        }

        val silentPrefs = application.getSharedPreferences("calbenex_silent_hours_prefs", 0)
        // Silent hours cover every non-critical-category message, and risky messages even when
        // their category is critical. Only a critical-category message that is not risky bypasses
        // them. Example: an OTP in the critical set with no risk is always shown.
        if ((!criticalCategory || risky) && silentPrefs.getBoolean("silent_hours_enabled", false)) {
            // Minutes are read first; when absent, the hour key times 60 is used, defaulting to
            // 23*60 = 1380 for the start and 7*60 = 420 for the end.
            val startMin = silentPrefs.getInt(
                "silent_hours_start_min",
                silentPrefs.getInt("silent_hours_start_hour", 23) * 60
            )
            val endMin = silentPrefs.getInt(
                "silent_hours_end_min",
                silentPrefs.getInt("silent_hours_end_hour", 7) * 60
            )
            val now = Calendar.getInstance()
            // minuteOfDay runs from 0 to 1439 in the device's current time zone.
            val minuteOfDay = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
            // Başlangıç bitişten büyükse aralık gece yarısını aşar
            val inSilentHours = startMin != endMin && if (startMin < endMin) {
                // A same-day window has an inclusive start and an exclusive end: start 60 and end
                // 420 cover 01:00 through 06:59. Equal start and end never match, so such a
                // setting disables silent hours.
                minuteOfDay >= startMin && minuteOfDay < endMin
            } else {
                // Wrapping window example with the defaults 1380 and 420: 23:30 (1410) matches
                // through the first test, 06:59 (419) through the second, and 12:00 (720) through
                // neither.
                minuteOfDay >= startMin || minuteOfDay < endMin
            }
            if (inSilentHours) {
                // Inside silent hours a risky message raises RiskAlert instead of a notification.
                // The method returns even when the alert fails, so the message is never posted in
                // this window.
                if (risky) {
                    try {
                        RiskAlert.trigger(application)
                    } catch (e: Throwable) {
                        // Uyarı verilemezse sessizce geçilir
                    }
                }
                return
            }
        }

        // The same sound_ key also feeds forceSilent above, so a contact with its own sound is
        // never forced silent.
        val soundString = contactPrefs.getString("sound_" + SmsFilters.normalize(address), null)
        val contactSound: Uri? = if (soundString != null) Uri.parse(soundString) else null

        // Channel precedence is forceSilent, then contact sound, then critical, then default.
        // Example: a risky message from a contact with a custom sound goes to the contact channel,
        // not the critical one.
        val activeChannelId: String = if (forceSilent) {
            val manager = application.getSystemService(NotificationManager::class.java)
            // Created once and then reused. Sound and vibration can only be set before a channel
            // is first created, so they are fixed here at creation.
            if (manager != null && manager.getNotificationChannel("calbenex_incoming_silent") == null) {
                val channel = NotificationChannel(
                    "calbenex_incoming_silent",
                    StringResources.text(StringResources.current(), R.string.notif_channel_silent),
                    NotificationManager.IMPORTANCE_LOW
                )
                channel.description =
                    StringResources.text(StringResources.current(), R.string.notif_channel_silent_desc)
                channel.setSound(null, null)
                channel.enableVibration(false)
                manager.createNotificationChannel(channel)
            }
            "calbenex_incoming_silent"
        } else if (contactSound != null) {
            val manager = application.getSystemService(NotificationManager::class.java)
            if (manager != null) {
                // A channel's sound cannot be changed by the app after creation, so each contact
                // and sound pair gets its own id. When that id is missing, the contact's other
                // channels are deleted first, then the new one is created.
                val contactChannel = contactChannelId(contactSound, address)
                if (manager.getNotificationChannel(contactChannel) == null) {
                    deleteStaleContactChannels(manager, address, contactChannel)
                    val channel = NotificationChannel(
                        contactChannel,
                        StringResources.text(StringResources.current(), R.string.notif_channel_contact, address),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    channel.setSound(contactSound, createAlertAudioAttributes())
                    manager.createNotificationChannel(channel)
                }
            }
            // Recomputed from the same inputs, so it equals the id above. It is returned even when
            // the manager was null and no channel was created.
            contactChannelId(contactSound, address)
        } else if (critical) {
            "calbenex_incoming_critical" + soundSuffix(application)
        } else {
            "calbenex_incoming_default" + soundSuffix(application)
        }

        val openIntent = Intent(
            application,
            MainActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("com.calbenex.app.extra.OPEN_ADDRESS", address)
        }
        // The address hash as request code gives each conversation its own PendingIntent; a new
        // message from the same address reuses it and FLAG_UPDATE_CURRENT refreshes the extra.
        val pendingOpen = PendingIntent.getActivity(
            application,
            address.hashCode().absoluteValue,
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Birden fazla etkin SIM varsa gönderen adına SIM numarası eklenir
        val senderLabel: String = if (simSlot >= 0) {
            // activeSubscriptionInfoCount is read only with READ_PHONE_STATE granted; without it
            // the count is 0 and the plain name is used. Any exception also falls back to the
            // plain name.
            try {
                val subscriptionManager = application.getSystemService(SubscriptionManager::class.java)
                val activeCount = if (ContextCompat.checkSelfPermission(
                        application,
                        "android.permission.READ_PHONE_STATE"
                    ) == PackageManager.PERMISSION_GRANTED && subscriptionManager != null
                ) subscriptionManager.activeSubscriptionInfoCount else 0
                val name = displayName ?: address
                // simSlot is zero-based, and the appended marker shows simSlot + 1. Example:
                // simSlot 1 with two active subscriptions appends the slot-2 marker. A negative
                // simSlot skips the lookup entirely.
                if (activeCount > 1) {
                    name + " " + when (simSlot) {
                        0 -> "1\ufe0f\u20e3"
                        1 -> "2\ufe0f\u20e3"
                        else -> "${simSlot + 1}\ufe0f\u20e3"
                    }
                } else {
                    name
                }
            } catch (e: Exception) {
                displayName ?: address
            }
        } else {
            displayName ?: address
        }

        // A suspicious flag takes precedence over a link warning in the title, and only the sender
        // label is used when neither applies.
        val title = when {
            suspicious -> StringResources.text(StringResources.current(), R.string.notif_suspicious_title, senderLabel)
            linkWarning != null -> StringResources.text(
                StringResources.current(),
                R.string.notif_suspicious_link_title,
                senderLabel
            )
            else -> senderLabel
        }
        // For suspicious messages the collapsed text hides the body. Otherwise it shows the link
        // warning if present, else the first 100 characters of the body.
        val contentText = if (suspicious) {
            StringResources.text(StringResources.current(), R.string.notif_suspicious_text)
        } else {
            linkWarning ?: body.take(100)
        }
        // The expanded text always ends with the full body; header is used only for ordinary
        // messages.
        val bigText = when {
            suspicious -> StringResources.text(
                StringResources.current(),
                R.string.notif_suspicious_title,
                senderLabel
            ) + "\n" + StringResources.text(
                StringResources.current(),
                R.string.notif_suspicious_big
            ) + "\n\n" + body
            linkWarning != null -> StringResources.text(
                StringResources.current(),
                R.string.notif_suspicious_link_title,
                senderLabel
            ) + "\n" + linkWarning + "\n\n" + body
            else -> if (header != null) header + "\n\n" + body else body
        }

        // setPriority only affects Android versions before 8; from 8 on, the chosen channel's
        // importance governs.
        val builder = NotificationCompat.Builder(application, activeChannelId)
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(title)
            .setContentText(contentText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
            .setPriority(
                if (critical) NotificationCompat.PRIORITY_HIGH
                else if (forceSilent) NotificationCompat.PRIORITY_LOW
                else NotificationCompat.PRIORITY_DEFAULT
            )
            .setAutoCancel(true)
            .setContentIntent(pendingOpen)
        if (subText != null) {
            builder.setSubText(subText)
        }
        // OTP notifications are hidden from the lock screen only when the user has enabled
        // otp_hide_lockscreen.
        if (category == SenderCategory.OTP_2FA && application.getSharedPreferences(
                "calbenex_prefs",
                0
            ).getBoolean("otp_hide_lockscreen", false)
        ) {
            builder.setVisibility(NotificationCompat.VISIBILITY_SECRET)
        }
        // This group key is the one cancelGroupNotifications filters on; changing one without the
        // other breaks that cleanup.
        builder.setGroup("com.calbenex.app.INCOMING")

        // The same id is used for notify below and as the base of each action's request code.
        val notifId = address.hashCode().absoluteValue
        // Risky messages never get a reply action.
        if (!risky) {
            val trimmed = address.trim()
            // Yanıt yalnızca harf içermeyen, rakamlı tekil numaralar için sunulur
            if (!trimmed.contains(";") && trimmed.isNotEmpty() &&
                trimmed.none { it.isLetter() } && trimmed.any { it.isDigit() }
            ) {
                // The typed reply comes back to the receiver in a Bundle under this result key.
                val remoteInput = RemoteInput.Builder("notif_reply_text")
                    .setLabel(StringResources.text(StringResources.current(), R.string.notif_reply_hint))
                    .build()
                val replyTitle = StringResources.text(StringResources.current(), R.string.notif_action_reply)
                // Action index 0, and mutable so the system can attach the RemoteInput result to
                // the broadcast.
                val replyIntent = createActionIntent(
                    notifId,
                    0,
                    application,
                    address,
                    body,
                    "com.calbenex.app.NOTIF_REPLY",
                    true
                )
                val replyAction = NotificationCompat.Action.Builder(
                    android.R.drawable.ic_menu_send,
                    replyTitle,
                    replyIntent
                )
                    .addRemoteInput(remoteInput)
                    .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY)
                    .build()
                builder.addAction(replyAction)
            }
        }
        // The copy-code action uses index 1 and is added only for the OTP category.
        if (category == SenderCategory.OTP_2FA) {
            builder.addAction(
                android.R.drawable.ic_menu_edit,
                StringResources.text(StringResources.current(), R.string.notif_action_copy_code),
                createActionIntent(notifId, 1, application, address, body, "com.calbenex.app.NOTIF_COPY_CODE", false)
            )
        }
        // The mark-read action is always added with index 2; distinct indices keep the three
        // PendingIntents from replacing each other.
        builder.addAction(
            android.R.drawable.ic_menu_view,
            StringResources.text(StringResources.current(), R.string.notif_action_read),
            createActionIntent(notifId, 2, application, address, body, "com.calbenex.app.NOTIF_MARK_READ", false)
        )
        val notification = builder.build() as Notification

        val manager = application.getSystemService(NotificationManager::class.java)
        // Posting with the address hash replaces any earlier notification from the same address,
        // keeping one notification per conversation.
        manager?.notify(address.hashCode().absoluteValue, notification)
    }

    /**
     * Planlı gönderim sonucu. total > 1 ise toplu gönderim sayılır; kısmi
     * başarıda başarılı ve başarısız sayıları verilir.
     */
    fun showScheduledResult(
        total: Int,
        successCount: Int,
        context: Context,
        address: String,
        messageBody: String,
        failReason: String?,
        sent: Boolean
    ) {
        // The channel is ensured before building, for the same reason as in showDailySummary.
        ensureScheduledResultChannel(context)
        val openIntent = Intent(
            context,
            MainActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("com.calbenex.app.extra.OPEN_ADDRESS", address)
        }
        // Prefixing "scheduled" keeps this request code separate from the incoming-message intent
        // for the same address, which uses the bare address hash.
        val pendingOpen = PendingIntent.getActivity(
            context,
            "scheduled${address}".hashCode().absoluteValue,
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Example: total 5 and successCount 3 give isBulk true, failCount 2 and hasBulkFailures
        // true, so the partial title and text with 5, 3 and 2 are used. total 5 with 5 successes
        // uses the bulk plurals with 5, and total 1 with sent true uses the single-sent texts.
        val isBulk = total > 1
        val failCount = total - successCount
        val hasBulkFailures = isBulk && failCount > 0

        // !sent is checked first, so a failure title wins even for a bulk send.
        val title = when {
            !sent -> StringResources.text(StringResources.current(), R.string.sched_title_failed)
            hasBulkFailures -> StringResources.text(StringResources.current(), R.string.sched_title_partial)
            isBulk -> StringResources.plural(
                StringResources.current(),
                R.plurals.sched_title_bulk,
                successCount,
                successCount
            )
            else -> StringResources.text(StringResources.current(), R.string.sched_title_sent)
        }
        // A leading space lets the reason be appended directly to a failure text. It is empty when
        // failReason is null, and only the two failure branches use it.
        val reason = if (failReason != null) " " + StringResources.text(
            StringResources.current(),
            R.string.common_reason,
            failReason
        ) else ""
        val bodyText = when {
            !sent && isBulk -> StringResources.text(
                StringResources.current(),
                R.string.sched_text_bulk_failed,
                total
            ) + reason
            !sent -> StringResources.text(StringResources.current(), R.string.sched_text_failed, address) + reason
            hasBulkFailures -> StringResources.text(
                StringResources.current(),
                R.string.sched_text_partial,
                total,
                successCount,
                failCount
            )
            isBulk -> StringResources.plural(
                StringResources.current(),
                R.plurals.sched_text_bulk_ok,
                successCount,
                successCount
            )
            else -> StringResources.text(StringResources.current(), R.string.sched_text_ok, address)
        }
        val notification =
            NotificationCompat.Builder(context, SCHEDULED_RESULT_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(title)
                .setContentText(bodyText)
                .setStyle(NotificationCompat.BigTextStyle().bigText(bodyText + "\n\n" + StringResources.text(StringResources.current(), R.string.notif_message_label, messageBody)))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_STATUS)
                .setAutoCancel(true)
                .setContentIntent(pendingOpen)
                .build() as Notification

        val manager = context.getSystemService(NotificationManager::class.java)
        // The id is built from the base, the address and the body. Different messages to one
        // address get separate notifications, while the same text sent again to that address
        // replaces the earlier one.
        manager?.notify("${SCHEDULED_NOTIF_BASE}${address}${messageBody}".hashCode().absoluteValue, notification)
    }

    private const val SCHEDULED_RESULT_CHANNEL_ID = "calbenex_scheduled_result"
    private const val SCHEDULED_NOTIF_BASE = "scheduled"
    private const val DAILY_CHANNEL_ID = "calbenex_daily_summary"

    /**
     * Returns early once the channel exists, so the name, importance and sound set here only apply
     * when the channel is first created. It uses high importance with the system default
     * notification sound.
     */
    fun ensureScheduledResultChannel(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(SCHEDULED_RESULT_CHANNEL_ID) != null) return
        val ch = NotificationChannel(
            SCHEDULED_RESULT_CHANNEL_ID,
            StringResources.text(StringResources.current(), R.string.notif_channel_scheduled),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = StringResources.text(StringResources.current(), R.string.notif_channel_scheduled_desc)
            setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                createAlertAudioAttributes()
            )
        }
        manager.createNotificationChannel(ch)
    }

    /**
     * Low importance with no sound set; showSilentRiskNotification shares this channel.
     */
    fun ensureDailySummaryChannel(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(DAILY_CHANNEL_ID) != null) return
        val ch = NotificationChannel(
            DAILY_CHANNEL_ID,
            StringResources.text(StringResources.current(), R.string.settings_daily_summary),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = StringResources.text(StringResources.current(), R.string.notif_channel_daily_desc)
        }
        manager.createNotificationChannel(ch)
    }

    // Seçilen bildirim sesine göre kanal kimliği soneki; ses değişince yeni kanal açılır
    fun soundSuffix(context: Context): String {
        val soundUri = context.getSharedPreferences("calbenex_notification_prefs", 0)
            .getString("notification_sound_uri", null)
        if (soundUri != null) {
            return "_" + soundUri.hashCode().absoluteValue
        }
        return ""
    }

    /**
     * Request codes are notifId * 4 + actionIndex, leaving four slots per notification; for
     * notifId 10 the reply, copy and read actions get 40, 41 and 42. Address and body travel as
     * extras for NotificationActionReceiver.
     */
    fun createActionIntent(
        notifId: Int,
        actionIndex: Int,
        context: Context,
        address: String,
        body: String,
        action: String,
        mutable: Boolean
    ): PendingIntent {
        val intent = Intent(context, NotificationActionReceiver::class.java)
        intent.action = action
        intent.putExtra("notif_address", address)
        intent.putExtra("notif_body", body)
        // Yanıt eylemi RemoteInput sonucunu alabilmek için değiştirilebilir olmalı
        val mutability = if (mutable) {
            // FLAG_MUTABLE exists from API 31; on earlier versions a PendingIntent is mutable
            // unless FLAG_IMMUTABLE is set, so 0 is enough.
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
        } else {
            PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getBroadcast(
            context,
            notifId * 4 + actionIndex,
            intent,
            mutability or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * The result has the form "calbenex_contact_<address hash>_<sound hash>".
     * deleteStaleContactChannels relies on that prefix.
     */
    fun contactChannelId(soundUri: Uri, address: String): String {
        // The address is normalized first, so formats that normalize alike share one prefix, and
        // each distinct sound URI string yields its own suffix.
        val prefix = "calbenex_contact_" + SmsFilters.normalize(address).hashCode().absoluteValue
        val soundHash = soundUri.toString().hashCode().absoluteValue
        return prefix + "_" + soundHash
    }

    /**
     * Calling createNotificationChannel again with an existing id does not change that channel's
     * sound, which is why the sound hash is part of both ids. When no sound is saved, the system
     * default notification sound is used.
     */
    fun createIncomingChannels(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val soundString = context.getSharedPreferences("calbenex_notification_prefs", 0)
            .getString("notification_sound_uri", null)
        val soundUri: Uri = if (soundString != null) {
            Uri.parse(soundString)
        } else {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        val attributes = createAlertAudioAttributes()
        val defaultChannel = NotificationChannel(
            "calbenex_incoming_default" + soundSuffix(context),
            StringResources.text(StringResources.current(), R.string.notif_channel_default),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        defaultChannel.setSound(soundUri, attributes)
        defaultChannel.description =
            StringResources.text(StringResources.current(), R.string.notif_channel_default_desc)
        val criticalChannel = NotificationChannel(
            "calbenex_incoming_critical" + soundSuffix(context),
            StringResources.text(StringResources.current(), R.string.notif_channel_critical),
            NotificationManager.IMPORTANCE_HIGH
        )
        criticalChannel.setSound(soundUri, attributes)
        criticalChannel.description =
            StringResources.text(StringResources.current(), R.string.notif_channel_critical_desc)
        manager.createNotificationChannel(defaultChannel)
        manager.createNotificationChannel(criticalChannel)
    }

    /**
     * Marks channel sounds as notification sonification, so they play on the notification audio
     * stream.
     */
    fun createAlertAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
    }

    // Kişinin eski ses kanallarını siler, yalnızca geçerli kanal kalır
    fun deleteStaleContactChannels(manager: NotificationManager, address: String, keepChannelId: String) {
        // Matching the exact prefix or prefix plus "_" prevents a contact whose hash is 123 from
        // also matching a contact with hash 1234. The channel in keepChannelId is always spared,
        // and every channel the app owns is scanned.
        val prefix = "calbenex_contact_" + SmsFilters.normalize(address).hashCode().absoluteValue
        val stale = manager.notificationChannels.filter { channel ->
            (channel.id == prefix || channel.id.startsWith(prefix + "_")) && channel.id != keepChannelId
        }
        stale.forEach { manager.deleteNotificationChannel(it.id) }
    }
}
