package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Xml;

import com.calbenex.app.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class LanguageFiles {

    /**
     * Codes are 2 or 3 lowercase letters followed by optional parts of 2 to 8 letters or digits,
     * as in "fr" or "pt-BR". Because the code becomes a file name, this also keeps slashes and
     * dots out of it.
     */
    public static final RegexPattern languageCodePattern = new RegexPattern("^[a-z]{2,3}(-[A-Za-z0-9]{2,8})*$");
    /**
     * Matches %s, %d and %f with an optional position, as in %1$s; other conversions are not
     * counted.
     */
    public static final RegexPattern placeholderPattern = new RegexPattern("%(\\d+\\$)?[sdf]");
    /**
     * Keys listed here are neither exported to the template nor accepted on import.
     */
    public static final Set ignoredKeys = StateFactory.setOf("app_name");

    public static File languageFile(Context context, String code) {
        return new File(languagesDir(context), code + ".xml");
    }

    /**
     * The code and name always come first; entries with those keys in strings are dropped so they
     * aren't written twice. Output follows map iteration order.
     */
    public static String toXml(String code, String name, LinkedHashMap strings, LinkedHashMap plurals, boolean withHeader) {
        StringBuilder builder = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        // Only the template gets the instructions header.
        if(withHeader) {
            builder.append("<!--\n  SMS Veto translation template / SMS Veto ceviri sablonu\n\n  EN: 1. Set translation_language_code (ISO 639 code, e.g. fr, es, pt-BR) and\n         translation_language_name (e.g. Fran\u00e7ais).\n      2. Translate only the text between the tags. Keep placeholders such as\n         %1$s, %2$d, %d exactly as they are; a line with wrong placeholders is skipped.\n      3. Keep \\n (new line) and \\' (apostrophe). Untranslated lines stay in English.\n      4. In SMS Veto: Settings > Language > Load Language File.\n         For plurals add the forms your language needs (zero, one, two, few, many, other).\n\n  TR: 1. translation_language_code (ornek fr) ve translation_language_name doldurun.\n      2. Yalnizca etiketler arasindaki metni cevirin; %1$s, %d gibi yer tutuculari\n         aynen birakin. Cevrilmeyen satirlar Ingilizce kalir.\n      3. SMS Veto: Ayarlar > Dil > Dil Dosyasi Yukle.\n-->\n");
        }

        builder.append("<resources>\n");
        builder.append("    <string name=\"translation_language_code\">" + escapeValue(code) + "</string>\n");
        builder.append("    <string name=\"translation_language_name\">" + escapeValue(name) + "</string>\n");
        Iterator iterator = strings.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            if(!ComposeDefaults.sameText(key, "translation_language_code") && !ComposeDefaults.sameText(key, "translation_language_name")) {
                builder.append(ComposeText.concat("    <string name=\"", key, "\">", escapeValue(value), "</string>\n"));
            }
        }

        iterator = plurals.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            Map quantities = (Map)entry.getValue();
            builder.append("    <plurals name=\"" + key + "\">\n");
            Iterator quantityIterator = quantities.entrySet().iterator();

            while(quantityIterator.hasNext()) {
                Map.Entry quantity = (Map.Entry)quantityIterator.next();
                builder.append(ComposeText.concat("        <item quantity=\"", (String)quantity.getKey(), "\">", escapeValue((String)quantity.getValue()), "</item>\n"));
            }

            builder.append("    </plurals>\n");
        }

        return builder.append("</resources>\n").toString();
    }

    /**
     * Backslashes must be escaped first; otherwise the backslashes added before quotes and
     * apostrophes would be doubled again. For example, it's becomes it\'s, a"b becomes a\"b and a
     * line break becomes \n. Only & and < are turned into entities.
     */
    public static String escapeValue(String value) {
        String escaped = StringOps.replace(StringOps.replace(StringOps.replace(StringOps.replace(StringOps.replace(StringOps.replace(value, "\\", "\\\\"), "&", "&amp;"), "<", "&lt;"), "'", "\\'"), "\"", "\\\""), "\n", "\\n");
        // A leading @ or ? would be read as a resource reference.
        if(!StringOps.startsWith(escaped, "@", false) && !StringOps.startsWith(escaped, "?", false)) {
            return escaped;
        }

        // For example, @home becomes \@home.
        return "\\" + escaped;
    }

    /**
     * Resources are read with an English configuration so the template doesn't depend on the
     * device language. All failures, including a null stream, propagate unchecked.
     */
    public static void writeTemplate(Context context, Uri uri) {
        try {
            Configuration configuration = context.getResources().getConfiguration();
            Configuration englishConfiguration = new Configuration(configuration);
            englishConfiguration.setLocale(Locale.ENGLISH);
            Resources resources = context.createConfigurationContext(englishConfiguration).getResources();
            LinkedHashMap strings = new LinkedHashMap();
            Field[] stringFields = StringResourceIds.class.getFields();
            Iterator stringIterator = PduUtils.sortedWith(stringFields, new FieldSortKey((byte)7)).iterator();

            while(stringIterator.hasNext()) {
                Field field = (Field)stringIterator.next();
                if(!ignoredKeys.contains(field.getName()) && !ComposeDefaults.sameText(field.getName(), "translation_language_code") && !ComposeDefaults.sameText(field.getName(), "translation_language_name")) {
                    strings.put(field.getName(), resources.getString(field.getInt(null)));
                }
            }

            LinkedHashMap plurals = new LinkedHashMap();
            Field[] pluralFields = PluralResourceIds.class.getFields();
            Iterator pluralIterator = PduUtils.sortedWith(pluralFields, new FieldSortKey((byte)8)).iterator();

            while(pluralIterator.hasNext()) {
                // Only "one" and "other" are exported; in English, quantities 1 and 2 select them.
                KeyedValue[] forms = new KeyedValue[2];
                Field field = (Field)pluralIterator.next();
                int id = field.getInt(null);
                String name = field.getName();
                forms[0] = new KeyedValue("one", resources.getQuantityText(id, 1).toString());
                forms[1] = new KeyedValue("other", resources.getQuantityText(id, 2).toString());
                LinkedHashMap quantities = new LinkedHashMap(UiHelpers.hashMapCapacity(2));
                UiHelpers.putAllPairs(quantities, forms);
                plurals.put(name, quantities);
            }

            // "xx" and the prompt text are meant to be replaced by the translator.
            String xml = toXml("xx", "Language name in its own language", strings, plurals, true);
            // Mode "wt" truncates the target so a shorter template leaves no old bytes behind.
            OutputStream stream = context.getContentResolver().openOutputStream(uri, "wt");
            if(stream == null) {
                throw new IllegalStateException(ResourceFormatter.format(ResourceFormatter.context(), R.string.lang_template_failed, new Object[0]).toString());
            }

            try {
                byte[] bytes = xml.getBytes(pu.a);
                stream.write(bytes);
            } catch (Throwable e) {
                ContactsIcons.closeSuppressed(stream, e);
                throw e;
            }

            stream.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static String unescapeValue(String value) {
        String trimmed = StringUtils.trim(value).toString();
        String text;
        if(trimmed.length() >= 2 && StringOps.startsWith(trimmed, "\"", false) && trimmed.endsWith("\"")) {
            text = trimmed.substring(1, trimmed.length() - 1);
        } else {
            Pattern whitespace = Pattern.compile("\\s+");
            text = whitespace.matcher(trimmed).replaceAll(" ");
        }

        StringBuilder builder = new StringBuilder();
        int index = 0;

        while(index < text.length()) {
            char current = text.charAt(index);
            if(current == '\\' && index + 1 < text.length()) {
                char escaped = text.charAt(index + 1);
                if(escaped == 'n') {
                    builder.append('\n');
                } else if(escaped == 't') {
                    builder.append('\t');
                } else if(escaped != 'u') {
                    builder.append(escaped);
                } else if(index + 5 < text.length()) {
                    Integer codePoint = StringOps.parseIntOrNull(text.substring(index + 2, index + 6), 16);
                    builder.append(codePoint != null ? (char)codePoint.intValue() : '?');
                    index += 4;
                }

                index += 2;
            } else {
                builder.append(current);
                ++index;
            }
        }

        return builder.toString();
    }

    public static File languagesDir(Context context) {
        return new File(context.getFilesDir(), "languages");
    }

    /**
     * Returns (code, text) pairs. Oversized or unreadable files are left out instead of failing
     * the list, and a missing directory gives an empty list.
     */
    public static ArrayList readLanguageFiles(Context context) {
        File[] files = languagesDir(context).listFiles(new LanguageFileFilter((byte)0));
        if(files == null) {
            files = new File[0];
        }

        ArrayList result = new ArrayList();

        for(int index = 0; index < files.length; ++index) {
            File file = files[index];
            Object entry;
            try {
                // Files over 2 MiB are ignored.
                if(file.length() > 2097152L) {
                    entry = null;
                } else {
                    String name = file.getName();
                    String code = StringUtils.removeSuffix(name, ".xml");
                    String text = RecordCodec.readFileText(file, pu.a);
                    entry = new KeyedValue(code, text);
                }
            } catch (Throwable e) {
                entry = new BackupFailure(e);
            }

            if(entry instanceof BackupFailure) {
                entry = null;
            }

            KeyedValue pair = (KeyedValue)entry;
            if(pair != null) {
                result.add(pair);
            }
        }

        return result;
    }

    /**
     * Never throws: it returns an ImportResult on success and a BackupFailure wrapping the cause
     * otherwise. Nothing is written unless the code is valid and at least one entry survives
     * validation.
     */
    public static Object importLanguage(Context context, byte[] data, boolean overwrite) {
        try {
            Object parsed;
            try {
                ByteArrayInputStream stream = new ByteArrayInputStream(data);
                try {
                    parsed = parseLanguage(stream);
                } catch (Throwable e) {
                    ContactsIcons.closeSuppressed(stream, e);
                    throw e;
                }

                stream.close();
            } catch (Throwable e) {
                parsed = new BackupFailure(e);
            }

            if(FailureCheck.isFailure(parsed) != null) {
                throw new IllegalStateException(ResourceFormatter.format(ResourceFormatter.context(), R.string.lang_import_not_xml, new Object[0]).toString());
            }

            ParsedLanguage language = (ParsedLanguage)parsed;
            String code = language.code;
            // Checked before the code is used as a file name.
            if(!languageCodePattern.pattern.matcher(code).matches()) {
                throw new IllegalStateException(ResourceFormatter.format(ResourceFormatter.context(), R.string.lang_import_bad_code, new Object[]{code}).toString());
            }

            if(!overwrite && languageFile(context, code).exists()) {
                // Unlike the other errors, this message is not localized.
                throw new IllegalStateException("exists");
            }

            // English resources are the reference for the allowed placeholders.
            Configuration configuration = context.getResources().getConfiguration();
            Configuration englishConfiguration = new Configuration(configuration);
            englishConfiguration.setLocale(Locale.ENGLISH);
            Resources resources = context.createConfigurationContext(englishConfiguration).getResources();
            String packageName = context.getPackageName();
            LinkedHashMap strings = new LinkedHashMap();
            LinkedHashMap plurals = new LinkedHashMap();
            int skipped = 0;
            Iterator stringIterator = language.strings.entrySet().iterator();

            while(stringIterator.hasNext()) {
                Map.Entry entry = (Map.Entry)stringIterator.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                // Keys the app doesn't define (id 0) are dropped without counting as skipped. Only
                // placeholder mismatches are counted. A translation may use fewer placeholders
                // than the English text, but none it lacks.
                if(!ComposeDefaults.sameText(key, "translation_language_code") && !ComposeDefaults.sameText(key, "translation_language_name") && !ignoredKeys.contains(key)) {
                    int id = resources.getIdentifier(key, "string", packageName);
                    if(id != 0) {
                        String english = resources.getString(id);
                        if(placeholdersOf(english).containsAll((Collection)placeholdersOf(value))) {
                            strings.put(key, value);
                        } else {
                            ++skipped;
                        }
                    }
                }
            }

            Iterator pluralIterator = language.plurals.entrySet().iterator();

            while(pluralIterator.hasNext()) {
                Map.Entry entry = (Map.Entry)pluralIterator.next();
                String key = (String)entry.getKey();
                Map quantities = (Map)entry.getValue();
                int id = resources.getIdentifier(key, "plurals", packageName);
                if(id != 0) {
                    // Plural forms are checked against the English "other" text, which quantity 2
                    // selects.
                    Set allowed = placeholdersOf(resources.getQuantityText(id, 2).toString());
                    LinkedHashMap accepted = new LinkedHashMap();
                    Iterator quantityIterator = quantities.entrySet().iterator();

                    while(quantityIterator.hasNext()) {
                        Map.Entry quantity = (Map.Entry)quantityIterator.next();
                        if(allowed.containsAll((Collection)placeholdersOf((String)quantity.getValue()))) {
                            accepted.put(quantity.getKey(), quantity.getValue());
                        }
                    }

                    // A plural with any rejected form counts as one skipped entry, however many of
                    // its forms failed.
                    if(accepted.size() < quantities.size()) {
                        ++skipped;
                    }

                    // Android falls back to "other" for quantities without their own form, so a
                    // plural without an accepted "other" is dropped entirely.
                    if(accepted.containsKey("other")) {
                        plurals.put(key, accepted);
                    }
                }
            }

            // No usable entry means no file is written.
            if(strings.isEmpty() && plurals.isEmpty()) {
                throw new IllegalStateException(ResourceFormatter.format(ResourceFormatter.context(), R.string.lang_import_empty, new Object[0]).toString());
            }

            languagesDir(context).mkdirs();
            File file = languageFile(context, code);
            // Stored without the header and holding only accepted entries. Because language.name
            // is the display name, an import without a name stores the code as its name.
            String xml = toXml(language.code, language.name, strings, plurals, false);
            FileOutputStream stream = new FileOutputStream(file);
            try {
                RecordCodec.writeTextChunked(stream, xml, pu.a);
            } catch (Throwable e) {
                ContactsIcons.closeSuppressed(stream, e);
                throw e;
            }

            stream.close();
            // Cleared after the file is written so that values cached before the import are not
            // reused.
            ResourceFormatter.lastResources = null;
            ResourceFormatter.lastMessage = null;
            ResourceFormatter.lastConfig = null;
            // Imported counts each plural key once, matching countTranslatableKeys.
            return new ImportResult(language.code, language.name, strings.size() + plurals.size(), skipped, countTranslatableKeys());
        } catch (Throwable e) {
            return new BackupFailure(e);
        }
    }

    /**
     * Parses every accepted file; files that fail to parse are left out. Returns (code, display
     * name) pairs.
     */
    public static List listLanguages(Context context) {
        File[] files = languagesDir(context).listFiles(new LanguageFileFilter((byte)1));
        if(files == null) {
            files = new File[0];
        }

        ArrayList languages = new ArrayList();

        for(int index = 0; index < files.length; ++index) {
            File file = files[index];
            Object parsed;
            try {
                FileInputStream stream = new FileInputStream(Objects.requireNonNull(file));
                try {
                    parsed = parseLanguage(stream);
                } catch (Throwable e) {
                    ContactsIcons.closeSuppressed(stream, e);
                    throw e;
                }

                stream.close();
            } catch (Throwable e) {
                parsed = new BackupFailure(e);
            }

            if(parsed instanceof BackupFailure) {
                parsed = null;
            }

            ParsedLanguage language = (ParsedLanguage)parsed;
            if(language != null) {
                languages.add(language);
            }
        }

        ArrayList pairs = new ArrayList(CollectionUtils.sizeHint(languages, 10));

        for(int index = 0; index < languages.size(); ++index) {
            ParsedLanguage language = (ParsedLanguage)languages.get(index);
            pairs.add(new KeyedValue(language.code, language.name));
        }

        return ListUtils.sortedWith(pairs, new FieldSortKey((byte)6));
    }

    /**
     * Duplicates collapse in the set, so the containsAll checks compare which placeholders occur,
     * not how often.
     */
    public static Set placeholdersOf(String text) {
        TransformSequence matches = RegexPattern.findAll(placeholderPattern, text);
        ServiceLocator mapper = new ServiceLocator((byte)11);
        return SequenceOps.toSet(new TransformSequence(matches, mapper, (byte)2));
    }

    /**
     * Returns null for an invalid code or when no file is found; read and parse errors propagate
     * unchecked. Without an exact file, the first match from LanguageCodeFilter is used; listFiles
     * gives no order, so with several matches the choice isn't fixed.
     */
    public static ParsedLanguage loadLanguage(Context context, String code) {
        try {
            if(!languageCodePattern.pattern.matcher(code).matches()) {
                return null;
            }

            File file = languageFile(context, code);
            if(!file.exists()) {
                File[] files = languagesDir(context).listFiles(new LanguageCodeFilter(code));
                if(files == null) {
                    return null;
                }

                if(files.length == 0) {
                    file = null;
                } else {
                    file = files[0];
                }

                if(file == null) {
                    return null;
                }
            }

            FileInputStream stream = new FileInputStream(file);
            ParsedLanguage language;
            try {
                language = parseLanguage(stream);
            } catch (Throwable e) {
                ContactsIcons.closeSuppressed(stream, e);
                throw e;
            }

            stream.close();
            return language;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads <string> and <item> elements anywhere, with namespaces off. Empty values are skipped
     * so those lines stay in English. A repeated name overwrites the earlier value but keeps its
     * first position. The two language keys stay in the returned strings map.
     */
    public static ParsedLanguage parseLanguage(InputStream stream) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
        parser.setInput(stream, "UTF-8");
        LinkedHashMap strings = new LinkedHashMap();
        LinkedHashMap plurals = new LinkedHashMap();
        int eventType = parser.getEventType();
        String pluralName = null;

        while(eventType != XmlPullParser.END_DOCUMENT) {
            if(eventType == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if(tag != null) {
                    switch(tag) {
                        case "string": {
                            String name = parser.getAttributeValue(null, "name");
                            // nextText requires plain text up to the end tag, so a <string> with
                            // child elements fails the whole parse.
                            String text = unescapeValue(parser.nextText());
                            if(name != null && text.length() > 0) {
                                strings.put(name, text);
                            }
                            break;
                        }
                        case "plurals":
                            pluralName = parser.getAttributeValue(null, "name");
                            break;
                        case "item": {
                            String quantity = parser.getAttributeValue(null, "quantity");
                            String text = unescapeValue(parser.nextText());
                            // An <item> outside any <plurals> has no pluralName and is ignored.
                            if(pluralName != null && quantity != null && text.length() > 0) {
                                Object quantities = plurals.get(pluralName);
                                if(quantities == null) {
                                    quantities = new LinkedHashMap();
                                    plurals.put(pluralName, quantities);
                                }

                                ((Map)quantities).put(quantity, text);
                            }
                            break;
                        }
                    }
                }
            } else if(eventType == XmlPullParser.END_TAG && ComposeDefaults.sameText(parser.getName(), "plurals")) {
                // Ending the group here keeps later stray <item> elements from joining it.
                pluralName = null;
            }

            eventType = parser.next();
        }

        String codeValue = (String)strings.get("translation_language_code");
        String code;
        if(codeValue != null) {
            code = StringUtils.trim(codeValue).toString();
        } else {
            code = null;
        }

        if(code == null) {
            code = "";
        }

        // A missing or blank translation_language_code makes the file unusable.
        if(code.length() == 0) {
            throw new IllegalStateException(StringResources.getText(R.string.lang_import_no_code).toString());
        }

        String nameValue = (String)strings.get("translation_language_name");
        String name = null;
        if(nameValue != null) {
            name = StringUtils.trim(nameValue).toString();
        }

        if(name == null) {
            name = "";
        }

        // Without a name the code is shown instead.
        String displayName = name.length() == 0 ? code : name;
        return new ParsedLanguage(code, displayName, strings, plurals);
    }

    /**
     * Uses the same exclusions as the template; each plural counts once.
     */
    public static int countTranslatableKeys() {
        Field[] fields = StringResourceIds.class.getFields();
        int count = 0;

        for(Field field : fields) {
            if(!ignoredKeys.contains(field.getName()) && !ComposeDefaults.sameText(field.getName(), "translation_language_code") && !ComposeDefaults.sameText(field.getName(), "translation_language_name")) {
                ++count;
            }
        }

        return count + PluralResourceIds.class.getFields().length;
    }

    /**
     * Imports at most the first 30 pairs without overwriting and returns how many succeeded. The
     * size limit counts characters, not bytes.
     */
    public static int countImportable(Context context, ArrayList files) {
        // At most 30 files are imported at once.
        List batch = ListUtils.take(files, 30);
        if(batch.isEmpty()) {
            return 0;
        }

        int count = 0;
        Iterator iterator = batch.iterator();

        while(iterator.hasNext()) {
            String text = (String)((KeyedValue)iterator.next()).value;
            boolean imported;
            if(text.length() > 2097152) {
                imported = false;
            } else {
                byte[] bytes = text.getBytes(pu.a);
                imported = !(importLanguage(context, bytes, false) instanceof BackupFailure);
            }

            if(imported) {
                ++count;
                if(count < 0) {
                    ProviderFactory.throwCountOverflow();
                }
            }
        }

        return count;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
