/*
 * Decides how an incoming SMS is treated, then records and shows it. classifySms waits for user
 * rules and runs SpamClassifier. It checks trust through contacts or sender history, may rewrite
 * the verdict for trusted senders, applies the manual spam list and derives the blocked flag,
 * without writing to the database. processSms calls classifySms, adds a code-request warning,
 * inserts the message and may auto-assign a custom category. It schedules OTP cleanup, and for
 * messages that are not blocked it copies the OTP code and posts a notification.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.calbenex.app.R
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.worker.OtpCleanupWorker

/**
 * SMS sınıflandırıcı ana orkestratörü.
 *
 * ## Sınıflandırma akışı
 *
 * ```
 * SMS ──▶ classifySms()
 *            │
 *            ├─ SpamClassifier.classifySms()  →  PreFilterResult
 *            │
 *            ├─ Güvenilir mi? (rehberde / gönderici geçmişi)
 *            │
 *            ├─ Trusted-sender override
 *            │
 *            ├─ Manuel spam listesi
 *            │
 *            └─ SmsClassification(verdict, type, rule, blocked, trusted)
 *                                          │
 *                                          ▼
 *                              processSms()
 *            │
 *            ├─ Kod talebi uyarısı
 *            ├─ DB kaydı
 *            ├─ Özel kategoriye otomatik ekleme
 *            ├─ OTP ise temizlik zamanlama + otomatik kopyalama
 *            └─ Bildirim
 * ```
 *
 * ## Güvenlik
 *
 * - OTP / 2FA mesajları manuel spam listesiyle engellenmez.
 * - Manuel spam listesi sınıflandırmanın sonunda final override olarak çalışır.
 */
object SmsFilter {

    /**
     * SMS'i sınıflandır — spam mı, güvenli mi belirle.
     * DB'ye yazmaz, sadece analiz eder.
     *
     * Güvenilir göndericiler (rehberde kayıtlı veya gönderici geçmişinde güvenilir)
     * için, kural bir kara liste / kullanıcı kategori kararı değilse ve kategori
     * korunan kategorilerden değilse, kategori geçmişteki kayıttan, o da yoksa
     * analiz sonucundan türetilir; spam tiplerine düşen değerler yerine "NORMAL" kullanılır.
     */
    suspend fun classifySms(context: CalbeNexApplication, tag: String, sender: String, body: String): SmsClassification {
        // Classification waits here until user rules are loaded, so every verdict below sees them.
        context.userRulesLoaded.await()

        // 1. Saf analiz
        var verdict = SpamClassifier.classifySms(body, sender)

        // 2. Güvenilir mi?
        val inContacts = ContactNameResolver.fetchContactName(context, sender) != null
        // The history lookup runs only when the sender is not in contacts, because ||
        // short-circuits.
        val isTrusted = inContacts ||
            DbQueries.performSuspending(context.repository().dao.database, true, false) { connection ->
                SenderHistoryQueries.isTrusted(connection, sender)
            }
        // The stored category is read only for trusted senders, the only branch that uses it.
        val manualCategory = if (isTrusted) {
            DbQueries.performSuspending(context.repository().dao.database, true, false) { connection ->
                SenderHistoryQueries.category(connection, sender)
            }
        } else null

        // 3. Güvenilir gönderici — kara liste ve kullanıcı kategori kararı ezilmez,
        // korunan kategoriler olduğu gibi kalır.
        if (isTrusted) {
            val rule = verdict.rule
            // A rule such as "blacklist:x" or "user_category_override", or a protected category,
            // leaves the verdict unchanged. A null rule with an unprotected category can be
            // rewritten.
            val overridable = (rule == null || (!rule.startsWith("blacklist:") && rule != "user_category_override")) &&
                verdict.category !in SpamRules.protectedCategories
            if (overridable) {
                // Records whether the original verdict was SCAMMER or GAMBLING, so the new rule is
                // prefixed with a warning instead of a kept marker.
                val wasSpam = verdict.category == SenderCategory.SCAMMER || verdict.category == SenderCategory.GAMBLING
                // Kategori öncelik zinciri: geçmişteki kategori; yoksa analizden
                // türetilen tip; spam tipleri kullanılmaz, en sonda "NORMAL".
                val categoryName = manualCategory?.takeIf { it !in SpamRules.spamTypeNames }
                    ?: verdict.typeName().takeIf { it !in SpamRules.spamTypeNames }
                    ?: "NORMAL"
                // A name that is not a SenderCategory entry, such as a custom category name, gives
                // null here. The category then falls back to NORMAL, and the name goes into
                // customCategory only if CustomCategories knows it.
                val resolvedCategory = SenderCategory.entries.firstOrNull { it.name == categoryName }
                // The original rule, or the old category name when the rule was null, follows the
                // prefix. For example, a null rule on GAMBLING becomes
                // "trusted_sender_warning:GAMBLING".
                verdict = verdict.copy(
                    category = resolvedCategory ?: SenderCategory.NORMAL,
                    rule = (if (wasSpam) "trusted_sender_warning:" else "trusted_sender_kept:") +
                        (rule ?: verdict.category.name),
                    customCategory = if (resolvedCategory == null && CustomCategories.exists(categoryName)) categoryName else null
                )
            }
        }

        Log.d(tag, "Siniflandirma: ${verdict.typeName()} (kural=${verdict.rule}, guvenilir=$isTrusted)")

        // 4. Final override — blokla
        var type = verdict.typeName()
        var rule = verdict.rule

        // Manuel spam listesi — Ayarlar'daki manual_spam_senders (SharedPreferences).
        val prefs = context.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
        // A missing set is read as empty, so no sender matches the manual list.
        val manualSpamSenders = prefs.getStringSet("manual_spam_senders", emptySet()) ?: emptySet()
        // The sender is trimmed and uppercased before lookup, so " abc " matches only if the
        // stored entry is "ABC".
        if (sender.trim().uppercase() in manualSpamSenders) {
            // OTP_2FA verdicts are exempt, so a manually listed sender still delivers verification
            // codes.
            if (verdict.category != SenderCategory.OTP_2FA) {
                rule = "manual_spam_registry"
                type = "USER_MARKED_SPAM"
            }
        }

        // Shopping spam is blocked unless its rule is one of the two known bank or operator
        // advertising rules. For example, type SPAM_SHOPPING with rule "known_sender:banka_reklam"
        // gives blocked = false.
        val blocked = type == "USER_MARKED_SPAM"
            || (type == "SPAM_SHOPPING" && rule != "known_sender:banka_reklam" && rule != "known_sender:operator_reklam")
            || type == "SCAMMER"
            || type == "GAMBLING"

        // The type and rule returned can differ from the verdict's own fields after the
        // manual-list override.
        return SmsClassification(verdict, type, rule, blocked, isTrusted)
    }

    /**
     * SMS'i sınıflandır, kaydet ve engellenmediyse bildirim göster.
     */
    suspend fun processSms(
        context: CalbeNexApplication,
        tag: String,
        sender: String,
        body: String,
        timestamp: Long,
        classificationText: String,
        subscriptionId: Int
    ): SmsMessage {
        // Waits again because processSms can run before any classify call has waited.
        context.userRulesLoaded.await()

        // Classification uses classificationText, while the stored and notified text is body.
        val (verdict, type, rule, blocked, trusted) = classifySms(context, tag, sender, classificationText)
        val now = System.currentTimeMillis()

        // Kod talebi uyarısı: mesaj bir kod/şifre istiyorsa ve yakın zamanda kod
        // talebi olduysa işaretlenir.
        var suspiciousSender = false
        // The warning is checked only for messages that are neither blocked nor OTP. Text matching
        // the exclusion pattern or any exclusion keyword is skipped.
        if (!blocked && type != "OTP_2FA") {
            val normalized = TurkishAccentNormalizer.normalize(classificationText)
            if (!CodeRequestPatterns.exclusionPattern.containsMatchIn(normalized) &&
                SpamClassifier.exclusionKeywords().none { normalized.contains(it) }
            ) {
                // Accent-normalized text must contain "kod", "sifre" or "dogrulama" and also match
                // the code or password pattern.
                val mentionsCode = (normalized.contains("kod") ||
                    normalized.contains("sifre") ||
                    normalized.contains("dogrulama")) &&
                    (CodeRequestPatterns.codePattern.containsMatchIn(normalized) ||
                        CodeRequestPatterns.passwordPattern.containsMatchIn(normalized))
                // A request rule also counts if none of its excluded keywords appear and either of
                // its patterns matches.
                val looksLikeCodeRequest = mentionsCode || CodeRequestPatterns.requestRules.any { requestRule ->
                    requestRule.excludedKeywords.none { normalized.contains(it) } &&
                        (requestRule.primaryPattern.containsMatchIn(normalized) ||
                            requestRule.secondaryPattern.containsMatchIn(normalized))
                }
                if (looksLikeCodeRequest) {
                    // Any failure of the recent-request lookup counts as no warning, so message
                    // processing continues.
                    suspiciousSender = runCatching { context.repository().hasRecentCodeRequest(timestamp) }.getOrDefault(false)
                }
            }
        }

        val effectiveRule = when {
            // The rule is wrapped in a warning prefix. With a null rule and type "NORMAL" the
            // stored rule becomes "code_request_warning:NORMAL".
            suspiciousSender -> "code_request_warning:${rule ?: type}"
            else -> rule
        }

        val currentSender = CustomSenders.currentSender
        // Senders are compared in canonical form on both sides, so formatting differences do not
        // prevent a match.
        val matchesCurrentSender = if (currentSender == null) {
            false
        } else {
            TurkishAccentNormalizer.canonicalSender(currentSender) == TurkishAccentNormalizer.canonicalSender(sender)
        }

        // Blocked messages are stored hidden, marked read and stamped with blockedAt. A message
        // from the current sender is also stored as read.
        val event = SmsMessage(
            sender = sender,
            body = body,
            ts = timestamp,
            incoming = true,
            classification = type,
            matchedRule = effectiveRule,
            blocked = blocked,
            blockedAt = if (blocked) now else null,
            read = blocked || matchesCurrentSender,
            hidden = blocked,
            subscriptionId = subscriptionId
        )

        // DB insert, dönen id ile güncellenmiş nesne
        val saved = event.copy(id = context.repository().insertMessage(event))

        // Özel anahtar kelime kategorisine yeterince eşleşen, harf içeren
        // göndericiyi o kategoriye otomatik ekle.
        if (!blocked && type == verdict.customCategory) {
            // Defined as a lambda so the preference lookup runs last, only after all cheaper
            // conditions pass.
            val isAlreadyAssigned: (String) -> Boolean = { category ->
                SenderPrefs.hasCategory(context, sender, category)
            }
            val customCategory = verdict.customCategory
            val verdictRule = verdict.rule
            // Auto-assignment needs at least two custom keyword matches and a known custom
            // category. The sender must be untrusted, contain a letter, fail to parse as a phone
            // number, not be a known brand and not already have the category.
            val shouldAutoCategorize = customCategory != null &&
                verdict.matchCount >= 2 &&
                verdictRule != null && verdictRule.contains("custom_keyword:") &&
                CustomCategories.exists(customCategory) &&
                !trusted &&
                sender.any { it.isLetter() } &&
                PhoneNumbers.parse(sender) == null &&
                !KnownBrands.isKnown(sender) &&
                !isAlreadyAssigned(customCategory)
            if (shouldAutoCategorize) {
                // The database row, the refreshed SenderCategoryCache and the preferences are
                // updated in that order. A failure at any step stops the rest and is only logged.
                runCatching {
                    context.repository().addSenderCategory(sender, type)
                    val categories = context.repository().getSenderCategories()
                    SenderCategoryCache.update(categories.map { SenderCategoryEntry(it.sender, it.category) })
                    SenderPrefs.setCategory(context, sender, type)
                    SenderPrefs.setAutoCategorized(context, sender, true)
                }.exceptionOrNull()?.let { Log.w(tag, "Otomatik gonderici kategorisi eklenemedi", it) }
            }
        }

        // Cleanup is scheduled for each stored OTP that is not blocked, and any Throwable from
        // scheduling is swallowed.
        if (type == "OTP_2FA" && !blocked) {
            try {
                OtpCleanupWorker.schedule(context)
            } catch (_: Throwable) {
                // Temizlik zamanlanamazsa mesaj akışı sürer.
            }
        }

        // Blocked messages stop here: they are saved but get no clipboard copy and no
        // notification.
        if (blocked) return saved

        // OTP kodunu otomatik kopyala
        if (type == "OTP_2FA" &&
            context.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE).getBoolean("otp_auto_copy", true)
        ) {
            // Nothing is copied when no code can be extracted from body.
            val code = SpamClassifier.extractOtpCode(body)
            if (code != null) {
                val applicationContext = context.applicationContext
                // The copy is posted to the main looper, using the captured application context.
                Handler(Looper.getMainLooper()).post { OtpClipboard.copy(applicationContext, code) }
            }
        }

        // On a cache miss, the fetch only fills the cache. This notification then shows the raw
        // sender.
        val cachedName = ContactNameResolver.cachedContactName(sender)
        if (cachedName == null) {
            // Sonuç bu bildirimde kullanılmaz.
            ContactNameResolver.fetchContactName(context, sender)
        }

        // The decision line is off for NORMAL messages, even when the preference is enabled.
        val decisionLineEnabled = context.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
            .getBoolean("decision_line_enabled", true) && type != "NORMAL"
        val category = verdict.category
        // Both a trusted-sender warning and a code-request warning raise the same notification
        // flag.
        val trustedWarning = effectiveRule?.startsWith("trusted_sender_warning:") == true || suspiciousSender
        val brandMatch = BrandDetector.detect(body, sender)
        val brandWarning = if (brandMatch != null) {
            AppStrings.format(AppStrings.current(), R.string.brand_warning, brandMatch.brand, brandMatch.expectedSender)
        } else null
        val displayName = cachedName ?: sender
        val decisionLine = if (decisionLineEnabled) DecisionLabels.forType(type) else null
        // The explanation's argument defaults to an empty string when it has none.
        val decisionDetail = if (decisionLineEnabled) {
            DecisionExplainer.explain(effectiveRule, type)?.let {
                AppStrings.format(AppStrings.current(), it.messageRes, it.argument ?: "")
            }
        } else null

        // Bildirim
        NotificationHelper.showSmsNotification(
            context, sender, body, category, trustedWarning,
            displayName, brandWarning, subscriptionId, decisionLine, decisionDetail
        )
        // The returned message carries the database id from the insert.
        return saved
    }
}
