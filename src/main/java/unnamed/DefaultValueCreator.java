/*
 * Produces the starting value for one of many slots, chosen by the byte given at construction.
 * Most cases wrap a default through ci2.C, such as Boolean.FALSE, an empty string, null or an enum
 * constant. Some cases build a vv1 from 0, and the last three build text-matching patterns. a()
 * runs the switch afresh on each call, so anything it builds with new, such as a vv1, w42 or
 * PatternGroup array, is a distinct instance per call. Because switching_field is final, each
 * instance always answers with the same case.
 */
package unnamed;

public final class DefaultValueCreator implements ps0 {
    /**
     * Selects the branch of a(). Values 0 to 28 pick an explicit case, and any other byte,
     * including negative ones, falls through to default.
     */
    public final byte switching_field;

    public DefaultValueCreator(byte b) {
        this.switching_field = b;
    }

    @Override
    public final Object a() {
        // For example, a creator built with 3 returns ci2.C(DateOrder.TARIH_YENIDEN_ESKIYE) and
        // one built with 19 returns ci2.C(DateOrderReverse.TARIH_ESKIDEN_YENIYE). Many bytes share
        // a default: 2, 6, 7, 10, 11, 16 and 18 all wrap an empty string.
        switch (this.switching_field) {
            case 0:
                return ci2.C(Boolean.FALSE);
            case 1:
                return ci2.C(Boolean.FALSE);
            case 2:
                return ci2.C("");
            case 3:
                return ci2.C(DateOrder.TARIH_YENIDEN_ESKIYE);
            case 4:
                return new vv1(0);
            case 5:
                // Case 5 returns a bare null, unlike 14, 22, 25 and 26, which pass null through
                // ci2.C.
                return null;
            case 6:
                return ci2.C("");
            case 7:
                return ci2.C("");
            case 8:
                return ci2.C(RecentlyAdded.YENI_EKLENEN);
            case 9:
                return new vv1(0);
            case 10:
                return ci2.C("");
            case 11:
                return ci2.C("");
            case 12:
                return ci2.C(jk0.e);
            case 13:
                return ci2.C(Boolean.FALSE);
            case 14:
                return ci2.C(null);
            case 15:
                // Case 15 returns the a83.a object itself instead of wrapping anything.
                return a83.a;
            case 16:
                return ci2.C("");
            case 17:
                return ci2.C(Boolean.FALSE);
            case 18:
                return ci2.C("");
            case 19:
                return ci2.C(DateOrderReverse.TARIH_ESKIDEN_YENIYE);
            case 20:
                return new vv1(0);
            case 21:
                return ci2.C(Boolean.FALSE);
            case 22:
                return ci2.C(null);
            case 23:
                return ci2.C(Boolean.FALSE);
            case 24:
                return ci2.C(Boolean.FALSE);
            case 25:
                return ci2.C(null);
            case 26:
                return ci2.C(null);
            // The keyword alternatives need a word boundary on both ends. Most verb stems must
            // take one of the listed suffixes and then any word characters, while yolla and at may
            // also stand bare but must end at a word boundary. Example: in "kodu 5 dk icinde
            // iletin", kodu matches kod\w*, the 13 characters " 5 dk icinde " fit within .{0,60},
            // and iletin matches ilet followed by in.
            case 27:
                // Turkish: a code keyword followed within 60 characters by a request verb
                return new w42("\\b(?:kod\\w*|sifre\\w*|dogrulama\\w*)\\b.{0,60}\\b(?:ilet(?:ir|in|iniz|ebilir)\\w*|iletsene\\w*|soyle(?:r|yin|yiniz|yebilir|sene)\\w*|gonder(?:ir|in|iniz|ebilir|sene|esin)\\w*|yaz(?:ar|in|iniz|abilir|sana)\\w*|paylas(?:ir|in|iniz|abilir)\\w*|ver(?:ir|in|iniz|ebilir|sene)\\w*|oku(?:r|yun|yabilir|sana)\\w*|yolla(?:r|yin|yiniz|yabilir|sana)?\\b|bildir(?:ir|in|iniz|ebilir)\\w*|at(?:ar|in|abilir|sana)?\\b)");
            // Case 28 mirrors case 27 with the verb first, so "gonderin kodu" matches through
            // gonder plus in, one space, then kodu. Together the two patterns cover both word
            // orders, each allowing at most 60 characters between the two words.
            case 28:
                // Turkish: a request verb followed within 60 characters by a code keyword
                return new w42("\\b(?:ilet(?:ir|in|iniz|ebilir)\\w*|iletsene\\w*|soyle(?:r|yin|yiniz|yebilir|sene)\\w*|gonder(?:ir|in|iniz|ebilir|sene|esin)\\w*|yaz(?:ar|in|iniz|abilir|sana)\\w*|paylas(?:ir|in|iniz|abilir)\\w*|ver(?:ir|in|iniz|ebilir|sene)\\w*|oku(?:r|yun|yabilir|sana)\\w*|yolla(?:r|yin|yiniz|yabilir|sana)?\\b|bildir(?:ir|in|iniz|ebilir)\\w*|at(?:ar|in|abilir|sana)?\\b).{0,60}\\b(?:kod\\w*|sifre\\w*|dogrulama\\w*)\\b");
            // Each PatternGroup gets three arguments in the same order: a regular-expression
            // alternation of code words, an alternation of request verbs, and a phrase list built
            // through ou.e0. The first two groups use readable English and German words. In the
            // fourth group, a dot as in t.sdiq or gond.r leaves one character position open to any
            // character.
            default:
                // Per language: code keywords, request verbs and negating phrases
                return ou.e0(new PatternGroup[]{new PatternGroup("codes?|otp|pin|passcode|password|verification|2fa|one-time", "send|tell|give|forward|share|read|text|pass|type|reply|show|resend|dictate", ou.e0(new String[]{"do not share", "don't share", "dont share", "never share", "never ask", "will not ask", "won't ask", "not share"})), new PatternGroup("[\\p{L}]*code|tan|pin|passwort|kennwort", "schick(?:e|st|t|en)?|sag(?:e|st|t|en)?|nenn(?:e|st|t|en)?|gib(?:st|t)?|weiterleit(?:e|est|et|en)?|leit(?:e|est|et|en)?|durchgeb(?:e|en|st|t)?|durchsag(?:e|en|st|t)?|schreib(?:e|st|t|en)?|les(?:e|t|en)?|teil(?:e|st|t|en)?|ubermittel(?:n|st|t)?|send(?:e|st|et|en)?", ou.e0(new String[]{"nicht weitergeben", "nicht teilen", "niemandem", "niemals", "nie weitergeben", "nie nach", "weitergeben sie"})), new PatternGroup("\u043a\u043e\u0434\\p{L}*|\u043f\u0430\u0440\u043e\u043b\u044c|\u043f\u0430\u0440\u043e\u043b\u044f|\u043f\u0438\u043d\\p{L}*", "\u0441\u043a\u0430\u0436\u0438\\p{L}*|\u043f\u0440\u0438\u0448\u043b\u0438\\p{L}*|\u043e\u0442\u043f\u0440\u0430\u0432\u044c\\p{L}*|\u043d\u0430\u0437\u043e\u0432\u0438\\p{L}*|\u043f\u0435\u0440\u0435\u0448\u043b\u0438\\p{L}*|\u043f\u0440\u043e\u0434\u0438\u043a\u0442\u0443\u0439\\p{L}*|\u043d\u0430\u043f\u0438\u0448\u0438\\p{L}*|\u0441\u043e\u043e\u0431\u0449\u0438\\p{L}*|\u0434\u0430\u0439\\p{L}*|\u043f\u0435\u0440\u0435\u0441\u043b\u0430\u0442\u044c|\u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c|\u0441\u043a\u0430\u0437\u0430\u0442\u044c|\u043d\u0430\u0437\u0432\u0430\u0442\u044c|\u043f\u0440\u043e\u0434\u0438\u043a\u0442\u043e\u0432\u0430\u0442\u044c|\u043d\u0430\u043f\u0438\u0441\u0430\u0442\u044c|\u0441\u043e\u043e\u0431\u0449\u0438\u0442\u044c|\u043f\u0440\u0438\u0441\u043b\u0430\u0442\u044c", ou.e0(new String[]{"\u043d\u0435 \u0441\u043e\u043e\u0431\u0449\u0430\u0439\u0442\u0435", "\u043d\u0435 \u0441\u043e\u043e\u0431\u0449\u0430\u0442\u044c", "\u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u0432\u0430\u0439\u0442\u0435", "\u043d\u0435 \u043d\u0430\u0437\u044b\u0432\u0430\u0439\u0442\u0435", "\u043d\u0435 \u0440\u0430\u0441\u043a\u0440\u044b\u0432\u0430\u0439\u0442\u0435", "\u043d\u0438\u043a\u043e\u043c\u0443 \u043d\u0435", "\u043d\u0438\u043a\u043e\u0433\u0434\u0430 \u043d\u0435 \u043f\u0440\u043e\u0441\u0438\u0442", "\u043d\u0435 \u043f\u0440\u043e\u0441\u0438\u043c", "\u043d\u0435 \u043f\u0440\u043e\u0441\u0438\u0442"})), new PatternGroup("kod\\p{L}*|sifr\\p{L}*|t.sdiq\\p{L}*|dogrulama\\p{L}*", "gond.r\\p{L}*|dey\\p{L}*|yaz\\p{L}*|ver(?:in|ersen|ers.n|.r|s.n)?|oxu\\p{L}*|bildir\\p{L}*|ilet\\p{L}*|paylas(?:ir|in|iniz)?|at(?:ar|in)?", ou.e0(new String[]{"he. kiml.", "ist.mir", "verm.yin", "vermeyin", "paylasmayin"})), new PatternGroup("(?:\u0627\u0644)?\u0631\u0645\u0632\\p{L}*|(?:\u0627\u0644)?\u0643\u0648\u062f\\p{L}*|\u0643\u0644\u0645\u0629 \u0627\u0644\u0633\u0631|\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631", "\u0623\u0631\u0633\u0644\\p{L}*|\u0627\u0631\u0633\u0644\\p{L}*|\u0627\u0628\u0639\u062b\\p{L}*|\u0642\u0644|\u0642\u0648\u0644\u064a|\u0642\u0644\u064a|\u0623\u062e\u0628\u0631\u0646\u064a|\u0627\u062e\u0628\u0631\u0646\u064a|\u0627\u0639\u0637\u0646\u064a|\u0623\u0639\u0637\u0646\u064a|\u0627\u0642\u0631\u0623|\u0627\u0642\u0631\u0627|\u0634\u0627\u0631\u0643\\p{L}*|\u0623\u0639\u062f|\u0627\u0639\u062f", ou.e0(new String[]{"\u0644\u0627 \u062a\u0634\u0627\u0631\u0643", "\u0644\u0627 \u062a\u0639\u0637", "\u0644\u0627 \u062a\u062e\u0628\u0631", "\u0644\u0627 \u0646\u0637\u0644\u0628", "\u0644\u0646 \u0646\u0637\u0644\u0628", "\u0644\u0627 \u062a\u0641\u0635\u062d"}))});
        }
    }
}
