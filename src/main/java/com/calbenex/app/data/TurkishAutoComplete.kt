/*
 * Offers up to four completions for the word at the end of typed text by prefix-matching its
 * normalized form against user-learned words first and then a fixed Turkish phrase list, and
 * replaces that trailing word when a suggestion is picked. Learned words are kept as one
 * newline-joined string in private SharedPreferences, most recent first and capped at 800 entries.
 * Every read reparses that string and every write rewrites it whole. Callers feed sent messages
 * through learnFromSentMessage, and the add, remove and clear helpers edit the same stored list.
 */
package com.calbenex.app.data

import android.content.Context
import android.content.SharedPreferences
import com.calbenex.app.classifier.TextNormalizer

/**
 * Built-in Turkish dictionary + user-learned words for auto-complete.
 * After the user sends a message, words are saved to dictionary (privacy-safe, never auto-uploaded).
 */
object TurkishAutoComplete {

    private const val PREFS_NAME = "calbenex_autocomplete_prefs"
    private const val KEY_LEARNED = "learned_words"
    /**
     * After each insert the learned list is cut to this many entries, dropping the oldest ones
     * from the tail.
     */
    private const val MAX_LEARNED = 800
    /**
     * A trailing word shorter than this, whether one character or empty, yields no suggestions.
     */
    private const val MIN_PREFIX_LENGTH = 2
    private const val MAX_SUGGESTIONS = 4

    /** Common Turkish words + SMS phrases */
    private val builtInDictionary = listOf(
        // Greetings & basics
        "selam", "selamlar", "selamun aleykum", "merhaba", "merhabalar",
        "günaydın", "iyi günler", "iyi akşamlar", "iyi geceler",
        "hoş geldin", "hoş geldiniz", "hoşça kal", "görüşürüz",
        "kendine iyi bak", "bayramınız", "bayramınız mübarek olsun",
        "bayramınızı kutlarım", "iyi bayramlar", "hayırlı bayramlar",
        "mutlu bayramlar", "ramazan bayramınız kutlu olsun",
        "kurban bayramınız mübarek olsun", "nice mutlu bayramlara",
        "sağlıklı günler dilerim", "yeni yılınız kutlu olsun", "mutlu yıllar",
        "doğum günün kutlu olsun", "tebrikler", "tebrik ederim", "kutlarım",
        "başarılar dilerim", "geçmiş olsun", "acil şifalar dilerim",
        "başınız sağ olsun", "hayırlı olsun", "gözünüz aydın",
        "Allah kabul etsin", "teşekkür ederim", "teşekkürler", "rica ederim",
        "lütfen", "tamam", "olur", "olmaz", "evet", "hayır", "belki",
        "birazdan", "şimdi", "sonra", "yarın", "bugün", "dün",
        "akşam", "sabah", "öğlen", "gece", "hafta", "ay", "yıl",
        "saat", "dakika",

        // Daily conversation
        "nasılsın", "nasılsınız", "iyiyim", "sağ ol", "sağ olun",
        "görüşmek üzere", "arayacağım", "ararım", "aradım",
        "meşgulüm", "geliyorum", "gidiyorum", "geldim", "gittim",
        "yoldayım", "evdeyim", "işteyim", "müsait misin", "müsait misiniz",
        "haber ver", "haber veririm", "unutma", "unuttum",
        "hatırlat", "hatırlatırım", "bekliyorum", "gönderdim",
        "gönderiyorum", "aldım", "ulaştı", "ulaşamadım",
        "anlamadım", "anladım", "tamamdır", "peki", "elbette",
        "kesinlikle", "özür dilerim", "kusura bakma", "kusura bakmayın",
        "önemli değil",

        // Family & relationships
        "anne", "baba", "kardeş", "abi", "abla", "dede", "nine",
        "teyze", "amca", "dayı", "hala", "eş", "çocuklar", "torun",

        // Daily life
        "arkadaş", "komşu", "hastane", "doktor", "randevu", "ilaç",
        "eczane", "sağlık", "iyileş", "ev", "iş", "okul", "market",
        "yol", "araba", "otobüs", "tren", "uçak",

        // SMS / messaging context
        "buluşalım", "görüşelim", "konuşalım", "yemek",
        "çay", "kahve", "size", "sana", "bize", "bana", "için",
        "ile", "çok", "az", "güzel", "güzeldi", "iyi", "kötü",
        "büyük", "küçük", "yeni", "eski", "inşallah", "maşallah",
        "Allah razı olsun", "sağlıcakla kalın"
    )

    /**
     * Pairs each phrase's normalized form with its original spelling, computed once on first use,
     * so matching compares normalized text while the suggestion shown keeps the original letters.
     */
    private val normalizedBuiltIn: List<Pair<String, String>> by lazy {
        builtInDictionary.map { word ->
            val normalized = TextNormalizer.normalize(word)
            normalized to word
        }
    }

    /**
     * Returns up to [MAX_SUGGESTIONS] completions for the last word being typed.
     */
    fun suggest(context: Context, currentText: String): List<String> {
        val prefix = extractLastWord(currentText)
        if (prefix.length < MIN_PREFIX_LENGTH) return emptyList()

        val normalizedPrefix = TextNormalizer.normalize(prefix)
        if (normalizedPrefix.isBlank()) return emptyList()

        // An insertion-ordered set keeps learned words ahead of dictionary entries and keeps only
        // one copy of a string found in both.
        val results = LinkedHashSet<String>()

        // User-learned words first
        for (word in getLearnedWords(context)) {
            // The size check runs before each add, so no more than four results are ever gathered.
            if (results.size >= MAX_SUGGESTIONS) break
            // Learned words are stored in their original form, so they are normalized again on
            // every call.
            if (TextNormalizer.normalize(word).startsWith(normalizedPrefix)) {
                results.add(word)
            }
        }

        // Built-in dictionary
        for ((normalized, original) in normalizedBuiltIn) {
            if (results.size >= MAX_SUGGESTIONS) break
            if (normalized.startsWith(normalizedPrefix)) {
                results.add(original)
            }
        }

        // Don't suggest if only match is exactly what was typed
        if (results.size == 1 && TextNormalizer.normalize(results.first()) == normalizedPrefix) {
            return emptyList()
        }

        return results.toList()
    }

    /**
     * Replaces the last typed word with the suggestion.
     */
    fun applySuggestion(currentText: String, suggestion: String): String {
        // For example, "iyi gec" has the last word "gec", so the result is "iyi " followed by the
        // suggestion and a trailing space.
        val lastWord = extractLastWord(currentText)
        // Text that is empty or ends in whitespace has no partial word, so the suggestion is
        // appended directly.
        if (lastWord.isEmpty()) {
            return currentText + suggestion + " "
        }
        return currentText.dropLast(lastWord.length) + suggestion + " "
    }

    /**
     * Learns words from a sent SMS message (stored on device only, never uploaded).
     */
    fun learnFromSentMessage(context: Context, message: String) {
        // Splits on runs of whitespace and common punctuation and discards pieces shorter than
        // three characters or containing any digit, which also drops empty edge pieces. For
        // example, "Tamam, yarın 5te!" keeps only "Tamam" and "yarın".
        val words = message.split(Regex("[\\s.,;:!?()\\[\\]\"']+"))
            .map { it.trim() }
            .filter { it.length >= 3 && !it.any { char -> char.isDigit() } }

        if (words.isEmpty()) return

        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val existing = getLearnedWords(context).toMutableList()

        // Each word is moved to the front, so the message's last word ends up first and a repeated
        // word keeps only one, case-sensitive copy.
        for (word in words) {
            existing.remove(word)
            existing.add(0, word)
        }

        val trimmed = existing.take(MAX_LEARNED)
        prefs.edit().putString(KEY_LEARNED, trimmed.joinToString("\n")).apply()
    }

    fun getLearnedWords(context: Context): List<String> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A missing key gives an empty list, and blank segments are filtered out, so an empty
        // stored string also gives none.
        val raw = prefs.getString(KEY_LEARNED, null) ?: return emptyList()
        return raw.split("\n").filter { it.isNotBlank() }
    }

    fun clearLearnedWords(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().remove(KEY_LEARNED).apply()
    }

    fun removeLearnedWord(context: Context, word: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Removes every exact, case-sensitive copy, and the list is rewritten even when nothing
        // matched.
        val updated = getLearnedWords(context).filter { it != word }
        prefs.edit().putString(KEY_LEARNED, updated.joinToString("\n")).apply()
    }

    fun addLearnedWord(context: Context, word: String) {
        // Unlike learnFromSentMessage, this skips the length and digit filters and keeps inner
        // spaces, so whole phrases can be stored.
        val trimmed = word.trim()
        if (trimmed.isEmpty()) return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val existing = getLearnedWords(context).toMutableList()
        existing.remove(trimmed)
        existing.add(0, trimmed)
        prefs.edit().putString(KEY_LEARNED, existing.take(MAX_LEARNED).joinToString("\n")).apply()
    }

    private fun extractLastWord(text: String): String {
        // Walks back from the end to the last whitespace. For example, "merhaba ar" gives "ar",
        // and a trailing space gives "".
        if (text.isEmpty() || text.last().isWhitespace()) return ""
        var i = text.lastIndex
        while (i >= 0 && !text[i].isWhitespace()) {
            i--
        }
        return text.substring(i + 1)
    }
}
