/*
 * Builds composable UI pieces and the helpers behind them: an animated decorated text field, a
 * settings screen of cards, top bars, a SIM picker, a label dialog and a category-reason dialog,
 * plus text-style, bidi, scroll, touch-size and icon helpers. Each composable here opens a restart
 * group, folds per-parameter change bits into a dirty mask, then either runs its body or skips to
 * the group end, and finally registers an onRestart object that captures its arguments so the
 * composer can call it again. Inside bodies, state objects come from composer.rememberedValue()
 * and are created on first use when the slot holds ComposerSentinel.EMPTY. One pair of helpers
 * stores the OTP auto-delete minutes in shared preferences and then schedules cleanup on a
 * background dispatcher.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import com.calbenex.app.R

abstract class MessageUiUtils {

    fun noOp() {}

    companion object {
        @JvmField
        var cachedIconOne: VectorIcon? = null

        /**
         * Filled by verifiedIcon on its first call and returned as is by every later call.
         */
        @JvmField
        var verifiedIconCache: VectorIcon? = null

        @JvmField
        var cachedIconTwo: VectorIcon? = null

        /**
         * Copies the four edges unchanged; toFloatBounds below performs the reverse copy.
         */
        @JvmStatic
        fun toRectF(bounds: FloatBounds): RectF = RectF(bounds.left, bounds.top, bounds.right, bounds.bottom)

        @JvmStatic
        fun toFloatBounds(rect: RectF): FloatBounds = FloatBounds(rect.left, rect.top, rect.right, rect.bottom)

        /**
         * Composes a text field whose label position, placeholder opacity, label opacity, label
         * color and indicator color all animate from one InputPhase transition, then passes the
         * prepared slots to the filled layout (kind ordinal 0) or the outlined layout (kind
         * ordinal 1). changedFlags covers the first ten parameter slots and changedFlags1 covers
         * the rest; wherever the caller left a slot's bits at zero, the composer's own change
         * check fills that slot.
         */
        @JvmStatic
        fun decoratedTextField(
            kind: FieldKind,
            text: CharSequence,
            innerField: TwoArgFunction,
            labelPosition: LabelPosition,
            label: ThreeArgFunction?,
            placeholder: TwoArgFunction?,
            leadingIcon: TwoArgFunction?,
            trailingIcon: TwoArgFunction?,
            supportingText: TwoArgFunction?,
            singleLine: Boolean,
            enabled: Boolean,
            isError: Boolean,
            interactions: InteractionTracker,
            contentPadding: InsetValues,
            colors: FieldColors,
            container: TwoArgFunction,
            composer: UiComposer,
            changedFlags: Int,
            changedFlags1: Int,
        ) {
            composer.startRestartGroup(546805032)
            // Each parameter owns a 3-bit slot. When the caller left the slot's low two bits at
            // zero, the composer is asked and the higher value (changed) or the lower value (same)
            // is ORed in. For example, a changed kind gives 4 and an unchanged one gives 2.
            var dirty: Int = if ((changedFlags and 6) == 0) {
                (if (composer.changedInt(kind.ordinal)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(text)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(innerField)) 256 else 128)
            }
            if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(labelPosition)) 2048 else 1024)
            }
            if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(label)) 16384 else 8192)
            }
            if ((changedFlags and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(placeholder)) 131072 else 65536)
            }
            if ((changedFlags and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(leadingIcon)) 1048576 else 524288)
            }
            if ((changedFlags and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(trailingIcon)) 8388608 else 4194304)
            }
            // Prefix and suffix slots are always absent.
            if ((changedFlags and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 67108864 else 33554432)
            }
            if ((changedFlags and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 536870912 else 268435456)
            }
            // The second mask starts again at bit 1 with supportingText, so its slots follow
            // changedFlags1 and not changedFlags.
            var dirtyHigh: Int = if ((changedFlags1 and 6) == 0) {
                (if (composer.changedInstance(supportingText)) 4 else 2) or changedFlags1
            } else {
                changedFlags1
            }
            if ((changedFlags1 and 0x30) == 0) {
                dirtyHigh = dirtyHigh or (if (composer.changedBoolean(singleLine)) 32 else 16)
            }
            if ((changedFlags1 and 0x180) == 0) {
                dirtyHigh = dirtyHigh or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            if ((changedFlags1 and 0xc00) == 0) {
                dirtyHigh = dirtyHigh or (if (composer.changedBoolean(isError)) 2048 else 1024)
            }
            if ((changedFlags1 and 0x6000) == 0) {
                dirtyHigh = dirtyHigh or (if (composer.changed(interactions)) 16384 else 8192)
            }
            if ((changedFlags1 and 0x30000) == 0) {
                dirtyHigh = dirtyHigh or (if (composer.changed(contentPadding)) 131072 else 65536)
            }
            if ((changedFlags1 and 0x180000) == 0) {
                dirtyHigh = dirtyHigh or (if (composer.changed(colors)) 1048576 else 524288)
            }
            // dirty1 is the final high mask; container's slot occupies bits 22 to 24.
            val dirty1 = if ((changedFlags1 and 0xc00000) == 0) {
                dirtyHigh or (if (composer.changedInstance(container)) 8388608 else 4194304)
            } else {
                dirtyHigh
            }
            // The body runs when bit 0 of dirty is set or when any masked slot in either mask
            // differs from its unchanged pattern. Example with changedFlags 0: if only text
            // changed, bit 5 is set and bit 4 is not, so (dirty and 0x12492493) no longer equals
            // 306783378 and the body runs.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x492493) != 4793490)) {
                // focused is read from the interaction tracker on every composition. It drives the
                // phase, the indicator color and every per-state color chosen below.
                val focused = InteractionStates.collectIsFocused(interactions, composer, (dirty1 shr 12) and 0xe).value as Boolean
                val phaseNotEmpty = InputPhase.UnfocusedNotEmpty
                val phaseEmpty = InputPhase.UnfocusedEmpty
                val phaseFocused = InputPhase.Focused
                // Focus takes priority over emptiness: a focused field is in the Focused phase
                // even when it holds text. An unfocused field with text length 0 is
                // UnfocusedEmpty.
                val phase = if (focused) phaseFocused else if (text.length == 0) phaseEmpty else phaseNotEmpty
                // The order is disabled, then error, then focused, then unfocused. The
                // placeholder, icon and supporting-text colors below use the same order, so a
                // disabled field that is also in error gets the disabled colors.
                val indicatorColor: Long = if (!enabled) {
                    colors.disabledIndicatorColor
                } else if (isError) {
                    colors.errorIndicatorColor
                } else if (focused) {
                    colors.focusedIndicatorColor
                } else {
                    colors.unfocusedIndicatorColor
                }
                // The large body style serves the resting label and the placeholder. The small
                // body style serves the supporting text and supplies the Focused-phase label
                // color.
                val typeScale = composer.consume(TypeScaleLocals.localTypeScale) as TypeScale
                val largeStyle = typeScale.largeBodyStyle
                val smallStyle = typeScale.smallBodyStyle
                val largeColor = largeStyle.color()
                val unspecified = ColorValue.UNSPECIFIED
                // True when exactly one of the two styles leaves its color unspecified.
                val colorMismatch = ColorCompare.equal(largeColor, unspecified) && !ColorCompare.equal(smallStyle.color(), unspecified) ||
                    !ColorCompare.equal(largeStyle.color(), unspecified) && ColorCompare.equal(smallStyle.color(), unspecified)
                // When exactly one style's color is unspecified, a color equal to 16L is replaced
                // by the indicator color. Without such a mismatch, both colors are kept exactly as
                // read from the styles.
                var smallColor = smallStyle.color()
                if (colorMismatch && smallColor == 16L) {
                    smallColor = indicatorColor
                }
                var largeTextColor = largeStyle.color()
                if (colorMismatch && largeTextColor == 16L) {
                    largeTextColor = indicatorColor
                }
                val hasLabel = label != null
                // Every child animation below hangs off this one transition, so label progress,
                // both opacities and both colors move toward the same target phase together.
                val transition = TransitionSupport.transitionFor(phase, "TextFieldInputState", composer, 48, 0)
                val targetState = transition.targetState
                val spatialSpec = UiFactory.motionSpec(MotionToken.FastSpatial, composer)
                val floatConverter = ModifierSupport.FLOAT_CONVERTER

                val currentLabelPhase = transition.currentState() as InputPhase
                composer.startReplaceGroup(-1436405362)
                val initialLabel: Float
                // Label progress by phase ordinal: 1.0 for ordinals 0 and 2. For ordinal 1 it is
                // 0.0 when a label exists and 1.0 otherwise. The same mapping runs for the current
                // phase (start value) and the target phase (end value).
                when (currentLabelPhase.ordinal) {
                    0 -> initialLabel = 1.0f
                    1 -> initialLabel = if (hasLabel) 0.0f else 1.0f
                    2 -> initialLabel = 1.0f
                    else -> {
                        // Any other ordinal reports the failure and returns from the whole
                        // function.
                        Failures.noWhenBranch()
                        return
                    }
                }
                composer.endGroup(false)
                val targetLabelPhase = targetState.value as InputPhase
                composer.startReplaceGroup(-1436405362)
                val targetLabel: Float
                when (targetLabelPhase.ordinal) {
                    0 -> targetLabel = 1.0f
                    1 -> targetLabel = if (hasLabel) 0.0f else 1.0f
                    2 -> targetLabel = 1.0f
                    else -> {
                        Failures.noWhenBranch()
                        return
                    }
                }
                composer.endGroup(false)
                transition.segment()
                composer.startReplaceGroup(-709912974)
                composer.endGroup(false)
                // labelProgress is read later by the label slot and by both layouts through
                // LabelProgressSource.
                val labelProgress = TransitionSupport.childAnimation(transition, initialLabel, targetLabel, spatialSpec, floatConverter, composer, 196608)

                val fastEffects = MotionToken.FastEffects
                val fastEffectsSpec = UiFactory.motionSpec(fastEffects, composer)
                val slowEffectsSpec = UiFactory.motionSpec(MotionToken.SlowEffects, composer)
                val currentPlaceholderPhase = transition.currentState() as InputPhase
                composer.startReplaceGroup(-1093194547)
                val initialPlaceholder: Float
                // Placeholder opacity by ordinal: 1.0 for ordinal 0 and 0.0 for ordinal 2. For
                // ordinal 1 it is 1.0 only when there is no label. Example: with a label, a move
                // from ordinal 1 to ordinal 0 fades the placeholder from 0.0 to 1.0.
                when (currentPlaceholderPhase.ordinal) {
                    0 -> initialPlaceholder = 1.0f
                    1 -> initialPlaceholder = if (!hasLabel) 1.0f else 0.0f
                    2 -> initialPlaceholder = 0.0f
                    else -> {
                        Failures.noWhenBranch()
                        return
                    }
                }
                composer.endGroup(false)
                val targetPlaceholderPhase = targetState.value as InputPhase
                composer.startReplaceGroup(-1093194547)
                val targetPlaceholder: Float
                when (targetPlaceholderPhase.ordinal) {
                    0 -> targetPlaceholder = 1.0f
                    1 -> targetPlaceholder = if (!hasLabel) 1.0f else 0.0f
                    2 -> targetPlaceholder = 0.0f
                    else -> {
                        Failures.noWhenBranch()
                        return
                    }
                }
                composer.endGroup(false)
                val segment = transition.segment()
                composer.startReplaceGroup(-984009111)
                // The slow spec is used only for segments matching (phaseEmpty, phaseFocused) or
                // (phaseNotEmpty, phaseEmpty). A (phaseFocused, phaseEmpty) match takes the fast
                // spec, and so does every other segment.
                val placeholderSpec = if (segment.matches(phaseFocused, phaseEmpty) ||
                    !segment.matches(phaseEmpty, phaseFocused) && !segment.matches(phaseNotEmpty, phaseEmpty)
                ) fastEffectsSpec else slowEffectsSpec
                composer.endGroup(false)
                val placeholderOpacity = TransitionSupport.childAnimation(transition, initialPlaceholder, targetPlaceholder, placeholderSpec, floatConverter, composer, 196608)

                val currentOpacityPhase = transition.currentState() as InputPhase
                composer.startReplaceGroup(-1258455321)
                val initialOpacity: Float
                when (currentOpacityPhase.ordinal) {
                    0 -> initialOpacity = 1.0f
                    1 -> initialOpacity = if (hasLabel) 0.0f else 1.0f
                    2 -> initialOpacity = 1.0f
                    else -> {
                        Failures.noWhenBranch()
                        return
                    }
                }
                composer.endGroup(false)
                val targetOpacityPhase = targetState.value as InputPhase
                composer.startReplaceGroup(-1258455321)
                // The value starts at 0.0 so that ordinal 1 with a label keeps 0.0 without its own
                // assignment. The resulting mapping is identical to the initial-opacity mapping
                // above.
                var targetOpacity = 0.0f
                when (targetOpacityPhase.ordinal) {
                    0 -> targetOpacity = 1.0f
                    1 -> if (!hasLabel) {
                        targetOpacity = 1.0f
                    }
                    2 -> targetOpacity = 1.0f
                    else -> {
                        Failures.noWhenBranch()
                        return
                    }
                }
                composer.endGroup(false)
                transition.segment()
                composer.startReplaceGroup(2126293195)
                composer.endGroup(false)
                // labelOpacity is only consumed by the derived affixVisible state created further
                // down.
                val labelOpacity = TransitionSupport.childAnimation(transition, initialOpacity, targetOpacity, fastEffectsSpec, floatConverter, composer, 196608)

                val colorSpec = UiFactory.motionSpec(fastEffects, composer)
                val targetColorPhase = targetState.value as InputPhase
                composer.startReplaceGroup(-12973394)
                // The label color is smallColor in the Focused phase and largeTextColor in every
                // other phase; start and end colors are both picked this way.
                val labelTargetColor = when (targetColorPhase) {
                    InputPhase.Focused -> smallColor
                    else -> largeTextColor
                }
                composer.endGroup(false)
                // The converter is rebuilt whenever the target color's color space changes, so
                // interpolation happens in the space of the color being animated toward. On first
                // composition, the EMPTY sentinel also forces it to be created.
                val labelColorSpace = ColorValue.colorSpaceOf(labelTargetColor)
                val labelSpaceChanged = composer.changed(labelColorSpace)
                var labelConverterSlot = composer.rememberedValue()
                val emptySlot = ComposerSentinel.EMPTY
                if (labelSpaceChanged || labelConverterSlot === emptySlot) {
                    val converter = ValueConverter(ColorConversions.toVector, ColorFromVector(labelColorSpace, 1.toByte()))
                    composer.updateRememberedValue(converter)
                    labelConverterSlot = converter
                }
                val labelColorConverter = labelConverterSlot as ValueConverter
                val currentColorPhase = transition.currentState() as InputPhase
                composer.startReplaceGroup(-12973394)
                val labelStartColor = when (currentColorPhase) {
                    InputPhase.Focused -> smallColor
                    else -> largeTextColor
                }
                composer.endGroup(false)
                val labelStart = ColorValue(labelStartColor)
                val endColorPhase = targetState.value as InputPhase
                composer.startReplaceGroup(-12973394)
                val labelEndColor = when (endColorPhase) {
                    InputPhase.Focused -> smallColor
                    else -> largeTextColor
                }
                composer.endGroup(false)
                val labelEnd = ColorValue(labelEndColor)
                transition.segment()
                composer.startReplaceGroup(1954111929)
                composer.endGroup(false)
                val labelColor = TransitionSupport.childAnimation(transition, labelStart, labelEnd, colorSpec, labelColorConverter, composer, 196608)

                // These reads and empty groups give the indicator animation the same group shape
                // as the other child animations, although its values do not depend on the phase.
                targetState.value
                composer.startReplaceGroup(-464752477)
                composer.endGroup(false)
                val indicatorColorSpace = ColorValue.colorSpaceOf(indicatorColor)
                val indicatorSpaceChanged = composer.changed(indicatorColorSpace)
                var indicatorConverterSlot = composer.rememberedValue()
                // The indicator converter follows the same rebuild rule as the label converter,
                // keyed on the indicator color's space.
                if (indicatorSpaceChanged || indicatorConverterSlot === emptySlot) {
                    val converter = ValueConverter(ColorConversions.toVector, ColorFromVector(indicatorColorSpace, 1.toByte()))
                    composer.updateRememberedValue(converter)
                    indicatorConverterSlot = converter
                }
                val indicatorConverter = indicatorConverterSlot as ValueConverter
                transition.currentState()
                composer.startReplaceGroup(-464752477)
                composer.endGroup(false)
                // Start and end both use the indicatorColor computed from enabled, isError and
                // focused for this composition.
                val indicatorStart = ColorValue(indicatorColor)
                targetState.value
                composer.startReplaceGroup(-464752477)
                composer.endGroup(false)
                val indicatorEnd = ColorValue(indicatorColor)
                transition.segment()
                composer.startReplaceGroup(1190923886)
                composer.endGroup(false)
                val indicatorAnimation = TransitionSupport.childAnimation(transition, indicatorStart, indicatorEnd, colorSpec, indicatorConverter, composer, 196608)

                // LabelMeasureState is created once and handed to the label slot, so the same
                // instance lives on across recompositions.
                var measureSlot = composer.rememberedValue()
                if (measureSlot === emptySlot) {
                    measureSlot = LabelMeasureState()
                    composer.updateRememberedValue(measureSlot)
                }
                val measureState = measureSlot as LabelMeasureState
                val labelBlock: ComposableBlock?
                if (label == null) {
                    composer.startReplaceGroup(-1891724857)
                    composer.endGroup(false)
                    labelBlock = null
                } else {
                    composer.startReplaceGroup(-1891724856)
                    labelBlock = UiFactory.composableLambda(
                        -1076580032,
                        LabelSlot(largeStyle, smallStyle, labelProgress, indicatorAnimation, colorMismatch, labelColor, label, measureState),
                        composer
                    )
                    composer.endGroup(false)
                }
                val placeholderColor = if (!enabled) {
                    colors.disabledPlaceholderColor
                } else if (isError) {
                    colors.errorPlaceholderColor
                } else if (focused) {
                    colors.focusedPlaceholderColor
                } else {
                    colors.unfocusedPlaceholderColor
                }
                // The derived visibility state is built once from placeholderOpacity; later
                // compositions reuse it and only re-read its value.
                var placeholderVisibleSlot = composer.rememberedValue()
                if (placeholderVisibleSlot === emptySlot) {
                    val policy = EqualityPolicy.DEFAULT
                    val derived = DerivedValue(AnimationThreshold(placeholderOpacity, 4.toByte()), policy)
                    composer.updateRememberedValue(derived)
                    placeholderVisibleSlot = derived
                }
                val placeholderVisible = placeholderVisibleSlot as ReadState
                val placeholderBlock: ComposableBlock?
                if (placeholder != null && text.length == 0 && placeholderVisible.value as Boolean) {
                    composer.startReplaceGroup(-1890614312)
                    placeholderBlock = UiFactory.composableLambda(
                        1405547205,
                        PlaceholderSlot(placeholderOpacity, placeholderColor, largeStyle, placeholder),
                        composer
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1890217110)
                    composer.endGroup(false)
                    placeholderBlock = null
                }
                // Created once in the same way as placeholderVisible, but from labelOpacity.
                var affixVisibleSlot = composer.rememberedValue()
                if (affixVisibleSlot === emptySlot) {
                    val policy = EqualityPolicy.DEFAULT
                    val derived = DerivedValue(AnimationThreshold(labelOpacity, 5.toByte()), policy)
                    composer.updateRememberedValue(derived)
                    affixVisibleSlot = derived
                }
                val affixVisible = affixVisibleSlot as ReadState
                composer.startReplaceGroup(-1889500886)
                composer.endGroup(false)
                composer.startReplaceGroup(-1888924534)
                composer.endGroup(false)
                val leadingColor = if (!enabled) {
                    colors.disabledLeadingIconColor
                } else if (isError) {
                    colors.errorLeadingIconColor
                } else if (focused) {
                    colors.focusedLeadingIconColor
                } else {
                    colors.unfocusedLeadingIconColor
                }
                // Each icon is wrapped in a TintedSlot carrying its state color; the leading and
                // trailing wrappers differ only in color, content and byte argument.
                val leadingBlock: ComposableBlock?
                if (leadingIcon == null) {
                    composer.startReplaceGroup(-1888749663)
                    composer.endGroup(false)
                    leadingBlock = null
                } else {
                    composer.startReplaceGroup(-1888749662)
                    leadingBlock = UiFactory.composableLambda(-1736293487, TintedSlot(leadingColor, leadingIcon, 1.toByte()), composer)
                    composer.endGroup(false)
                }
                val trailingColor = if (!enabled) {
                    colors.disabledTrailingIconColor
                } else if (isError) {
                    colors.errorTrailingIconColor
                } else if (focused) {
                    colors.focusedTrailingIconColor
                } else {
                    colors.unfocusedTrailingIconColor
                }
                val trailingBlock: ComposableBlock?
                if (trailingIcon == null) {
                    composer.startReplaceGroup(-1888469888)
                    composer.endGroup(false)
                    trailingBlock = null
                } else {
                    composer.startReplaceGroup(-1888469887)
                    trailingBlock = UiFactory.composableLambda(1334518521, TintedSlot(trailingColor, trailingIcon, 2.toByte()), composer)
                    composer.endGroup(false)
                }
                val supportingColor = if (!enabled) {
                    colors.disabledSupportingTextColor
                } else if (isError) {
                    colors.errorSupportingTextColor
                } else if (focused) {
                    colors.focusedSupportingTextColor
                } else {
                    colors.unfocusedSupportingTextColor
                }
                // Supporting text is drawn in the small body style, tinted with supportingColor.
                val supportingBlock: ComposableBlock?
                if (supportingText == null) {
                    composer.startReplaceGroup(-1888176380)
                    composer.endGroup(false)
                    supportingBlock = null
                } else {
                    composer.startReplaceGroup(-1888176379)
                    supportingBlock = UiFactory.composableLambda(837168720, StyledSlot(supportingColor, smallStyle, supportingText, 1.toByte()), composer)
                    composer.endGroup(false)
                }
                // Kind ordinal 0 selects the filled layout and ordinal 1 the outlined layout; any
                // other ordinal reports the failure and returns.
                when (kind.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-1887830698)
                        val containerBlock = UiFactory.composableLambda(-1729858187, ContainerSlot(container, 6.toByte()), composer)
                        // The flag arithmetic moves this call's change bits into the callee's
                        // slots. (dirty shr 3) and 0x70 moves innerField's bits 7 to 9 down to 4
                        // to 6. (dirty1 shl 21) and 0xe000000 moves singleLine's bits 4 to 6 up to
                        // 25 to 27. (dirty shl 18) and 0x70000000 moves labelPosition's bits 10 to
                        // 12 up to 28 to 30. The second mask carries contentPadding's bits 16 to
                        // 18 down to 10 to 12.
                        FieldLayouts.filledFieldLayout(
                            innerField, labelBlock, placeholderBlock, leadingBlock, trailingBlock, null, null, singleLine,
                            labelPosition, LabelProgressSource(labelProgress::value), containerBlock, supportingBlock,
                            contentPadding, composer,
                            ((dirty shr 3) and 0x70) or 6 or ((dirty1 shl 21) and 0xe000000) or ((dirty shl 18) and 0x70000000),
                            ((dirty1 shr 6) and 0x1c00) or 0x30
                        )
                        composer.endGroup(false)
                    }
                    1 -> {
                        composer.startReplaceGroup(-1886778186)
                        // The outlined container needs the label's size. It is kept in a mutable
                        // state that starts at SizeValue(0L) and is written by the callback built
                        // below.
                        var sizeSlot = composer.rememberedValue()
                        if (sizeSlot === emptySlot) {
                            sizeSlot = StateFactory.mutableState(SizeValue(0L))
                            composer.updateRememberedValue(sizeSlot)
                        }
                        val labelSize = sizeSlot as MutableValue
                        val containerBlock = UiFactory.composableLambda(
                            528115858,
                            OutlineContainerSlot(labelSize, labelPosition, contentPadding, container),
                            composer
                        )
                        val progressSource = LabelProgressSource(labelProgress::value)
                        // The callback is rebuilt when labelPosition's slot reads as changed (2048
                        // within bits 10 to 12) or when labelProgress itself changed.
                        val callbackChanged = ((dirty and 0x1c00) == 2048) or composer.changed(labelProgress)
                        var callbackSlot = composer.rememberedValue()
                        if (callbackChanged || callbackSlot === emptySlot) {
                            callbackSlot = LabelSizeCallback(labelPosition, labelProgress, labelSize, 0.toByte())
                            composer.updateRememberedValue(callbackSlot)
                        }
                        // The first mask is repacked as in the filled call. In the second mask,
                        // contentPadding's bits 16 to 18 land at bits 13 to 15.
                        LayoutSupport.outlinedFieldLayout(
                            innerField, placeholderBlock, labelBlock, leadingBlock, trailingBlock, null, null, singleLine,
                            labelPosition, progressSource, callbackSlot as OneArgFunction, containerBlock, supportingBlock,
                            contentPadding, composer,
                            ((dirty shr 3) and 0x70) or 6 or ((dirty1 shl 21) and 0xe000000) or ((dirty shl 18) and 0x70000000),
                            (0xe000 and (dirty1 shr 3)) or 0x180
                        )
                        composer.endGroup(false)
                    }
                    else -> {
                        composer.startReplaceGroup(493292232)
                        composer.endGroup(false)
                        Failures.noWhenBranch()
                        return
                    }
                }
            } else {
                composer.skipToGroupEnd()
            }
            // The restart object holds every argument and both original flag masks, so a later
            // re-run repeats this call with identical inputs.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = DecoratedFieldRestart(
                    kind, text, innerField, labelPosition, label, placeholder, leadingIcon, trailingIcon, supportingText,
                    singleLine, enabled, isError, interactions, contentPadding, colors, container, changedFlags, changedFlags1
                )
            }
        }

        /**
         * Provides a content color and a text style around content. color and style are checked
         * with the composer unconditionally, since no caller bits guard them. dirty and 0x3fe
         * forwards bits 1 to 9, the slots of all three parameters.
         */
        @JvmStatic
        fun styledContent(color: Long, style: TextAppearance, content: TwoArgFunction, composer: UiComposer, changedFlags: Int) {
            composer.startRestartGroup(396611577)
            var dirty = (if (composer.changedLong(color)) 4 else 2) or changedFlags or (if (composer.changed(style)) 32 else 16)
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            // Trace: with changedFlags 0 and nothing changed, dirty is 2 or 16 or 128 = 146 and
            // the body is skipped. A changed color ORs in 4 instead of 2, which gives 148; masked
            // with 0x93 that is 144, so the body runs.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                StyleSupport.provideColorAndStyle(color, style, content, composer, dirty and 0x3fe)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = StyledContentRestart(color, style, content, changedFlags)
            }
        }

        /**
         * Provides color as the local content color around content. (dirty and 0x70) or 8 passes
         * content's change bits, bits 4 to 6, on to the callee.
         */
        @JvmStatic
        fun coloredContent(color: Long, content: TwoArgFunction, composer: UiComposer, changedFlags: Int) {
            composer.startRestartGroup(590397809)
            val dirty = (if (composer.changedLong(color)) 4 else 2) or changedFlags or (if (composer.changedInstance(content)) 32 else 16)
            // If both color and content are unchanged, dirty is 2 or 16 = 18, which matches the
            // masked target, so the body is skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                LayoutSupport.provideContentColor(
                    ContentColorLocals.localContentColor.provides(ColorValue(color)),
                    content,
                    composer,
                    (dirty and 0x70) or 8
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = ContentColorRestart(color, content, changedFlags)
            }
        }

        /**
         * Lays out the settings screen as seventeen cards, with one section break after the fifth.
         * Most cards receive only the Context. One card also gets onAction and two remembered
         * states, and three cards receive the model.
         */
        @JvmStatic
        fun settingsSections(
            column: ColumnArea,
            model: AppViewModel,
            firstAnchor: ScrollAnchor,
            secondAnchor: ScrollAnchor,
            onAction: NoArgFunction,
            composer: UiComposer,
            changedFlags: Int,
        ) {
            composer.startRestartGroup(-1739173880)
            // When bit 0x40 is set in changedFlags, model is compared by instance rather than with
            // changed; bits 0x200 and 0x1000 do the same for the two anchors. model's slot starts
            // at bit 4, because bits 1 to 3 belong to column, which is not checked here.
            var dirty: Int = if ((changedFlags and 0x30) == 0) {
                (if (if ((changedFlags and 0x40) == 0) composer.changed(model) else composer.changedInstance(model)) 32 else 16) or changedFlags
            } else {
                changedFlags
            }
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (if ((changedFlags and 0x200) == 0) composer.changed(firstAnchor) else composer.changedInstance(firstAnchor)) 256 else 128)
            }
            if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (if ((changedFlags and 0x1000) == 0) composer.changed(secondAnchor) else composer.changedInstance(secondAnchor)) 2048 else 1024)
            }
            if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 16384 else 8192)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2491) != 9360)) {
                val context = composer.consume(AndroidLocals.localContext) as Context
                // Each rememberedValue call reads the next stored slot. The scope, the multiplier
                // and the long state are stored in that order, so reordering these reads would
                // feed the casts the wrong objects.
                var scopeSlot = composer.rememberedValue()
                val emptySlot = ComposerSentinel.EMPTY
                if (scopeSlot === emptySlot) {
                    scopeSlot = ScreenSupport.newCoroutineScope(composer)
                    composer.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as ScopeHandle
                val multiplierSlot = composer.rememberedValue()
                // On first composition the multiplier comes from rememberIntState with 0; once a
                // slot exists, the stored object is reused.
                val multiplier = (if (multiplierSlot === emptySlot) StateRemembers.rememberIntState(0, composer) else multiplierSlot) as IntState
                var longSlot = composer.rememberedValue()
                if (longSlot === emptySlot) {
                    longSlot = LongState(0L)
                    composer.updateRememberedValue(longSlot)
                }
                val longState = longSlot as LongState
                // The unanchored cards differ only in composable key and content object, and each
                // passes 384 and 3 unchanged.
                SettingsCards.card(null, null, UiFactory.composableLambda(160027258, SettingsCardContent(context, 4.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(1979245425, SettingsCardContent(context, 11.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(-1516147342, SettingsCardContent(context, 12.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(-716572813, SettingsCardContent(context, 13.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(83001716, SettingsCardContent(context, 14.toByte()), composer), composer, 384, 3)
                Spacers.sectionBreak(0, composer)
                // This is the only card that receives onAction together with the long state and
                // the multiplier state.
                SettingsCards.card(null, null, UiFactory.composableLambda(882576245, MultiStateContent(context, onAction, longState, multiplier, 4.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(1682150774, SettingsCardContent(context, 15.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(-1813241993, ContextModelContent(context, model, 5.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(-1013667464, ModelCardContent(model, 1.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(-214092935, SettingsCardContent(context, 16.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(-281912399, SettingsCardContent(context, 5.toByte()), composer), composer, 384, 3)
                val base = BaseModifier.EMPTY
                // These two cards carry anchoredTo modifiers for firstAnchor and secondAnchor and
                // pass 2 instead of 3 as their last argument.
                SettingsCards.card(ModifierSupport.anchoredTo(base, firstAnchor), null, UiFactory.composableLambda(517662130, ModelCardContent(model, 0.toByte()), composer), composer, 384, 2)
                SettingsCards.card(ModifierSupport.anchoredTo(base, secondAnchor), null, UiFactory.composableLambda(1317236659, SettingsCardContent(context, 6.toByte()), composer), composer, 384, 2)
                SettingsCards.card(null, null, UiFactory.composableLambda(2116811188, SettingsCardContent(context, 7.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(-1378581579, SettingsCardContent(context, 8.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(-579007050, SettingsCardContent(context, 9.toByte()), composer), composer, 384, 3)
                SettingsCards.card(null, null, UiFactory.composableLambda(220567479, SettingsCardContent(context, 10.toByte()), composer), composer, 384, 3)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = ScreenRestart(column, model, firstAnchor, secondAnchor, onAction, changedFlags, 8.toByte())
            }
        }

        /**
         * Parses the typed text as a base-10 integer, multiplies it by the multiplier state and
         * saves the product clamped to 1..43200. Text that fails to parse, or parses below 1,
         * saves nothing. Example: "90" with multiplier 60 saves 5400, while "1000" with multiplier
         * 60 gives 60000 and saves 43200. The product is computed as a Long, so an input such as
         * 2000000000 cannot overflow Int before clamping.
         */
        @JvmStatic
        fun applyMinutes(input: MutableValue, multiplier: IntState, context: Context, minutes: IntState) {
            val value = input.value as String
            val parsed = TextParsing.parseIntOrNull(value, 10)
            if (parsed != null) {
                val intValue: Int = parsed
                if (intValue >= 1) {
                    saveOtpAutoDelete(Ranges.clampLong(intValue.toLong() * multiplier.current(), 1L, 43200L).toInt(), minutes, context)
                }
            }
        }

        /**
         * Updates the in-memory state first, then writes the value under "otp_auto_delete_minutes"
         * in a preferences file opened with mode 0 and commits it asynchronously through apply.
         * After that, ScheduleOtpCleanup is launched on a scope built from the IO dispatcher. The
         * launch does not wait for the preference write to reach disk.
         */
        @JvmStatic
        fun saveOtpAutoDelete(minutes: Int, state: IntState, context: Context) {
            state.update(minutes)
            val sharedPreferences = context.getSharedPreferences("calbenex_prefs", 0)
            val editor = sharedPreferences.edit()
            editor.putInt("otp_auto_delete_minutes", minutes)
            editor.apply()
            CommonHelpers.launch(LayoutSupport.scopeOf(BackgroundDispatcher.io), null, null, ScheduleOtpCleanup(context, minutes, null), 3)
        }

        @JvmStatic
        fun badgeTopBar(
            count: Int,
            modifier: UiModifier,
            containerColor: Long,
            contentColor: Long,
            title: ThreeArgFunction,
            navigation: TwoArgFunction,
            actions: ComposableBlock,
            composer: UiComposer,
            changedFlags: Int,
        ) {
            composer.startRestartGroup(-1012974221)
            var barColor = containerColor
            var barContentColor = contentColor
            // Only count is checked with the composer; the other parameters' slots get the
            // constant 0x364b0 ORed in.
            val dirty = changedFlags or (if (composer.changedInt(count)) 4 else 2) or 0x364b0
            val resolvedModifier: UiModifier
            val resolvedTitle: ThreeArgFunction
            val resolvedNavigation: TwoArgFunction
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                composer.startDefaults()
                // If changedFlags bit 0 is set and defaults are still valid, the passed modifier,
                // title and navigation are kept. Otherwise both colors come from theme tokens, the
                // title becomes a CountBadge of count, navigation becomes DefaultSlots.EMPTY_SLOT
                // and the modifier becomes the empty base, replacing what was passed in.
                if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    resolvedModifier = modifier
                    resolvedTitle = title
                    resolvedNavigation = navigation
                } else {
                    barColor = ThemeColors.resolve(ColorTokens.CONTAINER, composer)
                    barContentColor = ThemeColors.resolve(ColorTokens.ON_CONTAINER, composer)
                    val titleBlock = UiFactory.composableLambda(1338273762, CountBadge(count), composer)
                    val emptyNavigation = DefaultSlots.EMPTY_SLOT
                    val base = BaseModifier.EMPTY
                    resolvedNavigation = emptyNavigation
                    resolvedModifier = base
                    resolvedTitle = titleBlock
                }
                composer.endDefaults()
                // The resolved values, not the raw arguments, go to topBarSurface and into the
                // restart object, so a restart reuses whatever this branch chose.
                topBarSurface(resolvedModifier, barColor, barContentColor, resolvedTitle, resolvedNavigation, actions, composer, 224262)
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedTitle = title
                resolvedNavigation = navigation
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = TopBarRestart(count, resolvedModifier, barColor, barContentColor, resolvedTitle, resolvedNavigation, actions, changedFlags)
            }
        }

        /**
         * Tab 0 renders IntroContent and any other tab renders MainContent. Each branch gets a
         * remembered ForwardingAction wrapping onItem, rebuilt only when onItem's slot reads as
         * changed (256 within bits 7 to 9). The two branches use different replace-group keys, so
         * each keeps its own remembered handler.
         */
        @JvmStatic
        fun mainTabContent(
            model: AppViewModel,
            tab: Int,
            onItem: OneArgFunction,
            onFirstAction: OneArgFunction,
            onSecondAction: OneArgFunction,
            onBack: NoArgFunction,
            composer: UiComposer,
            changedFlags: Int,
        ) {
            composer.startRestartGroup(1310154693)
            val dirty = changedFlags or (if (composer.changedInstance(model)) 4 else 2) or (if (composer.changedInt(tab)) 32 else 16) or
                (if (composer.changedInstance(onItem)) 256 else 128) or (if (composer.changedInstance(onFirstAction)) 2048 else 1024) or
                (if (composer.changedInstance(onSecondAction)) 16384 else 8192) or (if (composer.changedInstance(onBack)) 131072 else 65536)
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val emptySlot = ComposerSentinel.EMPTY
                if (tab == 0) {
                    composer.startReplaceGroup(633249832)
                    val itemChanged = (dirty and 0x380) == 256
                    var handler = composer.rememberedValue()
                    if (itemChanged || handler === emptySlot) {
                        handler = ForwardingAction(onItem, 7.toByte())
                        composer.updateRememberedValue(handler)
                    }
                    IntroContent.render(model, handler as NoArgFunction, composer, (dirty and 0xe) or 8)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(633252446)
                    val itemChanged = (dirty and 0x380) == 256
                    var handler = composer.rememberedValue()
                    if (itemChanged || handler === emptySlot) {
                        handler = ForwardingAction(onItem, 8.toByte())
                        composer.updateRememberedValue(handler)
                    }
                    // (dirty shr 12) and 0x70 moves onBack's bits 16 to 18 down to 4 to 6,
                    // matching onBack's place as MainContent's second argument. onFirstAction's
                    // bits 10 to 12 and onSecondAction's bits 13 to 15 pass through unchanged.
                    MainContent.render(
                        model, onBack, handler as NoArgFunction, onFirstAction, onSecondAction, composer,
                        (dirty and 0xe) or 8 or ((dirty shr 12) and 0x70) or (dirty and 0x1c00) or (dirty and 0xe000)
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = ScreenRestart(model, tab, onItem, onFirstAction, onSecondAction, onBack, changedFlags)
            }
        }

        /**
         * Draws number centred on a filled circle inside a box 0.78 times size wide and size tall.
         * Example: size 24 gives an 18.72 by 24 box, and the text's font size and line height are
         * both half of size, 12. Only number is checked for change.
         */
        @JvmStatic
        fun simBadge(number: Int, size: Float, description: String, composer: UiComposer, changedFlags: Int) {
            composer.startRestartGroup(386989807)
            val dirty = changedFlags or (if (composer.changedInt(number)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val circleColor = StyleSupport.colorOf(4284443514L)
                val width = 0.78f * size
                val base = BaseModifier.EMPTY
                val boxModifier = Sizing.size(base, width, size)
                val policy = BoxPolicies.policyFor(LayoutKeys.centerAlign, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = StyleSupport.materialize(composer, boxModifier)
                // startNode is followed by createNode on first insertion or useNode on reuse, then
                // the measure policy, local map, composite key and modifier are applied in that
                // order. endGroup(true) at the end closes this node.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdates.update(LayoutKeys.setMeasurePolicy, composer, policy)
                NodeUpdates.update(LayoutKeys.setLocalMap, composer, localMap)
                NodeUpdates.update(LayoutKeys.setCompositeKey, composer, keyHash)
                NodeUpdates.reuse(composer)
                NodeUpdates.update(LayoutKeys.setModifier, composer, materialized)
                val canvasModifier = Sizing.size(base, width, size)
                // The circle draw callback is created once with the circle color and reused
                // afterwards; the canvas uses the same width and height as the box.
                var drawSlot = composer.rememberedValue()
                if (drawSlot === ComposerSentinel.EMPTY) {
                    drawSlot = CircleDraw(circleColor, 10.toByte())
                    composer.updateRememberedValue(drawSlot)
                }
                BasicWidgets.canvas(48, drawSlot as OneArgFunction, composer, canvasModifier)
                val label = number.toString()
                val textColor = ColorValue.LABEL_TEXT
                val weight = FontWeightValue.EMPHASIS
                val halfSize = 0.5f * size
                val fontSize = FieldLayouts.packUnit(halfSize, 4294967296L)
                val platformStyle = PlatformStyle()
                val lineHeight = FieldLayouts.packUnit(halfSize, 4294967296L)
                val lineHeightSpec = LineHeightSpec(LineAlignment.DEFAULT_ALIGN, 17, 0)
                TextWidgets.text(
                    label, null, textColor, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextAppearance(0L, 0L, null, null, 0L, 0, lineHeight, platformStyle, lineHeightSpec, 15073279),
                    composer, 1573248, 0, 130986
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = BadgeRestart(number, size, description, changedFlags)
            }
        }

        /**
         * Shows the selected SIM's badge, which opens a dropdown of active subscriptions. The
         * subscription list is read once into a remembered slot, so later recompositions do not
         * refresh it.
         */
        @JvmStatic
        fun simPicker(modifier: UiModifier, composer: UiComposer, changedFlags: Int) {
            composer.startRestartGroup(-1901430267)
            // No parameter is checked with the composer. The body runs when changedFlags bit 0 is
            // set or when its low two bits are not exactly 2.
            if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                val context = composer.consume(AndroidLocals.localContext) as Context
                var listSlot = composer.rememberedValue()
                val emptySlot = ComposerSentinel.EMPTY
                if (listSlot === emptySlot) {
                    listSlot = TransitionSupport.activeSubscriptions(context)
                    composer.updateRememberedValue(listSlot)
                }
                val list = listSlot as List<*>
                // Nothing to pick with fewer than two SIMs.
                if (list.size < 2) {
                    // The restart group is closed before the early return so group nesting stays
                    // balanced; this restart object gets byte 1 instead of the 2 used at the
                    // normal end.
                    val earlyScope = composer.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.onRestart = PickerRestart(modifier, changedFlags, 1.toByte())
                        return
                    }
                    return
                }
                // The selection starts at the preferred subscription and afterwards changes only
                // through the dropdown content, which receives the selected state.
                var selectedSlot = composer.rememberedValue()
                if (selectedSlot === emptySlot) {
                    selectedSlot = StateFactory.mutableState(TransitionSupport.preferredSubscription(context))
                    composer.updateRememberedValue(selectedSlot)
                }
                val selected = selectedSlot as MutableValue
                var expandedSlot = composer.rememberedValue()
                if (expandedSlot === emptySlot) {
                    expandedSlot = StateFactory.mutableState(false)
                    composer.updateRememberedValue(expandedSlot)
                }
                val expanded = expandedSlot as MutableValue
                val boxPolicy = BoxPolicies.policyFor(LayoutKeys.boxAlign, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = StyleSupport.materialize(composer, modifier)
                composer.startNode()
                val inserting = composer.inserting
                val factory = NodeFactories.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = LayoutKeys.setMeasurePolicy
                NodeUpdates.update(setPolicy, composer, boxPolicy)
                val setLocals = LayoutKeys.setLocalMap
                NodeUpdates.update(setLocals, composer, localMap)
                val setKey = LayoutKeys.setCompositeKey
                NodeUpdates.update(setKey, composer, keyHash)
                NodeUpdates.reuse(composer)
                val setModifier = LayoutKeys.setModifier
                NodeUpdates.update(setModifier, composer, materialized)
                val shape = ShapeFactory.rounded(8.0f)
                val clipped = Ranges.clipTo(BaseModifier.EMPTY, shape)
                var openSlot = composer.rememberedValue()
                if (openSlot === emptySlot) {
                    openSlot = ToggleFlag(expanded, 25.toByte())
                    composer.updateRememberedValue(openSlot)
                }
                // The row is clipped to an 8-unit rounded shape, made clickable and padded 6, 6,
                // 10 and 6. Clicking runs the remembered ToggleFlag created with byte 25 on
                // expanded.
                val rowModifier = ModifierSupport.padding(
                    ModifierFactories.clickable(clipped, false, null, null, openSlot as NoArgFunction, 15),
                    6.0f, 6.0f, 10.0f, 6.0f
                )
                val rowAlign = LayoutKeys.rowAlign
                val rowPolicy = RowPolicies.policyFor(CommonHelpers.ROW_ARRANGEMENT, rowAlign, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = StyleSupport.materialize(composer, rowModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.update(setPolicy, composer, rowPolicy)
                NodeUpdates.update(setLocals, composer, rowLocalMap)
                NodeKeys.setCompositeKey(rowKeyHash, composer, setKey, composer)
                NodeUpdates.update(setModifier, composer, rowMaterialized)
                // Badge numbers are one-based: slotIndex 0 shows 1, and with no selection the
                // badge also shows 1.
                val slot = selected.value as SimSlot?
                var slotNumber: Int = if (slot != null) slot.slotIndex else 0
                slotNumber++
                simBadge(slotNumber, 24.0f, Strings.resource(R.string.sim_pick_cd, arrayOf<Any>(), composer), composer, 48)
                composer.endGroup(true)
                val isExpanded = expanded.value as Boolean
                var closeSlot = composer.rememberedValue()
                if (closeSlot === emptySlot) {
                    closeSlot = ToggleFlag(expanded, 26.toByte())
                    composer.updateRememberedValue(closeSlot)
                }
                // Dropdown visibility follows expanded. Dismissing runs a second ToggleFlag on the
                // same state, and the menu content receives the list, the context, expanded and
                // selected.
                WidgetSupport.dropdown(
                    isExpanded, closeSlot as NoArgFunction, null, 0L,
                    UiFactory.composableLambda(699629291, MultiStateContent(list, context, expanded, selected), composer),
                    composer, 24624
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = PickerRestart(modifier, changedFlags, 2.toByte())
            }
        }

        /**
         * Shows a dialog for the model's pending label request; when nothing is pending, it closes
         * its restart group and returns. The mapper applied is a remembered LabelMapper, and the
         * labelMapper argument is used only on the skip path.
         */
        @JvmStatic
        fun labelDialog(model: AppViewModel, labelMapper: OneArgFunction, composer: UiComposer, changedFlags: Int) {
            composer.startRestartGroup(353446382)
            // model is checked with the composer; labelMapper's slot is set by ORing in 0x30.
            val dirty = (if (composer.changedInstance(model)) 4 else 2) or changedFlags or 0x30
            val mapper: OneArgFunction
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var mapperSlot = composer.rememberedValue()
                val emptySlot = ComposerSentinel.EMPTY
                if (mapperSlot === emptySlot) {
                    mapperSlot = LabelMapper(19.toByte())
                    composer.updateRememberedValue(mapperSlot)
                }
                mapper = mapperSlot as OneArgFunction
                // The pending request is read from model.pendingLabel as composed state on each
                // composition.
                val request = Flows.collectState(model.pendingLabel, composer).value as LabelRequest?
                if (request == null) {
                    val earlyScope = composer.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.onRestart = LabelDialogRestart(model, mapper, changedFlags, 0.toByte())
                        return
                    }
                    return
                }
                var title = request.label
                val context = composer.consume(AndroidLocals.localContext) as Context
                // If the mapper returns null, the request's raw label is kept as the title.
                val mapped = mapper.call(title) as String?
                if (mapped != null) {
                    title = mapped
                }
                // The dismiss action is rebuilt when model changed, either because model's slot
                // reads 4 in bits 1 to 3 or because the instance check reports a change.
                val modelChanged = (dirty and 0xe) == 4 || composer.changedInstance(model)
                var dismissSlot = composer.rememberedValue()
                if (modelChanged || dismissSlot === emptySlot) {
                    dismissSlot = DismissAction(model, 16.toByte())
                    composer.updateRememberedValue(dismissSlot)
                }
                BasicWidgets.dialog(
                    dismissSlot as NoArgFunction,
                    UiFactory.composableLambda(-159422922, DialogContent(model, context, 8.toByte()), composer),
                    null, null, ScreenSupport.dialogIcon,
                    UiFactory.composableLambda(-1521604357, TitleText(title, 22.toByte()), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284
                )
            } else {
                composer.skipToGroupEnd()
                mapper = labelMapper
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = LabelDialogRestart(model, mapper, changedFlags, 1.toByte())
            }
        }

        /**
         * Wraps title, navigation and actions in a surface with the given colors and a semantics
         * modifier. dirty shl 3 moves containerColor's bits 4 to 6 up to 7 to 9 and contentColor's
         * bits 7 to 9 up to 10 to 12, where the surface's color slots sit.
         */
        @JvmStatic
        fun topBarSurface(
            modifier: UiModifier,
            containerColor: Long,
            contentColor: Long,
            title: ThreeArgFunction,
            navigation: TwoArgFunction,
            actions: ComposableBlock,
            composer: UiComposer,
            changedFlags: Int,
        ) {
            composer.startRestartGroup(1955286154)
            var dirty: Int = if ((changedFlags and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composer.changedLong(containerColor)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(contentColor)) 256 else 128)
            }
            if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(title)) 2048 else 1024)
            }
            if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigation)) 16384 else 8192)
            }
            if ((0x30000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changedInstance(actions)) 131072 else 65536)
            }
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val semanticModifier = SemanticsSupport.semantics(modifier, false, SemanticsBlock(29.toByte()))
                val content = UiFactory.composableLambda(830280655, TopBarContent(actions, navigation, title), composer)
                val shifted = dirty shl 3
                SurfaceWidgets.surface(
                    semanticModifier, null, containerColor, contentColor, 0.0f, 0.0f, null, content, composer,
                    (shifted and 0x380) or 0xc00000 or (shifted and 0x1c00), 114
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = TopBarRestart(modifier, containerColor, contentColor, title, navigation, actions, changedFlags)
            }
        }

        /**
         * Explains why a message was placed in its category and offers actions on it. Three
         * remembered booleans drive the dialog. showRestore replaces the whole dialog with a
         * category choice, showConfirm adds a confirmation dialog on top, and the details flag is
         * shared between the reason details and the restore choice.
         */
        @JvmStatic
        fun categoryReasonDialog(
            entry: MessageEntry,
            sender: String,
            onFirstAction: NoArgFunction,
            onRestore: TwoArgFunction,
            onSecondAction: NoArgFunction,
            onDismiss: NoArgFunction,
            onConfirmedAction: NoArgFunction?,
            composer: UiComposer,
            changedFlags: Int,
        ) {
            val matchReason = entry.matchReason
            composer.startRestartGroup(-187735870)
            val dirty = changedFlags or (if (composer.changed(entry)) 4 else 2) or (if (composer.changed(sender)) 32 else 16) or
                (if (composer.changedInstance(onFirstAction)) 256 else 128) or (if (composer.changedInstance(onRestore)) 2048 else 1024) or
                (if (composer.changedInstance(onSecondAction)) 16384 else 8192) or (if (composer.changedInstance(onConfirmedAction)) 1048576 else 524288)
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                var restoreSlot = composer.rememberedValue()
                val emptySlot = ComposerSentinel.EMPTY
                if (restoreSlot === emptySlot) {
                    restoreSlot = StateFactory.mutableState(false)
                    composer.updateRememberedValue(restoreSlot)
                }
                val showRestore = restoreSlot as MutableValue
                var confirmSlot = composer.rememberedValue()
                if (confirmSlot === emptySlot) {
                    confirmSlot = StateFactory.mutableState(false)
                    composer.updateRememberedValue(confirmSlot)
                }
                val showConfirm = confirmSlot as MutableValue
                // Shopping spam means the entry is flagged and its category is exactly
                // "SPAM_SHOPPING"; both RestoreChoice and ReasonDetails receive this value.
                val shoppingSpam = entry.flagged && CommonHelpers.areEqual(entry.category, "SPAM_SHOPPING")
                var detailsSlot = composer.rememberedValue()
                if (detailsSlot === emptySlot) {
                    detailsSlot = StateFactory.mutableState(false)
                    composer.updateRememberedValue(detailsSlot)
                }
                val detailsFlag = detailsSlot as MutableValue
                // While showRestore is true, only the choice dialog is composed and the function
                // returns early after closing its restart group. The reason dialog comes back once
                // FlagReset clears showRestore.
                if (showRestore.value as Boolean) {
                    composer.startReplaceGroup(-790917134)
                    val title = Strings.resource(R.string.trash_restore_as_title, arrayOf<Any>(), composer)
                    val category = entry.category
                    var closeSlot = composer.rememberedValue()
                    if (closeSlot === emptySlot) {
                        closeSlot = FlagReset(showRestore, 3.toByte())
                        composer.updateRememberedValue(closeSlot)
                    }
                    val close = closeSlot as NoArgFunction
                    // RestoreChoice is rebuilt when onRestore's slot reads as changed (2048 within
                    // bits 10 to 12) or when shoppingSpam changed.
                    val choiceChanged = ((dirty and 0x1c00) == 2048) or composer.changedBoolean(shoppingSpam)
                    var choiceSlot = composer.rememberedValue()
                    if (choiceChanged || choiceSlot === emptySlot) {
                        choiceSlot = RestoreChoice(onRestore, shoppingSpam, showRestore, detailsFlag)
                        composer.updateRememberedValue(choiceSlot)
                    }
                    // The choice dialog starts from entry.category and closes through a FlagReset
                    // that clears showRestore.
                    UiFactory.choiceDialog(title, false, category, close, choiceSlot as TwoArgFunction, composer, 3120, 0)
                    composer.endGroup(false)
                    val earlyScope = composer.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.onRestart = ReasonDialogRestart(
                            entry, sender, onFirstAction, onRestore, onSecondAction, onDismiss, onConfirmedAction, changedFlags, 0.toByte()
                        )
                        return
                    }
                    return
                }
                composer.startReplaceGroup(-790565408)
                composer.endGroup(false)
                // The reason picks a string resource, checked in order. A manual or override
                // reason keeps cat_bar_why_user; otherwise the first matching rule wins, so
                // "learned_rule_scammer" gets the scam text because the scammer check runs first.
                // A null or unmatched reason yields null; for example, a null matchReason becomes
                // "" and falls through every check.
                var reasonRes: Int? = R.string.cat_bar_why_user
                val reason = if (matchReason == null) "" else matchReason
                // Manual means the reason ends with "|user_manual". A bare "user_manual" or
                // "user_category_override" is caught by the equality checks on the next line.
                val manual = reason.endsWith("|user_manual")
                var keyword: String? = null
                if (!manual && reason != "user_manual" && reason != "user_category_override") {
                    reasonRes = if (TextParsing.beginsWith(reason, "blacklist", false)) {
                        R.string.cat_bar_why_block
                    } else if (reason == "manual_spam_registry") {
                        R.string.cat_bar_why_spam_sender
                    } else if (reason == "otp_pattern") {
                        R.string.cat_bar_why_otp
                    } else if (TextHelpers.containsText(reason, "scammer", false)) {
                        R.string.cat_bar_why_scam
                    } else if (reason == "risky_link_from_number") {
                        R.string.cat_bar_why_link
                    } else if (TextHelpers.containsText(reason, "learned_rule", false)) {
                        R.string.cat_bar_why_learned
                    } else if (TextHelpers.containsText(reason, "custom_keyword", false)) {
                        R.string.cat_bar_why_keyword
                    } else {
                        null
                    }
                }
                // The keyword is the raw matchReason with every "custom_keyword:" removed. It is
                // kept only when the result is non-blank and the chosen text is the keyword one;
                // for example, "custom_keyword:sale" yields the keyword "sale".
                if (matchReason != null) {
                    val stripped = TextHelpers.replaceAll(matchReason, "custom_keyword:", "")
                    if (!TextHelpers.isBlankText(stripped) && reasonRes != null && reasonRes == R.string.cat_bar_why_keyword) {
                        keyword = stripped
                    }
                }
                val restoreFlag = showRestore
                val confirmFlag = showConfirm
                // The main dialog dismisses through onDismiss directly. Its buttons receive both
                // flags, so they can open the restore choice or the confirmation.
                BasicWidgets.dialog(
                    onDismiss,
                    UiFactory.composableLambda(
                        1083124602,
                        ReasonButtons(onFirstAction, onConfirmedAction, onSecondAction, onDismiss, confirmFlag, restoreFlag),
                        composer
                    ),
                    null, null,
                    UiFactory.composableLambda(1446118390, DialogContent(sender, entry, 11.toByte()), composer),
                    UiFactory.composableLambda(463125013, ReasonDetails(sender, entry, reasonRes, keyword, shoppingSpam, detailsFlag), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284
                )
                // The confirmation appears only when showConfirm is true and onConfirmedAction was
                // supplied. Closing it through FlagReset clears showConfirm and nothing else.
                if (confirmFlag.value as Boolean && onConfirmedAction != null) {
                    composer.startReplaceGroup(-786739295)
                    var closeConfirmSlot = composer.rememberedValue()
                    if (closeConfirmSlot === emptySlot) {
                        closeConfirmSlot = FlagReset(confirmFlag, 6.toByte())
                        composer.updateRememberedValue(closeConfirmSlot)
                    }
                    BasicWidgets.dialog(
                        closeConfirmSlot as NoArgFunction,
                        UiFactory.composableLambda(1562660556, ConfirmButtonContent(confirmFlag, 1.toByte()), composer),
                        null, null, IconSlots.alertIcon,
                        UiFactory.composableLambda(379571431, ConfirmMessageContent(onConfirmedAction, confirmFlag, restoreFlag, 6.toByte()), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-786155968)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            // If there is no restart scope, nothing is registered and the call simply ends.
            val scope = composer.endRestartGroup() ?: return
            scope.onRestart = ReasonDialogRestart(
                entry, sender, onFirstAction, onRestore, onSecondAction, onDismiss, onConfirmedAction, changedFlags, 1.toByte()
            )
        }

        /**
         * Runs an animated scroll of amount with spec at default priority. The block stores its
         * result in holder, and holder is read only after the suspending scroll call has returned.
         */
        @JvmStatic
        suspend fun animatedScroll(target: ScrollTarget, amount: Float, spec: AnimSpec): Float {
            val holder = FloatHolder()
            target.scroll(ScrollPriority.Default, AnimatedScrollBlock(amount, spec, holder, null))
            return holder.value
        }

        /**
         * Returns LayoutKeys.labelAlign for any LabelPosition passed in.
         */
        @JvmStatic
        fun labelAlignment(position: LabelPosition): AlignmentValue? {
            if (position is LabelPosition) {
                return LayoutKeys.labelAlign
            }
            Failures.illegalArgument(position, "Unknown position: ")
            return null
        }

        /**
         * Consumes the configuration local as well as the context, so any composition that reads
         * this string also reads the configuration. The text itself comes from
         * resources.getString(resId).
         */
        @JvmStatic
        fun localizedString(resId: Int, composer: UiComposer): String {
            composer.consume(AndroidLocals.localConfiguration)
            return (composer.consume(AndroidLocals.localContext) as Context).resources.getString(resId)
        }

        /**
         * Uses the bidi run direction for an offset that shares a line with the offset before or
         * after it. Empty text, or an offset that sits alone on its line, uses the paragraph
         * direction. Example: in single-line "abc", offset 0 has no predecessor, but line(1)
         * equals line(0), so the run direction is returned.
         */
        @JvmStatic
        fun directionAt(layout: TextLayoutOutcome, offset: Int): ResolvedDirection {
            val input = layout.input
            val paragraphs = layout.paragraphs
            if (input.text.content.length != 0) {
                val line = paragraphs.lineForOffset(offset)
                // Offsets on a line break take the direction of the surrounding bidi run.
                if (offset != 0 && line == paragraphs.lineForOffset(offset - 1) ||
                    offset != input.text.content.length && line == paragraphs.lineForOffset(offset + 1)
                ) {
                    return layout.bidiRunDirection(offset)
                }
            }
            return layout.paragraphDirection(offset)
        }

        /**
         * Builds the 24 by 24 filled verified icon on the first call, caches it in
         * verifiedIconCache and returns that same object afterwards. The path has two closed
         * subpaths: the badge outline starting at (23, 12), and the check mark starting at (10.09,
         * 16.72).
         */
        @JvmStatic
        fun verifiedIcon(): VectorIcon {
            val cached = verifiedIconCache
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("Filled.Verified", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidFill(ColorValue.ICON_FILL)
            val path = PathCommands()
            path.moveTo(23.0f, 12.0f)
            path.lineBy(-2.44f, -2.79f)
            path.lineBy(0.34f, -3.69f)
            path.lineBy(-3.61f, -0.82f)
            path.lineTo(15.4f, 1.5f)
            path.lineTo(12.0f, 2.96f)
            path.lineTo(8.6f, 1.5f)
            path.lineTo(6.71f, 4.69f)
            path.lineTo(3.1f, 5.5f)
            path.lineTo(3.44f, 9.2f)
            path.lineTo(1.0f, 12.0f)
            path.lineBy(2.44f, 2.79f)
            path.lineBy(-0.34f, 3.7f)
            path.lineBy(3.61f, 0.82f)
            path.lineTo(8.6f, 22.5f)
            path.lineBy(3.4f, -1.47f)
            path.lineBy(3.4f, 1.46f)
            path.lineBy(1.89f, -3.19f)
            path.lineBy(3.61f, -0.82f)
            path.lineBy(-0.34f, -3.69f)
            path.lineTo(23.0f, 12.0f)
            path.close()
            path.moveTo(10.09f, 16.72f)
            path.lineBy(-3.8f, -3.81f)
            path.lineBy(1.48f, -1.48f)
            path.lineBy(2.32f, 2.33f)
            path.lineBy(5.85f, -5.87f)
            path.lineBy(1.48f, 1.48f)
            path.lineTo(10.09f, 16.72f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 14336)
            val icon = builder.build()
            verifiedIconCache = icon
            return icon
        }

        /**
         * These are Java Character.getType categories: 20 dash, 21 start, 22 end, 23 connector, 24
         * other punctuation, 29 initial quote and 30 final quote. Every Unicode punctuation
         * category therefore returns true, while symbols such as "+" return false.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * Returns half of the small body style's line height in pixels. A line height whose bits
         * 32 to 39 do not equal 4294967296L is replaced by TextUnitDefaults.UNSPECIFIED before
         * conversion. Example: a line height that converts to 20 px returns 10.
         */
        @JvmStatic
        fun halfLineHeight(composer: UiComposer): Float {
            val lineHeight = (composer.consume(TypeScaleLocals.localTypeScale) as TypeScale).smallBodyStyle.paragraphStyle.lineHeight
            val fallback = TextUnitDefaults.UNSPECIFIED
            val resolved = if ((0xff00000000L and lineHeight) != 4294967296L) fallback else lineHeight
            return (composer.consume(DeviceLocals.localDensity) as ScreenDensity).unitToPx(resolved) / 2.0f
        }

        /**
         * Fills every unset attribute of style with a default and uses direction only to settle
         * the text direction. It returns null only after Failures.noWhenBranch, for a direction
         * ordinal other than 0 or 1.
         */
        @JvmStatic
        fun resolveDefaults(style: TextAppearance, direction: LayoutDir): TextAppearance? {
            val span = style.spanStyle
            val foreground = span.foreground
            val resolvedForeground = if (foreground == UnspecifiedForeground.INSTANCE) StyleDefaults.FOREGROUND else foreground
            val fontSize = span.fontSize
            // A packed value with zero in bits 32 to 39 counts as unset; letter spacing and line
            // height below use the same test.
            val resolvedFontSize = if ((fontSize and 0xff00000000L) == 0L) StyleDefaults.FONT_SIZE else fontSize
            val weight = span.fontWeight
            val resolvedWeight = weight ?: FontWeightValue.NORMAL
            val fontStyle = span.fontStyle
            // A null font style becomes 0 and a null synthesis becomes 65535.
            val styleValue = FontStyleValue(if (fontStyle != null) fontStyle.value else 0)
            val synthesis = span.fontSynthesis
            val synthesisValue = SynthesisValue(if (synthesis != null) synthesis.value else 65535)
            val family = span.fontFamily
            val resolvedFamily = family ?: FontFamilyRef.DEFAULT
            val features = span.fontFeatures
            val resolvedFeatures = features ?: ""
            val spacing = span.letterSpacing
            val resolvedSpacing = if ((spacing and 0xff00000000L) == 0L) StyleDefaults.LETTER_SPACING else spacing
            val shift = span.baselineShift
            val zero = 0.0f
            val shiftValue: Float = if (shift != null) shift.multiplier else 0.0f
            // A missing baseline shift and a NaN multiplier both become 0.0.
            val resolvedShift = BaselineShiftValue(if (!shiftValue.isNaN()) shiftValue else zero)
            val transform = span.geometricTransform
            val resolvedTransform = transform ?: GeometryTransform.NONE
            var locales = span.localeList
            // A missing locale list is taken from the platform's current locales at call time.
            if (locales == null) {
                locales = LocaleProviders.platform.currentLocales()
            }
            val background = span.background
            val resolvedBackground = if (background == 16L) StyleDefaults.BACKGROUND else background
            val decoration = span.decoration
            val resolvedDecoration = decoration ?: DecorationValue.NONE
            val shadow = span.shadow
            val resolvedShadow = shadow ?: ShadowValue.NONE
            val platformSpan = span.platform
            val drawStyle = span.drawStyle
            val resolvedDrawStyle = drawStyle ?: FillStyle.INSTANCE
            val resolvedSpan = SpanAttributes(
                resolvedForeground, resolvedFontSize, resolvedWeight, styleValue, synthesisValue, resolvedFamily,
                resolvedFeatures, resolvedSpacing, resolvedShift, resolvedTransform, locales, resolvedBackground,
                resolvedDecoration, resolvedShadow, platformSpan, resolvedDrawStyle
            )
            val paragraph = style.paragraphStyle
            var textAlign = paragraph.textAlign
            // Alignment 0 becomes 5. Direction code 3 becomes 4 for direction ordinal 0 and 5 for
            // ordinal 1; direction code 0 becomes 1 for ordinal 0 and 2 for ordinal 1. All other
            // codes pass through unchanged.
            var fallbackDirection = 5
            if (textAlign == 0) {
                textAlign = 5
            }
            var textDirection = paragraph.textDirection
            if (textDirection == 3) {
                when (direction.ordinal) {
                    0 -> fallbackDirection = 4
                    1 -> {}
                    else -> {
                        Failures.noWhenBranch()
                        return null
                    }
                }
                textDirection = fallbackDirection
            } else if (textDirection == 0) {
                when (direction.ordinal) {
                    0 -> textDirection = 1
                    1 -> {
                        fallbackDirection = 2
                        textDirection = fallbackDirection
                    }
                    else -> {
                        Failures.noWhenBranch()
                        return null
                    }
                }
            }
            val lineHeight = paragraph.lineHeight
            val resolvedLineHeight = if ((lineHeight and 0xff00000000L) == 0L) ParagraphDefaults.LINE_HEIGHT else lineHeight
            val indent = paragraph.textIndent
            val resolvedIndent = indent ?: IndentValue.NONE
            val platformParagraph = paragraph.platform
            val lineHeightSpec = paragraph.lineHeightStyle
            val lineBreak = paragraph.lineBreak
            // Line break 0 becomes LineBreaks.DEFAULT, and hyphens 0 becomes 1.
            val resolvedLineBreak = if (lineBreak == 0) LineBreaks.DEFAULT else lineBreak
            val hyphens = paragraph.hyphens
            val resolvedHyphens = if (hyphens == 0) 1 else hyphens
            val motion = paragraph.textMotion
            val resolvedMotion = motion ?: MotionValue.DEFAULT
            val resolvedParagraph = ParagraphAttributes(
                textAlign, textDirection, resolvedLineHeight, resolvedIndent, platformParagraph, lineHeightSpec,
                resolvedLineBreak, resolvedHyphens, resolvedMotion
            )
            val platformStyle = style.platformStyle
            return TextAppearance(resolvedSpan, resolvedParagraph, platformStyle)
        }

        /**
         * Elevation 0 returns the empty modifier with no layer added. Any other value, negatives
         * included, adds a layer with that elevation and zeros for the four floats before it.
         */
        @JvmStatic
        fun shadowLayer(elevation: Float): UiModifier {
            val base = BaseModifier.EMPTY
            if (elevation == 0.0f) {
                return base
            }
            return ModifierFactories.layer(base, 0.0f, 0.0f, 0.0f, 0.0f, elevation, 0L, null, false, 0L, 0L, 1048319)
        }

        /**
         * Follows the same pattern as animatedScroll, but without an animation spec; it returns
         * whatever ScrollByBlock stored in holder.
         */
        @JvmStatic
        suspend fun instantScroll(target: ScrollTarget, amount: Float): Float {
            val holder = FloatHolder()
            target.scroll(ScrollPriority.Default, ScrollByBlock(holder, amount, null))
            return holder.value
        }

        /**
         * Returns half the amount by which the local minimum touch width exceeds
         * ModifierSupport.baseTargetSize, never less than 0; a NaN width counts as 0. Example:
         * minWidth 48 with baseTargetSize 40 gives 4, and minWidth 32 gives 0.
         */
        @JvmStatic
        fun halfExtraTouchPadding(composer: UiComposer): Float {
            val width = (composer.consume(SizeLocals.localTouchTarget) as TargetSize).minWidth
            val padding = ((if (width.isNaN()) 0.0f else width) - ModifierSupport.baseTargetSize) / 2.0f
            if (padding < 0.0f) {
                return 0.0f
            }
            return padding
        }

        /**
         * Copies the four integer edges unchanged into an Android Rect.
         */
        @JvmStatic
        fun toRect(bounds: IntBounds): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }
}
