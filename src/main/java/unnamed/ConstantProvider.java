/*
 * Builds one of many values on each provide() call, picked by the kind byte: fixed booleans and
 * numbers, shared singletons, holder objects, a country profile, a map of country profiles keyed
 * by code, reflective SQLiteDatabase method lookups, and keyword lists. Most list branches follow
 * one pattern: take a word list, pass each entry through TurkishAccentNormalizer.normalize in
 * order, and return the new list. Some branches then filter that list or wrap it with
 * ListUtils.i1. Nothing is cached here, so every list or map branch builds a fresh collection on
 * each call.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ConstantProvider implements ActionCallback {
    // Selects which of the merged value factories provide() runs.
    public final byte kind;

    public ConstantProvider(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.ActionCallback
    public final Object provide() {
        switch (this.kind) {
            case 0:
                return a83.a;
            case 1:
                return new wv1(Long.MIN_VALUE);
            case 2:
                return new CounterHolder(0);
            case 3:
                return StateFactory.C(Boolean.FALSE);
            case 4:
                // Builds a profile with code "TR", single-item "tr" lists for the two list slots,
                // and the bank sender, government suffix and card domain collections from
                // SenderMatcher.
                return new CountryProfile("TR", ListFactory.d0("tr"), ListFactory.d0("tr"), SenderMatcher.bankSenders, SenderMatcher.govSuffixes, SenderMatcher.cardDomains, 3, 6, "");
            case 5:
                // Puts the profile from aa0.a first, ahead of the 39 Countries entries, so the
                // list holds 40 profiles in this order.
                List profiles = ListUtils.W0(ListFactory.d0((CountryProfile) aa0.a.getValue()), ListFactory.e0(new CountryProfile[]{Countries.a, Countries.b, Countries.c, Countries.d, Countries.e, Countries.f, Countries.g, Countries.h, Countries.i, Countries.j, Countries.k, Countries.l, Countries.m, Countries.n, Countries.o, Countries.p, Countries.q, Countries.r, Countries.s, Countries.t, Countries.u, Countries.v, Countries.w, Countries.x, Countries.y, Countries.z, Countries.A, Countries.B, Countries.C, Countries.D, Countries.E, Countries.F, Countries.G, Countries.H, Countries.I, Countries.J, Countries.K, Countries.L, Countries.M}));
                // Sizes the map from the list through CollectionUtils.A0 and
                // UiHelpers.hashMapCapacity, so 40 entries fit without rehashing.
                int hashMapCapacity = UiHelpers.hashMapCapacity(CollectionUtils.A0(profiles, 10));
                // The capacity never drops below 16, even for a short list.
                if (hashMapCapacity < 16) {
                    hashMapCapacity = 16;
                }
                // A LinkedHashMap keeps iteration in list order, so the aa0.a profile comes first
                // when the map is walked.
                LinkedHashMap profilesByCode = new LinkedHashMap(hashMapCapacity);
                Iterator profileIterator = profiles.iterator();
                while (profileIterator.hasNext()) {
                    Object profile = profileIterator.next();
                    // Keys each profile by its a field. If two profiles share a key, the later one
                    // replaces the value, but the key keeps its first place in iteration order.
                    profilesByCode.put(((CountryProfile) profile).a, profile);
                }
                return profilesByCode;
            case 6:
                return Float.valueOf(1.0f);
            case 7:
                return Boolean.TRUE;
            case 8:
                return Boolean.FALSE;
            case 9:
                try {
                    // getThreadSession is a declared, non-public method of SQLiteDatabase, so it
                    // is looked up by name through reflection.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    // Without setAccessible, invoking the non-public method later would throw
                    // IllegalAccessException.
                    method.setAccessible(true);
                    return method;
                } catch (Throwable ignored) {
                    return null;
                }
            case 10:
                try {
                    // Reads the Method held in gs0.h. A null value, a null return type or any
                    // thrown error all end in a null result.
                    Method method = (Method) gs0.h.getValue();
                    if (method != null) {
                        // The session method's return type is the class searched for
                        // beginTransaction.
                        Class<?> returnType = method.getReturnType();
                        if (returnType == null) {
                            return null;
                        }
                        // The lookup matches only the exact parameter list (int,
                        // SQLiteTransactionListener, int, CancellationSignal). A mismatch throws
                        // NoSuchMethodException, which the catch turns into null.
                        return returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                    }
                    return null;
                } catch (Throwable ignored) {
                    return null;
                }
            case 11:
                return fu0.a;
            case 12:
                // The promotional and delivery terms span several languages and scripts, and some
                // appear both with and without accents.
                Iterable keywords = ListFactory.e0(new String[]{"indirim", "kupon", "kampanya", "hediye", "promosyon", "firsat", "teslim", "kargo", "randevu", "rezervasyon", "siparis", "takip", "puan", "uyelik no", "discount", "promo", "coupon", "order", "delivery", "voucher", "rabatt", "gutschein", "angebot", "bestellung", "lieferung", "termin", "aktion", "remise", "réduction", "reduction", "livraison", "commande", "rendez-vous", "descuento", "oferta", "cupón", "cupon", "pedido", "entrega", "cita", "скидк", "акци", "купон", "заказ", "доставк", "خصم", "عرض", "كوبون", "طلب", "توصيل", "endirim", "kampaniya", "şifariş", "çatdırılma"});
                ArrayList normalizedKeywords = new ArrayList(CollectionUtils.A0(keywords, 10));
                for (String str : (Iterable<String>) keywords) {
                    // Produces one normalized entry per input, in input order. Entries that become
                    // equal after normalizing are not merged, so the list can hold duplicates.
                    normalizedKeywords.add(TurkishAccentNormalizer.normalize(str));
                }
                return normalizedKeywords;
            case 13:
                Iterable units = ListFactory.e0(new String[]{"eur", "usd", "gbp", "dollar", "euro", "pound", "days", "day", "hours", "hour", "hrs", "people", "persons", "years", "year", "minutes", "mins", "uhr", "tage", "tag", "stunden", "personen", "jahre", "jahr", "minuten", "jours", "jour", "heures", "heure", "personnes", "ans", "dias", "días", "horas", "hora", "personas", "años", "pessoas", "anos", "chf", "руб", "дн", "час", "чел", "год", "лет", "долл", "евро", "мин", "يوم", "ساعة", "ريال", "درهم", "دولار", "جنيه", "شخص", "سنة", "دقيقة", "azn", "manat", "nəfər", "nefer", "gün", "il "});
                ArrayList normalizedUnits = new ArrayList(CollectionUtils.A0(units, 10));
                for (String str : (Iterable<String>) units) {
                    normalizedUnits.add(TurkishAccentNormalizer.normalize(str));
                }
                // Drops the normalized units for which StringUtils.j0 returns true, keeping the
                // remaining entries in their original order.
                ArrayList nonBlankUnits = new ArrayList();
                Iterator unitIterator = normalizedUnits.iterator();
                while (unitIterator.hasNext()) {
                    Object unit = unitIterator.next();
                    if (!StringUtils.j0((String) unit)) {
                        nonBlankUnits.add(unit);
                    }
                }
                return nonBlankUnits;
            case 14:
                // Cases 14 to 20, 26, 28 and the default each copy one SpamClassifier word list.
                // They normalize every entry in order and return a new list of the same length,
                // leaving the source list unchanged.
                Iterable gamblingKeywords = SpamClassifier.GAMBLING_KEYWORDS;
                ArrayList normalizedGambling = new ArrayList(CollectionUtils.A0(gamblingKeywords, 10));
                Iterator gamblingIterator = gamblingKeywords.iterator();
                while (gamblingIterator.hasNext()) {
                    normalizedGambling.add(TurkishAccentNormalizer.normalize((String) gamblingIterator.next()));
                }
                return normalizedGambling;
            case 15:
                Iterable transactionWords = SpamClassifier.TRANSACTION_WORDS;
                ArrayList normalizedTransaction = new ArrayList(CollectionUtils.A0(transactionWords, 10));
                Iterator transactionIterator = transactionWords.iterator();
                while (transactionIterator.hasNext()) {
                    normalizedTransaction.add(TurkishAccentNormalizer.normalize((String) transactionIterator.next()));
                }
                return normalizedTransaction;
            case 16:
                Iterable loanPromoWords = SpamClassifier.LOAN_PROMO_WORDS;
                ArrayList normalizedLoanPromo = new ArrayList(CollectionUtils.A0(loanPromoWords, 10));
                Iterator loanPromoIterator = loanPromoWords.iterator();
                while (loanPromoIterator.hasNext()) {
                    normalizedLoanPromo.add(TurkishAccentNormalizer.normalize((String) loanPromoIterator.next()));
                }
                return normalizedLoanPromo;
            case 17:
                Iterable promoKeywords = SpamClassifier.PROMO_KEYWORDS;
                ArrayList normalizedPromo = new ArrayList(CollectionUtils.A0(promoKeywords, 10));
                Iterator promoIterator = promoKeywords.iterator();
                while (promoIterator.hasNext()) {
                    normalizedPromo.add(TurkishAccentNormalizer.normalize((String) promoIterator.next()));
                }
                return normalizedPromo;
            case 18:
                Iterable govKeywords = SpamClassifier.GOV_KEYWORDS;
                ArrayList normalizedGov = new ArrayList(CollectionUtils.A0(govKeywords, 10));
                Iterator govIterator = govKeywords.iterator();
                while (govIterator.hasNext()) {
                    normalizedGov.add(TurkishAccentNormalizer.normalize((String) govIterator.next()));
                }
                return normalizedGov;
            case 19:
                Iterable bankKeywords = SpamClassifier.BANK_KEYWORDS;
                ArrayList normalizedBank = new ArrayList(CollectionUtils.A0(bankKeywords, 10));
                Iterator bankIterator = bankKeywords.iterator();
                while (bankIterator.hasNext()) {
                    normalizedBank.add(TurkishAccentNormalizer.normalize((String) bankIterator.next()));
                }
                return normalizedBank;
            case 20:
                Iterable scamKeywords = SpamClassifier.SCAM_KEYWORDS;
                ArrayList normalizedScam = new ArrayList(CollectionUtils.A0(scamKeywords, 10));
                Iterator scamIterator = scamKeywords.iterator();
                while (scamIterator.hasNext()) {
                    normalizedScam.add(TurkishAccentNormalizer.normalize((String) scamIterator.next()));
                }
                return normalizedScam;
            case 21:
                // Lists the card and password request phrases without Turkish letters, since they
                // are normalized before any matching.
                Iterable cardPhrases = ListFactory.e0(new String[]{"kart bilgilerinizi", "sifre kodunuzu paylas", "sifrenizi guncelleyin"});
                ArrayList normalizedCardPhrases = new ArrayList(CollectionUtils.A0(cardPhrases, 10));
                for (String str : (Iterable<String>) cardPhrases) {
                    normalizedCardPhrases.add(TurkishAccentNormalizer.normalize(str));
                }
                // Unlike cases 22 to 24, this result is passed through ListUtils.i1 before it is
                // returned.
                return ListUtils.i1(normalizedCardPhrases);
            case 22:
                Iterable bettingPhrases = ListFactory.e0(new String[]{"yasa disi bahis", "yasadisi bahis", "yasa disi kumar", "aklanmasi", "terorun finansman", "kullandirmayiniz", "kullandirmayin"});
                ArrayList normalizedBetting = new ArrayList(CollectionUtils.A0(bettingPhrases, 10));
                for (String str : (Iterable<String>) bettingPhrases) {
                    normalizedBetting.add(TurkishAccentNormalizer.normalize(str));
                }
                return normalizedBetting;
            case 23:
                // Holds negated "do not share, give or enter" and "does not ask" forms. They are
                // normalized here in the same way as the other lists.
                Iterable refusalWords = ListFactory.e0(new String[]{"paylasmayiniz", "paylasmayin", "paylasmamaniz", "vermeyiniz", "vermeyin", "girmeyiniz", "girmeyin", "istemez", "istenmez", "talep etmez", "talep edilmez"});
                ArrayList normalizedRefusal = new ArrayList(CollectionUtils.A0(refusalWords, 10));
                for (String str : (Iterable<String>) refusalWords) {
                    normalizedRefusal.add(TurkishAccentNormalizer.normalize(str));
                }
                return normalizedRefusal;
            case 24:
                Iterable noticeWords = ListFactory.e0(new String[]{"policeniz", "policenize", "policenizin", "randevunuz", "deprem", "afet bolge"});
                ArrayList normalizedNotice = new ArrayList(CollectionUtils.A0(noticeWords, 10));
                for (String str : (Iterable<String>) noticeWords) {
                    normalizedNotice.add(TurkishAccentNormalizer.normalize(str));
                }
                return normalizedNotice;
            case 25:
                Iterable prizePhrases = ListFactory.e0(new String[]{"kazandiniz", "hemen tiklayin"});
                ArrayList normalizedPrize = new ArrayList(CollectionUtils.A0(prizePhrases, 10));
                for (String str : (Iterable<String>) prizePhrases) {
                    normalizedPrize.add(TurkishAccentNormalizer.normalize(str));
                }
                // Like case 21, this branch wraps the normalized list with ListUtils.i1.
                return ListUtils.i1(normalizedPrize);
            case 26:
                Iterable prizeAndFeePhrases = SpamClassifier.PRIZE_AND_FEE_PHRASES;
                ArrayList normalizedPrizeAndFee = new ArrayList(CollectionUtils.A0(prizeAndFeePhrases, 10));
                Iterator prizeAndFeeIterator = prizeAndFeePhrases.iterator();
                while (prizeAndFeeIterator.hasNext()) {
                    normalizedPrizeAndFee.add(TurkishAccentNormalizer.normalize((String) prizeAndFeeIterator.next()));
                }
                return normalizedPrizeAndFee;
            case 27:
                // PRIZE_TERMS is read from its lazy holder and handed to ListUtils.i1 with no
                // normalizing step in this branch.
                return ListUtils.i1((List) SpamClassifier.PRIZE_TERMS.getValue());
            case 28:
                Iterable accountThreatPhrases = SpamClassifier.ACCOUNT_THREAT_PHRASES;
                ArrayList normalizedAccountThreat = new ArrayList(CollectionUtils.A0(accountThreatPhrases, 10));
                Iterator accountThreatIterator = accountThreatPhrases.iterator();
                while (accountThreatIterator.hasNext()) {
                    normalizedAccountThreat.add(TurkishAccentNormalizer.normalize((String) accountThreatIterator.next()));
                }
                return normalizedAccountThreat;
            default:
                // Reached for every kind outside 0 to 28, not only for 29.
                Iterable otpKeywords = SpamClassifier.OTP_KEYWORDS;
                ArrayList normalizedOtp = new ArrayList(CollectionUtils.A0(otpKeywords, 10));
                Iterator otpIterator = otpKeywords.iterator();
                while (otpIterator.hasNext()) {
                    normalizedOtp.add(TurkishAccentNormalizer.normalize((String) otpIterator.next()));
                }
                return normalizedOtp;
        }
    }
}
