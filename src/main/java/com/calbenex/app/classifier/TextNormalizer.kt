package com.calbenex.app.classifier

import java.util.Locale

/**
 * Sınıflandırma için metin normalleştirici: Türkçe ve şapkalı harfleri ASCII
 * karşılıklarına katlar, küçük harfe çevirir ve kırpar.
 */
object TextNormalizer {

    // Türkçe ve şapkalı harflerin ASCII karşılıkları.
    internal val turkishFoldMap: Map<Char, Char> = mapOf(
        'ç' to 'c', 'Ç' to 'c',
        'ğ' to 'g', 'Ğ' to 'g',
        'ı' to 'i', 'I' to 'i', 'İ' to 'i', 'i' to 'i',
        'ö' to 'o', 'Ö' to 'o',
        'ş' to 's', 'Ş' to 's',
        'ü' to 'u', 'Ü' to 'u',
        'â' to 'a', 'Â' to 'a',
        'î' to 'i', 'Î' to 'i',
        'û' to 'u', 'Û' to 'u'
    )

    /**
     * Türkçe harfleri katlar, metni küçük harfe çevirir ve baştaki/sondaki
     * boşlukları kırpar.
     */
    fun normalize(input: String): String {
        val sb = StringBuilder(input.length)
        var i = 0
        while (i < input.length) {
            val c = input[i]
            // Folding runs before lowercasing, so I, İ and ı all become plain i regardless of
            // locale. Unmapped characters pass through unchanged.
            sb.append(turkishFoldMap[c] ?: c)
            i++
        }
        return sb.toString()
            .lowercase(Locale.ROOT)
            .trim()
    }

    /** Göndericiyi normalize edip büyük harfe çevirir. */
    fun normalizeSender(sender: String): String =
        normalize(sender).uppercase(Locale.ROOT)

    /**
     * [needle] normalize edilip önceden normalize edilmiş metinde aranır.
     */
    fun containsNormalized(normalizedHaystack: String, needle: String): Boolean =
        normalizedHaystack.contains(normalize(needle))
}
