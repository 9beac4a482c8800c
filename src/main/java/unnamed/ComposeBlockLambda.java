/*
 * Packs sixteen different three-argument callbacks into one class: the byte id chosen at
 * construction picks a branch of invoke, and target is cast to whatever that branch needs. Most
 * branches are composable bodies that read a change mask from p2, ask the composer whether to run,
 * and then either emit text, buttons or layout nodes or skip the group. Other branches handle text
 * selection offsets, pointer positions, request completion, disposal, measuring, and building
 * modifiers from remembered state. Every branch except 3, 7, 12 and 13 returns Unit.
 */
package unnamed;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComposeBlockLambda implements ComposableFunction {
    /**
     * Selects the branch in invoke; values 0 to 14 have their own case, and any other byte,
     * including negatives, falls to the default list-summary branch.
     */
    public final byte id;
    /**
     * Cast to a different type in each branch, so pairing an id with the wrong target object fails
     * with ClassCastException when invoke runs.
     */
    public final Object target;

    public ComposeBlockLambda(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    /**
     * Always yields the case-6 variant, with the pending request as target.
     */
    public ComposeBlockLambda(PendingRequest pendingRequest, RequestMeta requestMeta) {
        this.id = 6;
        this.target = pendingRequest;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        EmptyModifier root = EmptyModifier.INSTANCE;
        // Change-bit value that case 10 ORs into the mask when the column scope has changed; 2 is
        // used when it has not.
        int changedFlag = 4;
        EmptySlot empty = ComposerCompanion.Empty;
        // Starts true: case 3 sets it false on every rejected path and returns it, and case 10
        // passes it as the run decision when its mask test does not match.
        boolean handled = true;
        Unit unit = Unit.INSTANCE;
        // Running sum of the pair values, used only by the default branch.
        int total = 0;
        Object target = this.target;
        switch (this.id) {
            case 0: {
                SelectionState selectionState = (SelectionState) target;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The second argument is false only when bits 0x11 of the mask equal exactly 16,
                // e.g. p2 = 16 skips while 17 or 0 run; bit 0 is passed separately.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    boolean changed = composer.changedInstance(selectionState);
                    Object rememberedValue = composer.rememberedValue();
                    // The remembered callback is rebuilt only when the selection state object
                    // changes or the slot is still empty, so other recompositions keep the same
                    // instance.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new IntentTypeSetter(selectionState, (byte) 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    AppUtilsKt.ShowTextButton((ActionCallback) rememberedValue, FakeDrag.padding(SizeModifiers.fillMaxWidth(root, 1.0F), 12.0F, 4.0F), false, null, null, null, null, ButtonLabels.selectionLabel, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ErrorHandler errorHandler = (ErrorHandler) target;
                errorHandler.handle((Throwable) p0);
                return unit;
            }
            case 2: {
                List fns = (List) target;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Formats the label with the list's size as its only argument; an empty list
                    // gives a count of 0.
                    TextComposables.text(StringResources.stringResource(R.string.groups_save_selection, new Object[]{fns.size()}, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                SelectionController controller = (SelectionController) target;
                int start = (Integer) p0;
                int end = (Integer) p1;
                boolean isOriginal = (Boolean) p2;
                // Offsets given in transformed space are mapped back before comparing with the selection
                if (!isOriginal) {
                    start = controller.offsetMapping.mapOffset(start);
                }
                if (!isOriginal) {
                    end = controller.offsetMapping.mapOffset(end);
                }
                if (controller.enabled) {
                    // The selection is packed into a long with start in the high 32 bits and end
                    // in the low 32, e.g. (3L << 32) | 7 for 3..7; an unchanged pair returns false
                    // without touching state.
                    long selection = controller.value.selection;
                    int rangeFlag = TextRanges.stable;
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        int min = Math.min(start, end);
                        HandleState none = HandleState.None;
                        // Rejects negative offsets and any offset past the text length, e.g. with
                        // 5 characters the range 2..5 passes, while 2..6 hides the toolbar and
                        // handles and returns false.
                        if (min >= 0 && Math.max(start, end) <= controller.value.annotatedText.text.length()) {
                            // A non-empty range from transformed space enters selection mode; an
                            // original-space or collapsed range instead hides the toolbar and
                            // clears the handle state.
                            if (!isOriginal && start != end) {
                                controller.manager.enterSelectionMode(true);
                            } else {
                                SmsViewModel manager = controller.manager;
                                manager.setShowToolbar(false);
                                manager.setHandleState(none);
                            }
                            // On either path the new range is pushed through onValueChange with
                            // the same annotated text, and handled stays true.
                            controller.state.onValueChange.invoke(new TextFieldValue(controller.value.annotatedText, TextAndFontUtils.textRange(start, end), null));
                        } else {
                            SmsViewModel manager = controller.manager;
                            manager.setShowToolbar(false);
                            manager.setHandleState(none);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                DrawableOffsetChange offsetChange = (DrawableOffsetChange) target;
                PointerEvent current = (PointerEvent) p1;
                long position = current.position;
                // Forwards the pointer's current position to the offset handler, tagged as user
                // input.
                offsetChange.offsetHandler.onOffset(position, DragSource.USER_INPUT);
                return unit;
            }
            case 5: {
                ReplyDecision fns2 = (ReplyDecision) target;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    Integer code;
                    int labelRes;
                    // Shows the download label only when the decision is pending and its code is
                    // non-null and equal to 1000; a null code or any other value falls back to the
                    // retry label.
                    if (fns2.isPending() && (code = fns2.code()) != null && code.intValue() == 1000) {
                        labelRes = R.string.mms_download_now;
                    } else {
                        labelRes = R.string.common_retry;
                    }
                    TextComposables.text(StringResources.stringResource(labelRes, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                PendingRequest request = (PendingRequest) target;
                // Clears the request's pending slot through the static field updater, then
                // completes the request with null.
                PendingRequest.PENDING_UPDATER.set(request, null);
                request.complete(null);
                return unit;
            }
            case 7: {
                SelectionManager selectionManager = (SelectionManager) target;
                Modifier modifier = (Modifier) p0;
                Composer composer = (Composer) p1;
                // The replace group opened here is closed by end(false) below; the three
                // rememberedValue reads inside it run in a fixed order, because remembered slots
                // are matched by position.
                composer.startReplaceGroup(-1914520728);
                ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.LOCAL_DENSITY);
                Object sizeValue = composer.rememberedValue();
                // The size state holds a packed zero size and is created once, on the first
                // composition, then reused.
                if (sizeValue == empty) {
                    sizeValue = StateFactory.mutableStateOf(new PackedSize(0L));
                    composer.updateRememberedValue(sizeValue);
                }
                MutableState sizeState = (MutableState) sizeValue;
                boolean changed = composer.changedInstance(selectionManager);
                Object centerValue = composer.rememberedValue();
                // The center provider is rebuilt when the selection manager instance changes, and
                // the density factory when the density changes; both share the same size state.
                if (changed || centerValue == empty) {
                    centerValue = new StateLambda(selectionManager, sizeState, (byte) 11);
                    composer.updateRememberedValue(centerValue);
                }
                ActionCallback centerProvider = (ActionCallback) centerValue;
                boolean densityChanged = composer.changed(density);
                Object factoryValue = composer.rememberedValue();
                if (densityChanged || factoryValue == empty) {
                    factoryValue = new DensityLambda(density, sizeState, (byte) 0);
                    composer.updateRememberedValue(factoryValue);
                }
                ActionBlock actionBlock = (ActionBlock) factoryValue;
                UnusedKey unusedKey = KeyHolder.KEY;
                // Appends one wrapper holding both lambdas to the incoming modifier and returns
                // the combined modifier as the result.
                Modifier result = UiUtils.then(modifier, new LambdaWrapper(centerProvider, actionBlock, (byte) 4));
                composer.end(false);
                return result;
            }
            case 8: {
                Disposer disposer = (Disposer) target;
                disposer.dispose();
                return unit;
            }
            case 9: {
                LabelProvider labelProvider = (LabelProvider) target;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The label resource id is read from the provider on each run and styled with
                    // the current theme's label style.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(labelProvider.getLabelRes(), new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, ((AppTheme) composer.consume(AppThemeLocal.LocalAppTheme)).labelStyle, composer, 0, 3072, 57342);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                ColorPrefs colorPrefs = (ColorPrefs) target;
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // When neither mask bit 1 nor bit 2 is set, records whether the column scope
                // changed: 4 if it did, 2 if it did not.
                if ((intValue & 6) == 0) {
                    intValue |= !composer.changed(columnScope) ? 2 : changedFlag;
                }
                // Skips only when bits 0x13 equal 18, e.g. p2 = 16 with an unchanged scope becomes
                // 18 and skips, while p2 = 0 becomes 2 and runs.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) == 18 ? false : handled)) {
                    // Only bits 1 to 3 of the mask are passed down.
                    LayoutNodes.ColorPrefsContent(columnScope, colorPrefs, composer, intValue & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                EditorState editorState = (EditorState) target;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier rowModifier = FakeDrag.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 12.0F, 10.0F);
                    BiasAlignment biasAlignment = BackupExporter.CENTER_VERTICALLY;
                    MeasurePolicyResult measureResult = RowLayouts.rowMeasurePolicy(ComposeDefaults.ROW_START, biasAlignment, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localValueMap = composer.currentCompositionLocalMap();
                    Modifier materialized = UiUtils.materialize(composer, rowModifier);
                    // The row node is built by hand: after the node is created or reused, its
                    // measure policy, locals, key hash and modifier are set, and each
                    // startReusableNode is balanced by one end(true).
                    composer.startReusableNode();
                    boolean inserting = composer.inserting;
                    NodeConstructor constructor = NodeFactories.LAYOUT_NODE;
                    // Creates a node while inserting new content and reuses the existing node
                    // otherwise.
                    if (inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = BackupExporter.SET_MEASURE_POLICY;
                    LayoutNodes.setNodeValue(setMeasurePolicy, composer, measureResult);
                    NodeSetter setDensity = BackupExporter.SET_DENSITY;
                    LayoutNodes.setNodeValue(setDensity, composer, localValueMap);
                    Integer boxedHash = hashCode;
                    NodeSetter setKeyHash = BackupExporter.SET_KEY_HASH;
                    LayoutNodes.setNodeValue(setKeyHash, composer, boxedHash);
                    LayoutNodes.finishKeyHash(composer);
                    NodeSetter setModifier = BackupExporter.SET_MODIFIER;
                    LayoutNodes.setNodeValue(setModifier, composer, materialized);
                    // The avatar shows at most the first character of the name, upper-cased with
                    // the root locale so the result does not depend on the device language.
                    String initial = TextUtils.take(editorState.name, 1).toUpperCase(LocaleUtils.ROOT);
                    LayoutNodes.InitialsAvatar(initial, ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).primary, null, 40.0F, composer, 3072, 4);
                    Modifier columnModifier = ComposeText.weight(1.0F, true, FakeDrag.paddingEdges(emptyModifier, 12.0F, 0.0F, 0.0F, 0.0F, 14));
                    ColumnPolicyResult columnResult = ColumnLayouts.columnMeasurePolicy(ComposeDefaults.COLUMN_TOP, BackupExporter.ALIGN_START, composer, 0);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap columnLocals = composer.currentCompositionLocalMap();
                    Modifier columnMaterialized = UiUtils.materialize(composer, columnModifier);
                    // The nested column node goes through the same create-or-reuse and setter
                    // sequence inside the row.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodes.setNodeValue(setMeasurePolicy, composer, columnResult);
                    LayoutNodes.setNodeValue(setDensity, composer, columnLocals);
                    ComposeText.setKeyHash(columnHash, composer, setKeyHash, composer);
                    LayoutNodes.setNodeValue(setModifier, composer, columnMaterialized);
                    String name = editorState.name;
                    StaticLocal themeLocal = AppThemeLocal.LocalAppTheme;
                    TextComposables.text(name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, ((AppTheme) composer.consume(themeLocal)).bodyStyle, composer, 0, 24576, 114686);
                    String detail = editorState.detail;
                    TextStyle captionStyle = ((AppTheme) composer.consume(themeLocal)).captionStyle;
                    // The detail colour is one of two fixed values, picked by the dark-theme
                    // local.
                    TextComposables.text(detail, null, UiUtils.colorOf(((Boolean) composer.consume(DarkThemeLocal.local)).booleanValue() ? 4289311940L : 4285229931L), 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 0, 24576, 114682);
                    // The first end closes the column and the second closes the row, matching the
                    // two startReusableNode calls.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                LazyLayoutMeasure lazyLayoutMeasure = (LazyLayoutMeasure) target;
                LayoutFactory measureScope = (LayoutFactory) p0;
                Placeable placeable = ((SubcomposeMeasurer) p1).measure(((ConstraintsHolder) p2).constraints);
                // When the areEqual check holds, the line sits at half the placeable's width for
                // vertical orientation or half its height otherwise, e.g. width 120 gives 60;
                // otherwise NaN goes through roundToPx.
                int linePosition = DpUtils.areEqual(Float.NaN, Float.NaN) ? lazyLayoutMeasure.orientation == Orientation.Vertical ? placeable.width / 2 : placeable.height / 2 : measureScope.roundToPx(Float.NaN);
                int width = placeable.width;
                int height = placeable.height;
                Map map = Collections.singletonMap(MeasureKeys.primary, linePosition);
                // Reports the placeable's own size with the line position under the primary key,
                // and places the placeable through the wrapper.
                return measureScope.createLayoutDefault(width, height, map, new PlaceableFunction(placeable, (byte) 10));
            }
            case 13: {
                SmsViewModel smsViewModel = (SmsViewModel) target;
                Modifier modifier = (Modifier) p0;
                Composer composer = (Composer) p1;
                // Same remembered-state layout as case 7, under its own group key and with
                // different lambda ids.
                composer.startReplaceGroup(1980580247);
                ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.LOCAL_DENSITY);
                Object sizeValue = composer.rememberedValue();
                if (sizeValue == empty) {
                    sizeValue = StateFactory.mutableStateOf(new PackedSize(0L));
                    composer.updateRememberedValue(sizeValue);
                }
                MutableState sizeState = (MutableState) sizeValue;
                boolean changed = composer.changedInstance(smsViewModel);
                Object centerValue = composer.rememberedValue();
                if (changed || centerValue == empty) {
                    centerValue = new StateLambda(smsViewModel, sizeState, (byte) 28);
                    composer.updateRememberedValue(centerValue);
                }
                ActionCallback centerProvider = (ActionCallback) centerValue;
                boolean densityChanged = composer.changed(density);
                Object factoryValue = composer.rememberedValue();
                if (densityChanged || factoryValue == empty) {
                    factoryValue = new DensityLambda(density, sizeState, (byte) 2);
                    composer.updateRememberedValue(factoryValue);
                }
                ActionBlock actionBlock = (ActionBlock) factoryValue;
                UnusedKey unusedKey = KeyHolder.KEY;
                Modifier result = UiUtils.then(modifier, new LambdaWrapper(centerProvider, actionBlock, (byte) 4));
                composer.end(false);
                return result;
            }
            case 14: {
                Set selected = (Set) target;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The count argument is the set's size.
                    TextComposables.text(StringResources.stringResource(R.string.trash_select_new, new Object[]{selected.size()}, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ArrayList list = (ArrayList) target;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    int size = list.size();
                    int index = 0;
                    // Sums the second value of every pair, e.g. seconds 2 and 3 give 5; an empty
                    // list gives 0, and any item that is not a pair throws ClassCastException.
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        total += ((Number) ((ValuePair) item).second).intValue();
                    }
                    Integer boxedTotal = total;
                    Object formatter = composer.rememberedValue();
                    // The formatter is remembered with no key, so it is created once and kept for
                    // later recompositions.
                    if (formatter == empty) {
                        formatter = new LabelLambda((byte) 20);
                        composer.updateRememberedValue(formatter);
                    }
                    // The total both selects the plural form and is the first format argument; the
                    // second is the list joined with commas through the formatter.
                    String summary = StringResources.pluralStringResource(R.plurals.trash_weekly_summary, total,
                            new Object[]{boxedTotal, CollectionUtils.joinToString(list, ", ", null, null, (ActionBlock) formatter, 30)}, composer);
                    TextStyle smallStyle = ((AppTheme) composer.consume(AppThemeLocal.LocalAppTheme)).smallStyle;
                    // The text uses the theme's onSurface colour at 70% alpha.
                    long color = Color.copyWithAlpha(0.7F, ((AppColors) composer.consume(AppColorsLocal.LocalAppColors)).onSurface);
                    TextComposables.text(summary, FakeDrag.padding(SizeModifiers.fillMaxWidth(root, 1.0F), 4.0F, 2.0F), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, smallStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
