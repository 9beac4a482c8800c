/*
 * Holds a fixed list that pairs category keys with sets of lowercase Turkish and English keywords
 * pointing to them. Five keys come from ServiceType constants and five are literal strings. Each
 * keyword set is built with PduUtils.toSet.
 */
package unnamed;

import java.util.List;

public abstract class KeywordCategories {
   // Category keys paired with the keywords that point to them
   public static final List categories;

   static {
      // Built once at class initialisation. The list keeps the array order, with OPERATOR first
      // and SPAM_SHOPPING last. For example, "kargo" and "courier" both lead to the CARGO key, and
      // "banka" and "bank" both lead to BANK.
      categories = ListFactory.of(new KeyedValue[]{new KeyedValue(ServiceType.OPERATOR.getKey(), PduUtils.toSet(new String[]{"operator", "gsm", "mobil", "hat", "tarife", "telekom", "turkcell", "vodafone", "mobile", "carrier"})), new KeyedValue(ServiceType.SUBSCRIPTION.getKey(), PduUtils.toSet(new String[]{"abonelik", "abone", "fatura", "elektrik", "dogalgaz", "gaz", "su", "internet", "enerji", "subscription", "utility", "bill", "electricity"})), new KeyedValue(ServiceType.CARGO.getKey(), PduUtils.toSet(new String[]{"kargo", "kurye", "gonderi", "teslimat", "dagitim", "courier", "delivery", "parcel", "shipping"})), new KeyedValue(ServiceType.HOSPITAL.getKey(), PduUtils.toSet(new String[]{"hastane", "saglik", "klinik", "doktor", "randevu", "tip", "hospital", "health", "clinic"})), new KeyedValue(ServiceType.INSURANCE.getKey(), PduUtils.toSet(new String[]{"sigorta", "police", "emeklilik", "kasko", "insurance", "policy"})), new KeyedValue("BANK", PduUtils.toSet(new String[]{"banka", "bank", "finans", "kredi", "kart", "bankacilik"})), new KeyedValue("OFFICIAL_CRITICAL", PduUtils.toSet(new String[]{"resmi", "kurum", "devlet", "vergi", "official", "government", "kamu"})), new KeyedValue("OTP_2FA", PduUtils.toSet(new String[]{"dogrulama", "sifre", "otp", "verification"})), new KeyedValue("GAMBLING", PduUtils.toSet(new String[]{"kumar", "bahis", "casino", "gambling", "betting"})), new KeyedValue("SPAM_SHOPPING", PduUtils.toSet(new String[]{"alisveris", "reklam", "kampanya", "indirim", "magaza", "shopping", "advert", "promo"}))});
   }
}
