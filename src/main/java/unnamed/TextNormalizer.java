/*
 * Prepares outgoing text. applyOutgoingSignature reads a strip flag and a signature from shared
 * preferences, optionally passes both the message and the signature through stripAccents, and
 * appends the trimmed signature on a new line. stripAccents walks the string by code point, drops
 * the listed symbol ranges and maps characters through ACCENT_MAP. It then NFD-decomposes the
 * text, deletes combining marks and tidies spaces only when something was dropped.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.Normalizer;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TextNormalizer {
    /**
     * Keys are single characters in both cases, so capitalization survives. ı is listed because
     * NFD has no decomposition for it.
     */
    public static final Map ACCENT_MAP = UiHelpers.mapOfPairs(new KeyedValue[] {
            new KeyedValue('ş', 's'), new KeyedValue('Ş', 'S'),
            new KeyedValue('ğ', 'g'), new KeyedValue('Ğ', 'G'),
            new KeyedValue('ı', 'i'), new KeyedValue('İ', 'I'),
            new KeyedValue('ç', 'c'), new KeyedValue('Ç', 'C'),
            new KeyedValue('ö', 'o'), new KeyedValue('Ö', 'O'),
            new KeyedValue('ü', 'u'), new KeyedValue('Ü', 'U')
    });

    public static final RegexPattern DIACRITICS_PATTERN = new RegexPattern("\\p{M}+");

    public static String applyOutgoingSignature(Context context, String str) {
        // getClass() turns a null argument into a NullPointerException.
        context.getClass();
        str.getClass();
        // Blank input is returned unchanged, with no preference read and no signature appended.
        if (StringUtils.isBlank(str)) {
            return str;
        }

        SharedPreferences prefs = context.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE);
        boolean strip = prefs.getBoolean("strip_accents_outgoing", false);

        String signatureRaw = context.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
                .getString("outgoing_signature", "");
        if (signatureRaw == null) signatureRaw = "";

        String signature = StringUtils.trim(signatureRaw).toString();
        String message = strip ? stripAccents(str) : str;

        // With an empty trimmed signature, the message is returned without trimming its end.
        if (signature.length() == 0) {
            return message;
        }

        // With stripping off, "Hi  \n" and signature " Bob " give "Hi\nBob": the body loses its
        // trailing whitespace and the signature was trimmed above.
        String body = StringUtils.trimEnd(message).toString();
        return body + "\n" + (strip ? stripAccents(signature) : signature);
    }

    public static String stripAccents(String str) {
        str.getClass();
        StringBuilder builder = new StringBuilder(str.length());

        boolean removedSymbols = false;
        int charCount = 0;
        while (charCount < str.length()) {
            int codePoint = str.codePointAt(charCount);
            // cc is 2 for a supplementary code point, so the index skips the whole surrogate pair.
            int cc = Character.charCount(codePoint);

            // Emoji, pictographs, variation selectors, joiners and tag characters are dropped
            if (126976 <= codePoint && codePoint < 129792) { removedSymbols = true; }
            else if (9728 <= codePoint && codePoint < 10176) { removedSymbols = true; }
            else if (11008 <= codePoint && codePoint < 11264) { removedSymbols = true; }
            else if (codePoint == 65039 || codePoint == 65038) { removedSymbols = true; }
            else if (codePoint == 8205 || codePoint == 8419) { removedSymbols = true; }
            else if (917536 <= codePoint && codePoint < 917632) { removedSymbols = true; }
            else {
                Character charToMap = null;
                // Only single-char code points are looked up in ACCENT_MAP; supplementary ones are
                // appended whole.
                if (cc == 1) {
                    charToMap = str.charAt(charCount);
                }

                if (charToMap != null) {
                    Character mapped = (Character) ACCENT_MAP.get(charToMap);
                    builder.append(mapped != null ? mapped.charValue() : charToMap.charValue());
                } else {
                    builder.appendCodePoint(codePoint);
                }
            }
            charCount += cc;
        }

        String nfdString = builder.toString();
        // NFD splits precomposed letters into a base letter plus combining marks, such as é into e
        // and an acute mark. The pattern then removes the marks, so "café" becomes "cafe".
        String normalized = Normalizer.normalize(nfdString, Normalizer.Form.NFD);

        // Remove all combining diacritical marks
        normalized = DIACRITICS_PATTERN.replaceAll(normalized, "");

        // A symbol dropped between spaces leaves a double space, so "a X b" with X removed becomes
        // "a  b" and then "a b".
        if (removedSymbols) {
            // Collapse duplicate spaces
            Pattern spacePattern = Pattern.compile(" {2,}");
            spacePattern.getClass();
            Matcher spaceMatcher = spacePattern.matcher(normalized);
            normalized = spaceMatcher.replaceAll(" ");
            normalized.getClass();

            // Drop spaces before newlines
            Pattern nlPattern = Pattern.compile(" +\n");
            nlPattern.getClass();
            Matcher nlMatcher = nlPattern.matcher(normalized);
            normalized = nlMatcher.replaceAll("\n");
            normalized.getClass();

            normalized = StringUtils.trimEnd(normalized).toString();
        }

        return normalized;
    }
}
