@file:JvmName("TextsKt")

package com.calbenex.app.i18n

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/** Composable olmayan yollar (ViewModel/servis/iş parçacığı) için: seçili dilde metin. */
fun str(@StringRes id: Int, vararg args: Any): String =
    Texts.get(Texts.appResources(), id, args)

/** Çoğul karşılığı; count biçim argümanlarına otomatik eklenmez. */
fun strPlural(@PluralsRes id: Int, count: Int, vararg args: Any): String =
    Texts.getPlural(Texts.appResources(), id, count, args)

/**
 * Composable yollar için: LocalConfiguration okunarak dil/yapılandırma
 * değişiminde yeniden oluşturma sağlanır.
 */
@Composable
fun txt(@StringRes id: Int, vararg args: Any): String {
    // Reading the configuration ties this call to it, so a language or direction change recomposes
    // and re-resolves the text.
    LocalConfiguration.current   // recomposition anahtarı (dil/yön değişimi)
    // Uses the composition's context, not appResources, so text follows the Activity's
    // configuration.
    return Texts.get(LocalContext.current.resources, id, args)
}

/** Composable çoğul karşılığı. */
@Composable
fun txtPlural(@PluralsRes id: Int, count: Int, vararg args: Any): String {
    LocalConfiguration.current
    return Texts.getPlural(LocalContext.current.resources, id, count, args)
}
