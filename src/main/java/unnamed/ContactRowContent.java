/*
 * Renders one conversation row from a MessageRecord plus a fixed set of display flags: e receives
 * a column scope, the composer and a change mask, and emits an outer row holding an optional
 * leading hv.f control, an optional unread strip, the avatar, a text column and a trailing menu
 * box. Every nested node is opened with the same call sequence and closed with p(true), and every
 * conditional arm is bracketed by a0 and p(false), so each path leaves the composer calls
 * balanced. Values that must persist between passes (the click wrapper, the decision-line
 * preference, the auto-added flag and both menu actions) are cached through O/j0 pairs and
 * compared against w30.a. The text column stacks a header row (name column plus time column), a
 * preview row, a status row, an optional decision reason and an optional auto-added mark.
 */
package unnamed;

import android.content.Context;

import com.calbenex.app.R;

/**
 * Every input arrives once through the constructor and is kept in a final field; e only reads
 * these fields, so any change needs a new instance.
 */
public final class ContactRowContent implements ft0 {
    public final boolean compact;
    public final boolean showAvatar;
    public final boolean highlighted;
    /**
     * Never invoked here directly: it is wrapped in a cached ClickHandler (variant 6) and passed
     * to hv.f, and only when showAvatar is true.
     */
    public final ps0 onClick;
    public final boolean isUnread;
    public final String senderName;
    public final long avatarColor;
    /**
     * May be null, and its null-ness steers the status logic: non-null forces showBadge whenever
     * showStatus is set, and a62.e draws it in the status row only when showStatus is false.
     */
    public final LabelStyle textStyle;
    public final MessageRecord thread;
    /**
     * Compared by value with "NORMAL", which skips the ContactsIcons calls, and with
     * thread.decisionMode for the decision line; equals is called on it, so it must not be null.
     */
    public final String mode;
    public final int position;
    /**
     * At 600 or more the time column gets the bare modifier; below 600 it gets the ml2.r modifier
     * built with 88.
     */
    public final float widthDp;
    public final boolean showStatus;
    /**
     * Also gates the second line under the header: only a non-null label shows thread.address or a
     * group member count there.
     */
    public final String label;
    public final vr0 textOverflow;
    public final int maxLines;
    /**
     * Its length is read, so it must not be null; empty means a draft is looked up and the plain
     * body is shown, non-empty means no draft and a trimmed, highlighted body.
     */
    public final String searchQuery;
    /**
     * Drawn only when isUnread is true.
     */
    public final int badgeCount;
    public final boolean pinned;
    public final boolean selectedState;
    public final ps0 onLongClick;
    public final at0 onDelete;
    public final ps0 onTap;
    public final at0 onDismiss;
    public final ps0 onAction1;
    public final ps0 onAction2;
    public final ps0 onAction3;
    public final ps0 onAction4;
    /**
     * Its value sets the menu visibility passed to ListsRow.menu, and both cached StateAction
     * objects (variants 6 and 7) are built around it.
     */
    public final kn1 visibleState;

    /**
     * All 29 arguments are positional and many share a type (booleans, ps0, at0), so a swapped
     * pair still compiles; callers must keep this exact order.
     */
    public ContactRowContent(boolean compact, boolean showAvatar, boolean highlighted, ps0 onClick, boolean isUnread, String senderName, long avatarColor, LabelStyle textStyle, MessageRecord thread, String mode, int position, float widthDp, boolean showStatus, String label, vr0 textOverflow, int maxLines, String searchQuery, int badgeCount, boolean pinned, boolean selectedState, ps0 onLongClick, at0 onDelete, ps0 onTap, at0 onDismiss, ps0 onAction1, ps0 onAction2, ps0 onAction3, ps0 onAction4, kn1 visibleState) {
        this.compact = compact;
        this.showAvatar = showAvatar;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.isUnread = isUnread;
        this.senderName = senderName;
        this.avatarColor = avatarColor;
        this.textStyle = textStyle;
        this.thread = thread;
        this.mode = mode;
        this.position = position;
        this.widthDp = widthDp;
        this.showStatus = showStatus;
        this.label = label;
        this.textOverflow = textOverflow;
        this.maxLines = maxLines;
        this.searchQuery = searchQuery;
        this.badgeCount = badgeCount;
        this.pinned = pinned;
        this.selectedState = selectedState;
        this.onLongClick = onLongClick;
        this.onDelete = onDelete;
        this.onTap = onTap;
        this.onDismiss = onDismiss;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.visibleState = visibleState;
    }

    /**
     * The arguments come in as Object and are cast to m00, xt0 and Integer, so wrong types fail
     * with ClassCastException before anything is drawn, and the getClass call below makes a null
     * scope fail at once; the result is always a83.a.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        m00 columnScope = (m00) obj;
        xt0 composer = (xt0) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        // R gets bit 0 of intValue and whether the 0x11 bits differ from 16; for example 16 passes
        // false and 17 passes true. When R returns false, U() runs instead and nothing below is
        // emitted.
        if (composer.R(intValue & 1, (intValue & 0x11) != 16)) {
            pk1 emptyModifier = pk1.a;
            sk1 fullWidth = ml2.d(emptyModifier, 1.0F);
            boolean compact = this.compact;
            // Only the third padding value varies: 0 in compact mode, 16 otherwise; the other
            // three stay at 12.
            sk1 rowPadding = yf3.w(fullWidth, 12.0F, 12.0F, compact ? 0.0F : 16.0F, 12.0F);
            fm centerVertically = p2.r;
            xf horizontalStart = y21.a;
            u72 rowPolicy = t72.a(horizontalStart, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            sx1 rowLocals = composer.l();
            sk1 rowModifier = uu.I(composer, rowPadding);
            q30.c.getClass();
            // Every nested node below repeats this order: d0, then k(nodeFactory) when composer.S
            // is true or m0 otherwise, then policy, locals, key and modifier through the p30
            // setters; each node is closed later by one p(true), so adding or removing a node
            // means moving its closing call too.
            composer.d0();
            boolean inserting = composer.S;
            fw0 nodeFactory = e61.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            p30 setPolicy = p2.G;
            a62.C(setPolicy, composer, rowPolicy);
            p30 setLocals = p2.F;
            a62.C(setLocals, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            p30 setKey = p2.H;
            a62.C(setKey, composer, rowKeyValue);
            // Here a62.y runs between the key and modifier steps; the later nodes use st1.s for
            // the key step instead.
            a62.y(composer);
            p30 setModifier = p2.E;
            a62.C(setModifier, composer, rowModifier);
            boolean showAvatar = this.showAvatar;
            zf empty = w30.a;
            if (showAvatar) {
                // Each arm opens its own a0 key and closes it with p(false), including the empty
                // arm, so both arms leave the same nesting.
                composer.a0(503060119);
                ps0 onClick = this.onClick;
                boolean changed = composer.f(onClick);
                Object remembered = composer.O();
                // The ClickHandler is rebuilt only when composer.f reports onClick changed or
                // nothing is stored yet; otherwise the stored instance is reused.
                if (changed || remembered == empty) {
                    remembered = new ClickHandler(onClick, (byte) 6);
                    composer.j0(remembered);
                }
                at0 onCheckedChange = (at0) remembered;
                hv.f(highlighted, onCheckedChange, null, false, null, composer, 0, 60);
                composer.p(false);
            } else {
                composer.a0(503151414);
                composer.p(false);
            }
            boolean isUnread = this.isUnread;
            // The 6 by 56 strip is drawn only for a row that is both unread and compact.
            if (isUnread && compact) {
                composer.a0(503276251);
                po.a(lg1.p(ml2.m(emptyModifier, 6.0F, 56.0F), ((zz) composer.j(c00.a)).a, q72.a(3.0F)), composer, 0);
                composer.p(false);
            } else {
                composer.a0(503517462);
                composer.p(false);
            }
            // The avatar box is shifted by 8 in exactly the case where the strip above is drawn,
            // and by 0 otherwise.
            sk1 avatarPadding = yf3.x(emptyModifier, isUnread && compact ? 8.0F : 0.0F, 0.0F, 0.0F, 0.0F, 14);
            gm topStart = p2.h;
            sg1 avatarPolicy = po.c(topStart, false);
            int avatarKey = Long.hashCode(composer.T);
            sx1 avatarLocals = composer.l();
            sk1 avatarModifier = uu.I(composer, avatarPadding);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setPolicy, composer, avatarPolicy);
            a62.C(setLocals, composer, avatarLocals);
            st1.s(avatarKey, composer, setKey, composer);
            a62.C(setModifier, composer, avatarModifier);
            String senderName = this.senderName;
            String initial = xt2.A0(senderName, 1).toUpperCase(k23.a);
            initial.getClass();
            long avatarColor = this.avatarColor;
            LabelStyle textStyle = this.textStyle;
            a62.b(initial, avatarColor, textStyle, 0.0F, composer, 0, 8);
            composer.p(true);
            sk1 columnPadding = yf3.x(new u61(1.0F, true), 12.0F, 0.0F, 0.0F, 0.0F, 14);
            yf verticalTop = y21.c;
            em horizontalStartAlign = p2.t;
            l00 columnPolicy = j00.a(verticalTop, horizontalStartAlign, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            sx1 columnLocals = composer.l();
            sk1 columnModifier = uu.I(composer, columnPadding);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setPolicy, composer, columnPolicy);
            a62.C(setLocals, composer, columnLocals);
            st1.s(columnKey, composer, setKey, composer);
            a62.C(setModifier, composer, columnModifier);
            sk1 headerWidth = ml2.d(emptyModifier, 1.0F);
            u72 headerPolicy = t72.a(y21.e, p2.q, composer, 6);
            int headerKey = Long.hashCode(composer.T);
            sx1 headerLocals = composer.l();
            sk1 headerModifier = uu.I(composer, headerWidth);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setPolicy, composer, headerPolicy);
            a62.C(setLocals, composer, headerLocals);
            st1.s(headerKey, composer, setKey, composer);
            sk1 namePadding = yf3.x(st1.f(composer, headerModifier, setModifier, 1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11);
            l00 namePolicy = j00.a(verticalTop, horizontalStartAlign, composer, 0);
            int nameKey = Long.hashCode(composer.T);
            sx1 nameLocals = composer.l();
            sk1 nameModifier = uu.I(composer, namePadding);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setPolicy, composer, namePolicy);
            a62.C(setLocals, composer, nameLocals);
            st1.s(nameKey, composer, setKey, composer);
            a62.C(setModifier, composer, nameModifier);
            String mode = this.mode;
            boolean showStatus = this.showStatus;
            // showBadge is true only when showStatus is set and either textStyle is non-null or
            // mode is not "NORMAL" and both ContactsIcons checks pass; for example showStatus
            // true, textStyle null and mode "NORMAL" gives false without calling ContactsIcons.
            boolean showBadge;
            if (showStatus) {
                boolean hasStatus;
                if (textStyle != null) {
                    composer.a0(470456386);
                    composer.p(false);
                    hasStatus = true;
                } else {
                    composer.a0(292271464);
                    boolean modeShown;
                    if (!mode.equals("NORMAL")) {
                        composer.a0(292273630);
                        modeShown = ContactsIcons.showsMode(mode, composer);
                        composer.p(false);
                    } else {
                        composer.a0(470549175);
                        composer.p(false);
                        modeShown = false;
                    }
                    if (modeShown) {
                        composer.a0(292274843);
                        hasStatus = ContactsIcons.hasStatusIcon(mode, composer);
                        composer.p(false);
                    } else {
                        composer.a0(470586778);
                        composer.p(false);
                        hasStatus = false;
                    }
                    composer.p(false);
                }
                if (hasStatus) {
                    showBadge = true;
                } else {
                    showBadge = false;
                }
            } else {
                showBadge = false;
            }
            String label;
            vr0 textOverflow;
            // label and textOverflow are assigned inside this argument list and reused below for
            // the second line and for the time and preview text.
            rf3.f(null, null, gg1.a0(-362989018, new ContactRowPanel(showBadge, label = this.label, senderName, textOverflow = this.textOverflow, this.maxLines, showStatus, textStyle, mode, avatarColor), composer), composer,
                    3072);
            MessageRecord thread = this.thread;
            // thread must not be null: its address is read here and its date, body and decision
            // fields further down regardless of label.
            if (label != null) {
                composer.a0(472635108);
                String secondLine = thread.address;
                // For a group address the raw address is replaced by a plural string; for example
                // three entries from splitMembers select the quantity-3 form of
                // R.plurals.group_people with 3 as its format argument.
                if (ListVersionParser.isGroup(secondLine)) {
                    composer.a0(472820085);
                    Object[] formatArgs = new Object[1];
                    int size = ListVersionParser.splitMembers(secondLine).size();
                    formatArgs[0] = size;
                    secondLine = a33.c(R.plurals.group_people, size, formatArgs, composer);
                    composer.p(false);
                } else {
                    composer.a0(292349667);
                    composer.p(false);
                }
                sk1 secondLineWidth = ml2.d(emptyModifier, 1.0F);
                u23 secondLineStyle = ((l73) composer.j(n73.a)).k;
                t32.c(secondLine, secondLineWidth, ((zz) composer.j(c00.a)).s, null, secondLineStyle, l42.t(8), composer, 196656, 8);
                composer.p(false);
            } else {
                composer.a0(473344326);
                composer.p(false);
            }
            composer.p(true);
            // For example widthDp 599.5 gives 0 and the 88 modifier, while 600 gives 1 and the
            // bare modifier.
            int wideLayout = this.widthDp >= 600.0F ? 1 : 0;
            em horizontalEnd = p2.v;
            sk1 timeWidth = wideLayout != 0 ? emptyModifier : ml2.r(emptyModifier, 88.0F, 1);
            l00 timePolicy = j00.a(verticalTop, horizontalEnd, composer, 48);
            int timeKey = Long.hashCode(composer.T);
            sx1 timeLocals = composer.l();
            sk1 timeModifier = uu.I(composer, timeWidth);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setPolicy, composer, timePolicy);
            a62.C(setLocals, composer, timeLocals);
            st1.s(timeKey, composer, setKey, composer);
            a62.C(setModifier, composer, timeModifier);
            // The font scale is read from k40.h each pass so the time size below can be divided by
            // it.
            float fontScale = ((xd0) composer.j(k40.h)).m();
            long date = thread.date;
            boolean hasDecision = thread.hasDecision;
            String body = thread.body;
            String address = thread.address;
            String decisionMode = thread.decisionMode;
            String timeText = TimeLabels.format(date);
            // A label longer than six characters gets 11 instead of 13; a seven-character label
            // therefore gets 11.
            float timeSize = timeText.length() > 6 ? 11.0F : 13.0F;
            // Font scaling is capped at 1.3 so the time label keeps fitting its column.
            long timeFontSize = l42.x(Math.min(fontScale, 1.3F) * timeSize / fontScale, 4294967296L);
            // The value times fontScale never exceeds 1.3 times the size: at scale 2.0 and size 13
            // it is 1.3 × 13 / 2.0 = 8.45, and at scale 1.0 or below it equals the size.
            u23 timeStyle = u23.a(p2.p(composer).k, 0L, timeFontSize, null, null, 0L, 0L, null, null, 16777213);
            long timeColor;
            // Unread rows use color a for the time and read rows use color s; the single p(false)
            // after the branch closes whichever a0 was opened.
            if (isUnread) {
                composer.a0(1283065900);
                timeColor = p2.o(composer).a;
            } else {
                composer.a0(1283067157);
                timeColor = p2.o(composer).s;
            }
            composer.p(false);
            t32.c(timeText, null, timeColor, textOverflow, timeStyle, l42.t(8), composer, 196608, 2);
            composer.p(true);
            composer.p(true);
            sk1 previewPadding = yf3.x(emptyModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13);
            u72 previewPolicy = t72.a(horizontalStart, centerVertically, composer, 48);
            int previewKey = Long.hashCode(composer.T);
            sx1 previewLocals = composer.l();
            sk1 previewModifier = uu.I(composer, previewPadding);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setPolicy, composer, previewPolicy);
            a62.C(setLocals, composer, previewLocals);
            st1.s(previewKey, composer, setKey, composer);
            a62.C(setModifier, composer, previewModifier);
            si0 localContext = e7.b;
            // The context comes from e7.b and is needed by DraftStore; the same local is read
            // again further down for the preference and rf3.k.
            Context context = (Context) composer.j(localContext);
            String searchQuery = this.searchQuery;
            String draft;
            if (searchQuery.length() == 0) {
                // The draft is looked up by thread.address only when no search is active, so
                // search results never show a draft.
                draft = DraftStore.INSTANCE.load(context, address);
            } else {
                draft = null;
            }
            String draftLabel = a33.b(R.string.draft_label, new Object[0], composer);
            hd preview;
            // A non-null draft takes priority over both the body and the search text: the preview
            // is the trimmed draft label and a space, styled with color w, followed by the draft
            // with every newline turned into a space.
            if (draft != null) {
                composer.a0(-1460402093);
                fd builder = new fd();
                builder.f(new ks2(p2.o(composer).w, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                builder.d(xt2.D0(draftLabel).toString() + " ");
                builder.e();
                String draftText = draft.replace('\n', ' ');
                draftText.getClass();
                builder.d(draftText);
                preview = builder.g();
                composer.p(false);
            } else if (searchQuery.length() == 0) {
                composer.a0(-1460386849);
                composer.p(false);
                preview = new hd(t32.v(body));
            } else {
                composer.a0(-1460383998);
                composer.p(false);
                body.getClass();
                if (searchQuery.length() != 0) {
                    // Cuts the start of a long preview so the search match stays visible.
                    int matchIndex = xt2.h0(x42.s(body), searchQuery, 0, false, 6);
                    // For example, a match at 30 gives cutIndex 12; a spaceIndex of 5 (7 back,
                    // under 12) starts the kept text at 6, and -1 starts it at 12, with a
                    // one-character prefix added either way. A match at 18 or earlier, or no match
                    // at -1, leaves the body whole.
                    if (matchIndex > 18) {
                        int cutIndex = matchIndex - 18;
                        int spaceIndex = xt2.l0(body, ' ', cutIndex, 4);
                        body = "\u2026".concat(body.substring(spaceIndex >= 0 && cutIndex - spaceIndex < 12 ? spaceIndex + 1 : cutIndex));
                    }
                }
                // Only the possibly trimmed body reaches the highlighter, so a match inside the
                // cut-off part cannot be marked.
                preview = SearchHighlight.highlight(uu.e(4294961979L), body, searchQuery);
            }
            u23 previewStyle = p2.p(composer).k;
            long previewColor;
            // Unread rows draw the preview with color q and read rows with color s.
            if (isUnread) {
                composer.a0(-1460374652);
                previewColor = p2.o(composer).q;
            } else {
                composer.a0(-1460373333);
                previewColor = p2.o(composer).s;
            }
            composer.p(false);
            x13.c(preview, new u61(1.0F, true), previewColor, 0L, textOverflow, 0L, null, 0L, 2, false, 1, 0, null, null, previewStyle, composer, 0, 24960,
                    241592);
            // The badge box exists only for unread rows, and its branch needs two closing calls:
            // p(true) for the box and p(false) for the a0 group.
            if (isUnread) {
                composer.a0(1973325413);
                sk1 badgePadding = yf3.x(emptyModifier, 8.0F, 0.0F, 4.0F, 0.0F, 10);
                sg1 badgePolicy = po.c(topStart, false);
                int badgeKey = Long.hashCode(composer.T);
                sx1 badgeLocals = composer.l();
                sk1 badgeModifier = uu.I(composer, badgePadding);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                a62.C(setPolicy, composer, badgePolicy);
                a62.C(setLocals, composer, badgeLocals);
                st1.s(badgeKey, composer, setKey, composer);
                a62.C(setModifier, composer, badgeModifier);
                a62.c(this.badgeCount, 0, composer);
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(1973481095);
                composer.p(false);
            }
            composer.p(true);
            sk1 statusPadding = yf3.x(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            u72 statusPolicy = t72.a(horizontalStart, centerVertically, composer, 48);
            int statusKey = Long.hashCode(composer.T);
            sx1 statusLocals = composer.l();
            sk1 statusModifier = uu.I(composer, statusPadding);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setPolicy, composer, statusPolicy);
            a62.C(setLocals, composer, statusLocals);
            st1.s(statusKey, composer, setKey, composer);
            a62.C(setModifier, composer, statusModifier);
            boolean modeShown;
            // Same mode test as in the showBadge calculation, repeated here so the status row can
            // choose between the label and the chip.
            if (!mode.equals("NORMAL")) {
                composer.a0(1180631356);
                modeShown = ContactsIcons.showsMode(mode, composer);
                composer.p(false);
            } else {
                composer.a0(-2055132391);
                composer.p(false);
                modeShown = false;
            }
            if (modeShown) {
                composer.a0(-2055047229);
                boolean iconStyle = ContactsIcons.hasStatusIcon(mode, composer);
                long modeColor;
                // With a status icon the mode color comes from a62.H applied to avatarColor;
                // without one, avatarColor is used as is.
                if (iconStyle) {
                    composer.a0(1180637385);
                    modeColor = a62.H(avatarColor, composer, 2);
                    composer.p(false);
                } else {
                    composer.a0(1180638047);
                    composer.p(false);
                    modeColor = avatarColor;
                }
                if (iconStyle) {
                    composer.a0(-2054883270);
                    // When showStatus is set and textStyle is null, no label is drawn here;
                    // otherwise ContactsIcons.modeLabel(mode) is drawn in avatarColor.
                    if (showStatus && textStyle == null) {
                        composer.a0(-2054779544);
                    } else {
                        composer.a0(1180641476);
                        a62.d(ContactsIcons.modeLabel(mode), avatarColor, composer, 0);
                    }
                    composer.p(false);
                    composer.p(false);
                } else {
                    // Without a status icon the mode is shown as a padded chip: a 7-unit dot in
                    // modeColor, then the mode label 5 units to its right in the same color.
                    composer.a0(1180644351);
                    sk1 chipPadding = yf3.u(iconStyle
                            ? w63.m(lg1.p(emptyModifier, sz.c(0.16F, avatarColor), q72.a(8.0F)), 1.0F, sz.c(0.35F, avatarColor), q72.a(8.0F))
                            : w63.m(emptyModifier, 1.0F, avatarColor, q72.a(6.0F)), 7.0F, 1.0F);
                    u72 chipPolicy = t72.a(horizontalStart, centerVertically, composer, 48);
                    int chipKey = Long.hashCode(composer.T);
                    sx1 chipLocals = composer.l();
                    sk1 chipModifier = uu.I(composer, chipPadding);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    a62.C(setPolicy, composer, chipPolicy);
                    a62.C(setLocals, composer, chipLocals);
                    st1.s(chipKey, composer, setKey, composer);
                    a62.C(setModifier, composer, chipModifier);
                    po.a(lg1.p(ml2.l(emptyModifier, 7.0F), modeColor, q72.a), composer, 0);
                    String modeText = ContactsIcons.modeLabel(mode);
                    vr0 modeWeight = vr0.i;
                    u23 modeStyle = p2.p(composer).n;
                    t32.c(modeText, yf3.x(emptyModifier, 5.0F, 0.0F, 0.0F, 0.0F, 14), modeColor, modeWeight, modeStyle, 0L, composer, 3120, 32);
                    composer.p(true);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.a0(-2053443320);
                composer.p(false);
            }
            // With showStatus set, the style is passed to the header panel instead, so it is not
            // repeated here.
            if (textStyle != null && !showStatus) {
                composer.a0(-2053380297);
                sk1 stylePadding = yf3.x(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14);
                sg1 stylePolicy = po.c(topStart, false);
                int styleKey = Long.hashCode(composer.T);
                sx1 styleLocals = composer.l();
                sk1 styleModifier = uu.I(composer, stylePadding);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                a62.C(setPolicy, composer, stylePolicy);
                a62.C(setLocals, composer, styleLocals);
                st1.s(styleKey, composer, setKey, composer);
                a62.C(setModifier, composer, styleModifier);
                a62.e(textStyle, composer, 0);
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(-2053240952);
                composer.p(false);
            }
            boolean pinned = this.pinned;
            // Pin and lock icons are independent, so a pinned and locked thread shows both, pin
            // first; each is 18 units with 8 before it.
            if (pinned) {
                composer.a0(-2053170768);
                tx0 pinIcon = wt.B();
                String pinDescription = a33.b(R.string.menu_pinned_cd, new Object[0], composer);
                long pinColor = p2.o(composer).a;
                mx0.a(pinIcon, pinDescription, ml2.l(yf3.x(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 18.0F), pinColor, composer, 384, 0);
                composer.p(false);
            } else {
                composer.a0(-2052849112);
                composer.p(false);
            }
            if (thread.locked) {
                composer.a0(-2052774805);
                tx0 lockIcon = iu.q();
                String lockDescription = a33.b(R.string.common_locked, new Object[0], composer);
                long lockColor = p2.o(composer).s;
                mx0.a(lockIcon, lockDescription, ml2.l(yf3.x(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 18.0F), lockColor, composer, 384, 0);
                composer.p(false);
            } else {
                composer.a0(-2052448344);
                composer.p(false);
            }
            composer.p(true);
            Context rowContext = (Context) composer.j(localContext);
            // The preference is read once and remembered for the composition.
            Object decisionLineEnabled = composer.O();
            if (decisionLineEnabled == empty) {
                rowContext.getClass();
                // A missing key counts as enabled.
                decisionLineEnabled = rowContext.getSharedPreferences("calbenex_prefs", 0).getBoolean("decision_line_enabled", true);
                composer.j0(decisionLineEnabled);
            }
            boolean decisionShown;
            // All four must hold: preference on, thread.hasDecision, mode equal to decisionMode,
            // and decisionMode not "NORMAL"; only then is showsMode asked. A null decisionMode
            // fails mode.equals, so y21.k is never reached with null.
            if ((Boolean) decisionLineEnabled && hasDecision && (mode.equals(decisionMode) && !y21.k(decisionMode, "NORMAL"))) {
                composer.a0(59133911);
                decisionShown = ContactsIcons.showsMode(decisionMode, composer);
                composer.p(false);
            } else {
                composer.a0(1833152478);
                composer.p(false);
                decisionShown = false;
            }
            if (decisionShown) {
                composer.a0(59138806);
                MessageMapper reason = ListVersionParser.findDecision(thread.decisionDetails, decisionMode);
                // findDecision may return null, and then nothing is drawn even though
                // decisionShown is true.
                if (reason == null) {
                    composer.a0(1833302987);
                    composer.p(false);
                } else {
                    composer.a0(1833302988);
                    int reasonRes = reason.messageRes;
                    String reasonDetail = reason.detail;
                    // A null detail becomes an empty string so the resource still receives its one
                    // format argument.
                    String reasonText = a33.b(reasonRes, new Object[]{reasonDetail == null ? "" : reasonDetail}, composer);
                    u23 reasonStyle = p2.p(composer).o;
                    long reasonColor = p2.o(composer).s;
                    x13.b(reasonText, yf3.x(emptyModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), reasonColor, 0L, null, 0L, null, null, 0L, 2, false, 2, 0,
                            null, reasonStyle, composer, 48, 24960, 110584);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.a0(1833812876);
                composer.p(false);
            }
            // The flag is recomputed only when address or position changes; hasDecision is read
            // only during that recomputation, and rf3.k runs only when hasDecision is true.
            boolean autoAddedChanged = composer.f(address) | composer.d(this.position);
            Object autoAdded = composer.O();
            if (autoAddedChanged || autoAdded == empty) {
                autoAdded = hasDecision && rf3.k(rowContext, address) != null;
                composer.j0(autoAdded);
            }
            if ((Boolean) autoAdded) {
                composer.a0(1834248333);
                String autoAddedText = a33.b(R.string.list_auto_added_mark, new Object[0], composer);
                u23 autoAddedStyle = p2.p(composer).o;
                long autoAddedColor = p2.o(composer).a;
                x13.b(autoAddedText, yf3.x(emptyModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), autoAddedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        autoAddedStyle, composer, 48, 0, 131064);
                composer.p(false);
            } else {
                composer.a0(1834541996);
                composer.p(false);
            }
            composer.p(true);
            sg1 menuPolicy = po.c(topStart, false);
            int menuKey = Long.hashCode(composer.T);
            sx1 menuLocals = composer.l();
            sk1 menuModifier = uu.I(composer, emptyModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setPolicy, composer, menuPolicy);
            a62.C(setLocals, composer, menuLocals);
            st1.s(menuKey, composer, setKey, composer);
            a62.C(setModifier, composer, menuModifier);
            kn1 visibleState = this.visibleState;
            // The menu trigger is drawn only when showAvatar is false, the reverse of the leading
            // hv.f control.
            if (!showAvatar) {
                composer.a0(-1979912353);
                Object showMenu = composer.O();
                if (showMenu == empty) {
                    showMenu = new StateAction(visibleState, (byte) 6);
                    composer.j0(showMenu);
                }
                i72.d((ps0) showMenu, null, false, null, null, m32.z, composer, 1572870, 62);
                composer.p(false);
            } else {
                composer.a0(-1979708621);
                composer.p(false);
            }
            // Visibility is read from visibleState on every pass, while the hide action is built
            // once with no change key.
            boolean menuVisible = (Boolean) visibleState.getValue();
            Object hideMenu = composer.O();
            if (hideMenu == empty) {
                hideMenu = new StateAction(visibleState, (byte) 7);
                composer.j0(hideMenu);
            }
            ListsRow.menu(menuVisible, (ps0) hideMenu, thread, isUnread, pinned, this.selectedState, label, onLongClick, this.onDelete, onTap, onDismiss, onAction1, onAction2, onAction3, onAction4, composer, 48);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        return a83.a;
    }
}
