/*
 * Gathers static UI, text, geometry, view and icon helpers alongside an abstract typeface-creation
 * contract that subclasses fill in. Each UI function takes a composer and a changed bitmask,
 * builds a dirty mask with one bit pair per parameter, and runs its body only when composer.R
 * accepts that mask; otherwise it calls U. Inside a body, callbacks and state are cached through O
 * and j0: a new value is built whenever O returns the w30.a marker or an input check reports a
 * change. At the end each function stores a lambda holding its arguments in the d field of the
 * scope returned by t, when that scope exists. The icon getters and the trace check keep lazily
 * built values in static fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.calbenex.app.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subclasses must implement the three abstract typeface factories and the two setters;
 * createFromFontInfoWithFallback throws unless a subclass overrides it.
 */
public abstract class FontTypefaceLoader {
    /**
     * Null until getScheduleIcon first runs, then returned on every later call.
     */
    public static tx0 scheduleIcon;
    public static tx0 cachedIcon;
    /**
     * Null until getSendIcon first runs, then returned on every later call.
     */
    public static tx0 sendIcon;
    /**
     * Null until getSwapVertIcon first runs, then returned on every later call.
     */
    public static tx0 swapVertIcon;
    /**
     * Filled from Trace.TRACE_TAG_APP by reflection on the first check below API 29; it stays zero
     * until then and is passed to isTagEnabled on each check.
     */
    public static long traceTagApp;
    /**
     * Reflected Trace.isTagEnabled(long), looked up once below API 29 and reused, so the field and
     * method lookups are not repeated.
     */
    public static Method isTagEnabledMethod;
    public static Method traceMethod;
    public static Method traceSectionMethod;

    public FontTypefaceLoader() {
        new ConcurrentHashMap<>();
    }

    /**
     * Keeps an hm0 across calls that holds a key and a list of gm0 items, rebuilds that list when
     * the held key fails the y21.k check against null, then emits a container node and the content
     * of each held item inside it.
     */
    public static final void snackbarPane(sk1 modifier, xt0 composer, int changed) {
        x10 content = z20.a;
        composer.b0(-977568115);
        int dirty;
        // Each parameter owns a bit pair in the mask: when the caller left a pair at zero, the f
        // or h answer picks 4 or 2 for the first pair, 32 or 16 for the second and 256 or 128 for
        // the third. For example, changed 0 with all three answers true gives 4 | 32 | 256 = 292.
        if ((changed & 6) == 0) {
            dirty = (composer.f(null) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        // The second argument is false only when every pair holds its low value: 2 + 16 + 128 =
        // 146. With dirty 292, 292 & 0x93 is 0, which differs from 146, so the argument is true.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            // Resolved on every pass that runs the body and captured by each vd1 built in the
            // rebuild loop.
            String paneTitle = k42.q(R.string.m3c_snackbar_pane_title, composer);
            Object remembered = composer.O();
            // On the first call O returns the w30.a marker, so an hm0 is created with a fresh
            // Object key and an empty list and then stored through j0. Because the key is a fresh
            // non-null object, the first pass always reaches the y21.k check with a key that is
            // not null.
            if (remembered == w30.a) {
                hm0 newState = new hm0();
                remembered = newState;
                newState.a = new Object();
                newState.b = new ArrayList<>();
                composer.j0(remembered);
            }
            hm0 state = (hm0) remembered;
            Object currentKey = state.a;
            ArrayList items = state.b;
            // Trace with two held items: keys becomes [null, null], and keysWithCurrent is [null,
            // null] because null is already present. The items list is then cleared, presentKeys
            // keeps only non-null entries and so ends empty, and no gm0 is added. The held key is
            // also set to null before this.
            if (!y21.k(null, currentKey)) {
                // In this method each a0 call is closed by one p(false) on both sides of the
                // branch, so the a0 and p calls stay balanced whichever path runs.
                composer.a0(1154891761);
                state.a = null;
                int itemsSize = items.size();
                ArrayList keys = new ArrayList<>(itemsSize);
                int itemsCount = items.size();
                for (int index = 0; index < itemsCount; index++) {
                    ((gm0) items.get(index)).getClass();
                    keys.add(null);
                }
                ArrayList keysWithCurrent = new ArrayList<>(keys);
                // Adds the current key, null, when it is missing, which covers the case where the
                // list was empty.
                if (!keysWithCurrent.contains(null)) {
                    keysWithCurrent.add(null);
                }
                items.clear();
                int keysSize = keysWithCurrent.size();
                ArrayList presentKeys = new ArrayList<>(keysSize);
                int keysCount = keysWithCurrent.size();
                for (int index = 0; index < keysCount; index++) {
                    Object key = keysWithCurrent.get(index);
                    // Null keys are dropped here, so only non-null keys reach the loop below.
                    if (key != null) {
                        presentKeys.add(key);
                    }
                }
                int presentCount = presentKeys.size();
                for (int index = 0; index < presentCount; index++) {
                    // presentKeys holds only non-null entries, so any iteration of this loop
                    // reaches wt2.b() and leaves the method before a scope lambda is attached.
                    if (presentKeys.get(index) != null) {
                        wt2.b();
                        return;
                    }
                    x10 itemContent = gg1.a0(-1952400805, new vd1(state, paneTitle, (byte) 1), composer);
                    items.add(new gm0(itemContent));
                }
                composer.p(false);
            } else {
                composer.a0(1443908949);
                composer.p(false);
            }
            // The measure policy, composite hash, local map and materialized modifier are all
            // computed before d0, because they are applied to the node opened between d0 and the
            // closing p(true).
            sg1 measurePolicy = po.c(p2.h, false);
            int compositeKeyHash = vt.D(composer);
            sx1 localMap = composer.l();
            sk1 materializedModifier = uu.I(composer, modifier);
            q30.c.getClass();
            composer.d0();
            // The S flag chooses between k(e61.W) and m0, and the same flag later forces the
            // composite hash to be applied again.
            if (composer.S) {
                composer.k(e61.W);
            } else {
                composer.m0();
            }
            // The policy, local map and modifier are always applied under the keys p2.G, p2.F and
            // p2.E. The hash under p2.H is applied only when S is set or O returns a value that
            // fails the y21.k check against the new hash.
            a62.C(p2.G, composer, measurePolicy);
            a62.C(p2.F, composer, localMap);
            p30 setCompositeKeyHash = p2.H;
            if (composer.S || !y21.k(composer.O(), compositeKeyHash)) {
                st1.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            a62.C(p2.E, composer, materializedModifier);
            u32 scope = composer.z();
            // With no scope from z(), wf.r receives the message and the method returns without
            // emitting items or attaching a scope lambda.
            if (scope == null) {
                wf.r("no recompose scope found");
                return;
            }
            // Sets the lowest bit of the scope's b field and keeps the scope in the held hm0, so
            // the state refers to the scope active while its items are emitted.
            scope.b |= 1;
            state.c = scope;
            composer.a0(-1888182177);
            int itemCount = items.size();
            // Each held item's x10 content is called inside its own Y group with a new z10-based
            // wrapper and the flags value 6, and p(false) closes that group.
            for (int index = 0; index < itemCount; index++) {
                gm0 item = (gm0) items.get(index);
                item.getClass();
                x10 itemContent = item.a;
                composer.Y(1325010085, null);
                x10 singleton = z20.a;
                itemContent.e(gg1.a0(-1893791890, new z10((byte) 16), composer), composer, 6);
                composer.p(false);
            }
            // The first p(false) closes the a0 group opened before the item loop, and p(true) then
            // closes the d0 opened for the container.
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        // t() may return null, and then no lambda is stored. The UiContentLambda carries the
        // incoming changed value, not the computed dirty mask.
        u32 endScope = composer.t();
        if (endScope != null) {
            endScope.d = new UiContentLambda(modifier, changed);
        }
    }

    /**
     * Emits up to ten independent color dialogs in one pass: the category color, the category text
     * color, seven palette dialogs gated by boolean prefs, and the bubble-role color. Each check
     * is separate, so several dialogs can be emitted together.
     */
    public static final void settingsColors(ColorPrefs prefs, xt0 composer, int changed) {
        prefs.getClass();
        composer.b0(-1066954850);
        // This function has one bit pair. With changed 0 and f(prefs) false, dirty is 2 and 2 & 3
        // == 2, so R gets false as its second argument; when f is true, dirty is 4 and the body
        // argument is true.
        int dirty = changed | (composer.f(prefs) ? 4 : 2);
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            // The Context is read from the composer under e7.b, and every saver and reset action
            // below captures it.
            Context context = (Context) composer.j(e7.b);
            Category category = (Category) prefs.categoryColorTarget.getValue();
            zf empty = w30.a;
            if (category == null) {
                composer.a0(1401186019);
                composer.p(false);
            } else {
                String categoryId = category.id;
                composer.a0(1401186020);
                composer.a0(1153584357);
                ArrayList categories = vt.rememberCategories(composer);
                ArrayList otherCategories = new ArrayList<>();
                int categoryCount = categories.size();
                int categoryIndex = 0;
                // Copies every category whose id fails the y21.k check against the target's id, so
                // the target itself is excluded from the used-color set.
                while (categoryIndex < categoryCount) {
                    Object item = categories.get(categoryIndex);
                    categoryIndex++;
                    if (!y21.k(((Category) item).id, categoryId)) {
                        otherCategories.add(item);
                    }
                }
                ArrayList otherColors = new ArrayList<>(mz.A0(otherCategories, 10));
                int otherCount = otherCategories.size();
                int otherIndex = 0;
                // Pairs each other category's id with its remembered color as an mv1. The reset
                // action below captures these pairs together with the target category.
                while (otherIndex < otherCount) {
                    Object item = otherCategories.get(otherIndex);
                    otherIndex++;
                    String otherId = ((Category) item).id;
                    long otherColor = vt.rememberCategoryColor(otherId, composer);
                    sz otherColorValue = new sz(otherColor);
                    otherColors.add(new mv1(otherId, otherColorValue));
                }
                composer.p(false);
                String name = category.name;
                long color = vt.rememberCategoryColor(categoryId, composer);
                ArrayList usedColorList = new ArrayList<>(mz.A0(otherColors, 10));
                int usedCount = otherColors.size();
                int usedIndex = 0;
                // Keeps only the color half (field f) of each pair. lz.i1 then turns the list into
                // the usedColors set handed to the category picker.
                while (usedIndex < usedCount) {
                    Object item = otherColors.get(usedIndex);
                    usedIndex++;
                    sz usedColor = (sz) ((mv1) item).f;
                    long usedValue = usedColor.a;
                    usedColorList.add(usedColor);
                }
                Set usedColors = lz.i1(usedColorList);
                // The | operator does not short-circuit, so both h checks run on every pass. The
                // select action is rebuilt when either check reports a change or O returns the
                // w30.a marker; otherwise the cached action is reused. The same pattern guards
                // every callback below.
                boolean saveInvalid = composer.h(context) | composer.h(category);
                Object onSelect = composer.O();
                if (saveInvalid || onSelect == empty) {
                    onSelect = new CategoryColorSaver(context, category, (byte) 0);
                    composer.j0(onSelect);
                }
                at0 onSelectAction = (at0) onSelect;
                // The reset action also captures otherColors, so a change in that list rebuilds
                // the reset action as well.
                boolean resetInvalid = composer.h(category) | composer.h(otherColors) | composer.h(context);
                Object onReset = composer.O();
                if (resetInvalid || onReset == empty) {
                    onReset = new TaskDispatcher(category, otherColors, context, (byte) 5);
                    composer.j0(onReset);
                }
                ps0 onResetAction = (ps0) onReset;
                // True when the prefs pair recorded 4, that is f(prefs) was true and changed left
                // the pair clear. For example, changed 0 gives dirty 4 and 4 & 14 == 4, so a new
                // dismiss action bound to the current prefs is built.
                boolean prefsChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (prefsChanged || onDismiss == empty) {
                    // Each dismiss action gets its own byte: 8 through 16 for the category and
                    // palette dialogs and 7 for the bubble role, so one ResetStateAction class
                    // serves all ten dialogs.
                    onDismiss = new ResetStateAction(prefs, (byte) 8);
                    composer.j0(onDismiss);
                }
                ColorPickerDialogs.categoryColorPickerDialog(name, color, onSelectAction, onResetAction, (ps0) onDismiss, usedColors, composer, 0);
                composer.p(false);
            }
            Category textCategory = (Category) prefs.categoryTextColorTarget.getValue();
            if (textCategory == null) {
                composer.a0(1402744575);
                composer.p(false);
            } else {
                String categoryId = textCategory.id;
                composer.a0(1402744576);
                long categoryColor = vt.rememberCategoryColor(categoryId, composer);
                // The dialog title is formatted with the category name as its only argument.
                String title = a33.b(R.string.category_text_color_title, new Object[]{textCategory.name}, composer);
                List palette = CategoryColors.palette;
                sz savedColor = CategoryColors.getTextColor(context, categoryId);
                // A saved text color wins; without one, contrastingTextColor derives a value from
                // the category's own remembered color.
                long color = savedColor != null ? savedColor.a : CategoryColors.contrastingTextColor(categoryColor);
                boolean saveInvalid = composer.h(context) | composer.h(textCategory);
                Object onSelect = composer.O();
                if (saveInvalid || onSelect == empty) {
                    onSelect = new CategoryColorSaver(context, textCategory, (byte) 1);
                    composer.j0(onSelect);
                }
                at0 onSelectAction = (at0) onSelect;
                boolean resetInvalid = composer.h(context) | composer.h(textCategory);
                Object onReset = composer.O();
                if (resetInvalid || onReset == empty) {
                    // The text-color reset uses CategoryColorTask, unlike the category-color
                    // reset, which uses TaskDispatcher.
                    onReset = new CategoryColorTask(context, textCategory, (byte) 2);
                    composer.j0(onReset);
                }
                ps0 onResetAction = (ps0) onReset;
                boolean prefsChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (prefsChanged || onDismiss == empty) {
                    onDismiss = new ResetStateAction(prefs, (byte) 9);
                    composer.j0(onDismiss);
                }
                ColorPickerDialogs.colorPickerDialog(title, palette, color, onSelectAction, onResetAction, (ps0) onDismiss, composer, 0);
                composer.p(false);
            }
            // Each of the seven palette dialogs from here on follows the same shape: a title, a
            // palette, the current color, a CardColorSaver and a ColorResetAction bound to the
            // context, and a dismiss action.
            if ((Boolean) prefs.showBackgroundColor.getValue()) {
                composer.a0(1403543663);
                String title = a33.b(R.string.settings_background_color, new Object[0], composer);
                List palette = BackgroundColors.palette;
                long color = BackgroundColors.getColor(context);
                boolean saveInvalid = composer.h(context);
                Object onSelect = composer.O();
                if (saveInvalid || onSelect == empty) {
                    // The saver bytes across the seven palette dialogs run 4, 5, 6, 0, 1, 2, 3,
                    // while the reset bytes run 4 through 10, so the two bytes of a dialog do not
                    // always match.
                    onSelect = new CardColorSaver(context, (byte) 4);
                    composer.j0(onSelect);
                }
                at0 onSelectAction = (at0) onSelect;
                boolean resetInvalid = composer.h(context);
                Object onReset = composer.O();
                if (resetInvalid || onReset == empty) {
                    onReset = new ColorResetAction(context, (byte) 4);
                    composer.j0(onReset);
                }
                ps0 onResetAction = (ps0) onReset;
                boolean prefsChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (prefsChanged || onDismiss == empty) {
                    onDismiss = new ResetStateAction(prefs, (byte) 10);
                    composer.j0(onDismiss);
                }
                ColorPickerDialogs.colorPickerDialog(title, palette, color, onSelectAction, onResetAction, (ps0) onDismiss, composer, 0);
                composer.p(false);
            } else {
                composer.a0(1404055876);
                composer.p(false);
            }
            if ((Boolean) prefs.showInputBorderColor.getValue()) {
                composer.a0(1404121193);
                String title = a33.b(R.string.settings_input_border_color, new Object[0], composer);
                List palette = InputBorderColors.palette;
                long color = InputBorderColors.getColor(context);
                boolean saveInvalid = composer.h(context);
                Object onSelect = composer.O();
                if (saveInvalid || onSelect == empty) {
                    onSelect = new CardColorSaver(context, (byte) 5);
                    composer.j0(onSelect);
                }
                at0 onSelectAction = (at0) onSelect;
                boolean resetInvalid = composer.h(context);
                Object onReset = composer.O();
                if (resetInvalid || onReset == empty) {
                    onReset = new ColorResetAction(context, (byte) 5);
                    composer.j0(onReset);
                }
                ps0 onResetAction = (ps0) onReset;
                boolean prefsChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (prefsChanged || onDismiss == empty) {
                    onDismiss = new ResetStateAction(prefs, (byte) 11);
                    composer.j0(onDismiss);
                }
                ColorPickerDialogs.colorPickerDialog(title, palette, color, onSelectAction, onResetAction, (ps0) onDismiss, composer, 0);
                composer.p(false);
            } else {
                composer.a0(1404854436);
                composer.p(false);
            }
            if ((Boolean) prefs.showUnreadBorderColor.getValue()) {
                composer.a0(1404918792);
                String title = a33.b(R.string.settings_unread_border_color, new Object[0], composer);
                List palette = UnreadColors.borderPalette;
                sz savedColor = UnreadColors.getBorderColor(context);
                long color;
                if (savedColor == null) {
                    // Falls back to the theme's color when none is saved
                    composer.a0(1153708197);
                    // Read from the composer under c00.a, field a; this is the same fallback the
                    // trash border dialog uses.
                    color = ((zz) composer.j(c00.a)).a;
                    composer.p(false);
                } else {
                    composer.a0(1153704601);
                    composer.p(false);
                    color = savedColor.a;
                }
                boolean saveInvalid = composer.h(context);
                Object onSelect = composer.O();
                if (saveInvalid || onSelect == empty) {
                    onSelect = new CardColorSaver(context, (byte) 6);
                    composer.j0(onSelect);
                }
                at0 onSelectAction = (at0) onSelect;
                boolean resetInvalid = composer.h(context);
                Object onReset = composer.O();
                if (resetInvalid || onReset == empty) {
                    onReset = new ColorResetAction(context, (byte) 6);
                    composer.j0(onReset);
                }
                ps0 onResetAction = (ps0) onReset;
                boolean prefsChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (prefsChanged || onDismiss == empty) {
                    onDismiss = new ResetStateAction(prefs, (byte) 12);
                    composer.j0(onDismiss);
                }
                ColorPickerDialogs.colorPickerDialog(title, palette, color, onSelectAction, onResetAction, (ps0) onDismiss, composer, 0);
                composer.p(false);
            } else {
                composer.a0(1405591492);
                composer.p(false);
            }
            if ((Boolean) prefs.showUnreadFillColor.getValue()) {
                composer.a0(1405651446);
                String title = a33.b(R.string.settings_unread_fill_color, new Object[0], composer);
                List palette = UnreadColors.fillPalette;
                long color = UnreadColors.getFillColor(context);
                boolean saveInvalid = composer.h(context);
                Object onSelect = composer.O();
                if (saveInvalid || onSelect == empty) {
                    onSelect = new CardColorSaver(context, (byte) 0);
                    composer.j0(onSelect);
                }
                at0 onSelectAction = (at0) onSelect;
                boolean resetInvalid = composer.h(context);
                Object onReset = composer.O();
                if (resetInvalid || onReset == empty) {
                    onReset = new ColorResetAction(context, (byte) 7);
                    composer.j0(onReset);
                }
                ps0 onResetAction = (ps0) onReset;
                boolean prefsChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (prefsChanged || onDismiss == empty) {
                    onDismiss = new ResetStateAction(prefs, (byte) 13);
                    composer.j0(onDismiss);
                }
                ColorPickerDialogs.colorPickerDialog(title, palette, color, onSelectAction, onResetAction, (ps0) onDismiss, composer, 0);
                composer.p(false);
            } else {
                composer.a0(1406249188);
                composer.p(false);
            }
            if ((Boolean) prefs.showTrashBorderColor.getValue()) {
                composer.a0(1406312366);
                String title = a33.b(R.string.settings_trash_new_border_color, new Object[0], composer);
                List palette = TrashNewColors.borderPalette;
                context.getClass();
                // ensureLoaded must run before borderColor is read. In system-color mode the saved
                // value is ignored, so the dialog shows the value read under c00.a.
                TrashNewColors.ensureLoaded(context);
                sz savedColor;
                if (ThemeMode.usesSystemColors(context)) {
                    savedColor = null;
                } else {
                    savedColor = (sz) TrashNewColors.borderColor.getValue();
                }
                long color;
                if (savedColor == null) {
                    composer.a0(1153753125);
                    color = ((zz) composer.j(c00.a)).a;
                    composer.p(false);
                } else {
                    composer.a0(1153749591);
                    composer.p(false);
                    color = savedColor.a;
                }
                boolean saveInvalid = composer.h(context);
                Object onSelect = composer.O();
                if (saveInvalid || onSelect == empty) {
                    onSelect = new CardColorSaver(context, (byte) 1);
                    composer.j0(onSelect);
                }
                at0 onSelectAction = (at0) onSelect;
                boolean resetInvalid = composer.h(context);
                Object onReset = composer.O();
                if (resetInvalid || onReset == empty) {
                    onReset = new ColorResetAction(context, (byte) 8);
                    composer.j0(onReset);
                }
                ps0 onResetAction = (ps0) onReset;
                boolean prefsChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (prefsChanged || onDismiss == empty) {
                    onDismiss = new ResetStateAction(prefs, (byte) 14);
                    composer.j0(onDismiss);
                }
                ColorPickerDialogs.colorPickerDialog(title, palette, color, onSelectAction, onResetAction, (ps0) onDismiss, composer, 0);
                composer.p(false);
            } else {
                composer.a0(1406979300);
                composer.p(false);
            }
            if ((Boolean) prefs.showTrashFillColor.getValue()) {
                composer.a0(1407038076);
                String title = a33.b(R.string.settings_trash_new_fill_color, new Object[0], composer);
                List palette = TrashNewColors.fillPalette;
                long color = TrashNewColors.getFillColor(context);
                boolean saveInvalid = composer.h(context);
                Object onSelect = composer.O();
                if (saveInvalid || onSelect == empty) {
                    onSelect = new CardColorSaver(context, (byte) 2);
                    composer.j0(onSelect);
                }
                at0 onSelectAction = (at0) onSelect;
                boolean resetInvalid = composer.h(context);
                Object onReset = composer.O();
                if (resetInvalid || onReset == empty) {
                    onReset = new ColorResetAction(context, (byte) 9);
                    composer.j0(onReset);
                }
                ps0 onResetAction = (ps0) onReset;
                boolean prefsChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (prefsChanged || onDismiss == empty) {
                    onDismiss = new ResetStateAction(prefs, (byte) 15);
                    composer.j0(onDismiss);
                }
                ColorPickerDialogs.colorPickerDialog(title, palette, color, onSelectAction, onResetAction, (ps0) onDismiss, composer, 0);
                composer.p(false);
            } else {
                composer.a0(1407630052);
                composer.p(false);
            }
            if ((Boolean) prefs.showInputFillColor.getValue()) {
                composer.a0(1407696423);
                String title = a33.b(R.string.settings_input_fill_color, new Object[0], composer);
                List palette = InputFillColors.palette;
                sz savedColor = InputFillColors.getColor(context);
                // With no saved input fill color, sz.d is shown as the current color.
                long color = savedColor != null ? savedColor.a : sz.d;
                boolean saveInvalid = composer.h(context);
                Object onSelect = composer.O();
                if (saveInvalid || onSelect == empty) {
                    onSelect = new CardColorSaver(context, (byte) 3);
                    composer.j0(onSelect);
                }
                at0 onSelectAction = (at0) onSelect;
                boolean resetInvalid = composer.h(context);
                Object onReset = composer.O();
                if (resetInvalid || onReset == empty) {
                    onReset = new ColorResetAction(context, (byte) 10);
                    composer.j0(onReset);
                }
                ps0 onResetAction = (ps0) onReset;
                boolean prefsChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (prefsChanged || onDismiss == empty) {
                    onDismiss = new ResetStateAction(prefs, (byte) 16);
                    composer.j0(onDismiss);
                }
                ColorPickerDialogs.colorPickerDialog(title, palette, color, onSelectAction, onResetAction, (ps0) onDismiss, composer, 0);
                composer.p(false);
            } else {
                composer.a0(1408523844);
                composer.p(false);
            }
            BubbleRole role = (BubbleRole) prefs.bubbleColorTarget.getValue();
            if (role == null) {
                composer.a0(1408608938);
                composer.p(false);
            } else {
                composer.a0(1408608939);
                long currentColor;
                // Any role outside the four listed goes to wf.m(), and the method returns before a
                // scope lambda is attached.
                switch (role) {
                    case OUTGOING_BG:
                        currentColor = BubbleColors.getOutgoingBg(context);
                        break;
                    case OUTGOING_TEXT:
                        currentColor = BubbleColors.getOutgoingText(context);
                        break;
                    case INCOMING_BG:
                        currentColor = BubbleColors.getIncomingBg(context);
                        break;
                    case INCOMING_TEXT:
                        currentColor = BubbleColors.getIncomingText(context);
                        break;
                    default:
                        wf.m();
                        return;
                }
                String title = a33.b(role.getTitleRes(), new Object[0], composer);
                List<sz> palette = role.getPalette();
                // The role is checked by its ordinal, so choosing another role rebuilds both the
                // select and reset actions along with any change in context.
                boolean saveInvalid = composer.d(role.ordinal()) | composer.h(context);
                Object onSelect = composer.O();
                if (saveInvalid || onSelect == empty) {
                    onSelect = new ProviderFactory2(role, context, (byte) 21);
                    composer.j0(onSelect);
                }
                at0 onSelectAction = (at0) onSelect;
                boolean resetInvalid = composer.d(role.ordinal()) | composer.h(context);
                Object onReset = composer.O();
                if (resetInvalid || onReset == empty) {
                    onReset = new TaskDispatcher2(role, context, (byte) 19);
                    composer.j0(onReset);
                }
                ps0 onResetAction = (ps0) onReset;
                boolean prefsChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (prefsChanged || onDismiss == empty) {
                    onDismiss = new ResetStateAction(prefs, (byte) 7);
                    composer.j0(onDismiss);
                }
                ColorPickerDialogs.colorPickerDialog(title, palette, currentColor, onSelectAction, onResetAction, (ps0) onDismiss, composer, 0);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        // The ColorSettingsRestarter carries prefs and the incoming changed value.
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new ColorSettingsRestarter(prefs, changed, (byte) 1);
        }
    }

    /**
     * Resolves defaulted parameters and keeps a remembered size state that starts at the style's
     * font size. The drawn font size and the style passed to x13.b both come from that state. The
     * ak1 layout callback holds the state and the minimum size.
     */
    public static final void styledText(String text, sk1 modifier, long color, vr0 fontFamily, u23 style, long minFontSize, xt0 composer, int changed, int defaults) {
        text.getClass();
        composer.b0(-1136573165);
        int dirty = (composer.f(text) ? 4 : 2) | changed;
        // Defaults bits are 2 for the modifier, 4 for the color, 8 for the font family and 0x20
        // for the minimum size. A set bit fills that parameter's pair with both bits, for example
        // 0x30 for the modifier, so no change check is run for it.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        int colorDefault = defaults & 4;
        int dirtyWithColor;
        if (colorDefault != 0) {
            dirtyWithColor = dirty | 0x180;
        } else {
            // The color pair is always computed from e(color), whatever changed holds for that
            // pair.
            dirtyWithColor = dirty | (composer.e(color) ? 256 : 128);
        }
        int fontFamilyDefault = defaults & 8;
        vr0 currentFontFamily;
        if (fontFamilyDefault != 0) {
            dirtyWithColor |= 0xc00;
            currentFontFamily = fontFamily;
        } else if ((changed & 0xc00) == 0) {
            currentFontFamily = fontFamily;
            dirtyWithColor |= composer.f(fontFamily) ? 2048 : 1024;
        } else {
            currentFontFamily = fontFamily;
        }
        int dirtyAll = dirtyWithColor | (composer.f(style) ? 16384 : 8192);
        int minFontSizeDefault = defaults & 0x20;
        if (minFontSizeDefault != 0) {
            dirtyAll |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyAll |= composer.e(minFontSize) ? 131072 : 65536;
        }
        boolean forceUpdate = false;
        long finalMinFontSize;
        sk1 finalModifier;
        // 0x12493 selects the low and marker bits of the six pairs. The argument is false only
        // when every pair holds its low value: 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898.
        if (composer.R(dirtyAll & 1, (dirtyAll & 0x12493) != 74898)) {
            composer.W();
            // When bit 0 of changed is set and A() is false, the given arguments are kept and no
            // defaults are applied. Otherwise each defaulted parameter is replaced: the modifier
            // by pk1.a, the color by sz.h, the font family by null and the minimum size by
            // l42.t(11).
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
                finalModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    finalModifier = pk1.a;
                } else {
                    finalModifier = modifier;
                }
                color = colorDefault != 0 ? sz.h : color;
                if (fontFamilyDefault != 0) {
                    currentFontFamily = null;
                }
                if (minFontSizeDefault != 0) {
                    minFontSize = l42.t(11);
                }
            }
            composer.q();
            // Starts from the style's font size when it is given in sp, else from 16 sp
            long initialFontSize = style.a.b;
            if ((0xff00000000L & initialFontSize) != 4294967296L) {
                initialFontSize = l42.t(16);
            }
            // The size state is recreated when the text pair recorded 4 or e reports a new initial
            // size, so a changed text starts again from the initial size instead of a size left
            // from earlier text.
            boolean fontSizeInvalid = (dirtyAll & 0xe) == 4 | composer.e(initialFontSize);
            Object remembered = composer.O();
            zf empty = w30.a;
            if (fontSizeInvalid || remembered == empty) {
                remembered = ci2.C(new x23(initialFontSize));
                composer.j0(remembered);
            }
            et2 fontSizeState = (kn1) remembered;
            long fontSize = ((x23) fontSizeState.getValue()).a;
            // The style copy takes its size from the state, the same value passed as fontSize, so
            // both stay in step.
            u23 sizedStyle = u23.a(style, 0L, ((x23) fontSizeState.getValue()).a, null, null, 0L, 0L, null, null, 16777213);
            // True when the minimum-size pair recorded 131072, meaning e(minFontSize) was true.
            // forceUpdate is always false here, so it never adds a rebuild on its own.
            boolean layoutInvalid = composer.f(fontSizeState) | ((dirtyAll & 0x70000) == 131072 ? true : forceUpdate);
            Object onTextLayout = composer.O();
            if (!layoutInvalid && onTextLayout != empty) {
                finalMinFontSize = minFontSize;
            } else {
                onTextLayout = new ak1(finalMinFontSize = minFontSize, fontSizeState, (byte) 1);
                composer.j0(onTextLayout);
            }
            // dirtyAll & 0x3fe keeps the text, modifier and color pairs, bits 1 to 9. The shift by
            // 9 moves the font-family pair from bits 10–12 to bits 19–21, kept by 0x380000.
            x13.b(text, finalModifier, color, fontSize, currentFontFamily, 0L, null, null, 0L, 2, false, 1, 0, (at0) onTextLayout, sizedStyle, composer,
                    dirtyAll & 0x3fe | dirtyAll << 9 & 0x380000, 24960, 44968);
        } else {
            composer.U();
            finalMinFontSize = minFontSize;
            finalModifier = modifier;
        }
        u32 scope = composer.t();
        if (scope != null) {
            // The lambda carries the resolved modifier, color, font family and minimum size,
            // together with the incoming changed and defaults.
            scope.d = new ComposableLambdaWrapper(text, finalModifier, color, currentFontFamily, style, finalMinFontSize, changed, defaults);
        }
    }

    /**
     * Forces the modifier and snackbar pairs to both bits, so only the hostState pair and bit 0
     * decide the R check. If hostState holds a value, the method calls wt2.b() and returns;
     * otherwise it launches an effect bound to a controller and then draws snackbarPane.
     */
    public static final void conditionalContent(qq2 hostState, sk1 modifier, ft0 snackbar, xt0 composer, int changed) {
        composer.b0(-1077081618);
        int dirty = changed | 0x1b0;
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            // The snackbar argument is replaced by z20.a on the body path, and this replaced value
            // is what the scope lambda stores.
            snackbar = z20.a;
            if (hostState.a.getValue() != null) {
                wt2.b();
                return;
            }
            r1 controller = (r1) composer.j(k40.a);
            boolean effectInvalid = composer.f(null) | composer.h(controller);
            Object effect = composer.O();
            // The nl effect is rebuilt when h reports a new controller or O returns the w30.a
            // marker, and ge3.s then receives it.
            if (effectInvalid || effect == w30.a) {
                effect = new nl(controller, null, (byte) 5);
                composer.j0(effect);
            }
            ge3.s((et0) effect, composer, null);
            // hostState is checked again after the effect call, and a value present now still
            // leads to wt2.b() and an early return.
            if (hostState.a.getValue() != null) {
                wt2.b();
                return;
            }
            modifier = pk1.a;
            // 432 is 0x1b0, the same both-bits value forced into dirty for the modifier and
            // content pairs.
            snackbarPane(modifier, composer, 432);
        } else {
            composer.U();
        }
        sk1 finalModifier = modifier;
        ft0 finalSnackbar = snackbar;
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new AddLambda(hostState, finalModifier, finalSnackbar, changed, (byte) 4);
        }
    }

    /**
     * For each anchor, the writer gives an anchor index and a group index. The group's first data
     * slot is read only when slotStart is below the bound computed from the next group. When the
     * slot is a u32, its a field is set to owner; non-u32 slots and the w30.a fallback are
     * skipped. An empty list changes nothing.
     */
    public static void assignOwners(km2 writer, List anchors, f40 owner) {
        if (!anchors.isEmpty()) {
            int size = anchors.size();
            for (int index = 0; index < size; index++) {
                int anchorIndex = writer.c((rt0) anchors.get(index));
                int groupIndex = writer.q(anchorIndex);
                int slotStart = writer.M(writer.b, groupIndex);
                Object slot;
                if (slotStart < writer.f(writer.b, writer.q(anchorIndex + 1))) {
                    int dataIndex = writer.g(slotStart);
                    slot = writer.c[dataIndex];
                } else {
                    slot = w30.a;
                }
                u32 scope;
                if (slot instanceof u32) {
                    scope = (u32) slot;
                } else {
                    scope = null;
                }
                if (scope != null) {
                    scope.a = owner;
                }
            }
        }
    }

    /**
     * Returns half the absolute shoelace sum of the first three x,y pairs; fewer than six values
     * give 0, and extra values are ignored. Example: (0,0), (4,0), (0,3) leaves only x2*y3 = 12,
     * so the result is 6, and collinear points give 0.
     */
    public static float triangleArea(float[] points) {
        if (points.length < 6) {
            return 0.0F;
        }
        float x1 = points[0];
        float y1 = points[1];
        float x2 = points[2];
        float y2 = points[3];
        float x3 = points[4];
        float y3 = points[5];
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;
        if (area < 0.0F) {
            return -area;
        }
        return area;
    }

    /**
     * Ceiling first, then Math.round(float): 2.1 gives 3 and -2.9 gives -2. NaN gives 0, and
     * values beyond the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
     */
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }

    public static final boolean areLongsEqual(long first, long second) {
        return first == second;
    }

    /**
     * Returns the index of the first newline at or after start, or the text length if there is
     * none. For "ab\ncd", start 0 gives 2; a start at or past the length returns the length.
     */
    public static final int findLineEnd(CharSequence text, int start) {
        int length = text.length();
        for (; start < length; start++) {
            if (text.charAt(start) == '\n') {
                return start;
            }
        }
        return text.length();
    }

    /**
     * Returns the index just after the nearest newline before start, or 0. For "ab\ncd", both
     * start 4 and start 3 give 3, because the check looks at the character before start.
     */
    public static final int findLineStart(CharSequence text, int start) {
        for (; start > 0; start--) {
            if (text.charAt(start - 1) == '\n') {
                return start;
            }
        }
        return 0;
    }

    /**
     * A non-negative index from v32.k is returned directly. A negative one leads to an
     * IllegalArgumentException whose message lists every column name of the statement, rendered by
     * lz.R0.
     */
    public static final int requireColumnIndex(a82 statement, String columnName) {
        statement.getClass();
        int index = v32.k(statement, columnName);
        if (index >= 0) {
            return index;
        }
        int columnCount = statement.getColumnCount();
        ArrayList columnNames = new ArrayList<>(columnCount);
        for (int column = 0; column < columnCount; column++) {
            columnNames.add(statement.getColumnName(column));
        }
        String available = lz.R0(columnNames, null, null, null, null, 63);
        throw new IllegalArgumentException("Column '" + columnName + "' does not exist. Available columns: [" + available + "]");
    }

    public static final boolean isEitherActive(m91 state) {
        state.getClass();
        // || short-circuits, so a() runs only when c() is false.
        return state.c() || state.a();
    }

    /**
     * The real parent wins. A detached view falls back to a ViewParent stored under the
     * view_tree_disjoint_parent tag, and any other tag value gives null.
     */
    public static final ViewParent getViewParent(View view) {
        view.getClass();
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    /**
     * Built once and stored in scheduleIcon. Two filled shapes are added to the same 24 by 24
     * builder, both with the black sz.b fill, and the built result is both cached and returned.
     */
    public static final tx0 getScheduleIcon() {
        tx0 cached = FontTypefaceLoader.scheduleIcon;
        if (cached != null) {
            return cached;
        }
        sx0 builder = new sx0("Filled.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = y83.a;
        long black;
        cs2 fill = new cs2(black = sz.b);
        lw1 path = st1.i(11.99F, 2.0F);
        path.b(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.l(4.47F, 10.0F, 9.99F, 10.0F);
        path.b(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
        path.k(17.52F, 2.0F, 11.99F, 2.0F);
        path.a();
        path.j(12.0F, 20.0F);
        path.d(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
        path.l(3.58F, -8.0F, 8.0F, -8.0F);
        path.l(8.0F, 3.58F, 8.0F, 8.0F);
        path.l(-3.58F, 8.0F, -8.0F, 8.0F);
        path.a();
        sx0.a(builder, path.e, 0, fill, null, 1.0F, 0, 2, 14336);
        cs2 handsFill = new cs2(black);
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new sw1(12.5F, 7.0F));
        nodes.add(new qw1(11.0F));
        nodes.add(new ex1(6.0F));
        nodes.add(new zw1(5.25F, 3.15F));
        nodes.add(new zw1(0.75F, -1.23F));
        nodes.add(new zw1(-4.5F, -2.67F));
        nodes.add(ow1.c);
        sx0.a(builder, nodes, 0, handsFill, null, 1.0F, 0, 2, 14336);
        return FontTypefaceLoader.scheduleIcon = builder.b();
    }

    /**
     * Built once into sendIcon from a single filled node list, with the builder's boolean flag set
     * to true, unlike the other two icons.
     */
    public static final tx0 getSendIcon() {
        tx0 cached = FontTypefaceLoader.sendIcon;
        if (cached != null) {
            return cached;
        }
        sx0 builder = new sx0("AutoMirrored.Filled.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int fillType = y83.a;
        cs2 fill = new cs2(sz.b);
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new sw1(2.01F, 21.0F));
        nodes.add(new rw1(23.0F, 12.0F));
        nodes.add(new rw1(2.01F, 3.0F));
        nodes.add(new rw1(2.0F, 10.0F));
        nodes.add(new zw1(15.0F, 2.0F));
        nodes.add(new zw1(-15.0F, 2.0F));
        nodes.add(ow1.c);
        sx0.a(builder, nodes, 0, fill, null, 1.0F, 0, 2, 14336);
        return FontTypefaceLoader.sendIcon = builder.b();
    }

    /**
     * Built once into swapVertIcon from one path made of two closed shapes, both using the black
     * sz.b fill.
     */
    public static final tx0 getSwapVertIcon() {
        tx0 cached = FontTypefaceLoader.swapVertIcon;
        if (cached != null) {
            return cached;
        }
        sx0 builder = new sx0("Filled.SwapVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = y83.a;
        cs2 fill = new cs2(sz.b);
        lw1 path = new lw1();
        path.j(16.0F, 17.01F);
        path.m(10.0F);
        path.g(-2.0F);
        path.n(7.01F);
        path.g(-3.0F);
        path.h(15.0F, 21.0F);
        path.i(4.0F, -3.99F);
        path.g(-3.0F);
        path.a();
        path.j(9.0F, 3.0F);
        path.h(5.0F, 6.99F);
        path.g(3.0F);
        path.m(14.0F);
        path.g(2.0F);
        path.m(6.99F);
        path.g(3.0F);
        path.h(9.0F, 3.0F);
        path.a();
        sx0.a(builder, path.e, 0, fill, null, 1.0F, 0, 2, 14336);
        return FontTypefaceLoader.swapVertIcon = builder.b();
    }

    /**
     * From API 29 the call goes to j60.d(). An InvocationTargetException is unwrapped: a runtime
     * cause is rethrown as is, any other cause is wrapped in RuntimeException. Other reflection
     * failures are logged at verbose level and read as disabled. The outer catch passes every
     * throwable through sneakyThrow, so checked ones escape without a throws clause.
     */
    public static final boolean isTraceEnabled() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return j60.d();
            }
            try {
                // Below API 29 the check is only reachable through reflection
                Method method = FontTypefaceLoader.isTagEnabledMethod;
                if (method == null) {
                    // The tag is stored before the Method, so when the field lookup throws, both
                    // fields keep their old values and the next call tries again.
                    FontTypefaceLoader.traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                    Class[] parameterTypes = {long.class};
                    method = Trace.class.getMethod("isTagEnabled", parameterTypes);
                    FontTypefaceLoader.isTagEnabledMethod = method;
                }
                if (method == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Object result = method.invoke(null, FontTypefaceLoader.traceTagApp);
                // A null result throws NullPointerException here, before the unboxing.
                result.getClass();
                return (Boolean) result;
            } catch (Exception e) {
                if (e instanceof InvocationTargetException) {
                    Throwable cause = ((InvocationTargetException) e).getCause();
                    if (cause instanceof RuntimeException) {
                        throw cause;
                    }
                    throw new RuntimeException(cause);
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
                return false;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Text of 400 characters or fewer comes back unchanged. Longer text keeps 400 characters, or
     * 399 when index 399 holds a high surrogate, so a 500-character string ends at 399 or 400.
     */
    public static String truncate(String text) {
        text.getClass();
        int length = text.length();
        int limit = 400;
        if (length <= 400) {
            return text;
        }
        // Avoids cutting a surrogate pair in half
        return text.substring(0, Character.isHighSurrogate(text.charAt(399)) ? 399 : limit);
    }

    /**
     * Remembers a state whose starting index and offset come from ScrollPositionCache under
     * saveKey. The saved values are used only when a fresh mv1 of key and index equals the pair
     * remembered on the first call; otherwise the state starts at 0 and 0. When saveKey is
     * present, an effect keyed on it holds the latest state and index through a
     * ScrollPositionSaver.
     */
    public static final m91 rememberNamedState(Enum key, int index, String saveKey, xt0 composer, int changed, int defaults) {
        Object none = null;
        // Defaults bit 4 turns off both the cache read and the save effect.
        if ((defaults & 4) != 0) {
            saveKey = null;
        }
        Object remembered = composer.O();
        zf empty = w30.a;
        // The cache is read only while the slot is empty, so later changes in ScrollPositionCache
        // are not picked up by an existing call site.
        if (remembered == empty) {
            if (saveKey != null) {
                remembered = (mv1) ScrollPositionCache.positions.get(saveKey);
            } else {
                remembered = null;
            }
            composer.j0(remembered);
        }
        mv1 saved = (mv1) remembered;
        Object rememberedKey = composer.O();
        if (rememberedKey == empty) {
            Integer boxedIndex = index;
            mv1 newKey = new mv1(key, boxedIndex);
            composer.j0(newKey);
            rememberedKey = newKey;
        }
        mv1 initialKey = (mv1) rememberedKey;
        boolean alwaysTrue = true;
        boolean restore;
        if (saved != null) {
            Integer boxedIndex = index;
            restore = new mv1(key, boxedIndex).equals(initialKey);
        } else {
            restore = false;
        }
        Integer boxedIndex = index;
        gm2 reader = composer.G;
        int group = reader.g;
        // The Y group key is the y21.u result over the reader's slot at the current group, or null
        // past reader.h, together with key and index. When that result is null, a new x31 of key
        // and index is used.
        Object groupKey = y21.u(group < reader.h ? reader.p(reader.b, group) : none, key, boxedIndex);
        composer.Y(-1894084514, groupKey == null ? new x31(key, boxedIndex) : groupKey);
        // The saved mv1 supplies the start values, field e first and field f second.
        m91 state = o91.a(restore ? ((Number) saved.e).intValue() : 0, restore ? ((Number) saved.f).intValue() : 0, composer, 0);
        composer.p(false);
        if (saveKey != null) {
            composer.a0(1413195260);
            kn1 latestState = ci2.H(state, composer);
            kn1 latestIndex = ci2.H(index, composer);
            // (changed & 0x380) ^ 0x180 isolates the saveKey pair. With changed 0 it is 384, so
            // the middle term becomes f(saveKey). With a pair of 256 it is 128, and the term is
            // forced to true, so the saver is rebuilt without asking f.
            boolean effectInvalid = composer.f(latestIndex) | (((changed & 0x380 ^ 0x180) <= 256 || !composer.f(saveKey)) && (changed & 0x180) != 256 ? false : alwaysTrue)
                    | composer.f(latestState);
            Object effect = composer.O();
            if (effectInvalid || effect == empty) {
                effect = new ScrollPositionSaver(saveKey, latestIndex, latestState, (byte) 0);
                composer.j0(effect);
            }
            // The effect is registered under saveKey through ge3.k, so it is tied to the key
            // string passed in.
            ge3.k(saveKey, (at0) effect, composer);
            composer.p(false);
            return state;
        }
        composer.a0(1413827598);
        composer.p(false);
        return state;
    }

    public abstract Typeface createFromFontFamilyFilesResourceEntry(Context context, hr0 entry, Resources resources);

    public abstract Typeface createFromFontInfo(Context context, yr0[] fonts);

    /**
     * Calling the default throws IllegalStateException, so only a subclass that overrides it can
     * accept a font list.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List fonts) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path);

    public abstract void setActive(boolean active);

    public abstract void setSelected(boolean selected);

    public FontTypefaceLoader(int i) {}

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without a
     * throws clause at the caller. The RuntimeException return type lets callers write throw
     * sneakyThrow(x), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
