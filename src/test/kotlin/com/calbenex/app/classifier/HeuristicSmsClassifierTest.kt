/*
 * Exercises the rule-based SMS classifier, which maps a body and a sender to a category, a
 * category key and a matched-rule string. It also covers the global registries the classifier
 * consults: blacklist, sender overrides, custom categories and known senders. matchedRule records
 * which rule won, and prefixes such as short_link_warning: or trusted_sender_warning: are stacked
 * onto the inner rule. Every registry is a shared object, so tests fill them with refresh or
 * applyImported and the after-hook empties them again. TrustedSenderPolicy is applied to a
 * finished result, and LinkSafetyChecker is tested on its own.
 */
package com.calbenex.app.classifier

import com.calbenex.app.data.CustomCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HeuristicSmsClassifierTest {

    /**
     * The default sender is a full mobile number, which the link rules treat differently from a
     * lettered sender name.
     */
    private fun classify(body: String, sender: String = "+905551112233") =
        HeuristicSmsClassifier.classify(body, sender)

    /**
     * The registries live for the whole process, so each test's entries are cleared here.
     * resetToBuiltIn drops imported known senders and keeps the built-in seed.
     */
    @After
    fun resetRegistries() {
        BlacklistRegistry.refresh(emptyList(), emptyList())
        SenderCategoryOverrideRegistry.refresh(emptyList())
        CustomCategoryRegistry.refresh(emptyList())
        KnownSenderRegistry.resetToBuiltIn()
    }

    @Test
    fun keywordCategoriesFromAnUnknownSender() {
        // Each category here is reached from keywords alone, with lettered senders.
        assertEquals(SmsCategory.GAMBLING, classify("Deneme bonusu seni bekliyor!", "BETX").category)
        assertEquals(SmsCategory.BANK, classify("Kredi kartı borcunuz 500 TL", "BILGI").category)
        assertEquals(SmsCategory.OFFICIAL_CRITICAL, classify("Tebligat için noter ile görüşün", "BILGI").category)
        assertEquals(SmsCategory.SPAM_SHOPPING, classify("Büyük indirim başladı", "MAGAZA").category)
        val normal = classify("Akşam yemeğe geliyor musun?")
        assertEquals(SmsCategory.NORMAL, normal.category)
        // A plain chat message matches no rule, so matchedRule stays null.
        assertNull(normal.matchedRule)
        // gambling is checked before shopping: "kupon yatir" wins over "kupon"
        assertEquals(SmsCategory.GAMBLING, classify("Kupon yatır, kazan", "KUPON").category)
    }

    @Test
    fun otpNeedsKeywordAndCodeAndBeatsScamWords() {
        // A verification keyword plus a 4 to 8 digit code makes an OTP, even when a scam word such
        // as cvv follows.
        assertEquals(SmsCategory.OTP_2FA, classify("Doğrulama kodu: 482913. Kimseyle paylaşmayın", "GOOGLE").category)
        assertEquals(SmsCategory.OTP_2FA, classify("Doğrulama kodu 4829, cvv isteyenlere dikkat", "BANKA").category)
        // keyword without a 4-8 digit code, and a 9 digit run, are no OTP
        assertEquals(SmsCategory.NORMAL, classify("Doğrulama kodu yakında gelecek", "GOOGLE").category)
        assertEquals(SmsCategory.NORMAL, classify("Doğrulama kodu 123456789", "GOOGLE").category)
    }

    @Test
    fun scamWordsOverrideEvenAKnownSender() {
        // Matching folds case and Turkish letters: the body's dotless letters appear as plain i in
        // the recorded keyword.
        val r = classify("Hesabınız bloke edildi, hemen tıklayın", "AKBANK")
        assertEquals(SmsCategory.SCAMMER, r.category)
        assertEquals("scammer_overrides_known_sender:hesabiniz bloke", r.matchedRule)
        // Without scam words the known bank sender decides the category, recorded as
        // known_sender:banka.
        assertEquals(SmsCategory.BANK, classify("Ekstreniz hazır", "AKBANK").category)
        assertEquals("known_sender:banka", classify("Ekstreniz hazır", "AKBANK").matchedRule)
        assertEquals(SmsCategory.NORMAL, classify("Randevunuz yarın", "ACIBADEM").category)
    }

    @Test
    fun shortLinksDependOnTheSender() {
        // from a number a short link alone is a scam signal
        assertEquals(SmsCategory.SCAMMER, classify("Paketiniz: bit.ly/abc").category)
        // with a gambling word the number's short link is gambling
        assertEquals(SmsCategory.GAMBLING, classify("Freespin için bit.ly/abc").category)
        // from a lettered sender it only adds a warning prefix to the normal result
        val lettered = classify("Yeni sezon indirim: bit.ly/abc", "MAGAZA")
        assertEquals(SmsCategory.SPAM_SHOPPING, lettered.category)
        // The warning prefix wraps the rule the message would otherwise get. When there is no
        // inner rule, the category name takes its place, as in short_link_warning:NORMAL.
        assertEquals("short_link_warning:indirim", lettered.matchedRule)
        assertEquals("short_link_warning:NORMAL", classify("Bilgi: bit.ly/abc", "MAGAZA").matchedRule)
    }

    @Test
    fun riskyLinkFromANumberIsScam() {
        // A punycode host sent from a number counts as a risky link, and extractedUrls keeps the
        // URL exactly as written.
        val r = classify("Giriş yapın: http://xn--grnti-bva.com/giris")
        assertEquals(SmsCategory.SCAMMER, r.category)
        assertEquals("risky_link_from_number", r.matchedRule)
        assertEquals(listOf("http://xn--grnti-bva.com/giris"), r.extractedUrls)
        // a lettered sender skips the link analysis
        assertEquals(SmsCategory.NORMAL, classify("Giriş yapın: http://xn--grnti-bva.com/giris", "DUYURU").category)
    }

    @Test
    fun brandLinkMismatchDemotesBankAndOfficial() {
        // The body names e-Devlet but the link's host is a different domain. The official category
        // is therefore withheld, and the rule records both the brand and the host.
        val r = classify("E-devlet vergi borcunuz var: https://edevlet-odeme.xyz/ode", "BILGI")
        assertEquals(SmsCategory.NORMAL, r.category)
        assertEquals("brand_link_mismatch:e-Devlet:edevlet-odeme.xyz", r.matchedRule)
        // The same brand linking to its own government domain keeps OFFICIAL_CRITICAL.
        assertEquals(SmsCategory.OFFICIAL_CRITICAL,
            classify("E-devlet tebligat: https://www.turkiye.gov.tr/x", "BILGI").category)
    }

    @Test
    fun userRulesComeFirst() {
        // refresh takes the sender values first and then the content words. The bare ten-digit
        // entry still catches the default sender written with +90.
        BlacklistRegistry.refresh(listOf("5551112233"), listOf("piyango"))
        val bySender = classify("Merhaba")
        assertEquals(SmsCategory.USER_MARKED_SPAM, bySender.category)
        assertEquals("blacklist:sender", bySender.matchedRule)
        // The content word matches regardless of case, including the dotted capital İ, and it wins
        // for a lettered sender too.
        assertEquals("blacklist:content:piyango", classify("Büyük PİYANGO", "ABC").matchedRule)

        // Overrides map a sender to a category name or to a custom key: one valid name, one custom
        // key and one unknown value.
        SenderCategoryOverrideRegistry.refresh(listOf("MAGAZA" to "BANK", "KULUP" to "CUSTOM_7", "X" to "YOK"))
        // The override beats the shopping keyword match.
        assertEquals(SmsCategory.BANK, classify("Büyük indirim", "MAGAZA").category)
        // an override to a custom key counts only while the category exists
        assertEquals(SmsCategory.SPAM_SHOPPING, classify("Büyük indirim", "KULUP").category)
        CustomCategoryRegistry.refresh(listOf(CustomCategory(id = 7, name = "Kulüp", colorArgb = 0, keywords = "aidat, toplanti")))
        val custom = classify("Büyük indirim", "KULUP")
        // Once category 7 exists, the override resolves to its key, CUSTOM_7.
        assertEquals("CUSTOM_7", custom.categoryKey)
        assertEquals("user_category_override", custom.matchedRule)
        // an unknown override value is ignored
        assertEquals(SmsCategory.SPAM_SHOPPING, classify("Büyük indirim", "X").category)
    }

    @Test
    fun customKeywordsTagNormalAndUnoverriddenShopping() {
        // Keywords are one comma-separated string; the blank entry between the commas adds
        // nothing. The dotless ı in the body still matches the keyword's plain i.
        CustomCategoryRegistry.refresh(listOf(CustomCategory(id = 3, name = "Okul", colorArgb = 0, keywords = "veli toplantisi, ,kampanya")))
        val r = classify("Yarın veli toplantısı var")
        assertEquals("CUSTOM_3", r.categoryKey)
        assertEquals("custom_keyword:veli toplantisi", r.matchedRule)
        // A shopping result with no sender override is retagged by a custom keyword as well.
        assertEquals("CUSTOM_3", classify("Kampanya başladı", "OKUL").categoryKey)
        // scams and OTPs keep their category
        assertEquals("SCAMMER", classify("Kampanya kazandınız, hemen tıklayın").categoryKey)
        // For a lettered sender, the short-link prefix wraps the custom keyword rule.
        assertEquals("short_link_warning:custom_keyword:veli toplantisi",
            classify("Veli toplantısı: bit.ly/x", "OKUL").matchedRule)
    }

    @Test
    fun trustedSenderPolicyKeepsTrustedMessagesOutOfTrash() {
        val scam = classify("Hesabınız bloke, hemen tıklayın")
        // A trusted sender's message flagged as a scam takes the sender's established category,
        // BANK. Its rule gains a warning prefix, which hasWarning detects.
        val kept = TrustedSenderPolicy.apply(scam, isTrusted = true, establishedCategoryKey = "BANK")
        assertEquals(SmsCategory.BANK, kept.category)
        assertEquals("trusted_sender_warning:scammer_overrides_known_sender:hesabiniz bloke", kept.matchedRule)
        assertTrue(TrustedSenderPolicy.hasWarning(kept.matchedRule))
        // established trash category falls to the result's own key, then NORMAL
        val shop = classify("Büyük indirim", "MAGAZA")
        val shopKept = TrustedSenderPolicy.apply(shop, true, "GAMBLING")
        assertEquals(SmsCategory.NORMAL, shopKept.category)
        // A kept non-scam result gets the trusted_sender_kept prefix instead, and that prefix
        // carries no warning.
        assertEquals("trusted_sender_kept:indirim", shopKept.matchedRule)
        assertFalse(TrustedSenderPolicy.hasWarning(shopKept.matchedRule))
        // user decisions and untrusted senders are left alone
        BlacklistRegistry.refresh(listOf("5551112233"), emptyList())
        val black = classify("Merhaba")
        // A blacklist hit is the user's own decision and comes back unchanged. Any result for an
        // untrusted sender also comes back unchanged.
        assertEquals(black, TrustedSenderPolicy.apply(black, true, "NORMAL"))
        assertEquals(scam, TrustedSenderPolicy.apply(scam, false, "NORMAL"))
        // a custom key that no longer exists falls back to NORMAL
        assertNull(TrustedSenderPolicy.apply(scam, true, "CUSTOM_99").customCategoryKey)
    }

    @Test
    fun importedKnownSendersAreMergedOntoTheSeed() {
        // A name stays unknown until an import supplies it, and lookups ignore case.
        assertEquals(KnownSenderRegistry.SenderTrust.UNKNOWN, KnownSenderRegistry.lookup("YENIBANKA"))
        KnownSenderRegistry.applyImported(SenderListData(banks = listOf("YENIBANKA", "AKBANK")))
        assertEquals(KnownSenderRegistry.SenderTrust.BANK, KnownSenderRegistry.lookup("YeniBanka"))
        // The second imported bank is already in the seed, so the active count grows by 1, not 2.
        assertEquals(KnownSenderRegistry.builtInCount + 1, KnownSenderRegistry.activeCount)
        // short entries must match the whole sender
        assertEquals(KnownSenderRegistry.SenderTrust.BANK, KnownSenderRegistry.lookup("TEB"))
        assertEquals(KnownSenderRegistry.SenderTrust.UNKNOWN, KnownSenderRegistry.lookup("TEBRIK"))
        // Resetting drops the imported entries and keeps only the seed.
        KnownSenderRegistry.resetToBuiltIn()
        assertEquals(KnownSenderRegistry.SenderTrust.UNKNOWN, KnownSenderRegistry.lookup("YENIBANKA"))
    }

    @Test
    fun linkSafetyReasons() {
        // reasons lists each rule the URL trips, and a URL may come without a scheme.
        fun reasons(url: String) = LinkSafetyChecker.analyze(url).reasons
        assertEquals(listOf(LinkSafetyChecker.REASON_SHORTENER), reasons("https://bit.ly/x"))
        assertEquals(listOf(LinkSafetyChecker.REASON_IP), reasons("http://1.2.3.4/login"))
        // A host with several subdomain levels counts as complex.
        assertEquals(listOf(LinkSafetyChecker.REASON_COMPLEX), reasons("a.b.ornek.com"))
        // An ordinary www host with a path trips no rule.
        assertEquals(emptyList<String>(), reasons("www.isbank.com.tr/giris"))
        // Punycode is checked with contains because such a host may trip further rules as well.
        assertTrue(LinkSafetyChecker.REASON_PUNYCODE in reasons("xn--bcher-kva.com"))
        // Text without any link is not suspicious.
        assertFalse(LinkSafetyChecker.analyze("not a link").isSuspicious)
    }
}
