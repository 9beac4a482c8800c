/*
 * Composes a toolbar whose buttons depend on the expanded flag. When expanded, it shows a
 * select-all button whose label reflects whether every selected item is available, plus a toggle
 * icon button. Otherwise it shows a reset button that displays the title, then two boxes, each
 * with an icon button and a dropdown menu whose visibility is read from a boolean state. Click and
 * dismiss handlers are stored in the composer and reused, and only some of them are rebuilt when
 * their inputs change. The theme and list arguments are only forwarded to the menu contents.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class CategoryListContent implements ft0 {
    /**
     * Picks between the selection-mode buttons and the normal toolbar on every composition.
     */
    public final boolean expanded;
    public final
    kn1 titleState;
    public final kn1 subtitleState;
    public final
    kn1 selectedState;
    public final
    kn1 availableState;
    public final kn1 onToggle;
    public final kn1 colorState;
    public final
    CounterHolder theme;
    public final kn1 countState;
    public final SettingsScreen listState;
    public final kn1 onSelect;
    public final kn1 onDelete;
    public final
    kn1 onAdd;

    public CategoryListContent(boolean expanded, kn1 titleState, kn1 subtitleState, kn1 selectedState, kn1 availableState, kn1 onToggle, kn1 colorState, CounterHolder theme, kn1 countState, SettingsScreen listState, kn1 onSelect, kn1 onDelete, kn1 onAdd) {
        this.expanded = expanded;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.selectedState = selectedState;
        this.availableState = availableState;
        this.onToggle = onToggle;
        this.colorState = colorState;
        this.theme = theme;
        this.countState = countState;
        this.listState = listState;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onAdd = onAdd;
    }

    @Override
    public final Object e(Object l, Object l2, Object l3) {
        v72 buttonScope = (v72) l;
        xt0 composer = (xt0) l2;
        int n = ((Integer) l3).intValue();
        buttonScope.getClass();
        boolean z = true;
        // n packs the change flags: for n = 16 the second argument to R is false, and for n = 0 or
        // 17 it is true; when R returns false, only U runs.
        if (composer.R(n & 1, (n & 17) != 16)) {
            // marker for a slot that has not been remembered yet
            zf alignmentKey = w30.a;
            if (this.expanded) {
                composer.a0(-1912942291);
                et2 selectedState = this.selectedState;
                boolean isEmpty = ((List) selectedState.getValue()).isEmpty();
                et2 availableState = this.availableState;
                // all selected only when the selection is non-empty and fully contained
                if (isEmpty || !((Set) availableState.getValue()).containsAll((List) selectedState.getValue())) {
                    // Example: selected [a, b] with available {a, b, c} keeps z true; selected []
                    // sets z false even though containsAll would hold.
                    z = false;
                }
                // When g reports that z changed, the stored action is rebuilt with the new z, so
                // switching between all-selected and not-all-selected updates what the button
                // does.
                boolean changed = composer.g(z);
                Object selectAction = composer.O();
                if (changed || selectAction == alignmentKey) {
                    selectAction = new SelectionAction(z, selectedState, availableState, (byte) 5);
                    composer.j0(selectAction);
                }
                AppUtilsKt.ShowScaffold((ps0) selectAction, null, false, null, null, null, gg1.a0(1583738176, new SelectionLabel(z, (byte) 5), composer), composer, 805306368, 510);
                // Stored once with no input check, so it keeps the onToggle reference captured on
                // the first composition.
                Object toggleAction = composer.O();
                if (toggleAction == alignmentKey) {
                    toggleAction = new StateSetter(this.onToggle, (byte) 24);
                    composer.j0(toggleAction);
                }
                i72.d((ps0) toggleAction, null, false, null, null, BatteryStatus.toggleIcon, composer, 1572870, 62);
                // Pairs with the a0 call at the start of this branch.
                composer.p(false);
            } else {
                composer.a0(-1911948586);
                kn1 mutableState3 = this.titleState;
                // The non-short-circuit | makes both f calls run every time, so both states are
                // checked on each composition and the reset action is rebuilt if either differs.
                boolean titleChanged = composer.f(mutableState3);
                kn1 mutableState4 = this.subtitleState;
                boolean changed = titleChanged | composer.f(mutableState4);
                Object resetAction = composer.O();
                if (changed || resetAction == alignmentKey) {
                    resetAction = new StateResetAction(mutableState3, mutableState4, (byte) 1);
                    composer.j0(resetAction);
                }
                // The reset button's content shows titleState through SelectLambda.
                i72.d((ps0) resetAction, null, false, null, null, gg1.a0(942137366, new SelectLambda(mutableState3, (byte) 15), composer), composer, 1572864, 62);
                pk1 modifierCompanion = pk1.a;
                sk1 padded = yf3.x(modifierCompanion, 0.0F, 0.0F, 4.0F, 0.0F, 11);
                gm topStart = BackupExporter.h;
                sg1 measurePolicy = po.c(topStart, false);
                int hashCode = Long.hashCode(composer.T);
                sx1 layEl = composer.l();
                sk1 materialized = uu.I(composer, padded);
                q30.c.getClass();
                composer.d0();
                if (composer.S) {
                    composer.k(e61.W);
                } else {
                    composer.m0();
                }
                a62.C(BackupExporter.G, composer, measurePolicy);
                a62.C(BackupExporter.F, composer, layEl);
                a62.C(BackupExporter.H, composer, Integer.valueOf(hashCode));
                a62.y(composer);
                a62.C(BackupExporter.E, composer, materialized);
                // The open handler (code 10) and the dismiss handler (code 11) are separate stored
                // setters on colorState; neither is rebuilt, so both keep the colorState captured
                // first.
                Object colorAction = composer.O();
                kn1 colorState = this.colorState;
                if (colorAction == alignmentKey) {
                    colorAction = new StateSetter(colorState, (byte) 10);
                    composer.j0(colorAction);
                }
                i72.d((ps0) colorAction, null, false, null, null, BatteryStatus.colorIcon, composer, 1572870, 62);
                // Read on every composition, so the menu follows colorState's current value.
                boolean colorMenuOpen = ((Boolean) colorState.getValue()).booleanValue();
                Object colorDismiss = composer.O();
                if (colorDismiss == alignmentKey) {
                    colorDismiss = new StateSetter(colorState, (byte) 11);
                    composer.j0(colorDismiss);
                }
                ResultsKt.ShowMenu(colorMenuOpen, (ps0) colorDismiss, null, 0L, gg1.a0(-1106615334, new ThemeMenuContent(this.theme, colorState, (byte) 0), composer), composer, 24624);
                // Ends the colour box here; the count box below is set up the same way, with the
                // same padding and alignment.
                composer.p(true);
                sk1 padded2 = yf3.x(modifierCompanion, 0.0F, 0.0F, 4.0F, 0.0F, 11);
                sg1 measurePolicy2 = po.c(topStart, false);
                int hashCode2 = Long.hashCode(composer.T);
                sx1 layEl2 = composer.l();
                sk1 materialized2 = uu.I(composer, padded2);
                composer.d0();
                if (composer.S) {
                    composer.k(e61.W);
                } else {
                    composer.m0();
                }
                a62.C(BackupExporter.G, composer, measurePolicy2);
                a62.C(BackupExporter.F, composer, layEl2);
                st1.s(hashCode2, composer, BackupExporter.H, composer);
                a62.C(BackupExporter.E, composer, materialized2);
                // The count controls mirror the colour ones, using codes 12 and 13 on countState.
                Object countAction = composer.O();
                kn1 countState = this.countState;
                if (countAction == alignmentKey) {
                    countAction = new StateSetter(countState, (byte) 12);
                    composer.j0(countAction);
                }
                i72.d((ps0) countAction, null, false, null, null, BatteryStatus.countIcon, composer, 1572870, 62);
                boolean countMenuOpen = ((Boolean) countState.getValue()).booleanValue();
                Object countDismiss = composer.O();
                if (countDismiss == alignmentKey) {
                    countDismiss = new StateSetter(countState, (byte) 13);
                    composer.j0(countDismiss);
                }
                // The count menu content receives the list state and the select, delete and add
                // callbacks, which are used nowhere else in this method.
                ResultsKt.ShowMenu(countMenuOpen, (ps0) countDismiss, null, 0L, gg1.a0(847504131, new ScreenContentLambda(this.listState, countState, this.onSelect, this.onDelete, this.onAdd), composer), composer, 24624);
                composer.p(true);
                // Pairs with the a0 call that opened this branch, after both boxes are done.
                composer.p(false);
            }
        } else {
            composer.U();
        }
        return a83.a;
    }
}
