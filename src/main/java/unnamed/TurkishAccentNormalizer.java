/*
 * Turns text into a plain comparison form. It maps Turkish letters and circumflexed vowels to base
 * ASCII letters, lowercases with Locale.ROOT and then trims through StringUtils. normalizeUpper
 * runs normalize first and then uppercases the result.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

public abstract class TurkishAccentNormalizer {
        public static final Map ACCENT_MAP;

        static {
            ACCENT_MAP = UiHelpers.mapOf(new KeyedValue('ç', 'c'), new KeyedValue('Ç', 'c'), new KeyedValue('ğ', 'g'), new KeyedValue('Ğ', 'g'), new KeyedValue('ı', 'i'), new KeyedValue('I', 'i'), new KeyedValue('İ', 'i'), new KeyedValue('i', 'i'), new KeyedValue('ö', 'o'), new KeyedValue('Ö', 'o'), new KeyedValue('ş', 's'), new KeyedValue('Ş', 's'), new KeyedValue('ü', 'u'), new KeyedValue('Ü', 'u'), new KeyedValue('â', 'a'), new KeyedValue('Â', 'a'), new KeyedValue('î', 'i'), new KeyedValue('Î', 'i'), new KeyedValue('û', 'u'), new KeyedValue('Û', 'u'));
        }

        public static String normalize(String text) {
            text.getClass();
            StringBuilder stringBuilder = new StringBuilder(text.length());
            int count = text.length();

            for (int i = 0; i < count; ++i) {
                char ch = text.charAt(i);
                // Any character missing from the map, such as é, passes through unchanged.
                Character mapped = (Character) ACCENT_MAP.get(ch);
                if (mapped != null) {
                    ch = mapped;
                }

                stringBuilder.append(ch);
            }

            String result = stringBuilder.toString();
            Locale locale = Locale.ROOT;
            locale.getClass();
            // Example: "Çiğdem" maps to "cigdem" before lowercasing and trimming.
            result = result.toLowerCase(locale);
            result.getClass();
            result = StringUtils.trim(result).toString();
            return result;
        }

        public static String normalizeUpper(String text) {
            text.getClass();
            String result = normalize(text);
            Locale locale = Locale.ROOT;
            locale.getClass();
            // Example: "şeker" normalizes to "seker" and then becomes "SEKER".
            result = result.toUpperCase(locale);
            result.getClass();
            return result;
        }
    }
