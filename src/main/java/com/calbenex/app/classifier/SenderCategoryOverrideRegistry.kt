package com.calbenex.app.classifier

import com.calbenex.app.data.CustomCategory

/**
 * Gönderici bazlı kategori ezmelerinin önbelleği. [overrides] yalnızca
 * [refresh] içinde toptan değişir, bu yüzden okuma için kilit gerekmez.
 */
object SenderCategoryOverrideRegistry {
    @Volatile
    private var overrides: Map<String, String> = emptyMap()

    /** [entries]: (normalleştirilmemiş gönderici, SmsCategory adı veya özel kategori anahtarı) çiftlerinin listesi. */
    fun refresh(entries: List<Pair<String, String>>) {
        overrides = entries.mapNotNull { (sender, categoryName) ->
            if (!CustomCategory.isCustomKey(categoryName) && SmsCategory.values().none { it.name == categoryName }) return@mapNotNull null
            TextNormalizer.normalizeSender(sender) to categoryName
        }.toMap()
    }

    fun lookup(sender: String): String? = overrides[TextNormalizer.normalizeSender(sender)]

    val isEmpty: Boolean get() = overrides.isEmpty()
}
