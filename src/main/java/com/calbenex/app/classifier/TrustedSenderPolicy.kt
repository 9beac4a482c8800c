package com.calbenex.app.classifier

/**
 * Güvenilir göndericiden gelen ve kullanıcı kararına dayanmayan sonuçları
 * otomatik çöp kategorilerinden uzak tutar. Dolandırıcılık sonucu uyarı
 * kuralıyla işaretlenir.
 */
object TrustedSenderPolicy {

    const val KEPT_RULE_PREFIX = "trusted_sender_kept:"
    const val WARNING_RULE_PREFIX = "trusted_sender_warning:"

    /** Güvenilir gönderici için kullanılmayan, otomatik çöpe giden kategoriler. */
    private val autoTrashCategories = setOf(
        "USER_MARKED_SPAM", "SPAM_SHOPPING", "SCAMMER", "GAMBLING"
    )

    /**
     * Blacklist hits and manual category overrides stay as the user chose, even for trusted
     * senders.
     */
    private fun isUserDecision(rule: String?): Boolean =
        rule != null && (rule.startsWith("blacklist:") || rule == "user_category_override")

    /**
     * Güvenilir göndericide, kullanıcı kararı olmayan sonucun kategorisini
     * yerleşik kategori anahtarından, o da uygun değilse sonucun kendi
     * anahtarından, o da uygun değilse NORMAL'den seçer. SCAMMER sonucu uyarı
     * önekiyle, diğerleri korunma önekiyle işaretlenir.
     */
    fun apply(
        result: ClassificationResult,
        isTrusted: Boolean,
        establishedCategoryKey: String?,
    ): ClassificationResult {
        if (!isTrusted || isUserDecision(result.matchedRule)) return result
        val wasScam = result.category == SmsCategory.SCAMMER
        // The order is established key, then the result's own key, then NORMAL. A key in the
        // auto-trash set is skipped at each step.
        val key = establishedCategoryKey?.takeIf { it !in autoTrashCategories }
            ?: result.categoryKey.takeIf { it !in autoTrashCategories }
            ?: "NORMAL"
        val builtIn = SmsCategory.values().firstOrNull { it.name == key }
        // A custom key is kept only if it is not built in and still registered. Otherwise
        // categoryKey is null and the category falls back to NORMAL.
        val categoryKey = if (builtIn == null && CustomCategoryRegistry.exists(key)) key else null
        // The prior rule follows the prefix, or the old category name when there was no rule, e.g.
        // trusted_sender_warning:SCAMMER.
        return result.copy(
            category = builtIn ?: SmsCategory.NORMAL,
            matchedRule = (if (wasScam) WARNING_RULE_PREFIX else KEPT_RULE_PREFIX) + (result.matchedRule ?: result.category.name),
            customCategoryKey = categoryKey,
        )
    }

    /** Kural güvenilir gönderici uyarısı taşıyor mu? */
    fun hasWarning(matchedRule: String?): Boolean =
        matchedRule != null && matchedRule.startsWith(WARNING_RULE_PREFIX)
}
