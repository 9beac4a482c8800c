/*
 * Suggests words for text entry by combining a fixed phrase list, a lazily wrapped index and words
 * learned from earlier text. Learned words live in one shared-preferences string under
 * "learned_words", one word per line. learnWords reads that string through loadLearnedWords,
 * merges in new words, and writes it back, so the two must agree on the newline format. lastWord
 * and replaceLastWord work only on the text after the last whitespace.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AutocompleteWords {

    /**
     * Fixed phrases, some of several words separated by spaces and a few starting with a capital
     * letter; lastWord only ever returns a single space-free token to match against these.
     */
    public static final List commonWords = ListFactory.listOf(new String[]{"selam", "selamlar", "selamun aleykum", "merhaba", "merhabalar", "günaydın", "iyi günler", "iyi akşamlar", "iyi geceler", "hoş geldin", "hoş geldiniz", "hoşça kal", "görüşürüz", "kendine iyi bak", "bayramınız", "bayramınız mübarek olsun", "bayramınızı kutlarım", "iyi bayramlar", "hayırlı bayramlar", "mutlu bayramlar", "ramazan bayramınız kutlu olsun", "kurban bayramınız mübarek olsun", "nice mutlu bayramlara", "sağlıklı günler dilerim", "yeni yılınız kutlu olsun", "mutlu yıllar", "doğum günün kutlu olsun", "tebrikler", "tebrik ederim", "kutlarım", "başarılar dilerim", "geçmiş olsun", "acil şifalar dilerim", "başınız sağ olsun", "hayırlı olsun", "gözünüz aydın", "Allah kabul etsin", "teşekkür ederim", "teşekkürler", "rica ederim", "lütfen", "tamam", "olur", "olmaz", "evet", "hayır", "belki", "birazdan", "şimdi", "sonra", "yarın", "bugün", "dün", "akşam", "sabah", "öğlen", "gece", "hafta", "ay", "yıl", "saat", "dakika", "nasılsın", "nasılsınız", "iyiyim", "sağ ol", "sağ olun", "görüşmek üzere", "arayacağım", "ararım", "aradım", "meşgulüm", "geliyorum", "gidiyorum", "geldim", "gittim", "yoldayım", "evdeyim", "işteyim", "müsait misin", "müsait misiniz", "haber ver", "haber veririm", "unutma", "unuttum", "hatırlat", "hatırlatırım", "bekliyorum", "gönderdim", "gönderiyorum", "aldım", "ulaştı", "ulaşamadım", "anlamadım", "anladım", "tamamdır", "peki", "elbette", "kesinlikle", "özür dilerim", "kusura bakma", "kusura bakmayın", "önemli değil", "anne", "baba", "kardeş", "abi", "abla", "dede", "nine", "teyze", "amca", "dayı", "hala", "eş", "çocuklar", "torun", "arkadaş", "komşu", "hastane", "doktor", "randevu", "ilaç", "eczane", "sağlık", "iyileş", "ev", "iş", "okul", "market", "yol", "araba", "otobüs", "tren", "uçak", "buluşalım", "görüşelim", "konuşalım", "yemek", "çay", "kahve", "size", "sana", "bize", "bana", "için", "ile", "çok", "az", "güzel", "güzeldi", "iyi", "kötü", "büyük", "küçük", "yeni", "eski", "inşallah", "maşallah", "Allah razı olsun", "sağlıcakla kalın"});
    /**
     * Shared holder built from a WordListInitializer; nothing in this class reads it.
     */
    public static final LazyValue wordIndex = new LazyValue(new WordListInitializer((byte) 0));

    // Replaces the word being typed at the end of the text with the accepted suggestion and a trailing space.
    public static String replaceLastWord(String text, String accepted) {
        // An empty result means the text is empty or ends in whitespace, so the suggestion is
        // appended as a new word: "merhaba " with "nasılsın" gives "merhaba nasılsın ".
        String last = lastWord(text);
        if (last.length() == 0) {
            return ComposeText.concat(text, accepted, " ");
        }
        int length = last.length();
        if (length < 0) {
            Assertions.throwIllegalArgument(MessageHelpers.format("Requested character count ", length, " is less than zero."));
            return null;
        }
        // Cuts the partial word off the end: for "iyi gü" the last word has length 2, so 6 − 2 = 4
        // characters are kept and the result is "iyi günler ". The clamp keeps the count at zero
        // or above.
        int length2 = text.length() - length;
        if (length2 < 0) {
            length2 = 0;
        }
        return ComposeText.concat(StringUtils.take(text, length2), accepted, " ");
    }

    // Returns the part after the last whitespace; empty when the text is empty or ends with whitespace.
    public static String lastWord(String str) {
        int i;
        // A text that ends in whitespace yields "" without scanning, which is what makes
        // replaceLastWord append rather than replace.
        if (str.length() != 0 && !ListFactory.isWhitespace(StringUtils.last(str))) {
            int length = str.length() - 1;
            // Scans backwards for the nearest whitespace; for "iyi gü" the space is found at index
            // 3 and substring(4) gives "gü". If no whitespace is found, the loop exits at −1 and
            // the whole string is returned unchanged.
            while (true) {
                if (-1 >= length) {
                    break;
                }
                if (ListFactory.isWhitespace(str.charAt(length))) {
                    i = length + 1;
                    str = str.substring(i);
                    break;
                }
                length--;
            }
        } else {
            str = "";
        }
        return str;
    }

    
    public static List loadLearnedWords(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; a missing key means nothing has been learned yet and
        // yields the shared empty list.
        String str = context.getSharedPreferences("calbenex_autocomplete_prefs", 0).getString("learned_words", null);
        if (str == null) {
            return EmptyList.INSTANCE;
        }
        // Splits on the same "\n" separator that learnWords joins with; blank lines are dropped so
        // a stray separator never becomes a word.
        Iterable list = StringUtils.split(str, new String[]{"\n"}, 6);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (!StringUtils.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    // Stores the words of at least three characters without digits, most recent first, keeping at most 800.
    public static void learnWords(Context context, String text) {
        // Runs of whitespace, punctuation, brackets and quotes count as one separator; because
        // newline is whitespace, no stored word can contain the storage separator.
        Pattern compile = Pattern.compile("[\\s.,;:!?()\\[\\]\"']+");
        StringUtils.requireNonNegativeLimit(0);
        Matcher matcher = compile.matcher(text);
        Iterable tokens;
        // With no separator the whole text is one token; otherwise the pieces between matches are
        // kept, including an empty leading or trailing piece: "Selam, nasılsın?" gives "Selam",
        // "nasılsın", "".
        if (!matcher.find()) {
            tokens = ListFactory.singletonList(text.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int i = 0;
            do {
                parts.add(text.subSequence(i, matcher.start()).toString());
                i = matcher.end();
            } while (matcher.find());
            parts.add(text.subSequence(i, text.length()).toString());
            tokens = parts;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(tokens, 10));
        Iterator it = tokens.iterator();
        while (it.hasNext()) {
            arrayList.add(StringUtils.trim((String) it.next()).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        bar:
        while (it2.hasNext()) {
            Object next = it2.next();
            String str = (String) next;
            // The length test also removes the empty pieces; the labelled continue drops any word
            // containing a digit, so "abc1" is skipped while "abc" is kept.
            if (str.length() >= 3) {
                for (int i2 = 0; i2 < str.length(); i2++) {
                    if (Character.isDigit(str.charAt(i2))) {
                        continue bar;
                    }
                }
                arrayList2.add(next);
            }
        }
        // Returning early leaves the stored preferences untouched when nothing qualifies.
        if (arrayList2.isEmpty()) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("calbenex_autocomplete_prefs", 0);
        // Each word is removed by exact, case-sensitive equality and reinserted at the front, so
        // repeats move up instead of duplicating. Stored [a, b] plus text "b c" gives [b, a] and
        // then [c, b, a].
        ArrayList arrayList3 = new ArrayList(loadLearnedWords(context));
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            String str2 = (String) it3.next();
            arrayList3.remove(str2);
            arrayList3.add(0, str2);
        }
        // Keeps the 800 most recent entries; older words fall off the end.
        List recent = ListUtils.take(arrayList3, 800);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a following loadLearnedWords already sees the new list.
        edit.putString("learned_words", ListUtils.joinToString(recent, "\n", null, null, null, 62));
        edit.apply();
    }
}
