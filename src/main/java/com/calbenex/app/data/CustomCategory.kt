package com.calbenex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Kullanıcının oluşturduğu özel sınıflandırma etiketi. Mesajlarda
 * `"CUSTOM_<id>"` biçimindeki anahtarla (bkz. [key]) saklanır.
 */
@Entity(tableName = "custom_categories")
data class CustomCategory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    /** ARGB renk değeri. */
    val colorArgb: Int,
    /**
     * Virgülle ayrılmış anahtar kelimeler ("kredi,taksit,hediye").
     */
    val keywords: String,
    val createdAt: Long = System.currentTimeMillis()
) {
    /**
     * Before insert the id is 0, so the key is "CUSTOM_0" until Room assigns a real id.
     */
    val key: String get() = keyFor(id)

    /**
     * Blank entries are dropped: " kredi, ,taksit," gives [kredi, taksit], and an empty string
     * gives an empty list.
     */
    val keywordList: List<String>
        get() = keywords.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    companion object {
        const val KEY_PREFIX = "CUSTOM_"

        fun keyFor(id: Long) = "$KEY_PREFIX$id"
        fun isCustomKey(category: String) = category.startsWith(KEY_PREFIX)
        /**
         * Returns null for keys without the prefix and for a suffix that is not a Long, such as
         * "CUSTOM_x".
         */
        fun idFromKey(category: String): Long? =
            if (isCustomKey(category)) category.removePrefix(KEY_PREFIX).toLongOrNull() else null
    }
}
