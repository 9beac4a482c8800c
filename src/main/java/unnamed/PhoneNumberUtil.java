/*
 * Finds up to three phone-number strings in free text. Each phonePattern match is cleaned and, in
 * strict mode, bare digit runs must sit near a phone keyword. It is then checked for a plausible
 * digit count and prefix, and dropped if it looks like a date, a labelled value or a contract or
 * reference number. Survivors, then 444 hotline matches, go into an insertion-ordered map keyed by
 * their digits, so repeats collapse to the first spelling seen. Any text matching ibanPattern
 * makes the whole result empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class PhoneNumberUtil {
	// Bit 4 of defaultMask means "strict" was not passed and falls back to false.
	public static List extractPhones(int defaultMask, String text, boolean strict) {
		if ((defaultMask & 4) != 0) {
			strict = false;
		}
		// One IBAN hit anywhere suppresses every number, hotlines included, because the return
		// comes before any matching.
		if (ibanPattern.containsMatchIn(text)) {
			return EmptyListHolder.INSTANCE;
		}
		// Keyed by the digits (and '+') of a number, so each number is kept once in order of appearance.
		LinkedHashMap seen = new LinkedHashMap<>();
		MatchSequenceIterator matches = new MatchSequenceIterator(RegexPattern.findAll(phonePattern, text));
		while (matches.hasNext()) {
			RegexMatch m = (RegexMatch) matches.next();
			// raw is the cleaned match used by every later check and stored as the map value.
			String raw = StringUtils.trimChars(StringUtils.trim(m.getValue()).toString(), '.', '-', ' ', '/');
			RegexPattern contextPattern = phoneContextPattern;
			if (strict) {
				boolean allDigits = true;
				for (int i = 0; i < raw.length(); i++) {
					if (!Character.isDigit(raw.charAt(i))) {
						allDigits = false;
						break;
					}
				}
				// Bare digit runs need a phone keyword close by, except for 0850/0800 service numbers.
				if (allDigits && !StringOps.startsWith(raw, "0850", false) && !StringOps.startsWith(raw, "0800", false)) {
					// The code treats range.last as inclusive: it looks up to 30 characters back
					// from the start, clamped at 0, and failing that up to 25 characters after the
					// last index.
					String before = text.substring(Math.max(0, m.getRange().first - 30), m.getRange().first)
							.toLowerCase(Locale.ROOT);
					if (!contextPattern.containsMatchIn(before)) {
						String after = text.substring(m.getRange().last + 1, Math.min(text.length(), m.getRange().last + 26))
								.toLowerCase(Locale.ROOT);
						if (!contextPattern.containsMatchIn(after)) {
							// No keyword on either side, so strict mode skips this match.
							continue;
						}
					}
				}
			}

			boolean startsWithPlus = StringOps.startsWith(raw, "+", false);

			StringBuilder digitsBuilder = new StringBuilder();
			int len = raw.length();
			for (int i = 0; i < len; ++i) {
				char ch = raw.charAt(i);
				if (Character.isDigit(ch)) {
					digitsBuilder.append(ch);
				}
			}

			String digitsOnly = digitsBuilder.toString();
			// Decide from the digit count and prefix whether this can be a phone number at all.
			accepted: {
				// Inside this block, break accepted keeps the match, continue rejects it, and
				// reaching the end also keeps it.
				if (startsWithPlus) {
					int length = digitsOnly.length();
					// Forms with '+' need 8 to 15 digits not starting with 0; +90 212 555 12 34
					// has 12 digits and passes.
					if (8 > length || length >= 16 || StringOps.startsWith(digitsOnly, "0", false)) {
						continue;
					}
				} else if (!StringOps.startsWith(digitsOnly, "00", false)) {
					String d = digitsOnly;
					// Example: 905321234567 becomes 05321234567, then 5321234567, whose first
					// digit 5 lies in 2..5, so it is accepted.
					if (d.length() == 12 && StringOps.startsWith(d, "90", false)) {
						d = "0".concat(digitsOnly.substring(2));
					}
					if (d.length() == 11 && StringOps.startsWith(d, "0", false)) {
						d = d.substring(1);
					}
					if (d.length() == 10) {
						char first = d.charAt(0);
						if ('2' <= first && first < '6' || StringOps.startsWith(d, "850", false)
								|| StringOps.startsWith(d, "800", false)) {
							break accepted;
						}
					}
					// Otherwise any run of 9 to 12 digits that starts with 0 is accepted.
					if (StringOps.startsWith(digitsOnly, "0", false)) {
						int length = digitsOnly.length();
						if (9 <= length && length < 13) {
							break accepted;
						}
					}
					int length = digitsOnly.length();
					if (8 <= length && length < 13) {
						// Only accepted when written with separators.
						for (int i = 0; i < raw.length(); ++i) {
							if (!Character.isDigit(raw.charAt(i))) {
								break accepted;
							}
						}
					}
					// Every other candidate without a 00 prefix is rejected.
					continue;
				} else {
					// A 00 prefix needs 10 to 17 digits and must not begin with 000.
					int length = digitsOnly.length();
					if (10 > length || length >= 18 || StringOps.startsWith(digitsOnly, "000", false)) {
						continue;
					}
				}
			}

			int start = m.getRange().first;
			int end = m.getRange().last;
			int afterIndex = end + 1;
			int beforeIndex = start - 1;
			int lineStart = StringUtils.lastIndexOf(text, '\n', beforeIndex, 4) + 1;
			int lineEnd = StringUtils.indexOf(text, '\n', afterIndex, 4);
			if (lineEnd < 0) {
				// With no newline after the match, the context windows may run to the end of the
				// text.
				lineEnd = text.length();
			}
			// contextKeywordPattern ends in $, so it only fires when a label such as "fatura no:"
			// sits right before the number.
			String before = text.substring(Math.max(lineStart, start - 30), start).toLowerCase(Locale.ROOT);
			String after = text.substring(afterIndex, Math.min(lineEnd, end + 26)).toLowerCase(Locale.ROOT);
			// Dates, "label: value" pairs and reference/order numbers are not phone numbers.
			if (datePattern.containsMatchIn(raw)
					|| (start > 0 && text.charAt(beforeIndex) == ':')
					|| (afterIndex < text.length() && text.charAt(afterIndex) == ':')
					|| contextKeywordPattern.containsMatchIn(before)) {
				continue;
			}
			// Wider 60/50-character windows, still cut at line bounds, supply up to three words
			// before and three after the match.
			String wideBefore = text.substring(Math.max(lineStart, start - 60), start).toLowerCase(Locale.ROOT);
			String wideAfter = text.substring(afterIndex, Math.min(lineEnd, end + 51)).toLowerCase(Locale.ROOT);
			ArrayList words = CollectionOps.plus(CollectionOps.takeLast(3, splitNonEmpty(wideBefore)),
					CollectionOps.take(splitNonEmpty(wideAfter), 3));

			boolean allDigits = true;
			for (int i = 0; i < raw.length(); i++) {
				if (!Character.isDigit(raw.charAt(i))) {
					allDigits = false;
					break;
				}
			}
			// Only digit runs without a single leading 0 are checked here; one next to a contract
			// word is dropped unless the joined words also hold a phone keyword.
			if (allDigits && (!StringOps.startsWith(raw, "0", false) || StringOps.startsWith(raw, "00", false))
					&& !words.isEmpty()) {
				boolean hasContractWord = false;
				for (int i = 0; i < words.size(); i++) {
					if (contractContextPattern.containsMatchIn((String) words.get(i))) {
						hasContractWord = true;
						break;
					}
				}
				if (hasContractWord
						&& !phoneContextPattern.containsMatchIn(CollectionOps.joinToString(words, " ", null, null, null, 62))) {
					continue;
				}
			}
			// Without a nearby phone keyword, a number that starts with neither '+' nor '0' must look like a formatted local number.
			if (!contextPattern.containsMatchIn(before) && !contextPattern.containsMatchIn(after)) {
				if (!StringOps.startsWith(raw, "+", false) && !StringOps.startsWith(raw, "0", false)) {
					// phoneFormatPattern takes 3+3+4 or 3+3+2+2 digits with optional parentheses
					// and separators, e.g. 212 555 12 34; bare digit runs are rejected either way.
					if (allDigits || !phoneFormatPattern.nativePattern.matcher(raw).matches()) {
						continue;
					}
				}
			}

			// The key keeps '+' as well as digits, so "+90 212..." and "0212..." stay separate
			// entries.
			StringBuilder keyBuilder = new StringBuilder();
			int keyLength = raw.length();
			for (int i = 0; i < keyLength; i++) {
				char ch = raw.charAt(i);
				if (Character.isDigit(ch) || ch == '+') {
					keyBuilder.append(ch);
				}
			}
			seen.putIfAbsent(keyBuilder.toString(), raw);
		}

		// Hotlines are added after regular numbers, so they rank behind them in the final three
		// and never replace an entry with the same digits.
		MatchSequenceIterator hotlines = new MatchSequenceIterator(RegexPattern.findAll(hotlinePattern, text));
		while (hotlines.hasNext()) {
			RegexMatch m = (RegexMatch) hotlines.next();
			String rawHotline = m.getValue();
			StringBuilder hd = new StringBuilder();
			int len = rawHotline.length();
			for (int i = 0; i < len; ++i) {
				char ch = rawHotline.charAt(i);
				if (Character.isDigit(ch)) {
					hd.append(ch);
				}
			}

			seen.putIfAbsent(hd.toString(), m.getValue());
		}

		Collection values = seen.values();
		// Returns at most the first three distinct numbers, in insertion order.
		return CollectionOps.take((Iterable) values, 3);
	}

	/**
	 * A digit, optionally after '+', then 6 to 17 digits or separators, then a digit, with no
	 * digit directly on either side.
	 */
	public static final RegexPattern phonePattern = new RegexPattern("(?<![\\d])(\\+?\\d[\\d\\s().\\-/]{6,17}\\d)(?![\\d])");
	/**
	 * 444, then one digit and three more, with an optional single space after 444 and after that
	 * digit, e.g. 444 0 123.
	 */
	public static final RegexPattern hotlinePattern = new RegexPattern("(?<![\\d])444\\s?\\d\\s?\\d{3}(?![\\d])");
	/**
	 * The leading (?i) makes the whole pattern case-insensitive, so the letter pair can be either
	 * case.
	 */
	public static final RegexPattern ibanPattern = new RegexPattern("(?i)\\biban\\b|\\b[A-Z]{2}\\d{2}(\\s?[A-Z0-9]{4}){3,}");
	public static final RegexPattern contextKeywordPattern = new RegexPattern("(?<![\\p{L}\\p{N}])(s[\u00f6o]zle[\u015fs]me|abone|tesisat|m[\u00fcu][\u015fs]teri|fatura|referans|sipari[\u015fs]|takip|kargo|i[\u015fs]lem|hesap|kart|po[l\u0131]i[\u00e7c]e|dosya|talep|ba[\u015fs]vuru|bilet|rezervasyon|pnr|\\btc\\b|kimlik|vergi|kod|[\u015fs]ifre|otp|id|seri|barkod|plaka|order|invoice|account|customer|tracking|booking|reference|ref|ticket|card|policy|parcel|code|bestell\\w*|kunden\\w*|rechnung\\w*|konto\\w*|sendung\\w*|buchung\\w*|karte\\w*|commande|facture|compte|client|colis|r[\u00e9e]servation|pedido|factura|cuenta|cliente|env\u00edo|envio|reserva|cart\u00e3o|\u0437\u0430\u043a\u0430\u0437\\w*|\u0441\u0447\u0435\u0442\\w*|\u0441\u0447\u0451\u0442\\w*|\u043a\u043b\u0438\u0435\u043d\u0442\\w*|\u043d\u0430\u043a\u043b\u0430\u0434\u043d\\w*|\u043a\u0430\u0440\u0442\\w*|\u043a\u043e\u0434\\w*|sifari[\u015fs]|hesab|m[\u00fcu][\u015fs]t[\u0259e]ri)\\s*(no|nr|n\u00b0|numara\\w*|number|nummer|num[\u00e9e]ro|n[\u00fau]mero|\u043d\u043e\u043c\u0435\u0440\\w*|kodu|id)?\\s*[:=#.-]?\\s*$");
	public static final RegexPattern phoneContextPattern = new RegexPattern("(?<!\\p{L})(tel|telefon\\w*|tlf|gsm|cep|fax|faks|ara|aray[\u0131i]n\\w*|ar[\u0131i]yoruz|[\u00e7c]a[\u011fg]r[\u0131i]\\w*|ula[\u015fs][\u0131i]n\\w*|ileti[\u015fs]im|whatsapp|hat|dahili|phone|call|mobile|hotline|contact|handy|rufnummer|anruf\\w*|anrufen|erreichen|kontakt|hotline|t[\u00e9e]l[\u00e9e]phone|portable|appel\\w*|contactez|tel[\u00e9e]fono|llam\\w*|m[\u00f3o]vil|celular|contacto|ligue|ligar|contato|\u0442\u0435\u043b|\u0442\u0435\u043b\u0435\u0444\u043e\u043d\\w*|\u0437\u0432\u043e\u043d\\w*|\u043f\u043e\u0437\u0432\u043e\u043d\\w*|\u043c\u043e\u0431\u0438\u043b\u044c\u043d\\w*|z\u0259ng\\w*|\u0259laq\u0259|mob)(?!\\p{L})|\u0647\u0627\u062a\u0641|\u0627\u062a\u0635\u0644|\u062c\u0648\u0627\u0644|\u0627\u0644\u0627\u062a\u0635\u0627\u0644|\u7535\u8bdd|\u624b\u673a|\u96fb\u8a71|\u643a\u5e2f|\uc804\ud654");
	/**
	 * Anchored only at the start, so any word beginning with one of these stems counts.
	 */
	public static final RegexPattern contractContextPattern = new RegexPattern("^(s[\u00f6o]zle[\u015fs]me|abone|tesisat|m[\u00fcu][\u015fs]teri|fatura|referans|sipari[\u015fs]|takip|kargo|i[\u015fs]lem|hesap|po[l\u0131]i[\u00e7c]e|dosya|talep|ba[\u015fs]vuru|bilet|rezervasyon|contract|subscri\\w*|customer|invoice|account|tracking|booking|reference|vertrag\\w*|kunden\\w*|rechnung\\w*|contrat|facture|abonnement|contrato|factura|\u0434\u043e\u0433\u043e\u0432\u043e\u0440\\w*|\u0430\u0431\u043e\u043d\u0435\u043d\u0442\\w*|\u0437\u0430\u043a\u0430\u0437\\w*)");
	public static final RegexPattern nonAlphanumPattern = new RegexPattern("[^\\p{L}\\p{N}]+");
	/**
	 * Year-month-day or day-month-year with '.', '/' or '-' separators and a 2- or 4-digit year; a
	 * match anywhere in raw rejects it.
	 */
	public static final RegexPattern datePattern = new RegexPattern("(?<!\\d)(\\d{4}[./-](0?[1-9]|1[0-2])[./-](0?[1-9]|[12]\\d|3[01])|(0?[1-9]|[12]\\d|3[01])[./-](0?[1-9]|1[0-2])[./-](\\d{4}|\\d{2}))(?!\\d)");
	public static final RegexPattern phoneFormatPattern = new RegexPattern("^\\(?\\d{3}\\)?[\\s.-]?\\d{3}[\\s.-]?(\\d{2}[\\s.-]?\\d{2}|\\d{4})$");

	/**
	 * Splits on runs of characters that are neither letters nor digits and drops empty pieces,
	 * such as the one produced when the text begins with a separator.
	 */
	public static ArrayList splitNonEmpty(String text) {
		Iterable parts = nonAlphanumPattern.split(text);

		ArrayList destination = new ArrayList<>();
		for (Object element : parts) {
			if (((String) element).length() > 0) {
				destination.add(element);
			}
		}

		return destination;
	}
}
