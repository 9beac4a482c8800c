/*
 * Composes the strip as a column holding a row and then a scaffold. The row holds a box with a
 * checked or unchecked icon, a summary text chosen by the item and trash counts, and an icon
 * button; the scaffold wraps StripBody. Each layout node is emitted by hand: open, create or
 * reuse, set policy, context, key hash and modifier, then close after its children.
 */
package unnamed;

import com.calbenex.app.R;

import java.util.List;

/** Content of the similar-entries strip: a toggle icon, a summary line and an action button, above a scaffold. */
public final class SimilarStripContent implements ContentFunction {
    /**
     * Supplies items, whose size feeds the summary, and source, used only when items is empty; the
     * whole object is also handed to StripBody.
     */
    public final SimilarInfo similar;
    /**
     * Only read when items is non-empty; any value above zero switches to the trash wording.
     */
    public final int trashCount;
    public final long containerColor;
    public final boolean isSelected;
    /**
     * Forwarded to the icon button in the row; the other two callbacks reach only StripBody.
     */
    public final ActionCallback onPrimaryClick;
    public final ActionCallback onStripClick;
    public final ActionCallback onSecondaryClick;

    public SimilarStripContent(long containerColor, SimilarInfo similar, int trashCount,
                               ActionCallback onPrimaryClick, boolean isSelected,
                               ActionCallback onStripClick, ActionCallback onSecondaryClick) {
        this.containerColor = containerColor;
        this.similar = similar;
        this.trashCount = trashCount;
        this.onPrimaryClick = onPrimaryClick;
        this.isSelected = isSelected;
        this.onStripClick = onStripClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        xt0 composer = (xt0) obj;
        // Bit 0, and whether the low two bits equal 2, decide through composer.R whether the body
        // runs; otherwise the else branch calls U() and no nodes are emitted.
        if (composer.R(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
            Modifier2 paddedModifier = ModifierFactory.padding(EmptyModifier.INSTANCE, 14.0f, 10.0f, 6.0f, 10.0f);
            // Column policy built from the default insets and BackupExporter.LEFT_SCALE; it is
            // applied to the outer node at the SET_POLICY step below.
            l00 columnPolicy = ColumnLayout.measure(ComposeDefaults.DEFAULT_INSETS, BackupExporter.LEFT_SCALE, composer, 0);
            // The key hash and composition context are read before the node is opened, because
            // they are written into it right after creation or reuse.
            int compositeKeyHash = Long.hashCode(composer.T);
            ComposeLayout compositionContext = composer.l();
            Modifier2 resolvedModifier = SmsComposeUtils.resolveModifierInGroup(composer, paddedModifier);
            ComposerHolder composerHolder = ComposerHolder.HOLDER;
            composerHolder.getClass();
            composer.d0();
            // composer.S chooses between building a new node with NODE_CONSTRUCTOR and reusing the
            // current one via m0; both paths then receive the same setters.
            if (composer.S) {
                composer.k(ColorScheme2.NODE_CONSTRUCTOR);
            } else {
                composer.m0();
            }
            ComposeNodeOps.set(BackupExporter.SET_POLICY, composer, columnPolicy);
            ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer, compositionContext);
            ComposeNodeOps.set(BackupExporter.SET_HASH, composer, Integer.valueOf(compositeKeyHash));
            ComposeNodeOps.endUpdate(composer);
            ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, resolvedModifier);
            // Row policy from DEFAULT_ARRANGEMENT and CenterVertically; toggleModifier is empty,
            // so the row adds no modifier of its own.
            u72 measurePolicy = RowLayout.measure(
                    ComposeDefaults.DEFAULT_ARRANGEMENT,
                    BackupExporter.CenterVertically,
                    composer,
                    48
            );
            Modifier2 toggleModifier = EmptyModifier.INSTANCE;
            int rowCompositeKeyHash = Long.hashCode(composer.T);
            ComposeLayout rowCompositionContext = composer.l();
            Modifier2 rowResolvedModifier = SmsComposeUtils.resolveModifierInGroup(composer, toggleModifier);
            composer.d0();
            if (composer.S) {
                composer.k(ColorScheme2.NODE_CONSTRUCTOR);
            } else {
                composer.m0();
            }
            ComposeNodeOps.set(BackupExporter.SET_POLICY, composer, measurePolicy);
            ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer, rowCompositionContext);
            ComposeText.updateCompositeKeyHash(
                    rowCompositeKeyHash,
                    composer,
                    BackupExporter.SET_HASH,
                    composer
            );
            ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, rowResolvedModifier);
            // Copied to a local because the box background, the icon, the text and the button
            // content all use it.
            long containerColor = this.containerColor;
            Modifier2 backgroundModifier = FlowBuilder.background(
                    ml2.l(toggleModifier, 32.0f),
                    sz.c(0.12f, containerColor),
                    q72.a
            );
            sg1 boxMeasurePolicy = EffectRunner.measurePolicy(BackupExporter.ZERO, false);
            int boxCompositeKeyHash = Long.hashCode(composer.T);
            ComposeLayout boxCompositionContext = composer.l();
            Modifier2 boxResolvedModifier = SmsComposeUtils.resolveModifierInGroup(composer, backgroundModifier);
            composer.d0();
            if (composer.S) {
                composer.k(ColorScheme2.NODE_CONSTRUCTOR);
            } else {
                composer.m0();
            }
            ComposeNodeOps.set(BackupExporter.SET_POLICY, composer, boxMeasurePolicy);
            ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer, boxCompositionContext);
            ComposeText.updateCompositeKeyHash(
                    boxCompositeKeyHash,
                    composer,
                    BackupExporter.SET_HASH,
                    composer
            );
            ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, boxResolvedModifier);
            boolean isSelected = this.isSelected;
            float iconSize = 18.0f;
            // isSelected picks the checked or unchecked icon, drawn in containerColor with
            // iconSize 18 passed through ml2.l.
            IconButtonContent.draw(
                    isSelected ? ListFactory.checkedIcon() : StateFactory.uncheckedIcon(),
                    null,
                    ml2.l(EmptyModifier.INSTANCE, iconSize),
                    containerColor,
                    composer,
                    432,
                    0
            );
            // First of three p(true) calls, which close the box, the row and the column in the
            // reverse of their opening order; dropping or moving one leaves the groups unbalanced.
            composer.p(true);
            SimilarInfo similarInfo = this.similar;
            List numbers = similarInfo.items;
            String preview;
            // Each branch runs in its own keyed group opened by a0 and closed by p(false).
            // Example: no items gives the learn prompt with the source; 3 items with trashCount 2
            // give similar_strip_trash with 3 and 2; 3 items with trashCount 0 give similar_strip
            // with 3.
            if (numbers.isEmpty()) {
                composer.a0(384746057);
                preview = StringResources.stringResource(
                        R.string.similar_learn_prompt,
                        new Object[]{CloseIcons.asArgument(similarInfo.source)},
                        composer
                );
                composer.p(false);
            } else {
                int autoCount = this.trashCount;
                if (autoCount > 0) {
                    composer.a0(384749412);
                    preview = StringResources.stringResource(
                            R.string.similar_strip_trash,
                            new Object[]{numbers.size(), autoCount},
                            composer
                    );
                    composer.p(false);
                } else {
                    composer.a0(384752373);
                    preview = StringResources.stringResource(
                            R.string.similar_strip,
                            new Object[]{numbers.size()},
                            composer
                    );
                    composer.p(false);
                }
            }
            u23 textStyle = ((AppTheme) composer.j(AppThemeLocal.LOCAL)).labelStyle;
            Modifier2 previewModifier = ModifierFactory.withBorder(new Tint(1.0f, true), 10.0f, 0.0f, 2);
            vr0 fontStyle = vr0.k;
            x13.b(
                    preview,
                    previewModifier,
                    containerColor,
                    0L,
                    fontStyle,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    1572864,
                    0,
                    131000
            );
            // iconSize is reused at 36 for the button; the earlier 18 applied only to the toggle
            // icon.
            iconSize = 36.0f;
            Modifier2 iconButtonModifier = ml2.l(EmptyModifier.INSTANCE, iconSize);
            // StripIconContent is cached under its own key with containerColor and passed as the
            // button's content; onPrimaryClick is the click target.
            LocationIcons.iconButton(
                    this.onPrimaryClick,
                    iconButtonModifier,
                    false,
                    null,
                    null,
                    UiHelpers.rememberCachedValue(-1015743286, new StripIconContent(containerColor), composer),
                    composer,
                    1572912,
                    60
            );
            // Closes the row, so the scaffold below becomes the column's second child.
            composer.p(true);
            RoundedShape roundedShape = new RoundedShape(8.0f, new Assertions((byte) 0));
            // The scaffold sits in the column below the row, with a shape built from 8.0; its
            // StripBody content gets similarInfo, onStripClick, isSelected and onSecondaryClick
            // and is cached under a separate key.
            RecordCodec.ShowScaffold(
                    ModifierFactory.offset(EmptyModifier.INSTANCE, 0.0f, 8.0f, 8.0f, 0.0f, 9),
                    roundedShape,
                    null,
                    null,
                    0,
                    0,
                    UiHelpers.rememberCachedValue(
                            1873926983,
                            new StripBody(
                                    similarInfo,
                                    this.onStripClick,
                                    isSelected,
                                    this.onSecondaryClick
                            ),
                            composer
                    ),
                    composer,
                    1572918,
                    60
            );
            composer.p(true);
        } else {
            // Runs when composer.R returns false; none of the nodes above are emitted.
            composer.U();
        }
        return a83.a;
    }
}
