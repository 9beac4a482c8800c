package com.calbenex.app.i18n

/** İçe aktarma sonucu. */
data class ImportResult(
    val code: String,      // dil etiketi
    val name: String,      // dilin adı
    val accepted: Int,     // kabul edilen string sayısı
    val rejected: Int,     // reddedilen string sayısı
    val total: Int,        // toplam string sayısı
)
