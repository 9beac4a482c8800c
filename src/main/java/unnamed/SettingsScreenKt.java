/*
 * Builds a settings screen in a Compose-style UI: searchable, collapsible section cards, an
 * advanced-mode card, a link-list status panel, and toggles backed by shared preferences, plus
 * query-matching and formatting helpers. The shared static state ties the pieces together.
 * searchQuery and advancedFlags are read by advancedSection, settingsItem and settingsContainer to
 * decide what is shown, filtered, expanded or highlighted. Each composable opens a restart group,
 * checks parameter changes before doing work, keeps objects in remembered slots, and at the end
 * registers a ScopeUpdate block that calls it again with the same arguments. settingsItem decides
 * visibility through matchesQuery and the keyword strings registered in sectionsByKey.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.calbenex.app.R;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds static state shared by all the composables, so every instance on screen sees the same
 * query, expansion flags and section table.
 */
public abstract class SettingsScreenKt {

    public static int highlightIndex;

    // Which settings are currently expanded inline; "__advanced" toggles the advanced mode.
    public static final ColorMap advancedFlags = new ColorMap();

    /**
     * Shared search text. advancedSection, settingsItem and settingsContainer all read it, so
     * changing it affects filtering, expansion and highlighting everywhere at once.
     */
    public static final ObservableValue searchQuery = StateFactory.mutableStateOf("");

    // Every section is registered as key -> (title resId, keywords resId).
    public static final LinkedHashMap sectionsByKey;

    /**
     * Per-key replacement for the keywords text used in filtering, consulted before the resource
     * string. It starts as EmptyEntries.INSTANCE.
     */
    public static Map sectionOverrides;

    /**
     * Consumed in settingsContainer and read as the current SearchState, which may be null there.
     */
    public static final ValueWrapperFactory sectionTitleStyle;
    /**
     * Consumed in settingsContainer and read as a Boolean; when true, the highlight is suppressed.
     */
    public static final ValueWrapperFactory captionTextStyle;

    static {
        // Builds eleven key/pair entries in a fixed order. The array size must match the number of
        // entries filled in, or putAllPairs receives null slots.
        KeyedValue[] entries = new KeyedValue[11];
        KeyedValue mvSetting = new KeyedValue(R.string.settings_section_notifications, R.string.settings_kw_notifications);
        entries[0] = new KeyedValue("notifications", mvSetting);
        mvSetting = new KeyedValue(R.string.settings_section_messaging, R.string.settings_kw_messaging);
        entries[1] = new KeyedValue("messaging", mvSetting);
        mvSetting = new KeyedValue(R.string.settings_section_battery, R.string.settings_kw_battery);
        entries[2] = new KeyedValue("battery", mvSetting);
        mvSetting = new KeyedValue(R.string.settings_section_my_categories, R.string.settings_kw_my_categories);
        entries[3] = new KeyedValue("my_categories", mvSetting);
        mvSetting = new KeyedValue(R.string.settings_section_appearance, R.string.settings_kw_appearance);
        entries[4] = new KeyedValue("appearance", mvSetting);
        mvSetting = new KeyedValue(R.string.settings_section_quick_replies, R.string.settings_kw_quick_replies);
        entries[5] = new KeyedValue("quick_replies", mvSetting);
        mvSetting = new KeyedValue(R.string.settings_section_typing, R.string.settings_kw_typing);
        entries[6] = new KeyedValue("typing", mvSetting);
        mvSetting = new KeyedValue(R.string.settings_section_language, R.string.settings_kw_language);
        entries[7] = new KeyedValue("language", mvSetting);
        mvSetting = new KeyedValue(R.string.settings_section_own_number, R.string.settings_kw_own_number);
        entries[8] = new KeyedValue("own_number", mvSetting);
        mvSetting = new KeyedValue(R.string.settings_section_updates, R.string.settings_kw_updates);
        entries[9] = new KeyedValue("updates", mvSetting);
        mvSetting = new KeyedValue(R.string.settings_section_demo, R.string.settings_kw_demo);
        entries[10] = new KeyedValue("demo", mvSetting);
        // Uses a LinkedHashMap sized for eleven entries, so iteration follows the order the
        // entries were listed in.
        LinkedHashMap localLinkedHashMap = new LinkedHashMap<>(UiHelpers.hashMapCapacity(11));
        UiHelpers.putAllPairs(localLinkedHashMap, entries);
        sectionsByKey = localLinkedHashMap;
        sectionOverrides = EmptyEntries.INSTANCE;
        // Both factories are created once when the class loads and are shared by every composition
        // that consumes them.
        sectionTitleStyle = new ValueWrapperFactory(new SaveableLambda((byte) 9), (byte) 0);
        captionTextStyle = new ValueWrapperFactory(new SaveableLambda((byte) 18), (byte) 0);
    }

    /**
     * Draws the card that switches advanced mode; it is hidden while a search query is present.
     * The arrow angle comes from advancedFlags["__advanced"]. A remembered task, triggered
     * whenever the local expanded flag changes, takes care of scrolling or expanding.
     */
    public static final void advancedSection(StringState screenState, UiComposer localComposer, int screenMode) {
        localComposer.startRestartGroup(-345736556);
        // Bit value 4 marks screenState as changed and 2 as unchanged, OR-ed with the caller's
        // bits. When the result's low two bits equal 2 and the force bit is clear, the body is
        // skipped and the previous output is kept.
        int changedFlags = (localComposer.changed(screenState) ? 4 : 2) | screenMode;
        if (localComposer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // While a query is typed, entries are shown or hidden by matching, so no advanced header.
            if (!TextHelpers.isBlank((CharSequence) searchQuery.getValue())) {
                // Even on this early exit the restart group is closed and a re-invoke block is
                // installed. When the query becomes blank later, the card composes again.
                ScopeUpdate scopeUpdate = localComposer.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.block = new SectionUpdate(screenState, screenMode, (byte) 0);
                    return;
                }
                return;
            }
            // Only an exact Boolean.TRUE under "__advanced" counts; a missing entry means easy
            // mode.
            boolean advancedMode = ComposeDefaults.areEqual(advancedFlags.get("__advanced"), Boolean.TRUE);
            // Animates between 0 and 180 degrees, so the arrow points down in easy mode and flips
            // when advanced mode turns on.
            StateSource arrowRotation = AnimationHelper.animateFloat(advancedMode ? 180.0F : 0.0F, null, "advancedArrow", localComposer, 3072, 22);
            // rememberedValue takes no key, so each call returns the next slot in order. The
            // sentinel defaultInstance means the slot is empty, and the object is created and
            // stored. Reordering, adding or removing these blocks shifts the slots that later
            // calls read.
            Object floatCache = localComposer.rememberedValue();
            AlignmentKey alignmentKey = DefaultInstances.defaultInstance;
            if (floatCache == alignmentKey) {
                floatCache = new FloatCell(0.0F);
                localComposer.updateRememberedValue(floatCache);
            }
            FloatCell floatState = (FloatCell) floatCache;
            Object expandedSources = localComposer.rememberedValue();
            if (expandedSources == alignmentKey) {
                expandedSources = StateFactory.mutableStateOf(Boolean.FALSE);
                localComposer.updateRememberedValue(expandedSources);
            }
            WritableState expandedState = (WritableState) expandedSources;
            Boolean expanded = (Boolean) expandedState.getValue();
            // (changedFlags & 0xe) == 4 means screenState was reported as changed, so the scroll
            // task below is rebuilt with the new state instead of keeping a stale one.
            boolean stateChanged = (changedFlags & 0xe) == 4;
            Object bitFlip = localComposer.rememberedValue();
            // The task is recreated either on first composition or when screenState changes;
            // otherwise the stored instance is reused.
            if (stateChanged || bitFlip == alignmentKey) {
                bitFlip = new AdvancedScrollTask(screenState, expandedState, floatState, null, (byte) 2);
                localComposer.updateRememberedValue(bitFlip);
            }
            // Keyed on the current expanded value, so the task runs again whenever that flag
            // flips.
            WidgetHelpers.rememberCallback((BitFlip) bitFlip, localComposer, expanded);
            // Full width with 18 units of top padding. The trailing 13 is the default mask telling
            // padding which of the four sides were left at their default.
            Modifier2 modifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 18.0F, 0.0F, 0.0F, 13);
            Object floatSinkFunction = localComposer.rememberedValue();
            if (floatSinkFunction == alignmentKey) {
                floatSinkFunction = new FloatSinkFunction(floatState, (byte) 1);
                localComposer.updateRememberedValue(floatSinkFunction);
            }
            // The click action holds the same remembered FloatCell, so clicks and the card content
            // share one float value across recompositions.
            Modifier2 cardModifier = LocationIcons.clickable(modifier, (ActionBlock) floatSinkFunction);
            // The background colour is picked from two fixed values depending on whether the dark
            // theme is active.
            SurfaceColors colors = SearchIcons.brushOf(SmsComposeUtils.toColor(((Boolean) localComposer.consume(DarkThemeLocal.local)).booleanValue() ? 4279771440L : 4294967295L), localComposer);
            // The border uses the theme's primary colour at 55% alpha, the same style settingsItem
            // uses for an expanded card.
            StrokeBorder border = WidgetHelpers.solidBorder(1.0F, ColorUtils.withAlpha(0.55F, ((ThemeColors) localComposer.consume(ColorSchemeLocal.local)).primary));
            // The card body is cached under a fixed key and receives the advanced flag, the local
            // expanded state and the arrow animation it needs to draw the header.
            WidgetHelpers.renderCard(cardModifier, ShapeFactory.rounded(14.0F), colors, null, border,
                    UiHelpers.rememberCachedValue(130204386, new ContentLambda(advancedMode, expandedState, arrowRotation, (byte) 2), localComposer),
                    localComposer, 196614, 8);
        } else {
            // Reached when nothing relevant changed; the previously composed output is reused
            // as-is.
            localComposer.skipToGroupEnd();
        }
        // The block re-invokes advancedSection with the same screenState and flags when a state it
        // read changes.
        ScopeUpdate scopeUpdate = localComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SectionUpdate(screenState, screenMode, (byte) 1);
        }
    }

    /**
     * Shows the link-list section inside a settingsContainer and, when a version has been picked,
     * a dialog about it. The content lambda and the dialog share one remembered state holding the
     * selected VersionInfo, and null means no dialog.
     */
    public static final void linkListDialog(int screenMode, UiComposer localComposer) {
        localComposer.startRestartGroup(1834161479);
        // With no caller bits set and no force bit, shouldExecute may skip the whole body.
        if (localComposer.shouldExecute(screenMode & 1, screenMode != 0)) {
            Context context = (Context) localComposer.consume(LocalSettings.contextLocal);
            Object selectedVersionCache = localComposer.rememberedValue();
            AlignmentKey alignmentKey = DefaultInstances.defaultInstance;
            if (selectedVersionCache == alignmentKey) {
                selectedVersionCache = StateFactory.mutableStateOf(null);
                localComposer.updateRememberedValue(selectedVersionCache);
            }
            WritableState selectedVersionState = (WritableState) selectedVersionCache;

            // Mask 3 asks settingsContainer to use its defaults for both modifier and highlight
            // key. The content receives the selection state so it can set a version.
            settingsContainer(null, null, UiHelpers.rememberCachedValue(-663916011, new ChannelLambda(selectedVersionState, (byte) 5), localComposer), localComposer, 384, 3);

            // Read after the container is composed, so a selection made inside it shows up here on
            // the next recomposition.
            VersionInfo version = (VersionInfo) selectedVersionState.getValue();
            // The two branches open different group keys, so the composer treats dialog and
            // no-dialog as separate structures instead of mixing their slots.
            if (version == null) {
                localComposer.startReplaceGroup(931806261);
                localComposer.end(false);
            } else {
                localComposer.startReplaceGroup(931806262);
                // The dismiss callback is built once and captures only the selection state, which
                // is enough to clear it.
                Object dismissCallback = localComposer.rememberedValue();
                if (dismissCallback == alignmentKey) {
                    dismissCallback = new CapturedLambda(selectedVersionState, (byte) 13);
                    localComposer.updateRememberedValue(dismissCallback);
                }
                // The confirm slot captures context, version and the selection state; the
                // dismiss-button slot and the title slot are cached under separate fixed keys.
                DialogHelpers.alertDialog((ActionCallback) dismissCallback,
                        UiHelpers.rememberCachedValue(1038476267, new AddLambda(context, version, selectedVersionState, (byte) 1), localComposer),
                        null,
                        UiHelpers.rememberCachedValue(1547255081, new SelectLambda(selectedVersionState, (byte) 24), localComposer),
                        UiHelpers.rememberCachedValue(2056033895, new IconLambda(version, (byte) 2), localComposer),
                        Errors.dialogSlot, null, 0L, 0L, 0L, 0L, null, localComposer, 1772598, 16276);
                localComposer.end(false);
            }
        } else {
            localComposer.skipToGroupEnd();
        }
        // The re-invoke block passes only screenMode, the function's single parameter.
        ScopeUpdate scopeUpdate = localComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScreenUpdate(screenMode, (byte) 28);
        }
    }

    /**
     * Draws one collapsible settings card for a section key, or nothing when the section is
     * filtered out. It hides the card when the section's keywords (or an override) do not match
     * the query, or when an advanced-only item is shown in easy mode. Otherwise it lays out a
     * column with the card header and animated, highlightable content.
     */
    public static final void settingsItem(String key, String normalLabel,
                                          IconImage imageVector, boolean isSnapshot,
                                          ContentBlock displayState,
                                          UiComposer localComposer, int screenMode, int actionIndex) {
        localComposer.startRestartGroup(1658320521);
        // Value 32 or 16 reports normalLabel and 256 or 128 reports imageVector as changed or
        // unchanged, placed in each parameter's own bit slot.
        int flags = (localComposer.changed(normalLabel) ? 32 : 16) | screenMode | (localComposer.changed(imageVector) ? 256 : 128);
        // Bit 8 of actionIndex means the caller left isSnapshot at its default. The slot is then
        // marked with 0xc00 and isSnapshot is forced to false below.
        int snapshotDefault = actionIndex & 8;
        if (snapshotDefault != 0) {
            flags |= 0xc00;
        } else if ((screenMode & 0xc00) == 0) {
            flags |= localComposer.changed(isSnapshot) ? 2048 : 1024;
        }
        // 9362 is the mask's pattern when every checked parameter reports unchanged. Any other
        // pattern, or the force bit, makes the body run.
        if (localComposer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            if (snapshotDefault != 0) {
                isSnapshot = false;
            }
            // Looks up the section's pair and resolves its second resource, the keywords string.
            // For example, key "battery" gives the string for settings_kw_battery.
            String defaultLabel = StringResources.getString(((Number) ((KeyedValue) UiHelpers.getOrThrow(key, sectionsByKey)).second).intValue(), new Object[0], localComposer);
            String query = (String) searchQuery.getValue();

            // An override for this key, if present, replaces the keywords text for filtering only.
            // Highlighting below still uses the resource text.
            String maskValue = (String) sectionOverrides.get(key);
            // A blank normalized query matches everything. Otherwise every query word must appear
            // in the text, or the item ends its group and draws nothing.
            if (!matchesQuery(maskValue == null ? defaultLabel : maskValue, query)) {
                ScopeUpdate scopeUpdate2 = localComposer.endRestartGroup();
                if (scopeUpdate2 != null) {
                    scopeUpdate2.block = new SettingsItemUpdate(key, normalLabel, imageVector, isSnapshot, displayState, screenMode, actionIndex, (byte) 0);
                    return;
                }
                return;
            }
            // Aliased locally because both the advanced check and the per-key expansion check
            // below read it.
            ColorMap advancedState = advancedFlags;

            // Advanced-only items stay hidden in easy mode unless a query is typed.
            if (isSnapshot && TextHelpers.isBlank(query) && !ComposeDefaults.areEqual(advancedState.get("__advanced"), Boolean.TRUE)) {
                ScopeUpdate scopeUpdate3 = localComposer.endRestartGroup();
                if (scopeUpdate3 != null) {
                    scopeUpdate3.block = new SettingsItemUpdate(key, normalLabel, imageVector, isSnapshot, displayState, screenMode, actionIndex, (byte) 1);
                    return;
                }
                return;
            }

            boolean isExpanded;
            // Expanded when a query is typed (any item that passed the filter opens) or when
            // advancedFlags holds TRUE for this key. Example: blank query and
            // advancedFlags["battery"] = TRUE gives expanded; blank query with no entry gives
            // collapsed.
            if (TextHelpers.isBlank(query) && !ComposeDefaults.areEqual(advancedState.get(key), Boolean.TRUE)) {
                isExpanded = false;
            } else {
                isExpanded = true;
            }

            // 180 degrees when expanded and 0 when collapsed. The animation follows isExpanded,
            // not the local expandedState.
            StateSource arrowRotation = AnimationHelper.animateFloat(isExpanded ? 180.0F : 0.0F, null, "settingsArrow", localComposer, 3072, 22);

            // ChainRunner is the target of the bring-into-view modifier below, and the toggle
            // callback uses it to bring this card into view.
            Object boxCache = localComposer.rememberedValue();
            AlignmentKey alignmentKey = DefaultInstances.defaultInstance;
            if (boxCache == alignmentKey) {
                boxCache = new ChainRunner();
                localComposer.updateRememberedValue(boxCache);
            }
            ChainRunner boxElement = (ChainRunner) boxCache;

            Object expandedCache = localComposer.rememberedValue();
            if (expandedCache == alignmentKey) {
                expandedCache = StateFactory.mutableStateOf(Boolean.FALSE);
                localComposer.updateRememberedValue(expandedCache);
            }
            WritableState expandedState = (WritableState) expandedCache;

            Boolean expandedRead = (Boolean) expandedState.getValue();

            // The toggle callback is rebuilt if the remembered ChainRunner is ever a different
            // instance. Otherwise it is kept across recompositions.
            boolean boxChanged = localComposer.changedInstance(boxElement);
            Object toggleCallback = localComposer.rememberedValue();
            if (boxChanged || toggleCallback == alignmentKey) {
                toggleCallback = new ChainLambda(boxElement, expandedState, null, (byte) 4);
                localComposer.updateRememberedValue(toggleCallback);
            }
            // Keyed on the local expanded flag, so the callback runs whenever that flag changes.
            WidgetHelpers.rememberCallback((BitFlip) toggleCallback, localComposer, expandedRead);

            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The outer column carries the bring-into-view modifier, so the whole item, card plus
            // content, is what gets brought into view.
            Modifier2 base = ModifierFactory.bringIntoView(emptyModifier, boxElement);
            MeasurePolicyResult policy = ColumnLayout.rememberStyle(ComposeDefaults.topArrangement, BackupExporter.startAlignment, localComposer, 0);
            // The composite key hash, the local map and the resolved modifier are captured before
            // the node is started, because they are written into it right after.
            int compositeScope = Long.hashCode(localComposer.compositeKeyHash);
            ComposeLayout localMap = localComposer.currentCompositionLocalMap();
            Modifier2 modifier = SmsComposeUtils.resolveModifierInGroup(localComposer, base);

            // Creates a fresh layout node on first insertion and reuses the existing one
            // otherwise. The setters that follow apply to that current node, and end(true) further
            // down closes it.
            localComposer.startReusableNode();
            if (localComposer.inserting) {
                localComposer.createNode(ApplierFactory.nodeConstructor);
            } else {
                localComposer.useNode();
            }
            ComposeNodeOps.set(BackupExporter.setMeasurePolicy, localComposer, policy);
            ComposeNodeOps.set(BackupExporter.setLocalMap, localComposer, localMap);
            Integer compositeKey = compositeScope;
            ComposeNodeOps.set(BackupExporter.setCompositeKeyHash, localComposer, compositeKey);
            ComposeNodeOps.commitNode(localComposer);
            ComposeNodeOps.set(BackupExporter.setModifier, localComposer, modifier);

            // Full width with 10 units of top padding; mask 13 marks the other three sides as
            // defaults.
            Modifier2 modifier2 = ModifierFactory.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);

            SurfaceColors group2 = SearchIcons.brushOf(SmsComposeUtils.toColor(((Boolean) localComposer.consume(DarkThemeLocal.local)).booleanValue() ? 4279771440L : 4294967295L), localComposer);

            // Border colour: primary at 55% alpha when expanded, outlineVariant when collapsed.
            // Each branch has its own replace group key.
            long group3;
            if (isExpanded) {
                localComposer.startReplaceGroup(1619734694);
                group3 = ColorUtils.withAlpha(0.55F, ((ThemeColors) localComposer.consume(ColorSchemeLocal.local)).primary);
            } else {
                localComposer.startReplaceGroup(1619736321);
                group3 = ((ThemeColors) localComposer.consume(ColorSchemeLocal.local)).outlineVariant;
            }
            localComposer.end(false);

            // The header lambda gets everything it needs to draw the row and react to clicks: the
            // expansion state, the key, icon, labels and arrow animation.
            StrokeBorder border = WidgetHelpers.solidBorder(1.0F, group3);
            WidgetHelpers.renderCard(modifier2, ShapeFactory.rounded(14.0F), group2, null, border,
                    UiHelpers.rememberCachedValue(650358689, new SettingsItemLambda(isExpanded, key, expandedState, imageVector, defaultLabel, normalLabel, arrowRotation), localComposer),
                    localComposer, 196614, 8);

            // Remembered per item and handed to the content lambda along with the highlight flag.
            Object stateCache = localComposer.rememberedValue();
            if (stateCache == alignmentKey) {
                stateCache = new SearchState();
                localComposer.updateRememberedValue(stateCache);
            }
            SearchState highlightState = (SearchState) stateCache;

            // True only with a non-blank query that matches the keywords resource text; an
            // override from sectionOverrides is not used here.
            boolean isHighlighted = !TextHelpers.isBlank(query) && matchesQuery(defaultLabel, query);

            ContentBlock contentLambda = UiHelpers.rememberCachedValue(1205641467, new ContentLambda(highlightState, displayState, isHighlighted, (byte) 3), localComposer);

            // The caller's content appears and disappears with isExpanded, inside the column
            // scope.
            ImageVectorHolderHelper.animatedVisibility(ColumnContext.INSTANCE, isExpanded, null, null, null, null, contentLambda, localComposer, 1572870);

            // Closes the column node opened above; it must pair with startReusableNode.
            localComposer.end(true);
        } else {
            localComposer.skipToGroupEnd();
        }
        // This block re-invokes with all original arguments, including actionIndex, so a defaulted
        // isSnapshot is defaulted again.
        ScopeUpdate scopeUpdate4 = localComposer.endRestartGroup();
        if (scopeUpdate4 != null) {
            scopeUpdate4.block = new SettingsItemUpdate(key, normalLabel, imageVector, isSnapshot, displayState, screenMode, actionIndex, (byte) 2);
        }
    }

    /**
     * Builds the link-check panel: a title with an enable switch, a status text built from the
     * stored link-list info, help text and two buttons. screenState is the number of days after
     * which the list counts as stale, and 0 or less turns that check off. The nodes nest as outer
     * column, then a row with a weighted text column and the switch, then the texts, then a button
     * column.
     */
    public static final void linkCheckScreen(int screenState, int screenMode, UiComposer localComposer) {
        BiasChain modifierSetter = BackupExporter.setModifier;
        BiasChain hashSetter = BackupExporter.setCompositeKeyHash;
        BiasChain localMapSetter = BackupExporter.setLocalMap;
        BiasChain policySetter = BackupExporter.setMeasurePolicy;
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        NodeFactory nodeFactory = ApplierFactory.nodeConstructor;
        HorizontalAlign measureScope = BackupExporter.startAlignment;
        AlignmentKey defaultInstance = DefaultInstances.defaultInstance;
        localComposer.startRestartGroup(252596526);
        // The mask reports only screenState as changed (4) or unchanged (2). When unchanged and
        // not forced, the panel is skipped.
        int bitmask = screenMode | (localComposer.changed(screenState) ? 4 : 2);
        if (localComposer.shouldExecute(bitmask & 1, (bitmask & 3) != 2)) {
            Context context = (Context) localComposer.consume(LocalSettings.contextLocal);
            // The coroutine scope is remembered once, so switch handlers launched from it outlive
            // a single recomposition.
            Object scopeCache = localComposer.rememberedValue();
            if (scopeCache == defaultInstance) {
                scopeCache = WidgetHelpers.rememberScope(localComposer);
                localComposer.updateRememberedValue(scopeCache);
            }
            LaunchScope coroutineScope = (LaunchScope) scopeCache;
            Object linkEnabledCache = localComposer.rememberedValue();
            if (linkEnabledCache == defaultInstance) {
                // The switch starts from the saved "link_list_enabled" preference, which defaults
                // to true. It is read only when the slot is first filled, so later preference
                // edits made elsewhere are not picked up here.
                linkEnabledCache = StateFactory.mutableStateOf(context.getSharedPreferences("calbenex_prefs", 0).getBoolean("link_list_enabled", true));
                localComposer.updateRememberedValue(linkEnabledCache);
            }
            WritableState linkEnabled = (WritableState) linkEnabledCache;
            // When the store's revision changes, the info state is recreated from
            // RecordCodec.linkListResult, so a new list shows without leaving the screen.
            boolean revisionChanged = localComposer.changed(ListSettings.store.revision());
            Object linkInfoCache = localComposer.rememberedValue();
            if (revisionChanged || linkInfoCache == defaultInstance) {
                linkInfoCache = StateFactory.mutableStateOf(RecordCodec.linkListResult);
                localComposer.updateRememberedValue(linkInfoCache);
            }
            WritableState linkInfoState = (WritableState) linkInfoCache;
            Object checkingStateCache = localComposer.rememberedValue();
            if (checkingStateCache == defaultInstance) {
                checkingStateCache = StateFactory.mutableStateOf(Boolean.FALSE);
                localComposer.updateRememberedValue(checkingStateCache);
            }
            WritableState checkingState = (WritableState) checkingStateCache;
            // The handler objects are passed to rememberForm together. The check button below acts
            // through the resulting formState.
            ResultHandler callback = new ResultHandler((byte) 1);
            Object initialValue = localComposer.rememberedValue();
            if (initialValue == defaultInstance) {
                initialValue = new SmsQueryMapper((byte) 14);
                localComposer.updateRememberedValue(initialValue);
            }
            FormState formState = Errors.rememberForm(callback, (ActionBlock) initialValue, localComposer, 48);

            ColumnArrangement verticalArrangement = ComposeDefaults.topArrangement;
            // The outer column uses top arrangement and start alignment, with the same
            // create-or-reuse node sequence used throughout this method.
            MeasurePolicyResult columnPolicy = ColumnLayout.rememberStyle(verticalArrangement, measureScope, localComposer, 0);
            int columnHash = Long.hashCode(localComposer.compositeKeyHash);
            ComposeLayout columnMap = localComposer.currentCompositionLocalMap();
            Modifier2 columnModifier = SmsComposeUtils.resolveModifierInGroup(localComposer, baseModifier);
            localComposer.startReusableNode();
            if (localComposer.inserting) {
                localComposer.createNode(nodeFactory);
            } else {
                localComposer.useNode();
            }
            ComposeNodeOps.set(policySetter, localComposer, columnPolicy);
            ComposeNodeOps.set(localMapSetter, localComposer, columnMap);
            // Writes the composite key hash into the current node, like the explicit set call used
            // in settingsItem.
            ComposeText.setCompositeHash(columnHash, localComposer, hashSetter, localComposer);
            ComposeNodeOps.set(modifierSetter, localComposer, columnModifier);

            // The row fills the width and centres its children vertically, so the switch lines up
            // with the two-line title block.
            Modifier2 rowModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
            MeasureKey verticalAlignment = BackupExporter.centerVertically;
            RowMeasure rowPolicy = RowLayout.rowLayout(ComposeDefaults.startArrangement, verticalAlignment, localComposer, 48);
            int rowHash = Long.hashCode(localComposer.compositeKeyHash);
            ComposeLayout rowMap = localComposer.currentCompositionLocalMap();
            Modifier2 rowResolved = SmsComposeUtils.resolveModifierInGroup(localComposer, rowModifier);
            localComposer.startReusableNode();
            if (localComposer.inserting) {
                localComposer.createNode(nodeFactory);
            } else {
                localComposer.useNode();
            }
            ComposeNodeOps.set(policySetter, localComposer, rowPolicy);
            ComposeNodeOps.set(localMapSetter, localComposer, rowMap);
            ComposeText.setCompositeHash(rowHash, localComposer, hashSetter, localComposer);
            // Sets the row's modifier and gives weight 1 to the text column that follows, so the
            // column takes the leftover width and the switch keeps its own size.
            WeightModifier weightedModifier = ComposeText.weightedModifier(localComposer, rowResolved, modifierSetter, 1.0F, true);

            MeasurePolicyResult textPolicy = ColumnLayout.rememberStyle(verticalArrangement, measureScope, localComposer, 0);
            int textHash = Long.hashCode(localComposer.compositeKeyHash);
            ComposeLayout textMap = localComposer.currentCompositionLocalMap();
            Modifier2 textModifier = SmsComposeUtils.resolveModifierInGroup(localComposer, weightedModifier);
            localComposer.startReusableNode();
            if (localComposer.inserting) {
                localComposer.createNode(nodeFactory);
            } else {
                localComposer.useNode();
            }
            ComposeNodeOps.set(policySetter, localComposer, textPolicy);
            ComposeNodeOps.set(localMapSetter, localComposer, textMap);
            ComposeText.setCompositeHash(textHash, localComposer, hashSetter, localComposer);
            ComposeNodeOps.set(modifierSetter, localComposer, textModifier);
            // Title row with the link icon and the title, drawn by linkCheckTitle in primary
            // colour.
            linkCheckTitle(LinkIcons.linkIcon(), StringResources.getString(R.string.link_check_title, new Object[0], localComposer), localComposer, 0);
            String description = StringResources.getString(R.string.link_check_desc, new Object[0], localComposer);
            TypeStyle descriptionStyle = ((AppTheme) localComposer.consume(AppThemeLocal.local)).smallText;
            TextAndFontUtils.text(description, ModifierFactory.padding(baseModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    descriptionStyle, localComposer, 48, 0, 65532);
            // Closes the weighted text column; the switch is next added to the row itself.
            localComposer.end(true);

            boolean linkSwitchChecked = (Boolean) linkEnabled.getValue();
            // The switch handler captures context, scope, the enabled state and the info state,
            // and is rebuilt if any of them changes.
            boolean switchChanged = localComposer.changedInstance(context) | localComposer.changedInstance(coroutineScope) | localComposer.changed(linkInfoState);
            Object switchCallback = localComposer.rememberedValue();
            if (switchChanged || switchCallback == defaultInstance) {
                switchCallback = new VetoPrefsContinuation(context, coroutineScope, linkEnabled, linkInfoState);
                localComposer.updateRememberedValue(switchCallback);
            }
            // Shows the remembered enabled value; toggling runs the handler, which can also update
            // the info state.
            SwitchItem.show(linkSwitchChecked, (ActionBlock) switchCallback, null, false, null, localComposer, 0, 124);
            // Closes the row; the status texts below are children of the outer column.
            localComposer.end(true);

            // Each read of the info state below opens one of two replace groups by null-ness. The
            // group structure therefore depends only on whether info is present.
            LinkListInfo dateInfo = (LinkListInfo) linkInfoState.getValue();
            String dateText;
            if (dateInfo == null) {
                localComposer.startReplaceGroup(72750576);
                localComposer.end(false);
                dateText = null;
            } else {
                localComposer.startReplaceGroup(72750577);
                Object[] dateArgs = new Object[1];
                // The first 16 characters of updatedAt, with the 'T' between date and time
                // replaced by a space, form the date argument.
                dateArgs[0] = TextHelpers.take(dateInfo.updatedAt, 16).replace('T', ' ');
                dateText = StringResources.getString(R.string.link_list_date, dateArgs, localComposer);
                localComposer.end(false);
            }
            String fromUserText = StringResources.getString(R.string.link_list_from_user, new Object[0], localComposer);
            String fromAppText = StringResources.getString(R.string.link_list_from_app, new Object[0], localComposer);
            // The count strings are built whenever info exists, but appended below only when their
            // count is above zero.
            LinkListInfo usomInfo = (LinkListInfo) linkInfoState.getValue();
            String usomText;
            if (usomInfo == null) {
                localComposer.startReplaceGroup(72969157);
                localComposer.end(false);
                usomText = null;
            } else {
                localComposer.startReplaceGroup(72969158);
                usomText = StringResources.getString(R.string.link_list_usom_count, new Object[]{usomInfo.usomCount}, localComposer);
                localComposer.end(false);
            }
            LinkListInfo phishingInfo = (LinkListInfo) linkInfoState.getValue();
            String phishingText;
            if (phishingInfo == null) {
                localComposer.startReplaceGroup(73060669);
                localComposer.end(false);
                phishingText = null;
            } else {
                localComposer.startReplaceGroup(73060670);
                phishingText = StringResources.getString(R.string.link_list_phishing_count, new Object[]{phishingInfo.phishingCount}, localComposer);
                localComposer.end(false);
            }
            // Fallback status when no info is present: one text if the switch is on and another if
            // it is off.
            String statusText;
            if ((Boolean) linkEnabled.getValue()) {
                localComposer.startReplaceGroup(279454592);
                statusText = StringResources.getString(R.string.link_list_none, new Object[0], localComposer);
            } else {
                localComposer.startReplaceGroup(279455679);
                statusText = StringResources.getString(R.string.link_list_off, new Object[0], localComposer);
            }
            localComposer.end(false);

            // Age of the list in days, or null when the stored date cannot be parsed.
            LinkListInfo ageInfo = (LinkListInfo) linkInfoState.getValue();
            // Parses the first 10 characters of updatedAt as an ISO local date and counts whole
            // days to today. Any exception gives a FailureResult, turned into null. An age of null
            // never marks the list stale.
            Integer ageDays;
            if (ageInfo != null) {
                Object daysResult;
                try {
                    daysResult = (int) ChronoUnit.DAYS.between(LocalDate.parse(TextHelpers.take(ageInfo.updatedAt, 10)), LocalDate.now());
                } catch (Throwable e) {
                    daysResult = new FailureResult(e);
                }
                ageDays = (Integer) (daysResult instanceof FailureResult ? null : daysResult);
            } else {
                ageDays = null;
            }
            // Example: screenState 7 and an age of 10 days gives stale; an age of 7 does not,
            // because the comparison is strictly greater; a screenState of 0 never gives stale.
            boolean isStale = screenState > 0 && ageDays != null && ageDays.intValue() > screenState;

            LinkListInfo detailInfo = (LinkListInfo) linkInfoState.getValue();
            String detailText;
            if (detailInfo == null) {
                localComposer.startReplaceGroup(73678871);
                localComposer.end(false);
                detailText = null;
            } else {
                localComposer.startReplaceGroup(73678872);
                localComposer.startReplaceGroup(279472225);
                // The text is built as date and source on the first line, then optional lines for
                // the two counts and the stale warning, separated by newlines.
                StringBuilder builder = new StringBuilder();
                builder.append(dateText);
                builder.append(" ");
                builder.append(!detailInfo.fromUser ? fromAppText : fromUserText);
                if (detailInfo.usomCount > 0) {
                    builder.append("\n");
                    builder.append(usomText);
                }
                if (detailInfo.phishingCount > 0) {
                    builder.append("\n");
                    builder.append(phishingText);
                }
                // The stale branch opens its own group because it resolves one more string
                // resource, with the age in days as its argument.
                if (isStale) {
                    localComposer.startReplaceGroup(-715232265);
                    builder.append("\n");
                    builder.append(StringResources.getString(R.string.settings_list_stale, new Object[]{ageDays}, localComposer));
                } else {
                    localComposer.startReplaceGroup(-697315683);
                }
                localComposer.end(false);
                detailText = builder.toString();
                localComposer.end(false);
                localComposer.end(false);
            }
            // When info is present, the detail text replaces the on/off fallback status.
            if (detailText != null) {
                statusText = detailText;
            }
            ValueWrapperFactory typographyLocal = AppThemeLocal.local;
            TypeStyle statusStyle = ((AppTheme) localComposer.consume(typographyLocal)).smallText;
            long statusColor;
            // Reads as (no info and enabled) or stale: the status turns to the error colour when
            // the list is missing while checking is on, or is too old.
            if ((LinkListInfo) linkInfoState.getValue() == null && (Boolean) linkEnabled.getValue() || isStale) {
                localComposer.startReplaceGroup(279493897);
                statusColor = ((ThemeColors) localComposer.consume(ColorSchemeLocal.local)).error;
                localComposer.end(false);
            } else {
                localComposer.startReplaceGroup(279494447);
                localComposer.end(false);
                statusColor = ColorUtils.unspecified;
            }
            TextAndFontUtils.text(statusText, ModifierFactory.padding(baseModifier, 0.0F, 10.0F, 0.0F, 0.0F, 13), statusColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    statusStyle, localComposer, 48, 0, 65528);
            String helpText = StringResources.getString(R.string.link_list_help, new Object[0], localComposer);
            TypeStyle helpStyle = ((AppTheme) localComposer.consume(typographyLocal)).smallText;
            // The help text colour is one of two fixed values, chosen by the dark theme flag.
            long helpColor = SmsComposeUtils.toColor(((Boolean) localComposer.consume(DarkThemeLocal.local)).booleanValue() ? 4289311940L : 4285229931L);
            TextAndFontUtils.text(helpText, ModifierFactory.padding(baseModifier, 0.0F, 10.0F, 0.0F, 0.0F, 13), helpColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    helpStyle, localComposer, 48, 0, 65528);

            // Buttons stack with 8 units of spacing in a full-width column below the help text.
            SpacedArrangement buttonArrangement = new SpacedArrangement(8.0F, new AlignmentLambda((byte) 0));
            Modifier2 buttonColumnModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(baseModifier, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            MeasurePolicyResult buttonPolicy = ColumnLayout.rememberStyle(buttonArrangement, measureScope, localComposer, 6);
            int buttonHash = Long.hashCode(localComposer.compositeKeyHash);
            ComposeLayout buttonMap = localComposer.currentCompositionLocalMap();
            Modifier2 buttonModifier = SmsComposeUtils.resolveModifierInGroup(localComposer, buttonColumnModifier);
            localComposer.startReusableNode();
            if (localComposer.inserting) {
                localComposer.createNode(nodeFactory);
            } else {
                localComposer.useNode();
            }
            ComposeNodeOps.set(policySetter, localComposer, buttonPolicy);
            ComposeNodeOps.set(localMapSetter, localComposer, buttonMap);
            ComposeText.setCompositeHash(buttonHash, localComposer, hashSetter, localComposer);
            ComposeNodeOps.set(modifierSetter, localComposer, buttonModifier);

            // The open button's callback is rebuilt only when the context instance changes.
            Modifier2 openModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
            boolean contextChanged = localComposer.changedInstance(context);
            Object openCallback = localComposer.rememberedValue();
            if (contextChanged || openCallback == defaultInstance) {
                openCallback = new ContextCallback(context, (byte) 11);
                localComposer.updateRememberedValue(openCallback);
            }
            WidgetHelpers.outlinedButton((ActionCallback) openCallback, openModifier, false, null, null, null, null, Errors.buttonLabel, localComposer, 805306416, 508);

            Modifier2 checkModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
            // The check button is disabled while the checking state is true, so a second check
            // cannot start during a running one.
            boolean notChecking = !(Boolean) checkingState.getValue();
            boolean formChanged = localComposer.changedInstance(formState);
            Object checkCallback = localComposer.rememberedValue();
            if (formChanged || checkCallback == defaultInstance) {
                checkCallback = new IntentTypeSetter(formState, (byte) 5);
                localComposer.updateRememberedValue(checkCallback);
            }
            // The label lambda also receives the checking state, so its text can follow the
            // running check.
            WidgetHelpers.button((ActionCallback) checkCallback, checkModifier, notChecking, null, null, null, null, null,
                    UiHelpers.rememberCachedValue(1755324938, new ChannelLambda(checkingState, (byte) 6), localComposer), localComposer, 805306416, 504);
            // The two closes end the button column and then the outer column, in reverse of the
            // order they were opened.
            localComposer.end(true);
            localComposer.end(true);
        } else {
            localComposer.skipToGroupEnd();
        }
        // Re-invokes with the stale threshold and mask, so a recomposition keeps the same
        // threshold.
        ScopeUpdate scopeUpdate = localComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LinkCheckUpdate(screenState, screenMode, (byte) 9);
        }
    }

    /**
     * Wraps settings content. It tracks which keys are visible under the current query, runs a
     * highlight side effect, and gives the visible-key set to its content. defaultMask bit 1
     * replaces modifier with EmptyModifier, and bit 2 replaces highlightKey with an empty key.
     * Callers in this class pass 3, so both defaults apply.
     */
    public static final void settingsContainer(Modifier2 modifier, String highlightKey, ContentBlock content, UiComposer localComposer, int screenMode, int defaultMask) {
        localComposer.startRestartGroup(-362155088);
        // With the modifier defaulted, slot value 6 marks that parameter as static, so it never
        // triggers re-execution.
        int modifierDefault = defaultMask & 1;
        int flags;
        Modifier2 containerModifier = modifier;
        if (modifierDefault != 0) {
            flags = screenMode | 6;
        } else {
            flags = screenMode | (localComposer.changed(modifier) ? 4 : 2);
        }
        // When the caller already put bits in the 0x30 slot, they are kept; otherwise the key's
        // change is checked here.
        int keyDefault = defaultMask & 2;
        String focusKey = highlightKey;
        if (keyDefault != 0) {
            flags |= 0x30;
        } else if ((screenMode & 0x30) == 0) {
            flags |= localComposer.changed(highlightKey) ? 32 : 16;
        }
        // 146 is the mask's pattern when modifier and key are both unchanged. Content changes are
        // not part of this check.
        if (localComposer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            if (modifierDefault != 0) {
                containerModifier = EmptyModifier.INSTANCE;
            }
            if (keyDefault != 0) {
                focusKey = "";
            }
            // The query is read here so that typing recomposes the container, which rebuilds the
            // effect below.
            String query = (String) searchQuery.getValue();
            // A plain Object kept only as an identity token. The effect and its dispose handler
            // receive the same instance.
            Object lockCache = localComposer.rememberedValue();
            AlignmentKey alignmentKey = DefaultInstances.defaultInstance;
            if (lockCache == alignmentKey) {
                lockCache = new Object();
                localComposer.updateRememberedValue(lockCache);
            }
            // One mutable set per container, shared by reference. The effect and the content it
            // receives through the local both act on the same set.
            Object visibleCache = localComposer.rememberedValue();
            if (visibleCache == alignmentKey) {
                visibleCache = new LinkedHashSet<>();
                localComposer.updateRememberedValue(visibleCache);
            }
            Set visibleKeys = (Set) visibleCache;
            // May be null. The hideHighlight check below treats null as nothing to highlight.
            SearchState searchState = (SearchState) localComposer.consume(sectionTitleStyle);
            Object scrolledCache = localComposer.rememberedValue();
            if (scrolledCache == alignmentKey) {
                scrolledCache = StateFactory.mutableStateOf(Boolean.FALSE);
                localComposer.updateRememberedValue(scrolledCache);
            }
            StateSource scrolledState = (WritableState) scrolledCache;
            // The effect is rebuilt when the highlight key changes, when the query changes, or
            // when the key set, search state or token is a different instance.
            boolean effectChanged = (flags & 0x70) == 32 | (localComposer.changed(query) | localComposer.changedInstance(visibleKeys))
                    | localComposer.changed(searchState) | localComposer.changedInstance(lockCache);
            Object effect = localComposer.rememberedValue();
            if (effectChanged || effect == alignmentKey) {
                HighlightEffectLambda highlightEffect = new HighlightEffectLambda(query, visibleKeys, focusKey, searchState, lockCache, scrolledState, (byte) 9);
                localComposer.updateRememberedValue(highlightEffect);
                effect = highlightEffect;
            }
            // Runs after each successful composition with the current query, visible keys, focus
            // key and scrolled state.
            WidgetHelpers.sideEffect((ActionCallback) effect, localComposer);
            boolean disposeChanged = localComposer.changed(searchState) | localComposer.changedInstance(lockCache);
            Object dispose = localComposer.rememberedValue();
            if (disposeChanged || dispose == alignmentKey) {
                dispose = new DisposeLambda(searchState, lockCache, (byte) 23);
                localComposer.updateRememberedValue(dispose);
            }
            // Keyed on searchState, so a new SearchState disposes the old handler and installs one
            // for the new state with the same token.
            WidgetHelpers.disposableEffect(searchState, (ActionBlock) dispose, localComposer);
            // When this local is true, highlighting is turned off whatever the query says.
            boolean suppressed = (Boolean) localComposer.consume(captionTextStyle);
            // The highlight is hidden if any of these hold: blank query, no search state,
            // suppression on, no items in the state, the view already scrolled, or no visible
            // keys. All of them must be false for it to show.
            boolean hideHighlight = TextHelpers.isBlank(query) || searchState == null || suppressed || searchState.items.isEmpty()
                    || ((Boolean) scrolledState.getValue()).booleanValue() || visibleKeys.isEmpty();
            // The visible-key set is supplied through highlightedKeysLocal, so items inside the
            // content can read or add to it.
            LocalProviders.withValue(StringResources.highlightedKeysLocal.provide(visibleKeys),
                    UiHelpers.rememberCachedValue(-901613840, new HighlightContentLambda(containerModifier, content, hideHighlight, (byte) 2), localComposer),
                    localComposer, 48);
        } else {
            localComposer.skipToGroupEnd();
        }
        // Re-invokes with the resolved modifier and key, with defaultMask passed through
        // unchanged.
        ScopeUpdate scopeUpdate = localComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ContainerUpdate(containerModifier, focusKey, content, screenMode, defaultMask);
        }
    }

    /**
     * Draws a row with a 20-unit icon in the theme's primary colour, then the label in the title
     * text style, padded 10 units from the icon.
     */
    public static final void linkCheckTitle(IconImage icon, String label, UiComposer localComposer, int screenMode) {
        localComposer.startRestartGroup(-2110572734);
        // icon uses 4 or 2 and label 32 or 16. The 0x13 check below compares both slots plus the
        // force bit against all-unchanged (18).
        int localFlags = screenMode | (localComposer.changed(icon) ? 4 : 2) | (localComposer.changed(label) ? 32 : 16);
        if (localComposer.shouldExecute(localFlags & 1, (localFlags & 0x13) != 18)) {
            MeasureKey verticalAlignment = BackupExporter.centerVertically;
            RowMeasure rowPolicy = RowLayout.rowLayout(ComposeDefaults.startArrangement, verticalAlignment, localComposer, 48);
            int compositeHash = Long.hashCode(localComposer.compositeKeyHash);
            ComposeLayout localMap = localComposer.currentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier2 rowModifier = SmsComposeUtils.resolveModifierInGroup(localComposer, emptyModifier);
            localComposer.startReusableNode();
            if (localComposer.inserting) {
                localComposer.createNode(ApplierFactory.nodeConstructor);
            } else {
                localComposer.useNode();
            }
            ComposeNodeOps.set(BackupExporter.setMeasurePolicy, localComposer, rowPolicy);
            ComposeNodeOps.set(BackupExporter.setLocalMap, localComposer, localMap);
            Integer compositeKey = compositeHash;
            ComposeNodeOps.set(BackupExporter.setCompositeKeyHash, localComposer, compositeKey);
            ComposeNodeOps.commitNode(localComposer);
            ComposeNodeOps.set(BackupExporter.setModifier, localComposer, rowModifier);
            long contentColor = ((ThemeColors) localComposer.consume(ColorSchemeLocal.local)).primary;
            // The icon's change bits are passed on by masking the first parameter slot (0xe) and
            // adding fixed bits for the other arguments.
            IconButtonContent.draw(icon, null, SizeModifiers.size(emptyModifier, 20.0F), contentColor, localComposer, localFlags & 0xe | 0x1b0, 0);
            TypeStyle titleStyle = ((AppTheme) localComposer.consume(AppThemeLocal.local)).titleText;
            // Shifting right by 3 moves label's bits into the first-parameter slot expected by the
            // text call.
            TextAndFontUtils.text(label, ModifierFactory.padding(emptyModifier, 10.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, localComposer, localFlags >> 3 & 0xe | 0x30, 0, 65532);
            localComposer.end(true);
        } else {
            localComposer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = localComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new SectionTitleUpdate(icon, label, screenMode, (byte) 1);
        }
    }

    /**
     * Shows the language section in a default settingsContainer. The selected mode starts from the
     * value loaded from the saved settings.
     */
    public static final void languagePicker(int screenMode, UiComposer localComposer) {
        localComposer.startRestartGroup(1572013355);
        if (localComposer.shouldExecute(screenMode & 1, screenMode != 0)) {
            Context context = (Context) localComposer.consume(LocalSettings.contextLocal);
            Object languageCache = localComposer.rememberedValue();
            if (languageCache == DefaultInstances.defaultInstance) {
                List modes = ThemeModeStore.modes;
                // Loads the saved mode before modeFlow is read, so the first value reflects what
                // was stored. This happens only when the slot is first filled.
                ThemeModeStore.loadSavedMode(context);
                languageCache = StateFactory.mutableStateOf((String) ThemeModeStore.modeFlow.getValue());
                localComposer.updateRememberedValue(languageCache);
            }
            WritableState languageState = (WritableState) languageCache;
            // The content lambda gets the context and the language state, so it can persist a
            // choice and update the state.
            settingsContainer(null, null, UiHelpers.rememberCachedValue(811995129, new ToggleLambda(context, languageState, (byte) 1), localComposer), localComposer, 384, 3);
        } else {
            localComposer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = localComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ScreenUpdate(screenMode, (byte) 29);
        }
    }

    /**
     * Installs a disposable effect built from context, actionState, versionInfo and phoneState; it
     * draws nothing. The effect object is recreated when actionState, the context or the
     * versionInfo instance changes.
     */
    public static final void contextEffectSection(int actionState, int name, ActionCallback phoneState, ActionBlock versionInfo, UiComposer localComposer) {
        localComposer.startRestartGroup(-1550169085);
        int combinedFlags = (localComposer.changed(actionState) ? 4 : 2) | name | (localComposer.changedInstance(versionInfo) ? 32 : 16);
        if (localComposer.shouldExecute(combinedFlags & 1, (combinedFlags & 0x93) != 146)) {
            Context context = (Context) localComposer.consume(LocalSettings.contextLocal);
            // (combinedFlags & 0x70) == 32 means versionInfo changed and (combinedFlags & 0xe) ==
            // 4 means actionState changed; either one, or a new context, rebuilds the effect.
            boolean effectChanged = (combinedFlags & 0x70) == 32 | localComposer.changedInstance(context) | (combinedFlags & 0xe) == 4;
            Object effectResult = localComposer.rememberedValue();
            if (effectChanged || effectResult == DefaultInstances.defaultInstance) {
                effectResult = new ContextEffect(context, actionState, versionInfo, phoneState);
                localComposer.updateRememberedValue(effectResult);
            }
            ActionBlock effect = (ActionBlock) effectResult;
            // Uses the constant UnitValue.INSTANCE as the effect key.
            WidgetHelpers.disposableEffect(UnitValue.INSTANCE, effect, localComposer);
        } else {
            localComposer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = localComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ContextEffectUpdate(actionState, name, phoneState, versionInfo);
        }
    }

    /**
     * Shows the two-pane toggle in a default settingsContainer, starting from the
     * "two_pane_enabled" preference, which defaults to true.
     */
    public static final void twoPaneToggle(int screenMode, UiComposer localComposer) {
        localComposer.startRestartGroup(49111779);
        if (localComposer.shouldExecute(screenMode & 1, screenMode != 0)) {
            Context context = (Context) localComposer.consume(LocalSettings.contextLocal);
            Object enabledCache = localComposer.rememberedValue();
            if (enabledCache == DefaultInstances.defaultInstance) {
                // Read only when the slot is first filled. The toggle lambda gets the context so
                // that later changes can go back through it.
                enabledCache = StateFactory.mutableStateOf(context.getSharedPreferences("calbenex_prefs", 0).getBoolean("two_pane_enabled", true));
                localComposer.updateRememberedValue(enabledCache);
            }
            WritableState enabledState = (WritableState) enabledCache;
            settingsContainer(null, null, UiHelpers.rememberCachedValue(-2065643215, new ToggleLambda(context, enabledState, (byte) 0), localComposer), localComposer, 384, 3);
        } else {
            localComposer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = localComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ScreenUpdate(screenMode, (byte) 27);
        }
    }

    /**
     * Draws an outlined card with a collapsible header made of icon, rowId and sub. The caller's
     * callback content sits below it. The expansion flag is kept in the saveable store, not only
     * in memory.
     */
    public static final void updateSubSection(String rowId, String sub,
                                              IconImage icon, ContentBlock callback,
                                              UiComposer localComposer, int screenMode) {
        localComposer.startRestartGroup(-805821661);
        int flags = screenMode | (localComposer.changed(rowId) ? 4 : 2) | (localComposer.changed(sub) ? 32 : 16) | (localComposer.changed(icon) ? 256 : 128);
        if (localComposer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            Object[] saveKeys = new Object[0];
            Object initializer = localComposer.rememberedValue();
            if (initializer == DefaultInstances.defaultInstance) {
                initializer = new SaveableLambda((byte) 8);
                localComposer.updateRememberedValue(initializer);
            }
            // No save keys are given, so the stored flag is never reset by argument changes. The
            // initializer runs only when nothing is stored yet.
            WritableState expandedState = (WritableState) SaveableStore.rememberSaveable(saveKeys, (ActionCallback) initializer, localComposer, 48);
            // 180 degrees when expanded, so the arrow points the other way while the sub-section
            // is open.
            StateSource arrowRot = AnimationHelper.animateFloat(((Boolean) expandedState.getValue()).booleanValue() ? 180.0F : 0.0F, null, "updateSubArrow", localComposer, 3072, 22);
            Modifier2 outerMod = ModifierFactory.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7);
            SurfaceColors colors = SearchIcons.brushOf(SmsComposeUtils.toColor(((Boolean) localComposer.consume(DarkThemeLocal.local)).booleanValue() ? 4279771440L : 4294967295L), localComposer);
            StrokeBorder border = WidgetHelpers.solidBorder(1.0F, ((ThemeColors) localComposer.consume(ColorSchemeLocal.local)).outlineVariant);
            // Full width with 10 units of bottom padding (mask 7). The content lambda gets the
            // expansion state and everything needed for the header and body.
            WidgetHelpers.renderCard(outerMod, ShapeFactory.rounded(14.0F), colors, null, border,
                    UiHelpers.rememberCachedValue(-504231311, new SenderActionsLambda(expandedState, icon, rowId, sub, arrowRot, callback), localComposer),
                    localComposer, 196614, 8);
        } else {
            localComposer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = localComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ComposeScreenLambda(rowId, sub, icon, callback, screenMode);
        }
    }

    // True when the query has words, each at least four characters long, and each
    // of them starts one of the words of the text.
    public static final boolean matchesWordPrefixes(String text, String query) {
        // The query is normalized before splitting, but the text below is not. Case handling in
        // the comparison comes only from the startsWith flag.
        Iterable parts = TextHelpers.split(TextNormalizer.normalize(query), new char[]{}, 6);
        ArrayList words = new ArrayList<>();
        for (Object part : parts) {
            if (!TextHelpers.isBlank((String) part)) {
                words.add(part);
            }
        }
        // An empty word list gives false here, unlike matchesQuery, which treats an empty query as
        // a match.
        if (!words.isEmpty()) {
            for (int i = 0; i < words.size(); i++) {
                // Any word shorter than four characters rejects the whole query. Example: words
                // "batt" and "bat" give false because of "bat".
                if (((String) words.get(i)).length() < 4) {
                    return false;
                }
            }
            // The text is split once; each query word then scans the whole list from the start.
            List textWords = TextHelpers.split(text, new char[]{}, 6);
            outer:
            for (int i = 0; i < words.size(); i++) {
                String word = (String) words.get(i);
                // With no words in the text, no query word can match.
                if (textWords.isEmpty()) {
                    return false;
                }
                Iterator iterator = textWords.iterator();
                while (iterator.hasNext()) {
                    // One text word starting with the query word is enough, and the outer loop
                    // moves to the next query word. Example: "noti" matches the text word
                    // "notifications".
                    if (StringMatching.startsWith((String) iterator.next(), word, false)) {
                        continue outer;
                    }
                }
                // No text word started with this query word, so the query fails.
                return false;
            }
            // Every query word found a text word it starts.
            return true;
        }
        return false;
    }

    // Splits a minute count into hours and remaining minutes.
    public static final String formatMinutes(int minutes) {
        // Integer division and remainder split the count. Example: 135 gives the arguments 2 and
        // 15. A negative count such as -75 gives -1 and -15, because Java truncates toward zero.
        return String.format("",
                Arrays.copyOf(new Object[]{Integer.valueOf(minutes / 60), Integer.valueOf(minutes % 60)}, 2));
    }

    // Unwraps the context until the hosting activity is found and recreates it.
    public static final void recreateActivity(Context context) {
        // Follows getBaseContext links one wrapper at a time. If no Activity is reached before a
        // non-wrapper or null, the loop ends and nothing is recreated.
        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                ((Activity) context).recreate();
                return;
            }
        }
    }

    // True when every word of the normalized query occurs in the normalized text.
    public static final boolean matchesQuery(String text, String query) {
        // Both sides are normalized the same way, so the comparison works on normalized forms.
        String normalizedQuery = TextNormalizer.normalize(query);
        // An empty normalized query skips all checks and falls through to true, so every item
        // passes the filter.
        if (normalizedQuery.length() != 0) {
            String normalizedText = TextNormalizer.normalize(text);
            Iterable parts = TextHelpers.split(normalizedQuery, new char[]{}, 6);
            ArrayList words = new ArrayList<>();
            for (Object part : parts) {
                if (!TextHelpers.isBlank((String) part)) {
                    words.add(part);
                }
            }
            for (int i = 0; i < words.size(); i++) {
                // Each word only has to appear somewhere in the text, in any order. Example: words
                // "dark" and "mode" match a text that contains both, even far apart.
                if (!TextHelpers.contains(normalizedText, (String) words.get(i), false)) {
                    return false;
                }
            }
        }
        // Reached either with no query or after every word was found.
        return true;
    }
}
