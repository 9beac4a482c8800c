/*
 * Manages translation files that users import. It writes an English template of every app string
 * and plural to a chosen document. It checks an imported XML file against the English resources
 * and stores the accepted entries as languages/<code>.xml under the app's files directory. It also
 * lists and loads those stored files. Both directions use the Android string-resource escaping:
 * toXml with escapeValue writes it, and parseLanguage with unescapeValue reads it back. Import
 * runs in order: read, parse, code check, per-entry placeholder check, write, then
 * Texts.invalidate.
 */
package com.calbenex.app.i18n

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.util.Xml
import com.calbenex.app.R
import org.xmlpull.v1.XmlPullParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.util.Locale

/**
 * Kullanıcının içe aktardığı çeviri dosyaları: `filesDir/languages/<kod>.xml`.
 */
object ImportedLanguages {

    /**
     * Accepts a lowercase 2–3 letter primary code followed by optional hyphenated subtags of 2–8
     * letters or digits, so "fr" and "pt-BR" match while "PT" and "fr_FR" do not. Only letters,
     * digits and hyphens pass, so a code used as a file name can hold no slash or dot.
     */
    private val languageCodePattern = Regex("^[a-z]{2,3}(-[A-Za-z0-9]{2,8})*$")
    /**
     * Matches format specifiers such as %s, %d, %1$s and %2$f. The set found in a translation is
     * compared with the set found in the English text.
     */
    private val placeholderPattern = Regex("%(\\d+\\$)?[sdf]")
    /**
     * These keys are left out of templates, imports and the translatable-key count.
     */
    private val ignoredKeys = setOf("app_name")
    private const val KEY_CODE = "translation_language_code"
    private const val KEY_NAME = "translation_language_name"
    /** Files and imports over 2 MiB are refused. */
    private const val MAX_SIZE = 2097152

    private fun languagesDir(context: Context) = File(context.filesDir, "languages")

    private fun languageFile(context: Context, code: String) = File(languagesDir(context), "$code.xml")

    /**
     * These are the two metadata keys holding a file's own code and display name. toXml writes
     * them first, and they never count as translations.
     */
    private fun isLanguageKey(key: String) = key == KEY_CODE || key == KEY_NAME

    /** Resources read with an English configuration, so nothing depends on the device language. */
    private fun englishResources(context: Context): Resources {
        // The change is made on a copy of the current configuration, so the context's own
        // resources keep the device locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        return context.createConfigurationContext(configuration).resources
    }

    /**
     * Builds a resources document with the two metadata strings first, then every string and every
     * plural in map order. Key names are inserted as given, while values go through escapeValue.
     * The header is the block of translator instructions placed only in the template.
     */
    private fun toXml(
        code: String,
        name: String,
        strings: Map<String, String>,
        plurals: Map<String, Map<String, String>>,
        withHeader: Boolean
    ): String {
        val builder = StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n")
        if (withHeader) {
            builder.append("<!--\n  CalbeNex translation template / CalbeNex ceviri sablonu\n\n  EN: 1. Set translation_language_code (ISO 639 code, e.g. fr, es, pt-BR) and\n         translation_language_name (e.g. Fran\u00e7ais).\n      2. Translate only the text between the tags. Keep placeholders such as\n         %1\$s, %2\$d, %d exactly as they are; a line with wrong placeholders is skipped.\n      3. Keep \\n (new line) and \\' (apostrophe). Untranslated lines stay in English.\n      4. In CalbeNex: Settings > Language > Load Language File.\n         For plurals add the forms your language needs (zero, one, two, few, many, other).\n\n  TR: 1. translation_language_code (ornek fr) ve translation_language_name doldurun.\n      2. Yalnizca etiketler arasindaki metni cevirin; %1\$s, %d gibi yer tutuculari\n         aynen birakin. Cevrilmeyen satirlar Ingilizce kalir.\n      3. CalbeNex: Ayarlar > Dil > Dil Dosyasi Yukle.\n-->\n")
        }
        builder.append("<resources>\n")
        builder.append("    <string name=\"$KEY_CODE\">${escapeValue(code)}</string>\n")
        builder.append("    <string name=\"$KEY_NAME\">${escapeValue(name)}</string>\n")
        for ((key, value) in strings) {
            if (!isLanguageKey(key)) {
                builder.append("    <string name=\"$key\">${escapeValue(value)}</string>\n")
            }
        }
        for ((key, quantities) in plurals) {
            builder.append("    <plurals name=\"$key\">\n")
            for ((quantity, value) in quantities) {
                // Only the attribute value is escaped here; quantity names come from parsed files
                // or from the template's fixed one/other.
                val safeQuantity = quantity.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
                builder.append("        <item quantity=\"$safeQuantity\">${escapeValue(value)}</item>\n")
            }
            builder.append("    </plurals>\n")
        }
        return builder.append("</resources>\n").toString()
    }

    /**
     * Escapes text the way Android string resources expect. Backslash is escaped first so the
     * backslashes added afterwards are not doubled. Then & and < become entities, apostrophe and
     * double quote get a backslash, and newlines become \n. For example, it's becomes it\'s.
     */
    private fun escapeValue(value: String): String {
        val escaped = value.replace("\\", "\\\\").replace("&", "&amp;").replace("<", "&lt;")
            .replace("'", "\\'").replace("\"", "\\\"").replace("\n", "\\n")
        // A leading @ or ? would be read as a resource reference; for example, @home becomes \@home.
        val text = if (escaped.startsWith("@") || escaped.startsWith("?")) "\\" + escaped else escaped
        // Text whose spacing would be trimmed or collapsed on reading is kept inside quotes.
        return if (text.trim().replace(Regex("\\s+"), " ") != text) "\"" + text + "\"" else text
    }

    private fun unescapeValue(value: String): String {
        val trimmed = value.trim()
        val text = if (trimmed.length >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            trimmed.substring(1, trimmed.length - 1)
        } else {
            trimmed.replace(Regex("\\s+"), " ")
        }
        val builder = StringBuilder()
        var index = 0
        while (index < text.length) {
            val current = text[index]
            // A lone backslash at the very end fails this test and is copied as an ordinary
            // character.
            if (current == '\\' && index + 1 < text.length) {
                val escaped = text[index + 1]
                if (escaped == 'n') {
                    builder.append('\n')
                } else if (escaped == 't') {
                    builder.append('\t')
                } else if (escaped != 'u') {
                    builder.append(escaped)
                } else if (index + 5 < text.length) {
                    val codePoint = text.substring(index + 2, index + 6).toIntOrNull(16)
                    builder.append(codePoint?.toChar() ?: '?')
                    // Together with the shared index += 2 below, this moves past the backslash,
                    // the u and the four hex digits.
                    index += 4
                }
                index += 2
            } else {
                builder.append(current)
                ++index
            }
        }
        return builder.toString()
    }

    /**
     * Resources are read with an English configuration so the template doesn't depend on the
     * device language. All failures, including a null stream, propagate.
     */
    fun writeTemplate(context: Context, uri: Uri) {
        val resources = englishResources(context)
        val strings = LinkedHashMap<String, String>()
        // Reflects over the generated R.string class. Sorting by field name keeps template order
        // stable between runs.
        for (field in R.string::class.java.fields.sortedBy { it.name }) {
            if (field.name !in ignoredKeys && !isLanguageKey(field.name)) {
                strings[field.name] = resources.getString(field.getInt(null))
            }
        }
        val plurals = LinkedHashMap<String, Map<String, String>>()
        for (field in R.plurals::class.java.fields.sortedBy { it.name }) {
            val id = field.getInt(null)
            // Only the one and other forms are written, read from English with quantities 1 and 2.
            // Translators add any other forms their language needs.
            plurals[field.name] = linkedMapOf(
                "one" to resources.getQuantityText(id, 1).toString(),
                "other" to resources.getQuantityText(id, 2).toString()
            )
        }
        val xml = toXml("xx", "Language name in its own language", strings, plurals, true)
        // Mode "wt" truncates an existing document before the template is written.
        val stream = context.contentResolver.openOutputStream(uri, "wt")
            ?: throw IllegalStateException(str(R.string.lang_template_failed))
        stream.use { it.write(xml.toByteArray(Charsets.UTF_8)) }
    }

    /**
     * Reads the file at [uri] (at most 2 MiB) and stores it as an imported language, replacing an
     * earlier file of the same code. Every failure is returned, not thrown.
     */
    fun import(context: Context, uri: Uri): Result<ImportResult> = runCatching {
        // Reads in 64 KiB chunks and fails as soon as the running total passes MAX_SIZE, so at
        // most one chunk past the limit is read before refusing.
        val bytes = context.contentResolver.openInputStream(uri)?.use { input ->
            val output = ByteArrayOutputStream()
            val buf = ByteArray(65536)
            var total = 0
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                total += n
                if (total > MAX_SIZE) throw IllegalStateException(str(R.string.lang_import_too_large))
                output.write(buf, 0, n)
            }
            output.toByteArray()
        } ?: throw IllegalStateException(str(R.string.lang_import_unreadable))
        // getOrThrow rethrows the inner failure, so the outer runCatching returns it with its
        // message unchanged.
        importLanguage(context, bytes, true).getOrThrow()
    }

    /**
     * Nothing is written unless the code is valid and at least one entry survives validation.
     */
    private fun importLanguage(context: Context, data: ByteArray, overwrite: Boolean): Result<ImportResult> = runCatching {
        // Any parse error, including a file without a code, is reported with the same not-XML
        // message.
        val language = runCatching { data.inputStream().use { parseLanguage(it) } }
            .getOrElse { throw IllegalStateException(str(R.string.lang_import_not_xml)) }
        val code = language.code
        if (!languageCodePattern.matches(code)) {
            throw IllegalStateException(str(R.string.lang_import_bad_code, code))
        }
        // Only reachable with overwrite false; import always passes true.
        if (!overwrite && languageFile(context, code).exists()) {
            throw IllegalStateException("exists")
        }
        // English resources are the reference for the allowed placeholders.
        val resources = englishResources(context)
        val packageName = context.packageName
        val strings = LinkedHashMap<String, String>()
        val plurals = LinkedHashMap<String, Map<String, String>>()
        var skipped = 0
        for ((key, value) in language.strings) {
            if (isLanguageKey(key) || key in ignoredKeys) continue
            // Keys with no English string resource are dropped silently and do not count as
            // skipped.
            val id = resources.getIdentifier(key, "string", packageName)
            if (id != 0) {
                // A translation may use fewer placeholders than English but none that English
                // lacks. With English "%1$s sent %2$d", a value using only %1$s passes, while one
                // using %3$s is skipped.
                if (placeholdersOf(resources.getString(id)).containsAll(placeholdersOf(value))) {
                    strings[key] = value
                } else {
                    ++skipped
                }
            }
        }
        for ((key, quantities) in language.plurals) {
            val id = resources.getIdentifier(key, "plurals", packageName)
            if (id == 0) continue
            // Quantity 2 selects the English other form as the reference set of placeholders.
            val allowed = placeholdersOf(resources.getQuantityText(id, 2).toString())
            val accepted = quantities.filterValues { allowed.containsAll(placeholdersOf(it)) }
            // A plural with any rejected form counts as one skipped entry.
            if (accepted.size < quantities.size) ++skipped
            // A plural is kept only if its other form survives. For example, {one valid, other
            // rejected} adds one to skipped and stores nothing for that key.
            if (accepted.containsKey("other")) plurals[key] = accepted
        }
        if (strings.isEmpty() && plurals.isEmpty()) {
            throw IllegalStateException(str(R.string.lang_import_empty))
        }
        languagesDir(context).mkdirs()
        // Stored without the header and holding only accepted entries.
        languageFile(context, code).writeText(toXml(language.code, language.name, strings, plurals, false), Charsets.UTF_8)
        Texts.invalidate()
        // The stored count adds strings and plurals, with each plural counting once. It is
        // returned with the skipped count and the total number of translatable keys.
        ImportResult(language.code, language.name, strings.size + plurals.size, skipped, countTranslatableKeys())
    }

    /**
     * Parses every stored file; files that fail to parse are left out. Returns (code, display
     * name) pairs sorted by name.
     */
    fun list(context: Context): List<Pair<String, String>> =
        (languagesDir(context).listFiles { f -> f.isFile && f.name.endsWith(".xml") } ?: emptyArray())
            .mapNotNull { file -> runCatching { file.inputStream().use { parseLanguage(it) } }.getOrNull() }
            .map { it.code to it.name }
            .sortedBy { it.second.lowercase() }

    private fun placeholdersOf(text: String): Set<String> =
        placeholderPattern.findAll(text).map { it.value }.toSet()

    /**
     * Returns null for an invalid code or when no file is found; read and parse errors propagate.
     * Without an exact file, the first file whose code starts with "<code>-" is used.
     */
    fun load(context: Context, code: String): LanguageFile? {
        // The pattern check runs before the code is used in any file path.
        if (!languageCodePattern.matches(code)) return null
        var file = languageFile(context, code)
        if (!file.exists()) {
            // Lets a base code such as pt find a stored pt-BR file. listFiles returns files in no
            // defined order, so with several matches the chosen file is not fixed.
            file = languagesDir(context).listFiles { f -> f.name.startsWith("$code-") && f.name.endsWith(".xml") }
                ?.firstOrNull() ?: return null
        }
        return file.inputStream().use { parseLanguage(it) }
    }

    /**
     * Walks the XML with a pull parser. Strings are taken from any string tag, while item tags
     * count only between a plurals start tag and its end tag; entries with empty text are dropped.
     * nextText leaves the parser on the closing tag, so next() moves past it. Throws when no
     * non-blank code string is present.
     */
    private fun parseLanguage(stream: InputStream): LanguageFile {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(stream, "UTF-8")
        val strings = LinkedHashMap<String, String>()
        val plurals = LinkedHashMap<String, MutableMap<String, String>>()
        var eventType = parser.eventType
        var pluralName: String? = null
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "string" -> {
                        val name = parser.getAttributeValue(null, "name")
                        val text = unescapeValue(parser.nextText())
                        if (name != null && text.isNotEmpty()) strings[name] = text
                    }
                    "plurals" -> pluralName = parser.getAttributeValue(null, "name")
                    "item" -> {
                        val quantity = parser.getAttributeValue(null, "quantity")
                        val text = unescapeValue(parser.nextText())
                        if (pluralName != null && quantity != null && text.isNotEmpty()) {
                            plurals.getOrPut(pluralName) { LinkedHashMap() }[quantity] = text
                        }
                    }
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.name == "plurals") {
                pluralName = null
            }
            eventType = parser.next()
        }
        val code = strings[KEY_CODE]?.trim().orEmpty()
        if (code.isEmpty()) throw IllegalStateException(str(R.string.lang_import_no_code))
        // Without a name the code is shown instead.
        val name = strings[KEY_NAME]?.trim().orEmpty()
        return LanguageFile(code, name.ifEmpty { code }, strings, plurals)
    }

    /**
     * Counts every string field except the ignored and metadata keys, then adds every plural
     * field.
     */
    private fun countTranslatableKeys(): Int =
        R.string::class.java.fields.count { it.name !in ignoredKeys && !isLanguageKey(it.name) } +
            R.plurals::class.java.fields.size
}
