/*
 * Renders one of eleven pieces of screen content from a single composable callback, picked by the
 * byte kind: ten numbered kinds plus a default branch. Each branch casts the three captured
 * objects to the types it expects, checks the change bits with shouldExecute, and then either
 * emits its layout through the composer or calls skipToGroupEnd. Layout nodes are emitted by a
 * fixed sequence: startNode, create or reuse, then set the measure policy, local map, key hash and
 * modifier. Each such node is closed by endGroup(true) in nesting order. Callbacks are cached with
 * rememberedValue and rebuilt only when a keyed input changes or the slot still holds the empty
 * marker.
 */
package unnamed;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Composable content shared by several screens. The field {@code kind}
 * selects which content {@link #invoke} renders, and the three captured
 * values hold that content's state.
 */
public final class MultiPanelContent implements ComposableFunction {
    /**
     * Branch selector read by invoke. Values 0 to 9 pick a numbered case; any other byte falls to
     * the default branch. The three-argument constructor always stores 6.
     */
    public final byte kind;
    /**
     * The meaning and type of first, second and third depend on kind. Each case casts them
     * directly, so a value of the wrong type for the chosen kind fails with ClassCastException
     * when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor. The caller must pair kind with three values whose types match what that
     * case of invoke casts them to.
     */
    public MultiPanelContent(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the kind 6 content. The arguments are not stored in parameter order: the icon goes to
     * first, the description to second and the title to third, which is the order case 6 reads
     * them back in.
     */
    public MultiPanelContent(String description, ImageVector icon, String title) {
        this.kind = 6;
        this.second = description;
        this.first = icon;
        this.third = title;
    }

    /**
     * Casts the composer to Composer and changed to an Integer bit set. Each branch returns Unit
     * after emitting its content. columnScope is read only by kinds 1 and 8, which cast it to
     * their scope types.
     */
    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Factory passed to createNode whenever the composer is inserting a new layout node rather
        // than reusing an existing one.
        NodeFactory nodeFactory = LayoutNodes.constructor;
        // Sentinel that rememberedValue returns when nothing has been stored yet. Every remember
        // step compares against it by identity.
        EmptyMarker empty = DefaultInstances.defaultInstance;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                SwipeState state = (SwipeState) first;
                String actionStart = (String) second;
                String actionEnd = (String) third;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                // When both the low bit of $changed and the 0x11 test give no reason to recompose,
                // the whole branch is skipped. For example, $changed = 16 gives 16 & 0x11 = 16, so
                // the second argument is false, and with bit 1 clear the composer may skip
                // straight to the group end.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // Nothing is drawn while the swipe is Settled. Content appears only when the
                    // state is StartToEnd or the opposite direction.
                    SwipeValue currentSwipeValue = state.currentValue();
                    if (currentSwipeValue != SwipeValue.Settled) {
                        boolean startToEnd = currentSwipeValue == SwipeValue.StartToEnd;

                        // Look at swipe direction
                        String actionName = startToEnd ? actionStart : actionEnd;

                        // Holds the icon in first and the wrapped color in second. It is filled by
                        // exactly one of the four branches below.
                        ValuePair iconAndColor;
                        // The chosen action string must not be null, because equals is called on
                        // it. Any name other than pin, archive or delete falls through to the
                        // close icon with the theme default color.
                        if (actionName.equals("pin")) {
                            // Each branch opens its own keyed group so that the composer can tell
                            // which branch was taken on the previous pass.
                            $composer.startGroup(-1306220259);
                            ImageVector icon = MessageUi.pushPinIcon();
                            long color = ((ThemeColors) $composer.consume(LocalContentColor.current)).pinColor;
                            iconAndColor = new ValuePair(icon, new Color(color));
                            $composer.endGroup(false);
                        } else if (actionName.equals("archive")) {
                            $composer.startGroup(-1306225572);
                            ImageVector icon = UiComponents.getArchiveIcon();
                            long color = ((ThemeColors) $composer.consume(LocalContentColor.current)).primaryColor;
                            iconAndColor = new ValuePair(icon, new Color(color));
                            $composer.endGroup(false);
                        } else if (actionName.equals("delete")) {
                            $composer.startGroup(-1306222823);
                            ImageVector icon = ListFactory.deleteIcon();
                            long color = ((ThemeColors) $composer.consume(LocalContentColor.current)).deleteColor;
                            iconAndColor = new ValuePair(icon, new Color(color));
                            $composer.endGroup(false);
                        } else {
                            $composer.startGroup(-1306217594);
                            ImageVector icon = CloseIcons.closeIcon();
                            long color = ((ThemeColors) $composer.consume(LocalContentColor.current)).defaultColor;
                            iconAndColor = new ValuePair(icon, new Color(color));
                            $composer.endGroup(false);
                        }

                        // The pair is unpacked here so that the background and the icon tint both
                        // use the single color picked above.
                        ImageVector icon = (ImageVector) iconAndColor.first;
                        long iconColor = ((Color) iconAndColor.second).value;
                        // The action color fills the whole swipe area on a rectangle. Padding is
                        // then added around the content inside it.
                        Modifier actionModifier = ModifierFactory.paddingSymmetricDefault(
                                FlowBuilder.background(SizeModifiers.fillMaxSize, iconColor, ComposeDefaults.rectangleShape),
                                24.0F, 0.0F, 2);

                        // The icon sits on the side the swipe started from
                        BoxPolicy boxPolicy = BoxLayout.measurePolicy(
                                startToEnd ? LayoutConstants.centerStart : LayoutConstants.centerEnd, false);
                        // Long.hashCode folds the 64-bit composite key into an int by XOR-ing its
                        // high and low halves. That int is stored on the node.
                        int keyHash = Long.hashCode($composer.compositeKeyHash);
                        ComposeLayout localMap = $composer.currentCompositionLocalMap();
                        // The modifier is resolved against the composer before startNode, so it is
                        // ready when the node's setters run.
                        Modifier modifier = SmsComposeUtils.resolveModifierInGroup($composer, actionModifier);
                        // From here until endGroup(true), calls apply to this box node. On the
                        // first composition a new node is built from nodeFactory; later passes
                        // reuse the existing one.
                        $composer.startNode();
                        if ($composer.inserting) {
                            $composer.createNode(nodeFactory);
                        } else {
                            $composer.useNode();
                        }
                        // The setter order is measure policy, local map and key hash, then
                        // reconcile, then modifier. The same order is repeated for every outer
                        // node in this class.
                        ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, $composer, boxPolicy);
                        ComposeNodeOps.set(LayoutConstants.setLocalMap, $composer, localMap);
                        ComposeNodeOps.set(LayoutConstants.setHashKey, $composer, Integer.valueOf(keyHash));
                        ComposeNodeOps.reconcile($composer);
                        ComposeNodeOps.set(LayoutConstants.setModifier, $composer, modifier);
                        // Draws the action icon with no content description, inside the box
                        // aligned by boxPolicy.
                        Iconkt.renderNamedIcon(icon, null, null, Color.defaultTint, $composer, 3120, 4);
                        // Closes the box node opened by startNode above.
                        $composer.endGroup(true);
                    }
                } else {
                    // Leaves the previous output untouched when the change bits allow skipping.
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                List items = (List) first;
                ActionBlock callbacks = (ActionBlock) second;
                ReadableState itemsState = (MutableState) third;
                PaddingScope innerPadding = (PaddingScope) columnScope;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                // When the caller has not already settled bits 1 to 3 for innerPadding, this
                // compares it now. It sets 4 if the padding changed and 2 if not.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(innerPadding) ? 4 : 2;
                }
                // With the padding bits filled in, the skip test uses mask 0x13. For example,
                // $changed = 16 with unchanged padding becomes 16 | 2 = 18, and 18 & 0x13 = 18, so
                // no recomposition is forced.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
                    // Three states: a null value in itemsState shows the loading label, an empty
                    // items list shows the locked placeholder, and anything else shows the list.
                    // The null check reads the state, while the emptiness check reads the
                    // separately captured items list.
                    if ((List) itemsState.getValue() == null) {
                        $composer.startGroup(2106687400);
                        // Passes only the padding bits (& 0xe) down, so the label knows whether
                        // innerPadding changed.
                        Labels.label(innerPadding,
                                StringResources.getString(R.string.conv_loading, new Object[0], $composer),
                                $composer,
                                $changed & 0xe);
                        $composer.endGroup(false);
                    } else if (items.isEmpty()) {
                        $composer.startGroup(2106848600);
                        // The inner padding from the scaffold is applied first and 24 more is
                        // added inside it, so the placeholder never sits under the surrounding
                        // bars.
                        Modifier outerModifier = ModifierFactory.padding(
                                ModifierFactory.paddingFrom(SizeModifiers.fillMaxSize, innerPadding), 24.0F);
                        HorizontalAlignment centerHorizontally = LayoutConstants.centerHorizontally;
                        // Centers the icon and text both vertically and horizontally in the
                        // available space.
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ComposeDefaults.centerArrangement,
                                centerHorizontally, $composer, 54);
                        int keyHash = Long.hashCode($composer.compositeKeyHash);
                        ComposeLayout localMap = $composer.currentCompositionLocalMap();
                        Modifier modifier = SmsComposeUtils.resolveModifierInGroup($composer, outerModifier);
                        $composer.startNode();
                        if ($composer.inserting) {
                            $composer.createNode(nodeFactory);
                        } else {
                            $composer.useNode();
                        }
                        ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, $composer, columnPolicy);
                        ComposeNodeOps.set(LayoutConstants.setLocalMap, $composer, localMap);
                        ComposeNodeOps.set(LayoutConstants.setHashKey, $composer, Integer.valueOf(keyHash));
                        ComposeNodeOps.reconcile($composer);
                        ComposeNodeOps.set(LayoutConstants.setModifier, $composer, modifier);

                        ImageVector lockIcon = StatusIcons.lockedIcon();
                        // Icon and text both take the current content color, so they follow
                        // whatever color the surrounding surface provides.
                        long iconColor = StateFactory.currentContentColor($composer);
                        Iconkt.renderNamedIcon(lockIcon, null, SizeModifiers.size(emptyModifier, 48.0F), iconColor,
                                $composer, 432, 0);

                        String lockedText = StringResources.getString(R.string.locked_empty, new Object[0], $composer);
                        TextStyle bodyStyle = ((AppTheme) $composer.consume(AppThemeLocal.current)).bodyStyle;
                        long textColor = StateFactory.currentContentColor($composer);
                        // Shows the locked-empty message under the icon, with top padding of 12
                        // separating the two.
                        ButtonKt.text(
                                lockedText,
                                ModifierFactory.paddingEdgesDefault(emptyModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                                textColor,
                                0L,
                                null,
                                0L,
                                null,
                                new ButtonTextStyle(3),
                                0L,
                                0, false, 0, 0,
                                null,
                                bodyStyle, $composer,
                                48, 0, 130040);

                        // The first call closes the column node; the second closes the keyed group
                        // opened for this empty-list branch.
                        $composer.endGroup(true);
                        $composer.endGroup(false);
                    } else {
                        $composer.startGroup(2107562716);
                        Modifier listModifier = ModifierFactory.paddingFrom(SizeModifiers.fillMaxSize, innerPadding);
                        // Gives 12 padding on every side of the list content, with 10 between
                        // items set by the arrangement below.
                        PaddingValues contentPadding = new PaddingValues(12.0F, 12.0F, 12.0F, 12.0F);
                        SpacedAlignedArrangement verticalArrangement =
                                new SpacedAlignedArrangement(10.0F, new ArrangementAlignment((byte) 0));
                        // The non-short-circuit | makes both changed calls run on every pass. The
                        // composer therefore records the same sequence of comparisons whatever the
                        // first result is.
                        boolean inputsChanged = $composer.changedInstance(items) | $composer.changed(callbacks);
                        Object listContent = $composer.rememberedValue();
                        // The list content block is rebuilt only when items or callbacks change,
                        // or on the first pass. Otherwise the stored instance is passed again so
                        // the list can treat its content as unchanged.
                        if (inputsChanged || listContent == empty) {
                            listContent = new CounterAction(items, callbacks, (byte) 0);
                            $composer.updateRememberedValue(listContent);
                        }
                        MessageUi.renderList(24960, 490, null, null, verticalArrangement, null,
                                (ActionBlock) listContent, $composer, null, listModifier, contentPadding, false);
                        $composer.endGroup(false);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                MutableState expandedState = (MutableState) first;
                String actionLabel = (String) second;
                ReadableState arrowRotation = (ReadableState) third;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    Modifier fullWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                    // The click description follows the current expanded value: close while it is
                    // true and open while it is false.
                    String description = StringResources.getString(
                            ((Boolean) expandedState.getValue()).booleanValue() ? R.string.common_close
                                    : R.string.common_open,
                            new Object[0], $composer);
                    ClickOptions toggleOptions = new ClickOptions(0);
                    // The toggle callback is keyed on the state object itself, not on its value.
                    // Flipping expanded therefore keeps the same remembered ToggleAction.
                    boolean stateChanged = $composer.changed(expandedState);
                    Object rememberedToggle = $composer.rememberedValue();
                    if (stateChanged || rememberedToggle == empty) {
                        rememberedToggle = new ToggleAction(expandedState, (byte) 3);
                        $composer.updateRememberedValue(rememberedToggle);
                    }
                    // The whole full-width row is clickable, and padding is applied outside the
                    // clickable area, so the padded edges belong to the clickable region too.
                    Modifier headerModifier = ModifierFactory.paddingSymmetric(
                            FlowBuilder.clickable(fullWidth, false, description, toggleOptions,
                                    (ActionCallback) rememberedToggle, 9),
                            16.0F, 14.0F);

                    VerticalAlignment verticalAlignment = LayoutConstants.centerVertically;
                    RowPolicy rowPolicy = RowLayout.measurePolicy(ComposeDefaults.startArrangement, verticalAlignment,
                            $composer, 48);
                    int keyHash = Long.hashCode($composer.compositeKeyHash);
                    ComposeLayout localMap = $composer.currentCompositionLocalMap();
                    Modifier modifier = SmsComposeUtils.resolveModifierInGroup($composer, headerModifier);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, $composer, rowPolicy);
                    ComposeNodeOps.set(LayoutConstants.setLocalMap, $composer, localMap);
                    ComposeNodeOps.set(LayoutConstants.setHashKey, $composer, Integer.valueOf(keyHash));
                    ComposeNodeOps.reconcile($composer);
                    ComposeNodeOps.set(LayoutConstants.setModifier, $composer, modifier);

                    TextStyle headerStyle = ((AppTheme) $composer.consume(AppThemeLocal.current)).headerStyle;
                    FontWeight weight = FontWeight.medium;
                    // The label takes weight 1 with fill, so it absorbs the spare row width and
                    // pushes the arrow to the row's end.
                    ButtonKt.text(actionLabel, new WeightModifier(1.0F, true), 0L, 0L, weight, 0L, null, null, 0L, 0,
                            false, 0, 0, null, headerStyle, $composer, 1572864, 0, 131004);

                    ImageVector arrowIcon = SmsComposeUtils.keyboardArrowDownIcon();
                    long tintColor = ((ThemeColors) $composer.consume(LocalContentColor.current)).primaryColor;
                    // Rotates the down-arrow by the current value of arrowRotation read as a
                    // float. The rotation reflects that state as it changes.
                    Iconkt.renderNamedIcon(arrowIcon, null,
                            MessageUiUtils.rotate(((Number) arrowRotation.getValue()).floatValue()), tintColor,
                            $composer, 48, 0);
                    // Closes the header row node.
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                BackupEntry entry = (BackupEntry) first;
                ActionCallback onSelect = (ActionCallback) second;
                ActionCallback leadingAction = (ActionCallback) third;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // Outer row for one backup entry. It holds three parts: an avatar box, a
                    // weighted text column, and up to two action buttons.
                    Modifier outerModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F),
                            12.0F);
                    VerticalAlignment verticalAlignment = LayoutConstants.centerVertically;
                    RowPolicy rowPolicy = RowLayout.measurePolicy(ComposeDefaults.startArrangement, verticalAlignment,
                            $composer, 48);
                    int rowKeyHash = Long.hashCode($composer.compositeKeyHash);
                    ComposeLayout rowLocalMap = $composer.currentCompositionLocalMap();
                    Modifier rowModifier = SmsComposeUtils.resolveModifierInGroup($composer, outerModifier);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    // The setter keys are held in locals because the nested avatar and column
                    // nodes below reuse them.
                    ComposeSetterKey setMeasurePolicy = LayoutConstants.setMeasurePolicy;
                    ComposeNodeOps.set(setMeasurePolicy, $composer, rowPolicy);
                    ComposeSetterKey setLocalMap = LayoutConstants.setLocalMap;
                    ComposeNodeOps.set(setLocalMap, $composer, rowLocalMap);
                    ComposeSetterKey setHashKey = LayoutConstants.setHashKey;
                    ComposeNodeOps.set(setHashKey, $composer, Integer.valueOf(rowKeyHash));
                    ComposeNodeOps.reconcile($composer);
                    ComposeSetterKey setModifier = LayoutConstants.setModifier;
                    ComposeNodeOps.set(setModifier, $composer, rowModifier);

                    // The avatar box is a fixed 28 square. Its content is centered, and the
                    // selection badge is aligned inside it.
                    Modifier avatarSize = SizeModifiers.size(emptyModifier, 28.0F);
                    BoxPolicy avatarPolicy = BoxLayout.measurePolicy(LayoutConstants.center, false);
                    int avatarKeyHash = Long.hashCode($composer.compositeKeyHash);
                    ComposeLayout avatarLocalMap = $composer.currentCompositionLocalMap();
                    Modifier avatarModifier = SmsComposeUtils.resolveModifierInGroup($composer, avatarSize);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, $composer, avatarPolicy);
                    ComposeNodeOps.set(setLocalMap, $composer, avatarLocalMap);
                    // Nested nodes use applyCompositeKeyHash in place of the separate
                    // set-and-reconcile calls used on the outer row.
                    ComposeHelpers.applyCompositeKeyHash(avatarKeyHash, $composer, setHashKey, $composer);
                    ComposeNodeOps.set(setModifier, $composer, avatarModifier);

                    Modifier iconSize = SizeModifiers.size(emptyModifier, 28.0F);
                    Shape circle = Shapes.circle;
                    // The app icon is clipped to the same circle shape that is later used for the
                    // badge background.
                    AppUtilsKt.appIconImage(DrawModifiers.clip(iconSize, circle), true, $composer, 48, 0);
                    // A selected entry gets a 14-size check badge at the avatar's bottom end. The
                    // badge background is chosen from two packed colors by the dark-theme flag.
                    if (entry.selected) {
                        $composer.startGroup(-661110027);
                        ImageVector checkIcon = StatusIcons.checkIcon();
                        String selectedDesc = StringResources.getString(R.string.backup_selective_cd, new Object[0],
                                $composer);
                        long checkColor = SmsComposeUtils.longToHighBits(4281236786L);
                        Modifier badgeSize = SizeModifiers.size(emptyModifier, 14.0F);
                        BiasAlignment bottomEnd = LayoutConstants.bottomEnd;
                        Iconkt.renderNamedIcon(checkIcon, selectedDesc,
                                FlowBuilder.background(BoxScopeImpl.INSTANCE.align(badgeSize, bottomEnd),
                                        SmsComposeUtils.longToHighBits(
                                                ((Boolean) $composer.consume(DarkThemeLocal.current)).booleanValue()
                                                        ? 4279771440L : 4294967295L),
                                        circle),
                                checkColor, $composer, 3072, 0);
                        $composer.endGroup(false);
                    } else {
                        // The unselected branch still opens and closes its own keyed group, so
                        // both branches leave a group in the same position.
                        $composer.startGroup(-660695278);
                        $composer.endGroup(false);
                    }
                    // Closes the avatar box node.
                    $composer.endGroup(true);

                    // The text column takes weight 1 with fill, so it uses the row width left
                    // after the avatar and the buttons. Start padding of 12 separates it from the
                    // avatar.
                    Modifier textColumnModifier = ComposeHelpers.weight(1.0F, true,
                            ModifierFactory.paddingEdgesDefault(emptyModifier, 12.0F, 0.0F, 0.0F, 0.0F, 14));
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ComposeDefaults.topArrangement,
                            LayoutConstants.start, $composer, 0);
                    int columnKeyHash = Long.hashCode($composer.compositeKeyHash);
                    ComposeLayout columnLocalMap = $composer.currentCompositionLocalMap();
                    Modifier columnModifier = SmsComposeUtils.resolveModifierInGroup($composer, textColumnModifier);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, $composer, columnPolicy);
                    ComposeNodeOps.set(setLocalMap, $composer, columnLocalMap);
                    ComposeHelpers.applyCompositeKeyHash(columnKeyHash, $composer, setHashKey, $composer);
                    ComposeNodeOps.set(setModifier, $composer, columnModifier);

                    // Zero-width spaces let long file names wrap after '_' and '-'
                    String name = StringUtil.replace(StringUtil.replace(entry.fileName, "_", "_\u200b"), "-",
                            "-\u200b");
                    CompositionLocalKey themeLocal = AppThemeLocal.current;
                    TextStyle titleStyle = ((AppTheme) $composer.consume(themeLocal)).titleStyle;
                    ButtonKt.text(
                            name,
                            null,
                            0L,
                            0L,
                            FontWeight.semiBold,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            titleStyle, $composer, 1572864, 0,
                            131006);
                    // The details line joins the formatted date and the size with " - " between
                    // them.
                    String dateText = CalbeNexUiKt.formatTimestamp(entry.timestamp);
                    // Dividing by 1024.0 keeps the fraction. Sizes below 1024 KB are shown in KB,
                    // others in MB. For example, 512000 bytes gives 500.0 KB, and 1572864 bytes
                    // gives 1536 KB, which is shown as 1.5 MB.
                    double sizeInKB = entry.sizeBytes / 1024.0;
                    // The app locale sets the decimal separator. The non-breaking space keeps the
                    // number and its unit on one line.
                    Locale locale = CalbeNexUiKt.locale();
                    String details = ComposeHelpers.joinText(dateText, " - ",
                            sizeInKB < 1024.0
                                    ? String.format(locale, "%.1f\u00a0KB",
                                            Arrays.copyOf(new Object[]{Double.valueOf(sizeInKB)}, 1))
                                    : String.format(locale, "%.1f\u00a0MB",
                                            Arrays.copyOf(new Object[]{Double.valueOf(sizeInKB / 1024.0)}, 1)));
                    TextStyle captionStyle = ((AppTheme) $composer.consume(themeLocal)).captionStyle;
                    // The caption color is picked from two packed constants by the dark-theme
                    // flag, so it changes with the theme.
                    ButtonKt.text(
                            details,
                            null,
                            // Select color
                            SmsComposeUtils.longToHighBits(
                                    ((Boolean) $composer.consume(DarkThemeLocal.current)).booleanValue()
                                            ? 4289311940L : 4285229931L),
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            captionStyle, $composer, 0, 0, 131066);
                    // Closes the text column node.
                    $composer.endGroup(true);

                    // The select action appears only for entries that are not yet selected. The
                    // empty keyed group in the other branch keeps the group structure the same.
                    if (!entry.selected) {
                        $composer.startGroup(-1302797959);
                        LocationIcons.render(onSelect, null, false, null, null, Labels.leadingIcon, $composer, 1572864,
                                62);
                        $composer.endGroup(false);
                    } else {
                        $composer.startGroup(-1302583656);
                        $composer.endGroup(false);
                    }
                    // The second action button is shown for every entry, selected or not.
                    LocationIcons.render(leadingAction, null, false, null, null, Labels.trailingIcon, $composer,
                            1572864, 62);
                    // Closes the outer row node.
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                MutableState firstState = (MutableState) first;
                MutableState secondState = (MutableState) second;
                MutableState thirdState = (MutableState) third;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    ComposableLambda headerSlot = Labels.headerSlot;
                    // Only the first two states key the remembered updater. thirdState is captured
                    // when the updater is built but is not compared on later passes.
                    boolean statesChanged = $composer.changed(firstState) | $composer.changed(secondState);
                    Object rememberedToggle = $composer.rememberedValue();
                    if (statesChanged || rememberedToggle == empty) {
                        rememberedToggle = new StateUpdater(thirdState, firstState, secondState, (byte) 0);
                        $composer.updateRememberedValue(rememberedToggle);
                    }
                    // Hands the shared header and content slots to renderResult, together with the
                    // remembered callback.
                    ResultsKt.renderResult(
                            headerSlot,
                            (ActionCallback) rememberedToggle,
                            null,
                            Labels.contentSlot,
                            null,
                            false,
                            false,
                            false,
                            null,
                            null,
                            $composer, 3078, 1012);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ArrayList categories = (ArrayList) first;
                AppViewModel vm = (AppViewModel) second;
                Set selectedSet = (Set) third;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // The size is read once before the loop, and the index moves forward before
                    // the cast. Each element must be a CategoryRow, whose key, label and count are
                    // cast to String, String and Number.
                    int size = categories.size();
                    int i = 0;
                    while (i < size) {
                        Object element = categories.get(i);
                        i++;
                        CategoryRow cat = (CategoryRow) element;
                        String rowKey = (String) cat.key;
                        String rowLabel = (String) cat.label;
                        int rowCount = ((Number) cat.count).intValue();
                        // All five inputs are compared with non-short-circuit | so every call runs
                        // in each iteration. A rebuilt task captures the current view model, row
                        // key, count, label and selection set.
                        boolean selectionChanged = $composer.changedInstance(vm) | $composer.changed(rowKey)
                                | $composer.changedInt(rowCount) | $composer.changedInstance(selectedSet)
                                | $composer.changed(rowLabel);
                        // Each loop iteration takes the next remember slot in order. Cached tasks
                        // therefore belong to row positions, and reordering the categories changes
                        // which stored task a row sees before the keys force a rebuild.
                        Object nextSelectionTask = $composer.rememberedValue();
                        if (selectionChanged || nextSelectionTask == empty) {
                            nextSelectionTask = new AutoDeleteTask(vm, rowKey, rowCount, rowLabel, selectedSet);
                            $composer.updateRememberedValue(nextSelectionTask);
                        }
                        AppUtilsKt.SelectionCard(
                                (ActionCallback) nextSelectionTask,
                                null,
                                false,
                                null, null, null,
                                new PaddingValues(12.0F, 6.0F, 12.0F, 6.0F),
                                UiHelpers.rememberCachedValue(187002368, new LambdaWrapper(rowKey, rowLabel, (byte) 2),
                                        $composer),
                                $composer, 817889280, 382);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                // Fields are read back in the mapping set by the three-argument constructor:
                // second is the description, first is the chevron icon and third is the title.
                String headerDesc = (String) second;
                ImageVector chevronIcon = (ImageVector) first;
                String permissionTitle = (String) third;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // The outer row aligns its children to the top, so the check icon lines up
                    // with the first line of the text column.
                    Modifier headerModifier = ModifierFactory.padding(emptyModifier, 14.0F);
                    VerticalAlignment verticalAlignment = LayoutConstants.top;
                    HorizontalArrangement startArrangement = ComposeDefaults.startArrangement;
                    RowPolicy rowPolicy = RowLayout.measurePolicy(startArrangement, verticalAlignment, $composer, 48);
                    int rowKeyHash = Long.hashCode($composer.compositeKeyHash);
                    ComposeLayout rowLocalMap = $composer.currentCompositionLocalMap();
                    Modifier rowModifier = SmsComposeUtils.resolveModifierInGroup($composer, headerModifier);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeSetterKey setMeasurePolicy = LayoutConstants.setMeasurePolicy;
                    ComposeNodeOps.set(setMeasurePolicy, $composer, rowPolicy);
                    ComposeSetterKey setLocalMap = LayoutConstants.setLocalMap;
                    ComposeNodeOps.set(setLocalMap, $composer, rowLocalMap);
                    ComposeSetterKey setHashKey = LayoutConstants.setHashKey;
                    ComposeNodeOps.set(setHashKey, $composer, Integer.valueOf(rowKeyHash));
                    ComposeNodeOps.reconcile($composer);
                    ComposeSetterKey setModifier = LayoutConstants.setModifier;
                    ComposeNodeOps.set(setModifier, $composer, rowModifier);

                    // A 20-size check icon with its own content description marks the permission
                    // as granted. Its color comes from a packed constant.
                    ImageVector icon = StatusIcons.checkIcon();
                    String approvedDesc = StringResources.getString(R.string.dataperm_accepted_cd, new Object[0],
                            $composer);
                    long color = SmsComposeUtils.longToHighBits(4281236786L);
                    Iconkt.renderNamedIcon(icon, approvedDesc, SizeModifiers.size(emptyModifier, 20.0F), color,
                            $composer, 3456, 0);

                    // The column takes the remaining row width and has start padding of 10 after
                    // the check icon.
                    Modifier textColumnModifier = ComposeHelpers.weight(1.0F, true,
                            ModifierFactory.paddingEdgesDefault(emptyModifier, 10.0F, 0.0F, 0.0F, 0.0F, 14));
                    ColumnPolicy colMeasurePolicy = ColumnLayout.measurePolicy(ComposeDefaults.topArrangement,
                            LayoutConstants.start, $composer, 0);
                    int columnKeyHash = Long.hashCode($composer.compositeKeyHash);
                    ComposeLayout columnLocalMap = $composer.currentCompositionLocalMap();
                    Modifier columnModifier = SmsComposeUtils.resolveModifierInGroup($composer, textColumnModifier);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, $composer, colMeasurePolicy);
                    ComposeNodeOps.set(setLocalMap, $composer, columnLocalMap);
                    ComposeHelpers.applyCompositeKeyHash(columnKeyHash, $composer, setHashKey, $composer);
                    ComposeNodeOps.set(setModifier, $composer, columnModifier);

                    // Inner row holding the chevron and the title, centered vertically. It is the
                    // first child of the text column.
                    RowPolicy permPolicy = RowLayout.measurePolicy(startArrangement, LayoutConstants.centerVertically,
                            $composer, 48);
                    int permKeyHash = Long.hashCode($composer.compositeKeyHash);
                    ComposeLayout permLocalMap = $composer.currentCompositionLocalMap();
                    Modifier permModifier = SmsComposeUtils.resolveModifierInGroup($composer, emptyModifier);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, $composer, permPolicy);
                    ComposeNodeOps.set(setLocalMap, $composer, permLocalMap);
                    ComposeHelpers.applyCompositeKeyHash(permKeyHash, $composer, setHashKey, $composer);
                    ComposeNodeOps.set(setModifier, $composer, permModifier);

                    long chevronColor = ((ThemeColors) $composer.consume(LocalContentColor.current)).primaryColor;
                    Iconkt.renderNamedIcon(chevronIcon, null, SizeModifiers.size(emptyModifier, 18.0F), chevronColor,
                            $composer, 432, 0);

                    CompositionLocalKey themeLocal = AppThemeLocal.current;
                    TextStyle labelStyle = ((AppTheme) $composer.consume(themeLocal)).labelStyle;
                    FontWeight weight = FontWeight.semiBold;
                    // The title is semi-bold with start padding of 8, so it sits just after the
                    // chevron.
                    ButtonKt.text(permissionTitle,
                            ModifierFactory.paddingEdgesDefault(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L,
                            weight, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer, 1572912, 0,
                            131004);
                    // The three endGroup(true) calls close the inner row, then the column, then
                    // the outer row. The order must mirror how they were opened.
                    $composer.endGroup(true);

                    TextStyle helperStyle = ((AppTheme) $composer.consume(themeLocal)).captionStyle;
                    // The description goes under the title row with top padding of 4, inside the
                    // same column.
                    ButtonKt.text(headerDesc,
                            ModifierFactory.paddingEdgesDefault(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, helperStyle, $composer, 48, 0, 131068);
                    $composer.endGroup(true);
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                List importantMsgs = (List) first;
                ActionCallback onImportantClick = (ActionCallback) second;
                ActionBlock callbacks = (ActionBlock) third;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // Uppercasing with Locale.ROOT avoids language-specific case rules, so the
                    // heading converts the same way under every device locale.
                    String importantLabel = StringResources.getString(R.string.important_title, new Object[0],
                            $composer).toUpperCase(Locale.ROOT);
                    TextStyle sectionStyle = ((AppTheme) $composer.consume(AppThemeLocal.current)).sectionStyle;
                    FontWeight weight = FontWeight.bold;
                    // The heading color is the theme's important color with its alpha set to 0.65.
                    long labelColor = Color.withAlpha(0.65F,
                            ((ThemeColors) $composer.consume(LocalContentColor.current)).importantColor);
                    ButtonKt.text(importantLabel,
                            ModifierFactory.paddingEdgesDefault(emptyModifier, 20.0F, 0.0F, 0.0F, 8.0F, 6),
                            labelColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle, $composer,
                            1572912, 0, 131000);
                    PaddingValues listPadding = ModifierFactory.insets(24.0F, 2);
                    SpacedAlignedArrangement listArrangement =
                            new SpacedAlignedArrangement(6.0F, new ArrangementAlignment((byte) 0));
                    // The item block captures the message list and both callbacks. Any one of them
                    // changing rebuilds it, and every comparison runs because of the
                    // non-short-circuit |.
                    boolean callbacksKey = $composer.changedInstance(importantMsgs)
                            | $composer.changed(onImportantClick) | $composer.changed(callbacks);
                    Object rememberedCallbacks = $composer.rememberedValue();
                    if (callbacksKey || rememberedCallbacks == empty) {
                        rememberedCallbacks = new ItemLambda(importantMsgs, onImportantClick, callbacks, (byte) 16);
                        $composer.updateRememberedValue(rememberedCallbacks);
                    }
                    // Unlike the kind 1 list, no modifier is passed here, and items are spaced 6
                    // apart.
                    MessageUi.renderList(24960, 491, null, null, listArrangement, null,
                            (ActionBlock) rememberedCallbacks, $composer, null, null, listPadding, false);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                AppViewModel viewModel = (AppViewModel) first;
                MutableState scrollState = (MutableState) second;
                ActionCallback onToggle = (ActionCallback) third;
                ColumnScope screenScope = (ColumnScope) columnScope;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                // Same padding-bit handling as kind 1, but for the column scope. If the caller
                // left bits 1 to 3 unset, they become 4 when the scope changed and 2 when it did
                // not.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(screenScope) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
                    // Passes the scope bits (& 0xe) with 0x40 added. For example, $changed = 4 is
                    // sent on as 4 | 0x40 = 0x44.
                    ScreenSections.renderSection(screenScope, viewModel, scrollState, onToggle, $composer,
                            $changed & 0xe | 0x40);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                SelectionHolder holder = (SelectionHolder) first;
                ActionCallback onInfoClick = (ActionCallback) second;
                MutableState checked = (MutableState) third;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // The first card's click callback depends only on the holder instance, so it
                    // is rebuilt when a different holder is supplied.
                    boolean holderChanged = $composer.changedInstance(holder);
                    Object rememberedSelection = $composer.rememberedValue();
                    if (holderChanged || rememberedSelection == empty) {
                        rememberedSelection = new IntentTypeSetter(holder, (byte) 7);
                        $composer.updateRememberedValue(rememberedSelection);
                    }
                    AppUtilsKt.SelectionCard(
                            (ActionCallback) rememberedSelection, null,
                            false,
                            null, null, null, null,
                            UiHelpers.rememberCachedValue(605739899, new ChannelLambda(checked, (byte) 11), $composer),
                            $composer, 805306368, 510);

                    // The second card has its own remember slot, keyed only on onInfoClick. The
                    // two remembered values occupy consecutive slots and must stay in this order.
                    boolean infoClickChanged = $composer.changed(onInfoClick);
                    Object rememberedInfoClick = $composer.rememberedValue();
                    if (infoClickChanged || rememberedInfoClick == empty) {
                        rememberedInfoClick = new CallbackWrapper(onInfoClick, (byte) 16);
                        $composer.updateRememberedValue(rememberedInfoClick);
                    }
                    AppUtilsKt.SelectionCard(
                            (ActionCallback) rememberedInfoClick,
                            null,
                            false,
                            null, null, null, null,
                            LocationIcons.trailingContent,
                            $composer, 805306368, 510);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Reached for every kind outside 0 to 9. It shows a bordered, rounded summary card
                // counting the pending tasks.
                Set pendingTasks = (Set) first;
                MutableState lastUpdatedState = (MutableState) second;
                MutableState countState = (MutableState) third;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    boolean darkTheme = ((Boolean) $composer.consume(DarkThemeLocal.current)).booleanValue();
                    // The background color is picked from two packed constants by the dark-theme
                    // flag. The border is drawn over it with the same rounded 12 shape.
                    Modifier backgroundModifier = FlowBuilder.background(
                            SizeModifiers.fillMaxWidth(emptyModifier, 1.0F),
                            SmsComposeUtils.longToHighBits(darkTheme ? 4280233798L : 4293456380L),
                            Shapes.rounded(12.0F));
                    CompositionLocalKey colorLocal = LocalContentColor.current;
                    Modifier borderedModifier = BorderModifiers.border(backgroundModifier, 1.0F,
                            ((ThemeColors) $composer.consume(colorLocal)).primaryColor, Shapes.rounded(12.0F));
                    // Padding is added inside the border, so the card's content stays clear of its
                    // edges.
                    Modifier cardModifier = ModifierFactory.paddingEdges(borderedModifier, 12.0F, 6.0F, 6.0F, 6.0F);

                    VerticalAlignment verticalAlignment = LayoutConstants.centerVertically;
                    RowPolicy rowPolicy = RowLayout.measurePolicy(ComposeDefaults.startArrangement, verticalAlignment,
                            $composer, 48);
                    int keyHash = Long.hashCode($composer.compositeKeyHash);
                    ComposeLayout localMap = $composer.currentCompositionLocalMap();
                    Modifier modifier = SmsComposeUtils.resolveModifierInGroup($composer, cardModifier);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, $composer, rowPolicy);
                    ComposeNodeOps.set(LayoutConstants.setLocalMap, $composer, localMap);
                    ComposeNodeOps.set(LayoutConstants.setHashKey, $composer, Integer.valueOf(keyHash));
                    ComposeNodeOps.reconcile($composer);
                    ComposeNodeOps.set(LayoutConstants.setModifier, $composer, modifier);

                    // The set's size both selects the plural form and fills the count placeholder.
                    // An empty set still produces a message with count 0.
                    String countMessage = StringResources.getPluralString(R.plurals.trash_new_count,
                            pendingTasks.size(), new Object[]{pendingTasks.size()}, $composer);
                    TextStyle titleStyle = ((AppTheme) $composer.consume(AppThemeLocal.current)).titleStyle;
                    FontWeight weight = FontWeight.medium;
                    long accentColor = ((ThemeColors) $composer.consume(colorLocal)).primaryColor;
                    // The message takes weight 1 with fill, so the action placed after it sits at
                    // the card's end.
                    ButtonKt.text(countMessage, new WeightModifier(1.0F, true), accentColor, 0L, weight, 0L, null,
                            null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 1572864, 0, 131000);

                    // The dispatcher is keyed only on the pendingTasks instance. The two states
                    // are captured when it is built but are not compared on later passes.
                    boolean senderKey = $composer.changedInstance(pendingTasks);
                    Object pendingSendersTask = $composer.rememberedValue();
                    if (senderKey || pendingSendersTask == empty) {
                        pendingSendersTask = new TaskDispatcher(pendingTasks, lastUpdatedState, countState,
                                (byte) 13);
                        $composer.updateRememberedValue(pendingSendersTask);
                    }
                    // The dispatcher acts as the click callback, and the card content is built
                    // from the same pending set through a cached wrapper.
                    AppUtilsKt.ShowScaffold((ActionCallback) pendingSendersTask, null, false, null, null, null,
                            UiHelpers.rememberCachedValue(-358091635, new ComposeBlockLambda(pendingTasks, (byte) 14),
                                    $composer),
                            $composer, 805306368, 510);
                    // Closes the card's row node.
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
