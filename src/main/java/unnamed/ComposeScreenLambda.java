/*
 * Renders one of several small UI bodies for a screen, chosen by a kind byte and fed by four
 * untyped slots that each constructor fills in a fixed order. A caller builds an instance with the
 * objects one body needs, then the composition framework calls invoke with a UiComposer and an
 * integer of change flags. Most branches follow one pattern: check whether the body may be
 * skipped, open a layout node, setting measure policy, local scope, key hash and modifier in that
 * order, emit children, then close the node's group. Click and change handlers are cached with
 * rememberedValue and rebuilt only when a key object changes or nothing is stored yet. Some
 * branches only cast the slots and hand them to a helper, and kind 12 is routed to
 * composeFolderHelp.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.calbenex.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Every field is final and set once by a constructor, so an instance is fixed for its lifetime.
 * Which slot holds which object depends on the kind, so any constructor's assignments must line up
 * with the casts in the invoke branch for that kind; a mismatch only shows up as a
 * ClassCastException during composition.
 */
public final class ComposeScreenLambda implements ContentFunction {
    // Selects which composable body invoke() renders.
    public final byte kind;
    /**
     * The four slots are typed Object so that one class can carry the inputs for every kind; their
     * meaning is given by the cast at the top of each switch branch in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds a kind 6 instance; case 6 reads the view model from first, the set from second, the
     * callback from third and the state from fourth, and packs all four into a BackgroundTask
     * tagged 16.
     */
    public ComposeScreenLambda(AppViewModel viewModel, Set set, MutableValue state, ActionCallback callback) {
        kind = 6;
        first = viewModel;
        this.second = set;
        this.fourth = state;
        this.third = callback;
    }

    /**
     * Builds a kind 7 instance whose branch passes callback, modifier, status data and status kind
     * to ComposeUtils.statusRow in that order; the flags argument is not stored in any slot.
     */
    public ComposeScreenLambda(ActionCallback callback, Modifier2 modifier, StatusData statusData, StatusKind statusKind, int flags) {
        kind = 7;
        this.third = callback;
        first = modifier;
        this.second = statusData;
        this.fourth = statusKind;
    }

    /**
     * Builds a kind 11 instance: context in first, calendar in second, callback in third and the
     * pick handler in fourth, matching the argument order that case 11 hands to
     * DialogViews.dateDialog.
     */
    public ComposeScreenLambda(Context context, Calendar calendar, ActionBlock onPicked, ActionCallback callback, int flags) {
        kind = 11;
        first = context;
        this.second = calendar;
        this.fourth = onPicked;
        this.third = callback;
    }

    /**
     * The kind comes from the caller, so the slot layout here (target in first, handlers in second
     * and fourth, callback in third) must agree with whatever branch that kind selects in invoke.
     */
    public ComposeScreenLambda(Object target, ActionCallback callback, ClickHandler handler, ClickHandler handler2, int flags, byte kind) {
        this.kind = kind;
        first = target;
        third = callback;
        second = handler;
        this.fourth = handler2;
    }

    /**
     * Rotates its arguments into the slots: obj goes to third, obj2 to first, obj3 to second and
     * obj4 to fourth. For kind 0 that means the close callback, the file, the string and the
     * bitmap state, in that argument order.
     */
    public ComposeScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, byte kind) {
        this.kind = kind;
        third = obj;
        first = obj2;
        second = obj3;
        fourth = obj4;
    }

    /**
     * Builds a kind 14 instance; case 14 reads the two strings from second and third, the icon
     * from first and the content block from fourth, and forwards them to SettingsViews.section.
     */
    public ComposeScreenLambda(String str, String str2, VectorIcon icon, ComposableBlock content, int flags) {
        kind = 14;
        this.second = str;
        this.third = str2;
        first = icon;
        this.fourth = content;
    }

    /**
     * Builds a kind 8 instance holding the inputs for the four-button dialog row: context, result
     * handler, dismiss callback and the text state the confirm button checks.
     */
    public ComposeScreenLambda(Context context, ActionBlock onResult, ActionCallback callback, MutableValue state) {
        kind = 8;
        first = context;
        this.second = onResult;
        this.third = callback;
        this.fourth = state;
    }

    /**
     * Renders the kind 12 body: a help line with a bold phrase inserted, an optional clickable
     * card when the callback in third is non-null, and a horizontally scrollable row of category
     * chips. Tapping a chip stores that chip's id into the CounterHolder in fourth, which drives
     * the highlight on the next pass. Returns UnitValue.INSTANCE, like invoke.
     */
    private final Object composeFolderHelp(Object obj, Object obj2) {
        // These setter keys are cached in locals because every node below (card, row, badge, chip
        // row and each chip) applies the same four setters in the same order.
        SurfaceShape rectangleShape = UiDefaults.rectangleShape;
        SetterKey setModifier = ComposeSupport.setModifier;
        SetterKey setKeyHash = ComposeSupport.setCompositeKeyHash;
        SetterKey setLocalScope = ComposeSupport.setLocalScope;
        SetterKey setMeasurePolicy = ComposeSupport.setMeasurePolicy;
        ActionCallback onOpenFolder = (ActionCallback) this.third;
        ScrollPosition scrollPosition = (ScrollPosition) first;
        ArrayList categories = (ArrayList) this.second;
        CounterHolder selection = (CounterHolder) this.fourth;
        UiComposer composer = (UiComposer) obj;
        int changed = (Integer) obj2;
        // Top-start alignment is shared by the card box and by every chip box.
        BoxAlignment topStart = ComposeSupport.topStart;
        // The low two bits of the change flags decide whether the body may be skipped. For changed
        // = 2, changed & 1 is 0 and (changed & 3) != 2 is false, so the composer may skip to the
        // group end. For 0, 1 or 3 the second argument is true and the body runs.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The help string is split on the first "{}" into at most two pieces. For a text of
            // the form "A {} B", the parts are "A " and " B" and the output is "A " + bold lead +
            // " B". The code always reads parts.get(0) but reads parts.get(1) only when it exists.
            List parts = StringHelpers.split(StringResources.getString(R.string.myfs_help, new Object[0], composer), new String[]{"{}"}, 2);
            composer.startGroup(1817065273);
            StyledTextBuilder builder = new StyledTextBuilder();
            builder.append((String) parts.get(0));
            TextWeight bold = TextWeight.bold;
            long textColor = ComposeSupport.colors(composer).textColor;
            // The pushed span carries the theme text color and bold weight and is popped right
            // after the lead string, so only the lead is bold and the text on either side keeps
            // the default style.
            builder.pushStyle(new TextSpanStyle(textColor, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
            builder.append(StringResources.getString(R.string.myfs_lead, new Object[0], composer));
            builder.pop();
            // When the help string has no "{}" there is only one part, and the bold lead ends the
            // text.
            if (parts.size() > 1) {
                builder.append((String) parts.get(1));
            }
            StyledText helpText = builder.build();
            // The group opened before the builder is closed here, before any node is emitted, so
            // the styled text is built inside its own group.
            composer.endGroup(false);
            TextAppearance labelStyle = ComposeSupport.typography(composer).labelStyle;
            long secondaryTextColor = ComposeSupport.colors(composer).secondaryTextColor;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The help line uses the label style in the secondary text color, with 4 of padding
            // passed for the top and the bottom.
            TextViews.styledText(helpText, ModifierFactory.paddingSides(modifier, 0.0F, 4.0F, 0.0F, 4.0F, 5), secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, labelStyle, composer,
                    48, 0, 262136);
            EmptyMarker empty = DefaultInstances.defaultInstance;
            NodeFactory nodeFactory = LayoutNodeFactories.createLayoutNode;
            // The card is emitted only when an open-folder callback was supplied. The else branch
            // opens and closes an empty group with a different key, so both outcomes leave a group
            // at this position.
            if (onOpenFolder != null) {
                composer.startGroup(495689237);
                // The card is padded 6 above and 8 below, fills the width, is clipped to radius-14
                // corners and filled with one of two fixed colors picked by the dark-theme local.
                // It is then outlined with a 1.5 border in the primary color at 55 percent alpha,
                // using the same corner radius so the border follows the clip.
                Modifier2 card = BorderModifiers.border(FlowBuilder.background(ClipModifiers.clip(SizeModifiers.fillMaxWidth(ModifierFactory.paddingSides(modifier, 0.0F, 6.0F, 0.0F, 8.0F, 5), 1.0F), CornerShapes.rounded(14.0F)),
                        ComposeUtils.color(((Boolean) composer.readLocal(DarkThemeLocal.key)).booleanValue() ? 4279771440L : 4294967295L), rectangleShape), 1.5F,
                        ColorValue.withAlpha(0.55F, ComposeSupport.colors(composer).primary), CornerShapes.rounded(14.0F));
                // The ClickAction is cached and rebuilt only when the callback instance changes or
                // no value is stored yet, so the same click lambda survives recompositions.
                boolean callbackChanged = composer.changed(onOpenFolder);
                Object onCardClick = composer.rememberedValue();
                if (callbackChanged || onCardClick == empty) {
                    onCardClick = new ClickAction(onOpenFolder, (byte) 14);
                    composer.updateRememberedValue(onCardClick);
                }
                // The clickable is applied before the inner 10 padding, so the whole card area,
                // including the padding, responds to taps.
                Modifier2 cardModifier = ModifierFactory.paddingSymmetric(FlowBuilder.clickable(card, false, null, null, (ActionCallback) onCardClick, 15), 10.0F, 10.0F);
                LayoutPolicy cardPolicy = BoxLayouts.measurePolicy(topStart, false);
                // The composite key hash, local scope and materialized modifier are captured
                // before startNodeSetup because they are written into the node right after it is
                // created or reused.
                int cardKeyHash = Long.hashCode(composer.compositionKey);
                LocalScope cardScope = composer.currentLocalScope();
                Modifier2 cardMaterialized = ComposeUtils.materialize(composer, cardModifier);
                UiNode.companion.getClass();
                composer.startNodeSetup();
                // When the composer is inserting new content a fresh layout node is created;
                // otherwise the node already at this position from an earlier pass is reused and
                // only updated by the setters below.
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // The setters run in a fixed order (measure policy, local scope, key hash,
                // modifier), the same order every node in this class uses.
                ComposeNodeOps.set(setMeasurePolicy, composer, cardPolicy);
                ComposeNodeOps.set(setLocalScope, composer, cardScope);
                ComposeHelpers.setKeyHash(cardKeyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, cardMaterialized);
                BoxAlignment center = ComposeSupport.center;
                BoxArea boxArea = BoxArea.instance;
                // The icon-and-title row is centered inside the card box and is given horizontal
                // room of 40, which keeps its content clear of the arrow badge aligned at the
                // card's end.
                Modifier2 rowModifier = ModifierFactory.paddingSymmetricDefault(boxArea.align(modifier, center), 40.0F, 0.0F, 2);
                VerticalAlign centerVertically = ComposeSupport.centerVertically;
                RowPolicy rowPolicy = RowLayouts.measurePolicy(UiDefaults.startArrangement, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compositionKey);
                LocalScope rowScope = composer.currentLocalScope();
                Modifier2 rowMaterialized = ComposeUtils.materialize(composer, rowModifier);
                composer.startNodeSetup();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                ComposeNodeOps.set(setLocalScope, composer, rowScope);
                ComposeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, rowMaterialized);
                VectorIcon folderIcon = FolderIcons.blockedFolderIcon();
                long iconTint = ComposeSupport.colors(composer).iconTint;
                // The folder icon is 22 in size and drawn in the theme icon tint, with no content
                // description.
                IconViews.icon(folderIcon, null, SizeModifiers.size(modifier, 22.0F), iconTint, composer, 432, 0);
                String folderTitle = StringResources.getString(R.string.folder_blocked_words, new Object[0], composer);
                TextAppearance subtitleStyle = ComposeSupport.typography(composer).subtitleStyle;
                TextWeight normal = TextWeight.normal;
                long titleColor = ComposeSupport.colors(composer).textColor;
                // The title uses the subtitle style and normal weight and starts 10 after the
                // icon.
                TextViews.plainText(folderTitle, ModifierFactory.paddingSides(modifier, 10.0F, 0.0F, 0.0F, 0.0F, 14), titleColor, 0L, normal, 0L, null, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, 1572912, 0, 131000);
                // Closes the row node; the card box is still open, so the badge that follows
                // becomes a second child of the card.
                composer.endGroup(true);
                // The badge is a 30 circle aligned center-end in the card, filled with the primary
                // color. Its white chevron below points toward the folder the card opens.
                Modifier2 badgeModifier = FlowBuilder.background(ClipModifiers.clip(SizeModifiers.size(boxArea.align(modifier, ComposeSupport.centerEnd), 30.0F), CornerShapes.circle), ComposeSupport.colors(composer).primary, rectangleShape);
                LayoutPolicy badgePolicy = BoxLayouts.measurePolicy(center, false);
                int badgeKeyHash = Long.hashCode(composer.compositionKey);
                LocalScope badgeScope = composer.currentLocalScope();
                Modifier2 badgeMaterialized = ComposeUtils.materialize(composer, badgeModifier);
                composer.startNodeSetup();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, badgePolicy);
                ComposeNodeOps.set(setLocalScope, composer, badgeScope);
                ComposeHelpers.setKeyHash(badgeKeyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, badgeMaterialized);
                VectorIcon arrowIcon = ArrowIcons.chevronRight();
                long white = ColorValue.white;
                IconViews.icon(arrowIcon, null, SizeModifiers.size(modifier, 22.0F), white, composer, 3504, 0);
                // The three closes end, in order, the badge node, the card node and the group
                // opened for the non-null callback branch.
                composer.endGroup(true);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(497760192);
                composer.endGroup(false);
            }
            // The chip strip fills the width and is clipped to radius-12 corners. It is painted
            // with a two-color gradient from the surface color to a theme-picked color, given a 1
            // border in the theme border color, and made horizontally scrollable through the
            // ScrollPosition held in first.
            Modifier2 chipsClip = ClipModifiers.clip(SizeModifiers.fillMaxWidth(modifier, 1.0F), CornerShapes.rounded(12.0F));
            long surfaceColor = ThemeColors.surfaceColor(composer);
            long gradientEnd = ThemeColors.pick(4292732142L, 4281219142L, composer);
            Modifier2 chipsModifier = ModifierFactory.paddingSymmetric(ModifierFactory.scroll(BorderModifiers.border(BorderModifiers.withBrush(chipsClip, new GradientBrush(surfaceColor, gradientEnd, (byte) 1)), 1.0F, ThemeColors.borderColor(composer), CornerShapes.rounded(12.0F)), scrollPosition, false),
                    8.0F, 6.0F);
            SpacingAlignment spacingAlignment = new SpacingAlignment((byte) 0);
            // Chips are laid out in a row with 8 spacing between them and top alignment.
            RowPolicy chipsPolicy = RowLayouts.measurePolicy(new SpacedArrangement(8.0F, spacingAlignment), ComposeSupport.topAlign, composer, 6);
            int chipsKeyHash = Long.hashCode(composer.compositionKey);
            LocalScope chipsScope = composer.currentLocalScope();
            Modifier2 chipsMaterialized = ComposeUtils.materialize(composer, chipsModifier);
            UiNode.companion.getClass();
            composer.startNodeSetup();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, chipsPolicy);
            ComposeNodeOps.set(setLocalScope, composer, chipsScope);
            ComposeHelpers.setKeyHash(chipsKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, chipsMaterialized);
            composer.startGroup(1058118708);
            // The "all" option uses id -1 and the primary color and is placed before the category
            // items that CategoryItems.build makes from the list in second. A selection value of
            // -1 therefore highlights this chip.
            Integer allId = -1;
            long primary = ComposeSupport.colors(composer).primary;
            ColorValue allColor = new ColorValue(primary);
            String allLabel = StringResources.getString(R.string.common_select_all, new Object[0], composer);
            ArrayList options = ListUtils.concat(Lists.listOf(new ColorOption(allId, allColor, allLabel)), CategoryItems.build(categories, composer));
            int size = options.size();
            int index = 0;
            // The size is read once and the index is advanced before the body uses the item, so
            // the loop visits every option once in list order.
            while (index < size) {
                Object item = options.get(index);
                index++;
                ColorOption option = (ColorOption) item;
                int optionId = ((Number) option.id).intValue();
                long optionColor = ((ColorValue) option.color).value;
                String optionLabel = (String) option.label;
                // A chip counts as selected when the counter's current value equals its id.
                // Because ids are compared as ints, two options with the same id would both show
                // as selected.
                boolean selected = selection.getIntValue() == optionId;
                Modifier2 chipClip = ClipModifiers.clip(modifier, CornerShapes.rounded(18.0F));
                long chipBackground;
                // A selected chip is filled with its own color at 18 percent alpha, and an
                // unselected chip with one of two fixed colors picked by the dark-theme local.
                // Each branch opens its own keyed group, even when empty, so the group structure
                // depends only on which branch ran.
                if (selected) {
                    composer.startGroup(-210817162);
                    composer.endGroup(false);
                    chipBackground = ColorValue.withAlpha(0.18F, optionColor);
                } else {
                    composer.startGroup(-210816278);
                    chipBackground = ComposeUtils.color(((Boolean) composer.readLocal(DarkThemeLocal.key)).booleanValue() ? 4279771440L : 4294967295L);
                    composer.endGroup(false);
                }
                Modifier2 chipFilled = FlowBuilder.background(chipClip, chipBackground, rectangleShape);
                long chipBorder;
                // The border follows the same rule: the option color when selected, otherwise a
                // fixed color that depends on the dark theme.
                if (selected) {
                    composer.startGroup(-210814268);
                    composer.endGroup(false);
                    chipBorder = optionColor;
                } else {
                    composer.startGroup(-210813942);
                    chipBorder = ComposeUtils.color(((Boolean) composer.readLocal(DarkThemeLocal.key)).booleanValue() ? 4285233034L : 4285887861L);
                    composer.endGroup(false);
                }
                Modifier2 chipBordered = BorderModifiers.border(chipFilled, 1.0F, chipBorder, CornerShapes.rounded(18.0F));
                // Bitwise | is used instead of || so that both changed calls run on every pass and
                // the composer reads its stored values in the same order each time.
                boolean selectionChanged = composer.changed(selection) | composer.changedInt(optionId);
                Object onSelect = composer.rememberedValue();
                if (selectionChanged || onSelect == empty) {
                    // The cached handler captures this chip's id and the shared CounterHolder.
                    // Tapping writes the id there, which changes the selected test above on the
                    // next pass.
                    onSelect = new SelectCategoryAction(optionId, selection, (byte) 0);
                    composer.updateRememberedValue(onSelect);
                }
                // Padding of 14 and 8 is applied after clickable, so the padded area around the
                // label is part of the tap target.
                Modifier2 chipModifier = ModifierFactory.paddingSymmetric(FlowBuilder.clickable(chipBordered, false, null, null, (ActionCallback) onSelect, 15), 14.0F, 8.0F);
                LayoutPolicy chipPolicy = BoxLayouts.measurePolicy(topStart, false);
                int chipKeyHash = Long.hashCode(composer.compositionKey);
                LocalScope chipScope = composer.currentLocalScope();
                Modifier2 chipMaterialized = ComposeUtils.materialize(composer, chipModifier);
                UiNode.companion.getClass();
                composer.startNodeSetup();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, chipPolicy);
                ComposeNodeOps.set(setLocalScope, composer, chipScope);
                ComposeHelpers.setKeyHash(chipKeyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, chipMaterialized);
                // The label style is read from the theme local and the weight is bold only for the
                // selected chip.
                TextAppearance chipStyle = ((TextStyleHolder) composer.readLocal(AppThemeLocal.key)).titleStyle;
                TextWeight chipWeight = selected ? TextWeight.bold : TextWeight.normal;
                // A selected chip keeps its own color for the text. An unselected chip's text is
                // switched to the palette text color, so color marks the selected chip in both the
                // background and the label.
                if (selected) {
                    composer.startGroup(-1560945378);
                } else {
                    composer.startGroup(-1560944314);
                    optionColor = ((ColorPalette) composer.readLocal(ColorsLocal.key)).textColor;
                }
                composer.endGroup(false);
                TextViews.plainText(optionLabel, null, optionColor, 0L, chipWeight, 0L, null, null, 0L, 0, false, 1, 0, null, chipStyle, composer, 0, 24576, 114618);
                composer.endGroup(true);
            }
            // Closes the loop group first and then the chip row node, mirroring the open order.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            // When skipping is allowed, the composer jumps over the whole group and keeps the
            // content emitted by the previous pass.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        NodeFactory nodeFactory = LayoutNodeFactories.createLayoutNode;
        EmptyMarker empty = DefaultInstances.defaultInstance;
        // Only the default branch reads this flag, and only as the false arm of its skip test.
        boolean forceExecute = false;
        UnitValue unit = UnitValue.INSTANCE;
        // The slots are copied into locals once, before the switch, and each branch then casts
        // them to the types its kind expects.
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (kind) {
            case 0:
                {
                    // Kind 0 shows an image full screen: a black box that fills the screen and
                    // closes on tap, the bitmap when it has loaded, and an overlay bar built from
                    // the file and the string.
                    ActionCallback onClose = (ActionCallback) third;
                    File file = (File) first;
                    String str = (String) second;
                    StateSource bitmapState = (StateSource) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                        // The black background is drawn before clickable is applied, so a tap
                        // anywhere on the filled area, not only on the image, runs the close
                        // action.
                        Modifier2 background = FlowBuilder.background(fillMaxSize, ColorValue.black, UiDefaults.rectangleShape);
                        boolean callbackChanged = composer.changed(onClose);
                        Object onClick = composer.rememberedValue();
                        // The close action is cached and rebuilt only when the callback instance
                        // changes.
                        if (callbackChanged || onClick == empty) {
                            onClick = new ClickAction(onClose, (byte) 8);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier2 clickable = FlowBuilder.clickable(background, false, null, null, (ActionCallback) onClick, 15);
                        LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(ComposeSupport.topStart, false);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        LocalScope localScope = composer.currentLocalScope();
                        Modifier2 materialized = ComposeUtils.materialize(composer, clickable);
                        UiNode.companion.getClass();
                        composer.startNodeSetup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The box node gets its setters in the standard order. Here the key hash
                        // goes through the setter and then updateCompositeHash, where
                        // composeFolderHelp calls ComposeHelpers.setKeyHash for the same step.
                        ComposeNodeOps.set(ComposeSupport.setMeasurePolicy, composer, boxPolicy);
                        ComposeNodeOps.set(ComposeSupport.setLocalScope, composer, localScope);
                        Integer keyHashValue = keyHash;
                        ComposeNodeOps.set(ComposeSupport.setCompositeKeyHash, composer, keyHashValue);
                        ComposeNodeOps.updateCompositeHash(composer);
                        ComposeNodeOps.set(ComposeSupport.setModifier, composer, materialized);
                        // The bitmap is read from the state on every pass. While it is null only
                        // an empty group is emitted, and once the state holds a bitmap the image
                        // group appears in its place.
                        Bitmap bitmap = (Bitmap) bitmapState.getValue();
                        if (bitmap == null) {
                            composer.startGroup(1303557121);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1303557122);
                            // The image fills the box and is scaled with the fit mode, with the
                            // mms_image string as its description.
                            GenericUiHelpers.renderBitmapImage(new BitmapImage(bitmap), StringResources.getString(R.string.mms_image, new Object[0], composer), fillMaxSize, ScaleModes.fit, null, composer,
                                    24960, 232);
                            composer.endGroup(false);
                        }
                        // The bar is emitted after the image inside the same box, so it is drawn
                        // above the image.
                        DialogViews.imageViewerBar(file, str, onClose, composer, 0);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 renders a confirm button that can only be used when the text state is
                    // non-empty; its action is a BackgroundTask tagged 2 built from the view
                    // model, the SMS option and two state holders.
                    MutableValue mutableValue = (MutableValue) third;
                    AppViewModel viewModel = (AppViewModel) first;
                    SmsOption smsOption = (SmsOption) second;
                    StateSource textState = (MutableValue) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // All four inputs are keys, so replacing any of them rebuilds the task on
                        // the next pass.
                        boolean keysChanged = composer.changed(mutableValue) | composer.changedInstance(viewModel) | composer.changedInstance(smsOption) | composer.changed(textState);
                        Object onClick = composer.rememberedValue();
                        if (keysChanged || onClick == empty) {
                            onClick = new BackgroundTask(viewModel, smsOption, mutableValue, textState, (byte) 2);
                            composer.updateRememberedValue(onClick);
                        }
                        // The enabled test is length() > 0, so an empty string disables the button
                        // while a string holding only a space does not.
                        DialogViews.textButton((ActionCallback) onClick, null, ((String) textState.getValue()).length() > 0, null, null, null, ButtonLabels.confirmLabel, composer,
                                805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2 wraps a field in a box that reports focus changes into focusState. It
                    // draws the given content, then a row container whose delete action also acts
                    // on focusState.
                    Modifier2 fieldModifier = (Modifier2) third;
                    MutableValue focusState = (MutableValue) first;
                    ComposableBlock content = (ComposableBlock) second;
                    RowContainer rowContainer = (RowContainer) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // This handler is remembered with no keys, so it is built on the first
                        // pass and reused afterwards.
                        Object onFocus = composer.rememberedValue();
                        if (onFocus == empty) {
                            onFocus = new TextAction(focusState, (byte) 5);
                            composer.updateRememberedValue(onFocus);
                        }
                        Modifier2 focusModifier = InputModifiers.onFocusChanged(fieldModifier, (ActionBlock) onFocus);
                        LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(ComposeSupport.topStart, true);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        LocalScope localScope = composer.currentLocalScope();
                        Modifier2 materialized = ComposeUtils.materialize(composer, focusModifier);
                        UiNode.companion.getClass();
                        composer.startNodeSetup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(ComposeSupport.setMeasurePolicy, composer, boxPolicy);
                        ComposeNodeOps.set(ComposeSupport.setLocalScope, composer, localScope);
                        Integer keyHashValue = keyHash;
                        ComposeNodeOps.set(ComposeSupport.setCompositeKeyHash, composer, keyHashValue);
                        ComposeNodeOps.updateCompositeHash(composer);
                        ComposeNodeOps.set(ComposeSupport.setModifier, composer, materialized);
                        // The content block is invoked inside the box node, so it becomes the
                        // box's first child.
                        content.invoke(composer, 0);
                        Object onDelete = composer.rememberedValue();
                        if (onDelete == empty) {
                            onDelete = new DeleteAction(focusState, (byte) 29);
                            composer.updateRememberedValue(onDelete);
                        }
                        // The delete action is remembered without keys, like the focus handler,
                        // and passed into the row container with the composer.
                        rowContainer.content((ActionCallback) onDelete, composer, 6);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Kind 3 only forwards its slots to FlowBuilder.viewModelPanel. The flags
                    // argument is only unboxed, which throws if it is null, and a fixed value from
                    // TextAndFontUtils.mixBits is passed in its place.
                    AppViewModel viewModel = (AppViewModel) first;
                    ActionCallback callback = (ActionCallback) third;
                    ContentFunction content = (ContentFunction) second;
                    ActionBlock actionBlock = (ActionBlock) fourth;
                    UiComposer composer = (UiComposer) obj;
                    ((Integer) obj2).getClass();
                    FlowBuilder.viewModelPanel(viewModel, callback, content, actionBlock, composer, TextAndFontUtils.mixBits(3513));
                    return unit;
                }
            case 4:
                {
                    // Kind 4 hands the spam info and its three callbacks to
                    // GenericUiHelpers.renderSpamBadge, again replacing the caller's flags with a
                    // fixed mixBits value.
                    SpamInfo spamInfo = (SpamInfo) first;
                    ActionCallback callback = (ActionCallback) third;
                    ActionCallback callback2 = (ActionCallback) second;
                    ActionCallback callback3 = (ActionCallback) fourth;
                    UiComposer composer = (UiComposer) obj;
                    ((Integer) obj2).getClass();
                    GenericUiHelpers.renderSpamBadge(spamInfo, callback, callback2, callback3, composer, TextAndFontUtils.mixBits(1));
                    return unit;
                }
            case 5:
                {
                    // Kind 5 renders one text button whose action is a ContextAction tagged 1,
                    // built from the context, the content source, a MutableValue and a
                    // CounterHolder.
                    Context context = (Context) third;
                    ContentSource contentSource = (ContentSource) first;
                    MutableValue mutableValue = (MutableValue) second;
                    CounterHolder counterHolder = (CounterHolder) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Only the context and the content source are keys; if a different state
                        // holder or counter is passed while both keys stay the same, the cached
                        // action keeps the old ones.
                        boolean keysChanged = composer.changedInstance(context) | composer.changedInstance(contentSource);
                        Object onClick = composer.rememberedValue();
                        if (keysChanged || onClick == empty) {
                            ContextAction contextAction = new ContextAction(context, contentSource, mutableValue, counterHolder, (byte) 1);
                            composer.updateRememberedValue(contextAction);
                            onClick = contextAction;
                        }
                        // This boolean is passed as false here, as in most buttons in this class;
                        // case 1 and the confirm button in case 8 are the ones that compute it
                        // from text state.
                        DialogViews.textButton((ActionCallback) onClick, null, false, null, null, null, UiDefaults.contextActionContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Kind 6 renders an apply button whose action is a BackgroundTask tagged 16
                    // carrying the view model, the set, the callback and the state.
                    AppViewModel viewModel = (AppViewModel) first;
                    Set set = (Set) second;
                    MutableValue mutableValue = (MutableValue) fourth;
                    ActionCallback callback = (ActionCallback) third;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // All four inputs are keys, combined with bitwise | so every changed call
                        // runs on each pass.
                        boolean keysChanged = composer.changedInstance(viewModel) | composer.changedInstance(set) | composer.changed(mutableValue) | composer.changed(callback);
                        Object onClick = composer.rememberedValue();
                        if (keysChanged || onClick == empty) {
                            onClick = new BackgroundTask(viewModel, set, callback, mutableValue, (byte) 16);
                            composer.updateRememberedValue(onClick);
                        }
                        DialogViews.textButton((ActionCallback) onClick, null, false, null, null, null, InputModifiers.applyContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Kind 7 passes its four slots straight to ComposeUtils.statusRow with a fixed
                    // flags value.
                    ActionCallback callback = (ActionCallback) third;
                    Modifier2 rowModifier = (Modifier2) first;
                    StatusData statusData = (StatusData) second;
                    StatusKind statusKind = (StatusKind) fourth;
                    UiComposer composer = (UiComposer) obj;
                    ((Integer) obj2).getClass();
                    ComposeUtils.statusRow(callback, rowModifier, statusData, statusKind, composer, TextAndFontUtils.mixBits(1));
                    return unit;
                }
            case 8:
                {
                    // Kind 8 lays out a full-width column with centered children holding four
                    // buttons in order: open link, an extra action, confirm and dismiss.
                    Context context = (Context) first;
                    ActionBlock onResult = (ActionBlock) second;
                    ActionCallback onDismiss = (ActionCallback) third;
                    StateSource nameState = (MutableValue) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        HorizontalAlign centerHorizontally = ComposeSupport.centerHorizontally;
                        Modifier2 columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(UiDefaults.topArrangement, centerHorizontally, composer, 48);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        LocalScope localScope = composer.currentLocalScope();
                        Modifier2 materialized = ComposeUtils.materialize(composer, columnModifier);
                        UiNode.companion.getClass();
                        composer.startNodeSetup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(ComposeSupport.setMeasurePolicy, composer, columnPolicy);
                        ComposeNodeOps.set(ComposeSupport.setLocalScope, composer, localScope);
                        Integer keyHashValue = keyHash;
                        ComposeNodeOps.set(ComposeSupport.setCompositeKeyHash, composer, keyHashValue);
                        ComposeNodeOps.updateCompositeHash(composer);
                        ComposeNodeOps.set(ComposeSupport.setModifier, composer, materialized);
                        // The open-link action is keyed only on the context, so it survives
                        // changes to the callbacks.
                        boolean contextChanged = composer.changedInstance(context);
                        Object onOpenLink = composer.rememberedValue();
                        if (contextChanged || onOpenLink == empty) {
                            onOpenLink = new OpenLinkAction(context, (byte) 3);
                            composer.updateRememberedValue(onOpenLink);
                        }
                        DialogViews.textButton((ActionCallback) onOpenLink, null, false, null, null, null, DialogButtonContents.linkContent, composer, 805306368, 510);
                        // The extra action captures the context, the result handler and the
                        // dismiss callback, so a change to any one of them rebuilds it.
                        boolean actionChanged = composer.changedInstance(context) | composer.changed(onResult) | composer.changed(onDismiss);
                        Object onAction = composer.rememberedValue();
                        if (actionChanged || onAction == empty) {
                            onAction = new ContextCallbackAction(context, onResult, onDismiss, (byte) 24);
                            composer.updateRememberedValue(onAction);
                        }
                        DialogViews.textButton((ActionCallback) onAction, null, false, null, null, null, DialogButtonContents.actionContent, composer, 805306368, 510);
                        // The confirm action uses the same three keys. dismiss is set to onDismiss
                        // on both paths, in the second one as an assignment inside the constructor
                        // call, so the dismiss button below always gets the current callback.
                        boolean confirmChanged = composer.changedInstance(context) | composer.changed(onResult) | composer.changed(onDismiss);
                        Object onConfirm = composer.rememberedValue();
                        ActionCallback dismiss;
                        if (!confirmChanged && onConfirm != empty) {
                            dismiss = onDismiss;
                        } else {
                            // The confirm task is a BackgroundTask tagged 20 that also captures
                            // the name state, so it can read the latest text when it runs.
                            BackgroundTask task = new BackgroundTask(nameState, context, onResult, dismiss = onDismiss, (byte) 20);
                            composer.updateRememberedValue(task);
                            onConfirm = task;
                        }
                        // Confirm is driven by !isBlank on the name state, so a name of only
                        // whitespace is treated like an empty one.
                        DialogViews.textButton((ActionCallback) onConfirm, null, !StringHelpers.isBlank((String) nameState.getValue()), null, null, null, DialogButtonContents.confirmContent, composer, 805306368,
                                506);
                        // The dismiss button uses the raw callback and has no cached wrapper.
                        DialogViews.textButton(dismiss, null, false, null, null, null, DialogButtonContents.dismissContent, composer, 805306368, 510);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    // Kind 9 explains why a message was sorted: a reason line, an optional outage
                    // hint and an optional learned-rule hint, stacked in a start-aligned column.
                    Integer reasonRes = (Integer) third;
                    MessageRecord messageRecord = (MessageRecord) first;
                    String folder = messageRecord.folder;
                    String reason = messageRecord.reason;
                    String str = (String) second;
                    LearnedRule learnedRule = (LearnedRule) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(UiDefaults.topArrangement, ComposeSupport.startAlign, composer, 0);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        LocalScope localScope = composer.currentLocalScope();
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        Modifier2 materialized = ComposeUtils.materialize(composer, emptyModifier);
                        UiNode.companion.getClass();
                        composer.startNodeSetup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(ComposeSupport.setMeasurePolicy, composer, columnPolicy);
                        ComposeNodeOps.set(ComposeSupport.setLocalScope, composer, localScope);
                        Integer keyHashValue = keyHash;
                        ComposeNodeOps.set(ComposeSupport.setCompositeKeyHash, composer, keyHashValue);
                        ComposeNodeOps.updateCompositeHash(composer);
                        ComposeNodeOps.set(ComposeSupport.setModifier, composer, materialized);
                        String emptyText = "";
                        String detail = null;
                        // An explicit reason resource takes priority. Only when it is null does
                        // the code check whether the string in second equals the message folder,
                        // and otherwise it emits an empty group.
                        if (reasonRes != null) {
                            composer.startGroup(-1784840515);
                            if (reason != null) {
                                // Every occurrence of the prefix "custom_keyword:" is removed. For
                                // reason "custom_keyword:promo" with reasonRes equal to
                                // cat_bar_why_keyword, the line becomes the resource text followed
                                // by ": \"promo\"". With any other resource, no detail is
                                // appended.
                                String keyword = StringHelpers.replace(reason, "custom_keyword:", "");
                                if (!StringHelpers.isBlank(keyword) && reasonRes.intValue() == R.string.cat_bar_why_keyword) {
                                    detail = keyword;
                                }
                            }
                            // When no keyword applies, the resource text is concatenated with an
                            // empty string, so the line is the plain resource text.
                            TextViews.plainText(StringResources.getString(reasonRes, new Object[0], composer).concat(detail != null ? ComposeHelpers.concat(": \"", detail, "\"") : emptyText),
                                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyleHolder) composer.readLocal(AppThemeLocal.key)).bodyStyle,
                                    composer, 0, 0, 131070);
                            composer.endGroup(false);
                        } else if (str.equals(folder)) {
                            composer.startGroup(1605021506);
                            folder.getClass();
                            // A DecisionReason carries a resource index and optional text; the
                            // text, or an empty string when it is null, is the single format
                            // argument for that resource.
                            DecisionReason decisionReason = ComposeUiUtils.buildDecisionReason(reason, folder);
                            if (decisionReason != null) {
                                int resultIndex = decisionReason.resultIndex;
                                String resultText = decisionReason.resultText;
                                Object[] formatArgs = {resultText != null ? resultText : emptyText};
                                StringProvider provider = StringResources.provider;
                                detail = ResourceFormatter.format(ResourceFormatter.defaultFormatter(), resultIndex, formatArgs);
                            }
                            // When no decision reason is built, detail stays null and only an
                            // empty group is emitted, so no line appears.
                            if (detail == null) {
                                composer.startGroup(-1783940865);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(-1783940864);
                                TextViews.plainText(detail, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        ((TextStyleHolder) composer.readLocal(AppThemeLocal.key)).bodyStyle, composer, 0, 0, 131070);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1783823064);
                            composer.endGroup(false);
                        }
                        int outageSeverity;
                        // The outage check runs only for filtered messages; unfiltered ones get
                        // severity 0 and no hint.
                        if (messageRecord.filtered) {
                            List outages = SpamClassifier.outages;
                            outageSeverity = SpamClassifier.outageSeverity(messageRecord.category, messageRecord.sender);
                        } else {
                            outageSeverity = 0;
                        }
                        if (outageSeverity != 0) {
                            composer.startGroup(-1783458876);
                            // Severity 1 selects the no-category hint and any other nonzero value
                            // selects the switch-off hint, so 2 shows the switch-off text.
                            String outageHint = StringResources.getString(outageSeverity == 1 ? R.string.outage_hint_no_category
                                    : R.string.outage_hint_switch_off, new Object[0], composer);
                            TextAppearance labelStyle = ((TextStyleHolder) composer.readLocal(AppThemeLocal.key)).labelStyle;
                            long secondaryTextColor = ((ColorPalette) composer.readLocal(ColorsLocal.key)).secondaryTextColor;
                            // Both hints use the label style in the secondary text color, with 8
                            // of padding passed for the top, to set them apart from the reason
                            // line.
                            TextViews.plainText(outageHint, ModifierFactory.paddingSides(emptyModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), secondaryTextColor, 0L, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, labelStyle, composer, 48, 0, 131064);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1783098904);
                            composer.endGroup(false);
                        }
                        if (learnedRule != null) {
                            composer.startGroup(-1783029681);
                            // The learned-rule hint formats the rule's example into
                            // learned_rule_msg_hint and is shown only when a rule was given.
                            String ruleHint = StringResources.getString(R.string.learned_rule_msg_hint, new Object[]{learnedRule.example}, composer);
                            TextAppearance labelStyle = ((TextStyleHolder) composer.readLocal(AppThemeLocal.key)).labelStyle;
                            long secondaryTextColor = ((ColorPalette) composer.readLocal(ColorsLocal.key)).secondaryTextColor;
                            TextViews.plainText(ruleHint, ModifierFactory.paddingSides(emptyModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), secondaryTextColor, 0L, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, labelStyle, composer, 48, 0, 131064);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1782711032);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    // Kind 10 lists the send methods in a column with 10 spacing: MMS first, then
                    // one option per share target in list order, then an "other" option.
                    ActionCallback onMms = (ActionCallback) third;
                    Iterable iterable = (List) first;
                    ActionCallback onOther = (ActionCallback) second;
                    ActionBlock onTarget = (ActionBlock) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(10.0F, new SpacingAlignment((byte) 0)), ComposeSupport.startAlign, composer, 6);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        LocalScope localScope = composer.currentLocalScope();
                        Modifier2 materialized = ComposeUtils.materialize(composer, modifier);
                        UiNode.companion.getClass();
                        composer.startNodeSetup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(ComposeSupport.setMeasurePolicy, composer, columnPolicy);
                        ComposeNodeOps.set(ComposeSupport.setLocalScope, composer, localScope);
                        Integer keyHashValue = keyHash;
                        ComposeNodeOps.set(ComposeSupport.setCompositeKeyHash, composer, keyHashValue);
                        ComposeNodeOps.updateCompositeHash(composer);
                        ComposeNodeOps.set(ComposeSupport.setModifier, composer, materialized);
                        DialogViews.methodOption(ComposeNodeOps.mmsIcon(), ((ColorPalette) composer.readLocal(ColorsLocal.key)).primary, StringResources.getString(R.string.send_method_mms, new Object[0], composer),
                                StringResources.getString(R.string.send_method_mms_desc, new Object[0], composer), onMms, composer, 0);
                        // The per-target options sit in their own group, so a change in the number
                        // of targets stays inside it and does not shift the groups that follow.
                        composer.startGroup(897479204);
                        for (ShareTarget target : (Iterable<ShareTarget>) iterable) {
                            // The chat icon is built once from path commands in a 24 by 24
                            // viewport and stored in the static ChatIcon.cached field; later
                            // targets and passes reuse the stored icon.
                            VectorIcon chatIcon = ChatIcon.cached;
                            if (chatIcon == null) {
                                VectorBuilder iconBuilder = new VectorBuilder("AutoMirrored.Filled.Chat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                                        96);
                                int fillType = VectorDefaults.defaultFillType;
                                SolidFill fill = new SolidFill(ColorValue.black);
                                PathBuilder2 path = new PathBuilder2();
                                path.moveTo(20.0F, 2.0F);
                                path.lineTo(4.0F, 2.0F);
                                path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                                path.lineTo(2.0F, 22.0F);
                                path.lineToRelative(4.0F, -4.0F);
                                path.horizontalLineToRelative(14.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.lineTo(22.0F, 4.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.close();
                                path.moveTo(6.0F, 9.0F);
                                path.horizontalLineToRelative(12.0F);
                                path.verticalLineToRelative(2.0F);
                                path.lineTo(6.0F, 11.0F);
                                path.lineTo(6.0F, 9.0F);
                                path.close();
                                path.moveTo(14.0F, 14.0F);
                                path.lineTo(6.0F, 14.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(8.0F);
                                path.verticalLineToRelative(2.0F);
                                path.close();
                                path.moveTo(18.0F, 8.0F);
                                path.lineTo(6.0F, 8.0F);
                                path.lineTo(6.0F, 6.0F);
                                path.horizontalLineToRelative(12.0F);
                                path.verticalLineToRelative(2.0F);
                                path.close();
                                // The path is added with a black solid fill; the icon is then
                                // tinted at draw time by the color passed to methodOption.
                                VectorBuilder.addPath(iconBuilder, path.nodes, 0, fill, null, 1.0F, 0, 2, 14336);
                                chatIcon = iconBuilder.build();
                                ChatIcon.cached = chatIcon;
                            }
                            long targetColor = ComposeUtils.color(4280264789L);
                            // The title and the description both take the target's label as their
                            // only format argument.
                            String title = StringResources.getString(R.string.send_method_app, new Object[]{target.label}, composer);
                            String description = StringResources.getString(R.string.send_method_app_desc, new Object[]{target.label}, composer);
                            // Each target's select action is keyed on the handler and on the
                            // target itself, so a target that is replaced rebuilds only its own
                            // action.
                            boolean keysChanged = composer.changed(onTarget) | composer.changedInstance(target);
                            Object onClick = composer.rememberedValue();
                            if (keysChanged || onClick == empty) {
                                onClick = new SelectTargetAction(onTarget, target, (byte) 5);
                                composer.updateRememberedValue(onClick);
                            }
                            DialogViews.methodOption(chatIcon, targetColor, title, description, (ActionCallback) onClick, composer, 48);
                        }
                        composer.endGroup(false);
                        // The "other" option comes last and uses the plain callback from second
                        // without caching.
                        DialogViews.methodOption(ComposeNodeOps.otherIcon(), ComposeUtils.color(4285160141L), StringResources.getString(R.string.send_method_other, new Object[0], composer),
                                StringResources.getString(R.string.send_method_other_desc, new Object[0], composer), onOther, composer, 48);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    Context context = (Context) first;
                    Calendar calendar = (Calendar) second;
                    ActionBlock onPicked = (ActionBlock) fourth;
                    ActionCallback callback = (ActionCallback) third;
                    UiComposer composer = (UiComposer) obj;
                    ((Integer) obj2).getClass();
                    DialogViews.dateDialog(context, calendar, onPicked, callback, composer, TextAndFontUtils.mixBits(1));
                    return unit;
                }
            case 12:
                return composeFolderHelp(obj, obj2);
            case 13:
                {
                    // Kind 13 is a country picker: a scrollable column, height bounded between 0
                    // and 420, with an "automatic" row on top and one row per country from the
                    // list in first.
                    Context context = (Context) third;
                    Iterable iterable = (List) first;
                    MutableValue selectedCountries = (MutableValue) second;
                    Locale locale = (Locale) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Modifier2 columnModifier = ModifierFactory.scroll(SizeModifiers.heightIn(modifier, 0.0F, 420.0F, 1), ModifierFactory.rememberScroll(0, 1, composer), true);
                        ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(UiDefaults.topArrangement, ComposeSupport.startAlign, composer, 0);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        LocalScope localScope = composer.currentLocalScope();
                        Modifier2 materialized = ComposeUtils.materialize(composer, columnModifier);
                        UiNode.companion.getClass();
                        composer.startNodeSetup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        SetterKey setMeasurePolicy = ComposeSupport.setMeasurePolicy;
                        ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
                        SetterKey setLocalScope = ComposeSupport.setLocalScope;
                        ComposeNodeOps.set(setLocalScope, composer, localScope);
                        Integer keyHashValue = keyHash;
                        SetterKey setKeyHash = ComposeSupport.setCompositeKeyHash;
                        ComposeNodeOps.set(setKeyHash, composer, keyHashValue);
                        ComposeNodeOps.updateCompositeHash(composer);
                        SetterKey setModifier = ComposeSupport.setModifier;
                        ComposeNodeOps.set(setModifier, composer, materialized);
                        // The whole automatic row is clickable and runs AutoCountryToggle with the
                        // context and the selection state.
                        Modifier2 autoRowBase = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        boolean contextChanged = composer.changedInstance(context);
                        Object onAutoClick = composer.rememberedValue();
                        if (contextChanged || onAutoClick == empty) {
                            onAutoClick = new AutoCountryToggle(context, selectedCountries, (byte) 1);
                            composer.updateRememberedValue(onAutoClick);
                        }
                        Modifier2 autoRowModifier = ModifierFactory.paddingSymmetricDefault(FlowBuilder.clickable(autoRowBase, false, null, null, (ActionCallback) onAutoClick, 15), 0.0F, 8.0F, 1);
                        VerticalAlign centerVertically = ComposeSupport.centerVertically;
                        RowPolicy rowPolicy = RowLayouts.measurePolicy(UiDefaults.startArrangement, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compositionKey);
                        LocalScope rowScope = composer.currentLocalScope();
                        Modifier2 rowMaterialized = ComposeUtils.materialize(composer, autoRowModifier);
                        composer.startNodeSetup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                        ComposeNodeOps.set(setLocalScope, composer, rowScope);
                        ComposeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        ComposeNodeOps.set(setModifier, composer, rowMaterialized);
                        // The automatic checkbox is checked exactly when the selected set is
                        // empty, so choosing any country unchecks it.
                        boolean noneSelected = ((Set) selectedCountries.getValue()).isEmpty();
                        boolean contextChanged2 = composer.changedInstance(context);
                        Object onAutoChecked = composer.rememberedValue();
                        // The checkbox's own change handler is a separate AutoCountryCheck, also
                        // keyed only on the context.
                        if (contextChanged2 || onAutoChecked == empty) {
                            onAutoChecked = new AutoCountryCheck(context, selectedCountries, (byte) 6);
                            composer.updateRememberedValue(onAutoChecked);
                        }
                        CheckboxViews.checkbox(noneSelected, (ActionBlock) onAutoChecked, null, false, null, composer, 0, 60);
                        TextAndFontUtils.label(StringResources.getString(R.string.settings_home_country_auto_option, new Object[0], composer), null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, ((TextStyleHolder) composer.readLocal(AppThemeLocal.key)).bodyStyle, composer, 0, 0, 65534);
                        // Closes the automatic row before the country rows, which makes them
                        // siblings of that row in the column.
                        composer.endGroup(true);
                        composer.startGroup(154437342);
                        // Each row reads the current set to decide whether it is checked. Its
                        // toggle is keyed on the context and the country code, and it captures the
                        // shared selection state.
                        for (String country : (Iterable<String>) iterable) {
                            boolean contains = ((Set) selectedCountries.getValue()).contains(country);
                            boolean keysChanged = composer.changedInstance(context) | composer.changed(country);
                            Object onToggle = composer.rememberedValue();
                            if (keysChanged || onToggle == empty) {
                                onToggle = new CountryToggle(country, selectedCountries, context);
                                composer.updateRememberedValue(onToggle);
                            }
                            // The locale from fourth is passed to each row together with the
                            // country code.
                            CountryRows.row(country, locale, contains, (ActionBlock) onToggle, composer, 0);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    // Kind 14 hands the two strings, the icon and the content block to
                    // SettingsViews.section with a fixed flags value.
                    String str = (String) second;
                    String str2 = (String) third;
                    VectorIcon icon = (VectorIcon) first;
                    ComposableBlock content = (ComposableBlock) fourth;
                    UiComposer composer = (UiComposer) obj;
                    ((Integer) obj2).getClass();
                    SettingsViews.section(str, str2, icon, content, composer, TextAndFontUtils.mixBits(3073));
                    return unit;
                }
            default:
                {
                    // The default branch handles any kind not listed, and builds a centered column
                    // of three cleanup buttons backed by the view model, a map, a list and a
                    // shared state.
                    AppViewModel viewModel = (AppViewModel) third;
                    LinkedHashMap linkedHashMap = (LinkedHashMap) first;
                    List list = (List) second;
                    MutableValue mutableValue = (MutableValue) fourth;
                    UiComposer composer = (UiComposer) obj;
                    int changed = (Integer) obj2;
                    // The ternary gives the same result as the other branches: the body may be
                    // skipped only when the low two bits of changed equal 2.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : forceExecute)) {
                        HorizontalAlign centerHorizontally = ComposeSupport.centerHorizontally;
                        Modifier2 columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(UiDefaults.topArrangement, centerHorizontally, composer, 48);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        LocalScope localScope = composer.currentLocalScope();
                        Modifier2 materialized = ComposeUtils.materialize(composer, columnModifier);
                        UiNode.companion.getClass();
                        composer.startNodeSetup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(ComposeSupport.setMeasurePolicy, composer, columnPolicy);
                        ComposeNodeOps.set(ComposeSupport.setLocalScope, composer, localScope);
                        Integer keyHashValue = keyHash;
                        ComposeNodeOps.set(ComposeSupport.setCompositeKeyHash, composer, keyHashValue);
                        ComposeNodeOps.updateCompositeHash(composer);
                        ComposeNodeOps.set(ComposeSupport.setModifier, composer, materialized);
                        // The map action is keyed on the view model and the map; the state holder
                        // is captured but is not a key.
                        boolean mapChanged = composer.changedInstance(viewModel) | composer.changedInstance(linkedHashMap);
                        Object onMapAction = composer.rememberedValue();
                        if (mapChanged || onMapAction == empty) {
                            onMapAction = new MapAction(viewModel, linkedHashMap, mutableValue, (byte) 14);
                            composer.updateRememberedValue(onMapAction);
                        }
                        DialogViews.textButton((ActionCallback) onMapAction, null, false, null, null, null, CleanupButtonContents.mapActionContent, composer, 805306368, 510);
                        // The list action is keyed in the same way on the view model and the list.
                        boolean listChanged = composer.changedInstance(viewModel) | composer.changedInstance(list);
                        Object onListAction = composer.rememberedValue();
                        if (listChanged || onListAction == empty) {
                            onListAction = new ListAction(viewModel, list, mutableValue);
                            composer.updateRememberedValue(onListAction);
                        }
                        DialogViews.textButton((ActionCallback) onListAction, null, false, null, null, null, CleanupButtonContents.listActionContent, composer, 805306368, 510);
                        // The clear action has no keys and captures only the state, so it is built
                        // once and reused for as long as this group lives.
                        Object onClear = composer.rememberedValue();
                        if (onClear == empty) {
                            onClear = new ClearAction(mutableValue, (byte) 14);
                            composer.updateRememberedValue(onClear);
                        }
                        DialogViews.textButton((ActionCallback) onClear, null, false, null, null, null, CleanupButtonContents.dismissContent, composer, 805306374, 510);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
