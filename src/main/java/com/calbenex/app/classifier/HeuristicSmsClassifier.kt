/*
 * Sorts an SMS into an SmsCategory with a confidence, a matchedRule tag and the URLs found in its
 * body. classify runs classifyBuiltIn, then demoteBrandMismatch, then may attach a custom category
 * from CustomCategoryRegistry. classifyBuiltIn checks in a fixed order and returns at the first
 * hit: sender blacklist, content blacklist, user override, OTP, scam keywords, risky links from
 * numeric senders, and finally known senders or keyword lists in classifyAfterScamCheck. Keyword
 * lists are matched as substrings of the normalized body, while the OTP digits and URLs are
 * matched on the raw body.
 */
package com.calbenex.app.classifier

/**
 * İçerik kuralları: anahtar kelimeler + regex, Türkçe odaklı.
 * Bilinen gönderici olsa bile içerikte scam sinyali varsa sonuç SCAMMER olur; OTP sinyali
 * scam kontrolünden önce değerlendirildiği için korunur.
 */
object HeuristicSmsClassifier : ClassifierEngine {

    /**
     * Keywords are written without Turkish letters and normalized before matching. Because lookups
     * use firstOrNull, the earliest keyword in list order that the text contains becomes the
     * matchedRule, not the earliest one in the text.
     */
    internal val gamblingKeywords = listOf(
        "bahis", "casino", "kazino", "kumar", "slot oyun", "rulet", "iddaa",
        "poker", "jackpot", "freespin", "free spin", "cevrimsiz",
        "yatirimsiz", "deneme bonus", "hosgeldin bonus", "yatirim bonus", "casinomaxi",
        "betwoon", "betist", "bahsegel", "betboo", "betpas", "betburada", "cekim limitsiz",
        "guvenilir.link", "canli bahis", "kupon yatir", "bedava bonus"
    )

    internal val spamShoppingKeywords = listOf(
        "indirim", "kampanya", "kupon", "kargo", "siparis", "sepetinizde",
        "flash indirim", "sinirli sure", "sadece bugun", "%50", "%70",
        "ucretsiz kargo", "firsat", "trendyol", "hepsiburada", "n11", "son gun",
        "stoklarla sinirli", "sepette"
    )

    internal val officialCriticalKeywords = listOf(
        "e-devlet", "edevlet", "turkiye.gov.tr", "noter", "icra",
        "vergi dairesi", "sgk", "nvi", "kredi basvurunuz", "mahkeme", "tebligat",
        "kimlik", "pasaport", "emniyet", "ptt", "adli", "savcilik", "uyap", "tapu",
        "ruhsat", "muhtarlik", "nufus mudurlugu"
    )

    internal val bankKeywords = listOf(
        "isbank", "is bankasi", "garanti bbva", "akbank", "yapi kredi",
        "ziraat bankasi", "halkbank", "vakifbank", "denizbank", "teb ",
        "hesap ekstresi", "kredi karti ekstresi", "banka hesabiniz",
        "hesabiniza para geldi", "hesabinizdan", "fast islem", "eft islemi", "havale islemi",
        "kredi karti borcunuz", "asgari odeme", "son odeme tarihi", "bakiyeniz", "hesap bakiye"
    )

    /**
     * The entries "bit.ly" and "tinyurl" are also listed in normalizedShortLinks. When they are
     * the only scam hits, the sender type decides whether the result is SCAMMER or a short link
     * warning.
     */
    internal val scammerKeywords = listOf(
        "hesabiniz bloke", "hesabiniz dondu", "sifrenizi guncelleyin", "kazandiniz",
        "tebrikler kazandiniz", "hediye kazandiniz", "kargo bekleniyor tikla",
        "link tikla", "acil odeme", "hesabiniz askiya alindi",
        "guvenlik dogrulamasi", "kart bilgilerinizi", "cvv", "sifre kodunuzu paylas",
        "bit.ly", "tinyurl", "hesabiniz kapatilacak",
        "son uyari odeme", "tiklayin ve dogrulayin", "kimlik bilgilerinizi girin", "hemen tiklayin"
    )

    internal val otpKeywords = listOf(
        "dogrulama kodu", "otp kodu", "guvenlik kodu", "tek kullanimlik",
        "verification code", "onay kodunuz", "sms kodunuz", "kimlik dogrulama kodu",
        "islem kodu", "aktivasyon kodu", "sifreniz:", "kodunuz:", "one time password"
    )

    /**
     * Matches a standalone run of 4 to 8 digits. "123456" matches, but "123" does not, and neither
     * does a 9-digit run, because the word boundaries stop a partial match inside it.
     */
    private val otpDigitPatternRegex = Regex("\\b\\d{4,8}\\b")
    private val urlRegex = Regex("(https?://\\S+|www\\.\\S+|\\S+\\.(com|net|org|tr|xyz|info|click)\\b\\S*)", RegexOption.IGNORE_CASE)

    /** Normalizasyon ilk kullanımda yapılır. */
    private val normalizedGambling by lazy { gamblingKeywords.map(TextNormalizer::normalize) }
    private val normalizedSpamShopping by lazy { spamShoppingKeywords.map(TextNormalizer::normalize) }
    private val normalizedOfficial by lazy { officialCriticalKeywords.map(TextNormalizer::normalize) }
    // normalize trims, so the word boundary of "teb " is put back: "tebligat" is no bank word.
    private val normalizedBank by lazy { bankKeywords.map { TextNormalizer.normalize(it) + if (it.endsWith(' ')) " " else "" } }
    private val normalizedScammer by lazy { scammerKeywords.map(TextNormalizer::normalize) }
    private val normalizedOtp by lazy { otpKeywords.map(TextNormalizer::normalize) }

    /**
     * Kısaltılmış link anahtar kelimeleri. Scam isabetlerinin tamamı bunlardan oluşuyorsa
     * harfli (marka) göndericide sonuç SCAMMER yerine kısa link uyarısı olur.
     */
    private val normalizedShortLinks by lazy { listOf("bit.ly", "tinyurl").map(TextNormalizer::normalize) }

    /**
     * A single letter makes the sender alphanumeric. "ACME1" counts as a brand sender, while
     * "+905551234567" counts as a number.
     */
    private fun isAlphanumericSender(sender: String): Boolean =
        sender.any { it.isLetter() }

    /**
     * BANK/OFFICIAL_CRITICAL sonucu, mesajdaki link marka ile uyuşmuyorsa NORMAL'e indirilir.
     * known_sender kuralları ve kullanıcı kategori override'ı bu kontrolden muaftır.
     */
    private fun demoteBrandMismatch(
        result: ClassificationResult,
        body: String,
        sender: String
    ): ClassificationResult {
        if (result.category != SmsCategory.BANK && result.category != SmsCategory.OFFICIAL_CRITICAL) return result
        // Known-sender results are exempt from the brand check, so a registered bank sender stays
        // BANK even when its link host does not match.
        if (result.matchedRule?.startsWith("known_sender") == true) return result
        if (result.matchedRule == "user_category_override") return result
        // BrandLinkCheck returns null when there is no mismatch. On a mismatch, only the category
        // and matchedRule change, and the confidence and URLs are kept.
        val mismatch = BrandLinkCheck.check(body, sender) ?: return result
        return result.copy(
            category = SmsCategory.NORMAL,
            matchedRule = "$BRAND_MISMATCH_PREFIX${mismatch.brand}:${mismatch.host}"
        )
    }

    /**
     * Yerleşik sınıflandırma ve marka-link kontrolünden sonra sonuç NORMAL ya da
     * (override olmayan) SPAM_SHOPPING ise özel kategori anahtar kelimeleri denenir.
     * Kısa link uyarısı öneki korunur.
     */
    override fun classify(body: String, sender: String): ClassificationResult {
        // The brand check runs before the custom keyword step. A BANK result demoted to NORMAL can
        // therefore still receive a custom category.
        val result = demoteBrandMismatch(classifyBuiltIn(body, sender), body, sender)
        // A custom key at this point can only come from a user override, and it is kept as is.
        if (result.customCategoryKey != null) return result
        // Only NORMAL results, and SPAM_SHOPPING results not set by an override, go on to custom
        // keyword matching. OTP, SCAMMER, GAMBLING, BANK, OFFICIAL_CRITICAL and blacklist results
        // are returned unchanged.
        if (result.category != SmsCategory.NORMAL &&
            (result.category != SmsCategory.SPAM_SHOPPING || result.matchedRule == "user_category_override")
        ) return result
        val (category, keyword) = CustomCategoryRegistry.matchKeywords(body) ?: return result
        // The short link warning prefix is kept, so "short_link_warning:NORMAL" becomes
        // "short_link_warning:custom_keyword:<keyword>". Any other earlier rule text is replaced.
        val prefix =
            if (result.matchedRule?.startsWith(SHORT_LINK_WARNING_PREFIX) == true) SHORT_LINK_WARNING_PREFIX else ""
        // The category is set to NORMAL even when it was SPAM_SHOPPING. From here on,
        // customCategoryKey carries the user's category.
        return result.copy(
            category = SmsCategory.NORMAL,
            matchedRule = "${prefix}custom_keyword:$keyword",
            customCategoryKey = category.key
        )
    }

    private fun classifyBuiltIn(body: String, sender: String): ClassificationResult {
        // Only the keyword lists use the normalized text. The blacklist content check, the regexes
        // and the brand check all receive the raw body.
        val text = TextNormalizer.normalize(body)

        // Kullanıcının kara listesi diğer tüm kontrollerden önce uygulanır.
        if (BlacklistRegistry.isSenderBlacklisted(sender)) {
            return ClassificationResult(
                category = SmsCategory.USER_MARKED_SPAM,
                confidence = 1.0,
                matchedRule = "blacklist:sender",
                extractedUrls = extractUrls(body)
            )
        }
        // The matched content entry is added to the rule, giving "blacklist:content:<entry>".
        BlacklistRegistry.matchedContentEntry(body)?.let { entry ->
            return ClassificationResult(
                category = SmsCategory.USER_MARKED_SPAM,
                confidence = 1.0,
                matchedRule = "blacklist:content:$entry",
                extractedUrls = extractUrls(body)
            )
        }

        // Kullanıcı göndericiye elle kategori atadıysa otomatik sınıflandırma atlanır;
        // değer yerleşik bir kategori adı ya da özel kategori anahtarı olabilir.
        val override = SenderCategoryOverrideRegistry.lookup(sender)
        if (override != null) {
            // The override value has to equal an enum name exactly, including case, to count as a
            // built-in category.
            val builtIn = SmsCategory.values().firstOrNull { it.name == override }
            // A value that is neither a built-in name nor an existing custom key is ignored, and
            // automatic classification continues.
            if (builtIn != null || CustomCategoryRegistry.exists(override)) {
                return ClassificationResult(
                    category = builtIn ?: SmsCategory.NORMAL,
                    confidence = 1.0,
                    matchedRule = "user_category_override",
                    extractedUrls = extractUrls(body),
                    customCategoryKey = if (builtIn == null) override else null
                )
            }
        }

        // OTP: anahtar kelime + 4-8 haneli kod; scam kontrolünden önce değerlendirilir.
        val otpMatch = normalizedOtp.any { text.contains(it) }
        // Both a keyword and a 4-8 digit code are required. Because this runs before the scam
        // check, a code message that also contains "bit.ly" stays OTP_2FA.
        if (otpMatch && otpDigitPatternRegex.containsMatchIn(body)) {
            return ClassificationResult(
                category = SmsCategory.OTP_2FA,
                confidence = 0.9,
                matchedRule = "otp_pattern",
                extractedUrls = extractUrls(body)
            )
        }

        // The order of the hits follows scammerKeywords, not the position of each word in the
        // body.
        val scamHits = normalizedScammer.filter { text.contains(it) }
        // This is true only when every hit is a short link. ["bit.ly"] gives true, while
        // ["kazandiniz", "bit.ly"] gives false.
        val scamOnlyShortLinks = scamHits.isNotEmpty() && scamHits.all { it in normalizedShortLinks }
        // With hits ["bit.ly"], sender "ACME" gives false and "+90555…" gives true. Any
        // non-short-link hit gives true for every sender.
        val hasScamSignal = scamHits.isNotEmpty() && (!scamOnlyShortLinks || !isAlphanumericSender(sender))

        // Yalnızca kısa link içeren mesajlar numaradan geldiğinde SCAMMER olur; harfli
        // göndericiden geldiğinde aşağıda kısa link uyarısı olarak işaretlenir.
        if (hasScamSignal) {
            // A numeric sender's short-link-only message that also has a gambling word returns
            // GAMBLING at 0.8, with that keyword as the rule.
            if (scamOnlyShortLinks) {
                val gambling = normalizedGambling.firstOrNull { text.contains(it) }
                if (gambling != null) {
                    return ClassificationResult(SmsCategory.GAMBLING, 0.8, gambling, extractUrls(body))
                }
            }
            return ClassificationResult(
                category = SmsCategory.SCAMMER,
                confidence = 0.85,
                matchedRule = "scammer_overrides_known_sender:${scamHits.first()}",
                extractedUrls = extractUrls(body)
            )
        }

        // Only numeric senders reach this link analysis. One URL whose reasons include a
        // SCAM_GRADE_REASONS entry is enough to return SCAMMER.
        if (!isAlphanumericSender(sender)) {
            val suspiciousUrl = extractUrls(body).firstOrNull { url ->
                val assessment = LinkSafetyChecker.analyze(url)
                assessment.reasons.any { it in LinkSafetyChecker.SCAM_GRADE_REASONS }
            }
            if (suspiciousUrl != null) {
                return ClassificationResult(
                    category = SmsCategory.SCAMMER,
                    confidence = 0.85,
                    matchedRule = "risky_link_from_number",
                    extractedUrls = extractUrls(body)
                )
            }
        }

        // Only short-link-only messages from alphanumeric senders get here. A null base rule falls
        // back to the category name, for example "short_link_warning:NORMAL" or
        // "short_link_warning:known_sender:banka".
        if (scamOnlyShortLinks) {
            return classifyAfterScamCheck(text, body, sender).let { base ->
                base.copy(matchedRule = "short_link_warning:${base.matchedRule ?: base.category.name}")
            }
        }

        return classifyAfterScamCheck(text, body, sender)
    }

    /**
     * Bilinen göndericiler güven türüne göre sınıflandırılır; bilinmeyenler anahtar kelime
     * listeleriyle sırasıyla kumar, banka, resmi kurum ve alışveriş olarak denenir,
     * hiçbiri eşleşmezse NORMAL döner.
     */
    private fun classifyAfterScamCheck(
        text: String,
        body: String,
        sender: String
    ): ClassificationResult {
        return when (KnownSenderRegistry.lookup(sender)) {
        // A known sender's category is fixed by its trust type alone, whatever the body says.
        // HOSPITAL and TELCO_UTILITY senders both map to NORMAL.
        KnownSenderRegistry.SenderTrust.BANK ->
            ClassificationResult(SmsCategory.BANK, 0.95, "known_sender:banka", extractUrls(body))
        KnownSenderRegistry.SenderTrust.HOSPITAL ->
            ClassificationResult(SmsCategory.NORMAL, 0.9, "known_sender:hastane", extractUrls(body))
        KnownSenderRegistry.SenderTrust.OFFICIAL_GOV ->
            ClassificationResult(SmsCategory.OFFICIAL_CRITICAL, 0.9, "known_sender:resmi_kurum", extractUrls(body))
        KnownSenderRegistry.SenderTrust.TELCO_UTILITY ->
            ClassificationResult(SmsCategory.NORMAL, 0.85, "known_sender:operator", extractUrls(body))
        // The lists are tried in the order gambling, bank, official, shopping, and the first match
        // wins. "kredi karti ekstresi kampanya" gives BANK at 0.75 rather than SPAM_SHOPPING.
        KnownSenderRegistry.SenderTrust.UNKNOWN -> {
            val gambling = normalizedGambling.firstOrNull { text.contains(it) }
            if (gambling != null) return ClassificationResult(SmsCategory.GAMBLING, 0.8, gambling, extractUrls(body))

            // Because of the trailing space kept on "teb ", "teb" only matches when a space
            // follows it in the text.
            val bank = normalizedBank.firstOrNull { text.contains(it) }
            if (bank != null) return ClassificationResult(SmsCategory.BANK, 0.75, bank, extractUrls(body))

            val official = normalizedOfficial.firstOrNull { text.contains(it) }
            if (official != null) return ClassificationResult(SmsCategory.OFFICIAL_CRITICAL, 0.7, official, extractUrls(body))

            val shopping = normalizedSpamShopping.firstOrNull { text.contains(it) }
            if (shopping != null) return ClassificationResult(SmsCategory.SPAM_SHOPPING, 0.6, shopping, extractUrls(body))

            // With no keyword hit, the result is NORMAL at confidence 1.0 with a null rule.
            ClassificationResult(SmsCategory.NORMAL, 1.0, null, extractUrls(body))
        }
    }
    }

    /**
     * Returns every match in body order with duplicates kept. Each caller runs the regex again
     * rather than reusing earlier matches.
     */
    private fun extractUrls(body: String): List<String> =
        urlRegex.findAll(body).map { it.value }.toList()

    /** matchedRule öneki: harfli göndericiden gelen kısa link uyarısı. */
    const val SHORT_LINK_WARNING_PREFIX = "short_link_warning:"

    /**
     * matchedRule öneki: BANK/OFFICIAL_CRITICAL → NORMAL indirmesinin izi,
     * `brand_link_mismatch:<marka>:<host>` biçiminde yazılır.
     */
    const val BRAND_MISMATCH_PREFIX = "brand_link_mismatch:"
}
