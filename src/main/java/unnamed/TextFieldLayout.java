/*
 * Placement step that positions the parts of a text field through a Placer. The width field works
 * as the vertical extent and height as the horizontal one. The container goes at the bottom of
 * width, and everything else is centered or padded within the room above it. The label taken from
 * labelHolder moves between a resting spot and a raised spot, both vertically and horizontally,
 * according to alignmentBias.
 */
package unnamed;

public final class TextFieldLayout implements Computation {
    public final Placeable container;
    public final LayoutFactory density;
    public final float alignmentBias;
    public final Placeable leadingIcon;
    public final Placeable trailingIcon;
    public final Placeable prefix;
    public final Placeable suffix;
    public final Placeable label;
    public final FailedCountRef labelHolder;
    public final Placeable supportingText;
    public final Placeable placeholder;
    public final int width;
    public final int height;
    public final TextFieldParams style;

    public TextFieldLayout(TextFieldParams textFieldParams, int width, int height, Placeable leadingIcon, Placeable trailingIcon, Placeable prefix, Placeable suffix, Placeable label, FailedCountRef labelHolder, Placeable supportingText, Placeable placeholder, Placeable container, LayoutFactory density, float alignmentBias) {
        this.style = textFieldParams;
        this.width = width;
        this.height = height;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.label = label;
        this.labelHolder = labelHolder;
        this.supportingText = supportingText;
        this.placeholder = placeholder;
        this.container = container;
        this.density = density;
        this.alignmentBias = alignmentBias;
    }

    @Override // unnamed.Computation
    public final Object place(Object obj) {
        Placer placer = (Placer) obj;
        // May be null; then no moving label is placed and computeY receives null.
        Placeable labelPlaceable = (Placeable) this.labelHolder.value;
        LayoutFactory density = this.density;
        float densityScale = density.getDensity();
        LayoutDirection layoutDirection = density.getLayoutDirection();
        TextFieldParams textFieldParams = this.style;
        float iconSpacing = density.toPx(textFieldParams.iconSpacing);
        Shape shape = textFieldParams.shape;
        FloatRange floatRange = textFieldParams.contentPadding;
        // The placeholder is always placed first, at the origin.
        Placer.place(placer, this.placeholder, 0, 0);
        Placeable container = this.container;
        int bottomHeight = container != null ? container.height : 0;
        // Vertical room above the container: a width of 80 with a 24-pixel container leaves 56.
        int available = this.width - bottomHeight;
        // Top content padding converted from dp to pixels with the density scale.
        int topPadding = FlowBuilder.roundToInt(floatRange.top() * densityScale);
        Placeable leadingIcon = this.leadingIcon;
        if (leadingIcon != null) {
            // Centered in that room: 56 minus a 24-pixel icon gives a y of 16.
            Placer.placeRelative(placer, leadingIcon, 0, Math.round(((available - leadingIcon.height) / 2.0f) * 1.0f));
        }
        int height = this.height;
        Placeable trailingIcon = this.trailingIcon;
        if (labelPlaceable != null) {
            int startY = textFieldParams.centered
                    ? Math.round(((available - labelPlaceable.height) / 2.0f) * 1.0f)
                    : topPadding;
            int endY = -(labelPlaceable.height / 2);
            float bias = this.alignmentBias;
            // Bias 0 keeps the label at startY (centered or at the top padding), and bias 1 raises
            // it to minus half its height, above the top edge.
            int labelY = ContactsIcons.lerpInt(bias, startY, endY);
            float startPadding = PaddingUtils.start(floatRange, layoutDirection) * densityScale;
            float endPadding = PaddingUtils.end(floatRange, layoutDirection) * densityScale;
            float startOffset;
            // Beside an icon, the padding adds only the part that exceeds iconSpacing, never less
            // than zero.
            if (leadingIcon == null) {
                startOffset = startPadding;
            } else {
                float extra = startPadding - iconSpacing;
                startOffset = leadingIcon.width + (extra < 0.0f ? 0.0f : extra);
            }
            float endOffset;
            if (trailingIcon == null) {
                endOffset = endPadding;
            } else {
                float extra = endPadding - iconSpacing;
                endOffset = trailingIcon.width + (extra < 0.0f ? 0.0f : extra);
            }
            LayoutDirection ltr = LayoutDirection.Ltr;
            float paddedStart = layoutDirection == ltr ? startPadding : endPadding;
            float iconStart = layoutDirection == ltr ? startOffset : endOffset;
            int labelWidth = labelPlaceable.width;
            // The factor is 0 for Ltr and 2 otherwise. In Ltr the label therefore starts at
            // iconStart, and in Rtl the free horizontal space is added: a height of 300, offsets
            // of 56 and a label of 100 give 144 plus iconStart.
            float iconX = Math.round((1.0f + (layoutDirection == ltr ? -1.0f : -1.0f * -1.0f))
                    * ((height - FlowBuilder.roundToInt(startOffset + endOffset) - labelWidth) / 2.0f)) + iconStart;
            MessageUiUtils.validate(shape);
            int paddedLabelWidth = labelPlaceable.width;
            // The x is lerped by the same bias from the icon-aware spot to the padding-only spot,
            // so the label also slides horizontally as it rises.
            Placer.place(placer, labelPlaceable,
                    FlowBuilder.roundToInt(ContactsIcons.lerp(iconX,
                            Math.round((1.0f + (layoutDirection == ltr ? -1.0f : -1.0f * -1.0f))
                                    * ((height - FlowBuilder.roundToInt(startPadding + endPadding) - paddedLabelWidth) / 2.0f)) + paddedStart,
                            bias)),
                    labelY);
        }
        Placeable prefix = this.prefix;
        if (prefix != null) {
            Placer.placeRelative(placer, prefix, leadingIcon != null ? leadingIcon.width : 0, TextFieldParams.computeY(0, textFieldParams, available, topPadding, labelPlaceable, prefix));
        }
        // The main content x comes after the leading icon and prefix widths, and both the label
        // and supportingText placeables start here.
        int textX = (leadingIcon != null ? leadingIcon.width : 0) + (prefix != null ? prefix.width : 0);
        Placeable label = this.label;
        Placer.placeRelative(placer, label, textX, TextFieldParams.computeY(0, textFieldParams, available, topPadding, labelPlaceable, label));
        Placeable supportingText = this.supportingText;
        if (supportingText != null) {
            Placer.placeRelative(placer, supportingText, textX, TextFieldParams.computeY(0, textFieldParams, available, topPadding, labelPlaceable, supportingText));
        }
        Placeable suffix = this.suffix;
        if (suffix != null) {
            // The suffix is right-aligned against the trailing icon within the height extent.
            Placer.placeRelative(placer, suffix, height - (trailingIcon != null ? trailingIcon.width : 0) - suffix.width, TextFieldParams.computeY(0, textFieldParams, available, topPadding, labelPlaceable, suffix));
        }
        if (trailingIcon != null) {
            Placer.placeRelative(placer, trailingIcon, height - trailingIcon.width, Math.round(((available - trailingIcon.height) / 2.0f) * 1.0f));
        }
        if (container != null) {
            // The container sits just below the available room.
            Placer.placeRelative(placer, container, 0, available);
        }
        return Unit.INSTANCE;
    }
}
