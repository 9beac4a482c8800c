/*
 * Maps a raw SMS sender name to a trust tier by normalizing it and testing it against four keyword
 * buckets in a fixed priority order. Each bucket starts as its built-in static list. applyImported
 * swaps in the static seed joined with imported entries, and resetToBuiltIn swaps the seed back.
 * Each bucket is a volatile reference that is replaced whole, so lookup sees either the old or the
 * new list for a given bucket, though the four buckets are swapped one at a time.
 */
package com.calbenex.app.classifier

/**
 * Bilinen / güvenilir SMS göndericileri. Gönderici adı normalize edilip kategorilere
 * göre eşleştirilir; eşleşme yoksa [SenderTrust.UNKNOWN] döner.
 */
object KnownSenderRegistry {

    enum class SenderTrust { BANK, HOSPITAL, TELCO_UTILITY, OFFICIAL_GOV, UNKNOWN }

    internal val staticBankSenders = listOf(
        "IS BANKASI", "ISBANK", "AKBANK", "TEB", "GARANTIBBVA", "GARANTI BBVA", "GARANTI",
        "YAPI KREDI", "YAPIKREDI", "ZIRAAT BANKASI", "ZIRAATBANK", "HALKBANK",
        "VAKIFBANK", "DENIZBANK", "QNB FINANSBANK", "QNBFINANSBANK", "ING", "HSBC",
        "ODEABANK", "SEKERBANK", "FIBABANKA", "ALBARAKA", "KUVEYTTURK", "TURKIYE FINANS",
        "VAKIF KATILIM", "ZIRAAT KATILIM", "PAPARA", "ININAL", "TIMETRANSFR",
    )

    internal val staticHospitalSenders = listOf(
        "FLORENCE", "ACIBADEM", "MEDICANA", "MEDIPOL", "MEDICALPARK", "MEDICAL PARK",
        "LIV HOSPITAL", "LIVHOSPITAL", "MEMORIAL", "ANADOLU SAGLIK", "GOZTEPE EAH", "GOZTEPE",
    )

    internal val staticTelcoUtilitySenders = listOf(
        "D-SMART", "DSMART", "KABLOTV", "TURKCELL", "VODAFONE", "TURK TELEKOM", "TURKTELEKOM", "TTNET", "DIGITURK", "TIVIBU",
    )

    internal val staticOfficialGovSenders = listOf(
        "E-DEVLET", "EDEVLET", "SGK", "NOTER BILGI", "NOTER", "PTT", "PTTKEPHS", "PTT UETS",
        "IBB PAROLA", "IBB", "ISTANBULGOC", "GOC IDARESI", "AGDAS", "IGDAS", "SASKI", "ASKI",
        "BASKENT DOGALGAZ", "TURKSAT", "UYARSIS BTK", "BTK", "MATBUU", "TASIMACILIK",
        "CHP UYELIK", "THY A.O.", "TURK HAVA YOLLARI",
    )

    // ---- İçe aktarılmış liste katmanı ----
    // @Volatile = atomik referans değişimleri; okuyucular tutarlı bir liste görür,
    // asla yarım yazılmış bir tane değil.
    @Volatile private var bankSenders: List<String> = staticBankSenders
    @Volatile private var hospitalSenders: List<String> = staticHospitalSenders
    @Volatile private var telcoUtilitySenders: List<String> = staticTelcoUtilitySenders
    @Volatile private var officialGovSenders: List<String> = staticOfficialGovSenders

    /** İçe aktarıldığında her kovayı statik tohumla birleştir. */
    fun applyImported(imported: SenderListData) {
        // Static entries come first, so they keep their order. distinct compares raw strings, so
        // two entries that differ only in what normalization removes both stay in the list and
        // both count in activeCount.
        bankSenders = (staticBankSenders + imported.banks).distinct()
        hospitalSenders = (staticHospitalSenders + imported.hospitals).distinct()
        telcoUtilitySenders = (staticTelcoUtilitySenders + imported.telcoUtility).distinct()
        officialGovSenders = (staticOfficialGovSenders + imported.officialGov).distinct()
    }

    /** Aktif listeyi tekrar yalnızca gömülü statik tohuma düşür. */
    fun resetToBuiltIn() {
        // This assigns the same static list objects, so activeCount equals builtInCount
        // afterwards.
        bankSenders = staticBankSenders
        hospitalSenders = staticHospitalSenders
        telcoUtilitySenders = staticTelcoUtilitySenders
        officialGovSenders = staticOfficialGovSenders
    }

    val builtInCount: Int
        get() = staticBankSenders.size + staticHospitalSenders.size +
            staticTelcoUtilitySenders.size + staticOfficialGovSenders.size

    /** Statik tohum + içe aktarılan girişlerle birlikte aktif giriş sayısı. */
    val activeCount: Int
        get() = bankSenders.size + hospitalSenders.size + telcoUtilitySenders.size + officialGovSenders.size

    private fun matches(normalizedSender: String, registryEntries: List<String>): Boolean {
        if (registryEntries.isEmpty()) return false
        return registryEntries.any { entry ->
            val normalizedEntry = TextNormalizer.normalizeSender(entry)
            when {
                // Without this guard a blank entry would match every sender, since contains("") is
                // always true.
                normalizedEntry.isBlank() -> false
                // Short entries need an exact match so they don't hit inside unrelated names. If
                // normalization keeps these letters, an entry "TEB" does not match a sender
                // "TEBLIGAT", while a longer entry such as "HALKBANK" matches any sender that
                // contains it.
                normalizedEntry.length <= 4 -> normalizedSender == normalizedEntry
                else -> normalizedSender.contains(normalizedEntry)
            }
        }
    }

    /** `sender` (ham gönderici dizesi) için güven kademesini döndürür veya [SenderTrust.UNKNOWN]. */
    fun lookup(sender: String): SenderTrust {
        val normalizedSender = TextNormalizer.normalizeSender(sender)
        // The first matching bucket wins, in the order bank, hospital, official, then telco, so a
        // sender that hits several buckets gets the earliest one.
        return when {
            matches(normalizedSender, bankSenders) -> SenderTrust.BANK
            matches(normalizedSender, hospitalSenders) -> SenderTrust.HOSPITAL
            matches(normalizedSender, officialGovSenders) -> SenderTrust.OFFICIAL_GOV
            matches(normalizedSender, telcoUtilitySenders) -> SenderTrust.TELCO_UTILITY
            else -> SenderTrust.UNKNOWN
        }
    }
}
