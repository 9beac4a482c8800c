/*
 * Builds Compose UI pieces for a message list: a message row card that derives its colours, risk
 * badge and one-line or two-line layout from measured text widths, an empty-list placeholder, a
 * file preview and a file action card. Each composable follows the same sequence. It opens a group
 * with a fixed key, folds per-parameter checks into a flags integer and runs its body only when R
 * accepts the flags test, calling U() otherwise. It then stores an update object holding its
 * arguments in the d field of the scope returned by t(). Remembered values are rebuilt when a key
 * check returns true or the stored object is the w30.a sentinel.
 */
package unnamed;
import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.File;
import java.util.Arrays;

public abstract class AppUtilsKt {

    /**
     * Positive infinity in every component, so any finite value compares below it; the Min
     * constants below mirror this with negative infinity.
     */
    public static final xc MaxDimension = new xc(Float.POSITIVE_INFINITY);
    public static final ad MaxBounds = new ad(
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final xc MinDp = new xc(Float.NEGATIVE_INFINITY);
    public static final zc MinDp3 = new zc(
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final ad MinBounds = new ad(
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

    public static final x10 ArrangementFixed;
    public static final x10 primaryTitleStyle;
    public static final x10 captionTextStyle;
    public static final x10 ArrangementStart;
    public static final x10 LargeTextStyle;
    public static final x10 ArrangementEnd;
    public static final x10 AlignCenter;
    public static final x10 ButtonTextStyle;
    public static final x10 ArrangementSpaced;
    public static final x10 AlignTop;
    public static final x10 ArrangementTight;
    public static final x10 ArrangementWide;

    public static final CoroutineScopeHolder scopeHolder;
    public static final SpecialTransforms defaultValueKey;

    /**
     * Renders one message row. It derives a display name, avatar colour, SIM badge slot,
     * background colour, risk badge and whether name and badge share one line. It then hands all
     * of these, with every callback, to renderCard through a ContactRowContent lambda. Parameters
     * are compared into two flag words because they do not fit in one: $changed seeds the first,
     * and $dirty1 starts at zero.
     */
    public static final void drawMessageRow(
            MessageRecord row,
            String recipientName,
            int simSlot,
            ps0 onCall,
            ps0 onDelete,
            at0 onUnblock,
            ps0 onBlock,
            ps0 onFavorite,
            ps0 onUnfavorite,
            ps0 onRemove,
            ps0 onClick,
            boolean isChecked,
            at0 onSelect,
            boolean showAvatars,
            boolean selected,
            ps0 onSelectorTap,
            PositionType position,
            xt0 composer,
            int $changed) {

        // Read once up front: phone and id key the risk cache, and name and address key the
        // display-name cache.
        String phone = row.phone;
        long id = row.id;
        String name = row.name;
        String uri = row.address;

        composer.b0(1193655842);

        int $dirty = $changed;
        // Each parameter owns a three-bit slot, with each slot three bits above the previous one.
        // The larger constant marks a true check and the smaller one a false check: row sets 4 or
        // 2, recipientName 32 or 16. Ten slots reach bit 29, so the remaining seven parameters go
        // into $dirty1.
        $dirty |= composer.f(row) ? 4 : 2;
        $dirty |= composer.f(recipientName) ? 32 : 16;
        $dirty |= composer.d(simSlot) ? 256 : 128;
        $dirty |= composer.h(onCall) ? 2048 : 1024;
        $dirty |= composer.h(onDelete) ? 16384 : 8192;
        $dirty |= composer.h(onUnblock) ? 131072 : 65536;
        $dirty |= composer.h(onBlock) ? 1048576 : 524288;
        $dirty |= composer.h(onFavorite) ? 8388608 : 4194304;
        $dirty |= composer.h(onUnfavorite) ? 67108864 : 33554432;
        $dirty |= composer.h(onRemove) ? 536870912 : 268435456;

        int $dirty1 = 0;
        $dirty1 |= composer.h(onClick) ? 4 : 2;
        $dirty1 |= composer.g(isChecked) ? 32 : 16;
        $dirty1 |= composer.h(onSelect) ? 256 : 128;
        $dirty1 |= composer.g(showAvatars) ? 2048 : 1024;
        $dirty1 |= composer.g(selected) ? 16384 : 8192;
        $dirty1 |= composer.h(onSelectorTap) ? 131072 : 65536;
        // Stays -1, meaning no SIM badge, unless the multi-SIM block below sets it to 0 or 1; at
        // -1 the width test also drops its 26-unit badge allowance.
        int simSlotNumber = -1;
        // Position is compared by ordinal, with -1 standing for null, so only a change of enum
        // constant counts.
        $dirty1 |= composer.d(position == null ? -1 : position.ordinal()) ? 1048576 : 524288;

        // The mask keeps bit 0 and the lower bit of every slot, and each constant on the right is
        // its mask minus bit 0. The test is therefore true when any slot lacks its false constant.
        // Example: if only row's check returns true, $dirty carries 4 instead of 2, the masked
        // value drops bit 1, it no longer equals 306783378 and the row is rebuilt.
        if (composer.R($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x92493) != 599186)) {

            // Created once as a Boolean state holding false and never re-keyed; it reaches
            // ContactRowContent as metadataExpanded.
            Object unresolvedHolder = composer.O();
            zf sentinel = w30.a;
            if (unresolvedHolder == sentinel) {
                unresolvedHolder = ci2.C(Boolean.FALSE);
                composer.j0(unresolvedHolder);
            }
            kn1 metadataExpanded = (kn1) unresolvedHolder;

            si0 localContext = e7.b;
            Context context = (Context) composer.j(localContext);

            // dualSim joins name and address as keys, so the cached display name is recomputed
            // when dualSim changes, although displayName itself never receives it.
            int dualSim = DeviceInfo.revision.h();
            boolean nameSimChanged = composer.f(name) | composer.f(uri) | composer.d(dualSim);
            Object cachedName = composer.O();
            if (nameSimChanged || cachedName == sentinel) {
                cachedName = CloseIcons.displayName(name, uri);
                composer.j0(cachedName);
            }
            String resolvedName = (String) cachedName;

            long dynamicColor = CloseIcons.avatarColor(resolvedName, composer);

            String localName = UiHelpers.contactName(uri, composer, 0);

            // The multi-SIM test, true when StringUtils.size returns more than one entry, runs
            // only while the slot holds the sentinel. A later change in SIM count does not reach
            // an existing row.
            Object simCacheHolder = composer.O();
            if (simCacheHolder == sentinel) {
                simCacheHolder = StringUtils.size(context).size() > 1;
                composer.j0(simCacheHolder);
            }
            // The SIM badge is only shown on multi-SIM devices and for slots 0 and 1
            if ((Boolean) simCacheHolder) {
                int slot = row.simIndex;
                // Slot indices outside 0..1, such as -1, leave the badge off even on multi-SIM
                // devices.
                if (slot >= 0 && slot < 2) {
                    simSlotNumber = slot;
                }
            }

            String effectiveName;
            // A contact name from UiHelpers.contactName is preferred; without one the raw address
            // is shown and measured.
            if (localName == null) {
                effectiveName = uri;
            } else {
                effectiveName = localName;
            }
            String cleanPhone = xt2.C0(uri).toString();
            // True when the trimmed address has no ';', no letters and at least one digit
            boolean isPhoneFallback = false;
            // Example: "+1 555" has no letter and has a digit, so it counts; "Bank" stops at the
            // first letter; an empty string never enters the block and stays false.
            if (!xt2.Z(cleanPhone, ";", false) && cleanPhone.length() > 0) {
                boolean hasLetter = false;
                for (int idx = 0; idx < cleanPhone.length(); idx++) {
                    if (Character.isLetter(cleanPhone.charAt(idx))) {
                        hasLetter = true;
                        break;
                    }
                }
                if (!hasLetter) {
                    for (int idx = 0; idx < cleanPhone.length(); idx++) {
                        if (Character.isDigit(cleanPhone.charAt(idx))) {
                            isPhoneFallback = true;
                            break;
                        }
                    }
                }
            }
            // Any positive simSlot argument counts as unread, and zero or negative does not. This
            // choice selects vr0.m over vr0.l, the unread background and the higher elevation.
            boolean hasUnread = simSlot > 0;

            boolean isDark = ThemeHelper.isDark((Context) composer.j(localContext));
            uu.d(520093696);
            composer.a0(347072572);
            long messageColor;
            // Precedence runs selected first, then a row whose address equals the highlighted
            // address, then unread, then the plain theme colour, and only the first match applies.
            // Each branch pairs its own a0 with p(false), and the p(false) after the chain closes
            // the a0 opened before it.
            if (selected) {
                composer.a0(347073139);
                composer.p(false);
                messageColor = uu.e(4290502395L);
            } else if (y21.k(composer.j(ContactOverrides.highlightedAddress), uri)) {
                composer.a0(347078612);
                messageColor = ((zz) composer.j(c00.a)).h;
                composer.p(false);
            } else if (hasUnread) {
                composer.a0(347081405);
                messageColor = ContactColors.unreadColor((Context) composer.j(localContext));
                composer.p(false);
            } else {
                composer.a0(347083881);
                // This fallback chooses between two fixed constants using DarkThemeLocal.isDark,
                // not the isDark value computed above from ThemeHelper.
                messageColor = uu.e(((Boolean) composer.j(DarkThemeLocal.isDark)).booleanValue() ? 4279771440L : 4294967295L);
                composer.p(false);
            }
            composer.p(false);

            vr0 mainLabelStyle = hasUnread ? vr0.m : vr0.l;

            // Risk is cached by message id and phone only; a change in address, category or status
            // alone does not recompute it.
            boolean riskKeysChanged = composer.e(id) | composer.f(phone);
            Object riskRef = composer.O();
            if (riskKeysChanged || riskRef == sentinel) {
                riskRef = IconFactory.riskLevel(phone, uri, row.category, row.status);
                composer.j0(riskRef);
            }
            RiskLevel risk = (RiskLevel) riskRef;
            Context ctx = (Context) composer.j(localContext);
            // The cached level is filtered again on every pass. A dismissed message hides any
            // badge, and a yellow level is hidden for a trusted sender; red from a trusted sender
            // stays.
            if (risk != null) {
                if (TrustedSenders.isMessageDismissed(ctx, id)
                        || risk == RiskLevel.YELLOW && TrustedSenders.isSenderTrusted(ctx, uri)) {
                    risk = null;
                }
            }

            si0 localDensity = k40.h;
            xd0 density = (xd0) composer.j(localDensity);
            Float maxWidthOverride = (Float) composer.j(ContactOverrides.maxWidth);
            float maxWidth;
            // A non-null maxWidth override wins. Otherwise the width is the upper 32 bits of the
            // packed value read from k40.u, converted by density.y0.
            if (maxWidthOverride == null) {
                composer.a0(-2123747979);
                maxWidth = density.y0((int) (((u91) (pb3) composer.j(k40.u)).a() >> 32));
                composer.p(false);
            } else {
                composer.a0(347133005);
                composer.p(false);
                maxWidth = maxWidthOverride;
            }

            pq0 layoutProvider = (pq0) composer.j(k40.k);
            xd0 layoutDensity = (xd0) composer.j(localDensity);
            o51 direction = (o51) composer.j(k40.n);
            boolean providersChanged = composer.f(layoutProvider) | composer.f(layoutDensity)
                    | composer.d(direction.ordinal()) | composer.d(8);
            Object providerRef = composer.O();
            // The text measurer g23 is rebuilt when layoutProvider, layoutDensity or direction's
            // ordinal changes, so widths measured below match the current environment.
            if (providersChanged || providerRef == sentinel) {
                providerRef = new g23(layoutProvider, layoutDensity, direction);
                composer.j0(providerRef);
            }
            g23 textMeasureLayout = (g23) providerRef;

            String riskLabel;
            // Without a risk level the badge width is measured on the initials of the resolved
            // name, so the fit test always has a label to measure.
            if (risk != null) {
                composer.a0(347145694);
                riskLabel = a33.b(risk == RiskLevel.RED ? com.calbenex.app.R.string.risk_badge_red
                        : com.calbenex.app.R.string.risk_badge_yellow, new Object[0], composer);
                composer.p(false);
            } else {
                composer.a0(347150014);
                composer.p(false);
                riskLabel = CloseIcons.initials(resolvedName);
            }

            // Measure name and badge to decide whether both fit on one line
            composer.a0(347151776);
            si0 localTypography = n73.a;
            // The width is the upper 32 bits of the measured result's c field, converted by
            // density.y0.
            float nameWidthDp = density.y0((int) (g23.a(textMeasureLayout, effectiveName,
                    u23.a(((l73) composer.j(localTypography)).h, 0L, 0L, mainLabelStyle, null, 0L, 0L, null, null,
                            16777211)).c >> 32));
            composer.p(false);

            // When no contact name exists, the measured address width is scaled by 0.6 before the
            // fit test; a 150-unit address counts as 90.
            float nameEstimate = nameWidthDp * (localName == null ? 0.6F : 1.0F);
            composer.a0(347160006);
            float riskWidthDp = density.y0((int) (g23.a(textMeasureLayout, riskLabel,
                    u23.a(((l73) composer.j(localTypography)).n, 0L, 0L, vr0.n, null, 0L, 0L, null, null,
                            16777211)).c >> 32));
            composer.p(false);

            float fontScale = density.m();
            float flatElevation = 0.0F;
            // Full layout needs a font scale of at most 1.15, and name plus badge plus 36 must fit
            // within maxWidth minus 200, minus a further 26 when a SIM badge shows. Example:
            // maxWidth 400, name 90, badge 40, SIM badge shown gives 166 against 174, so it fits.
            // A 100-unit name gives 176 and falls back.
            boolean fullLayout = fontScale <= 1.15F
                    && nameEstimate + (riskWidthDp + 36.0F) <= maxWidth - 200.0F - (simSlotNumber >= 0 ? 26.0F : 0.0F);

            sk1 bubbleModifier = pk1.a;
            sk1 chipModifier = ml2.d(bubbleModifier, 1.0F);

            // Non-zero when onSelectorTap's slot (mask 0x70000) holds 131072 or onCall's slot
            // (mask 0x1c00) holds 2048, so the flags already computed decide the rebuild without
            // another key check.
            int badgeKeyChanged = (($dirty1 & 0x70000) == 131072 ? 1 : 0) | (($dirty & 0x1c00) == 2048 ? 1 : 0);
            Object badgePointerRef = composer.O();
            if (badgeKeyChanged != 0 || badgePointerRef == sentinel) {
                badgePointerRef = new PointerHandler(onSelectorTap, onCall, (byte) 1);
                composer.j0(badgePointerRef);
            }
            sk1 pointerModifier = pv2.a(chipModifier, uri, (PointerInputEventHandler) badgePointerRef);

            // Three background modes. Dark and unread adds a border of ContactColors.borderWidth,
            // only when it is positive, in the configured colour or the scheme's field a. Light
            // theme applies a position-dependent background. Dark and read adds nothing.
            if (isDark && hasUnread) {
                composer.a0(-2121854623);
                Context darkContext = (Context) composer.j(localContext);
                ContactColors.ensureLoaded(darkContext);
                float contactColorLevel = ContactColors.borderWidth.h();
                if (contactColorLevel > 0.0F) {
                    composer.a0(347201861);
                    sz contactColor = ContactColors.borderColor(darkContext);
                    long dividerColor;
                    if (contactColor == null) {
                        composer.a0(347208073);
                        dividerColor = ((zz) composer.j(c00.a)).a;
                        composer.p(false);
                    } else {
                        composer.a0(347204229);
                        composer.p(false);
                        dividerColor = contactColor.a;
                    }
                    bubbleModifier = w63.m(bubbleModifier, contactColorLevel, dividerColor, q72.a(16.0F));
                    composer.p(false);
                } else {
                    composer.a0(347211082);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                if (!isDark) {
                    composer.a0(347212886);
                    bubbleModifier = ComposeNodeOps.positionBackground(bubbleModifier, position, composer,
                            $dirty1 >> 15 & 0x70 | 6);
                } else {
                    composer.a0(347213706);
                }
                composer.p(false);
            }

            // Dark theme passes q72.a(16) as the shape, and light theme passes a
            // position-dependent one. w63.o gets 6 for dark unread, 3 for dark read and 0 in light
            // theme. bubbleModifier is appended after the pointer modifier.
            renderCard(pointerModifier.c(bubbleModifier),
                    isDark ? q72.a(16.0F) : ComposeNodeOps.positionShape(position),
                    w63.n(messageColor, composer),
                    w63.o(isDark ? hasUnread ? 6.0F : 3.0F : flatElevation, 62),
                    null,
                    UiHelpers.a0(641214960,
                            new ContactRowContent(isDark, showAvatars, selected, onCall, hasUnread, effectiveName,
                                    dynamicColor, risk, row, resolvedName, dualSim, maxWidth, fullLayout, localName,
                                    mainLabelStyle, simSlotNumber, recipientName, simSlot, isChecked, isPhoneFallback,
                                    onRemove, onSelect, onDelete, onUnblock, onFavorite, onUnfavorite, onClick, onBlock,
                                    metadataExpanded),
                            composer),
                    composer, 196608, 16);
        } else {
            composer.U();
        }

        // The update receives every argument and the caller's $changed, not the computed $dirty
        // words.
        u32 endRestartGroupWithHolder = composer.t();
        if (endRestartGroupWithHolder != null) {
            endRestartGroupWithHolder.d = new MessageRowUpdate(
                    row, recipientName, simSlot, onCall, onDelete, onUnblock,
                    onBlock, onFavorite, onUnfavorite, onRemove, onClick,
                    isChecked, onSelect, showAvatars, selected, onSelectorTap,
                    position, $changed);
        }
    }

    /**
     * Keeps a jf0 built from builder, replacing it only when callbackList's check returns true or
     * the slot holds the sentinel; nothing is returned.
     */
    public static final void matchesAny(Object callbackList, at0 builder, xt0 composer) {
        boolean changed = composer.f(callbackList);
        Object rememberedValue = composer.O();
        if (changed || rememberedValue == w30.a) {
            rememberedValue = new jf0(builder);
            composer.j0(rememberedValue);
        }
        jf0 cacheEntry = (jf0) rememberedValue;
    }

    /**
     * Same caching with two keys. Both checks are evaluated before they are combined, so each key
     * is compared on every call.
     */
    public static final void rememberCallbackPair(Object a, Object b, at0 transform, xt0 composer) {
        boolean changedA = composer.f(a);
        boolean changedB = composer.f(b);
        Object rememberedValue = composer.O();
        if (changedA | changedB || rememberedValue == w30.a) {
            rememberedValue = new jf0(transform);
            composer.j0(rememberedValue);
        }
        jf0 cacheEntry = (jf0) rememberedValue;
    }

    /**
     * Keys on the array length plus every element, so adding or removing an element forces a
     * rebuild even when the remaining elements compare equal. An empty array is keyed on length 0
     * alone. The check runs over a copy made with Arrays.copyOf.
     */
    public static final void rememberCallbackArray(Object[] callbacks, at0 transform, xt0 composer) {
        Object[] copy = Arrays.copyOf(callbacks, callbacks.length);
        boolean anyChanged = composer.d(copy.length);
        for (Object item : copy) {
            anyChanged |= composer.f(item);
        }
        Object cached = composer.O();
        // With no key change and a non-sentinel slot, the stored value is left as it is; otherwise
        // a fresh jf0 is stored.
        if (!anyChanged && cached != w30.a) {
            return;
        }
        composer.j0(new jf0(transform));
    }

    /**
     * Placeholder for an empty list: a box holding a column with an icon, a title and, outside
     * search mode, a hint. A slot is compared only when the caller left its bits at zero, bits 1–2
     * for mod and 4–5 for searchOnly; otherwise the caller's bits are kept.
     */
    public static final void EmptyState(fv1 mod, boolean searchOnly, xt0 composer, int flags) {
        composer.b0(1608265512);
        int flags1;
        if ((flags & 6) == 0) {
            flags1 = flags | (composer.f(mod) ? 4 : 2);
        } else {
            flags1 = flags;
        }
        if ((flags & 0x30) == 0) {
            flags1 |= composer.g(searchOnly) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the lower bit of both slots; equality with 18 means both slots hold
        // their false constant and bit 0 is clear.
        if (composer.R(flags1 & 1, (flags1 & 0x13) != 18)) {
            sk1 modifierFillFrom = yf3.s(ml2.c, mod);
            sg1 pass = po.c(p2.l, false);
            int compositeKey = Long.hashCode(composer.T);
            sx1 localMap = composer.l();
            sk1 resolvedModifier = uu.I(composer, modifierFillFrom);
            composer.d0();
            fw0 factory = e61.W;
            // k(factory) runs when S is set, else m0. The setters then run in a fixed order:
            // measure policy, local map, composite key, modifier. Every layout level in this file
            // repeats that order.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            p30 setMeasurePolicy = p2.G;
            ComposeNodeOps.C(setMeasurePolicy, composer, pass);
            p30 setLocalMap = p2.F;
            ComposeNodeOps.C(setLocalMap, composer, localMap);
            p30 setCompositeKey = p2.H;
            ComposeNodeOps.C(setCompositeKey, composer, Integer.valueOf(compositeKey));
            ComposeNodeOps.y(composer);
            p30 setModifier = p2.E;
            ComposeNodeOps.C(setModifier, composer, resolvedModifier);

            em rowPolicy = p2.u;
            pk1 defaultModifier = pk1.a;
            sk1 padded = yf3.v(defaultModifier, 32.0F, 0.0F, 2);
            l00 policy = j00.a(y21.c, rowPolicy, composer, 48);
            int rowCompositeKey = Long.hashCode(composer.T);
            sx1 rowLocalMap = composer.l();
            sk1 rowModifier = uu.I(composer, padded);
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            ComposeNodeOps.C(setMeasurePolicy, composer, policy);
            ComposeNodeOps.C(setLocalMap, composer, rowLocalMap);
            st1.s(rowCompositeKey, composer, setCompositeKey, composer);
            ComposeNodeOps.C(setModifier, composer, rowModifier);

            // Search mode picks a different icon and the no-results title and drops the hint;
            // otherwise the no-messages title and its hint appear.
            tx0 icon = searchOnly ? ComposeNodeOps.o() : IconFactory.A();
            si0 colorSchemeLocal = c00.a;
            // The icon tint and, below, the hint colour both come from the scheme's q colour
            // through sz.c, with 0.3 and 0.7 respectively.
            long tint = sz.c(0.3F, ((zz) composer.j(colorSchemeLocal)).q);
            mx0.a(icon, null, yf3.x(ml2.l(defaultModifier, 72.0F), 0.0F, 0.0F, 0.0F, 16.0F, 7), tint, composer, 432, 0);

            String titleText;
            if (searchOnly) {
                composer.a0(1298637570);
                titleText = a33.b(com.calbenex.app.R.string.empty_no_results, new Object[0], composer);
            } else {
                composer.a0(1298638723);
                titleText = a33.b(com.calbenex.app.R.string.empty_no_messages, new Object[0], composer);
            }
            composer.p(false);
            si0 typographyLocal = n73.a;
            u23 bodyStyle = ((l73) composer.j(typographyLocal)).h;
            x13.b(titleText, ml2.d(defaultModifier, 1.0F), 0L, 0L, null, 0L, null, new ny2(3), 0L, 0, false, 0, 0,
                    null, bodyStyle, composer, 48, 0, 130044);
            if (!searchOnly) {
                composer.a0(1603760848);
                String hintText = a33.b(com.calbenex.app.R.string.empty_no_messages_hint, new Object[0], composer);
                u23 hintStyle = ((l73) composer.j(typographyLocal)).k;
                long hintColor = sz.c(0.7F, ((zz) composer.j(colorSchemeLocal)).q);
                x13.b(hintText, ml2.d(defaultModifier, 1.0F), hintColor, 0L, null, 0L, null, new ny2(3), 0L, 0, false,
                        0, 0, null, hintStyle, composer, 48, 0, 130040);
                composer.p(false);
            } else {
                composer.a0(1604126462);
                composer.p(false);
            }
            // These two p(true) calls balance the two d0 calls above, the inner one first.
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            // The update captures the caller's flags, not flags1.
            scope.d = new EmptyStateUpdate(mod, searchOnly, flags);
        }
    }

    /**
     * Shows a file's content through y21.d, which receives onDismiss, a pe0 and a content lambda.
     * A FileLoader keyed on the file feeds x42.D, and the resulting state reaches
     * ComposeScreenLambda with the file, name and onDismiss. A new file rebuilds the loader.
     */
    public static final void FilePreview(File file, String displayName, ps0 onDismiss, xt0 composer, int flags) {
        composer.b0(1944533347);
        int modified;
        if ((flags & 6) == 0) {
            modified = (composer.h(file) ? 4 : 2) | flags;
        } else {
            modified = flags;
        }
        if ((flags & 0x30) == 0) {
            modified |= composer.f(displayName) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            modified |= composer.h(onDismiss) ? 256 : 128;
        }
        if (composer.R(modified & 1, (modified & 0x93) != 146)) {
            boolean fileChanged = composer.h(file);
            Object loaderRef = composer.O();
            if (fileChanged || loaderRef == w30.a) {
                loaderRef = new FileLoader(file, null, (byte) 0);
                composer.j0(loaderRef);
            }
            // modified << 3 & 0x70 moves file's slot from bits 1–3 to bits 4–6, then ORs in 6.
            kn1 imageBitmapState = x42.D(null, file, (et0) loaderRef, composer, modified << 3 & 0x70 | 6);
            // modified >> 6 & 0xe moves onDismiss's slot from bits 7–9 down to bits 1–3.
            y21.d(onDismiss, new pe0(3),
                    UiHelpers.a0(-323294356,
                            new ComposeScreenLambda(onDismiss, file, displayName, imageBitmapState, (byte) 0),
                            composer),
                    composer, modified >> 6 & 0xe | 0x1b0);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new FilePreviewUpdate(file, displayName, onDismiss, flags, (byte) 2);
        }
    }

    /**
     * Card holding three i72.d entries, each with an icon from Errors, on a padded box and a row
     * with a q72.a(24) background. Two entries run remembered tasks built from context, file and
     * name, and the third passes onClick through unchanged. Unlike the other composables here,
     * file and displayName are compared whatever the caller's bits hold.
     */
    public static final void FileCard(File file, String displayName, ps0 onClick, xt0 composer, int flags) {
        composer.b0(-1232297874);
        int flags1 = (composer.h(file) ? 4 : 2) | flags | (composer.f(displayName) ? 32 : 16);
        int modified = (flags & 0x180) == 0 ? flags1 | (composer.h(onClick) ? 256 : 128) : flags1;
        if (composer.R(modified & 1, (modified & 0x93) != 146)) {
            Context context = (Context) composer.j(e7.b);
            Object scopeRef = composer.O();
            zf scopeSentinel = w30.a;
            if (scopeRef == scopeSentinel) {
                // The coroutine scope is created once and never re-keyed, so it stays with the
                // slot for as long as the slot exists.
                scopeRef = createCoroutineScope(composer);
                composer.j0(scopeRef);
            }
            r90 coroutineScope = (r90) scopeRef;

            sk1 paddedModifier = yf3.t(ml2.c, 16.0F);
            sg1 boxPolicy = po.c(p2.j, false);
            int boxCompositeKey = Long.hashCode(composer.T);
            sx1 boxLocalMap = composer.l();
            sk1 boxModifier = uu.I(composer, paddedModifier);
            composer.d0();
            fw0 factory = e61.W;
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            p30 setMeasurePolicy = p2.G;
            ComposeNodeOps.C(setMeasurePolicy, composer, boxPolicy);
            p30 setLocalMap = p2.F;
            ComposeNodeOps.C(setLocalMap, composer, boxLocalMap);
            p30 setCompositeKey = p2.H;
            ComposeNodeOps.C(setCompositeKey, composer, Integer.valueOf(boxCompositeKey));
            ComposeNodeOps.y(composer);
            p30 setModifier = p2.E;
            ComposeNodeOps.C(setModifier, composer, boxModifier);

            // The row background is sz.b passed with 0.45 to sz.c.
            long confirmColor = sz.c(0.45F, sz.b);
            p72 backgroundShape = q72.a(24.0F);
            sk1 bgModifier = lg1.p(pk1.a, confirmColor, backgroundShape);
            u72 row = t72.a(y21.a, p2.q, composer, 0);
            int rowCompositeKey = Long.hashCode(composer.T);
            sx1 rowLocalMap = composer.l();
            sk1 rowModifier = uu.I(composer, bgModifier);
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            ComposeNodeOps.C(setMeasurePolicy, composer, row);
            ComposeNodeOps.C(setLocalMap, composer, rowLocalMap);
            st1.s(rowCompositeKey, composer, setCompositeKey, composer);
            ComposeNodeOps.C(setModifier, composer, rowModifier);

            boolean builderRunnerChanged = composer.h(coroutineScope) | composer.h(context) | composer.h(file);
            int nameBits = modified & 0x70;
            // nameBits == 32 means displayName's slot holds its true constant, so a new name
            // rebuilds the task without another comparison; only this first task also keys on
            // coroutineScope.
            boolean useOnClick = builderRunnerChanged | nameBits == 32;
            Object builderRef = composer.O();
            if (useOnClick || builderRef == scopeSentinel) {
                BackgroundTask task = new BackgroundTask(coroutineScope, context, file, displayName, (byte) 22);
                composer.j0(task);
                builderRef = task;
            }
            i72.d((ps0) builderRef, null, false, null, null, Errors.firstErrorIcon, composer, 1572864, 62);

            // The second task keys on context, file and the same name bit but not on the scope,
            // which ActionRunner does not receive.
            boolean useOnClick1 = composer.h(context) | composer.h(file) | nameBits == 32;
            Object builderRef2 = composer.O();
            if (useOnClick1 || builderRef2 == scopeSentinel) {
                builderRef2 = new ActionRunner(context, file, displayName, (byte) 29);
                composer.j0(builderRef2);
            }
            i72.d((ps0) builderRef2, null, false, null, null, Errors.secondErrorIcon, composer, 1572864, 62);

            // onClick's slot moves from bits 7–9 to bits 1–3. It is not wrapped in a remembered
            // object, so the caller's lambda is used as is.
            i72.d(onClick, null, false, null, null, Errors.thirdErrorIcon, composer, modified >> 6 & 0xe | 0x180000, 62);

            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            // The update captures the caller's flags, not the computed ones.
            scope.d = new FileCardUpdate(file, displayName, onClick, flags);
        }
    }

}
