package com.calbenex.app.data

/**
 * Bir grup konuşmasını tek bir adres değerinde temsil eden yardımcı. Grup
 * adresi, katılımcıların normalize edilmiş, tekilleştirilmiş, sıralanmış ve
 * ';' ile birleştirilmiş listesidir.
 */
object GroupAddress {
    /** Bir grubun adres dizgesindeki katılımcı ayırıcısı. */
    const val SEPARATOR = ";"

    /**
     * Any address containing ';' counts as a group, even if only one participant is left after
     * splitting.
     */
    fun isGroup(address: String): Boolean = SEPARATOR in address

    fun participants(address: String): List<String> =
        address.split(SEPARATOR).map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * Normalizing, removing duplicates and sorting make the result independent of input order and
     * repeats, so the same set of numbers always yields one address. Numbers that normalize to
     * empty are dropped.
     */
    fun of(numbers: Collection<String>): String =
        numbers.map { PhoneNumberNormalizer.normalize(it) }
            .filter { it.isNotEmpty() }
            .distinct()
            .sorted()
            .joinToString(SEPARATOR)

    /**
     * Gelen bir mesajın ait olduğu grup konuşmasının adresini hesaplar.
     * Öz numara bilinmiyorsa ve en fazla bir geçerli alıcı varsa null döner.
     * Aksi halde öz numara dışındaki alıcılar ile gönderen en az iki kişiyse
     * grup adresini, değilse null döner.
     */
    fun conversationFor(sender: String, recipients: List<String>, ownNumber: String?): String? {
        val own = ownNumber?.let { PhoneNumberNormalizer.normalize(it) }
        val cleanedRecipients = recipients
            .map { PhoneNumberNormalizer.normalize(it) }
            .filter { PhoneNumberNormalizer.isPhoneNumber(it) }
            .distinct()
        // Own number unknown with at most one valid recipient is not treated as a group.
        if (own == null && cleanedRecipients.size <= 1) {
            return null
        }
        // With own A, recipients [A, B] and sender C leave [B, C], which is a group. Recipients
        // [A] alone leave [C], which gives null.
        val others = (cleanedRecipients + sender).filter { it != own }.distinct()
        if (others.size >= 2) return of(others)
        return null
    }

    /**
     * Alıcılar arasında tek bir geçerli numara varsa ve bu numara gönderen
     * değilse, onu öz numara olarak döndürür; aksi halde null.
     */
    fun ownNumberFromOneToOne(sender: String, recipients: List<String>): String? {
        // singleOrNull gives null for zero or several distinct valid numbers.
        val unique = recipients.map { PhoneNumberNormalizer.normalize(it) }
            .filter { PhoneNumberNormalizer.isPhoneNumber(it) }.distinct().singleOrNull()
        return unique?.takeIf { it != PhoneNumberNormalizer.normalize(sender) }
    }
}
