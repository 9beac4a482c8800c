/*
 * Heuristics over message text: pulls out URL-like substrings, breaks the text into a set of
 * letter-only words, and uses both to judge whether a message is suspicious and whether a new
 * message resembles an earlier one. tokenize removes URLs and digit runs before normalizing and
 * splitting, so neither ever counts as a word. isSimilar takes the earlier message's URL and token
 * sets already computed and compares them with the candidate's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public abstract class MessageFilter {

    public static final RegexPattern URL_PATTERN = new RegexPattern(
        "(?i)(https?://|www\\.)[^\\s]+");
    public static final RegexPattern DIGITS_PATTERN = new RegexPattern("\\d+");
    public static final RegexPattern NON_LETTER_PATTERN = new RegexPattern("[^\\p{L}]+");
    public static final Set<String> SHORTENER_DOMAINS = PduUtils.setOf(
        "bit.ly", "tinyurl.com", "t.co", "goo.gl", "is.gd", "cutt.ly", "rb.gy",
        "ow.ly", "s.id", "shorturl.at", "t.ly");

    /**
     * Every URL_PATTERN match goes through a SmsQueryMapper transform, then a FilteredSequence
     * with expected flag true, and the results are collected into a set, so repeated links
     * collapse.
     */
    public static Set<String> extractUrls(String message) {
        TransformSequence sequenceA = new TransformSequence(RegexPattern.findAll(URL_PATTERN, message),
                                                            new SmsQueryMapper((byte) 18),
                                                            (byte) 2);
        FilteredSequence urls = new FilteredSequence(sequenceA, true,
                                                     new SmsQueryMapper((byte) 19));
        return SequenceHelpers.toSet(urls);
    }

    public static boolean isSuspicious(String message) {
        if (!extractUrls(message).isEmpty()) {
            return true;
        }
        // Without a URL, four or more distinct words of at least three characters make the message
        // suspicious.
        return tokenize(message).size() >= 4;
    }

    public static boolean isSimilar(Set<String> prevUrls, Set<String> prevTokens,
                                    String candidateMessage) {
        // One shared URL is enough; an empty prevUrls skips that test and goes straight to the
        // token comparison.
        if (prevUrls.isEmpty()
            || ListUtils.intersect(prevUrls, extractUrls(candidateMessage)).isEmpty()) {
            Set<String> tokensB = tokenize(candidateMessage);
            // Both sets need four words or more; then, for example, 5 and 5 tokens sharing 4 give
            // 4/(5+5-4) ≈ 0.67 (similar), while sharing 3 gives 3/7 ≈ 0.43 (not similar).
            if (prevTokens.size() >= 4 && tokensB.size() >= 4) {
                Set intersection = ListUtils.intersect(prevTokens, tokensB);
                // Jaccard similarity of the two token sets
                double jaccard = (double) intersection.size()
                                 / (double) (prevTokens.size() + tokensB.size() - intersection.size());
                return jaccard >= 0.6;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public static Set<String> tokenize(String message) {
        Map replacementMap = TurkishAccentNormalizer.replacements;
        String sanitized = URL_PATTERN.replace(message, " ");
        sanitized = DIGITS_PATTERN.replace(sanitized, " ");
        String sanitizedStr = sanitized;
        String normalizedStr = TurkishAccentNormalizer.normalize(sanitizedStr);
        String input = normalizedStr;
        // Splitting on runs of non-letters leaves words only, and words shorter than three
        // characters are then dropped.
        Iterable tokens = NON_LETTER_PATTERN.split(input);

        ArrayList filteredList = new ArrayList();
        for (Object element : tokens) {
            String it = (String) element;
            if (it.length() >= 3) {
                filteredList.add(element);
            }
        }
        return ListUtils.toSet(filteredList);
    }
}
