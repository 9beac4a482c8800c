/*
 * Rates an SMS message and its sender as a RiskResult that is RED, YELLOW or SAFE, together with a
 * list of RiskReason values. analyze first runs the strong checks and returns RED as soon as any
 * of them fires. The strong checks are a brand mismatch, a strong link suffix from
 * UrlRiskAnalyzer, and a request for information next to a link from an UNKNOWN sender. Only for
 * UNKNOWN senders does it then collect weaker signals, including short links, odd domains, threat
 * phrases, callback numbers, unverified brands, institution claims from a number, country
 * mismatch, and language and TLD cross-checks, which give YELLOW. Keyword and pattern tables load
 * lazily and are shared across calls, and the policy comes from the optional static
 * serviceLocator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmsRiskAnalyzer {

    /**
     * When this is null, analyze uses PolicySettings.DEFAULT. Because the field is volatile, a
     * locator set on one thread is visible to analysis running on another.
     */
    public static volatile ServiceLocator serviceLocator;

    /**
     * Matches http or https URLs and hosts starting with www, up to the next whitespace. Trailing
     * punctuation such as a closing bracket therefore stays part of the match.
     */
    public static final RegexPattern urlPattern =
            new RegexPattern("(https?://\\S+|www\\.\\S+)", 0);

    /**
     * Each table is built by its LazySupplier kind on the first getValue and reused by every later
     * call. analyze reads askInfoKeywords as a list of strings and the other three tables as lists
     * of RegexPattern.
     */
    public static final LazyValue askInfoKeywords =
            new LazyValue(new LazySupplier((byte) 24));

    public static final LazyValue callbackPatterns =
            new LazyValue(new LazySupplier((byte) 25));

    public static final LazyValue phoneNumberPatterns =
            new LazyValue(new LazySupplier((byte) 26));

    public static final LazyValue institutionNamePatterns =
            new LazyValue(new LazySupplier((byte) 27));

    /**
     * Wraps each string as "(?<![\p{L}\d])(?:s)". The group makes the lookbehind guard every
     * alternative of an alternation, so "kod|pin" cannot match right after a letter or a digit: "a
     * kod" matches, but "akod" does not. A string that fails to compile is caught and stored as a
     * d62, which the next step skips. The output can therefore be shorter than the input, and it
     * never holds null.
     */
    public static ArrayList compilePatterns(List list) {
        ArrayList out = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object src = it.next();
            Object result;
            try {
                RegexPattern compiled = new RegexPattern("(?<![\\p{L}\\d])(?:" + ((String) src) + ")");
                result = compiled;
            } catch (Throwable t) {
                result = new d62(t);
            }
            RegexPattern compiled = result instanceof d62 ? null : (RegexPattern) result;
            if (compiled != null) {
                out.add(compiled);
            }
        }
        return out;
    }

    /**
     * Works on the direction-stripped text throughout. Keyword and pattern checks use its
     * normalized form, while the URL, phone, brand and country searches use the stripped text
     * itself.
     */
    public static RiskResult analyze(String msg, String sender) {
        ServiceLocator locator = serviceLocator;
        // The policy is looked up for each sender, so the allowed countries and the country-check
        // switch can differ from one sender to another.
        PolicySettings policy = locator != null ? (PolicySettings) locator.resolve(sender) : PolicySettings.DEFAULT;

        String text = TextDirectionUtils.stripDirectionMarks(msg);
        SequenceTransformer matches = RegexPattern.findAll(urlPattern, TextDirectionUtils.stripDirectionMarks(text));

        MmsQueryTask urlValue = new MmsQueryTask((byte) 6);
        // The transformer with MmsQueryTask kind 6 maps each URL match to the String that later
        // loops cast it to. toList reads the sequence once, so the URLs can be walked several
        // times below.
        SequenceTransformer urls = new SequenceTransformer(matches, urlValue, (byte) 2);
        List urlList = SequenceHelpers.toList(urls);

        ArrayList reasons = new ArrayList();

        // A brand mismatch between the text and the sender is a RED reason by itself, whatever
        // category the sender falls in.
        if (SenderMatcher.findBrandMismatch(text, sender) != null) {
            reasons.add(RiskReason.BRAND_MISMATCH);
        }

        ArrayList suffixes = new ArrayList();
        Iterator urlIt = urlList.iterator();
        while (urlIt.hasNext()) {
            Object url = urlIt.next();
            String urlStr = (String) url;
            // Each URL contributes the scamSuffixes reported by UrlRiskAnalyzer. The next step
            // removes duplicates, so a suffix flagged by two URLs appears only once.
            CollectionsUtil.addAll(suffixes, UrlRiskAnalyzer.analyze(urlStr).scamSuffixes);
        }
        List distinctSuffixes = ListUtils.toList(ListUtils.toMutableSet(suffixes));
        if (!distinctSuffixes.isEmpty()) {
            Iterator it3 = distinctSuffixes.iterator();
            while (it3.hasNext()) {
                Object item = it3.next();
                String s = (String) item;
                // Only entries with the "list:" prefix and the two exact suffix messages checked
                // here count as a strong link. The first hit adds STRONG_LINK once and stops the
                // scan.
                if (NumberParser.startsWith(s, "list:", false) || s.equals("Alan adi yerine IP adresi kullaniliyor") || s.equals("Uluslararasi (punycode) alan adi -- gorsel olarak taklit edilmis olabilir")) {
                    reasons.add(RiskReason.STRONG_LINK);
                    break;
                }
            }
        }

        // The sender category decides whether the second phase runs. A sender that is not UNKNOWN
        // can only end up RED or SAFE.
        boolean isUnknown = SenderFilters.INSTANCE.classify(sender) == ProviderCategory.UNKNOWN;
        String normalizedMsg = TurkishAccentNormalizer.normalize(text);

        // An information request counts only when the sender is UNKNOWN, at least one URL is
        // present, a keyword appears in the normalized text, and no whitelist term appears. The
        // whitelist is fetched only after a keyword hit.
        if (isUnknown && !urlList.isEmpty()) {
            List askKeywords = (List) askInfoKeywords.getValue();
            boolean askInfoAndLink = false;
            if (askKeywords == null || !askKeywords.isEmpty()) {
                Iterator kwIt = askKeywords.iterator();
                while (kwIt.hasNext()) {
                    Object kw = kwIt.next();
                    if (StringUtils.contains(normalizedMsg, (String) kw, false)) {
                        List whitelist = SpamClassifier.getWhitelist();
                        boolean whitelisted = false;
                        if (whitelist != null && !whitelist.isEmpty()) {
                            Iterator wlIt = whitelist.iterator();
                            while (wlIt.hasNext()) {
                                Object wl = wlIt.next();
                                if (StringUtils.contains(normalizedMsg, (String) wl, false)) {
                                    whitelisted = true;
                                    break;
                                }
                            }
                        }
                        if (!whitelisted) {
                            askInfoAndLink = true;
                            break;
                        }
                    }
                }
            }

            if (askInfoAndLink) {
                reasons.add(RiskReason.ASKS_INFO_WITH_LINK);
            }
        }

        // Any strong reason returns RED at once, so the YELLOW checks below run only when none of
        // them fired.
        if (!reasons.isEmpty()) {
            return new RiskResult(Severity.RED, reasons);
        }

        // A sender with no letter counts as numeric, and so does an empty sender, because the loop
        // ends at once. For example, "+90 555" is numeric and "BANK" is not.
        if (isUnknown) {
            boolean numericSender;
            int i = 0;
            while (true) {
                if (i >= sender.length()) {
                    numericSender = true;
                    break;
                }
                if (Character.isLetter(sender.charAt(i))) {
                    numericSender = false;
                    break;
                }
                i++;
            }
            // SHORT_LINK needs both a numeric sender and the short-link suffix message among the
            // distinct suffixes.
            if (numericSender && !distinctSuffixes.isEmpty()) {
                Iterator sIt = distinctSuffixes.iterator();
                while (sIt.hasNext()) {
                    Object s = sIt.next();
                    if (CoroutineLauncher.areEqual((String) s, "Kisa link servisi -- gercek hedef gizli")) {
                        reasons.add(RiskReason.SHORT_LINK);
                        break;
                    }
                }
            }

            // ODD_DOMAIN applies to any UNKNOWN sender, numeric or not, when either of the two
            // domain-shape suffix messages is present.
            if (!distinctSuffixes.isEmpty()) {
                Iterator sIt2 = distinctSuffixes.iterator();
                while (sIt2.hasNext()) {
                    Object s = sIt2.next();
                    String str = (String) s;
                    if (CoroutineLauncher.areEqual(str, "Sik dolandiricilikta kullanilan bir alan adi uzantisi")
                            || CoroutineLauncher.areEqual(str, "Alisilmadik derecede karmasik alan adi yapisi")) {
                        reasons.add(RiskReason.ODD_DOMAIN);
                        break;
                    }
                }
            }

            // The account-threat phrases from SpamClassifier give PHISH_PHRASE only when a URL is
            // present and no whitelist term appears in the message.
            if (!urlList.isEmpty()) {
                List threatKeywords = (List) SpamClassifier.accountThreatKeywords.getValue();
                boolean hasThreatNoWhitelist = false;
                if (threatKeywords == null || !threatKeywords.isEmpty()) {
                    Iterator tkIt = threatKeywords.iterator();
                    while (tkIt.hasNext()) {
                        Object tk = tkIt.next();
                        if (StringUtils.contains(normalizedMsg, (String) tk, false)) {
                            List whitelist = SpamClassifier.getWhitelist();
                            boolean whitelisted = false;
                            if (whitelist != null && !whitelist.isEmpty()) {
                                Iterator wlIt = whitelist.iterator();
                                while (wlIt.hasNext()) {
                                    Object wl = wlIt.next();
                                    if (StringUtils.contains(normalizedMsg, (String) wl, false)) {
                                        whitelisted = true;
                                        break;
                                    }
                                }
                            }
                            if (!whitelisted) {
                                hasThreatNoWhitelist = true;
                                break;
                            }
                        }
                    }
                }

                if (hasThreatNoWhitelist) {
                    reasons.add(RiskReason.PHISH_PHRASE);
                }
            }

            // A callback needs two things: a callback pattern in the normalized text, and a run of
            // 4 to 8 digits left in the stripped text after every phone number found by
            // PhoneNumberUtil has been removed. If no phone number is found at all, hasCallback
            // stays false even when a short code is present.
            List callbackPats = (List) callbackPatterns.getValue();
            boolean hasCallback = false;
            boolean callbackKeyword = false;
            if (callbackPats == null || !callbackPats.isEmpty()) {
                Iterator cpIt = callbackPats.iterator();
                while (cpIt.hasNext()) {
                    if (((RegexPattern) cpIt.next()).containsMatchIn(normalizedMsg)) {
                        callbackKeyword = true;
                        break;
                    }
                }
            }
            if (callbackKeyword) {
                RegexPattern phoneRegex = PhoneNumberUtil.PHONE_REGEX;
                List phones = PhoneNumberUtil.findPhoneNumbers(6, text, false);
                if (!phones.isEmpty()) {
                    Iterator phoneIt = phones.iterator();
                    String stripped = text;
                    while (phoneIt.hasNext()) {
                        Object p = phoneIt.next();
                        // Each number is replaced by a space rather than removed, so digits on
                        // either side of it are not joined into one longer run.
                        stripped = NumberParser.replace(stripped, (String) p, " ");
                    }
                    // A short code left over once the full phone numbers are removed
                    Pattern shortDigit = Pattern.compile("(?<![0-9])[0-9]{4,8}(?![0-9])");
                    // The lookarounds forbid a neighbouring digit, so "call 4444" matches, while a
                    // run of 9 or more digits never matches.
                    Matcher matcher = shortDigit.matcher(stripped);
                    hasCallback = matcher.find();
                }
            }

            if (hasCallback) {
                reasons.add(RiskReason.CALLBACK_PHONE);
            }

            // BRAND_UNVERIFIED comes from matching the text and sender against the brand list
            // given by filterByCountry(false).
            if (SenderMatcher.matchSender(text, sender, SenderMatcher.filterByCountry(false)) != null) {
                reasons.add(RiskReason.BRAND_UNVERIFIED);
            }

            // The trimmed sender must be non-empty, contain no ';' or ',', contain no letter and
            // hold at least 7 digits. "+90 212 555 12 12" has 12 digits and passes, while "12345"
            // and "BANK" fail.
            String digits = StringUtils.trim(sender).toString();
            boolean institutionFromNumber = false;
            if (digits.length() != 0 && !StringUtils.containsChar(digits, ';') && !StringUtils.containsChar(digits, ',')) {
                boolean noLetter = true;
                int j = 0;
                while (true) {
                    if (j >= digits.length()) {
                        noLetter = true;
                        break;
                    }
                    if (Character.isLetter(digits.charAt(j))) {
                        noLetter = false;
                        break;
                    }
                    j++;
                }
                if (noLetter) {
                    int digitCount = 0;
                    for (int k = 0; k < digits.length(); k++) {
                        if (Character.isDigit(digits.charAt(k))) {
                            digitCount++;
                        }
                    }
                    if (digitCount >= 7) {
                        // The pattern tables load lazily, so the institution-name table is fetched
                        // only after a phone-context pattern matches.
                        List phonePats = (List) phoneNumberPatterns.getValue();
                        boolean phoneKeyword = false;
                        if (phonePats == null || !phonePats.isEmpty()) {
                            Iterator ppIt = phonePats.iterator();
                            while (ppIt.hasNext()) {
                                if (((RegexPattern) ppIt.next()).containsMatchIn(normalizedMsg)) {
                                    phoneKeyword = true;
                                    break;
                                }
                            }
                        }
                        if (phoneKeyword) {
                            List instPats = (List) institutionNamePatterns.getValue();
                            boolean institutionKeyword = false;
                            if (instPats == null || !instPats.isEmpty()) {
                                Iterator ipIt = instPats.iterator();
                                while (ipIt.hasNext()) {
                                    if (((RegexPattern) ipIt.next()).containsMatchIn(normalizedMsg)) {
                                        institutionKeyword = true;
                                        break;
                                    }
                                }
                            }
                            if (institutionKeyword) {
                                List whitelist = SpamClassifier.getWhitelist();
                                boolean whitelisted = false;
                                if (whitelist != null && !whitelist.isEmpty()) {
                                    Iterator wlIt = whitelist.iterator();
                                    while (wlIt.hasNext()) {
                                        Object wl = wlIt.next();
                                        if (StringUtils.contains(normalizedMsg, (String) wl, false)) {
                                            whitelisted = true;
                                            break;
                                        }
                                    }
                                }
                                // The final condition also needs a URL or a phone number in the
                                // text. A claim to be an institution with no way to act on it does
                                // not count.
                                if (!whitelisted && (!urlList.isEmpty() || !PhoneNumberUtil.findPhoneNumbers(6, text, false).isEmpty())) {
                                    institutionFromNumber = true;
                                }
                            }
                        }
                        if (institutionFromNumber) {
                            reasons.add(RiskReason.INSTITUTION_FROM_NUMBER);
                        }
                    }
                }
            }

            // The country check needs a non-empty set of allowed countries and must not be
            // disabled by the policy.
            Set allowedCountries = policy.allowedCountries;
            boolean countryMismatch = false;
            if (!allowedCountries.isEmpty() && !policy.countryCheckDisabled) {
                Boolean countryAllowed;
                String detected;
                // When CountryCodes cannot detect the sender's country, countryAllowed stays null.
                if (!allowedCountries.isEmpty() && (detected = CountryCodes.detectCountry(sender)) != null) {
                    countryAllowed = allowedCountries.contains(detected);
                } else {
                    countryAllowed = null;
                }

                // areEqual with Boolean.FALSE treats null (country unknown) and true (country
                // allowed) alike, as no mismatch.
                if (CoroutineLauncher.areEqual(countryAllowed, Boolean.FALSE)) {
                    List whitelist = SpamClassifier.getWhitelist();
                    boolean whitelisted = false;
                    if (whitelist != null && !whitelist.isEmpty()) {
                        Iterator wlIt = whitelist.iterator();
                        while (wlIt.hasNext()) {
                            Object wl = wlIt.next();
                            if (StringUtils.contains(normalizedMsg, (String) wl, false)) {
                                whitelisted = true;
                                break;
                            }
                        }
                    }

                    if (!whitelisted) {
                        // Each allowed country's profile is searched for the first brand pattern
                        // found in the normalized message. The first profile that yields a brand
                        // ends the whole search.
                        List profiles = CountryProfiles.forCountries(allowedCountries);
                        if (!profiles.isEmpty()) {
                            Iterator pIt = profiles.iterator();
                            while (pIt.hasNext()) {
                                Object profile = pIt.next();
                                CountryProfile p = (CountryProfile) profile;
                                Object found = null;
                                Iterator brandIt = ((List) p.brandPatterns.getValue()).iterator();
                                while (true) {
                                    if (!brandIt.hasNext()) {
                                        break;
                                    }
                                    Object brandPair = brandIt.next();
                                    if (((RegexPattern) ((KeyedValue) brandPair).value).containsMatchIn(normalizedMsg)) {
                                        found = brandPair;
                                        break;
                                    }
                                }
                                KeyedValue brandPair = (KeyedValue) found;
                                if ((brandPair != null ? (Brand) brandPair.key : null) != null) {
                                    // A foreign brand only counts when the message carries a link or a phone number
                                    if (urlList.isEmpty() && PhoneNumberUtil.findPhoneNumbers(6, text, false).isEmpty()) {
                                        // The link-or-phone condition does not depend on the
                                        // profile, so checking later profiles could not change the
                                        // outcome, and this break leaves the profile loop.
                                        break;
                                    }
                                    countryMismatch = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (countryMismatch) {
                reasons.add(RiskReason.COUNTRY_MISMATCH);
            }

            // Cross-country checks run only after a country mismatch or an INSTITUTION_FROM_NUMBER
            // reason. Their reasons are gathered separately and appended to reasons at the end,
            // and nothing is added when no allowed country or profile exists.
            if (countryMismatch || reasons.contains(RiskReason.INSTITUTION_FROM_NUMBER)) {
                Iterable crossCountryChecks = ek0.e;
                if (!allowedCountries.isEmpty()) {
                    List profiles2 = CountryProfiles.forCountries(allowedCountries);
                    if (!profiles2.isEmpty()) {
                        ArrayList crossChecks = new ArrayList();
                        crossCountryChecks = crossChecks;

                        // Guess the message language from script ratios, then from common words
                        String lower = normalizedMsg.toLowerCase(Locale.ROOT);
                        String detectedLang;
                        // The ratios are tested in a fixed order with a threshold of 0.3. The
                        // exception is kanaRatio, which needs only 0.1 and is tested before
                        // hanRatio, so kana at 0.15 with Han at 0.4 gives "ja".
                        if (LanguageDetector.scriptRatio(lower, new MmsQueryTask((byte) 0)) >= 0.3) {
                            detectedLang = "ru";
                        } else if (LanguageDetector.scriptRatio(lower, new MmsQueryTask((byte) 1)) >= 0.3) {
                            detectedLang = "ar";
                        } else if (LanguageDetector.scriptRatio(lower, new MmsQueryTask((byte) 2)) >= 0.3) {
                            detectedLang = "hi";
                        } else if (LanguageDetector.scriptRatio(lower, new MmsQueryTask((byte) 3)) >= 0.3) {
                            detectedLang = "bn";
                        } else {
                            double kanaRatio = LanguageDetector.scriptRatio(lower, new MmsQueryTask((byte) 4));
                            double hanRatio = LanguageDetector.scriptRatio(lower, new MmsQueryTask((byte) 5));
                            if (kanaRatio >= 0.1) {
                                detectedLang = "ja";
                            } else if (hanRatio >= 0.3) {
                                detectedLang = "zh";
                            } else {
                                // Otherwise the text is split on runs of non-letters and empty
                                // pieces are dropped. "hello, world!" splits into "hello", "world"
                                // and a trailing empty piece, leaving two words.
                                Pattern separator = Pattern.compile("[^\\p{L}]+");
                                StringUtils.requireNonNegativeLimit(0);
                                Matcher matcher = separator.matcher(lower);
                                Iterable parts;
                                if (!matcher.find()) {
                                    parts = ListFactory.listOf(lower.toString());
                                } else {
                                    ArrayList pieces = new ArrayList(10);
                                    int start = 0;
                                    do {
                                        pieces.add(lower.subSequence(start, matcher.start()).toString());
                                        start = matcher.end();
                                    } while (matcher.find());
                                    pieces.add(lower.subSequence(start, lower.length()).toString());
                                    parts = pieces;
                                }
                                ArrayList words = new ArrayList();
                                for (Object part : parts) {
                                    if (((String) part).length() > 0) {
                                        words.add(part);
                                    }
                                }
                                if (words.isEmpty()) {
                                    detectedLang = null;
                                } else {
                                    // Each language in LanguageDetector.COMMON_WORDS scores how
                                    // many words appear in its vocabulary, counting repeats. The
                                    // guard throws only if the count goes past Integer.MAX_VALUE.
                                    HashMap scores = new HashMap();
                                    for (Object obj : LanguageDetector.COMMON_WORDS.entrySet()) {
                                        Map.Entry entry = (Map.Entry) obj;
                                        String lang = (String) entry.getKey();
                                        Set vocabulary = (Set) entry.getValue();
                                        int hits;
                                        if (words.isEmpty()) {
                                            hits = 0;
                                        } else {
                                            int size = words.size();
                                            int w = 0;
                                            hits = 0;
                                            while (w < size) {
                                                Object word = words.get(w);
                                                w++;
                                                if (vocabulary.contains((String) word) && ++hits < 0) {
                                                    ListFactory.throwCountOverflow();
                                                    throw null;
                                                }
                                            }
                                        }
                                        scores.put(lang, hits);
                                    }
                                    // The presence of U+0259 adds 3 to the "az" score, and creates
                                    // that entry when COMMON_WORDS had none.
                                    if (StringUtils.containsChar(lower, '\u0259')) {
                                        Integer azScore = (Integer) scores.get("az");
                                        int score;
                                        if (azScore != null) {
                                            score = azScore;
                                        } else {
                                            score = 0;
                                        }
                                        score += 3;
                                        scores.put("az", score);
                                    }
                                    // The first entry after sorting wins only with at least 2 hits
                                    // and strictly more than the second entry. First 3 against
                                    // second 2 picks the first language, while 2 against 2, or a
                                    // first score of 1, gives null.
                                    List ranked = ListUtils.sortedWith((Iterable) scores.entrySet(), new SortComparator((byte) 10));
                                    Map.Entry best = (Map.Entry) ranked.get(0);
                                    Map.Entry runnerUp = (Map.Entry) ListUtils.getOrNull(1, ranked);
                                    Integer runnerUpValue;
                                    int runnerUpScore;
                                    if (runnerUp != null && (runnerUpValue = (Integer) runnerUp.getValue()) != null) {
                                        runnerUpScore = runnerUpValue;
                                    } else {
                                        runnerUpScore = 0;
                                    }
                                    if (((Number) best.getValue()).intValue() >= 2
                                            && ((Number) best.getValue()).intValue() > runnerUpScore) {
                                        detectedLang = (String) best.getKey();
                                    } else {
                                        detectedLang = null;
                                    }
                                }
                            }
                        }

                        ArrayList langs = new ArrayList();
                        Iterator lIt = profiles2.iterator();
                        while (lIt.hasNext()) {
                            Object prof = lIt.next();
                            CollectionsUtil.addAll(langs, ((CountryProfile) prof).languages);
                        }
                        // LANG_MISMATCH needs a detected language that none of the allowed
                        // countries' profiles lists. A language that cannot be detected never
                        // mismatches.
                        Set allowedLangSet = ListUtils.toSet(langs);
                        if (detectedLang != null && !allowedLangSet.contains(detectedLang)) {
                            crossChecks.add(RiskReason.LANG_MISMATCH);
                        }

                        // TLD_MISMATCH is checked only after a real country mismatch with URLs
                        // present. A sender match counted through the institution reason alone
                        // skips this check.
                        if (countryMismatch && !urlList.isEmpty()) {
                            ArrayList domainList = new ArrayList();
                            Iterator dIt = profiles2.iterator();
                            while (dIt.hasNext()) {
                                Object prof = dIt.next();
                                CollectionsUtil.addAll(domainList, ((CountryProfile) prof).tlds);
                            }
                            Set knownTlds = ListUtils.toSet(domainList);
                            List urlMatches = SenderMatcher.findUrls(text);
                            if (!urlMatches.isEmpty()) {
                                Iterator urlIt2 = urlMatches.iterator();
                                while (true) {
                                    if (!urlIt2.hasNext()) {
                                        break;
                                    }
                                    Object urlCand = urlIt2.next();
                                    String candidate = (String) urlCand;
                                    // The lower-cased text after the last dot is taken, or the
                                    // whole candidate when it has no dot.
                                    String candidateCopy2 = StringUtils.substringAfterLast(candidate, '.', candidate);
                                    Locale locale = Locale.ROOT;
                                    candidate = candidateCopy2.toLowerCase(locale);

                                    // Only a two-character ending that is unknown to the profiles
                                    // and absent from suspiciousTlds flags. With allowed TLDs
                                    // {tr}, "site.de" flags, while "site.io" and "site.com" do
                                    // not. The first flag ends the scan.
                                    if (candidate.length() != 2) {
                                    } else if (knownTlds.contains(candidate)) {
                                    } else if (suspiciousTlds.contains(candidate)) {
                                    } else {
                                        crossChecks.add(RiskReason.TLD_MISMATCH);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                CollectionsUtil.addAll(reasons, crossCountryChecks);
            }
        }

        // Any reason here comes from the YELLOW checks, because RED returned earlier. No reason at
        // all gives the shared SAFE result.
        return reasons.isEmpty() ? RiskResult.SAFE : new RiskResult(Severity.YELLOW, reasons);
    }

    /**
     * Two-letter endings that never produce TLD_MISMATCH, even when no allowed country uses them.
     */
    public static final Set suspiciousTlds = ByteArrays.setOf(new String[]{
            "io", "co", "me", "cc", "tk", "ml", "ga", "cf", "gq",
            "ly", "gl", "ws", "to", "tv", "fm", "ai", "gg"
    });
}
