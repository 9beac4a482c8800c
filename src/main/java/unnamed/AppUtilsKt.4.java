/*
 * Builds UI through a Composer and defines constant float tuples filled with positive or negative
 * infinity. renderLabel, renderIndicator, renderCard, renderFilteredList and renderBadge share one
 * pattern: they fold per-argument flags from the caller into a change mask, skip their body when
 * every argument reports unchanged, keep remembered values in composer slots read in a fixed
 * order, and register a restart block that re-invokes them with the same arguments. renderBadge
 * draws through renderCard. renderFilteredList narrows a view model's rule list by a query before
 * passing it to dialog buttons, and renderIndicator animates a border width taken from an
 * interaction holder.
 */
package unnamed;
import java.util.ArrayList;
import java.util.List;

public abstract class AppUtilsKt {

    /**
     * One constant per arity from one to four floats, each component positive infinity; the Min*
     * constants below mirror them with negative infinity.
     */
    public static final SingleFloat MaxDimension = new SingleFloat(Float.POSITIVE_INFINITY);
    public static final FloatPair POSITIVE_INF_2D = new FloatPair(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final FloatTriple MaxDp3 = new FloatTriple(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final FloatQuad MaxBounds = new FloatQuad(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final SingleFloat MinDp = new SingleFloat(Float.NEGATIVE_INFINITY);
    public static final FloatPair MinOffset = new FloatPair(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final FloatTriple MinDp3 = new FloatTriple(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final FloatQuad MinBounds = new FloatQuad(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final EmptyHolder emptyState = new EmptyHolder();
    public static final ComposableLambda LargeTextStyle;
    public static final ComposableLambda AlignCenter;
    public static final ComposableLambda AlignTop;
    public static final ComposableLambda ArrangementSpaced;
    public static final ComposableLambda ArrangementTight;
    public static final ComposableLambda ButtonTextStyle;
    public static final ComposableLambda OverlineTextStyle;
    public static final ComposableLambda ArrangementFixed;
    public static final ComposableLambda dividerSlot;
    public static final DefaultsHolder defaultDefaults;
    public static final ShapeSpec shapeSpec;
    public static final float defaultAlpha;

    /**
     * Emits one layout node that holds a TooltipPopup while state is visible and always a
     * ToolbarLabel, then registers a remembered TooltipStateBlock through rememberCallback. Each
     * argument owns a 3-bit slot in i and in the mask i2, starting at bit 1: the value 4 means
     * changed, 2 unchanged, and a slot the caller already filled is copied unchanged.
     */
    public static final void renderLabel(LabelContent labelContent, ComposableLambda actions, TooltipState state, ComposableLambda subtitle, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-1221877520);
        // Example: with i = 0 and a new labelContent, changed returns true and i2 becomes 4; with
        // the same labelContent it becomes 2.
        if ((i & 6) == 0) {
            i2 = (composer.changed(labelContent) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(actions) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // Bit 512 of i picks an identity comparison through changedInstance instead of
            // changed.
            i2 |= ((i & 512) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // These slots belong to the values fixed in this call (EmptyModifier, null, false,
            // true, false); they still receive change bits, so the skip test below sees a complete
            // mask.
            i2 |= composer.changed(EmptyModifier.INSTANCE) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changed(false) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.changed(true) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i2 |= composer.changed(false) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i2 |= composer.changedInstance(subtitle) ? 67108864 : 33554432;
        }
        // 38347922 is the unchanged value 2 placed in each of the nine slots (2 + 16 + 128 + ... +
        // 33554432), and the mask adds bit 0. If every slot reports unchanged and bit 0 is clear,
        // the AND equals 38347922 and the body is skipped.
        if (composer.shouldExecute(i2 & 1, (38347923 & i2) != 38347922)) {
            // Slots come back in the order they are read, so the nextSlot calls must keep the same
            // order on every run. The sentinel marks an empty slot: the first run creates the
            // value and stores it with updateValue, and later runs reuse it.
            Object slot = composer.nextSlot();
            AlignmentKey sentinel = DefaultInstances.defaultInstance;
            if (slot == sentinel) {
                // The scope is made once and handed to TooltipPopup.
                slot = renderLabelScope(composer);
                composer.updateValue(slot);
            }
            CoroutineScope2 scope = (CoroutineScope2) slot;
            Object slot2 = composer.nextSlot();
            if (slot2 == sentinel) {
                // Starts as false and is shared by TooltipPopup and ToolbarLabel, so each sees the
                // other's writes.
                slot2 = StateFactory.createState(Boolean.FALSE);
                composer.updateValue(slot2);
            }
            MutableState alphaState = (MutableState) slot2;
            MeasureResult measurePolicy = EffectRunner.measure(BackupExporter.topStart, false);
            int hash = CloseIcons.getCurrentHash(composer);
            ComposeLayout layoutDirection = composer.getLayoutDirection();
            Modifier2 modifier = SmsComposeUtils.resolveModifierInGroup(composer, EmptyModifier.INSTANCE);
            ComposerHolder.holder.getClass();
            // On first insertion a node is created from ColorScheme2.nodeFactory; afterwards the
            // existing node is reused and only updated.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ColorScheme2.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(BackupExporter.setMeasurePolicy, composer, measurePolicy);
            ComposeNodeOps.set(BackupExporter.setLayoutDirection, composer, layoutDirection);
            ComposeSetterKey setter = BackupExporter.setCompositeKeyHash;
            // The composite key hash is rewritten only on insertion or when the stored hash
            // differs from the current one.
            if (composer.inserting || !ComposeDefaults.matchesHash(composer.nextSlot(), hash)) {
                ComposeText.updateCompositeKeyHash(hash, composer, hash, setter);
            }
            ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, modifier);
            // Both branches open a replaceable group with its own key, so the endGroup(false)
            // after them closes whichever was opened.
            if (state.isVisible()) {
                // The shifts move this function's change bits into the slots TooltipPopup reads;
                // for example (i2 >> 3) & 0x70 moves state's slot (0x380) into the second slot.
                int i3 = ((i2 >> 3) & 0x70) | (i2 & 0xe);
                composer.startReplaceableGroup(-1891243071);
                TooltipPopup(labelContent, state, scope, false, alphaState, actions, composer,
                        196608 | i3 | ((i2 >> 6) & 0x380) | ((i2 << 15) & 0x380000));
            } else {
                composer.startReplaceableGroup(-1890863476);
            }
            composer.endGroup(false);
            ToolbarLabel(state, alphaState, subtitle, composer,
                    (((i2 >> 18) & 0xe) | 384) | ((i2 >> 3) & 0x70) | ((i2 >> 12) & 0x1c00)
                            | ((i2 << 3) & 0xe000) | ((i2 >> 9) & 0x70000));
            // Closes the node started by startReusableNode.
            composer.endGroup(true);
            // The block is rebuilt when state's slot says changed (256), or, with bit 512 set,
            // when its identity changed.
            int invalid = (i2 & 0x380) == 256 || (i2 & 0x200) != 0 && composer.changedInstance(state) ? 1 : 0;
            Object slot3 = composer.nextSlot();
            if (invalid != 0 || slot3 == sentinel) {
                slot3 = new TooltipStateBlock(state, (byte) 13);
                composer.updateValue(slot3);
            }
            rememberCallback(state, (ActionBlock) slot3, composer);
        } else {
            // Nothing changed, so the previous output is kept as it is.
            composer.skipToGroupEnd();
        }
        // If a restart scope exists, it re-runs this function with the same arguments and the
        // original flags i.
        ScopeUpdate scopeUpdate = composer.getRecomposeScope();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new RenderLabelUpdate(labelContent, actions, state, subtitle, i);
        }
    }

    /**
     * Builds a border stroke of the given width whose brush is a solid color.
     */
    public static final BorderStroke solidBorder(float width, long color) {
        return new BorderStroke(width, new SolidColor(color));
    }

    /**
     * i2 marks omitted arguments that get defaults: bit 2 modifier, 4 enabled, 8 shape, 0x10
     * border, 0x20 elevation, 0x40 brush, 0x80 alpha. The body picks colors by enabled, animates a
     * border width when elevation is present and draws through BoxUtils.ClippedSurface.
     */
    public static final void renderIndicator(ActionCallback action, Modifier2 modifier, boolean enabled, ColorSpec shape, BorderColors border, BorderWidth elevation, BorderStroke brush, FloatRange alpha, ComposableFunction width, Composer composer, int i, int i2) {
        composer.startRestartGroup(-1310015664);
        int i6;
        if ((i & 6) == 0) {
            i6 = (composer.changedInstance(action) ? 4 : 2) | i;
        } else {
            i6 = i;
        }
        // An omitted argument gets a fixed slot value without calling changed.
        if ((i2 & 2) != 0) {
            i6 |= 48;
        } else if ((i & 48) == 0) {
            i6 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i6 |= 384;
        } else if ((i & 384) == 0) {
            i6 |= composer.changed(enabled) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // For the three arguments whose defaults are computed, an omitted value is first
            // marked unchanged; its slot is cleared once the default is set.
            i6 |= (i2 & 8) == 0 && composer.changed(shape) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i6 |= (i2 & 0x10) == 0 && composer.changed(border) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i6 |= (i2 & 0x20) == 0 && composer.changed(elevation) ? 131072 : 65536;
        }
        if ((i2 & 0x40) != 0) {
            i6 |= 1572864;
        } else if ((1572864 & i) == 0) {
            i6 |= composer.changed(brush) ? 1048576 : 524288;
        }
        if ((i2 & 0x80) != 0) {
            i6 |= 12582912;
        } else if ((i & 12582912) == 0) {
            i6 |= composer.changed(alpha) ? 8388608 : 4194304;
        }
        if ((i2 & 0x100) != 0) {
            i6 |= 100663296;
        } else if ((i & 100663296) == 0) {
            i6 |= composer.changed(null) ? 67108864 : 33554432;
        }
        if ((i & 805306368) == 0) {
            i6 |= composer.changedInstance(width) ? 536870912 : 268435456;
        }
        // 306783378 is the unchanged value 2 in each of the ten slots; matching it with bit 0
        // clear skips the body.
        if (composer.shouldExecute(i6 & 1, (i6 & 306783379) != 306783378)) {
            composer.startDefaults();
            // When bit 0 of i is set and the composer is not skipping, the passed values are used
            // as they are, but the slots of the three computed defaults are still cleared.
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    i6 &= -7169;
                }
                if ((i2 & 0x10) != 0) {
                    i6 &= -57345;
                }
                if ((i2 & 0x20) != 0) {
                    i6 &= -458753;
                }
            } else {
                if ((i2 & 2) != 0) {
                    modifier = EmptyModifier.INSTANCE;
                }
                if ((i2 & 4) != 0) {
                    enabled = true;
                }
                if ((i2 & 8) != 0) {
                    shape = ColorSpecs.resolveColorSpec(ColorSpecKeys.indicatorKey, composer);
                    // -7169 clears bits 10 to 12, shape's slot, so a default value carries no
                    // change claim; -57345 and -458753 do the same for border and elevation.
                    i6 &= -7169;
                }
                if ((i2 & 0x10) != 0) {
                    // The border colors come from the color scheme provided through
                    // LocalContentColor.
                    border = ShapeDefaultsHolder.borderColorsFrom((ColorScheme3) composer.consume(LocalContentColor.LOCAL));
                    i6 &= -57345;
                }
                if ((i2 & 0x20) != 0) {
                    elevation = new BorderWidth(Dimens.borderWidth);
                    i6 &= -458753;
                }
                if ((i2 & 0x40) != 0) {
                    brush = null;
                }
                if ((i2 & 0x80) != 0) {
                    alpha = ShapeDefaultsHolder.defaultRange;
                }
            }
            composer.endDefaults();
            composer.startReplaceableGroup(1691738187);
            Object slot = composer.nextSlot();
            AlignmentKey sentinel = DefaultInstances.defaultInstance;
            if (slot == sentinel) {
                // The interaction holder is created once and shared by the probe coroutine and the
                // surface.
                slot = ComposeText.createInteractionHolder(composer);
                composer.updateValue(slot);
            }
            InteractionHolder interactions = (InteractionHolder) slot;
            composer.endGroup(false);
            // enabled chooses between the normal and the disabled container and content colors.
            long longToHighBits = enabled ? border.containerColor : border.disabledContainerColor;
            long longToHighBits2 = enabled ? border.contentColor : border.disabledContentColor;
            AnimatedValueHolder animatedWidth;
            // Without elevation no animation runs and the width stays 0; the empty group keeps the
            // group structure distinct for this branch.
            if (elevation == null) {
                composer.startReplaceableGroup(1691921830);
                composer.endGroup(false);
                animatedWidth = null;
            } else {
                composer.startReplaceableGroup(-499611205);
                // i9 moves enabled's slot to the first slot and elevation's slot to the third, for
                // the change tests below.
                int i9 = ((i6 >> 6) & 0xe) | ((i6 >> 9) & 0x380);
                Object slot2 = composer.nextSlot();
                if (slot2 == sentinel) {
                    slot2 = new CoroutineScopeHolder();
                    composer.updateValue(slot2);
                }
                CoroutineScopeHolder widthHolder = (CoroutineScopeHolder) slot2;
                boolean invalid = composer.changed(interactions);
                Object slot3 = composer.nextSlot();
                if (invalid || slot3 == sentinel) {
                    // ProbeCoroutine receives interactions and widthHolder and is rebuilt only
                    // when interactions change.
                    slot3 = new ProbeCoroutine(interactions, widthHolder, null, (byte) 0);
                    composer.updateValue(slot3);
                }
                renderIndicatorProbe((EffectBlock) slot3, composer, interactions);
                ScopeValue scopeValue = (ScopeValue) ListUtils.lastElement(widthHolder);
                // The width is elevation.width only when enabled and the last value in widthHolder
                // is an IncludedMarker; otherwise it is 0.
                float borderWidth = (!enabled || (scopeValue instanceof ExcludedMarker) || !(scopeValue instanceof IncludedMarker))
                        ? 0.0f : elevation.width;
                Object slot4 = composer.nextSlot();
                if (slot4 == sentinel) {
                    // Created once with the first width; later widths reach it through
                    // ColorAnimationCoroutine.
                    slot4 = new ColorState(new Dp(borderWidth), ModifierFactory.defaultFactory, null, 12);
                    composer.updateValue(slot4);
                }
                ColorState widthAnimation = (ColorState) slot4;
                Dp dp = new Dp(borderWidth);
                // composer.changed is asked about enabled or elevation only while its slot is
                // uncertain: a slot of 0 gives (0 ^ 6) = 6 > 4, a slot saying changed (4) counts
                // directly, and unchanged (2) or static (6) does not.
                boolean invalidate = (composer.changedInstance(widthAnimation) | composer.changed(borderWidth))
                        | (((i9 & 14) ^ 6) > 4 && composer.changed(enabled) || (i9 & 6) == 4)
                        | (((i9 & 896) ^ 384) > 256 && composer.changed(elevation) || (i9 & 384) == 256)
                        | composer.changedInstance(scopeValue);
                Object slot5 = composer.nextSlot();
                if (invalidate || slot5 == sentinel) {
                    slot5 = new ColorAnimationCoroutine(widthAnimation, borderWidth, enabled, elevation, scopeValue, null);
                    composer.updateValue(slot5);
                }
                // Keyed on the target Dp, so the animation coroutine restarts whenever the target
                // width changes.
                renderIndicatorProbe((EffectBlock) slot5, composer, dp);
                animatedWidth = widthAnimation.animatedValue;
                composer.endGroup(false);
            }
            // The border width drawn is the current animated value, or 0 when no elevation was
            // given.
            float f = animatedWidth != null ? ((Dp) animatedWidth.valueState.getValue()).value : 0.0f;
            Object slot6 = composer.nextSlot();
            if (slot6 == sentinel) {
                slot6 = new ModifierLambda((byte) 10);
                composer.updateValue(slot6);
            }
            Modifier2 ms = ModifierHelpers.applyClipping(modifier, false, (ActionBlock) slot6);
            // The content lambda is cached under a fixed key and receives the content color, alpha
            // and width.
            ComposableLambda lambda = UiHelpers.rememberCachedValue(-535639973,
                    new TrackFillBlock(longToHighBits2, alpha, width, (byte) 0), composer);
            // The flags carry some of this function's slots to the surface; (i6 << 6) & 0xe000000
            // moves brush's slot from bits 19 to 21 up to bits 25 to 27.
            BoxUtils.ClippedSurface(action, ms, enabled, shape, longToHighBits, longToHighBits2, 0.0f, f, brush,
                    interactions, lambda, composer,
                    (i6 & 0x1f8e) | ((i6 << 6) & 0xe000000), 64);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.getRecomposeScope();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new RenderIndicatorUpdate(
                    action, modifier, enabled, shape, border, elevation, brush, alpha, width, i, i2);
        }
    }

    /**
     * Draws a BoxUtils.Surface whose colors come from contentPadding's container and content
     * colors and whose elevation is shape.value. i2 marks omitted arguments: bit 2 colors, 4
     * contentPadding, 8 shape, 0x10 elevation.
     */
    public static final void renderCard(Modifier2 modifier, ColorSpec colors, ColorPair contentPadding, IconSize shape, BorderStroke elevation, ComposableLambda border, Composer composer, int i, int i2) {
        int i3 = i;
        composer.startRestartGroup(1359693790);
        int i4 = (i3 & 6) == 0 ? i3 | (composer.changed(modifier) ? 4 : 2) : i3;
        i4 |= (i2 & 2) == 0 && composer.changed(colors) ? 32 : 16;
        i4 |= (i2 & 4) == 0 && composer.changed(contentPadding) ? 256 : 128;
        i4 |= (i2 & 8) == 0 && composer.changed(shape) ? 2048 : 1024;
        if ((i2 & 0x10) != 0) {
            i4 |= 24576;
        } else {
            i4 |= composer.changed(elevation) ? 16384 : 8192;
        }
        // 74898 is the unchanged value 2 in each of six slots; when every slot matches and bit 0
        // is clear, the body is skipped.
        if (composer.shouldExecute(i4 & 1, (74899 & i4) != 74898)) {
            composer.startDefaults();
            if ((i3 & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                if ((i2 & 2) != 0) {
                    // -113, -897 and -7169 clear the slots of colors, contentPadding and shape
                    // once their defaults apply.
                    i4 &= -113;
                }
                if ((i2 & 4) != 0) {
                    i4 &= -897;
                }
                if ((i2 & 8) != 0) {
                    i4 &= -7169;
                }
            } else {
                if ((i2 & 2) != 0) {
                    colors = ColorSpecs.resolveColorSpec(LocationIcons.pinColorSpec, composer);
                    i4 &= -113;
                }
                if ((i2 & 4) != 0) {
                    contentPadding = SearchIcons.colorPairOf((ColorScheme3) composer.consume(LocalContentColor.LOCAL));
                    i4 &= -897;
                }
                if ((i2 & 8) != 0) {
                    // The default gives an IconSize; its value is read below as the surface
                    // elevation.
                    shape = SearchIcons.iconSize(0.0f, 63);
                    i4 &= -7169;
                }
                if ((i2 & 0x10) != 0) {
                    elevation = null;
                }
            }
            composer.endDefaults();
            long c = contentPadding.containerColor;
            long j = contentPadding.contentColor;
            float f = shape.value;
            composer.startReplaceableGroup(-1763481333);
            composer.startReplaceableGroup(167751211);
            Object slot = composer.nextSlot();
            if (slot == DefaultInstances.defaultInstance) {
                // The state is built from the value at first composition and is only read below; a
                // later shape.value does not rewrite it here.
                slot = StateFactory.createState(new Dp(f));
                composer.updateValue(slot);
            }
            StateSource animaState = (MutableState) slot;
            composer.endGroup(false);
            composer.endGroup(false);
            // The surface content is the border lambda, wrapped in a ModeLambda and cached under a
            // fixed key.
            BoxUtils.Surface(modifier, colors, c, j, 0.0f, ((Dp) animaState.getValue()).value, elevation,
                    UiHelpers.rememberCachedValue(-97109725, new ModeLambda(border, (byte) 0), composer),
                    composer, (i4 & 14) | 12582912 | (i4 & 112) | ((i4 << 6) & 3670016), 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.getRecomposeScope();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new RenderCardUpdate(modifier, colors, contentPadding, shape, elevation, border, i, i2);
        }
    }

    /**
     * Shows dialog buttons over a view model's rules filtered by a remembered query. senderRules
     * and contactNames are collected as states, the query and a list-derived state are remembered,
     * and the filtered list is recomputed only when the rules or the query change. Any throwable
     * is rethrown through rethrow$.
     */
    public static final void renderFilteredList(List list, ActionCallback callback, ActionBlock pageMap, CalbeNexViewModel viewModel, ActionBlock onDismiss, Composer composer, int i) {
        try {
            composer.startRestartGroup(-47831590);
            int i6;
            if ((i & 6) == 0) {
                i6 = (((i & 8) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 4 : 2) | i;
            } else {
                i6 = i;
            }
            if ((i & 48) == 0) {
                i6 |= composer.changedInstance(callback) ? 32 : 16;
            }
            if ((i & 384) == 0) {
                i6 |= composer.changedInstance(pageMap) ? 256 : 128;
            }
            if ((i & 3072) == 0) {
                i6 |= ((i & 0x1000) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 2048 : 1024;
            }
            if ((i & 24576) == 0) {
                i6 |= composer.changedInstance(onDismiss) ? 16384 : 8192;
            }
            // 9362 is the unchanged value in each of the five slots.
            if (composer.shouldExecute(i6 & 1, (i6 & 9363) != 9362)) {
                MutableState collector = ModifierFactoryC.collectAsState(viewModel.senderRules, composer);
                MutableState collector2 = ModifierFactoryC.collectAsState(viewModel.contactNames, composer);
                // No keys, so the remembered query state is created once and kept for as long as
                // this composition lives.
                Object[] queryKeys = new Object[0];
                Object slot = composer.nextSlot();
                AlignmentKey sentinel = DefaultInstances.defaultInstance;
                if (slot == sentinel) {
                    slot = new TextLambda((byte) 25);
                    composer.updateValue(slot);
                }
                MutableState deriver = (MutableState) ModifierFactoryC.rememberWithKeys(queryKeys, (ActionCallback) slot, composer, 48);
                Object[] keys = new Object[0];
                SnapshotPolicy structuralEq = SnapshotPolicies.structuralEqual;
                // Rebuilt when list's slot says changed, or, with bit 8 set, when its identity
                // changed.
                int invalid = (i6 & 14) != 4 && ((i6 & 8) == 0 || !composer.changedInstance(list)) ? 0 : 1;
                Object slot1 = composer.nextSlot();
                if (invalid != 0 || slot1 == sentinel) {
                    slot1 = new ListLambda(list, (byte) 10);
                    composer.updateValue(slot1);
                }
                // Structural equality makes this state ignore writes that equal its current value.
                MutableState deriver2 = ModifierFactoryC.rememberWithArgs(keys, structuralEq, (ActionCallback) slot1, composer, 0);
                int invalid2 = (i6 & 3584) != 2048 && ((i6 & 0x1000) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
                Object slot2 = composer.nextSlot();
                if (invalid2 != 0 || slot2 == sentinel) {
                    slot2 = new ViewModelLambda((byte) 3, null, viewModel);
                    composer.updateValue(slot2);
                }
                // Keyed on the constant Unit.INSTANCE, so the key itself never triggers a restart.
                renderIndicatorProbe((EffectBlock) slot2, composer, Unit.INSTANCE);
                List rules = (List) collector.getValue();
                String query = (String) deriver.getValue();
                // Both are compared on every run; either change recomputes the filter.
                boolean invalid3 = composer.changed(rules) | composer.changed(query);
                Object slot3 = composer.nextSlot();
                if (invalid3 || slot3 == sentinel) {
                    // A blank query keeps every rule.
                    if (StringUtils.isBlank((String) deriver.getValue())) {
                        slot3 = (List) collector.getValue();
                    } else {
                        // Keep rules whose normalized name contains the query, or whose number digits contain the query's digits.
                        String normalizedQuery = TurkishAccentNormalizer.normalize((String) deriver.getValue());
                        // queryDigits keeps only the query's digits, for example "532 12" becomes
                        // "53212".
                        String rawQuery = (String) deriver.getValue();
                        StringBuilder builder = new StringBuilder();
                        int length = rawQuery.length();
                        for (int i4 = 0; i4 < length; i4++) {
                            char charAt = rawQuery.charAt(i4);
                            if (Character.isDigit(charAt)) {
                                builder.append(charAt);
                            }
                        }
                        String queryDigits = builder.toString();
                        Iterable allRules = (List) collector.getValue();
                        ArrayList filtered = new ArrayList<>();
                        for (Object element : allRules) {
                            EditorState rule = (EditorState) element;
                            // A rule whose name matches is kept without checking its number.
                            if (!StringUtils.contains(TurkishAccentNormalizer.normalize(rule.name), normalizedQuery, false)) {
                                // With no digits in the query, a rule whose name does not match is
                                // dropped.
                                if (queryDigits.length() <= 0) {
                                    continue;
                                }
                                String number = rule.number;
                                StringBuilder numberDigits = new StringBuilder();
                                int length1 = number.length();
                                for (int i4 = 0; i4 < length1; i4++) {
                                    char charAt = number.charAt(i4);
                                    if (Character.isDigit(charAt)) {
                                        numberDigits.append(charAt);
                                    }
                                }
                                // Example: a number of "(0532) 123" reduces to "0532123", which
                                // contains "53212", so the rule is kept.
                                if (!StringUtils.contains(numberDigits.toString(), queryDigits, false)) {
                                    continue;
                                }
                            }
                            filtered.add(element);
                        }
                        slot3 = filtered;
                    }
                    composer.updateValue(slot3);
                }
                List filteredRules = (List) slot3;
                // The flags move callback's slot into the first slot of renderDialogButtons, and
                // the four lambdas are cached under fixed keys.
                CloseIcons.renderDialogButtons(callback,
                        UiHelpers.rememberCachedValue(-722151964, new SelectLambda(deriver2, (byte) 11), composer),
                        UiHelpers.rememberCachedValue(1915809091,
                                new ListFilterLambda(onDismiss, collector, deriver2, deriver, filteredRules, collector2),
                                composer),
                        UiHelpers.rememberCachedValue(258802850, new OptionLambda(pageMap, deriver2, (byte) 1), composer),
                        UiHelpers.rememberCachedValue(-1398203391, new ActionLambda(callback, (byte) 8), composer),
                        false, composer, (((i6 >> 3) & 14) | 28080), 32);
            } else {
                composer.skipToGroupEnd();
            }
            ScopeUpdate scopeUpdate = composer.getRecomposeScope();
            if (scopeUpdate != null) {
                scopeUpdate.updateBlock = new RenderFilteredListUpdate(list, callback, pageMap, viewModel, onDismiss, i);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Draws one rule as a full-width clickable card whose background depends on isEnabled and the
     * dark-theme flag, with a switch inside. Unlike the functions above, changed is called for all
     * three arguments whatever the bits in i.
     */
    public static final void renderBadge(EditorState rule, boolean isEnabled, ActionCallback onToggle, Composer composer, int i) {
        composer.startRestartGroup(1837067534);
        int i3 = i | (composer.changed(rule) ? 4 : 2) | (composer.changed(isEnabled) ? 32 : 16)
                | (composer.changedInstance(onToggle) ? 256 : 128);
        // 146 is the unchanged value in each of the three slots.
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            Modifier2 fullWidth = SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0f);
            // The click lambda is rebuilt only when onToggle's slot reports changed (256).
            int invalid = (i3 & 896) == 256 ? 1 : 0;
            Object slot = composer.nextSlot();
            if (invalid != 0 || slot == DefaultInstances.defaultInstance) {
                slot = new ToggleLambda(onToggle, (byte) 13);
                composer.updateValue(slot);
            }
            Modifier2 modifier = FlowBuilder.clickable(fullWidth, false, null, null, (ActionCallback) slot, 15);
            CardShape shape = CornerShapes.rounded(12.0f);
            long longToHighBits;
            // Each branch opens its own group key, and the color pair is picked by the value of
            // DarkThemeLocal.
            if (isEnabled) {
                composer.startReplaceableGroup(190351570);
                longToHighBits = SmsComposeUtils.toColor(((Boolean) composer.consume(DarkThemeLocal.LOCAL)).booleanValue()
                        ? 4280233798L : 4293456380L);
            } else {
                composer.startReplaceableGroup(190351989);
                longToHighBits = SmsComposeUtils.toColor(((Boolean) composer.consume(DarkThemeLocal.LOCAL)).booleanValue()
                        ? 4279771440L : 4294967295L);
            }
            composer.endGroup(false);
            // The rounded shape is passed as renderCard's second argument, and the defaults mask
            // 16 leaves only elevation to its default.
            renderCard(modifier, shape, SearchIcons.rememberColorPair(longToHighBits, composer), SearchIcons.iconSize(1.0f, 62), null,
                    UiHelpers.rememberCachedValue(-1971027364, new RenderSwitchLambda(isEnabled, onToggle, rule, (byte) 1), composer),
                    composer, 196608, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.getRecomposeScope();
        if (scopeUpdate != null) {
            // Re-runs this function with the same rule, flag, callback and flags i.
            scopeUpdate.updateBlock = new RenderBadgeUpdate(rule, isEnabled, onToggle, i, (byte) 1);
        }
    }
}
