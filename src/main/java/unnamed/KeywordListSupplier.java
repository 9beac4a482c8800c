/*
 * Supplies default values on demand: invoke switches on kind and builds a fresh result on every
 * call, with nothing cached here. Several kinds produce host, keyword and pattern lists, each
 * passed through TurkishAccentNormalizer.normalize or compiled to RegexPattern. Others return
 * fixed defaults, new mutable states or built icons, and three kinds always throw. Because it is
 * an ActionCallback, an instance can serve as the initializer of LazyValue, which would run it
 * once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class KeywordListSupplier implements ActionCallback {
    public final byte kind;

    /**
     * The marker argument is not stored; the two constructors differ only in that extra parameter.
     */
    public KeywordListSupplier(ConstructorMarker marker, byte kind) {
        this.kind = kind;
    }

    public KeywordListSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        byte kind = this.kind;
        int index = 0;
        switch (kind) {
            case 0:
                // Kind 0 yields the two link-shortener hosts, each normalized, in the order given.
                Iterable hosts = ListFactory.of("bit.ly", "tinyurl");
                ArrayList normalizedHosts = new ArrayList(CollectionUtils.transform(hosts, 10));
                Iterator hostIterator = hosts.iterator();
                while (hostIterator.hasNext()) {
                    normalizedHosts.add(TurkishAccentNormalizer.normalize((String) hostIterator.next()));
                }
                return normalizedHosts;
            case 1:
                // Kind 1 lists delivery, customs, prize, refund, block and verification terms in
                // several languages, including Turkish, English, German, French, Spanish, Russian
                // and Arabic. Several entries are word stems such as gagn or bloqu rather than
                // full words.
                Iterable keywords = ListFactory.of(
                        "kargo", "paket", "teslim", "gumruk", "odul", "kazandiniz", "cekilis", "hediye",
                        "iade", "ceza", "tebligat", "bloke", "dogrulayin", "guncelleyin",
                        "parcel", "package", "undelivered", "failed delivery", "delivery failed", "could not be delivered", "unable to deliver", "redeliver",
                        "customs", "prize", "you won", "winner", "refund", "suspended", "locked", "verify your", "unpaid",
                        "sendung", "zugestellt", "zustellung", "zoll", "gewonnen", "gewinn", "erstattung", "gesperrt", "verifizieren sie", "bussgeld",
                        "colis", "livraison", "douane", "gagn", "remboursement", "bloqu", "verifiez votre", "amende",
                        "paquete", "entrega", "aduana", "premio", "ganaste", "ganad", "reembolso", "suspendid", "bloquead", "verifica tu",
                        "посылк", "не доставлен", "таможн", "приз", "выигр", "возврат", "заблокир", "штраф",
                        "طرد", "جمرك", "جائزة", "ربحت", "استرداد", "محظور", "تعذر التسليم",
                        "baglama", "catdirilma", "gomruk", "mukafat", "qazandiniz", "bloklan");
                ArrayList normalizedKeywords = new ArrayList(CollectionUtils.transform(keywords, 10));
                Iterator keywordIterator = keywords.iterator();
                while (keywordIterator.hasNext()) {
                    normalizedKeywords.add(TurkishAccentNormalizer.normalize((String) keywordIterator.next()));
                }
                return normalizedKeywords;
            case 2:
                // Kind 2 normalizes each entry of SpamClassifier.GOV_AGENCY_TERMS into a new list,
                // keeping their order; the source list itself is not changed here.
                Iterable agencyTerms = SpamClassifier.GOV_AGENCY_TERMS;
                ArrayList normalizedTerms = new ArrayList(CollectionUtils.transform(agencyTerms, 10));
                Iterator termIterator = agencyTerms.iterator();
                while (termIterator.hasNext()) {
                    normalizedTerms.add(TurkishAccentNormalizer.normalize((String) termIterator.next()));
                }
                return normalizedTerms;
            case 3:
                // Kinds 3, 17 and 20 always throw an IllegalStateException that names a
                // CompositionLocal which is not present.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 4:
                // Kinds 4 and 19 return fixed singletons, DefaultService.INSTANCE and
                // BackupExporter.DEFAULT.
                LocalKey serviceLocal = ServiceLocator.local;
                return DefaultService.INSTANCE;
            case 5:
                return null;
            case 6:
                return new Dp(48.0f);
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                // Kinds 9, 10 and 22 each return a new state holding false, so no two calls ever
                // share one state.
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 10:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 11:
                return Unit.INSTANCE;
            case 12:
                return new ColorScheme2(3);
            case 13:
                return new IntPair(0, 0);
            case 14:
                // Kind 14 is the only branch that writes shared state: it clears
                // GlobalState.current to null before returning Unit.
                GlobalState.current.setValue(null);
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return null;
            case 17:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 18:
                return null;
            case 19:
                LocalKey exporterLocal = ExporterLocals.local;
                return BackupExporter.DEFAULT;
            case 20:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 21:
                return StateFactory.mutableStateOf(EmptyState.INSTANCE);
            case 22:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 23:
                return FallbackValue.INSTANCE;
            case 24:
                Iterable linkTerms = SpamClassifier.LINK_TERMS;
                ArrayList filtered = new ArrayList();
                // The link shorteners are left out of this list.
                for (Object entry : linkTerms) {
                    String text = (String) entry;
                    // The check runs on the raw text before normalizing, so only entries exactly
                    // equal to bit.ly or tinyurl are dropped. What remains is normalized by index
                    // in its original order.
                    if (!ComposeDefaults.areEqual(text, "bit.ly") && !ComposeDefaults.areEqual(text, "tinyurl")) {
                        filtered.add(entry);
                    }
                }
                ArrayList normalizedFiltered = new ArrayList(CollectionUtils.transform(filtered, 10));
                int size = filtered.size();
                while (index < size) {
                    normalizedFiltered.add(TurkishAccentNormalizer.normalize((String) filtered.get(index)));
                    index++;
                }
                return normalizedFiltered;
            case 25:
                // Kind 25 holds phrases of the form "if this was not you ... call", allowing up to
                // 80 characters between the two parts. The Cyrillic and Arabic variants mark word
                // edges with (?<![\p{L}]) and (?![\p{L}]) instead of \b.
                Iterable<String> patterns = ListFactory.of(
                        "\\bsiz\\b.{0,25}\\b(?:degilseniz|istemediyseniz|yapmadiysaniz|talep etmediyseniz|baslatmadiysaniz)\\b.{0,80}\\bara(?:yin|yiniz|)\\b",
                        "\\b(?:istemediyseniz|degilseniz|yapmadiysaniz|tanimiyorsaniz)\\b.{0,80}\\bara(?:yin|yiniz)\\b",
                        "\\bif (?:this|it) (?:was not|wasn't|wasnt|was never) you\\b.{0,80}\\bcall\\b",
                        "\\bif you (?:did not|didn't|didnt|do not|don't|dont) (?:request|recognize|recognise|make|initiate)\\b.{0,80}\\bcall\\b",
                        "\\b(?:wenn|falls) (?:sie|du) (?:das|es|dies) nicht (?:waren|warst|veranlasst haben|beantragt haben)\\b.{0,80}(?:\\banruf\\w*|\\brufen\\b|\\bruf\\b)",
                        "(?<![\\p{L}])если (?:это )?(?:были )?не вы(?![\\p{L}]).{0,80}(?<![\\p{L}])(?:позвон\\p{L}*|звони\\p{L}*)",
                        "(?<![\\p{L}])если вы не (?:запрашивали|совершали|делали|инициировали)(?![\\p{L}]).{0,80}(?<![\\p{L}])(?:позвон\\p{L}*|звони\\p{L}*)",
                        "\\bsiz\\b.{0,25}\\b(?:deyilsinizs.|etm.diyinizs.|etm.misinizs.|istem.diyinizs.).{0,80}\\bz.ng\\p{L}*",
                        "(?:إذا|اذا|إن|ان|في حال) لم تكن (?:أنت|انت)(?![\\p{L}]).{0,80}(?:اتصل\\p{L}*|اتصال|كلم\\p{L}*)",
                        "(?:إذا|اذا|إن|ان) لم (?:تطلب|تقم|تجر)(?![\\p{L}]).{0,80}(?:اتصل\\p{L}*|اتصال|كلم\\p{L}*)"
                );
                ArrayList compiled = new ArrayList();
                Iterator<String> patternIterator = patterns.iterator();
                // Patterns that fail to compile are skipped.
                while (patternIterator.hasNext()) {
                    Object outcome;
                    try {
                        // Each pattern compiles on its own, so a bad pattern drops only itself.
                        // The caught Throwable is wrapped as BackupFailure, turned to null below
                        // and never added, which leaves the compiled patterns in source order.
                        Object pattern = new RegexPattern(patternIterator.next());
                        outcome = pattern;
                    } catch (Throwable error) {
                        BackupFailure failure = new BackupFailure(error);
                        outcome = failure;
                    }
                    Object candidate = outcome;
                    if (candidate instanceof BackupFailure) {
                        candidate = null;
                    }
                    RegexPattern regexPattern = (RegexPattern) candidate;
                    if (regexPattern != null) {
                        compiled.add(regexPattern);
                    }
                }
                return compiled;
            case 26:
                AnalyzerConfig config = SmsRiskAnalyzer.config;
                // Kind 26 compiles institution and courier terms through
                // SmsRiskAnalyzer.compilePatterns. Short words carry (?![\p{L}]), so they match
                // only when no letter follows: ups matches in "ups." but not in "upstream".
                return SmsRiskAnalyzer.compilePatterns(ListFactory.of(
                        "bank", "banka", "dhl", "ups(?![\\p{L}])", "fedex", "kargo", "cargo", "postal", "posta",
                        "parcel", "package", "paket", "polis", "police", "polizei", "vergi",
                        "tax office", "steuer", "sgk", "e-devlet", "mahkeme", "court", "gericht", "paypal",
                        "visa(?![\\p{L}])", "mastercard", "банк", "почт", "налог", "полици", "суд(?![\\p{L}])", "курьер",
                        "посылк",
                        "بنك", "البنك", "بريد", "شرطة", "ضريب", "شحن"
                ));
            case 27:
                AnalyzerConfig config2 = SmsRiskAnalyzer.config;
                // Kind 27 compiles account and payment terms the same way. fine(?![\p{L}]) matches
                // "fine." but not "finely", and each dot, as in t.sdiq, stands for any single
                // character.
                return SmsRiskAnalyzer.compilePatterns(ListFactory.of(
                        "hesab", "kart", "bloke", "askiya", "kilit", "dogrula", "guncelle", "iade",
                        "ceza", "borc", "odeme", "teslimat", "account", "card", "blocked",
                        "suspended", "locked", "verify", "refund", "fine(?![\\p{L}])", "payment", "delivery", "fee(?![\\p{L}])",
                        "konto", "karte", "gesperrt", "sperr", "verifizier", "uberpruf", "ruckerstattung", "zahlung",
                        "bestatig",
                        "счет", "счёт", "карт", "заблок", "подтверд", "возврат", "штраф", "оплат", "доставк",
                        "bloklan", "t.sdiq", "c.rim.", "[öo]d.ni.",
                        "حساب", "بطاقة", "موقوف", "محظور", "تأكيد", "غرامة", "دفع", "تسليم"
                ));
            case 28:
                // Kind 28 builds the MockupPen icon from two path strings, and a new icon is built
                // on every call.
                return IconFactory.build("MockupPen", 2.0f, "M4 20l1.2-4.3L16.5 4.4a2 2 0 0 1 2.8 0l0.3 0.3a2 2 0 0 1 0 2.8L8.3 18.8z", "M14.5 6.5l3 3");
            default:
                // The default case serves every kind not listed above, including negative bytes,
                // and builds the MockupMessage icon from one path string.
                return IconFactory.build("MockupMessage", 1.9f, "M5 5.5h14a1.5 1.5 0 0 1 1.5 1.5v8.5a1.5 1.5 0 0 1-1.5 1.5H10l-4.5 3.5V17H5a1.5 1.5 0 0 1-1.5-1.5V7a1.5 1.5 0 0 1 1.5-1.5z");
        }
    }
}
