/*
 * Flags a message that names a known brand but links somewhere that neither the brand nor the
 * selected countries own. filterByCountry picks the country profiles, and detectSender feeds the
 * domestic ones to matchSender. matchSender narrows step by step: links from findUrls minus
 * shorteners, brands whose profile patterns match the text, brands whose sender id does not vouch
 * for them, then the first link outside their domains and the profiles' suffixes and domains.
 * Static tables built once at class load supply the shortener hosts and card-programme prefixes,
 * and normalize makes sender ids comparable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SenderMatcher {
    /**
     * Only tested for null; when it is set, the country selection is read from
     * ActiveSelection.current rather than from this object.
     */
    public static volatile ConstantProvider customProvider;
    public static final List bankSenders;
    public static final Map cardBankNames;
    public static final List cardDomains;
    public static final List govSuffixes;
    public static final Set shortenerDomains;
    public static final RegexPattern urlPattern = new RegexPattern("(?:https?://[^\\s]+|www\\.[^\\s]+|(?<![@\\w.-])[a-z0-9-]+(?:\\.[a-z0-9-]+)*\\.(?:com|net|org|tr|info|biz|xyz|top|site|online|club|icu|click|link|ink|sbs|shop|live|app|io|co|me|cc|vip|pro|store|fun|space|website|cloud|tk|ml|ga|cf|gq|ru|cn|in|uk|de|eu|us|ly|gl|ws|to|lol|cyou|bond|cfd|help|support)(?![a-z0-9-])(?:/[^\\s]*)?)", 0);

    /**
     * Returns the selected profiles whose countryCode is TR when domestic is true, and all the
     * others when it is false. With no selection, or an empty one, only the default profile is
     * considered, so the result can be empty: if that default is TR, domestic false gives an empty
     * list.
     */
    public static ArrayList filterByCountry(boolean domestic) {
        Set set;
        ConstantProvider constantProvider = customProvider;
        if (constantProvider != null) {
            set = (Set) ActiveSelection.current;
        } else {
            set = null;
        }
        if (set == null) {
            set = ArrayOption.EMPTY;
        }
        Iterable iterable;
        if (set.isEmpty()) {
            iterable = ListUtils.listOf((CountryProfile) CountryRegistry.defaultProfile.getValue());
        } else {
            iterable = CountryRegistry.filterProfiles(set);
        }
        ArrayList arrayList = new ArrayList();
        for (Object profile : iterable) {
            // equals is case-sensitive, so only the exact code TR counts as domestic.
            if (((CountryProfile) profile).countryCode.equals("TR") == domestic) {
                arrayList.add(profile);
            }
        }
        return arrayList;
    }

    /**
     * getClass rejects a null text before any work; matching uses the TR profiles only.
     */
    public static SenderMatch detectSender(String str, String number) {
        str.getClass();
        return matchSender(str, number, filterByCountry(true));
    }

    /**
     * Each stage below ends the check with null when it leaves nothing. A SenderMatch pairs the
     * first suspect brand's name with the first link that no suspect brand or profile claims.
     */
    public static SenderMatch matchSender(String sender, String number, ArrayList profiles) {
        if (!profiles.isEmpty()) {
            // A number that ProviderClassifier puts in any category other than UNKNOWN ends the
            // check before links are examined.
            if (number != null && ProviderClassifier.INSTANCE.classify(number) != ProviderCategory.UNKNOWN) {
                return null;
            }
            Iterable urls = findUrls(sender);
            ArrayList candidateUrls = new ArrayList();
            Iterator it = urls.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                String url = (String) next;
                Iterable iterable = SenderMatcher.shortenerDomains;
                // A link is dropped when it equals a shortener host or ends with a dot plus that
                // host: bit.ly and x.bit.ly are dropped, while abit.ly is kept. With no shortener
                // hosts every link is kept.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it2 = iterable.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            candidateUrls.add(next);
                            break;
                        }
                        String shortener = (String) it2.next();
                        if (CoroutineLauncher.sameText(url, shortener) || StringOps.endsWithText(url, "." + shortener)) {
                            break;
                        }
                    }
                } else {
                    candidateUrls.add(next);
                }
            }
            if (candidateUrls.isEmpty()) {
                return null;
            }
            // Brand patterns run on the accent-normalized text. Brands are deduplicated per
            // profile and again across profiles, so a brand hit by several patterns or profiles is
            // checked once.
            String normalizedSender = TurkishAccentNormalizer.normalize(sender);
            ArrayList matchedBrands = new ArrayList();
            Iterator it3 = profiles.iterator();
            while (it3.hasNext()) {
                CountryProfile profile = (CountryProfile) it3.next();
                Iterable patterns = (List) profile.brandPatterns.getValue();
                ArrayList hits = new ArrayList();
                for (Object pattern : patterns) {
                    if (((RegexPattern) ((KeyedValue) pattern).value).containsMatchIn(normalizedSender)) {
                        hits.add(pattern);
                    }
                }
                ArrayList brands = new ArrayList(IterableSizes.sizeOrDefault(hits, 10));
                for (int i = 0; i < hits.size(); i++) {
                    brands.add((Brand) ((KeyedValue) hits.get(i)).key);
                }
                MutableCollectionUtils.addAll(matchedBrands, CollectionsUtil.toList(CollectionsUtil.toSet(brands)));
            }
            Iterable list = CollectionsUtil.toList(CollectionsUtil.toSet(matchedBrands));
            ArrayList suspects = new ArrayList();
            brandLoop:
            for (Object obj : list) {
                Brand brand = (Brand) obj;
                senderCheck:
                {
                    // A null or blank number skips the sender id checks and leaves the brand a
                    // suspect.
                    if (number != null && !StringChecks.isBlank(number)) {
                        // A sender id with digits and no letters gives no proof of the brand.
                        for (int i1 = 0; i1 < number.length(); i1++) {
                            // At a digit the whole number is scanned for a letter; with none, as
                            // in 4440000, the brand stays a suspect and the alphanumeric check is
                            // never reached.
                            if (Character.isDigit(number.charAt(i1))) {
                                int i2 = 0;
                                while (true) {
                                    if (i2 >= number.length()) {
                                        break senderCheck;
                                    }
                                    if (Character.isLetter(number.charAt(i2))) {
                                        break;
                                    }
                                    i2++;
                                }
                            }
                        }
                        // An alphanumeric sender id naming the brand or its card programme counts as genuine.
                        if (!StringOps.startsWithText(number, "+", false)) {
                            for (int i1 = 0; i1 < number.length(); i1++) {
                                if (Character.isLetter(number.charAt(i1))) {
                                    // This block runs once, at the first letter found; an id that
                                    // normalizes to nothing leaves the brand a suspect.
                                    String senderName = normalize(number);
                                    if (senderName.length() == 0) {
                                        break;
                                    }
                                    List keywords = brand.keywords;
                                    if (!keywords.isEmpty()) {
                                        Iterator keywordIt = keywords.iterator();
                                        while (keywordIt.hasNext()) {
                                            String keyword = normalize((String) keywordIt.next());
                                            // Keywords of four or more characters must start the
                                            // sender id, and those of two or three must equal it.
                                            // An id normalizing to isbankasi is covered by the
                                            // keyword isbank, while the keyword ptt covers only an
                                            // id normalizing exactly to ptt, not pttavm.
                                            // One-character keywords never vouch.
                                            if (keyword.length() >= 4 && StringOps.startsWithText(senderName, keyword, false)) {
                                                continue brandLoop;
                                            }
                                            int length = keyword.length();
                                            if (2 <= length && length < 4 && senderName.equals(keyword)) {
                                                continue brandLoop;
                                            }
                                        }
                                    }
                                    // A card-programme prefix vouches for the bank it maps to, so
                                    // an id normalizing to bonuskart clears Garanti BBVA through
                                    // bonus. An id matching neither list leaves the brand a
                                    // suspect.
                                    Map cardBanks = SenderMatcher.cardBankNames;
                                    if (cardBanks.isEmpty()) {
                                        break;
                                    }
                                    for (Map.Entry entry : (Set<Map.Entry>) cardBanks.entrySet()) {
                                        String key = (String) entry.getKey();
                                        if (CoroutineLauncher.sameText((String) entry.getValue(), brand.name) && StringOps.startsWithText(senderName, key, false)) {
                                            continue brandLoop;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                suspects.add(obj);
            }
            if (suspects.isEmpty()) {
                return null;
            }
            // The domains of every suspect are pooled, so a link on any suspect's own domain is
            // cleared, not just one on the first suspect's.
            ArrayList brandDomains = new ArrayList();
            Iterator it4 = suspects.iterator();
            while (it4.hasNext()) {
                MutableCollectionUtils.addAll(brandDomains, ((Brand) it4.next()).domains);
            }
            // First link that belongs neither to the brand nor to an official domain of the countries.
            String foundUrl = null;
            urlSearch:
            for (int i2 = 0; i2 < candidateUrls.size(); i2++) {
                String url = (String) candidateUrls.get(i2);
                if (!brandDomains.isEmpty()) {
                    for (int i3 = 0; i3 < brandDomains.size(); i3++) {
                        String domain = (String) brandDomains.get(i3);
                        if (CoroutineLauncher.sameText(url, domain) || StringOps.endsWithText(url, "." + domain)) {
                            continue urlSearch;
                        }
                    }
                }
                if (!profiles.isEmpty()) {
                    for (int i3 = 0; i3 < profiles.size(); i3++) {
                        List suffixes = ((CountryProfile) profiles.get(i3)).suffixes;
                        // Profiles with an empty suffix list are skipped; a link ending with any
                        // profile suffix, such as .gov.tr when a profile lists it, is treated as
                        // official.
                        if (suffixes != null && suffixes.isEmpty()) {
                            continue;
                        }
                        Iterator suffixIt = suffixes.iterator();
                        while (suffixIt.hasNext()) {
                            if (StringOps.endsWithText(url, (String) suffixIt.next())) {
                                continue urlSearch;
                            }
                        }
                    }
                }
                if (profiles.isEmpty()) {
                    foundUrl = url;
                    break;
                }
                // A link equal to, or under a subdomain of, any profile domain is cleared too; the
                // first link surviving all three tests becomes the result.
                for (int i3 = 0; i3 < profiles.size(); i3++) {
                    List domains = ((CountryProfile) profiles.get(i3)).domains;
                    if (domains != null && domains.isEmpty()) {
                        continue;
                    }
                    for (String domain : (List<String>) domains) {
                        if (CoroutineLauncher.sameText(url, domain) || StringOps.endsWithText(url, "." + domain)) {
                            continue urlSearch;
                        }
                    }
                }
                foundUrl = url;
                break;
            }
            // The reported name is that of the first suspect, even when several brands matched.
            return foundUrl == null ? null : new SenderMatch(((Brand) CollectionsUtil.first(suspects)).name, foundUrl);
        }
        return null;
    }

    static {
        // Each Brand holds a display name, the keywords that let a sender id vouch for it and the
        // domains that clear its links.
        Brand[] brandArr = {new Brand("e-Devlet", ListUtils.listOf(new String[]{"e-devlet", "edevlet", "e devlet"}), ListUtils.listOf("turkiye.gov.tr")), new Brand("PTT", ListUtils.listOf("ptt"), ListUtils.listOf(new String[]{"ptt.gov.tr", "pttavm.com"})), new Brand("Gelir Idaresi", ListUtils.listOf(new String[]{"gelir idaresi", "vergi iadesi", "vergi iadeniz", "vergi borcu", "vergi borcunuz", "gib"}), ListUtils.listOf(new String[]{"gib.gov.tr", "turkiye.gov.tr"})), new Brand("Emniyet / Trafik", ListUtils.listOf(new String[]{"trafik cezasi", "trafik cezaniz", "egm", "emniyet genel mudurlugu"}), ListUtils.listOf(new String[]{"egm.gov.tr", "turkiye.gov.tr"})), new Brand("HGS / OGS", ListUtils.listOf(new String[]{"hgs", "ogs", "otoyol", "kopru gecis"}), ListUtils.listOf(new String[]{"kgm.gov.tr", "ptt.gov.tr", "turkiye.gov.tr"})), new Brand("SGK", ListUtils.listOf(new String[]{"sgk", "sosyal guvenlik"}), ListUtils.listOf(new String[]{"sgk.gov.tr", "turkiye.gov.tr"})), new Brand("Saglik Bakanligi", ListUtils.listOf(new String[]{"mhrs", "e-nabiz", "enabiz"}), ListUtils.listOf(new String[]{"mhrs.gov.tr", "enabiz.gov.tr", "saglik.gov.tr", "turkiye.gov.tr"})), new Brand("Yurtici Kargo", ListUtils.listOf(new String[]{"yurtici kargo", "yurticikargo"}), ListUtils.listOf("yurticikargo.com")), new Brand("Aras Kargo", ListUtils.listOf(new String[]{"aras kargo", "araskargo"}), ListUtils.listOf("araskargo.com.tr")), new Brand("MNG Kargo", ListUtils.listOf(new String[]{"mng kargo", "mngkargo"}), ListUtils.listOf("mngkargo.com.tr")), new Brand("Surat Kargo", ListUtils.listOf(new String[]{"surat kargo", "suratkargo"}), ListUtils.listOf("suratkargo.com.tr")), new Brand("HepsiJet", ListUtils.listOf("hepsijet"), ListUtils.listOf(new String[]{"hepsijet.com", "hepsiburada.com"})), new Brand("Hepsiburada", ListUtils.listOf("hepsiburada"), ListUtils.listOf("hepsiburada.com")), new Brand("Trendyol", ListUtils.listOf("trendyol"), ListUtils.listOf("trendyol.com")), new Brand("DHL", ListUtils.listOf("dhl"), ListUtils.listOf(new String[]{"dhl.com", "dhl.com.tr"})), new Brand("UPS", ListUtils.listOf("ups kargo"), ListUtils.listOf("ups.com")), new Brand("Ziraat Bankasi", ListUtils.listOf("ziraat"), ListUtils.listOf(new String[]{"ziraatbank.com.tr", "ziraatkatilim.com.tr"})), new Brand("Is Bankasi", ListUtils.listOf(new String[]{"is bankasi", "isbank", "is cep"}), ListUtils.listOf("isbank.com.tr")), new Brand("Garanti BBVA", ListUtils.listOf(new String[]{"garanti bbva", "garantibbva"}), ListUtils.listOf("garantibbva.com.tr")), new Brand("Akbank", ListUtils.listOf("akbank"), ListUtils.listOf("akbank.com")), new Brand("Yapi Kredi", ListUtils.listOf(new String[]{"yapi kredi", "yapikredi"}), ListUtils.listOf("yapikredi.com.tr")), new Brand("Halkbank", ListUtils.listOf("halkbank"), ListUtils.listOf("halkbank.com.tr")), new Brand("VakifBank", ListUtils.listOf("vakifbank"), ListUtils.listOf("vakifbank.com.tr")), new Brand("DenizBank", ListUtils.listOf("denizbank"), ListUtils.listOf("denizbank.com")), new Brand("QNB", ListUtils.listOf("qnb"), ListUtils.listOf(new String[]{"qnb.com.tr", "qnbfinansbank.com"})), new Brand("TEB", ListUtils.listOf("teb"), ListUtils.listOf("teb.com.tr")), new Brand("ING", ListUtils.listOf("ing bank"), ListUtils.listOf("ing.com.tr")), new Brand("Enpara", ListUtils.listOf("enpara"), ListUtils.listOf("enpara.com")), new Brand("Papara", ListUtils.listOf("papara"), ListUtils.listOf("papara.com")), new Brand("Kuveyt Turk", ListUtils.listOf(new String[]{"kuveyt turk", "kuveytturk"}), ListUtils.listOf("kuveytturk.com.tr")), new Brand("Turkcell", ListUtils.listOf("turkcell"), ListUtils.listOf("turkcell.com.tr")), new Brand("Vodafone", ListUtils.listOf("vodafone"), ListUtils.listOf("vodafone.com.tr")), new Brand("Turk Telekom", ListUtils.listOf(new String[]{"turk telekom", "turktelekom"}), ListUtils.listOf("turktelekom.com.tr"))};
        bankSenders = ListUtils.listOf(brandArr);
        // Links equal to or under these hosts never become candidates.
        shortenerDomains = mg.I(new String[]{"bit.ly", "tinyurl.com", "t.co", "goo.gl", "ow.ly", "is.gd", "buff.ly", "cutt.ly", "rebrand.ly", "shorturl.at", "tiny.cc", "s.id", "rb.gy"});
        govSuffixes = ListUtils.listOf(new String[]{".gov.tr", ".bel.tr", ".edu.tr", ".k12.tr", ".pol.tr", ".tsk.tr", ".kep.tr"});
        cardDomains = ListUtils.listOf(new String[]{"paraf.com.tr", "parafcard.com.tr", "bankkart.com.tr", "maximum.com.tr", "worldcard.com.tr", "bonus.com.tr", "axess.com.tr", "cardfinans.com.tr"});
        // Maps a card-programme prefix to the brand name it vouches for; a value counts only when
        // sameText finds it equal to the brand's name.
        cardBankNames = gg1.X(new KeyedValue("paraf", "Halkbank"), new KeyedValue("bankkart", "Ziraat Bankasi"), new KeyedValue("maximum", "Is Bankasi"), new KeyedValue("world", "Yapi Kredi"), new KeyedValue("bonus", "Garanti BBVA"), new KeyedValue("axess", "Akbank"), new KeyedValue("cardfinans", "QNB"));
    }

    /**
     * Keeps only the letters and digits of the accent-normalized string, so spaces and punctuation
     * never affect sender id comparisons. For example, the keyword is cep becomes iscep and so
     * falls under the four-or-more prefix rule.
     */
    public static String normalize(String str) {
        String normalized = TurkishAccentNormalizer.normalize(str);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < normalized.length(); i++) {
            char ch = normalized.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Finds every urlPattern match in the normalized text, passes the matches through the mapping
     * and filtering stages built here and collects what is left. No result gives
     * EmptyItemList.INSTANCE, and a single result gives a one-element list.
     */
    public static List findUrls(String sender) {
        // A null text fails here, before any matching.
        sender.getClass();
        String text = ResultsKt.normalizeText(sender);
        ChainedSequence matches = RegexPattern.findAll(SenderMatcher.urlPattern, text);
        MatchMapper matchMapper = new MatchMapper((byte) 6);
        ChainedSequence hosts = new ChainedSequence(matches, matchMapper, (byte) 2);
        SmsQueryMapper filterMapper = new SmsQueryMapper((byte) 9);
        FilteredSequence filtered = new FilteredSequence(hosts, false, filterMapper);
        SmsQueryMapper keyMapper = new SmsQueryMapper((byte) 10);
        LookaheadIterator iterator = new KeyFilterIterator(new FilteredSequenceIterator(filtered), keyMapper);
        if (!iterator.hasNext()) {
            return EmptyItemList.INSTANCE;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return ListUtils.listOf(first);
        }
        ArrayList list = new ArrayList();
        list.add(first);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
