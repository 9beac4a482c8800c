/*
 * Bundles four callbacks in one class. Each constructor stores a target, a boolean flag and a kind
 * code, and invoke switches on that kind. Kinds 0 and 1 hand the target, the composer and the flag
 * to a rendering routine, and kind 2 renders a text label whose text comes from either a string
 * resource or the target's editor state. Kind 3 draws a filled dot on a paint scope. What the two
 * invoke arguments mean depends on the kind, so each instance must be invoked with the argument
 * types its branch casts to.
 */
package unnamed;

import com.calbenex.app.R;

public final class DispatchLambda implements ContentFunction {
    /**
     * Holds 0, 1, 2 or 3, fixed by whichever constructor ran.
     */
    public final byte kind;
    public final Object target;
    public final boolean flag;

    public DispatchLambda(ValueStateHolder target, boolean flag) {
        kind = 2;
        this.flag = flag;
        this.target = target;
    }

    public DispatchLambda(ProfileDurations target, boolean flag) {
        kind = 3;
        this.target = target;
        this.flag = flag;
    }

    public DispatchLambda(SmsViewModel target, boolean flag, int unused) {
        kind = 1;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Any nonzero flagBits makes flag true. The int parameter before it is not stored.
     */
    public DispatchLambda(Modifier2 target, int unused, int flagBits) {
        kind = 0;
        this.target = target;
        this.flag = flagBits != 0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        int flag = this.flag ? 1 : 0;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Modifier2 modifier = (Modifier2) target;
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                ModifierContent.render(modifier, composer, TextAndFontUtils.mixBits(1), flag);
                return unit;
            }
            case 1: {
                SmsViewModel viewModel = (SmsViewModel) target;
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                CloseIcons.render(viewModel, flag != 0, composer, TextAndFontUtils.mixBits(1));
                return unit;
            }
            case 2: {
                StateSource state = (ValueStateHolder) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                // Bit 0, together with whether the low two bits differ from 2, decides between
                // rendering the label and skipping the group. For example, changedFlags 2 passes 0
                // and false.
                if (composer.shouldRender(1 & changedFlags, (changedFlags & 3) != 2)) {
                    String text;
                    // A true flag shows the not-in-contacts resource string. Otherwise the current
                    // editor text is read from state, and a null state value throws here.
                    if (flag != 0) {
                        composer.startGroup(1983891318);
                        text = StringResources.resolve(R.string.single_not_in_contacts, new Object[0], composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1983893213);
                        composer.endGroup(false);
                        EditorState editorState = (EditorState) state.getValue();
                        editorState.getClass();
                        text = editorState.text;
                    }
                    TextLabel.render(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            // Handles kind 3, and any other kind value. It draws a circle at the offset chosen by
            // the flag, with a radius of half the dot size converted to pixels.
            default: {
                ProfileDurations durations = (ProfileDurations) target;
                PaintScope scope = (PaintScope) first;
                ColorValue color = (ColorValue) second;
                DotDefaults defaults = DotDefaults.INSTANCE;
                long offset = durations.select(flag != 0, true);
                float size = DotDefaults.dotSize;
                long colorBits = color.value;
                PaintScope.drawCircle(scope, offset, scope.toPx(size) / 2.0F, colorBits, null, 120);
                return unit;
            }
        }
    }
}
