package com.calbenex.app.classifier

import com.calbenex.app.R
import com.calbenex.app.i18n.str
import java.net.URI

/**
 * Mesajlardaki linkler icin sezgisel risk nedenleri ureten denetleyici.
 */
object LinkSafetyChecker {

    /** Bir linkin risk nedenleri; bos degilse link suphelidir. */
    data class LinkRisk(val url: String, val reasons: List<String>) {
        val isSuspicious: Boolean get() = reasons.isNotEmpty()
    }

    // Bilinen kisaltma alanlari: nihai hedef tamamen gizler.
    internal val shortenerDomains = setOf(
        "bit.ly", "tinyurl.com", "t.co", "goo.gl", "ow.ly", "is.gd", "buff.ly",
        "cutt.ly", "rebrand.ly", "shorturl.at", "tiny.cc", "s.id", "rb.gy",
    )

    // Risk nedenleri; describe() bunlari yerellestirilmis metne cevirir.
    const val REASON_SHORTENER = "Kisa link servisi -- gercek hedef gizli"
    const val REASON_CHEAP_TLD = "Sik dolandiricilikta kullanilan bir alan adi uzantisi"
    const val REASON_IP = "Alan adi yerine IP adresi kullaniliyor"
    const val REASON_PUNYCODE = "Uluslararasi (punycode) alan adi -- gorsel olarak taklit edilmis olabilir"
    const val REASON_COMPLEX = "Alisilmadik derecede karmasik alan adi yapisi"

    /** Dogrudan tehdit gostergesi sayilan nedenler (IP, punycode). */
    val SCAM_GRADE_REASONS: Set<String> = setOf(REASON_IP, REASON_PUNYCODE)

    fun analyze(url: String): LinkRisk {
        val reasons = mutableListOf<String>()
        val trimmed = url.trim()
        val host = try {
            val withScheme = if (trimmed.startsWith("http")) trimmed else "http://$trimmed"
            URI(withScheme).host?.lowercase() ?: ""
        } catch (e: Exception) {
            ""
        }
        // An unparseable or hostless link gets no reasons, including no list check.
        if (host.isEmpty()) return LinkRisk(url, emptyList())

        // A dot-anchored suffix matches "x.bit.ly" but not "notbit.ly".
        if (shortenerDomains.any { host == it || host.endsWith(".$it") }) reasons.add(REASON_SHORTENER)
        if (suspiciousTlds.any { host.endsWith(it) }) reasons.add(REASON_CHEAP_TLD)
        // Only dotted-quad IPv4 hosts are caught, and octets are not range-checked.
        if (host.matches(Regex("""^\d{1,3}\.\d{1,3}\.\d{1,3}\.\d{1,3}$"""))) reasons.add(REASON_IP)

        // Asiri karmasik yapi: kayitli alan adinin ustunde 2+ alt etiket (ör. a.b.ornek.com).
        // `com.tr`, `gov.tr` gibi Turk ikinci-kademe uzantilari tek bir uzanti sayilir.
        val parts = host.removePrefix("www.").split('.')
        val tldLength = when {
            parts.size >= 3 && parts.last() == "tr" && turkishSecondLevel.contains(parts[parts.size - 2]) -> 3
            else -> 2
        }
        // IP hosts have four labels and would otherwise always count as complex.
        if (!reasons.contains(REASON_IP) && parts.size - tldLength >= 2) reasons.add(REASON_COMPLEX)

        if (host.contains("xn--")) reasons.add(REASON_PUNYCODE)

        // The trimmed full URL is passed here, not just the host.
        if (listCheckEnabled) MaliciousLinkList.match(trimmed)?.let { reasons.add(listReason(it)) }

        return LinkRisk(url, reasons)
    }

    fun analyzeAll(urls: List<String>): List<LinkRisk> = urls.map(::analyze)

    /**
     * [MaliciousLinkList] eslesmesinin ac/kapa anahtari. Varsayilan kapali.
     */
    @Volatile
    var listCheckEnabled: Boolean = false

    /**
     * Liste eslesmesi icin neden dizgesi: `list:` + kaynak adi.
     */
    private const val LIST_REASON_PREFIX = "list:"
    /**
     * describe() looks this name back up among Source values, so both must keep using Source.name.
     */
    fun listReason(source: MaliciousLinkList.Source): String = LIST_REASON_PREFIX + source.name

    /**
     * Bir nedeni kullaniciya gosterilecek yerellestirilmis metne cevir.
     */
    fun describe(reason: String): String = when (reason) {
        REASON_SHORTENER -> str(R.string.link_reason_shortener)
        REASON_CHEAP_TLD -> str(R.string.link_reason_cheap_tld)
        REASON_IP -> str(R.string.link_reason_ip)
        REASON_COMPLEX -> str(R.string.link_reason_complex)
        REASON_PUNYCODE -> str(R.string.link_reason_punycode)
        else -> if (reason.startsWith(LIST_REASON_PREFIX)) {
            val name = reason.removePrefix(LIST_REASON_PREFIX)
            val source = MaliciousLinkList.Source.values().firstOrNull { it.name == name }
            // Kaynak etiketi bulunamazsa ham neden dizgesi gosterilir.
            str(R.string.link_reason_list, source?.let { src -> str(src.labelRes) } ?: reason)
        } else reason
    }

    // Yaygin Turkce ikinci-kademe ülke kodu uzantilari: bunlar TLD degil, alt etki alanidir.
    internal val turkishSecondLevel = setOf(
        "com", "gov", "org", "edu", "net", "bel", "k12", "av", "gen", "biz", "info", "web",
        "tsk", "pol", "bbs", "name", "tel", "dr", "kep",
    )

    /** Dolandiricilikta sik kullanilan ucuz uzantilar. */
    internal val suspiciousTlds = setOf(
        ".xyz", ".top", ".club", ".online", ".site", ".icu", ".click", ".link",
        ".gq", ".tk", ".ml", ".cf", ".ga",
    )
}
