/*
 * Sorts a sender or message string into a provider category by matching it against lists of bank,
 * hospital, official and telco/utility names, and maps senders to finer service types. applyConfig
 * resets the active lists to the defaults and, when given data, widens each list and installs a
 * custom provider map. matchesAny normalizes each list once and caches the result by list identity
 * under the instance lock. The cache is cleared whenever applyConfig replaces the lists. classify
 * and resolveService read the volatile active lists at call time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProviderClassifier {

    /**
     * Shared instance; findProviderName matches through it, so static and instance calls use the
     * same cache and lock.
     */
    public static final ProviderClassifier INSTANCE = new ProviderClassifier();

    // --- Built-in name lists (hardcoded defaults) ---

    public static final List<String> DEFAULT_BANKS = ListFactory.listOf(new String[]{
            "IS BANKASI", "ISBANK", "AKBANK", "TEB", "GARANTIBBVA", "GARANTI BBVA", "GARANTI",
            "YAPI KREDI", "YAPIKREDI", "ZIRAAT BANKASI", "ZIRAATBANK", "HALKBANK", "VAKIFBANK",
            "DENIZBANK", "QNB FINANSBANK", "QNBFINANSBANK", "ING", "HSBC", "ODEABANK",
            "SEKERBANK", "FIBABANKA", "ALBARAKA", "KUVEYTTURK", "TURKIYE FINANS",
            "VAKIF KATILIM", "ZIRAAT KATILIM", "PAPARA", "ININAL", "TIMETRANSFR", "QNBFINANS",
            "QNB", "ENPARA", "ANADOLUBANK", "BURGANBANK", "ALTERNATIF", "AKTIFBANK",
            "FINANSBANK", "CEPTETEB", "ISCEP", "KUVEYT TURK", "TOSLA", "PAYCELL", "TFKB", "ICBC"
    });

    public static final List<String> DEFAULT_HOSPITALS = ListFactory.listOf(new String[]{
            "FLORENCE", "ACIBADEM", "MEDICANA", "MEDIPOL", "MEDICALPARK", "MEDICAL PARK",
            "LIV HOSPITAL", "LIVHOSPITAL", "MEMORIAL", "ANADOLU SAGLIK", "GOZTEPE EAH", "GOZTEPE"
    });

    public static final List<String> DEFAULT_TELCO_UTILITY = ListFactory.listOf(new String[]{
            "D-SMART", "DSMART", "KABLOTV", "TURKCELL", "VODAFONE", "TURK TELEKOM", "TURKTELEKOM",
            "TTNET", "DIGITURK", "TIVIBU", "TURKSAT", "FATURABILGI", "AKSIGORTA", "ENERJISA",
            "BASKENTGAZ", "FATURANET", "FATURA NET", "TT FATURA", "SERVISCELL",
            "YURTICI KRG", "ARAS KARGO", "MNG KARGO", "SURAT KARGO", "KOLAYGELSIN",
            "HEPSIJET", "TY EXPRESS"
    });

    public static final List<String> DEFAULT_OFFICIAL_GOV = ListFactory.listOf(new String[]{
            "E-DEVLET", "EDEVLET", "SGK", "NOTER BILGI", "NOTER", "PTT", "PTTKEPHS",
            "PTT UETS", "IBB PAROLA", "IBB", "ISTANBULGOC", "GOC IDARESI", "AGDAS",
            "IGDAS", "SASKI", "ASKI", "BASKENT DOGALGAZ", "UYARSIS BTK", "BTK", "MATBUU",
            "TASIMACILIK", "CHP UYELIK", "THY A.O.", "TURK HAVA YOLLARI", "SAGLIKBKNLG",
            "MHRS", "YSK DUYURU", "ICISLERIBAK", "CEV.SEH.BAK", "ALO 182"
    });

    // --- Active lists (defaults, optionally extended by config) and per-list normalization cache ---

    public static volatile List<String> activeBanks = DEFAULT_BANKS;
    public static volatile List<String> activeHospitals = DEFAULT_HOSPITALS;
    public static volatile List<String> activeTelcoUtility = DEFAULT_TELCO_UTILITY;
    public static volatile List<String> activeOfficialGov = DEFAULT_OFFICIAL_GOV;
    public static volatile Map<String, List<String>> customProviders = EmptyMapHolder.EMPTY;
    /**
     * Keyed by identity rather than equality, so each list object gets its own entry and a rebuilt
     * list is normalized again on first use.
     */
    public static final IdentityHashMap<List<String>, List<NormalizedName>> NORMALIZED_CACHE = new IdentityHashMap<>();

    // Suffixes that may follow a matched name in the compacted input
    public static final Set<String> suffixes = SetFactory.setOf(new String[]{"COM", "COMTR", "TR", "NET", "AS"});

    // --- Category-specific name lists ---

    public static final List<String> OPERATORS = ListFactory.listOf(new String[]{"TURKCELL", "VODAFONE", "TURK TELEKOM", "TURKTELEKOM"});
    public static final List<String> SUBSCRIPTIONS = ListFactory.listOf(new String[]{
            "TTNET", "KABLOTV", "D-SMART", "DSMART", "DIGITURK", "TIVIBU", "TURKSAT",
            "ENERJISA", "BASKENTGAZ", "FATURABILGI", "FATURANET", "FATURA NET", "TT FATURA"
    });
    public static final List<String> INSURERS = ListFactory.singletonListOf("AKSIGORTA");
    public static final List<String> CARGO_COMPANIES = ListFactory.listOf(new String[]{
            "YURTICI KRG", "ARAS KARGO", "MNG KARGO", "SURAT KARGO",
            "KOLAYGELSIN", "HEPSIJET", "TY EXPRESS"
    });

    // --- Config application ---

    public final void applyConfig(SenderListData senderListData) {
        synchronized (this) {
            NORMALIZED_CACHE.clear();
        }

        List<String> banks = DEFAULT_BANKS;
        List<String> hospitals = DEFAULT_HOSPITALS;
        List<String> telco = DEFAULT_TELCO_UTILITY;
        List<String> official = DEFAULT_OFFICIAL_GOV;

        // Defaults are installed first, so a null or empty config leaves only the built-in lists
        // and drops names added by an earlier call.
        activeBanks = banks;
        activeHospitals = hospitals;
        activeTelcoUtility = telco;
        activeOfficialGov = official;
        customProviders = EmptyMapHolder.EMPTY;

        if (senderListData == null || senderListData.totalCount() <= 0) {
            return;
        }

        synchronized (this) {
            NORMALIZED_CACHE.clear();
        }

        // Each active list is the defaults plus the config names, passed through a set to drop
        // duplicates and turned back into a new list object.
        activeBanks = ListUtils.toList(ListUtils.toSet(ListUtils.concat(banks, senderListData.banks)));
        activeHospitals = ListUtils.toList(ListUtils.toSet(ListUtils.concat(hospitals, senderListData.hospitals)));
        activeTelcoUtility = ListUtils.toList(ListUtils.toSet(ListUtils.concat(telco, senderListData.telcoUtility)));
        activeOfficialGov = ListUtils.toList(ListUtils.toSet(ListUtils.concat(official, senderListData.officialGov)));
        customProviders = senderListData.custom;
    }

    // --- Provider name extraction from custom map ---

    public static String findProviderName(String message) {
        // A null message throws NullPointerException here.
        message.getClass();
        Map<String, List<String>> customMap = customProviders;
        // With no custom providers nothing can match, so null is returned without normalizing.
        if (customMap.isEmpty()) {
            return null;
        }

        String upper = TurkishAccentNormalizer.normalizeUpper(message);

        // Find the first provider entry whose normalized names match the message
        Map.Entry<String, List<String>> match = null;
        // The map's iteration order decides the winner when several providers match; the first
        // matching entry's key is returned.
        for (Map.Entry<String, List<String>> entry : customMap.entrySet()) {
            if (INSTANCE.matchesAny(upper, entry.getValue())) {
                match = entry;
                break;
            }
        }

        if (match != null) {
            return match.getKey();
        }
        return null;
    }

    // --- Main classification ---

    public final ProviderCategory classify(String message) {
        message.getClass();
        String normalized = TurkishAccentNormalizer.normalizeUpper(message);

        // Checks run in a fixed order and the first match wins: bank, hospital, official, then
        // telco/utility, so a name present in two lists gets the earlier category.
        if (matchesAny(normalized, activeBanks)) {
            return ProviderCategory.BANK;
        }
        if (matchesAny(normalized, activeHospitals)) {
            return ProviderCategory.HOSPITAL;
        }
        if (matchesAny(normalized, activeOfficialGov)) {
            return ProviderCategory.OFFICIAL_GOV;
        }
        if (matchesAny(normalized, activeTelcoUtility)) {
            return ProviderCategory.TELCO_UTILITY;
        }
        return ProviderCategory.UNKNOWN;
    }

    // --- Matching with caching ---

    public final boolean matchesAny(String message, List<String> names) {
        List<NormalizedName> normalizedNames;

        // The normalized forms of a list are built at most once per list object under the instance
        // lock, and are then read outside it.
        synchronized (this) {
            IdentityHashMap<List<String>, List<NormalizedName>> cache = NORMALIZED_CACHE;
            normalizedNames = cache.get(names);
            if (normalizedNames == null) {
                List<String> source = names;
                ArrayList<NormalizedName> result = new ArrayList<>(CollectionUtils.sizeOrDefault(source, 10));
                for (String name : source) {
                    String n = TurkishAccentNormalizer.normalizeUpper(name);
                    // Each name keeps its normalized form and a compact form with only letters and
                    // digits; for example A B-C gives compact ABC.
                    result.add(new NormalizedName(n, stripNonAlphanumeric(n)));
                }
                normalizedNames = result;
                cache.put(names, result);
            }
        }

        // The message is compacted the same way, so spacing and punctuation do not affect matches
        // on long names.
        String stripped = stripNonAlphanumeric(message);
        boolean matched = false;

        if (!normalizedNames.isEmpty()) {
            for (NormalizedName nn : normalizedNames) {
                boolean found;
                // Blank names never match.
                if (StringUtils.isBlank(nn.normalized)) {
                    found = false;
                } else if (nn.normalized.length() <= 4) {
                    found = message.equals(nn.normalized);
                } else {
                    // Longer names match when the compacted message equals the compact name, or
                    // starts with it and the rest is exactly one suffix; ABCDEF.COM.TR compacts to
                    // ABCDEFCOMTR, whose remainder COMTR matches, while ABCDEFXY does not.
                    if (!stripped.equals(nn.compact) && (!StringOps.startsWith(stripped, nn.compact, false) || !suffixes.contains(stripped.substring(nn.compact.length())))) {
                        found = false;
                    } else {
                        found = true;
                    }
                }
                if (found) {
                    matched = true;
                    break;
                }
            }
        }

        return matched;
    }

    // --- Additional classification helpers ---

    public static int totalNameCount() {
        // Counts list entries, including duplicates; the defaults alone give 44 + 12 + 26 + 30 =
        // 112 before the custom names are added.
        int total = activeBanks.size() + activeHospitals.size() + activeTelcoUtility.size() + activeOfficialGov.size();
        Iterator<List<String>> iter = customProviders.values().iterator();
        while (iter.hasNext()) {
            total += iter.next().size();
        }
        return total;
    }

    public final ServiceType resolveService(String senderName) {
        senderName.getClass();

        // Unknown senders fall back to the custom map: the matched provider key, or null when
        // nothing matches, is given to ServiceTypeCompanion.fromName.
        if (classify(senderName) == ProviderCategory.UNKNOWN) {
            return ServiceTypeCompanion.fromName(findProviderName(senderName));
        }

        ProviderCategory category = classify(senderName);
        if (category == ProviderCategory.HOSPITAL) {
            return ServiceType.HOSPITAL;
        }

        // Telco/utility senders are tried against insurer, operator, cargo, then subscription
        // lists; bank and official senders, and telco names in none of these lists, give null.
        if (category == ProviderCategory.TELCO_UTILITY) {
            String normalized = TurkishAccentNormalizer.normalizeUpper(senderName);
            if (matchesAny(normalized, INSURERS)) {
                return ServiceType.INSURANCE;
            }
            if (matchesAny(normalized, OPERATORS)) {
                return ServiceType.OPERATOR;
            }
            if (matchesAny(normalized, CARGO_COMPANIES)) {
                return ServiceType.CARGO;
            }
            if (matchesAny(normalized, SUBSCRIPTIONS)) {
                return ServiceType.SUBSCRIPTION;
            }
        }
        return null;
    }

    // --- Character-level helpers ---

    /**
     * Removes every character that is not a letter or digit,
     * returning a compact form used for matching.
     */
    public static String stripNonAlphanumeric(String str) {
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            // Character.isLetterOrDigit also keeps non-ASCII letters and digits, so they stay in
            // the compact form.
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
