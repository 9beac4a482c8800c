package com.calbenex.app.i18n

/** Çalışma anında uygulanan çeviri tablosu (tek dosyanın içeriği). */
class LanguageFile(
    val code: String,
    val name: String,
    val strings: Map<String, String>,
    val plurals: Map<String, Map<String, String>>,
)
