package com.calbenex.app.i18n

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/** Dil seçimini yönetir; Android 13+'da sistemin LocaleManager'ını kullanır. */
object AppLanguage {

    private const val PREFS = "calbenex_language"
    private const val KEY_TAG = "tag"

    /** Derlenmiş diller (res/values-<tag>/). */
    val BUILT_IN = listOf("tr", "en", "de", "ar", "ru", "az")

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Seçili etiket; "" = sistem dilini izle. */
    fun selectedTag(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val locales = context.getSystemService(LocaleManager::class.java)
                ?.applicationLocales
            // An empty locale list means the app follows the system language, reported as "" like
            // the stored default.
            return if (locales == null || locales.isEmpty) ""
            else locales[0].toLanguageTag()
        }
        return prefs(context).getString(KEY_TAG, "") ?: ""
    }

    fun select(activity: Activity, tag: String) {
        // The tag is saved on every API level but read only below 33; from 33 LocaleManager keeps
        // the choice.
        prefs(activity).edit().putString(KEY_TAG, tag).apply()
        // Seçim değişti; dosyadan okunan çeviriler ve res önbelleği yeniden hesaplanmalı
        com.calbenex.app.i18n.Texts.invalidate()
        // Caches are cleared before the locale changes, so no Resources or overlay built for the
        // old tag is reused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.getSystemService(LocaleManager::class.java)?.applicationLocales =
                if (tag.isEmpty()) LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(tag)
        } else {
            activity.recreate()   // <33: dil wrap() ile uygulanır
        }
    }

    /** <33 için: seçili dile göre yapılandırılmış Context üretir. */
    fun wrap(base: Context): Context {
        // From 33 the platform applies the app locale itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return base
        val tag = prefs(base).getString(KEY_TAG, "") ?: ""
        val locale = if (tag.isEmpty()) systemLocale() else Locale.forLanguageTag(tag)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)   // Arapça için RTL
        return base.createConfigurationContext(config)
    }

    /** Cihazın sistem dili (uygulamanın yapılandırmasından bağımsız). */
    fun systemLocale(): Locale = Resources.getSystem().configuration.locales[0]

    /** Dilin kendi dilindeki adı (ör. "de" → "Deutsch"). */
    fun nativeName(tag: String): String {
        val locale = Locale.forLanguageTag(tag)
        val name = locale.getDisplayName(locale)
        // Display names may start in lowercase; only the first character is titlecased, using that
        // language's rules.
        return name.replaceFirstChar { it.titlecase(locale) }
    }
}
