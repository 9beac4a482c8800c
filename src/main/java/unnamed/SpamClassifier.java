/*
 * Classifies an SMS by its body and sender address into a SenderCategory, with a confidence, a
 * reason string and an optional custom key, and pulls one-time codes out of message text.
 * classifySms runs ordered checks inside a labeled block: user blacklist, user-assigned sender
 * type, OTP detection, scam-keyword scan, link checks for numeric senders, term lists and then
 * per-provider rules. The first check that decides sets the verdict and breaks out. The verdict is
 * then revised for mobile numbers and brand impersonation, and finally auto-sender mappings,
 * learned rules and custom keyword groups can relabel it. The keyword lists and lazily built term
 * lists are shared static state, and PATTERN_CACHE shares compiled short-term regexes across
 * threads. Helpers such as containsTerm, isPlainNumber, isOtpMessage and collectMatchingKeywords
 * are used both by classification and by extractCode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declared abstract and holds only static members, so it acts as a namespace and cannot be
 * instantiated.
 */
public abstract class SpamClassifier {

    /**
     * Phrases are written without Turkish accents (for example "cevrimsiz" and "hosgeldin bonus"),
     * so they can only match text that has already passed through accent normalization.
     */
    public static final List GAMBLING_KEYWORDS = ListFactory.listOf(new String[]{"bahis", "casino", "kazino", "kumar", "slot oyun", "rulet", "iddaa",
            "poker", "jackpot", "freespin", "free spin", "cevrimsiz", "yatirimsiz", "deneme bonus", "hosgeldin bonus",
            "yatirim bonus", "casinomaxi", "betwoon", "betist", "bahsegel", "betboo", "betpas", "betburada",
            "cekim limitsiz", "guvenilir.link", "canli bahis", "kupon yatir", "bedava bonus", "bets10", "betturkey",
            "tipobet", "grandpasha", "bettilt", "meritking", "betmatik", "jojobet", "holiganbet", "matadorbet",
            "sekabet", "superbet", "youwin", "elexbet", "padisahbet", "restbet", "anadolucasino", "betkom", "klasbahis",
            "tempobet", "lunabet", "pusulabet", "ikasbet", "vdcasino", "mariobet", "truvabet", "hilbet", "casibom",
            "galabet", "asyabahis", "betwinner", "1xbet", "mostbet", "bahis sitesi"});

    /**
     * Entries such as "%50" and "%70" include the percent sign literally, so a bare "50" in a
     * message does not match them.
     */
    public static final List SHOPPING_KEYWORDS = ListFactory.listOf(new String[]{"indirim", "kampanya", "kupon", "sepetinizde", "flash indirim",
            "sinirli sure", "sadece bugun", "%50", "%70", "ucretsiz kargo", "firsat", "stoklarla sinirli", "sepette"});

    static {
        ListFactory.listOf(new String[]{"kargo", "siparis", "n11", "son gun", "trendyol", "hepsiburada"});
    }

    public static final List GOV_KEYWORDS = ListFactory.listOf(new String[]{"e-devlet", "edevlet", "turkiye.gov.tr", "noter", "icra", "vergi dairesi", "sgk", "nvi",
            "kredi basvurunuz", "mahkeme", "tebligat", "pasaport", "emniyet", "ptt", "adli", "savcilik", "uyap",
            "tapu", "ruhsat", "muhtarlik", "nufus mudurlugu"});

    /**
     * The entry "teb " keeps a trailing space, so it matches only when those letters are followed
     * by a space and not inside a longer word.
     */
    public static final List BANK_KEYWORDS = ListFactory.listOf(new String[]{"isbank", "is bankasi", "garanti bbva", "akbank", "yapi kredi", "ziraat bankasi",
            "halkbank", "vakifbank", "denizbank", "teb ", "hesap ekstresi", "kredi karti ekstresi",
            "banka hesabiniz", "hesabiniza para geldi", "hesabinizdan", "fast islem", "eft islemi", "havale islemi",
            "kredi karti borcunuz", "asgari odeme", "bakiyeniz", "hesap bakiye", "tl harcama",
            "harcama yapilmistir", "harcama yapildi", "eft gelmistir", "havale geldi", "hesabiniza havale",
            "eft yapilmistir", "havale yapilmistir"});

    /**
     * Mixes scam wording with link-shortener hosts such as "bit.ly" and "tinyurl", so a short link
     * alone is enough to match here.
     */
    public static final List SCAM_KEYWORDS = ListFactory.listOf(new String[]{"hesabiniz bloke", "hesabiniz dondu", "sifrenizi guncelleyin", "kazandiniz",
            "tebrikler kazandiniz", "hediye kazandiniz", "kargo bekleniyor tikla", "link tikla", "acil odeme",
            "hesabiniz askiya alindi", "guvenlik dogrulamasi", "kart bilgilerinizi", "cvv", "sifre kodunuzu paylas",
            "bit.ly", "tinyurl", "hesabiniz kapatilacak", "son uyari odeme", "tiklayin ve dogrulayin",
            "kimlik bilgilerinizi girin", "hemen tiklayin", "kartiniz bloke", "kartiniz kapatilacak",
            "hesabinizi dogrulayin", "bilgilerinizi guncelleyin", "vergi iadeniz", "odul icin tiklayin",
            "cekilisle kazandiniz", "kart bilgilerinizi girin"});

    public static final List OTP_KEYWORDS = ListFactory.listOf(new String[]{"dogrulama kodu", "otp kodu", "guvenlik kodu", "tek kullanimlik", "verification code",
            "onay kodunuz", "sms kodunuz", "kimlik dogrulama kodu", "islem kodu", "aktivasyon kodu", "sifreniz:",
            "kodunuz:", "one time password", "onay kodu", "giris kodu", "dogrulama numarasi", "dogrulama sifresi",
            "guvenlik sifresi", "giris sifreniz", "internet sifreniz", "3d secure", "3d sifre", "mobil onay kodu",
            "parolaniz", "passcode", "one-time", "your code", "tek seferlik", "onay sifre", "login code",
            "security code", "do not share", "dont share", "don't share", "do not give", "code:", "code is",
            "best\u00e4tigungscode", "bestaetigungscode", "verifizierungscode", "sicherheitscode", "einmalpasswort",
            "einmalcode", "anmeldecode", "freigabecode", "ihr code", "mtan", "nicht weitergeben",
            "an niemanden weitergeben", "code de v\u00e9rification", "code de verification", "code de confirmation",
            "code de s\u00e9curit\u00e9", "code de securite", "code \u00e0 usage unique", "code a usage unique",
            "code d'activation", "code d'authentification", "votre code", "ne communiquez", "ne partagez",
            "c\u00f3digo de verificaci\u00f3n", "codigo de verificacion", "c\u00f3digo de seguridad",
            "codigo de seguridad", "c\u00f3digo de confirmaci\u00f3n", "codigo de confirmacion",
            "c\u00f3digo de acceso", "codigo de acceso", "clave de un solo uso", "contrase\u00f1a de un solo uso",
            "contrasena de un solo uso", "tu c\u00f3digo", "tu codigo", "su c\u00f3digo", "su codigo",
            "no compartas", "no lo compartas", "c\u00f3digo de verifica\u00e7\u00e3o", "codigo de verificacao",
            "c\u00f3digo de seguran\u00e7a", "codigo de seguranca", "seu c\u00f3digo", "seu codigo",
            "n\u00e3o partilhe", "nao partilhe", "n\u00e3o compartilhe", "nao compartilhe",
            "\u043a\u043e\u0434 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u044f",
            "\u043a\u043e\u0434 \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438",
            "\u043a\u043e\u0434 \u0431\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0441\u0442\u0438",
            "\u043e\u0434\u043d\u043e\u0440\u0430\u0437\u043e\u0432\u044b\u0439 \u043a\u043e\u0434",
            "\u043e\u0434\u043d\u043e\u0440\u0430\u0437\u043e\u0432\u044b\u0439 \u043f\u0430\u0440\u043e\u043b\u044c",
            "\u043a\u043e\u0434 \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u0438",
            "\u043a\u043e\u0434 \u0434\u043b\u044f \u0432\u0445\u043e\u0434\u0430",
            "\u0432\u0430\u0448 \u043a\u043e\u0434",
            "\u043d\u0438\u043a\u043e\u043c\u0443 \u043d\u0435 \u0441\u043e\u043e\u0431\u0449\u0430\u0439\u0442\u0435",
            "\u043d\u0435 \u0441\u043e\u043e\u0431\u0449\u0430\u0439\u0442\u0435 \u043d\u0438\u043a\u043e\u043c\u0443",
            "\u043d\u0435 \u0441\u043e\u043e\u0431\u0449\u0430\u0439\u0442\u0435",
            "\u0631\u0645\u0632 \u0627\u0644\u062a\u062d\u0642\u0642",
            "\u0631\u0645\u0632 \u0627\u0644\u062a\u0623\u0643\u064a\u062f",
            "\u0631\u0645\u0632 \u0627\u0644\u062a\u0627\u0643\u064a\u062f",
            "\u0631\u0645\u0632 \u0627\u0644\u0623\u0645\u0627\u0646",
            "\u0631\u0645\u0632 \u0627\u0644\u0627\u0645\u0627\u0646",
            "\u0631\u0645\u0632 \u0627\u0644\u062a\u0641\u0639\u064a\u0644",
            "\u0631\u0645\u0632 \u0627\u0644\u062f\u062e\u0648\u0644",
            "\u0643\u0648\u062f \u0627\u0644\u062a\u062d\u0642\u0642",
            "\u0643\u0648\u062f \u0627\u0644\u062a\u0641\u0639\u064a\u0644",
            "\u0631\u0645\u0632 \u0627\u0644\u0645\u0631\u0648\u0631 \u0644\u0645\u0631\u0629 \u0648\u0627\u062d\u062f\u0629",
            "\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631 \u0644\u0645\u0631\u0629 \u0648\u0627\u062d\u062f\u0629",
            "\u0644\u0627 \u062a\u0634\u0627\u0631\u0643", "\u0644\u0627 \u062a\u0634\u0627\u0631\u0643\u0647",
            "\u0631\u0645\u0632\u0643", "t\u0259sdiq kodu", "tesdiq kodu", "t\u0259sdiql\u0259m\u0259 kodu",
            "tesdiqleme kodu", "bird\u0259f\u0259lik kod", "birdefelik kod", "bird\u0259f\u0259lik \u015fifr\u0259",
            "t\u0259hl\u00fck\u0259sizlik kodu", "tehlukesizlik kodu", "he\u00e7 kiml\u0259 payla\u015fmay\u0131n",
            "kims\u0259 il\u0259 payla\u015fmay\u0131n"});

    /**
     * These generic code phrases are a subset of OTP_KEYWORDS. In isOtpMessage, when every context
     * phrase that matched equals one of these after normalization, any hit from
     * OTP_CONTEXT_PHRASES vetoes the OTP result.
     */
    public static final List OTP_CODE_KEYWORDS = ListFactory.listOf(new String[]{"kodunuz:", "code:", "code is", "ihr code", "votre code", "tu c\u00f3digo", "tu codigo",
            "su c\u00f3digo", "su codigo", "seu c\u00f3digo", "seu codigo", "\u0432\u0430\u0448 \u043a\u043e\u0434",
            "\u0631\u0645\u0632\u0643"});

    /**
     * Built lazily by its supplier and read as a List. Its only use is the veto in isOtpMessage
     * that applies when only generic code phrases matched.
     */
    public static final LazyValue OTP_CONTEXT_PHRASES = new LazyValue(new ConstantProvider((byte) 12));

    /**
     * Matches 4 to 8 ASCII or Arabic-Indic digits, or two groups of 3 joined by a hyphen or a
     * space. The lookarounds reject digits that touch a letter, digit or underscore. "kod 123-456"
     * yields "123-456" and "ab12345" yields nothing. Each match still has to pass isPlainNumber
     * before it counts as a code.
     */
    public static final RegexPattern OTP_CODE_REGEX = new RegexPattern("(?<![\\p{L}\\p{N}_])[0-9\u0660-\u0669]{4,8}(?![\\p{L}\\p{N}_])|(?<![\\p{L}\\p{N}_])[0-9\u0660-\u0669]{3}[- ][0-9\u0660-\u0669]{3}(?![\\p{L}\\p{N}_])");

    public static final RegexPattern URL_REGEX = new RegexPattern("(https?://\\S+|www\\.\\S+|(?<!\\S)\\S+\\.(com|net|org|tr|xyz|info|click|de|ru|fr|nl|uk|ae|az|sa|eg|br|pl|ch|co|io|app|top|online|site|link|shop|vip|cc|tk|icu)\\b\\S*)", 0);

    public static final LazyValue GAMBLING_LAZY = new LazyValue(new ConstantProvider((byte) 14));

    public static final LazyValue PROMO_TERMS = new LazyValue(new ConstantProvider((byte) 17));

    /**
     * Maps a term of at most 4 characters to its compiled whole-word RegexPattern. containsTerm
     * fills it with putIfAbsent, so concurrent callers end up sharing one compiled pattern per
     * term. This class only ever adds entries.
     */
    public static final ConcurrentHashMap PATTERN_CACHE = new ConcurrentHashMap();

    public static final LazyValue GOV_CRITICAL_LAZY = new LazyValue(new ConstantProvider((byte) 18));

    /**
     * Read as a List of terms checked with containsTerm. It is used for the BANK verdicts that
     * content alone triggers, in both the override path and the UNKNOWN provider path.
     */
    public static final LazyValue BANK_TERMS = new LazyValue(new ConstantProvider((byte) 19));

    /**
     * Phrases from this list, matched with containsTerm, form the first part of the result of
     * collectMatchingKeywords.
     */
    public static final LazyValue SPAM_PHRASES = new LazyValue(new ConstantProvider((byte) 20));

    /**
     * Read as a Set, not a List. isSuspiciousOtpCode drops matched keywords found here. When every
     * match in collectMatchingKeywords falls inside this set, the method goes on to weigh the
     * sender and the links before flagging.
     */
    public static final LazyValue EXCLUDED_SET_A = new LazyValue(new ConstantProvider((byte) 21));

    /**
     * When the sender belongs to a known provider, a hit on any of these phrases skips the general
     * gambling check in classifySms.
     */
    public static final LazyValue KNOWN_SENDER_PHRASES = new LazyValue(new ConstantProvider((byte) 22));

    /**
     * In the UNKNOWN provider path, a hit here stops a notice containing "mersis" from being
     * labeled as a commercial message.
     */
    public static final LazyValue MARKETING_PHRASES = new LazyValue(new ConstantProvider((byte) 24));

    /**
     * Exposed through getWhitelist. A hit on any term empties the result of
     * collectMatchingKeywords, but only in its final stage and only for a known sender with no
     * risky links.
     */
    public static final LazyValue WHITELIST = new LazyValue(new ConstantProvider((byte) 23));

    /**
     * Read as a Set. Keywords in it count as excluded both in isSuspiciousOtpCode and in the
     * all-excluded and all-trusted checks of collectMatchingKeywords.
     */
    public static final LazyValue EXCLUDED_SET_B = new LazyValue(new ConstantProvider((byte) 25));

    /**
     * Prize-claim and toll, customs or redelivery-fee phrases in several languages, again mostly
     * given in both accented and unaccented spellings.
     */
    public static final List PRIZE_AND_FEE_PHRASES = ListFactory.listOf(new String[]{"you have won", "you've won", "you won a", "claim your prize", "claim your reward",
            "you have been selected to receive", "unpaid toll", "toll fee", "customs fee", "customs charge",
            "pay the customs", "redelivery fee", "package is on hold", "sie haben gewonnen", "gewinn abholen",
            "zollgeb\u00fchr", "zollgebuehr", "mautgeb\u00fchr", "mautgebuehr", "vous avez gagn\u00e9",
            "vous avez gagne", "r\u00e9clamez votre prix", "reclamez votre prix", "frais de douane", "has ganado",
            "ha ganado", "reclama tu premio", "tasa aduanera", "peaje pendiente", "voc\u00ea ganhou", "voce ganhou",
            "resgate seu pr\u00eamio", "resgate seu premio",
            "\u0432\u044b \u0432\u044b\u0438\u0433\u0440\u0430\u043b\u0438",
            "\u043f\u043e\u043b\u0443\u0447\u0438\u0442\u0435 \u043f\u0440\u0438\u0437",
            "\u043f\u043e\u043b\u0443\u0447\u0438\u0442\u0435 \u0441\u0432\u043e\u0439 \u043f\u0440\u0438\u0437",
            "\u0442\u0430\u043c\u043e\u0436\u0435\u043d\u043d\u044b\u0439 \u0441\u0431\u043e\u0440",
            "\u0434\u043e\u0440\u043e\u0436\u043d\u044b\u0439 \u0441\u0431\u043e\u0440",
            "\u0644\u0642\u062f \u0631\u0628\u062d\u062a",
            "\u0645\u0628\u0631\u0648\u0643 \u0644\u0642\u062f \u0641\u0632\u062a",
            "\u0631\u0633\u0648\u0645 \u0627\u0644\u062c\u0645\u0627\u0631\u0643",
            "\u0631\u0633\u0648\u0645 \u062c\u0645\u0631\u0643\u064a\u0629", "m\u00fckafat qazand\u0131n\u0131z",
            "mukafat qazandiniz", "g\u00f6mr\u00fck r\u00fcsumu", "gomruk rusumu"});

    /**
     * Terms matched by plain substring search in collectMatchingKeywords and appended after the
     * SPAM_PHRASES hits.
     */
    public static final LazyValue PRIZE_TERMS = new LazyValue(new ConstantProvider((byte) 26));

    /**
     * Read as a Set. Alongside EXCLUDED_SET_B, it marks keywords that a known sender may use
     * without the message being flagged.
     */
    public static final LazyValue EXCLUDED_SET_C = new LazyValue(new ConstantProvider((byte) 27));

    /**
     * Account-suspension and identity-verification phrases in several languages.
     */
    public static final List ACCOUNT_THREAT_PHRASES = ListFactory.listOf(new String[]{"account has been suspended", "account has been locked", "account has been limited",
            "account will be closed", "account is suspended", "unusual activity", "suspicious activity",
            "suspicious login", "verify your account", "verify your identity", "confirm your identity",
            "update your payment", "payment failed", "payment declined", "konto wurde gesperrt", "konto gesperrt",
            "konto wurde eingeschr\u00e4nkt", "verifizieren sie ihr konto",
            "best\u00e4tigen sie ihre identit\u00e4t", "ungew\u00f6hnliche aktivit\u00e4t",
            "verd\u00e4chtige aktivit\u00e4t", "votre compte a \u00e9t\u00e9 suspendu", "compte suspendu",
            "compte bloqu\u00e9", "v\u00e9rifiez votre compte", "confirmez votre identit\u00e9",
            "activit\u00e9 inhabituelle", "activit\u00e9 suspecte", "su cuenta ha sido suspendida",
            "tu cuenta ha sido bloqueada", "su cuenta ha sido bloqueada", "verifica tu cuenta",
            "verifique su cuenta", "confirma tu identidad", "actividad inusual", "actividad sospechosa",
            "sua conta foi bloqueada", "verifique sua conta",
            "\u0432\u0430\u0448 \u0430\u043a\u043a\u0430\u0443\u043d\u0442 \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d",
            "\u0432\u0430\u0448\u0430 \u0443\u0447\u0435\u0442\u043d\u0430\u044f \u0437\u0430\u043f\u0438\u0441\u044c \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0430",
            "\u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u0435 \u0441\u0432\u043e\u044e \u043b\u0438\u0447\u043d\u043e\u0441\u0442\u044c",
            "\u043d\u0435\u043e\u0431\u044b\u0447\u043d\u0430\u044f \u0430\u043a\u0442\u0438\u0432\u043d\u043e\u0441\u0442\u044c",
            "\u043f\u043e\u0434\u043e\u0437\u0440\u0438\u0442\u0435\u043b\u044c\u043d\u0430\u044f \u0430\u043a\u0442\u0438\u0432\u043d\u043e\u0441\u0442\u044c",
            "\u062a\u0645 \u062a\u0639\u0644\u064a\u0642 \u062d\u0633\u0627\u0628\u0643",
            "\u062a\u0645 \u062d\u0638\u0631 \u062d\u0633\u0627\u0628\u0643",
            "\u062a\u062d\u0642\u0642 \u0645\u0646 \u062d\u0633\u0627\u0628\u0643",
            "\u0646\u0634\u0627\u0637 \u063a\u064a\u0631 \u0639\u0627\u062f\u064a",
            "\u0646\u0634\u0627\u0637 \u0645\u0634\u0628\u0648\u0647", "hesab\u0131n\u0131z bloklan\u0131b",
            "hesab\u0131n\u0131z dondurulub", "hesab\u0131n\u0131z\u0131 t\u0259sdiql\u0259yin",
            "\u015f\u00fcbh\u0259li f\u0259aliyy\u0259t"});

    public static final LazyValue ACCOUNT_THREAT_LAZY = new LazyValue(new ConstantProvider((byte) 28));

    /**
     * Hint phrases that open an OTP search. isOtpMessage and extractCode look for a code within a
     * window of 60 characters before and 80 after each occurrence.
     */
    public static final LazyValue CODE_CONTEXT_PHRASES = new LazyValue(new ConstantProvider((byte) 29));

    /**
     * Read as a List. When every matched keyword is in this list, classifySms can treat a sender
     * with letters in its address as legitimate.
     */
    public static final LazyValue SAFE_SENDER_SET = new LazyValue(new KeywordListSupplier((byte) 0));

    /**
     * Any hit here makes hasOtpContext true, which affects how classifySms and isSuspiciousOtpCode
     * treat numeric senders.
     */
    public static final LazyValue ALT_OTP_TERMS = new LazyValue(new KeywordListSupplier((byte) 1));

    /**
     * Entries such as "tiklay" and "onaylay" are word stems, so substring search also catches
     * their inflected forms.
     */
    public static final List CLICK_ACTION_WORDS = ListFactory.listOf(new String[]{"tiklay", "odeyin", "odeme icin", "odemek icin", "guncelle", "dogrula", "bilgilerinizi",
            "giris yap", "hemen", "yukle", "onaylay"});

    /**
     * Looser than URL_REGEX: a run of [a-z0-9-] ending in one of the listed domains counts, even
     * inside other text. It is used only to test whether a mobile-number message contains any link
     * at all.
     */
    public static final RegexPattern LINK_REGEX = new RegexPattern("(https?://|www\\.|\\b[a-z0-9-]+\\.(com|net|org|tr|link|ly|co|io|me|xyz|site|info|app|shop)\\b)", 0);

    public static final List GOV_AGENCY_TERMS = ListFactory.listOf(new String[]{"tebligat", "uets", "mahkeme", "icra", "haciz", "savcilik", "uyap", "noter",
            "vergi dairesi", "sgk", "e-devlet", "edevlet", "turkiye.gov.tr", "emniyet", "adli", "tapu",
            "nufus mudurlugu", "pasaport", "ruhsat", "muhtarlik", "kredi basvurunuz"});

    /**
     * Terms checked by hasGovTerm with containsTerm, so short entries must match as whole words.
     */
    public static final LazyValue GOV_AGENCY_LAZY = new LazyValue(new KeywordListSupplier((byte) 2));

    /**
     * Matches a message that consists only of 4 to 8 digits, optionally followed by a letter and 1
     * to 4 digits, with surrounding whitespace allowed. "482913" and " 482913 a12 " both match.
     */
    public static final RegexPattern SHORT_CODE_REGEX = new RegexPattern("^\\s*[0-9]{4,8}(\\s+[a-z][0-9]{1,4})?\\s*$");

    /**
     * In isPlainNumber, a number followed by one of these units is not treated as a code.
     */
    public static final LazyValue DATE_UNIT_TERMS = new LazyValue(new ConstantProvider((byte) 13));

    public static final List PROMO_WORDS_TR = ListFactory.listOf(new String[]{"kampanya", "firsat", "indirim", "hediye", "ozel teklif", "bedava", "ucretsiz",
            "avantaj", "size ozel", "kazanin"});

    /**
     * In isPromoText, any of these words marks the text as a service notice, even when promo words
     * are also present.
     */
    public static final List UTILITY_NOTICE_WORDS = ListFactory.listOf(new String[]{"faturaniz", "son odeme", "borcunuz", "kullandiginiz", "kullanim", "tanimlandi",
            "yenilendi", "kalan", "kotaniz", "dogrulama", "kodunuz", "kesinti", "ariza", "bakim", "hesabiniz",
            "numaraniz", "iptal edildi", "odemeniz", "yukleme", "bakiye", "hattiniz", "aramis", "sesli mesaj",
            "dinleyebilirsiniz", "ucretlendirilirsiniz"});

    /**
     * The negative lookahead lets "kesinti" match but not "kesintisiz", so a word carrying that
     * suffix does not count as an outage.
     */
    public static final RegexPattern OUTAGE_REGEX = new RegexPattern("kesinti(?!siz)|ariza|planli bakim|bakim calisma|bakim nedeniyle");

    /**
     * Only bill-specific phrasings match. A bare "fatura" does not, but "faturaniz kesil..." or
     * "odenmemis fatura" does.
     */
    public static final RegexPattern BILL_REGEX = new RegexPattern("son odeme|odeme tarihi|borcunuz|fatura tutar|fatura borc|fatura bedel|faturaniz (kesil|olusturul|hazir|uretil|bulunmakta)|(kesilen|odenmemis|odenmeyen|guncel|vadeli) fatura|fatura (bilgi|donem)");

    public static final List TRANSACTION_WORDS = ListFactory.listOf(new String[]{"harcama", "bakiye", "hesabiniza", "hesabinizdan", "havale", "eft", "ekstre", "asgari",
            "borcunuz", "tahsil", "cekildi", "yatirildi", "fast", "odemeniz", "odendi", "islem tutari", "limitiniz",
            "islem yapil", "nakit avans"});

    /**
     * In the BANK provider case, any of these substrings keeps the verdict as BANK even when promo
     * terms are also present.
     */
    public static final LazyValue BANK_ALERT_TERMS = new LazyValue(new ConstantProvider((byte) 15));

    public static final List LOAN_PROMO_WORDS = ListFactory.listOf(new String[]{"avantajli faiz", "faiz oranlariyla", "onayli kredi", "nakit",
            "iletisime gecebilirsiniz", "saglikli gunler"});

    /**
     * Substring-matched in the BANK provider case, and consulted only when no PROMO_TERMS entry
     * matched.
     */
    public static final LazyValue SHOPPING_TERMS = new LazyValue(new ConstantProvider((byte) 16));

    /**
     * Keeps only the decimal digits of the input, in order, dropping separators. Character.digit
     * accepts any Unicode decimal digit, so Arabic-Indic digits become ASCII: "123-456" gives
     * "123456". An input with no digits gives an empty string.
     */
    public static String extractDigits(String input) {
        ArrayList result = new ArrayList();

        for (int i = 0; i < input.length(); ++i) {
            int digit = Character.digit(input.charAt(i), 10);
            Character digitChar = null;

            if (digit >= 0) {
                // Adding 48 maps the value 0 to 9 onto the ASCII characters '0' to '9'.
                digitChar = (char) (digit + 48);
            }

            if (digitChar != null) {
                result.add(digitChar);
            }
        }

        // Joins the collected characters with an empty separator.
        return ListUtils.joinToString(result, "", null, null, null, 62);
    }

    /**
     * Returns the first verdict reached by the ordered checks below, and then lets the
     * post-processing stages after the labeled block relabel it. The address must be non-null,
     * because several helpers index into it directly.
     */
    public static SmsVerdict classifySms(String body, String address) {
        // The cleaned body feeds URL extraction, the blacklist and the regex checks. The
        // normalized copy, named lower, feeds the keyword matching.
        String cleaned = ResultsKt.cleanBody(body);
        String lower = TurkishAccentNormalizer.normalize(cleaned);

        SmsVerdict verdict;
        decision:
        {
            // User blacklists come before everything else and produce confidence 1.0, so no later
            // rule can soften them.
            if (Blacklist.isBlockedSender(address)) {
                verdict = new SmsVerdict(SenderCategory.USER_MARKED_SPAM, 1.0, "blacklist:sender", findUrls(cleaned), null, 48, 0);
                break decision;
            }

            String blockedWord = Blacklist.findBlockedContent(cleaned);
            if (blockedWord != null) {
                verdict = new SmsVerdict(SenderCategory.USER_MARKED_SPAM, 1.0, "blacklist:content:".concat(blockedWord), findUrls(cleaned), null, 48, 0);
                break decision;
            }

            // A user-assigned type is ignored for senders listed in AutoSenderSet. Those senders
            // get their custom mapping later, in the auto-sender stage after the labeled block.
            String typeName = TypeMappingRegistry.resolveType(address);
            if (typeName != null && AutoSenderSet.SENDERS.contains(TurkishAccentNormalizer.normalizeUpper(address))) {
                typeName = null;
            }

            if (typeName != null) {
                SenderCategory category = null;
                // Resolves the type name to an enum constant. The category stays null when the
                // name is a custom key or a service type.
                for (SenderCategory entry : SenderCategory.values()) {
                    if (ObjectUtils.areEqual(entry.name(), typeName)) {
                        category = entry;
                        break;
                    }
                }

                // an OTP override only counts when the message carries a usable code
                boolean otpWithoutCode = false;
                if (category == SenderCategory.OTP_2FA) {
                    otpWithoutCode = true;
                    // Only bodies of at most 200 characters are scanned for a code. For longer
                    // bodies otpWithoutCode stays true, so an OTP_2FA override is dropped and the
                    // message goes through the general checks.
                    if (cleaned.length() <= 200) {
                        MatchIterator iter = new MatchIterator(RegexPattern.findAll(OTP_CODE_REGEX, lower));
                        while (iter.hasNext()) {
                            if (isPlainNumber(lower, ((RegexMatch) iter.next()).range())) {
                                otpWithoutCode = false;
                                break;
                            }
                        }
                    }
                }

                // A type name may instead refer to a service type. That decides below whether the
                // custom key is passed on with the verdict.
                boolean serviceTypeExists = ServiceTypeLookup.findByKey(typeName) != null;

                // The override applies only when the type name resolves to something: an enum
                // constant, a service type or a valid custom key.
                if (!otpWithoutCode && (category != null || serviceTypeExists || CustomCategories.isValidKey(typeName))) {
                    // When the override is a non-spam category, content can still beat it. A valid
                    // OTP wins first, then any suspicious keywords, then the term lists, and the
                    // override is used only if none of them decides.
                    if (category != SenderCategory.USER_MARKED_SPAM && category != SenderCategory.SPAM_SHOPPING
                            && category != SenderCategory.GAMBLING && category != SenderCategory.SCAMMER) {
                        SmsVerdict earlyVerdict = null;

                        if (isOtpMessage(lower) && !isSuspiciousOtpCode(lower, cleaned, address)) {
                            earlyVerdict = new SmsVerdict(SenderCategory.OTP_2FA, 0.9, "otp_pattern", findUrls(cleaned), null, 48, 0);
                        } else {
                            // Keywords are tolerated only when all of them are in SAFE_SENDER_SET
                            // and the sender has a letter in its address. In every other non-empty
                            // case the message becomes SCAMMER despite the override.
                            List keywords = collectMatchingKeywords(lower, cleaned, address);
                            boolean allSafe = false;
                            if (!keywords.isEmpty()) {
                                allSafe = true;
                                for (Object keyword : keywords) {
                                    if (!((List) SAFE_SENDER_SET.getValue()).contains(keyword)) {
                                        allSafe = false;
                                        break;
                                    }
                                }
                            }

                            if (keywords.isEmpty() || allSafe && containsLetter(address)) {
                                String matchedTrigger = null;
                                // Gambling, bank and government term lists are tried in that
                                // order, and the first list with a hit sets the category. Each
                                // verdict reason is the term that matched.
                                for (Object term : (List) GAMBLING_LAZY.getValue()) {
                                    if (containsTerm(lower, (String) term)) {
                                        matchedTrigger = (String) term;
                                        break;
                                    }
                                }

                                if (matchedTrigger != null) {
                                    earlyVerdict = new SmsVerdict(SenderCategory.GAMBLING, 0.8, matchedTrigger, findUrls(cleaned), null, 48, 0);
                                } else {
                                    for (Object term : (List) BANK_TERMS.getValue()) {
                                        if (containsTerm(lower, (String) term)) {
                                            matchedTrigger = (String) term;
                                            break;
                                        }
                                    }

                                    if (matchedTrigger != null) {
                                        earlyVerdict = new SmsVerdict(SenderCategory.BANK, 0.75, matchedTrigger, findUrls(cleaned), null, 48, 0);
                                    } else {
                                        for (Object term : (List) GOV_CRITICAL_LAZY.getValue()) {
                                            if (containsTerm(lower, (String) term)) {
                                                matchedTrigger = (String) term;
                                                break;
                                            }
                                        }

                                        if (matchedTrigger != null) {
                                            earlyVerdict = new SmsVerdict(SenderCategory.OFFICIAL_CRITICAL, 0.7, matchedTrigger, findUrls(cleaned), null, 48, 0);
                                        }
                                    }
                                }
                            } else {
                                earlyVerdict = new SmsVerdict(SenderCategory.SCAMMER, 0.85, "scammer_content:" + ListUtils.first(keywords), findUrls(cleaned), null, 48, 0);
                            }
                        }

                        if (earlyVerdict != null) {
                            verdict = earlyVerdict;
                            break decision;
                        }
                    }

                    // The override verdict. A null category becomes NORMAL, and the type name is
                    // passed on as the custom key only when it is neither an enum constant nor a
                    // service type. For example, a custom key "X" yields NORMAL with key "X".
                    verdict = new SmsVerdict(
                            category == null ? SenderCategory.NORMAL : category,
                            1.0,
                            "user_category_override",
                            findUrls(cleaned),
                            category == null && !serviceTypeExists ? typeName : null,
                            32,
                            0
                    );
                    break decision;
                }
            }

            // The same OTP test used in the override path, now applied to every sender that had no
            // override.
            if (isOtpMessage(lower) && !isSuspiciousOtpCode(lower, cleaned, address)) {
                verdict = new SmsVerdict(SenderCategory.OTP_2FA, 0.9, "otp_pattern", findUrls(cleaned), null, 48, 0);
                break decision;
            }

            // Keyword handling for senders without an override. When every match is in
            // SAFE_SENDER_SET, the message is trusted if the sender has letters or the text shows
            // no OTP context.
            List keywords = collectMatchingKeywords(lower, cleaned, address);
            boolean allSafe = false;
            if (!keywords.isEmpty()) {
                allSafe = true;
                for (Object keyword : keywords) {
                    if (!((List) SAFE_SENDER_SET.getValue()).contains(keyword)) {
                        allSafe = false;
                        break;
                    }
                }
            }

            boolean trustedKeywords = allSafe && (containsLetter(address) || !hasOtpContext(lower));
            if (!keywords.isEmpty() && !trustedKeywords) {
                // Safe-only keywords from a numeric sender with OTP context are checked for
                // gambling terms first, which gives the more specific GAMBLING label.
                if (allSafe) {
                    for (Object term : (List) GAMBLING_LAZY.getValue()) {
                        if (StringUtils.contains(lower, (String) term, false)) {
                            verdict = new SmsVerdict(SenderCategory.GAMBLING, 0.8, (String) term, findUrls(cleaned), null, 48, 0);
                            break decision;
                        }
                    }
                }

                verdict = new SmsVerdict(SenderCategory.SCAMMER, 0.85, "scammer_overrides_known_sender:" + ListUtils.first(keywords), findUrls(cleaned), null, 48, 0);
                break decision;
            }

            // For a numeric sender, any URL whose risk keys include one of
            // UrlRiskAnalyzer.warningMessages is enough to mark the message SCAMMER.
            if (!containsLetter(address)) {
                for (Object url : findUrls(cleaned)) {
                    List riskKeys = UrlRiskAnalyzer.analyze((String) url).riskKeys;
                    for (Object key : riskKeys) {
                        if (UrlRiskAnalyzer.warningMessages.contains(key)) {
                            verdict = new SmsVerdict(SenderCategory.SCAMMER, 0.85, "risky_link_from_number", findUrls(cleaned), null, 48, 0);
                            break decision;
                        }
                    }
                }
            }

            if (!containsLetter(address)) {
                boolean clickAction = false;
                for (Object action : CLICK_ACTION_WORDS) {
                    if (StringUtils.contains(lower, (String) action, false)) {
                        clickAction = true;
                        break;
                    }
                }

                // a numeric sender asking to click about a parcel with a risky link
                if (clickAction && (StringUtils.contains(lower, "kargo", false) || StringUtils.contains(lower, "paket", false)
                        || StringUtils.contains(lower, "teslim", false) || StringUtils.contains(lower, "gumruk", false))) {
                    // Unlike the check above, any risk key at all is enough here, because the
                    // click and parcel words have already narrowed the case.
                    for (Object url : findUrls(cleaned)) {
                        if (!UrlRiskAnalyzer.analyze((String) url).riskKeys.isEmpty()) {
                            verdict = new SmsVerdict(SenderCategory.SCAMMER, 0.85, "scammer_cargo_link", findUrls(cleaned), null, 48, 0);
                            break decision;
                        }
                    }
                }
            }

            // A known provider mentioning one of its expected phrases is exempt from the gambling
            // check that follows.
            boolean knownSenderPhrase = false;
            if (ProviderClassifier.INSTANCE.classify(address) != ProviderCategory.UNKNOWN) {
                for (Object phrase : (List) KNOWN_SENDER_PHRASES.getValue()) {
                    if (StringUtils.hasSubstring(lower, (String) phrase)) {
                        knownSenderPhrase = true;
                        break;
                    }
                }
            }

            if (!knownSenderPhrase) {
                for (Object term : (List) GAMBLING_LAZY.getValue()) {
                    if (containsTerm(lower, (String) term)) {
                        verdict = new SmsVerdict(SenderCategory.GAMBLING, 0.8, (String) term, findUrls(cleaned), null, 48, 0);
                        break decision;
                    }
                }
            }

            // Every case below assigns a verdict. Within a case, the first matching branch
            // decides.
            ProviderCategory provCategory = ProviderClassifier.INSTANCE.classify(address);
            switch (provCategory) {
                case BANK: {
                    boolean advert;
                    // Order for bank senders: a government term means BANK; a "mersis" notice
                    // means an advert; a bank alert term means BANK; otherwise promo or shopping
                    // terms decide between an advert and BANK.
                    if (hasGovTerm(cleaned)) {
                        advert = false;
                    } else if (isMersisNotice(lower)) {
                        advert = true;
                    } else {
                        boolean bankAlert = false;
                        for (Object term : (List) BANK_ALERT_TERMS.getValue()) {
                            if (StringUtils.hasSubstring(lower, (String) term)) {
                                bankAlert = true;
                                break;
                            }
                        }

                        if (bankAlert) {
                            advert = false;
                        } else {
                            boolean promoTrigger = false;
                            for (Object term : (List) PROMO_TERMS.getValue()) {
                                if (containsTerm(lower, (String) term)) {
                                    promoTrigger = true;
                                    break;
                                }
                            }

                            if (!promoTrigger) {
                                for (Object term : (List) SHOPPING_TERMS.getValue()) {
                                    if (StringUtils.hasSubstring(lower, (String) term)) {
                                        promoTrigger = true;
                                        break;
                                    }
                                }
                            }
                            advert = promoTrigger;
                        }
                    }

                    if (advert) {
                        verdict = new SmsVerdict(SenderCategory.SPAM_SHOPPING, 0.7, "known_sender:banka_reklam", findUrls(cleaned), null, 48, 0);
                    } else {
                        verdict = new SmsVerdict(SenderCategory.BANK, 0.95, "known_sender:banka", findUrls(cleaned), null, 48, 0);
                    }
                }
                break;
                // Hospital senders are always NORMAL, whatever the content.
                case HOSPITAL: {
                    verdict = new SmsVerdict(SenderCategory.NORMAL, 0.9, "known_sender:hastane", findUrls(cleaned), null, 48, 0);
                }
                break;
                case OFFICIAL_GOV: {
                    boolean cargoNotice = false;

                    // The cargo exception applies only to addresses that contain "ptt" after
                    // normalization. A delivery word with no government term then makes the
                    // message NORMAL instead of OFFICIAL_CRITICAL.
                    if (StringUtils.hasSubstring(TurkishAccentNormalizer.normalize(address), "ptt")) {
                        List cargoTerms = ListFactory.listOf(new String[]{"kargo", "gonderi", "paket", "teslim", "dagitim", "takip", "sube"});
                        boolean cargoWord = false;

                        for (Object term : cargoTerms) {
                            if (StringUtils.hasSubstring(lower, (String) term)) {
                                cargoWord = true;
                                break;
                            }
                        }

                        cargoNotice = cargoWord && !hasGovTerm(cleaned);
                    }

                    if (cargoNotice) {
                        verdict = new SmsVerdict(SenderCategory.NORMAL, 0.85, "known_sender:resmi_kurum_kargo", findUrls(cleaned), null, 48, 0);
                    } else {
                        verdict = new SmsVerdict(SenderCategory.OFFICIAL_CRITICAL, 0.9, "known_sender:resmi_kurum", findUrls(cleaned), null, 48, 0);
                    }
                }
                break;
                case TELCO_UTILITY: {
                    // An operator message is marked as an advert only when its service is flagged
                    // promo and isPromoText agrees. Otherwise it is NORMAL.
                    ServiceType service = ProviderClassifier.INSTANCE.resolveService(address);
                    String serviceKey = null;

                    if (service != null) {
                        serviceKey = service.getKey();
                    }

                    if (serviceKey != null && ServiceRegistry.lookup(serviceKey).promo && isPromoText(lower)) {
                        verdict = new SmsVerdict(SenderCategory.SPAM_SHOPPING, 0.7, "known_sender:operator_reklam", findUrls(cleaned), null, 48, 0);
                    } else {
                        verdict = new SmsVerdict(SenderCategory.NORMAL, 0.85, "known_sender:operator", findUrls(cleaned), null, 48, 0);
                    }
                }
                break;
                case UNKNOWN: {
                    // A sender that is unknown to the provider classifier may still map to a named
                    // provider. If that provider is flagged promo and the text is promotional, the
                    // message is an advert; if the provider key is a valid custom category, it is
                    // NORMAL with that key.
                    String customKey = ProviderClassifier.findProviderName(address);

                    if (customKey != null) {
                        if (ServiceRegistry.lookup(customKey).promo && isPromoText(lower)) {
                            verdict = new SmsVerdict(SenderCategory.SPAM_SHOPPING, 0.7, "known_sender:operator_reklam", findUrls(cleaned), null, 48, 0);
                            break;
                        }
                        if (CustomCategories.isValidKey(customKey)) {
                            verdict = new SmsVerdict(SenderCategory.NORMAL, 0.85, "known_sender:custom", findUrls(cleaned), customKey, 32, 0);
                            break;
                        }
                    }

                    // A "mersis" notice with no government term and no marketing phrase is treated
                    // as commercial. It is further split into a bank advert or a generic
                    // commercial message.
                    if (isMersisNotice(lower) && !hasGovTerm(cleaned)) {
                        boolean marketingPhrase = false;
                        for (Object term : (List) MARKETING_PHRASES.getValue()) {
                            if (StringUtils.hasSubstring(lower, (String) term)) {
                                marketingPhrase = true;
                                break;
                            }
                        }

                        if (!marketingPhrase) {
                            boolean isBankSender = false;
                            // Only non-blank addresses that do not start with "+" are tested. The
                            // prefix check runs once, when the first letter is found, and the loop
                            // then ends, so all-digit addresses are never treated as bank senders.
                            if (!StringUtils.isBlank(address) && !StringOps.startsWith(address, "+")) {
                                for (int pos = 0; pos < address.length(); ++pos) {
                                    if (Character.isLetter(address.charAt(pos))) {
                                        String normalizedAddr = SenderMatcher.normalize(address);
                                        for (Object prefix : SenderMatcher.cardBankNames.keySet()) {
                                            if (StringOps.startsWith(normalizedAddr, (String) prefix)) {
                                                isBankSender = true;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }

                            if (isBankSender) {
                                verdict = new SmsVerdict(SenderCategory.SPAM_SHOPPING, 0.7, "known_sender:banka_reklam", findUrls(cleaned), null, 48, 0);
                            } else {
                                verdict = new SmsVerdict(SenderCategory.SPAM_SHOPPING, 0.7, "ticari_ileti", findUrls(cleaned), null, 48, 0);
                            }
                            break;
                        }
                    }

                    // The remaining checks are content-only: bank terms, then government terms,
                    // then promo terms. Each assigns a lower confidence than a known-sender
                    // verdict.
                    String termHit = null;
                    for (Object item : (List) BANK_TERMS.getValue()) {
                        if (containsTerm(lower, (String) item)) {
                            termHit = (String) item;
                            break;
                        }
                    }

                    if (termHit != null) {
                        verdict = new SmsVerdict(SenderCategory.BANK, 0.75, termHit, findUrls(cleaned), null, 48, 0);
                        break;
                    }

                    for (Object item : (List) GOV_CRITICAL_LAZY.getValue()) {
                        if (containsTerm(lower, (String) item)) {
                            termHit = (String) item;
                            break;
                        }
                    }

                    if (termHit != null) {
                        verdict = new SmsVerdict(SenderCategory.OFFICIAL_CRITICAL, 0.7, termHit, findUrls(cleaned), null, 48, 0);
                        break;
                    }

                    // links are stripped so that domain names do not count as promo words
                    String normalizedBody = TurkishAccentNormalizer.normalize(URL_REGEX.replace(cleaned, " "));

                    // Promo terms are matched against the link-free text, so a domain that merely
                    // contains a promo word does not trigger SPAM_SHOPPING.
                    for (Object item : (List) PROMO_TERMS.getValue()) {
                        if (containsTerm(normalizedBody, (String) item)) {
                            termHit = (String) item;
                            break;
                        }
                    }

                    if (termHit != null) {
                        verdict = new SmsVerdict(SenderCategory.SPAM_SHOPPING, 0.6, termHit, findUrls(cleaned), null, 48, 0);
                    } else {
                        // Nothing matched, so the message is NORMAL with a null reason and
                        // confidence 1.0.
                        verdict = new SmsVerdict(SenderCategory.NORMAL, 1.0, null, findUrls(cleaned), null, 48, 0);
                    }
                }
                break;
                default: {
                    Assertions.fail();
                    return null;
                }
            }
        }

        // Post-processing starts here. reasonPrefix is carried into the reasons that the later
        // stages build.
        SmsVerdict afterBrand = verdict;
        SenderCategory baseCategory = afterBrand.category;
        String baseReason = afterBrand.reason;
        String reasonPrefix = "";

        // Only BANK or OFFICIAL_CRITICAL verdicts that came from content terms are revisited.
        // Known-sender verdicts and user overrides are left alone.
        if ((baseCategory == SenderCategory.BANK || baseCategory == SenderCategory.OFFICIAL_CRITICAL) && (baseReason == null || !StringOps.startsWith(baseReason, "known_sender")) && !ObjectUtils.areEqual(baseReason, "user_category_override")) {
            boolean passTrustedMobile = false;
            if (!containsLetter(address)) {
                StringBuilder digitsBuilder = new StringBuilder();
                for (int i = 0; i < address.length(); ++i) {
                    char c = address.charAt(i);
                    if (Character.isDigit(c)) {
                        digitsBuilder.append(c);
                    }
                }
                String digitsOnly = digitsBuilder.toString();
                // Turkish mobile numbers: 905xxxxxxxxx, 05xxxxxxxxx, 5xxxxxxxxx
                if (((digitsOnly.length() == 12 && StringOps.startsWith(digitsOnly, "905")) ||
                    (digitsOnly.length() == 11 && StringOps.startsWith(digitsOnly, "05")) ||
                    (digitsOnly.length() == 10 && StringOps.startsWith(digitsOnly, "5"))) && !LINK_REGEX.containsMatch(cleaned)) {
                    // For example, "+90 532 123 45 67" gives the digits "905321234567", which are
                    // 12 long and start with "905". With no link in the body, the bank or official
                    // claim is downgraded to NORMAL and the earlier reason is kept after
                    // "mobile_no_brand:".
                    afterBrand = SmsVerdict.copy(afterBrand, SenderCategory.NORMAL, 0.0, "mobile_no_brand:".concat(baseReason == null ? "" : baseReason), null, 0, 58);
                    passTrustedMobile = true;
                }
            }

            if (!passTrustedMobile) {
                // SenderMatcher.detectSender looks for a brand named in the text whose link does
                // not fit the address. A match is used only when the mobile-number rule above did
                // not apply.
                SenderMatch impersonation = SenderMatcher.detectSender(cleaned, address);

                if (impersonation != null) {
                    String targetDomain = impersonation.domain;
                    String brandName = impersonation.brand;
                    boolean hasClickAction = false;

                    if (!containsLetter(address)) {
                        String normalizedBody = TurkishAccentNormalizer.normalize(cleaned);
                        for (Object phrase : CLICK_ACTION_WORDS) {
                            if (StringUtils.hasSubstring(normalizedBody, (String) phrase)) {
                                hasClickAction = true;
                                break;
                            }
                        }
                    }

                    // A brand-link mismatch becomes SCAMMER only when a numeric sender also asks
                    // the reader to click or act. Otherwise it becomes NORMAL with the brand and
                    // domain recorded in the reason.
                    if (hasClickAction) {
                        afterBrand = SmsVerdict.copy(
                            afterBrand,
                            SenderCategory.SCAMMER,
                            0.85,
                            "scammer_brand_link:" + brandName + ":" + targetDomain,
                            null,
                            0,
                            56
                        );
                    } else {
                        afterBrand = SmsVerdict.copy(
                            afterBrand,
                            SenderCategory.NORMAL,
                            0.0,
                            "brand_link_mismatch:" + brandName + ":" + targetDomain,
                            null,
                            0,
                            58
                        );
                    }
                }
            }
        }

        SmsVerdict afterKeyword = afterBrand;

        // The relabeling stages below run only while no custom key has been assigned. An earlier
        // override or custom-sender key therefore keeps its verdict.
        if (afterKeyword.matchedKey == null) {
            // automatic senders may carry a custom category mapping
            if (afterKeyword.category == SenderCategory.NORMAL && AutoSenderSet.SENDERS.contains(TurkishAccentNormalizer.normalizeUpper(address))) {
                // The mapping is used only if it names a valid custom category. Enum-named
                // mappings for auto senders are ignored here.
                String directKey = TypeMappingRegistry.resolveType(address);

                if (directKey != null && !CustomCategories.isValidKey(directKey)) {
                    directKey = null;
                }

                if (directKey != null) {
                    String reason = afterKeyword.reason;
                    // Keeps a leading "short_link_warning:" marker from the current reason so that
                    // the new reason still carries it.
                    String prefix = reason != null && StringOps.startsWith(reason, "short_link_warning:") ? "short_link_warning:" : reasonPrefix;
                    return SmsVerdict.copy(afterKeyword, null, 0.0, prefix.concat("auto_sender_category"), directKey, 0, 43);
                }
            }

            // learned rules
            SenderCategory current = afterKeyword.category;
            // Learned rules may relabel only NORMAL or SPAM_SHOPPING verdicts, never a user
            // override, and only for senders with no resolved service.
            if ((current == SenderCategory.NORMAL || current == SenderCategory.SPAM_SHOPPING)
                    && !ObjectUtils.areEqual(afterKeyword.reason, "user_category_override")
                    && ProviderClassifier.INSTANCE.resolveService(address) == null) {
                List rules = MediaSaver.LEARNED_RULES;
                LearnedRule matchedRule = null;

                if (!rules.isEmpty()) {
                    // Rules are tried in list order and the first similar rule wins. Rules whose
                    // key is neither an enum name nor a valid custom key are skipped.
                    Iterator iter = new ListWrapper(rules).iterator();

                    while (iter.hasNext()) {
                        LearnedRule rule = (LearnedRule) iter.next();
                        String key = rule.categoryKey;
                        boolean validKey = false;

                        for (SenderCategory entry : SenderCategory.values()) {
                            if (ObjectUtils.areEqual(entry.name(), key)) {
                                validKey = true;
                                break;
                            }
                        }

                        if (!validKey && !CustomCategories.isValidKey(key)) {
                            continue;
                        }

                        if (MessageFilter.isSimilar(rule.domains, rule.tokens, cleaned)) {
                            matchedRule = rule;
                            break;
                        }
                    }
                }

                if (matchedRule != null) {
                    String reason = afterKeyword.reason;
                    if (reason != null && StringOps.startsWith(reason, "short_link_warning:")) {
                        reasonPrefix = "short_link_warning:";
                    }

                    SenderCategory targetCategory = null;
                    for (SenderCategory entry : SenderCategory.values()) {
                        if (ObjectUtils.areEqual(entry.name(), matchedRule.categoryKey)) {
                            targetCategory = entry;
                            break;
                        }
                    }

                    // An enum key replaces the category with confidence 0.9. A custom key keeps
                    // NORMAL and passes the key along instead.
                    if (targetCategory != null) {
                        return SmsVerdict.copy(afterKeyword, targetCategory, 0.9, reasonPrefix + "learned_rule:" + matchedRule.ruleId, null, 0, 56);
                    }

                    return SmsVerdict.copy(afterKeyword, SenderCategory.NORMAL, 0.0, reasonPrefix + "learned_rule:" + matchedRule.ruleId, matchedRule.categoryKey, 0, 42);
                }
            }

            // custom keyword groups
            boolean officialWithoutGovTerm = afterKeyword.category == SenderCategory.OFFICIAL_CRITICAL
                    && ObjectUtils.areEqual(afterKeyword.reason, "known_sender:resmi_kurum") && !hasGovTerm(cleaned);
            // Custom keyword groups may relabel NORMAL, SPAM_SHOPPING that was not a user
            // override, or an official-sender verdict whose text has no government term. A NORMAL
            // verdict qualifies only when the sender has no resolved service.
            SenderCategory keywordCategory = afterKeyword.category;

            if ((keywordCategory == SenderCategory.NORMAL || officialWithoutGovTerm
                    || keywordCategory == SenderCategory.SPAM_SHOPPING && !ObjectUtils.areEqual(afterKeyword.reason, "user_category_override"))
                    && (afterKeyword.category != SenderCategory.NORMAL || ProviderClassifier.INSTANCE.resolveService(address) == null)) {
                List groups = CustomCategories.KEYWORD_GROUPS;
                KeywordMatch keywordMatchResult;

                if (groups.isEmpty()) {
                    keywordMatchResult = null;
                } else {
                    String normalized = TurkishAccentNormalizer.normalize(cleaned);
                    // These hold the best group found so far: its earliest hit position and its
                    // total hit length, which break ties between groups with the same hit count.
                    int firstMatch = Integer.MAX_VALUE;
                    keywordMatchResult = null;
                    int totalHitLength = 0;

                    for (KeywordGroup group : (List<KeywordGroup>) groups) {
                        Iterable groupKeywords = ListUtils.asIterable(group.keywords);
                        ArrayList termHits = new ArrayList();

                        for (Object item : groupKeywords) {
                            if (StringUtils.hasSubstring(normalized, (String) item)) {
                                termHits.add(item);
                            }
                        }

                        if (termHits.isEmpty()) {
                            continue;
                        }

                        // termHits is non-empty at this point, so the assertion branch is not
                        // reached. candidatePos ends as the lowest index at which any hit term
                        // first occurs.
                        Iterator termIter = termHits.iterator();

                        if (!termIter.hasNext()) {
                            Assertions.failUnexpected();
                            return null;
                        }

                        int candidatePos = StringUtils.indexOf(normalized, (String) termIter.next(), 0, false, 6);

                        while (termIter.hasNext()) {
                            int pos = StringUtils.indexOf(normalized, (String) termIter.next(), 0, false, 6);
                            if (candidatePos > pos) {
                                candidatePos = pos;
                            }
                        }

                        int totalLen = 0;
                        for (int i = 0; i < termHits.size(); ++i) {
                            totalLen = ((String) termHits.get(i)).length() + totalLen;
                        }

                        // prefer more hits, then the earliest hit, then the longest total hit text
                        if (keywordMatchResult != null && termHits.size() <= ((ArrayList) keywordMatchResult.keywords).size()
                                && (termHits.size() != ((ArrayList) keywordMatchResult.keywords).size()
                                || candidatePos >= firstMatch && (candidatePos != firstMatch || totalLen <= totalHitLength))) {
                            continue;
                        }

                        // For example, if group A hits 2 terms with its earliest at index 10 and
                        // group B hits 2 terms at index 5, B wins. If both start at index 5, the
                        // one with more total characters wins. On a full tie the earlier group is
                        // kept.
                        keywordMatchResult = new KeywordMatch(group.category, termHits);
                        firstMatch = candidatePos;
                        totalHitLength = totalLen;
                    }
                }

                if (keywordMatchResult != null) {
                    CategoryRequest request = (CategoryRequest) keywordMatchResult.request;
                    String baseReasonKeyword = afterKeyword.reason;
                    String prefix = baseReasonKeyword != null && StringOps.startsWith(baseReasonKeyword, "short_link_warning:") ? "short_link_warning:" : reasonPrefix;
                    String stringKey = request.key();
                    Object matchedOut = ListUtils.first((ArrayList) keywordMatchResult.keywords);

                    // The verdict becomes NORMAL with the group's key, the first hit term in the
                    // reason, and the number of hit terms passed along.
                    return SmsVerdict.copy(afterKeyword, SenderCategory.NORMAL, 0.0, new StringBuilder(prefix).append("custom_keyword:").append(matchedOut).toString(), stringKey, ((ArrayList) keywordMatchResult.keywords).size(), 10);
                }
            }
        }

        return afterKeyword;
    }

    /**
     * Returns the digits of the first plain-number code found. It first searches near context
     * hints, but only for OTP messages, and then falls back to the whole body when the raw body is
     * at most 200 characters. Without a match it returns null.
     */
    public static String extractCode(String body) {
        String lower = TurkishAccentNormalizer.normalize(body);
        List hints;

        if (isOtpMessage(lower)) {
            ArrayList matchedHints = new ArrayList();
            hints = matchedHints;

            for (Object hint : (List) CODE_CONTEXT_PHRASES.getValue()) {
                if (StringUtils.contains(lower, (String) hint, false)) {
                    matchedHints.add(hint);
                }
            }
        } else {
            hints = EmptyItemList.INSTANCE;
        }

        for (Object item : hints) {
            String hint = (String) item;
            int startIdx = 0;

            while (true) {
                int hintIdx = StringUtils.indexOf(lower, hint, startIdx, false, 4);
                if (hintIdx < 0) {
                    break;
                }

                // The window runs from 60 characters before the hint to 80 characters after its
                // end, clipped to the text. A hint of length 8 at index 100 gives the substring 40
                // to 188.
                String segment = lower.substring(Math.max(0, hintIdx - 60), Math.min(lower.length(), hint.length() + hintIdx + 80));
                MatchIterator matchIter = new MatchIterator(RegexPattern.findAll(OTP_CODE_REGEX, segment));

                while (matchIter.hasNext()) {
                    RegexMatch candidate = (RegexMatch) matchIter.next();

                    if (isPlainNumber(segment, candidate.range())) {
                        // Match positions are checked against the window, not the full text, so
                        // neighbours outside the window do not affect isPlainNumber.
                        return extractDigits(candidate.text());
                    }
                }

                // Moving past this hint lets the loop find later occurrences of the same phrase.
                startIdx = hintIdx + hint.length();
            }
        }

        // This fallback runs even when the text was not classified as an OTP message, so a short
        // body with a lone plain number still yields a code.
        if (body.length() <= 200) {
            MatchIterator matchIter = new MatchIterator(RegexPattern.findAll(OTP_CODE_REGEX, lower));

            while (matchIter.hasNext()) {
                RegexMatch candidate = (RegexMatch) matchIter.next();

                if (isPlainNumber(lower, candidate.range())) {
                    return extractDigits(candidate.text());
                }
            }
            return null;
        }

        return null;
    }

    /**
     * Collects every URL_REGEX match in text order and maps each one through the wrapping sequence
     * into a list. classifySms recomputes this list for each verdict it builds.
     */
    public static List findUrls(String text) {
        TransformSequence matches = RegexPattern.findAll(URL_REGEX, text);
        ServiceLocator locator = new ServiceLocator((byte) 7);

        return SequenceHelpers.toList(new TransformSequence(matches, locator, (byte) 2));
    }

    public static List getWhitelist() {
        return (List) WHITELIST.getValue();
    }

    /**
     * Terms of at most 4 characters without a space must match as whole words, where only ASCII
     * lowercase letters and digits count as word characters. For example, "sgk" matches "sgk
     * borcu" but not "sgkx". Longer terms, and terms with spaces, match as plain substrings.
     */
    public static boolean containsTerm(String input, String term) {
        // short single words must match as a whole word
        if (term.length() <= 4 && !StringUtils.containsChar(term, ' ')) {
            ConcurrentHashMap cache = PATTERN_CACHE;
            Object cached = cache.get(term);

            if (cached == null) {
                String escaped = Pattern.quote(term);
                String regex = "(?<![a-z0-9])" + escaped + "(?![a-z0-9])";
                cached = new RegexPattern(regex);
                // When two threads compile the same term at once, putIfAbsent keeps the first
                // stored pattern and the later thread discards its own copy.
                Object prev = cache.putIfAbsent(term, cached);

                if (prev != null) {
                    cached = prev;
                }
            }

            return ((RegexPattern) cached).containsMatch(input);
        }
        return StringUtils.contains(input, term, false);
    }

    /**
     * True when the text contains any ALT_OTP_TERMS or GAMBLING_LAZY term as a substring. Numeric
     * senders with such context lose the benefit of an all-safe keyword match.
     */
    public static boolean hasOtpContext(String normalized) {
        for (Object term : (List) ALT_OTP_TERMS.getValue()) {
            if (StringUtils.contains(normalized, (String) term, false)) {
                return true;
            }
        }

        for (Object term : (List) GAMBLING_LAZY.getValue()) {
            if (StringUtils.contains(normalized, (String) term, false)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Normalizes the body itself, so callers pass the cleaned text. Terms are matched with
     * containsTerm, so short terms such as "icra" need word boundaries.
     */
    public static boolean hasGovTerm(String body) {
        String normalized = TurkishAccentNormalizer.normalize(body);
        Iterator it = ((List) GOV_AGENCY_LAZY.getValue()).iterator();

        while (it.hasNext()) {
            String term = (String) it.next();

            if (containsTerm(normalized, term)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Character.isLetter accepts letters from any script, which separates named senders from
     * all-digit or "+"-prefixed numbers. An empty address returns false.
     */
    public static boolean containsLetter(String input) {
        for (int i = 0; i < input.length(); ++i) {
            char ch = input.charAt(i);
            if (Character.isLetter(ch)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The range end is inclusive, so the match covers start to end and afterEnd is the exclusive
     * end. The number is rejected when it is part of a larger number, an amount or currency, a
     * count or duration, a date unit, or a bare year.
     */
    public static boolean isPlainNumber(String source, IndexRange range) {
        int start = range.start;
        int end = range.end;
        int afterEnd = end + 1;
        Character before = StringUtils.charAtOrNull(source, start - 1);
        Character after = StringUtils.charAtOrNull(source, afterEnd);

        // a digit followed by a separator right before the match means it belongs to a larger number
        if (before != null && StringUtils.containsChar(".,/:-", before) && start >= 2 && Character.isDigit(source.charAt(start - 2))) {
            return false;
        }
        // A separator followed by a digit right after the match, as in "1234,50", marks a decimal
        // or grouped number.
        if (after != null && StringUtils.containsChar(".,/:", after)) {
            Character afterSeparator = StringUtils.charAtOrNull(source, end + 2);
            if (afterSeparator != null && Character.isDigit(afterSeparator.charValue())) {
                return false;
            }
        }

        // tail is the text after the match, with leading characters accepted by
        // ListFactory.isSkippableChar skipped, so "500  tl" is still seen as an amount.
        String rest = source.substring(afterEnd);
        CharSequence trimmed = "";
        for (int k = 0; k < rest.length(); ++k) {
            if (!ListFactory.isSkippableChar(rest.charAt(k))) {
                trimmed = rest.subSequence(k, rest.length());
                break;
            }
        }
        String tail = trimmed.toString();

        // amounts, percentages, counts and durations are not codes
        if (!StringOps.hasPrefix(tail, "tl", false) && !StringOps.hasPrefix(tail, "%", false) &&
            !StringOps.hasPrefix(tail, "lira", false) && !StringOps.hasPrefix(tail, "kisi", false) &&
            !StringOps.hasPrefix(tail, "takim", false) && !StringOps.hasPrefix(tail, "gun", false) &&
            !StringOps.hasPrefix(tail, "saat", false) && !StringOps.hasPrefix(tail, "yil", false) &&
            (before == null || before.charValue() != '%') && (before == null || before.charValue() != '$') &&
            (before == null || before.charValue() != '\u20ac') && (before == null || before.charValue() != '\u00a3') &&
            (before == null || before.charValue() != '\u20bd')) {
            Character nextChar = tail.length() == 0 ? null : tail.charAt(0);

            if (nextChar != null && StringUtils.containsChar("$\u20ac\u00a3\u20bd", nextChar)) {
                return false;
            }

            for (Object item : (List) DATE_UNIT_TERMS.getValue()) {
                String unit = (String) item;

                if (StringOps.hasPrefix(tail, unit, false)) {
                    // A short unit that is only the start of a longer word is skipped, and the
                    // next unit is tried instead.
                    if (unit.length() <= 3) {
                        Character afterUnit = StringUtils.charAtOrNull(tail, unit.length());
                        if (afterUnit != null && Character.isLetter(afterUnit.charValue())) {
                            continue;
                        }
                    }
                    return false;
                }
            }

            // four digits that look like a year are not codes unless they follow a colon
            if (afterEnd - start == 4) {
                Integer num = StringOps.parseIntOrNull(source.substring(start, afterEnd), 10);
                if (num != null) {
                    int value = num;
                    if (1900 <= value && value < 2101 && !StringUtils.containsChar(source.substring(Math.max(0, start - 4), start), ':')) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * All three words are required, so a message containing only "mersis" is not treated as such a
     * notice.
     */
    public static boolean isMersisNotice(String normalizedBody) {
        return StringUtils.contains(normalizedBody, "mersis", false) && StringUtils.contains(normalizedBody, "istemiyorsaniz", false) && StringUtils.contains(normalizedBody, "yazip", false);
    }

    /**
     * A "mersis" notice is always promotional. Otherwise any utility word vetoes the promo reading
     * before the promo words are checked, so "faturaniz ... kampanya" returns false.
     */
    public static boolean isPromoText(String normalized) {
        if (!isMersisNotice(normalized)) {
            for (Object term : UTILITY_NOTICE_WORDS) {
                if (StringUtils.contains(normalized, (String) term, false)) {
                    return false;
                }
            }

            for (Object word : PROMO_WORDS_TR) {
                if (StringUtils.contains(normalized, (String) word, false)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Two routes lead to true. A body of at most 24 characters can be just a short code, as in
     * "482913". A body of at most 320 characters can hold a context phrase with a plain-number
     * code in its window.
     */
    public static boolean isOtpMessage(String normalized) {
        int length = normalized.length();

        if (length <= 24) {
            Matcher shortCodeMatcher = SHORT_CODE_REGEX.pattern.matcher(normalized);
            RegexMatch match = CalbeNexUiKt.findMatchResult(shortCodeMatcher, 0, normalized);

            if (match != null) {
                Matcher otpCodeMatcher = OTP_CODE_REGEX.pattern.matcher(normalized);
                RegexMatch codeMatch = CalbeNexUiKt.findMatchResult(otpCodeMatcher, 0, normalized);

                // Both regexes must agree and the code must pass isPlainNumber. A message such as
                // "2024" therefore fails the year rule even though the whole text is numeric.
                if (codeMatch != null && isPlainNumber(normalized, codeMatch.range()) && !StringUtils.isBlank(match.text())) {
                    return true;
                }
            }
        }

        if (normalized.length() <= 320) {
            ArrayList contextMatches = new ArrayList();

            for (Object phrase : (List) CODE_CONTEXT_PHRASES.getValue()) {
                if (StringUtils.contains(normalized, (String) phrase, false)) {
                    contextMatches.add(phrase);
                }
            }

            if (!contextMatches.isEmpty()) {
                // only generic "code:" style phrases matched
                boolean onlyGenericPhrases = true;

                for (int i = 0; i < contextMatches.size(); ++i) {
                    String match = (String) contextMatches.get(i);
                    boolean generic = false;

                    for (Object term : OTP_CODE_KEYWORDS) {
                        // Each generic keyword is normalized before the comparison, because the
                        // matched context phrases are in their normalized form.
                        if (ObjectUtils.areEqual(TurkishAccentNormalizer.normalize((String) term), match)) {
                            generic = true;
                            break;
                        }
                    }

                    if (!generic) {
                        onlyGenericPhrases = false;
                        break;
                    }
                }

                if (onlyGenericPhrases) {
                    for (Object term : (List) OTP_CONTEXT_PHRASES.getValue()) {
                        if (StringUtils.contains(normalized, (String) term, false)) {
                            return false;
                        }
                    }
                }

                // Each occurrence of each matched phrase opens its own window, and the first
                // plain-number code in any window is enough.
                for (int j = 0; j < contextMatches.size(); ++j) {
                    String match = (String) contextMatches.get(j);
                    int startIdx = 0;

                    while (true) {
                        int hintIdx = StringUtils.indexOf(normalized, match, startIdx, false, 4);
                        if (hintIdx < 0) {
                            break;
                        }

                        String segment = normalized.substring(Math.max(0, hintIdx - 60), Math.min(normalized.length(), match.length() + hintIdx + 80));
                        MatchIterator matchIter = new MatchIterator(RegexPattern.findAll(OTP_CODE_REGEX, segment));

                        while (matchIter.hasNext()) {
                            if (isPlainNumber(segment, ((RegexMatch) matchIter.next()).range())) {
                                return true;
                            }
                        }
                        startIdx = hintIdx + match.length();
                    }
                }
            }
        }

        return false;
    }

    /**
     * Only senders whose service is flagged for bills qualify, and promotional texts are excluded
     * before BILL_REGEX runs.
     */
    public static boolean isBillReminder(String body, String address) {
        SenderResult classification = TextAndFontUtils.classifySender(address);
        if (classification != null && ServiceRegistry.lookup(classification.key).bill) {
            String normalized = TurkishAccentNormalizer.normalize(ResultsKt.cleanBody(body));
            if (!isPromoText(normalized)) {
                return BILL_REGEX.containsMatch(normalized);
            }
        }
        return false;
    }

    /**
     * Only the accents of the raw body are normalized here, and the check applies only to senders
     * whose service is flagged for outages.
     */
    public static boolean isOutageNotice(String body, String address) {
        SenderResult classification = TextAndFontUtils.classifySender(address);

        if (classification != null && ServiceRegistry.lookup(classification.key).outage) {
            return OUTAGE_REGEX.containsMatch(TurkishAccentNormalizer.normalize(body));
        }
        return false;
    }

    /**
     * Returns 0 for an all-digit sender or for text without outage words. Otherwise it returns 1
     * when the sender is unclassified, 0 when its service is flagged for outages, and 2 when it is
     * classified under a service without that flag.
     */
    public static int outageSeverity(String body, String address) {
        if (!containsLetter(address)) {
            return 0;
        }
        String normalized = TurkishAccentNormalizer.normalize(ResultsKt.cleanBody(body));
        if (!OUTAGE_REGEX.containsMatch(normalized)) {
            return 0;
        }
        SenderResult classification = TextAndFontUtils.classifySender(address);
        return classification == null ? 1 : ServiceRegistry.lookup(classification.key).outage ? 0 : 2;
    }

    /**
     * Keywords found in EXCLUDED_SET_A or EXCLUDED_SET_B are removed first. Any remaining keyword
     * outside SAFE_SENDER_SET makes the code suspicious, and when all remaining keywords are safe,
     * the answer depends on the sender being all-digit and the text showing OTP context.
     */
    public static boolean isSuspiciousOtpCode(String normalized, String cleaned, String address) {
        Iterable keywords = collectMatchingKeywords(normalized, cleaned, address);
        ArrayList filtered = new ArrayList();

        for (Object keyword : keywords) {
            if (!((Set) EXCLUDED_SET_A.getValue()).contains(keyword) && !((Set) EXCLUDED_SET_B.getValue()).contains(keyword)) {
                filtered.add(keyword);
            }
        }

        if (!filtered.isEmpty()) {
            for (int i = 0; i < filtered.size(); ++i) {
                if (!((List) SAFE_SENDER_SET.getValue()).contains(filtered.get(i))) {
                    return true;
                }
            }

            return !containsLetter(address) && hasOtpContext(normalized);
        }
        return false;
    }

    /**
     * Returns SPAM_PHRASES hits followed by PRIZE_TERMS hits, or an empty list when the exemption
     * rules below clear them. Some return paths use the shared EmptyItemList.INSTANCE, so callers
     * must not modify the result.
     */
    public static List collectMatchingKeywords(String normalized, String text, String sender) {
        ArrayList matches = new ArrayList();

        for (Object phrase : (List) SPAM_PHRASES.getValue()) {
            if (containsTerm(normalized, (String) phrase)) {
                matches.add(phrase);
            }
        }

        ArrayList prizeMatches = new ArrayList();

        for (Object term : (List) PRIZE_TERMS.getValue()) {
            if (StringUtils.contains(normalized, (String) term, false)) {
                prizeMatches.add(term);
            }
        }

        // The SPAM_PHRASES hits come first, so ListUtils.first in classifySms reports a spam
        // phrase before a prize term.
        ArrayList allMatches = ListUtils.plus(matches, prizeMatches);

        boolean isKnownSender = ProviderClassifier.INSTANCE.classify(sender) != ProviderCategory.UNKNOWN;
        List urls = findUrls(text);

        // only excluded phrases from a known sender without risky links are ignored
        if (!allMatches.isEmpty()) {
            boolean allExcluded = true;
            for (int i = 0; i < allMatches.size(); ++i) {
                Object keyword = allMatches.get(i);
                if (!((Set) EXCLUDED_SET_B.getValue()).contains(keyword) && !((Set) EXCLUDED_SET_C.getValue()).contains(keyword)) {
                    allExcluded = false;
                    break;
                }
            }

            if (allExcluded && isKnownSender) {
                boolean riskyUrl = false;
                for (Object url : urls) {
                    if (!UrlRiskAnalyzer.analyze((String) url).riskKeys.isEmpty()) {
                        riskyUrl = true;
                        break;
                    }
                }

                if (!riskyUrl) {
                    return EmptyItemList.INSTANCE;
                }
            }
        }

        // a known named sender whose only link problem is a short link is not blocked
        if (!allMatches.isEmpty() && isKnownSender && containsLetter(sender)) {
            boolean allTrusted = true;
            for (int i = 0; i < allMatches.size(); ++i) {
                Object keyword = allMatches.get(i);
                if (!((Set) EXCLUDED_SET_B.getValue()).contains(keyword)
                        && !((Set) EXCLUDED_SET_C.getValue()).contains(keyword)
                        && !((List) SAFE_SENDER_SET.getValue()).contains(keyword)) {
                    allTrusted = false;
                    break;
                }
            }

            if (allTrusted) {
                boolean otherRisk = false;
                for (Object url : urls) {
                    for (Object reason : UrlRiskAnalyzer.analyze((String) url).riskKeys) {
                        if (!ObjectUtils.areEqual((String) reason, "Kisa link servisi -- gercek hedef gizli")) {
                            otherRisk = true;
                            break;
                        }
                    }
                    if (otherRisk) {
                        break;
                    }
                }

                if (!otherRisk) {
                    return EmptyItemList.INSTANCE;
                }
            }
        }

        // No matches at all leaves nothing to weigh, so the empty list is returned directly.
        if (allMatches.isEmpty()) {
            return allMatches;
        }

        // Any match outside EXCLUDED_SET_A is kept unconditionally.
        for (int i = 0; i < allMatches.size(); ++i) {
            if (!((Set) EXCLUDED_SET_A.getValue()).contains(allMatches.get(i))) {
                return allMatches;
            }
        }

        // When every match is in EXCLUDED_SET_A, they still count for unknown senders and for
        // known senders with a risky link. Only a whitelist hit, or the absence of any link,
        // clears them.
        if (!isKnownSender) {
            return allMatches;
        }

        for (Object url : urls) {
            if (!UrlRiskAnalyzer.analyze((String) url).riskKeys.isEmpty()) {
                return allMatches;
            }
        }

        // whitelisted messages are not flagged
        for (Object term : getWhitelist()) {
            if (StringUtils.contains(normalized, (String) term, false)) {
                return EmptyItemList.INSTANCE;
            }
        }

        if (!urls.isEmpty()) {
            return allMatches;
        }

        return EmptyItemList.INSTANCE;
    }
}
