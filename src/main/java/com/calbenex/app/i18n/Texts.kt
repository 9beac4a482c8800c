package com.calbenex.app.i18n

import android.content.Context
import android.content.res.Resources
import android.icu.text.PluralRules
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Metin çözümü: etkin dil için içe aktarılmış bir dil dosyası varsa çeviri
 * kaynak adına göre oradan alınır; yoksa derlenmiş kaynaklar kullanılır.
 */
object Texts {

    /**
     * init must run before any lookup, or reading this lateinit throws.
     */
    private lateinit var app: Context
    @Volatile private var localizedRes: Resources? = null

    @Volatile private var overlay: LanguageFile? = null
    @Volatile private var overlayLang: String? = null
    /** kaynak-id → kaynak-adı (ad yalnız ilk seferde çözülür). */
    private val entryNames = ConcurrentHashMap<Int, String>()

    fun init(context: Context) {
        app = context.applicationContext
    }

    /** Dil seçimi değişince önbellekler sıfırlanır. */
    fun invalidate() {
        overlayLang = null
        overlay = null
        localizedRes = null
    }

    /** Seçili dile göre yapılandırılmış kaynaklar (önbelleğe alınır). */
    internal fun appResources(): Resources =
        localizedRes
            ?: AppLanguage.wrap(app).resources.also { localizedRes = it }

    private fun locale(res: Resources): Locale = res.configuration.locales[0]

    /** Aktif yereldeki yüklenmiş tablo (yerelle önbelleğe alınır). */
    private fun overlayFor(res: Resources): LanguageFile? {
        val lang = locale(res).language
        // Only the language is compared, so regional variants share one table; a failed load is
        // cached as null until invalidate.
        if (lang != overlayLang) {
            overlay = runCatching { ImportedLanguages.load(app, lang) }.getOrNull()
            overlayLang = lang
        }
        return overlay
    }

    /**
     * Entry names don't depend on configuration, so one cache serves every locale.
     */
    private fun name(res: Resources, id: Int): String =
        entryNames.getOrPut(id) { res.getResourceEntryName(id) }

    /** İçe aktarılan çeviri varsa onu biçimlendirir; biçimlendirme hata verirse
     *  kaynaktaki metne döner. */
    fun get(res: Resources, id: Int, args: Array<out Any>): String {
        overlayFor(res)?.strings?.get(name(res, id))?.let { tmpl ->
            if (args.isEmpty()) return tmpl
            return runCatching { String.format(locale(res), tmpl, *args) }
                .getOrElse { res.getString(id, *args) }
        }
        return if (args.isEmpty()) res.getString(id) else res.getString(id, *args)
    }

    /** Çoğul karşılığı: CLDR kategorisi çevirinin biçimlerinde seçilir
     *  (yoksa "other", o da yoksa kaynaktaki çoğul). */
    fun getPlural(res: Resources, id: Int, count: Int, args: Array<out Any>): String {
        val forms = overlayFor(res)?.plurals?.get(name(res, id))
        if (forms != null) {
            // Picks a CLDR keyword, e.g. "one" for count 1 in English; a keyword the file lacks
            // falls to "other".
            val key = PluralRules.forLocale(locale(res))
                .select(count.toDouble())
            val tmpl = forms[key] ?: forms["other"]
            if (tmpl != null) {
                // A template whose specifiers don't fit args falls back to the compiled plural.
                return runCatching { String.format(locale(res), tmpl, *args) }
                    .getOrElse { res.getQuantityString(id, count, *args) }
            }
        }
        return res.getQuantityString(id, count, *args)
    }
}
