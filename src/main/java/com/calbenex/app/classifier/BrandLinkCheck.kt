package com.calbenex.app.classifier

import com.calbenex.app.R
import com.calbenex.app.i18n.str

/**
 * Flags SMS that name a well-known brand (a bank, a cargo company, a government
 * portal …) but contain a link pointing OUTSIDE that brand's real domains.
 * Purely offline, no network.
 *
 * Each keyword is matched on word boundaries after [TextNormalizer.normalize].
 * A mismatch is reported only when:
 *   • the sender is not a known service number, and
 *   • the message contains at least one non-shortener URL whose host is not
 *     under the allowed domains of the brands it names.
 */
object BrandLinkCheck {

    private const val GOV = "turkiye.gov.tr"

    /**
     * Keyword regexes are case-sensitive, so keywords must be spelled as TextNormalizer.normalize
     * output spells them. A domain also admits its subdomains.
     */
    class Brand(val name: String, val keywords: List<String>, val domains: List<String>)

    data class Mismatch(val brand: String, val host: String)

    /**
     * List order matters: when a message names several brands, the one listed first is reported in
     * the Mismatch.
     */
    val brands: List<Brand> = listOf(
        // ── Kamu ──
        Brand("e-Devlet", listOf("e-devlet", "edevlet", "e devlet"), listOf("turkiye.gov.tr")),
        Brand("PTT", listOf("ptt"), listOf("ptt.gov.tr", "pttavm.com")),
        Brand("Gelir Idaresi", listOf("gelir idaresi", "vergi iadesi", "vergi iadeniz",
            "vergi borcu", "vergi borcunuz", "gib"), listOf("gib.gov.tr", "turkiye.gov.tr")),
        Brand("Emniyet / Trafik", listOf("trafik cezasi", "trafik cezaniz", "egm",
            "emniyet genel mudurlugu"), listOf("egm.gov.tr", "turkiye.gov.tr")),
        Brand("HGS / OGS", listOf("hgs", "ogs", "otoyol", "kopru gecis"),
            listOf("kgm.gov.tr", "ptt.gov.tr", "turkiye.gov.tr")),
        Brand("SGK", listOf("sgk", "sosyal guvenlik"), listOf("sgk.gov.tr", "turkiye.gov.tr")),
        Brand("Saglik Bakanligi", listOf("mhrs", "e-nabiz", "enabiz"),
            listOf("mhrs.gov.tr", "enabiz.gov.tr", "saglik.gov.tr", "turkiye.gov.tr")),

        // ── Kargo / lojistik ──
        Brand("Yurtici Kargo", listOf("yurtici kargo", "yurticikargo"), listOf("yurticikargo.com")),
        Brand("Aras Kargo", listOf("aras kargo", "araskargo"), listOf("araskargo.com.tr")),
        Brand("MNG Kargo", listOf("mng kargo", "mngkargo"), listOf("mngkargo.com.tr")),
        Brand("Surat Kargo", listOf("surat kargo", "suratkargo"), listOf("suratkargo.com.tr")),
        Brand("HepsiJet", listOf("hepsijet"), listOf("hepsijet.com", "hepsiburada.com")),
        Brand("Hepsiburada", listOf("hepsiburada"), listOf("hepsiburada.com")),
        Brand("Trendyol", listOf("trendyol"), listOf("trendyol.com")),
        Brand("DHL", listOf("dhl"), listOf("dhl.com", "dhl.com.tr")),
        Brand("UPS", listOf("ups kargo"), listOf("ups.com")),

        // ── Bankalar ──
        Brand("Ziraat Bankasi", listOf("ziraat"), listOf("ziraatbank.com.tr", "ziraatkatilim.com.tr")),
        Brand("Is Bankasi", listOf("is bankasi", "isbank", "is cep"), listOf("isbank.com.tr")),
        Brand("Garanti BBVA", listOf("garanti bbva", "garantibbva"), listOf("garantibbva.com.tr")),
        Brand("Akbank", listOf("akbank"), listOf("akbank.com")),
        Brand("Yapi Kredi", listOf("yapi kredi", "yapikredi"), listOf("yapikredi.com.tr")),
        Brand("Halkbank", listOf("halkbank"), listOf("halkbank.com.tr")),
        Brand("VakifBank", listOf("vakifbank"), listOf("vakifbank.com.tr")),
        Brand("DenizBank", listOf("denizbank"), listOf("denizbank.com")),
        Brand("QNB", listOf("qnb"), listOf("qnb.com.tr", "qnbfinansbank.com")),
        Brand("TEB", listOf("teb"), listOf("teb.com.tr")),
        Brand("ING", listOf("ing bank"), listOf("ing.com.tr")),
        Brand("Enpara", listOf("enpara"), listOf("enpara.com")),
        Brand("Papara", listOf("papara"), listOf("papara.com")),
        Brand("Kuveyt Turk", listOf("kuveyt turk", "kuveytturk"), listOf("kuveytturk.com.tr")),

        // ── Operatör ──
        Brand("Turkcell", listOf("turkcell"), listOf("turkcell.com.tr")),
        Brand("Vodafone", listOf("vodafone"), listOf("vodafone.com.tr")),
        Brand("Turk Telekom", listOf("turk telekom", "turktelekom"), listOf("turktelekom.com.tr")),
    )

    // Pre-compile one word-boundary regex per (brand, keyword).
    private val keywordRegex: List<Pair<Brand, Regex>> = brands.flatMap { brand ->
        brand.keywords.map { kw ->
            brand to Regex("(?<![a-z0-9])" + Regex.escape(kw) + "(?![a-z0-9])")
        }
    }

    private val urlRegex = Regex(
        "(?:https?://[^\\s]+|www\\.[^\\s]+|(?<![@\\w.-])[a-z0-9-]+(?:\\.[a-z0-9-]+)*\\." +
            "(?:com|net|org|tr|info|biz|xyz|top|site|online|club|icu|click|link|ink|sbs|shop" +
            "|live|app|io|co|me|cc|vip|pro|store|fun|space|website|cloud|tk|ml|ga|cf|gq|ru|cn" +
            "|in|uk|de|eu|us|ly|gl|ws|to|lol|cyou|bond|cfd|help|support)" +
            "(?![a-z0-9-])(?:/[^\\s]*)?)",
        RegexOption.IGNORE_CASE,
    )

    // Link shorteners hide the destination, so a host that is (or ends in) one
    // of these is excluded from the brand/domain comparison.
    internal val shorteners = setOf(
        "bit.ly", "tinyurl.com", "t.co", "goo.gl", "ow.ly", "is.gd", "buff.ly",
        "cutt.ly", "rebrand.ly", "shorturl.at", "tiny.cc", "s.id", "rb.gy",
    )

    /**
     * Trailing punctuation is trimmed, so "site.com." at a sentence end yields "site.com". Dotless
     * results are dropped, and duplicates are removed keeping first-seen order.
     */
    fun extractHosts(body: String): List<String> =
        urlRegex.findAll(body).mapNotNull { m ->
            val raw = m.value.trimEnd('.', ',', ';', ':', ')', '!', '?', '"', '\'')
            val host = MaliciousLinkList.normalize(raw).substringBefore('/')
            host.takeIf { it.contains('.') }
        }.distinct().toList()

    /**
     * The leading dot blocks look-alikes: "evilisbank.com.tr" does not pass for "isbank.com.tr",
     * but "m.isbank.com.tr" does.
     */
    private fun isOfficial(host: String, domains: List<String>): Boolean =
        domains.any { host == it || host.endsWith(".$it") }

    /**
     * Returns null when the sender is known, every link is a shortener, no brand is named, or
     * every host is official.
     */
    fun check(body: String, sender: String? = null): Mismatch? {
        // Senders known to KnownSenderRegistry are not checked.
        if (sender != null &&
            KnownSenderRegistry.lookup(sender) != KnownSenderRegistry.SenderTrust.UNKNOWN
        ) return null

        // A message whose only links are shorteners is never flagged.
        val hosts = extractHosts(body).filterNot { h -> shorteners.any { s -> h == s || h.endsWith(".$s") } }
        if (hosts.isEmpty()) return null

        val normalized = TextNormalizer.normalize(body)
        // distinct keeps brands list order, which decides the reported brand.
        val mentioned = keywordRegex.filter { it.second.containsMatchIn(normalized) }
            .map { it.first }.distinct()
        if (mentioned.isEmpty()) return null

        // Official domains of every brand the message names.
        val officialAll = mentioned.flatMap { it.domains }
        // Domains are pooled, so a link to any named brand's domain passes. For example,
        // "HepsiJet" with a hepsiburada.com link is accepted.
        val foreign = hosts.firstOrNull { h -> !isOfficial(h, officialAll) } ?: return null
        // The brand named is the first mentioned one, not necessarily the one whose domain the
        // host misses.
        return Mismatch(mentioned.first().name, foreign)
    }

    fun warningText(m: Mismatch): String =
        str(R.string.brand_warning, m.brand, m.host)
}
