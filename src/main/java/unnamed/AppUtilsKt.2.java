/*
 * Compose UI pieces for a scheduling screen: a date-and-time selector, an outlined clickable card,
 * a list of pending ScheduledSms entries and a single schedule row, plus shared infinity vector
 * constants. Each composable opens a restart group and folds per-parameter change checks into a
 * dirty bit set. It then either emits its content or skips to the group end, and on exit it stores
 * a block holding its arguments so the composer can call it again. DateTimeSelector places two
 * SelectionCard calls inside a layout node and emits picker blocks driven by two remembered
 * states. SelectionCard resolves defaults and delegates to renderIndicator, while
 * PendingScheduleList filters entries by status before choosing an empty state or a lazy list.
 */
package unnamed;
import android.content.Context;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public abstract class AppUtilsKt {
    /**
     * Every component is Float.POSITIVE_INFINITY, so any finite float component compares below it;
     * the 3D and 4D constants follow the same pattern.
     */
    public static final Vector1D POSITIVE_INFINITY_1D = new Vector1D(Float.POSITIVE_INFINITY);
    public static final Vector3D POSITIVE_INFINITY_3D = new Vector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY);
    public static final Vector4D POSITIVE_INFINITY_4D = new Vector4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    /**
     * Every component is Float.NEGATIVE_INFINITY, so any finite float component compares above it;
     * the 2D and 3D constants repeat this per axis.
     */
    public static final Vector1D NEGATIVE_INFINITY_1D = new Vector1D(Float.NEGATIVE_INFINITY);
    public static final Vector2D NEGATIVE_INFINITY_2D = new Vector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final Vector3D NEGATIVE_INFINITY_3D = new Vector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY);

    // Cached composable content blocks.
    public static final ComposableLambda rememberedContent1;
    public static final ComposableLambda rememberedContent2;
    public static final ComposableLambda rememberedContent3;
    public static final ComposableLambda rememberedContent4;
    public static final ComposableLambda rememberedContent5;
    public static final ComposableLambda rememberedContent6;
    public static final ComposableLambda rememberedContent7;
    public static final ComposableLambda rememberedContent8;
    // Color token used for the default outlined border.
    public static final ColorToken borderColorToken;

    /**
     * Emits a padded, themed layout node holding a date label and card, a time label and card, an
     * optional past-time warning and a confirm control. After that node it emits a date or time
     * picker block whenever the matching remembered state is true. The changed argument carries
     * per-parameter flags from the caller.
     */
    public static final void DateTimeSelector(
            Context ctx,
            Calendar calendar,
            ActionBlock onDateSelected,
            ActionCallback onTimeSelected,
            Composer composer,
            int changed) {
        composer.startRestartGroup(-1759961312);
        // Each parameter gets a three-bit slot: ctx uses 4 or 2, calendar 32 or 16, onDateSelected
        // 256 or 128 and onTimeSelected 2048 or 1024, the higher value meaning the composer saw a
        // new value; bits the caller set in changed are kept.
        int dirty = changed | (composer.changed(ctx) ? 4 : 2) | (composer.changed(calendar) ? 32 : 16)
                | (composer.changed(onDateSelected) ? 256 : 128) | (composer.changed(onTimeSelected) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the low bit of each of the four slots; the masked value equals
        // 1170 only when bit 0 is clear and every slot carries its low bit, for example when all
        // four read unchanged, and only then may the body be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object[] dateKeys = new Object[0];
            // The factory is created once: the remembered slot holds the shared empty sentinel on
            // first composition, and afterwards the stored ActionCallbackImpl is reused.
            Object remembered = composer.rememberedValue();
            EmptySlot empty = DefaultInstances.defaultInstance;
            if (remembered == empty) {
                remembered = new ActionCallbackImpl((byte) 27);
                composer.updateRememberedValue(remembered);
            }
            // Whether the date picker block is shown; it is read after the layout node closes to
            // decide whether to emit the picker.
            MutableState showDatePicker = (MutableState) StateHelpers.rememberMutableState(dateKeys,
                    (ActionCallback) remembered, composer, 48);
            Object[] timeKeys = new Object[0];
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new ActionCallbackImpl((byte) 28);
                composer.updateRememberedValue(remembered2);
            }
            MutableState showTimePicker = (MutableState) StateHelpers.rememberMutableState(timeKeys,
                    (ActionCallback) remembered2, composer, 48);
            // A time exactly equal to the current clock also counts as past because the comparison
            // is <=. The clock is read once per executed pass, so the warning and the confirm
            // state only change when this function recomposes.
            boolean isPast = calendar.getTimeInMillis() <= System.currentTimeMillis();
            // Rounded background in the theme color, with padding of 16 applied on top.
            Modifier modifierPadding = ModifierFactory.padding(
                    ModifierFactory.background(BorderKt.roundedShape, ModifierFactory.themeColor(0, 1, composer), true),
                    16.0F);
            // Children are spaced 12 apart with the default alignment, and the policy is
            // remembered rather than rebuilt each pass.
            MeasurementPolicy measurementPolicy = ComposeUtils.rememberStyle(
                    new SpacedAlignedArrangement(12.0F, new Assertions((byte) 0)), ComposeNodeOps.defaultAlignment,
                    composer, 6);
            // The sequence from here opens or reuses a layout node and writes the measure policy,
            // local scope, composite key hash and materialized modifier into it; it must stay
            // between startReusableNode and the matching endGroup(true) further down.
            int compoundKeyHash = Long.hashCode(composer.compositeKeyHash);
            ComposeLayout localScope = composer.currentCompositionLocalScope();
            Modifier materialized = ComposeMaterializer.resolveModifierInGroup(composer, modifierPadding);
            composer.startReusableNode();
            // On first insertion a new node is created from the factory; on recomposition the
            // existing node is reused so its state is kept.
            if (composer.inserting) {
                composer.createNode(LayoutNodes.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, measurementPolicy);
            ComposeUpdater.set(ComposeNodeOps.setLayoutScope, composer, localScope);
            Integer keyHash = compoundKeyHash;
            ComposeUpdater.set(ComposeNodeOps.setCompositeHash, composer, keyHash);
            ComposeUpdater.updateCompositeHash(composer);
            ComposeUpdater.set(ComposeNodeOps.byteTypeZero, composer, materialized);
            String pickDateLabel = StringResources.stringResource(com.calbenex.app.R.string.sched_pick_date,
                    new Object[0], composer);
            ValueWrapperFactory themeKey = AppThemeLocal.key;
            ButtonKt.Text(pickDateLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((AppTheme) composer.consume(themeKey)).bodyStyle, composer, 0, 0, 131070);
            // The click handler is rebuilt only when the state object itself changes, so the card
            // never holds a setter bound to an old state instance.
            boolean dateStateChanged = composer.changedInstance(showDatePicker);
            Object remembered3 = composer.rememberedValue();
            if (dateStateChanged || remembered3 == empty) {
                remembered3 = new StateSetter(showDatePicker, (byte) 1);
                composer.updateRememberedValue(remembered3);
            }
            ActionCallback openDatePicker = (ActionCallback) remembered3;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // With defaultsFlags 508 bit 2 is clear, so this weighted modifier is used, while bits
            // 8, 0x10, 0x40 and 0x80 are set, so shape, colors, border and padding come from
            // SelectionCard's defaults and the nulls passed here are replaced. Changed value
            // 805306416 (0x30000030) marks the modifier and content slots as known, so
            // SelectionCard skips those lookups.
            SelectionCard(openDatePicker, BorderKt.weight(emptyModifier, 1.0F), false, null, null, null, null,
                    UiHelpers.rememberCachedValue(126590216, new CalendarContentLambda(calendar, (byte) 0), composer),
                    composer, 805306416, 508);
            ButtonKt.Text(StringResources.stringResource(com.calbenex.app.R.string.sched_pick_time, new Object[0],
                    composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((AppTheme) composer.consume(themeKey)).bodyStyle, composer, 0, 0, 131070);
            boolean timeStateChanged = composer.changedInstance(showTimePicker);
            Object remembered4 = composer.rememberedValue();
            if (timeStateChanged || remembered4 == empty) {
                remembered4 = new StateSetter(showTimePicker, (byte) 2);
                composer.updateRememberedValue(remembered4);
            }
            SelectionCard((ActionCallback) remembered4, BorderKt.weight(emptyModifier, 1.0F), false, null, null, null,
                    null, UiHelpers.rememberCachedValue(1349024383, new CalendarContentLambda(calendar, (byte) 1),
                            composer),
                    composer, 805306416, 508);
            // Each branch opens its own group key, so the warning can appear or vanish without
            // shifting the slots of the calls after it.
            if (isPast) {
                composer.startGroup(-1371659241);
                String pastWarning = StringResources.stringResource(com.calbenex.app.R.string.sched_in_past,
                        new Object[0], composer);
                TextStyle labelStyle = ((AppTheme) composer.consume(themeKey)).labelStyle;
                ButtonKt.Text(pastWarning, null, ((ColorScheme) composer.consume(LocalContentColor.key)).onBackground,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131066);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1371475380);
                composer.endGroup(false);
            }
            // Colors for the confirm control; its flags shift onTimeSelected's slot right by 9, so
            // 2048 becomes 4 and 1024 becomes 2 in the first-parameter slot, and 0x30000030 marks
            // two further slots as known.
            BorderInfo buttonColors = ComposeUpdater.buttonColors(composer);
            // A time in the past can't be confirmed.
            renderIndicator(onTimeSelected, BorderKt.weight(emptyModifier, 1.0F), !isPast, null, buttonColors, null,
                    null, null, LocalEmptyContentColorKt.defaultIcon, composer, dirty >> 9 & 0xe | 0x30000030, 488);
            // Closes the layout node opened by startReusableNode; the picker blocks below are
            // emitted after it, outside that node.
            composer.endGroup(true);
            boolean datePickerVisible = (Boolean) showDatePicker.getValue();
            UnitValue unit = UnitValue.INSTANCE;
            if (datePickerVisible) {
                composer.startGroup(1955566623);
                // (dirty & 0x380) == 256 is true when onDateSelected's slot reads exactly changed;
                // together with the ctx, calendar and state checks, any hit builds a new
                // DatePickerBlock so it does not keep stale arguments. The non-short-circuit |
                // evaluates every check.
                boolean dateInputsChanged = composer.changed(ctx) | (dirty & 0x380) == 256 | composer.changed(calendar)
                        | composer.changedInstance(showDatePicker);
                Object remembered5 = composer.rememberedValue();
                if (dateInputsChanged || remembered5 == empty) {
                    remembered5 = new DatePickerBlock(ctx, calendar, onDateSelected, showDatePicker, (byte) 0);
                    composer.updateRememberedValue(remembered5);
                }
                // The picker block goes to rememberCallback together with the shared UnitValue
                // instance.
                rememberCallback(unit, (ActionBlock) remembered5, composer);
                composer.endGroup(false);
            } else {
                composer.startGroup(1956522818);
                composer.endGroup(false);
            }
            // Same pattern as the date branch, driven by showTimePicker and built with byte
            // argument 1.
            if ((Boolean) showTimePicker.getValue()) {
                composer.startGroup(1956582059);
                boolean timeInputsChanged = composer.changed(ctx) | (dirty & 0x380) == 256 | composer.changed(calendar)
                        | composer.changedInstance(showTimePicker);
                Object remembered6 = composer.rememberedValue();
                if (timeInputsChanged || remembered6 == empty) {
                    DatePickerBlock datePickerBlock = new DatePickerBlock(ctx, calendar, onDateSelected, showTimePicker,
                            (byte) 1);
                    composer.updateRememberedValue(datePickerBlock);
                    remembered6 = datePickerBlock;
                }
                rememberCallback(unit, (ActionBlock) remembered6, composer);
                composer.endGroup(false);
            } else {
                composer.startGroup(1957618978);
                composer.endGroup(false);
            }
        } else {
            // No flag asked for work, so the whole group, remembered states included, is left as
            // it was.
            composer.skipToGroupEnd();
        }
        // When a scope is returned, its block replays ctx, calendar, both callbacks and the
        // caller's original changed value.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposeScreenLambda(ctx, calendar, onDateSelected, onTimeSelected, changed);
        }
    }

    /**
     * Outlined clickable card that resolves defaulted arguments and forwards everything to
     * renderIndicator. In defaultsFlags, 2 marks modifier, 8 shape, 0x10 colors, 0x40 border and
     * 0x80 contentPadding as left to defaults.
     */
    public static final void SelectionCard(
            ActionCallback onClick,
            Modifier modifier,
            boolean enabled,
            ShapeStyle shape,
            BorderInfo colors,
            BorderSpec border,
            FloatRange contentPadding,
            ComposableFunction content,
            Composer composer,
            int changed,
            int defaultsFlags
    ) {
        composer.startRestartGroup(399974542);
        int dirty;
        // The composer is queried only when the caller left a slot empty; a caller that already
        // knows the state passes those bits and saves the lookup.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaultsFlags & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(modifier) ? 32 : 16;
        }
        // The slots 0x180, 0x30000 and 0x6000000 are marked without any check.
        dirty |= 0x180;
        if ((changed & 0xc00) == 0) {
            // A defaulted shape reads as unchanged (1024) here, since its real value is only
            // computed further down.
            dirty |= (defaultsFlags & 8) == 0 && composer.changedInstance(shape) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= (defaultsFlags & 0x10) == 0 && composer.changedInstance(colors) ? 16384 : 8192;
        }
        dirty |= 0x30000;
        if ((0x180000 & changed) == 0) {
            dirty |= (defaultsFlags & 0x40) == 0 && composer.changedInstance(border) ? 1048576 : 524288;
        }
        int paddingDefault = defaultsFlags & 0x80;
        if (paddingDefault != 0) {
            dirty |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(contentPadding) ? 8388608 : 4194304;
        }
        dirty |= 0x6000000;
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changed(content) ? 536870912 : 268435456;
        }
        // 0x12492493 keeps bit 0 and the low bit of ten slots; equality with 306783378
        // (0x12492492) means bit 0 is clear and every slot carries that low bit, the only case
        // where the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            // Bit 0 in changed with a composer that is not skipping means defaults were resolved
            // in an earlier pass, so the defaults block is skipped and only the bits of defaulted
            // slots are cleared.
            if ((changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                if ((defaultsFlags & 8) != 0) {
                    // Clearing the whole shape slot (0x1c00) drops the earlier unchanged mark,
                    // since a defaulted value was never compared.
                    dirty &= ~0x1c00;
                }
                if ((defaultsFlags & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                dirty = (defaultsFlags & 0x40) != 0 ? dirty & ~0x380000 : dirty;
            } else {
                // Fresh pass: each flagged argument is replaced by its default and its slot bits
                // cleared, so renderIndicator compares the computed value itself.
                modifier = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifier;
                if ((defaultsFlags & 8) != 0) {
                    shape = ShapeTokens.rememberShape(BorderDefaults.defaultShape, composer);
                    dirty &= ~0x1c00;
                }
                if ((defaultsFlags & 0x10) != 0) {
                    colors = CardDefaults.border((ColorScheme) composer.consume(LocalContentColor.key));
                    dirty &= ~0xe000;
                }
                if ((defaultsFlags & 0x40) != 0) {
                    float defaultWidth = BorderDefaults.defaultWidth;
                    // The border color is resolved from borderColorToken inside its own group,
                    // then combined with the default width into a solid border.
                    composer.startGroup(-112346942);
                    long borderColor = LocalContentColor.resolve(borderColorToken, composer);
                    composer.endGroup(false);
                    border = solidBorder(defaultWidth, borderColor);
                    dirty &= ~0x380000;
                }
                contentPadding = paddingDefault != 0 ? CardDefaults.instance : contentPadding;
                enabled = true;
            }
            composer.endDefaults();
            // dirty & 0x7ffffffe clears bit 0 and the top bit before the flags are handed down.
            renderIndicator(onClick, modifier, enabled, shape, colors, null, border, contentPadding, content, composer,
                    dirty & 0x7ffffffe, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Captures the possibly replaced arguments with the original changed and
            // defaultsFlags, so a restart resolves defaults again.
            scopeUpdate.block = new ComposableCaller(onClick, modifier, enabled, shape, colors, border, contentPadding,
                    content, changed, defaultsFlags);
        }
    }

    /**
     * Shows only the entries of list whose status equals "PENDING": an icon and a label when none
     * remain, otherwise a lazy list built from the filtered entries and the view model. Every
     * element must be a ScheduledSms, or the cast in the loop throws ClassCastException.
     */
    public static final void PendingScheduleList(
            List list,
            CalbeNexViewModel viewModel,
            Composer composer,
            int changed) {
        composer.startRestartGroup(-1927365826);
        // list is compared by instance (4 or 2) and viewModel by value (32 or 16); with mask 0x13
        // and target 18 the body may be skipped only when bit 0 is clear and both low slot bits
        // are set.
        int dirty = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(viewModel) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The filter runs on every executed pass and keeps the original order; an empty input
            // yields an empty pending list and the empty-state branch.
            ArrayList pending = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (ComposeDefaults.areEqual(((ScheduledSms) item).status, "PENDING")) {
                    pending.add(item);
                }
            }
            if (pending.isEmpty()) {
                composer.startGroup(1262676069);
                // Padded by 16, with content centered by the remembered policy.
                Modifier modifierPadding = ModifierFactory.padding(BorderKt.roundedShape, 16.0F);
                MeasurementPolicy measurementPolicy = ComposeUtils.rememberStyle(ComposeDefaults.centerAlignment,
                        ComposeNodeOps.centeredAlignment, composer, 54);
                int compoundKeyHash = Long.hashCode(composer.compositeKeyHash);
                ComposeLayout localScope = composer.currentCompositionLocalScope();
                Modifier materialized = ComposeMaterializer.resolveModifierInGroup(composer, modifierPadding);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, measurementPolicy);
                ComposeUpdater.set(ComposeNodeOps.setLayoutScope, composer, localScope);
                Integer keyHash = compoundKeyHash;
                ComposeUpdater.set(ComposeNodeOps.setCompositeHash, composer, keyHash);
                ComposeUpdater.updateCompositeHash(composer);
                ComposeUpdater.set(ComposeNodeOps.byteTypeZero, composer, materialized);
                // The icon is built once and cached.
                VectorIcon icon = CloseIcons.cachedIcon;
                if (icon == null) {
                    // Viewport and size are both 24 by 24; the path built below has two closed
                    // subpaths, filled solid black.
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.EventBusy", 24.0F, 24.0F,
                            24.0F, 24.0F, 0L, 0, false, 96);
                    SolidFill solidFill = new SolidFill(ColorUtils.black);
                    IconPathBuilder pathBuilder = new IconPathBuilder();
                    pathBuilder.moveTo(9.31F, 17.0F);
                    pathBuilder.relativeLineTo(2.44F, -2.44F);
                    pathBuilder.lineTo(14.19F, 17.0F);
                    pathBuilder.relativeLineTo(1.06F, -1.06F);
                    pathBuilder.relativeLineTo(-2.44F, -2.44F);
                    pathBuilder.relativeLineTo(2.44F, -2.44F);
                    pathBuilder.lineTo(14.19F, 10.0F);
                    pathBuilder.relativeLineTo(-2.44F, 2.44F);
                    pathBuilder.lineTo(9.31F, 10.0F);
                    pathBuilder.relativeLineTo(-1.06F, 1.06F);
                    pathBuilder.relativeLineTo(2.44F, 2.44F);
                    pathBuilder.relativeLineTo(-2.44F, 2.44F);
                    pathBuilder.lineTo(9.31F, 17.0F);
                    pathBuilder.close();
                    pathBuilder.moveTo(19.0F, 3.0F);
                    pathBuilder.relativeHorizontalLineTo(-1.0F);
                    pathBuilder.lineTo(18.0F, 1.0F);
                    pathBuilder.relativeHorizontalLineTo(-2.0F);
                    pathBuilder.relativeVerticalLineTo(2.0F);
                    pathBuilder.lineTo(8.0F, 3.0F);
                    pathBuilder.lineTo(8.0F, 1.0F);
                    pathBuilder.lineTo(6.0F, 1.0F);
                    pathBuilder.relativeVerticalLineTo(2.0F);
                    pathBuilder.lineTo(5.0F, 3.0F);
                    pathBuilder.relativeCurveTo(-1.11F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                    pathBuilder.lineTo(3.0F, 19.0F);
                    pathBuilder.relativeCurveTo(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                    pathBuilder.relativeHorizontalLineTo(14.0F);
                    pathBuilder.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    pathBuilder.lineTo(21.0F, 5.0F);
                    pathBuilder.relativeCurveTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    PathHelpers.arcTo(pathBuilder, 19.0F, 19.0F, 5.0F, 19.0F);
                    pathBuilder.lineTo(5.0F, 8.0F);
                    pathBuilder.relativeHorizontalLineTo(14.0F);
                    pathBuilder.relativeVerticalLineTo(11.0F);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidFill, null, 1.0F, 0, 2,
                            14336);
                    icon = imageVectorBuilder.build();
                    CloseIcons.cachedIcon = icon;
                }
                // Tint is onSurfaceVariant passed through ColorUtils.copy with 0.3; the icon is
                // sized 72 with padding of 16 on one side before the label.
                long tint = ColorUtils.copy(0.3F, ((ColorScheme) composer.consume(LocalContentColor.key)).onSurfaceVariant);
                IconButtonContent.Icon(icon, null,
                        ModifierFactory.paddingOf(BorderKt.size(EmptyModifier.INSTANCE, 72.0F), 0.0F, 0.0F, 0.0F,
                                16.0F, 7),
                        tint, composer, 432, 0);
                ButtonKt.Text(StringResources.stringResource(com.calbenex.app.R.string.sched_none_pending,
                        new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((AppTheme) composer.consume(AppThemeLocal.key)).labelStyle, composer, 0, 0, 131070);
                // The first endGroup closes the layout node, the second closes the empty-state
                // group opened at the start of this branch.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(1263401252);
                FillModifier shape = BorderKt.roundedShape;
                // Content padding and item spacing are both 8.
                PaddingValues paddingValues = new PaddingValues(8.0F, 8.0F, 8.0F, 8.0F);
                SpacedAlignedArrangement verticalArrangement = new SpacedAlignedArrangement(8.0F,
                        new Assertions((byte) 0));
                // (dirty & 0x70) == 32 is true when the caller already marked viewModel as
                // changed, which avoids a second lookup; a new pending list instance also rebuilds
                // the builder.
                boolean inputsChanged = composer.changed(pending)
                        | ((dirty & 0x70) == 32 || composer.changed(viewModel));
                Object remembered = composer.rememberedValue();
                if (inputsChanged || remembered == DefaultInstances.defaultInstance) {
                    remembered = new CounterAction(pending, viewModel, (byte) 16);
                    composer.updateRememberedValue(remembered);
                }
                // The filtered list and view model reach the lazy list only through the remembered
                // CounterAction builder.
                LazyLists.renderSection(24966, 490, null, null, verticalArrangement, null, (ActionBlock) remembered,
                        composer, null, shape, paddingValues, false);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Replays list and viewModel with the caller's original changed flags.
            scopeUpdate.block = new RecomposeCallback((byte) 28, changed, list, viewModel);
        }
    }

    /**
     * Card row for one ScheduledSms. Bit 2 of defaultsFlags defaults highlighted to false, and bit
     * 4 replaces onAction with a remembered ActionCallbackImpl; the resolved values go into cached
     * card content.
     */
    public static final void ScheduleItem(
            ScheduledSms scheduledSms,
            boolean highlighted,
            ActionCallback onAction,
            Composer composer,
            int changed,
            int defaultsFlags
    ) {
        composer.startRestartGroup(576630609);
        // scheduledSms is compared by instance, giving 4 when it differs and 2 when it is the
        // same.
        int dirty = changed | (composer.changedInstance(scheduledSms) ? 4 : 2);
        int highlightedDefault = defaultsFlags & 2;
        if (highlightedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(highlighted) ? 32 : 16;
        }
        int actionDefault = defaultsFlags & 4;
        if (actionDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= composer.changed(onAction) ? 256 : 128;
        }
        ActionCallback action;
        // Mask 0x93 with target 146 lets the body be skipped only when bit 0 is clear and all
        // three low slot bits are set.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (actionDefault != 0) {
                // The default action is remembered, so the same instance is passed on every pass
                // and the cached content does not see a new callback.
                Object remembered = composer.rememberedValue();
                if (remembered == DefaultInstances.defaultInstance) {
                    remembered = new ActionCallbackImpl((byte) 26);
                    composer.updateRememberedValue(remembered);
                }
                action = (ActionCallback) remembered;
            } else {
                action = onAction;
            }
            // The card is weighted 1 and padded by 8; its content is remembered under a fixed key
            // with the entry, the resolved action and the highlight flag.
            renderCard(ModifierFactory.padding(BorderKt.weight(EmptyModifier.INSTANCE, 1.0F), 8.0F), null, null, null,
                    null, UiHelpers.rememberCachedValue(887680835,
                            new ScheduleItemContent(scheduledSms, action, highlighted, (byte) 1), composer),
                    composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the original onAction is kept for the restart block.
            action = onAction;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restarter gets the resolved highlighted and action along with the original
            // defaultsFlags, so the default rules still apply on restart.
            scopeUpdate.block = new ScheduleItemRestarter(scheduledSms, highlighted, action, changed, defaultsFlags);
        }
    }
}
