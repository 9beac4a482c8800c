/*
 * Builds a fixed table of per-country profiles as public static constants, each created once when
 * the class initializes and then shared by every reader. Every profile passes the same shape of
 * arguments to CountryProfile: a two-letter code, a list of language codes, a list of top-level
 * domain labels, a list of Brand entries, a list of dot-prefixed suffixes, a mode, two integers
 * and a trailing string. Brand entries come from createBrand, which takes a display name and two
 * comma-joined strings and builds a Brand from the split keyword and domain lists. Readers reach a
 * profile by its field name, and nothing in this class changes a profile after it is built.
 */
package unnamed;

/**
 * The class is abstract and has only static members, so the compiler rejects `new Countries()`. It
 * serves only as a holder for the profile constants and the createBrand helper.
 */
public abstract class Countries {

    // Builds a brand entry from comma-separated keywords and legitimate domains.
    public static Brand createBrand(String displayName, String keywords, String legitimateDomains) {
        // Both strings go through the same StringTools.split call, with a comma as the only
        // separator character and the same third argument. A keyword or domain therefore can never
        // contain a comma. Spaces, hyphens, apostrophes, ampersands and parentheses stay inside an
        // item. For example, "finanzamt,elster" yields two keywords, while a phrase with
        // parentheses in the HK profile stays one keyword. The display name reaches Brand
        // unchanged, so it is free text and nothing here splits or compares it.
        return new Brand(
                displayName,
                StringTools.split(keywords, new char[]{','}, 6),
                StringTools.split(legitimateDomains, new char[]{','}, 6)
        );
    }

    /**
     * Static fields are initialized in textual order. No profile refers to another, and
     * createBrand is a static method, so it can be called during this initialization. Here the
     * language list and the domain-label list both hold "de", but they are separate arguments, and
     * each one's meaning comes only from its position. Two entries list overlapping legitimate
     * domains, so one domain can belong to more than one brand in the same profile. The last entry
     * has two keywords and becomes a two-element keyword list. The integers are 3 and 6.
     */
    public static final CountryProfile germany = new CountryProfile(
            "DE",
            ListTools.single("de"),
            ListTools.single("de"),
            ListTools.of(new Brand[]{
                    createBrand("Sparkasse", "sparkasse", "sparkasse.de"),
                    createBrand("Deutsche Bank", "deutsche bank", "deutsche-bank.de,db.com"),
                    createBrand("Commerzbank", "commerzbank", "commerzbank.de"),
                    createBrand("Postbank", "postbank", "postbank.de"),
                    createBrand("DHL", "dhl", "dhl.de,dhl.com,deutschepost.de"),
                    createBrand("Deutsche Post", "deutsche post", "deutschepost.de,dhl.de"),
                    createBrand("Telekom", "telekom", "telekom.de"),
                    createBrand("Vodafone", "vodafone", "vodafone.de"),
                    createBrand("PayPal", "paypal", "paypal.com,paypal.de"),
                    createBrand("Finanzamt / ELSTER", "finanzamt,elster", "elster.de")
            }),
            ListTools.single(".bund.de"),
            CountryProfileMode.DEFAULT,
            3,
            6,
            "2026-11-03"
    );

    /**
     * The profile code is "GB" but the domain-label list holds "uk", so that list is not derived
     * from the code and must be written out by hand. Two suffixes are given here. Two entries also
     * list the bare parent "gov.uk" among their domains, which is not the same string as the
     * ".gov.uk" suffix because of the leading dot. One entry lists a spaced and a joined spelling
     * as separate keywords, a pattern used throughout the table. The integers are 3 and 6.
     */
    public static final CountryProfile unitedKingdom = new CountryProfile(
            "GB",
            ListTools.single("en"),
            ListTools.single("uk"),
            ListTools.of(new Brand[]{
                    createBrand("Barclays", "barclays", "barclays.co.uk,barclays.com,home.barclays"),
                    createBrand("Lloyds Bank", "lloyds bank,lloydsbank", "lloydsbank.com,lloydsbank.co.uk"),
                    createBrand("HSBC", "hsbc", "hsbc.co.uk,hsbc.com"),
                    createBrand("NatWest", "natwest", "natwest.com"),
                    createBrand("Santander UK", "santander", "santander.co.uk"),
                    createBrand("Halifax", "halifax", "halifax.co.uk"),
                    createBrand("Royal Mail", "royal mail,royalmail", "royalmail.com"),
                    createBrand("Evri", "evri", "evri.com"),
                    createBrand("DPD", "dpd", "dpd.co.uk"),
                    createBrand("HMRC", "hmrc", "hmrc.gov.uk,gov.uk"),
                    createBrand("DVLA", "dvla", "dvla.gov.uk,gov.uk"),
                    createBrand("NHS", "nhs", "nhs.uk"),
                    createBrand("Vodafone UK", "vodafone", "vodafone.co.uk")
            }),
            ListTools.of(new String[]{".gov.uk", ".nhs.uk"}),
            CountryProfileMode.DEFAULT,
            3,
            6,
            "2026-11-03"
    );

    /**
     * No other profile's domain-label list has two entries, and these two, "com" and "gov", are
     * not country labels. A keyword containing an ampersand stays whole, because only commas split
     * keyword strings. One entry is keyed by a two-word phrase rather than a single word. The
     * first integer here is 5, against 3 in the two profiles above. The second stays 6, as in most
     * profiles.
     */
    public static final CountryProfile unitedStates = new CountryProfile(
            "US",
            ListTools.single("en"),
            ListTools.of(new String[]{"com", "gov"}),
            ListTools.of(new Brand[]{
                    createBrand("Chase", "chase bank,jpmorgan", "chase.com,jpmorgan.com"),
                    createBrand("Bank of America", "bank of america,bankofamerica", "bankofamerica.com"),
                    createBrand("Wells Fargo", "wells fargo,wellsfargo", "wellsfargo.com"),
                    createBrand("Citibank", "citibank", "citi.com,citibank.com"),
                    createBrand("Capital One", "capital one,capitalone", "capitalone.com"),
                    createBrand("USPS", "usps", "usps.com"),
                    createBrand("FedEx", "fedex", "fedex.com"),
                    createBrand("IRS", "irs", "irs.gov"),
                    createBrand("Social Security", "social security", "ssa.gov"),
                    createBrand("Venmo", "venmo", "venmo.com"),
                    createBrand("Zelle", "zelle", "zellepay.com,zelle.com"),
                    createBrand("Verizon", "verizon", "verizon.com"),
                    createBrand("AT&T", "at&t", "att.com"),
                    createBrand("T-Mobile", "t-mobile", "t-mobile.com")
            }),
            ListTools.single(".gov"),
            CountryProfileMode.DEFAULT,
            5,
            6,
            "2026-11-03"
    );

    /**
     * Several entries list an accented spelling next to its unaccented form, and each spelling
     * becomes its own list item. Nothing in this class normalizes accents, so every wanted
     * spelling must be written out. One legitimate domain ends in a label that is neither "fr" nor
     * a generic one, which shows that brand domains are not limited to the profile's domain label.
     * The suffix here is ".gouv.fr", not a "gov" form. The integers are 5 and 6.
     */
    public static final CountryProfile france = new CountryProfile(
            "FR",
            ListTools.single("fr"),
            ListTools.single("fr"),
            ListTools.of(new Brand[]{
                    createBrand("Credit Agricole", "credit agricole,crédit agricole", "credit-agricole.fr"),
                    createBrand("BNP Paribas", "bnp paribas,bnpparibas", "bnpparibas.com,mabanque.bnpparibas"),
                    createBrand("Societe Generale", "societe generale,société générale", "societegenerale.fr,sg.fr"),
                    createBrand("La Poste", "la poste,laposte", "laposte.fr"),
                    createBrand("Colissimo", "colissimo", "colissimo.fr"),
                    createBrand("Chronopost", "chronopost", "chronopost.fr"),
                    createBrand("Ameli", "ameli", "ameli.fr"),
                    createBrand("Impots", "impots,impôts", "impots.gouv.fr"),
                    createBrand("SFR", "sfr", "sfr.fr")
            }),
            ListTools.single(".gouv.fr"),
            CountryProfileMode.DEFAULT,
            5,
            6,
            "2026-11-03"
    );

    /**
     * One entry lists two domains, and the second ends with this profile's ".gob.es" suffix. So a
     * host can appear in a brand's domain list and also end with a listed suffix. Other entries
     * list spaced and joined names as separate keywords. The integers are 5 and 6.
     */
    public static final CountryProfile spain = new CountryProfile(
            "ES",
            ListTools.single("es"),
            ListTools.single("es"),
            ListTools.of(new Brand[]{
                    createBrand("Santander", "banco santander,bancosantander", "bancosantander.es,santander.com"),
                    createBrand("BBVA", "bbva", "bbva.es,bbva.com"),
                    createBrand("CaixaBank", "caixabank", "caixabank.es"),
                    createBrand("Banco Sabadell", "banco sabadell,bancsabadell", "bancsabadell.com"),
                    createBrand("Correos", "correos", "correos.es"),
                    createBrand("Agencia Tributaria", "agencia tributaria", "agenciatributaria.es,agenciatributaria.gob.es"),
                    createBrand("DGT", "dgt", "dgt.es"),
                    createBrand("Seguridad Social", "seguridad social", "seg-social.es"),
                    createBrand("Movistar", "movistar", "movistar.es")
            }),
            ListTools.single(".gob.es"),
            CountryProfileMode.DEFAULT,
            5,
            6,
            "2026-11-03"
    );

    /**
     * Keywords mix Cyrillic and Latin script. Most entries give a Cyrillic form followed by a
     * Latin transliteration, but the tax entry and the last entry carry Cyrillic keywords only. A
     * new brand needs each spelling as its own comma-separated item, since no transliteration
     * happens here. The tax entry's domain ends with the ".gov.ru" suffix. The integers are 3 and
     * 6.
     */
    public static final CountryProfile russia = new CountryProfile(
            "RU",
            ListTools.single("ru"),
            ListTools.single("ru"),
            ListTools.of(new Brand[]{
                    createBrand("Sberbank", "сбербанк,sberbank", "sberbank.ru,sber.ru"),
                    createBrand("Tinkoff / T-Bank", "тинькофф,tinkoff", "tinkoff.ru,tbank.ru"),
                    createBrand("VTB", "втб,vtb", "vtb.ru"),
                    createBrand("Alfa-Bank", "альфа-банк,alfabank", "alfabank.ru"),
                    createBrand("Pochta Rossii", "почта россии", "pochta.ru"),
                    createBrand("Gosuslugi", "госуслуги,gosuslugi", "gosuslugi.ru"),
                    createBrand("FNS", "налоговая,фнс", "nalog.gov.ru"),
                    createBrand("CDEK", "сдэк,cdek", "cdek.ru"),
                    createBrand("MTS", "мтс", "mts.ru")
            }),
            ListTools.single(".gov.ru"),
            CountryProfileMode.DEFAULT,
            3,
            6,
            "2026-11-03"
    );

    /**
     * One entry keeps a non-ASCII Latin letter in one spelling and gives an ASCII spelling beside
     * it as a second item. The first entry has three keywords but two domains, which shows that
     * keyword and domain counts are independent for each brand. One domain ends with the ".gov.az"
     * suffix. The integers are 3 and 6.
     */
    public static final CountryProfile azerbaijan = new CountryProfile(
            "AZ",
            ListTools.single("az"),
            ListTools.single("az"),
            ListTools.of(new Brand[]{
                    createBrand("Kapital Bank", "kapital bank,kapitalbank,birbank", "kapitalbank.az,birbank.az"),
                    createBrand("PASHA Bank", "pasha bank,pashabank", "pashabank.az"),
                    createBrand("ASAN xidmet", "asan xidmet,asan xidmət", "asan.gov.az"),
                    createBrand("Azercell", "azercell", "azercell.com"),
                    createBrand("Bakcell", "bakcell", "bakcell.com"),
                    createBrand("Azerpost", "azerpost", "azerpost.az")
            }),
            ListTools.single(".gov.az"),
            CountryProfileMode.DEFAULT,
            3,
            6,
            "2026-11-03"
    );

    /**
     * The language list has two codes, "ar" then "en". The SA and EG profiles use the same order,
     * while the PK profile lists "en" first, so the order is chosen per profile. One entry pairs
     * an English keyword with an Arabic-script phrase, and that phrase stays a single item because
     * it has no comma. The last entry's domain ends with the ".gov.ae" suffix. The integers are 4
     * and 6.
     */
    public static final CountryProfile unitedArabEmirates = new CountryProfile(
            "AE",
            ListTools.of(new String[]{"ar", "en"}),
            ListTools.single("ae"),
            ListTools.of(new Brand[]{
                    createBrand("Emirates NBD", "emirates nbd,emiratesnbd", "emiratesnbd.com"),
                    createBrand("ADCB", "adcb", "adcb.com"),
                    createBrand("First Abu Dhabi Bank", "first abu dhabi bank,بنك أبوظبي الأول", "bankfab.com"),
                    createBrand("Mashreq", "mashreq", "mashreq.com"),
                    createBrand("Etisalat / e&", "etisalat", "etisalat.ae,eand.ae"),
                    createBrand("Emirates Post", "emirates post,emiratespost", "emiratespost.ae"),
                    createBrand("Aramex", "aramex", "aramex.com"),
                    createBrand("Dubai Police", "dubai police,dubaipolice", "dubaipolice.gov.ae")
            }),
            ListTools.single(".gov.ae"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * The tax portal entry has the longest keyword list in the table: four items, giving two
     * phrases each in an accented and an unaccented spelling. Two single-word keywords here also
     * appear as keywords in other profiles, mapped to different domains. Profiles are separate
     * objects, so nothing links those repeats. The integers are 3 and 6.
     */
    public static final CountryProfile portugal = new CountryProfile(
            "PT",
            ListTools.single("pt"),
            ListTools.single("pt"),
            ListTools.of(new Brand[]{
                    createBrand("Caixa Geral de Depositos", "caixa geral de depositos,caixa geral de depósitos,cgd", "cgd.pt"),
                    createBrand("Millennium bcp", "millennium bcp,millenniumbcp", "millenniumbcp.pt"),
                    createBrand("Santander Totta", "santander totta,santander", "santander.pt"),
                    createBrand("Novo Banco", "novo banco,novobanco", "novobanco.pt"),
                    createBrand("CTT", "ctt", "ctt.pt"),
                    createBrand("Portal das Financas", "portal das financas,portal das finanças,autoridade tributaria,autoridade tributária", "portaldasfinancas.gov.pt"),
                    createBrand("Vodafone PT", "vodafone", "vodafone.pt")
            }),
            ListTools.single(".gov.pt"),
            CountryProfileMode.DEFAULT,
            3,
            6,
            "2026-11-03"
    );

    /**
     * The language list holds "pt" while the domain-label list holds "br". Language codes and
     * domain labels are distinct vocabularies, so a profile's two lists need not share a value.
     * One entry's only domain is the bare "gov.br", the parent of the ".gov.br" suffix, and
     * another entry's domain ends with that suffix. One domain ends in a brand-named label instead
     * of "br". The integers are 5 and 6.
     */
    public static final CountryProfile brazil = new CountryProfile(
            "BR",
            ListTools.single("pt"),
            ListTools.single("br"),
            ListTools.of(new Brand[]{
                    createBrand("Banco do Brasil", "banco do brasil", "bb.com.br"),
                    createBrand("Itau", "itau,itaú", "itau.com.br"),
                    createBrand("Bradesco", "bradesco", "bradesco.com.br,banco.bradesco"),
                    createBrand("Caixa Economica Federal", "caixa economica,caixa econômica,caixa federal", "caixa.gov.br"),
                    createBrand("Nubank", "nubank", "nubank.com.br"),
                    createBrand("Santander Brasil", "santander", "santander.com.br"),
                    createBrand("Correios", "correios", "correios.com.br"),
                    createBrand("Receita Federal", "receita federal", "gov.br"),
                    createBrand("Mercado Livre", "mercado livre,mercadolivre", "mercadolivre.com.br")
            }),
            ListTools.single(".gov.br"),
            CountryProfileMode.DEFAULT,
            5,
            6,
            "2026-11-03"
    );

    /**
     * Most keywords here are in Japanese script, and several entries have no Latin alternative at
     * all. One keyword mixes scripts, and its Latin part is lowercase, like every Latin keyword in
     * the table. Two entries use different subdomains of one parent domain and stay separate
     * brands, each with its own keyword. The integers are 4 and 6.
     */
    public static final CountryProfile japan = new CountryProfile(
            "JP",
            ListTools.single("ja"),
            ListTools.single("jp"),
            ListTools.of(new Brand[]{
                    createBrand("MUFG", "三菱ufj,mufg", "mufg.jp"),
                    createBrand("Mizuho", "みずほ,mizuho", "mizuhobank.co.jp"),
                    createBrand("SMBC", "三井住友,smbc", "smbc.co.jp"),
                    createBrand("Japan Post Bank", "ゆうちょ", "jp-bank.japanpost.jp"),
                    createBrand("Japan Post", "日本郵便", "post.japanpost.jp"),
                    createBrand("Yamato", "ヤマト運輸", "kuronekoyamato.co.jp"),
                    createBrand("Sagawa", "佐川急便", "sagawa-exp.co.jp"),
                    createBrand("Docomo", "ドコモ,docomo", "docomo.ne.jp"),
                    createBrand("SoftBank", "ソフトバンク,softbank", "softbank.jp"),
                    createBrand("Rakuten", "楽天市場,楽天カード,rakuten", "rakuten.co.jp"),
                    createBrand("Amazon JP", "amazon,アマゾン", "amazon.co.jp"),
                    createBrand("National Tax Agency", "国税庁", "nta.go.jp")
            }),
            ListTools.single(".go.jp"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * This profile and the TW, IN, BD and HK profiles pass 8 as the second integer; every other
     * profile passes 6. Several domains begin with digits, which is fine here because they are
     * plain strings. Keywords are mostly Chinese characters, and only some entries add a Latin
     * form. Some entries list a ".com" and a ".cn" or ".com.cn" domain together. The first integer
     * is 4.
     */
    public static final CountryProfile china = new CountryProfile(
            "CN",
            ListTools.single("zh"),
            ListTools.single("cn"),
            ListTools.of(new Brand[]{
                    createBrand("ICBC", "工商银行,icbc", "icbc.com.cn"),
                    createBrand("CCB", "建设银行", "ccb.com"),
                    createBrand("Bank of China", "中国银行", "boc.cn"),
                    createBrand("Agricultural Bank", "农业银行", "abchina.com"),
                    createBrand("China Merchants Bank", "招商银行", "cmbchina.com"),
                    createBrand("Alipay", "支付宝,alipay", "alipay.com"),
                    createBrand("China Post", "中国邮政", "chinapost.com.cn"),
                    createBrand("SF Express", "顺丰速运,sf express", "sf-express.com"),
                    createBrand("China Mobile", "中国移动", "10086.cn,chinamobile.com"),
                    createBrand("China Unicom", "中国联通", "10010.com,chinaunicom.com.cn"),
                    createBrand("China Telecom", "中国电信", "189.cn,chinatelecom.com.cn"),
                    createBrand("State Taxation Administration", "国家税务总局", "chinatax.gov.cn")
            }),
            ListTools.single(".gov.cn"),
            CountryProfileMode.DEFAULT,
            4,
            8,
            "2026-11-03"
    );

    /**
     * Keywords are in traditional Chinese characters, and only one entry adds a Latin form. The
     * postal entry and the last entry have domains that end with the ".gov.tw" suffix. One domain
     * ends in ".net", outside the profile's domain label. Like the CN profile, it passes 4 and 8
     * as its integers.
     */
    public static final CountryProfile taiwan = new CountryProfile(
            "TW",
            ListTools.single("zh"),
            ListTools.single("tw"),
            ListTools.of(new Brand[]{
                    createBrand("Chunghwa Post", "中華郵政", "post.gov.tw"),
                    createBrand("CTBC Bank", "中國信託,ctbc", "ctbcbank.com"),
                    createBrand("Cathay United Bank", "國泰世華", "cathaybk.com.tw,cathay-cube.com.tw"),
                    createBrand("E.SUN Bank", "玉山銀行", "esunbank.com"),
                    createBrand("Taishin Bank", "台新銀行", "taishinbank.com.tw"),
                    createBrand("Chunghwa Telecom", "中華電信", "cht.com.tw"),
                    createBrand("Taiwan Mobile", "台灣大哥大", "taiwanmobile.com"),
                    createBrand("Far EasTone", "遠傳電信", "fetnet.net"),
                    createBrand("Ministry of Finance", "財政部", "mof.gov.tw")
            }),
            ListTools.single(".gov.tw"),
            CountryProfileMode.DEFAULT,
            4,
            8,
            "2026-11-03"
    );

    /**
     * Three entries list a ".com" domain and also a three-label domain ending in "bank.in", as
     * separate strings. One keyword is in Devanagari script, next to its Latin forms. Three
     * domains end with the ".gov.in" suffix. The integers are 5 and 8, and no other profile pairs
     * 5 with 8.
     */
    public static final CountryProfile india = new CountryProfile(
            "IN",
            ListTools.of(new String[]{"hi", "en"}),
            ListTools.single("in"),
            ListTools.of(new Brand[]{
                    createBrand("State Bank of India", "state bank of india,sbi", "sbi.co.in"),
                    createBrand("HDFC Bank", "hdfc", "hdfcbank.com,hdfc.bank.in"),
                    createBrand("ICICI Bank", "icici", "icicibank.com,icici.bank.in"),
                    createBrand("Axis Bank", "axis bank", "axisbank.com,axis.bank.in"),
                    createBrand("Paytm", "paytm", "paytm.com"),
                    createBrand("PhonePe", "phonepe", "phonepe.com"),
                    createBrand("India Post", "india post", "indiapost.gov.in"),
                    createBrand("Income Tax Department", "income tax,incometax", "incometax.gov.in"),
                    createBrand("UIDAI Aadhaar", "aadhaar,uidai,आधार", "uidai.gov.in"),
                    createBrand("Jio", "jio", "jio.com"),
                    createBrand("Airtel", "airtel", "airtel.in"),
                    createBrand("Flipkart", "flipkart", "flipkart.com")
            }),
            ListTools.single(".gov.in"),
            CountryProfileMode.DEFAULT,
            5,
            8,
            "2026-11-03"
    );

    /**
     * One entry lists a hyphenated form, a spaced form and an abbreviation as three keywords. The
     * hyphen does not split them, because only commas separate items. One keyword is in Bengali
     * script. The last entry's domain ends with the ".gov.bd" suffix. The integers are 4 and 8.
     */
    public static final CountryProfile bangladesh = new CountryProfile(
            "BD",
            ListTools.of(new String[]{"bn", "en"}),
            ListTools.single("bd"),
            ListTools.of(new Brand[]{
                    createBrand("bKash", "bkash,বিকাশ", "bkash.com"),
                    createBrand("Nagad", "nagad", "nagad.com.bd"),
                    createBrand("Dutch-Bangla Bank", "dutch-bangla,dutch bangla,dbbl", "dutchbanglabank.com"),
                    createBrand("BRAC Bank", "brac bank", "bracbank.com"),
                    createBrand("Grameenphone", "grameenphone", "grameenphone.com"),
                    createBrand("Banglalink", "banglalink", "banglalink.net"),
                    createBrand("Robi", "robi", "robi.com.bd"),
                    createBrand("National Board of Revenue", "nbr", "nbr.gov.bd")
            }),
            ListTools.single(".gov.bd"),
            CountryProfileMode.DEFAULT,
            4,
            8,
            "2026-11-03"
    );

    /**
     * Arabic-script keywords sit next to Latin ones. One entry pairs a short Latin abbreviation
     * with a long Arabic phrase, which stays a single item because it has no comma. That entry's
     * domain ends with the ".gov.sa" suffix. Another entry has only one keyword, which is also its
     * display name. The integers are 4 and 6.
     */
    public static final CountryProfile saudiArabia = new CountryProfile(
            "SA",
            ListTools.of(new String[]{"ar", "en"}),
            ListTools.single("sa"),
            ListTools.of(new Brand[]{
                    createBrand("Al Rajhi Bank", "al rajhi,alrajhi,الراجحي", "alrajhibank.com.sa"),
                    createBrand("Saudi National Bank", "saudi national bank,snb alahli", "alahli.com"),
                    createBrand("Saudi Post", "saudi post,spl,البريد السعودي", "splonline.com.sa"),
                    createBrand("Absher", "absher", "absher.sa"),
                    createBrand("ZATCA", "zatca,هيئة الزكاة والضريبة والجمارك", "zatca.gov.sa"),
                    createBrand("stc", "stc", "stc.com.sa"),
                    createBrand("Mobily", "mobily,موبايلي", "mobily.com.sa"),
                    createBrand("Riyad Bank", "riyad bank,بنك الرياض", "riyadbank.com")
            }),
            ListTools.single(".gov.sa"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * One domain ends in ".org" rather than a label under "eg", so the legitimate domains here are
     * not all under the profile's domain label. Two single-word keywords here also appear as
     * keywords in other profiles, mapped to different domains. No domain ends with the ".gov.eg"
     * suffix. The integers are 3 and 6.
     */
    public static final CountryProfile egypt = new CountryProfile(
            "EG",
            ListTools.of(new String[]{"ar", "en"}),
            ListTools.single("eg"),
            ListTools.of(new Brand[]{
                    createBrand("National Bank of Egypt", "national bank of egypt,nbe,البنك الأهلي المصري", "nbe.com.eg"),
                    createBrand("Banque Misr", "banque misr,بنك مصر", "banquemisr.com"),
                    createBrand("CIB", "cib,commercial international bank", "cibeg.com"),
                    createBrand("Egypt Post", "egypt post,البريد المصري", "egyptpost.org"),
                    createBrand("Vodafone Egypt", "vodafone", "vodafone.com.eg"),
                    createBrand("Etisalat Egypt", "etisalat", "etisalat.eg"),
                    createBrand("Fawry", "fawry", "fawry.com")
            }),
            ListTools.single(".gov.eg"),
            CountryProfileMode.DEFAULT,
            3,
            6,
            "2026-11-03"
    );

    /**
     * The language list pairs "ar" with "fr". Keywords mix Arabic script with French, and the last
     * entry gives an accented and an unaccented spelling of one phrase plus an abbreviation. One
     * entry lists a ".co.ma" domain next to a ".ma" one. The last entry's domain ends with the
     * ".gov.ma" suffix. The integers are 4 and 6.
     */
    public static final CountryProfile morocco = new CountryProfile(
            "MA",
            ListTools.of(new String[]{"ar", "fr"}),
            ListTools.single("ma"),
            ListTools.of(new Brand[]{
                    createBrand("Attijariwafa bank", "attijariwafa", "attijariwafabank.com"),
                    createBrand("CIH Bank", "cih bank", "cihbank.ma,cihnet.co.ma"),
                    createBrand("Bank of Africa", "bank of africa", "bankofafrica.ma"),
                    createBrand("Poste Maroc", "poste maroc,barid al maghrib,بريد المغرب", "poste.ma"),
                    createBrand("Maroc Telecom", "maroc telecom,اتصالات المغرب", "iam.ma"),
                    createBrand("inwi", "inwi", "inwi.ma"),
                    createBrand("DGI", "direction générale des impôts,direction generale des impots,dgi", "tax.gov.ma")
            }),
            ListTools.single(".gov.ma"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * Two keywords contain an apostrophe, an accented phrase and its unaccented twin, and they
     * stay single items because only commas split. Several entries pair an accented and a plain
     * French spelling. No legitimate domain here ends with the ".gov.dz" suffix. The integers are
     * 4 and 6.
     */
    public static final CountryProfile algeria = new CountryProfile(
            "DZ",
            ListTools.of(new String[]{"ar", "fr"}),
            ListTools.single("dz"),
            ListTools.of(new Brand[]{
                    createBrand("Algerie Poste", "algérie poste,algerie poste,بريد الجزائر", "poste.dz"),
                    createBrand("Ooredoo Algerie", "ooredoo", "ooredoo.dz"),
                    createBrand("Djezzy", "djezzy", "djezzy.dz"),
                    createBrand("Mobilis", "mobilis,موبيليس", "mobilis.dz"),
                    createBrand("BNA", "banque nationale d'algérie,banque nationale d'algerie", "bna.dz"),
                    createBrand("Sonelgaz", "sonelgaz", "sonelgaz.dz"),
                    createBrand("Algerie Telecom", "algérie télécom,algerie telecom", "algerietelecom.dz")
            }),
            ListTools.single(".gov.dz"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * This is the smallest brand list in the table, with three entries, and each pairs Latin
     * keywords with Arabic-script ones. One legitimate domain is a subdomain under ".com", with
     * the country label as its leftmost label rather than its last. Only one language code is
     * given. The integers are 4 and 6.
     */
    public static final CountryProfile iraq = new CountryProfile(
            "IQ",
            ListTools.single("ar"),
            ListTools.single("iq"),
            ListTools.of(new Brand[]{
                    createBrand("Asiacell", "asiacell,آسياسيل", "asiacell.com"),
                    createBrand("Korek Telecom", "korek telecom,korek,كورك", "korektel.com"),
                    createBrand("Zain Iraq", "zain iraq,زين العراق", "iq.zain.com")
            }),
            ListTools.single(".gov.iq"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * Two domains end with the ".gob.mx" suffix. Several entries give accented and plain spellings
     * of the same phrase as separate items. One entry's keyword pair is repeated word for word in
     * the AR and CO profiles, each time mapped to a different country domain. The integers are 5
     * and 6.
     */
    public static final CountryProfile mexico = new CountryProfile(
            "MX",
            ListTools.single("es"),
            ListTools.single("mx"),
            ListTools.of(new Brand[]{
                    createBrand("BBVA Mexico", "bbva méxico,bbva mexico", "bbva.mx"),
                    createBrand("Banorte", "banorte", "banorte.com"),
                    createBrand("Santander Mexico", "santander méxico,santander mexico", "santander.com.mx"),
                    createBrand("Banamex", "banamex,citibanamex", "banamex.com"),
                    createBrand("HSBC Mexico", "hsbc méxico,hsbc mexico", "hsbc.com.mx"),
                    createBrand("Correos de Mexico", "correos de méxico,correos de mexico", "correosdemexico.gob.mx"),
                    createBrand("Telcel", "telcel", "telcel.com"),
                    createBrand("Mercado Libre Mexico", "mercado libre,mercadolibre", "mercadolibre.com.mx"),
                    createBrand("Banco Azteca", "banco azteca", "bancoazteca.com.mx"),
                    createBrand("IMSS", "imss", "imss.gob.mx")
            }),
            ListTools.single(".gob.mx"),
            CountryProfileMode.DEFAULT,
            5,
            6,
            "2026-11-03"
    );

    /**
     * The domain label "ar" is the same string used as a language code in several other profiles;
     * its meaning comes only from its argument position. One entry has three keywords and two
     * domains, both ending with ".gob.ar". A further entry's domain ends with that suffix too. The
     * integers are 5 and 6.
     */
    public static final CountryProfile argentina = new CountryProfile(
            "AR",
            ListTools.single("es"),
            ListTools.single("ar"),
            ListTools.of(new Brand[]{
                    createBrand("Banco Nacion", "banco nación,banco nacion", "bna.com.ar"),
                    createBrand("Banco Galicia", "banco galicia", "bancogalicia.com.ar,galicia.ar"),
                    createBrand("Santander Argentina", "santander argentina,santander río,santander rio", "santander.com.ar"),
                    createBrand("Mercado Pago", "mercado pago,mercadopago", "mercadopago.com.ar"),
                    createBrand("ARCA / AFIP", "afip,agencia de recaudación y control aduanero,agencia de recaudacion y control aduanero", "arca.gob.ar,afip.gob.ar"),
                    createBrand("ANSES", "anses", "anses.gob.ar"),
                    createBrand("Correo Argentino", "correo argentino", "correoargentino.com.ar"),
                    createBrand("Mercado Libre Argentina", "mercado libre,mercadolibre", "mercadolibre.com.ar")
            }),
            ListTools.single(".gob.ar"),
            CountryProfileMode.DEFAULT,
            5,
            6,
            "2026-11-03"
    );

    /**
     * One entry lists two domains, a ".com" and a ".com.co" form, as separate strings. The tax
     * entry's domain ends with the ".gov.co" suffix. One entry gives an accented and a plain
     * spelling. The integers are 5 and 6.
     */
    public static final CountryProfile colombia = new CountryProfile(
            "CO",
            ListTools.single("es"),
            ListTools.single("co"),
            ListTools.of(new Brand[]{
                    createBrand("Bancolombia", "bancolombia", "bancolombia.com"),
                    createBrand("Davivienda", "davivienda", "davivienda.com"),
                    createBrand("Banco de Bogota", "banco de bogotá,banco de bogota", "bancodebogota.com,bancodebogota.com.co"),
                    createBrand("Nequi", "nequi", "nequi.com.co"),
                    createBrand("DIAN", "dian", "dian.gov.co"),
                    createBrand("Mercado Libre Colombia", "mercado libre,mercadolibre", "mercadolibre.com.co")
            }),
            ListTools.single(".gov.co"),
            CountryProfileMode.DEFAULT,
            5,
            6,
            "2026-11-03"
    );

    /**
     * Two suffixes are given, ".gob.cl" and ".gov.cl", and no legitimate domain in the brand list
     * ends with either. One entry is keyed only by a long phrase, with no short form. The integers
     * are 4 and 6.
     */
    public static final CountryProfile chile = new CountryProfile(
            "CL",
            ListTools.single("es"),
            ListTools.single("cl"),
            ListTools.of(new Brand[]{
                    createBrand("Banco de Chile", "banco de chile", "bancochile.cl"),
                    createBrand("BancoEstado", "bancoestado,banco estado", "bancoestado.cl"),
                    createBrand("Santander Chile", "santander chile", "santander.cl"),
                    createBrand("SII", "servicio de impuestos internos", "sii.cl"),
                    createBrand("Correos de Chile", "correos de chile", "correos.cl"),
                    createBrand("Entel", "entel", "entel.cl")
            }),
            ListTools.of(new String[]{".gob.cl", ".gov.cl"}),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * One entry pairs an accented and a plain spelling with an abbreviation. The tax entry's
     * domain ends with the ".gob.pe" suffix. Entries use ".pe", ".com.pe" and ".com" domains. The
     * integers are 5 and 6.
     */
    public static final CountryProfile peru = new CountryProfile(
            "PE",
            ListTools.single("es"),
            ListTools.single("pe"),
            ListTools.of(new Brand[]{
                    createBrand("BCP", "banco de crédito,banco de credito,bcp", "viabcp.com"),
                    createBrand("BBVA Peru", "bbva perú,bbva peru", "bbva.pe"),
                    createBrand("Interbank", "interbank", "interbank.pe"),
                    createBrand("Scotiabank Peru", "scotiabank", "scotiabank.com.pe"),
                    createBrand("SUNAT", "sunat", "sunat.gob.pe"),
                    createBrand("Serpost", "serpost", "serpost.com.pe"),
                    createBrand("Yape", "yape", "yape.com.pe")
            }),
            ListTools.single(".gob.pe"),
            CountryProfileMode.DEFAULT,
            5,
            6,
            "2026-11-03"
    );

    /**
     * The suffix ".gc.ca" breaks the "gov" pattern used by most profiles. The revenue agency
     * entry's only domain, "canada.ca", does not end with that suffix. Several keyword lists
     * include French phrases next to English ones, and the language list holds "en" and "fr". The
     * integers are 5 and 6.
     */
    public static final CountryProfile canada = new CountryProfile(
            "CA",
            ListTools.of(new String[]{"en", "fr"}),
            ListTools.single("ca"),
            ListTools.of(new Brand[]{
                    createBrand("RBC", "royal bank of canada,rbc", "rbcroyalbank.com,rbc.com"),
                    createBrand("TD", "td bank,td canada trust", "td.com"),
                    createBrand("Scotiabank", "scotiabank", "scotiabank.com"),
                    createBrand("BMO", "bmo", "bmo.com"),
                    createBrand("CIBC", "cibc", "cibc.com"),
                    createBrand("Canada Post", "canada post,postes canada", "canadapost-postescanada.ca"),
                    createBrand("Canada Revenue Agency", "canada revenue agency,agence du revenu du canada,cra", "canada.ca"),
                    createBrand("Rogers", "rogers communications,rogers wireless", "rogers.com"),
                    createBrand("Bell", "bell canada", "bell.ca"),
                    createBrand("Telus", "telus", "telus.com"),
                    createBrand("Interac", "interac", "interac.ca")
            }),
            ListTools.single(".gc.ca"),
            CountryProfileMode.DEFAULT,
            5,
            6,
            "2026-11-03"
    );

    /**
     * The profile has three language codes and two suffixes, ".belgium.be" and ".fgov.be". One
     * entry's legitimate domain is under ".com" rather than "be". Every entry has exactly one
     * keyword and one domain. The integers are 4 and 6.
     */
    public static final CountryProfile belgium = new CountryProfile(
            "BE",
            ListTools.of(new String[]{"fr", "nl", "de"}),
            ListTools.single("be"),
            ListTools.of(new Brand[]{
                    createBrand("KBC", "kbc", "kbc.be"),
                    createBrand("Belfius", "belfius", "belfius.be"),
                    createBrand("BNP Paribas Fortis", "bnp paribas fortis", "bnpparibasfortis.be"),
                    createBrand("bpost", "bpost", "bpost.be"),
                    createBrand("Proximus", "proximus", "proximus.be"),
                    createBrand("itsme", "itsme", "itsme-id.com")
            }),
            ListTools.of(new String[]{".belgium.be", ".fgov.be"}),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * The profile has three language codes: "de", "fr" and "en". One entry's four keywords name it
     * in several languages, and another gives an umlaut spelling, a plain spelling and an
     * abbreviation. The last entry's domain ends with the ".admin.ch" suffix. The integers are 4
     * and 6.
     */
    public static final CountryProfile switzerland = new CountryProfile(
            "CH",
            ListTools.of(new String[]{"de", "fr", "en"}),
            ListTools.single("ch"),
            ListTools.of(new Brand[]{
                    createBrand("UBS", "ubs", "ubs.com"),
                    createBrand("PostFinance", "postfinance", "postfinance.ch"),
                    createBrand("Swiss Post", "swiss post,schweizerische post,poste suisse,la poste suisse", "post.ch"),
                    createBrand("Raiffeisen", "raiffeisen", "raiffeisen.ch"),
                    createBrand("Zuercher Kantonalbank", "zürcher kantonalbank,zurcher kantonalbank,zkb", "zkb.ch"),
                    createBrand("Swisscom", "swisscom", "swisscom.ch"),
                    createBrand("ESTV", "estv,eidgenössische steuerverwaltung,eidgenossische steuerverwaltung", "estv.admin.ch")
            }),
            ListTools.single(".admin.ch"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * One entry's keyword is word for word the same as one in the CH profile, while its domain
     * differs. One entry writes the umlaut as "oe" in its second spelling, where other profiles
     * drop the dots. A four-label domain ends with the ".gv.at" suffix. The integers are 4 and 6.
     */
    public static final CountryProfile austria = new CountryProfile(
            "AT",
            ListTools.single("de"),
            ListTools.single("at"),
            ListTools.of(new Brand[]{
                    createBrand("Erste Bank", "erste bank", "erstebank.at,sparkasse.at"),
                    createBrand("Raiffeisen", "raiffeisen", "raiffeisen.at"),
                    createBrand("Bank Austria", "bank austria", "bankaustria.at"),
                    createBrand("BAWAG", "bawag", "bawag.at"),
                    createBrand("Oesterreichische Post", "österreichische post,oesterreichische post", "post.at"),
                    createBrand("A1", "a1 telekom,a1 telekom austria", "a1.net"),
                    createBrand("Magenta Telekom", "magenta telekom", "magenta.at"),
                    createBrand("FinanzOnline", "finanzonline", "finanzonline.bmf.gv.at")
            }),
            ListTools.single(".gv.at"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * Two domains end with the ".gov.au" suffix. Several entries include short abbreviations, and
     * one entry is keyed only by its full name even though its display name is the abbreviation.
     * The integers are 4 and 6.
     */
    public static final CountryProfile australia = new CountryProfile(
            "AU",
            ListTools.single("en"),
            ListTools.single("au"),
            ListTools.of(new Brand[]{
                    createBrand("Commonwealth Bank", "commonwealth bank,commbank", "commbank.com.au"),
                    createBrand("Westpac", "westpac", "westpac.com.au"),
                    createBrand("ANZ", "anz", "anz.com.au"),
                    createBrand("NAB", "national australia bank", "nab.com.au"),
                    createBrand("Australia Post", "australia post,auspost", "auspost.com.au"),
                    createBrand("myGov", "mygov", "my.gov.au"),
                    createBrand("Telstra", "telstra", "telstra.com.au"),
                    createBrand("ATO", "australian taxation office,ato", "ato.gov.au")
            }),
            ListTools.single(".gov.au"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * ".govt.nz" is the only suffix in the table with "govt", and the tax entry's domain ends with
     * it. Two entries are keyed with a trailing country qualifier rather than a bare word. One
     * single-word keyword also appears in the AU profile with a different domain. The integers are
     * 3 and 6.
     */
    public static final CountryProfile newZealand = new CountryProfile(
            "NZ",
            ListTools.single("en"),
            ListTools.single("nz"),
            ListTools.of(new Brand[]{
                    createBrand("ANZ New Zealand", "anz", "anz.co.nz"),
                    createBrand("ASB", "asb", "asb.co.nz"),
                    createBrand("BNZ", "bnz", "bnz.co.nz"),
                    createBrand("Kiwibank", "kiwibank", "kiwibank.co.nz"),
                    createBrand("NZ Post", "nz post,nzpost", "nzpost.co.nz"),
                    createBrand("Inland Revenue", "inland revenue,ird", "ird.govt.nz"),
                    createBrand("Spark", "spark nz", "spark.co.nz"),
                    createBrand("One NZ", "one nz", "one.nz")
            }),
            ListTools.single(".govt.nz"),
            CountryProfileMode.DEFAULT,
            3,
            6,
            "2026-11-03"
    );

    /**
     * No legitimate domain here ends with the ".gov.ie" suffix; the entries use ".ie" or ".com"
     * domains. One entry is keyed only by a two-word phrase. The integers are 5 and 6.
     */
    public static final CountryProfile ireland = new CountryProfile(
            "IE",
            ListTools.single("en"),
            ListTools.single("ie"),
            ListTools.of(new Brand[]{
                    createBrand("Bank of Ireland", "bank of ireland", "bankofireland.com"),
                    createBrand("AIB", "aib", "aib.ie"),
                    createBrand("An Post", "an post", "anpost.com"),
                    createBrand("Revenue", "revenue commissioners", "revenue.ie"),
                    createBrand("eir", "eir", "eir.ie"),
                    createBrand("Vodafone Ireland", "vodafone", "vodafone.ie"),
                    createBrand("Three Ireland", "three ireland", "three.ie")
            }),
            ListTools.single(".gov.ie"),
            CountryProfileMode.DEFAULT,
            5,
            6,
            "2026-11-03"
    );

    /**
     * The language list is "en", "zh", the reverse of the HK profile's order. Two domains end with
     * the ".gov.sg" suffix. Every keyword here is a single Latin word or abbreviation. The
     * integers are 4 and 6.
     */
    public static final CountryProfile singapore = new CountryProfile(
            "SG",
            ListTools.of(new String[]{"en", "zh"}),
            ListTools.single("sg"),
            ListTools.of(new Brand[]{
                    createBrand("DBS", "dbs", "dbs.com.sg"),
                    createBrand("OCBC", "ocbc", "ocbc.com"),
                    createBrand("UOB", "uob", "uob.com.sg"),
                    createBrand("SingPost", "singpost", "singpost.com"),
                    createBrand("IRAS", "iras", "iras.gov.sg"),
                    createBrand("Singtel", "singtel", "singtel.com"),
                    createBrand("StarHub", "starhub", "starhub.com"),
                    createBrand("Singpass", "singpass", "singpass.gov.sg")
            }),
            ListTools.single(".gov.sg"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * Most domains end in ".co.za", and the tax entry's domain ends with the ".gov.za" suffix.
     * Three entries pair an abbreviation with the spelled-out name. The integers are 4 and 6.
     */
    public static final CountryProfile southAfrica = new CountryProfile(
            "ZA",
            ListTools.single("en"),
            ListTools.single("za"),
            ListTools.of(new Brand[]{
                    createBrand("FNB", "fnb,first national bank", "fnb.co.za"),
                    createBrand("Standard Bank", "standard bank", "standardbank.co.za"),
                    createBrand("Absa", "absa", "absa.co.za"),
                    createBrand("Nedbank", "nedbank", "nedbank.co.za"),
                    createBrand("SARS", "sars,south african revenue service", "sars.gov.za"),
                    createBrand("South African Post Office", "south african post office,sapo", "postoffice.co.za"),
                    createBrand("Vodacom", "vodacom", "vodacom.co.za"),
                    createBrand("MTN", "mtn", "mtn.co.za"),
                    createBrand("Telkom", "telkom", "telkom.co.za")
            }),
            ListTools.single(".gov.za"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * The language list puts "en" before "ar", the reverse of the AE, SA and EG profiles. Several
     * entries pair an abbreviation with a longer form. The tax entry's domain ends with the
     * ".gov.pk" suffix. The integers are 4 and 6.
     */
    public static final CountryProfile pakistan = new CountryProfile(
            "PK",
            ListTools.of(new String[]{"en", "ar"}),
            ListTools.single("pk"),
            ListTools.of(new Brand[]{
                    createBrand("HBL", "hbl,habib bank", "hbl.com"),
                    createBrand("MCB", "mcb bank,mcb", "mcb.com.pk"),
                    createBrand("ABL", "allied bank,abl", "abl.com"),
                    createBrand("FBR", "fbr,federal board of revenue", "fbr.gov.pk"),
                    createBrand("Zong", "zong", "zong.com.pk"),
                    createBrand("Easypaisa", "easypaisa", "easypaisa.com.pk"),
                    createBrand("JazzCash", "jazzcash", "jazzcash.com.pk")
            }),
            ListTools.single(".gov.pk"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * The brand list has five entries, all with Latin keywords only, and three of them pair a
     * short form with a longer name. The postal entry's domain ends with the ".gov.ng" suffix. The
     * integers are 4 and 6.
     */
    public static final CountryProfile nigeria = new CountryProfile(
            "NG",
            ListTools.single("en"),
            ListTools.single("ng"),
            ListTools.of(new Brand[]{
                    createBrand("Access Bank", "access bank", "accessbankplc.com"),
                    createBrand("NIPOST", "nipost", "nipost.gov.ng"),
                    createBrand("GTBank", "gtbank,guaranty trust", "gtbank.com"),
                    createBrand("FirstBank", "firstbank,first bank of nigeria", "firstbanknigeria.com"),
                    createBrand("UBA", "uba,united bank for africa", "ubagroup.com")
            }),
            ListTools.single(".gov.ng"),
            CountryProfileMode.DEFAULT,
            4,
            6,
            "2026-11-03"
    );

    /**
     * The language code is "ru" while the domain label is "kz". Keywords mix Latin and Cyrillic.
     * As plain strings, "egov.kz" does not end with ".gov.kz": both strings are seven characters
     * long and differ in their first character. The integers are 3 and 6.
     */
    public static final CountryProfile kazakhstan = new CountryProfile(
            "KZ",
            ListTools.single("ru"),
            ListTools.single("kz"),
            ListTools.of(new Brand[]{
                    createBrand("Kaspi", "kaspi,каспи", "kaspi.kz"),
                    createBrand("Halyk Bank", "halyk,халык", "halykbank.kz"),
                    createBrand("eGov", "egov", "egov.kz"),
                    createBrand("Beeline Kazakhstan", "beeline,билайн", "beeline.kz")
            }),
            ListTools.single(".gov.kz"),
            CountryProfileMode.DEFAULT,
            3,
            6,
            "2026-11-03"
    );

    /**
     * The language code is "ru" while the domain label is "by". One entry's only keyword is
     * Cyrillic and is the same string as a keyword in the RU profile, mapped here to a different
     * domain. One entry's keywords do not match the label of its domain, so keywords and domains
     * are not derived from each other. The integers are 3 and 6.
     */
    public static final CountryProfile belarus = new CountryProfile(
            "BY",
            ListTools.single("ru"),
            ListTools.single("by"),
            ListTools.of(new Brand[]{
                    createBrand("Belarusbank", "belarusbank,беларусбанк", "belarusbank.by"),
                    createBrand("Belpochta", "belpochta,белпочта", "belpost.by"),
                    createBrand("MTS Belarus", "мтс", "mts.by"),
                    createBrand("A1 Belarus", "a1 belarus", "a1.by"),
                    createBrand("Priorbank", "priorbank,приорбанк", "priorbank.by")
            }),
            ListTools.single(".gov.by"),
            CountryProfileMode.DEFAULT,
            3,
            6,
            "2026-11-03"
    );

    /**
     * One entry gives two Chinese-character spellings that differ in one character as separate
     * keywords, and another keyword contains parentheses that stay inside the item. The language
     * list is "zh", "en", and the integers are 4 and 8, as in the CN and TW profiles. Domains end
     * in ".hk", ".com" or ".com.hk", and none ends with ".gov.hk".
     */
    public static final CountryProfile hongKong = new CountryProfile(
            "HK",
            ListTools.of(new String[]{"zh", "en"}),
            ListTools.single("hk"),
            ListTools.of(new Brand[]{
                    createBrand("HSBC Hong Kong", "hsbc,滙豐銀行,匯豐銀行", "hsbc.com.hk"),
                    createBrand("Hang Seng Bank", "hang seng,恒生銀行", "hangseng.com"),
                    createBrand("Bank of China Hong Kong", "中銀香港,bank of china (hong kong)", "bochk.com"),
                    createBrand("Hongkong Post", "hongkong post,香港郵政", "hongkongpost.hk"),
                    createBrand("csl", "csl", "hkcsl.com"),
                    createBrand("PCCW", "pccw", "pccw.com"),
                    createBrand("Octopus", "八達通", "octopus.com.hk")
            }),
            ListTools.single(".gov.hk"),
            CountryProfileMode.DEFAULT,
            4,
            8,
            "2026-11-03"
    );
}
