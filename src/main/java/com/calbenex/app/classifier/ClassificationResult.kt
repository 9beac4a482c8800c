package com.calbenex.app.classifier

/**
 * Results with the same category but different customCategoryKey are stored under different keys.
 */
data class ClassificationResult(
    val category: SmsCategory,
    val confidence: Double,
    val matchedRule: String?,
    val extractedUrls: List<String>,
    val customCategoryKey: String? = null,
) {
    /** Storage key: the custom category key if set, else the enum name. */
    val categoryKey: String get() = customCategoryKey ?: category.name
}
