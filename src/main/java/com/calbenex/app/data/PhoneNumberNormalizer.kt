package com.calbenex.app.data

/**
 * Telefon numaralarını karşılaştırma için normalize eder.
 *
 * Aynı numara farklı biçimlerde gelebilir: "+90…", "0…", parantezli/tireli
 * biçimler ya da yalnızca 10 hane. Hepsini aynı anahtara indirmek için:
 *  - yalnızca rakamlar tutulur
 *  - 14 haneli "0090…" biçiminde baştaki "00" atılır
 *  - 10–13 haneli yerel ya da "90" ile başlayan numaralarda son 10 hane "+90"
 *    önekiyle döner (başka ülke kodlu numaralar değişmez); bu sayede ülke kodlu
 *    ("+90") ve yerel ("0…") biçimler aynı anahtara düşer.
 * Diğer durumlarda kırpılmış girdi olduğu gibi döner.
 */
object PhoneNumberNormalizer {

    fun normalize(raw: String): String {
        val s = raw.trim()
        if (s.isEmpty()) return s
        // A group address is rebuilt from its participants and is never filtered down to digits.
        if (GroupAddress.isGroup(s)) return GroupAddress.of(GroupAddress.participants(s))
        // Harf içeren adresler (alfanümerik gönderici adları) telefon numarası değil;
        // olduğu gibi döndürülür.
        if (s.any { it.isLetter() }) return s
        var d = s.filter { it.isDigit() }
        // For example, "00905551112233" (14 digits) becomes "905551112233", which the next rule
        // turns into "+905551112233".
        if (d.startsWith("0090") && d.length == 14) d = d.removePrefix("00")
        return when {
            // For example, "05551112233" (11 digits) and "905551112233" (12 digits) both become
            // "+905551112233".
            d.length == 10 && !s.startsWith("+") -> "+90" + d
            d.length == 11 && d.startsWith("0") && !d.startsWith("00") -> "+90" + d.takeLast(10)
            d.length in 12..13 && d.startsWith("90") -> "+90" + d.takeLast(10)
            else -> s                                  // kısa kod ya da çok uzun — kırpılmış girdi
        }
    }

    /** İki numara aynı kişiye mi ait? */
    fun isSameNumber(a: String, b: String): Boolean = normalize(a) == normalize(b)

    /**
     * İçerik filtresi için bir "numara mı alfanümerik gönderici mi" ayrımı yapar.
     * Grup adresleri gönderici adı değil → false.
     */
    fun isPhoneNumber(raw: String): Boolean {
        val s = raw.trim()
        if (GroupAddress.isGroup(s)) return false
        // At least one digit is required, so input made only of symbols such as "+" or "-" returns
        // false.
        return s.isNotEmpty() && s.none(Char::isLetter) && s.any(Char::isDigit)
    }
}
