package com.calbenex.app.receiver

import android.util.Log
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.classifier.BrandLinkCheck
import com.calbenex.app.classifier.ClassificationResult
import com.calbenex.app.classifier.HeuristicSmsClassifier
import com.calbenex.app.classifier.TrustedSenderPolicy
import com.calbenex.app.data.ContactResolver
import com.calbenex.app.data.ManualSpamRegistry
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.notification.ActiveConversationTracker
import com.calbenex.app.notification.NotificationHelper

/**
 * Gelen bir SMS için karar + veritabanına yazma + bildirim akışını tek yerde
 * toplar.
 */
object IncomingSmsProcessor {

    /** [decide]'ın döndürdüğü, kaydı atmadan önceki karar özeti. */
    data class Decision(
        val classifyResult: ClassificationResult,
        val category: String,
        val matchedRule: String?,
        val isAutoTrash: Boolean,
    )

    /**
     * Bir SMS için karar verir; kayıt veya bildirim üretmez.
     *
     * Rehbere kayıtlı kişinin gönderdiği veya daha önce kendisine mesaj
     * gönderdiğimiz numaradan gelen SMS'lere güvenilir denir; sınıflandırma
     * sonucu [TrustedSenderPolicy] üzerinden geçirilir. Elle spam olarak
     * işaretlenmiş numaralar her zaman USER_MARKED_SPAM sayılır.
     */
    suspend fun decide(
        app: CalbeNexApplication,
        tag: String,
        sender: String,
        classifyText: String,
    ): Decision {
        // Kullanıcı kurallarının yüklenmesini bekle; sınıflayıcı bunları kullanıyor.
        app.userRulesLoaded.join()

        /**
         * Classification runs before the trust check, so the raw result here can still be changed
         * by the sender policy below.
         */
        var result = HeuristicSmsClassifier.classify(classifyText, sender)

        // Rehberde kayıtlıysa veya daha önce mesaj gönderdiysek güvenilir.
        val trusted = ContactResolver.resolveContactName(app, sender) != null ||
            app.repository.hasOutgoingTo(sender)
        // Güvenilir göndericiler için o numaradan gelen son mesajın kategorisine bakılır.
        val latestCategory = if (trusted) {
            // The stored category is looked up only for trusted senders; otherwise the policy
            // receives null.
            app.repository.latestIncomingCategory(sender)
        } else null
        /**
         * The trust policy runs before the manual spam check, so a manually marked number
         * overrides whatever the policy decides.
         */
        result = TrustedSenderPolicy.apply(result, trusted, latestCategory)
        Log.d(tag, "Siniflandirma: ${result.categoryKey} (kural=${result.matchedRule}, " +
            "guvenilir=$trusted)")

        // "Spam olarak işaretle" ile elle tanımlanmış numara: kategori
        // USER_MARKED_SPAM'a sabitlenir.
        val (category, matchedRule) =
            if (ManualSpamRegistry.isMarkedSpam(app, sender)) {
                "USER_MARKED_SPAM" to "manual_spam_registry"
            } else {
                // For unmarked numbers, the category and rule come from the policy-adjusted
                // result, not the raw classification.
                result.categoryKey to result.matchedRule
            }
        // Bu kategoriler doğrudan çöpe gider.
        val autoTrash = category == "USER_MARKED_SPAM" ||
            category == "SPAM_SHOPPING" ||
            category == "SCAMMER" ||
            category == "GAMBLING"
        return Decision(
            classifyResult = result,
            category = category,
            matchedRule = matchedRule,
            isAutoTrash = autoTrash,
        )
    }

    /**
     * Gelen bir SMS'i alır: önce [decide] ile sınıflandırır, veritabanına yazar
     * ve otomatik çöpe atılmadıysa bildirim gösterir. Eklenen kaydı döndürür.
     */
    suspend fun process(
        app: CalbeNexApplication,
        tag: String,
        sender: String,
        body: String,
        timestamp: Long,
        // Sınıflandırma girdisi SMS gövdesinden ayrı verilebilir; varsayılan [body]'dir.
        classifyText: String = body,
    ): SmsMessageEntity {
        app.userRulesLoaded.join()

        val decision = decide(app, tag, sender, classifyText)
        val result = decision.classifyResult
        val category = decision.category
        val matchedRule = decision.matchedRule
        val autoTrash = decision.isAutoTrash

        // The trash time is the moment of processing, separate from the SMS's own timestamp.
        val now = System.currentTimeMillis()
        // A message counts as already triaged if it was auto-trashed or if a conversation with
        // this sender is currently active.
        val triaged = autoTrash || ActiveConversationTracker.isActive(sender)
        val entity = SmsMessageEntity(
            address = sender,
            body = body,
            timestamp = timestamp,
            isIncoming = true,
            category = category,
            matchedRule = matchedRule,
            isDeleted = autoTrash,
            deletedAt = if (autoTrash) now else null,
            isRead = triaged,
            autoTrashed = autoTrash,
        )
        val id = app.repository.insert(entity)
        // The returned entity carries the id assigned at insert, so callers can refer to the
        // stored row.
        val saved = entity.copy(id = id)

        // Otomatik çöpe atılan SMS için bildirim yok.
        if (!autoTrash) {
            // This is reached only for messages that were not auto-trashed, so manually marked
            // numbers never get a notification.
            NotificationHelper.showIncomingSmsNotification(
                context = app,
                sender = sender,
                body = body,
                category = result.category,
                suspiciousContent = TrustedSenderPolicy.hasWarning(matchedRule),
                // Linkteki marka ile gönderici uyuşmuyorsa uyarı metni eklenir.
                brandWarning = BrandLinkCheck.check(body, sender)?.let(BrandLinkCheck::warningText),
            )
        }
        return saved
    }
}
