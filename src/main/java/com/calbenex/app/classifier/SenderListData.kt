/*
 * Holds imported sender names in four category lists, plus the optional updated stamp taken from
 * the file's root element.
 */
package com.calbenex.app.classifier

/**
 * İçe aktarılan güvenilir gönderici listeleri.
 */
data class SenderListData(
    val banks: List<String> = emptyList(),
    val hospitals: List<String> = emptyList(),
    val telcoUtility: List<String> = emptyList(),
    val officialGov: List<String> = emptyList(),
    val updated: String? = null,
) {
    /**
     * importFromUri refuses a file whose lists add up to 0 here.
     */
    val totalCount: Int
        get() = banks.size + hospitals.size + telcoUtility.size + officialGov.size
}
