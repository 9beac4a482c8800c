@file:JvmName("TextNormalizerKt")

package com.calbenex.app.classifier

import java.util.Locale

/**
 * Türkçe yerel ayar (tr).
 */
val TR_LOCALE: Locale = Locale.forLanguageTag("tr")
