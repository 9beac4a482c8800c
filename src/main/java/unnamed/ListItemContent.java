/*
 * Renders one list item as a composable callback, with all settings captured in final fields by
 * the constructor. invoke checks whether the group must be redrawn, then builds a modifier chain
 * from the current size, the line limits, scroll tracking and the caller's styling modifiers. It
 * places the item's inner content in a box aligned by alignment. A callback remembered per state
 * feeds the tracking modifier, and each rendering pass writes the scroll tracker's lastRange so
 * the next pass can compare against it.
 */
package unnamed;

public final class ListItemContent implements ContentFunction {
    public final TypeStyle textStyle;
    public final LayoutState state;
    public final byte minLines;
    public final int maxLines;
    public final boolean useClip;
    public final ScrollTracker listState;
    public final ValueSpec scrollSpec;
    public final ContentTransform layoutInfo;
    public final Modifier2 modifier;
    public final Modifier2 contentModifier;
    public final Modifier2 backgroundModifier;
    public final Modifier2 selectionModifier;
    public final AnchorSpec alignment;
    public final SmsViewModel colors;
    public final boolean selected;
    public final ShapeSpec shape;
    public final CoroutineScope2 border;
    public final ActionBlock onClick;
    public final InteractionSpec interaction;
    public final IndicationSpec indication;

    public ListItemContent(TypeStyle textStyle, LayoutState state, int minLines, int maxLines, boolean useClip,
                           ScrollTracker listState, ValueSpec scrollSpec, ContentTransform layoutInfo, Modifier2 modifier,
                           Modifier2 contentModifier, Modifier2 backgroundModifier, Modifier2 selectionModifier,
                           AnchorSpec alignment, SmsViewModel colors, boolean selected, ShapeSpec shape, CoroutineScope2 border,
                           ActionBlock onClick, InteractionSpec interaction, IndicationSpec indication) {
        this.textStyle = textStyle;
        this.state = state;
        // Narrowed to a byte, so only values up to 127 survive unchanged; 200 would become -56.
        this.minLines = (byte) minLines;
        this.maxLines = maxLines;
        this.useClip = useClip;
        this.listState = listState;
        this.scrollSpec = scrollSpec;
        this.layoutInfo = layoutInfo;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.backgroundModifier = backgroundModifier;
        this.selectionModifier = selectionModifier;
        this.alignment = alignment;
        this.colors = colors;
        this.selected = selected;
        this.shape = shape;
        this.border = border;
        this.onClick = onClick;
        this.interaction = interaction;
        this.indication = indication;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnchorSpec align;
        LayoutState state = this.state;
        ValueSpec scrollSpec = this.scrollSpec;
        // Holds two int halves, and the high 32 bits and low 32 bits are compared separately
        // below.
        long packed = scrollSpec.range;
        UiComposer composer = (UiComposer) obj;
        int changedFlags = (Integer) obj2;
        if (composer.shouldRender(changedFlags & 1, (changedFlags & 3) != 2)) {
            float dpValue = ((DimensionValue) state.sizeState.getValue()).value;
            // A zero size is passed on as NaN in the second position only
            float dpOrNaN = DimensionValue.floatEquals(dpValue, 0.0f) ? Float.NaN : dpValue;
            Modifier2 sizedModifier = SizeModifiers.minSize(EmptyModifier.INSTANCE, dpValue, dpOrNaN);
            byte minLines = this.minLines;
            int maxLines = this.maxLines;
            // Validates the line limits before they can be used in the line-constraint modifier.
            SmsComposeUtils.requireValidLineRange(minLines, maxLines);
            TypeStyle style = this.textStyle;
            // The line-constraint modifier is added only when the limits differ from 1 and
            // Integer.MAX_VALUE and useClip is set. Otherwise the size modifier stands alone.
            if (minLines != 1 || maxLines != Integer.MAX_VALUE) {
                if (this.useClip) {
                    sizedModifier = sizedModifier.then(new ModifierNodeKey(style, minLines, maxLines));
                }
            }
            boolean changed = composer.changed(state);
            Object cached = composer.rememberedValue();
            // Builds a new callback only when the state object changed or nothing has been
            // remembered yet, so one callback is reused across renders for the same state.
            if (changed || cached == DefaultInstances.defaultInstance) {
                cached = new DispatchTask(state, (byte) 12);
                composer.updateRememberedValue(cached);
            }
            ActionCallback callback = (ActionCallback) cached;
            ScrollTracker listState = this.listState;
            TrackMode mode = (TrackMode) listState.modeState.getValue();
            int zeroIndex = PackedRange.ZeroIndex;
            int start = (int) (packed >> 32);
            long previous = listState.lastRange;
            // Picks start by comparing with the previous pass. It takes the high half if that
            // changed, else the low half if that changed, else PackedRange.getMin. For example,
            // with previous (5, 9): packed (6, 9) gives 6, packed (5, 7) gives 7, and packed (5,
            // 9) gives getMin(packed).
            if (start == (int) (previous >> 32)) {
                start = (int) (packed & 0xFFFFFFFFL);
                if (start == (int) (0xFFFFFFFFL & previous)) {
                    start = PackedRange.getMin(packed);
                }
            }
            // Written after the comparison, so the next pass compares against this one.
            listState.lastRange = packed;
            ListModel model = scrollSpec.model;
            TransformedContent lookup = TransformUtils.apply(this.layoutInfo, model);
            Modifier2 layoutModifier;
            // Ordinal 0 uses the default tracking modifier and ordinal 1 the alternate one. Any
            // other ordinal reaches Assertions.unreachable, and invoke returns null instead of the
            // unit result.
            int ordinal = mode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Assertions.unreachable();
                    return null;
                }
                layoutModifier = new AlternateTrackModifier(listState, start, lookup, callback);
            } else {
                layoutModifier = new DefaultTrackModifier(listState, start, lookup, callback);
            }
            // Chains in a fixed order: the size and line-limit modifier without padding, then
            // tracking, the caller's modifier and content modifier, the text style, and last
            // background and selection.
            Modifier2 finalModifier = RecordCodec.withNoPadding(ModifierWrappers.wrap(sizedModifier))
                    .then(layoutModifier)
                    .then(this.modifier)
                    .then(this.contentModifier)
                    .then(new StyleModifier(style))
                    .then(this.backgroundModifier)
                    .then(this.selectionModifier);
            align = this.alignment;
            // The inner content goes through rememberCachedValue under key 1412697320, and 48 is
            // passed as the flags argument.
            UiComposables.ContentBox(
                    ModifierFactory.withAnchor(finalModifier, align),
                    UiHelpers.rememberCachedValue(1412697320,
                            new ListItemInner(this.colors, state, this.selected, this.shape, this.border,
                                    this.onClick, scrollSpec, this.interaction, this.indication,
                                    align, maxLines),
                            composer),
                    composer, 48);
        } else {
            composer.skipGroup();
        }
        return UnitResult.INSTANCE;
    }
}
