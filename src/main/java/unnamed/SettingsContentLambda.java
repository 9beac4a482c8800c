/*
 * Renders one of two Compose screens from a single lambda object, chosen by switchId: body 0 draws
 * a filtered list of SenderEntry items, and every other value draws a scrollable settings column.
 * Each constructor fixes switchId and decides which concrete types the shared Object and
 * FunctionBase fields hold, and render casts them back to exactly those types, so a field built by
 * one constructor must never reach the other body. Both bodies take content padding, a Composer
 * and a changed-flags Integer, emit layout nodes through the same start, create-or-reuse and set
 * sequence, and keep their callbacks and effects in composer-remembered slots that are rebuilt
 * only when their inputs change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds every input of both screens as final fields so render can be invoked again on
 * recomposition without new arguments; several fields change meaning between the two bodies, as
 * their field comments show.
 */
public final class SettingsContentLambda implements ComposableFunction {
    /**
     * Set to 0 by the list constructor and to 1 by the settings constructor; render tests only for
     * 0, so any other value takes the settings body.
     */
    public final byte switchId;
    /**
     * In body 0 a List of SenderEntry, where null means the senders are still loading; in the
     * settings body an ActionCallback handed to BatteryOptimizationSection.
     */
    public final Object items;
    /**
     * In body 0 an ActionBlock given to SenderListContent; in the settings body an ActionCallback
     * given to BatteryOptimizationSection.
     */
    public final FunctionBase onItemClick;
    /**
     * In body 0 an ActionBlock given to SenderListContent; in the settings body an ActionCallback
     * given to MultiPanelContent for the updates item.
     */
    public final FunctionBase onBack;
    /**
     * Body 0 reads its count as the selected category id, where a negative count means no category
     * filter; the settings body formats the count into the notifications summary.
     */
    public final CounterHolder categoryIndex;
    /**
     * In body 0 the HashMap passed to CalbeNexUiKt.resolveCategoryId for each sender; in the
     * settings body a ColorPrefs passed to the category and appearance items.
     */
    public final Object senderMap;
    /**
     * In body 0 an ArrayList of CategoryRequest holding custom categories, indexed by category id
     * minus 10; in the settings body a MutableState passed to OwnNumberLambda.
     */
    public final Object rules;
    /**
     * Passed to category resolution in body 0; in the settings body its Boolean value picks the
     * notifications summary.
     */
    public final MutableState tagState;
    /**
     * Used only by the settings body to pick the battery summary and configure the battery item,
     * and by body 0 as an input to the sender list content.
     */
    public final boolean isExempt;
    public final CalbeNexViewModel navController;
    public final Context context;
    public final ActionCallback onNavigate;
    /**
     * In body 0 a StateValue passed to the header lambda; in the settings body a MutableState
     * whose String value keys the own-number effect.
     */
    public final Object ownNumberState;
    /**
     * A second count: body 0 passes it to the header, and the settings body formats it next to
     * categoryIndex in the notifications summary.
     */
    public final CounterHolder filterMode;
    public final MutableState searchQueryState;
    /**
     * Body 0 hands it to category resolution; in the settings body a null Long value selects the
     * built-in updates text and any value selects the loaded text.
     */
    public final MutableState updateVersionState;
    public final MutableState selectionState;
    /**
     * The settings body reads its Boolean value to show the typing dialog, and body 0 passes it to
     * the sender list content.
     */
    public final MutableState sortState;
    /**
     * Holds the user's own number as a String; an empty string makes the settings body show the
     * automatic summary text.
     */
    public final MutableState ownNumberValueState;
    /**
     * Its count drives the quick-replies summary, where zero selects the none text.
     */
    public final CounterHolder quickReplyCount;

    /**
     * Builds the sender-list variant; the concrete argument types here are the ones body 0 casts
     * the Object and FunctionBase fields back to.
     */
    public SettingsContentLambda(List items, ActionBlock onItemClick, ActionBlock onBack, CounterHolder categoryIndex, HashMap senderMap, ArrayList rules, MutableState tagState, boolean isExempt, CalbeNexViewModel navController, Context context, ActionCallback onNavigate, StateValue ownNumberState, CounterHolder filterMode, MutableState searchQueryState, MutableState updateVersionState, MutableState selectionState, MutableState sortState, MutableState ownNumberValueState, CounterHolder quickReplyCount) {
        this.switchId = (byte) 0;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onBack = onBack;
        this.categoryIndex = categoryIndex;
        this.senderMap = senderMap;
        this.rules = rules;
        this.tagState = tagState;
        this.isExempt = isExempt;
        this.navController = navController;
        this.context = context;
        this.onNavigate = onNavigate;
        this.ownNumberState = ownNumberState;
        this.filterMode = filterMode;
        this.searchQueryState = searchQueryState;
        this.updateVersionState = updateVersionState;
        this.selectionState = selectionState;
        this.sortState = sortState;
        this.ownNumberValueState = ownNumberValueState;
        this.quickReplyCount = quickReplyCount;
    }

    /**
     * Builds the settings variant; its parameter order differs from the field order, and items,
     * onItemClick and onBack arrive as ActionCallback while senderMap, rules and ownNumberState
     * arrive as ColorPrefs and MutableState.
     */
    public SettingsContentLambda(CalbeNexViewModel navController, Context context, boolean isExempt, MutableState tagState, CounterHolder categoryIndex, CounterHolder filterMode, ActionCallback onNavigate, MutableState searchQueryState, ActionCallback items, ActionCallback onItemClick, MutableState updateVersionState, MutableState selectionState, ActionCallback onBack, ColorPrefs senderMap, CounterHolder quickReplyCount, MutableState sortState, MutableState ownNumberValueState, MutableState rules, MutableState ownNumberState) {
        this.switchId = (byte) 1;
        this.navController = navController;
        this.context = context;
        this.isExempt = isExempt;
        this.tagState = tagState;
        this.categoryIndex = categoryIndex;
        this.filterMode = filterMode;
        this.onNavigate = onNavigate;
        this.searchQueryState = searchQueryState;
        this.items = items;
        this.onItemClick = onItemClick;
        this.updateVersionState = updateVersionState;
        this.selectionState = selectionState;
        this.onBack = onBack;
        this.senderMap = senderMap;
        this.quickReplyCount = quickReplyCount;
        this.sortState = sortState;
        this.ownNumberValueState = ownNumberValueState;
        this.rules = rules;
        this.ownNumberState = ownNumberState;
    }

    @Override // unnamed.ComposableFunction
    public final Object render(Object obj, Object obj2, Object obj3) {
        switch (this.switchId) {
            case 0: {
                // These four setter keys are applied to every node the body emits, always in the
                // order measure policy, locals, key hash and modifier.
                SetterKey modifierSetter = BackupExporter.SET_MODIFIER;
                SetterKey keyHashSetter = BackupExporter.SET_KEY_HASH;
                SetterKey localsSetter = BackupExporter.SET_LOCALS;
                SetterKey policySetter = BackupExporter.SET_MEASURE_POLICY;
                EmptyModifier modifier = EmptyModifier.INSTANCE;
                List items = (List) this.items;
                ActionBlock onItemClick = (ActionBlock) this.onItemClick;
                ActionBlock onBack = (ActionBlock) this.onBack;
                CounterHolder categoryIndex = this.categoryIndex;
                HashMap senderMap = (HashMap) this.senderMap;
                ArrayList rules = (ArrayList) this.rules;
                MutableState tagState = this.tagState;
                boolean isExempt = this.isExempt;
                CalbeNexViewModel navController = this.navController;
                Context context = this.context;
                ActionCallback onNavigate = this.onNavigate;
                StateValue ownNumberState = (StateValue) this.ownNumberState;
                CounterHolder filterMode = this.filterMode;
                MutableState searchQueryState = this.searchQueryState;
                MutableState updateVersionState = this.updateVersionState;
                MutableState selectionState = this.selectionState;
                MutableState sortState = this.sortState;
                MutableState ownNumberValueState = this.ownNumberValueState;
                CounterHolder quickReplyCount = this.quickReplyCount;
                // The padding arrives as an Object and is cast before use; a wrong type would fail
                // here with ClassCastException.
                FloatRange contentPadding = (FloatRange) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                SpacerKey empty = DefaultInstances.defaultInstance;
                MeasurePolicyKey measurePolicyKey = BackupExporter.LEFT_SCALE;
                EdgeArrangement edgeArrangement = ComposeDefaults.arrangement;
                KeywordListSupplier nodeFactory = ColorScheme2.nodeFactory;
                // Calling getClass on a null padding throws NullPointerException, so a missing
                // padding fails before anything is emitted.
                contentPadding.getClass();
                Integer six = 6;
                // When bits 1 and 2 of the flags are clear, the caller gave no answer about the
                // padding, so the composer is asked: 4 marks it changed and 2 marks it the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(contentPadding) ? 4 : 2;
                }
                // The mask 0x13 keeps bits 0, 1 and 4; if those bits together equal 18 the second
                // argument is false, and when the call returns false the whole body is replaced by
                // skipToGroupEnd.
                if (composer.R(intValue & 1, (intValue & 0x13) != 18)) {
                    // The outer box fills all available space and applies the screen's content
                    // padding, with a measure policy built from BYTE_SIXTEEN.
                    Modifier2 modifierFor = ModifierFactory.modifierFor(BorderKt.fillMaxSize, contentPadding);
                    BoxPolicyResult result = EffectRunner.measureWithPolicy(BackupExporter.BYTE_SIXTEEN, false);
                    // The key hash and composition locals are captured before startReusableNode so
                    // the node receives values from the enclosing group.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ComposeLayout currentLayout = composer.currentCompositionLocalMap();
                    Modifier2 resolveModifierInGroup = UiHelpers.resolveModifierInGroup(composer, modifierFor);
                    ComposerHolder.instance.getClass();
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node in this slot is reused, and the four set calls below run in
                    // both cases.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(policySetter, composer, result);
                    ComposeNodeOps.set(localsSetter, composer, currentLayout);
                    ComposeText.setCompositeKeyHash(hashCode, composer, keyHashSetter, composer);
                    ComposeNodeOps.set(modifierSetter, composer, resolveModifierInGroup);
                    // The inner column is limited to a width of 720, then stretched to full width
                    // within that limit, then padded with 16.
                    Modifier2 columnModifier = ModifierFactory.padding(BorderKt.fillMaxWidth(BorderKt.widthIn(modifier, 720.0F, 1), 1.0F), 16.0F, 0.0F, 2);
                    MeasurePolicyResult rememberStyle = LocalDefaults.rememberStyle(edgeArrangement, measurePolicyKey, composer, 0);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    ComposeLayout currentLayout2 = composer.currentCompositionLocalMap();
                    Modifier2 resolveModifierInGroup2 = UiHelpers.resolveModifierInGroup(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(policySetter, composer, rememberStyle);
                    ComposeNodeOps.set(localsSetter, composer, currentLayout2);
                    ComposeText.setCompositeKeyHash(hashCode2, composer, keyHashSetter, composer);
                    ComposeNodeOps.set(modifierSetter, composer, resolveModifierInGroup2);
                    // The header content is remembered under a fixed key and shared by all three
                    // outcomes: drawn directly in the loading and empty states and handed to
                    // SenderListContent in the list state.
                    ComposableLambda header = ComposeUtils.rememberCachedValue(-2058442110, new ComposeScreenLambda(onNavigate, ownNumberState, rules, filterMode, (byte) 12), composer);
                    Map accentMap = TurkishAccentNormalizer.ACCENT_MAP;
                    // The query is normalized first and then split on spaces, and blank pieces are
                    // dropped; for example, a query with two spaces between two words yields an
                    // empty middle piece that is discarded, leaving two keywords.
                    Iterable split = StringUtils.split(TurkishAccentNormalizer.normalize((String) searchQueryState.getValue()), new char[]{' '}, 6);
                    ArrayList keywords = new ArrayList<>();
                    for (Object word : split) {
                        if (!StringUtils.isBlank((String) word)) {
                            keywords.add(word);
                        }
                    }
                    // Built-in category ids 1 to 8 map to localized names; any id missing from
                    // this map is looked up among the custom rules.
                    Map mapOf = ComposeUtils.mapOf(
                            new KeyedValue(1, StringResources.getString(R.string.cat_bank, new Object[0], composer)),
                            new KeyedValue(2, StringResources.getString(R.string.myfs_hospital, new Object[0], composer)),
                            new KeyedValue(3, StringResources.getString(R.string.myfs_operator, new Object[0], composer)),
                            new KeyedValue(4, StringResources.getString(R.string.cat_official, new Object[0], composer)),
                            new KeyedValue(5, StringResources.getString(R.string.myfs_blocked, new Object[0], composer)),
                            new KeyedValue(six, StringResources.getString(R.string.myfs_subscription, new Object[0], composer)),
                            new KeyedValue(7, StringResources.getString(R.string.myfs_cargo, new Object[0], composer)),
                            new KeyedValue(8, StringResources.getString(R.string.myfs_insurance, new Object[0], composer)));
                    List filtered;
                    // A null items list skips filtering and leaves filtered null, which selects
                    // the loading state below.
                    if (items != null) {
                        List byCategory;
                        // A negative category count keeps the items list itself as byCategory;
                        // otherwise a new list holds only senders whose resolved id equals the
                        // count, so for count 3 only senders resolving to 3 remain.
                        if (categoryIndex.getCount() < 0) {
                            byCategory = items;
                        } else {
                            ArrayList matching = new ArrayList<>();
                            byCategory = matching;
                            for (Object item : items) {
                                if (CalbeNexUiKt.resolveCategoryId(senderMap, updateVersionState, rules, tagState, ((SenderEntry) item).sender) == categoryIndex.getCount()) {
                                    matching.add(item);
                                }
                            }
                        }
                        // With no keywords the category result is used as is, without copying.
                        if (keywords.isEmpty()) {
                            filtered = byCategory;
                        } else {
                            ArrayList matching = new ArrayList<>();
                            filtered = matching;
                            Iterator iterator = byCategory.iterator();
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                SenderEntry senderEntry = (SenderEntry) item;
                                // The category is resolved again here because its name is part of
                                // the searchable text.
                                int resolveCategoryId = CalbeNexUiKt.resolveCategoryId(senderMap, updateVersionState, rules, tagState, senderEntry.sender);
                                Map accentMap2 = TurkishAccentNormalizer.ACCENT_MAP;
                                String sender = senderEntry.sender;
                                ContactNameResolver contactNameResolver = ContactNameResolver.INSTANCE;
                                String lookupName = ContactNameResolver.lookupName(sender);
                                // A failed contact lookup becomes an empty string so the joined
                                // text still has three parts.
                                String contactName = lookupName == null ? "" : lookupName;
                                // The int id is boxed to Integer for the lookup; a null result
                                // means the id is not one of the eight built-in categories.
                                String categoryName = (String) mapOf.get(resolveCategoryId);
                                if (categoryName == null) {
                                    // custom categories start at id 10
                                    CategoryRequest categoryRequest = (CategoryRequest) ListUtils.getOrNull(resolveCategoryId - 10, rules);
                                    if (categoryRequest != null) {
                                        categoryName = categoryRequest.name;
                                    } else {
                                        categoryName = null;
                                    }
                                    if (categoryName == null) {
                                        categoryName = "";
                                    }
                                }
                                // The searchable text is sender, contact name and category name
                                // joined by single spaces and then normalized; with no contact
                                // name the sender and category are separated by two spaces.
                                String normalize = TurkishAccentNormalizer.normalize(new StringBuilder(sender).append(" ").append(contactName).append(" ").append(categoryName).toString());
                                // keep the sender only if its text contains every search word
                                boolean containsAll = true;
                                for (Object keyword : keywords) {
                                    // One missing keyword is enough to reject the sender, and the
                                    // loop stops at the first miss.
                                    if (!StringUtils.contains(normalize, (String) keyword, false)) {
                                        containsAll = false;
                                        break;
                                    }
                                }
                                if (containsAll) {
                                    matching.add(item);
                                }
                            }
                        }
                    } else {
                        filtered = null;
                    }
                    // The SetContentAction is rebuilt whenever the filtered list is a different
                    // instance, so a new filtering result replaces the remembered action.
                    boolean listChanged = composer.changedInstance(filtered);
                    Object contentAction = composer.rememberedValue();
                    if (listChanged || contentAction == empty) {
                        contentAction = new SetContentAction(filtered, selectionState, (byte) 2);
                        composer.updateRememberedValue(contentAction);
                    }
                    AppUtilsKt.SetContent((ActionCallback) contentAction, composer);
                    // The list scroll state is remembered across recompositions and shared by the
                    // scroll effect and the list section.
                    ListScrollState listState = RememberScroll.rememberList(0, 0, composer, 3);
                    Integer category = categoryIndex.getCount();
                    Integer filter = filterMode.getCount();
                    String query = (String) searchQueryState.getValue();
                    // The effect object is recreated only when the scroll state changes, while the
                    // three keys below make it run again whenever the category, filter mode or
                    // query changes.
                    boolean stateChanged = composer.changed(listState);
                    Object scrollEffect = composer.rememberedValue();
                    if (stateChanged || scrollEffect == empty) {
                        scrollEffect = new LaunchedEffectLambda(listState, null, (byte) 2);
                        composer.updateRememberedValue(scrollEffect);
                    }
                    AppUtilsKt.rememberCallbackWithThreeKeys(category, filter, query, (ContentFunction) scrollEffect, composer);
                    // Exactly one of three states is drawn: loading for a null list, a message for
                    // an empty list, and the sender list otherwise, each inside its own replace
                    // group with its own key.
                    if (filtered == null) {
                        composer.startReplaceGroup(-1338983243);
                        // The loading column takes the remaining weight at full width and uses a
                        // value remembered with rememberValue.
                        Modifier2 loadingModifier = ModifierFactory.fillColumn(BorderKt.fillMaxWidth(LayoutWeights.weight(modifier), 1.0F), ModifierFactory.rememberValue(0, 1, composer), true);
                        MeasurePolicyResult loadingPolicy = LocalDefaults.rememberStyle(edgeArrangement, measurePolicyKey, composer, 0);
                        int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                        ComposeLayout currentLayout3 = composer.currentCompositionLocalMap();
                        Modifier2 resolveModifierInGroup3 = UiHelpers.resolveModifierInGroup(composer, loadingModifier);
                        ComposerHolder.instance.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(policySetter, composer, loadingPolicy);
                        ComposeNodeOps.set(localsSetter, composer, currentLayout3);
                        ComposeText.setCompositeKeyHash(hashCode3, composer, keyHashSetter, composer);
                        ComposeNodeOps.set(modifierSetter, composer, resolveModifierInGroup3);
                        // The header is drawn first, with flags 6, and the loading text is padded
                        // below it.
                        header.invoke(composer, six);
                        ButtonKt.text(StringResources.getString(R.string.senders_loading, new Object[0], composer), ModifierFactory.paddingWith(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140);
                        composer.p(true);
                        composer.p(false);
                    } else if (filtered.isEmpty()) {
                        composer.startReplaceGroup(-1338972829);
                        Modifier2 emptyModifier = ModifierFactory.fillColumn(BorderKt.fillMaxWidth(LayoutWeights.weight(modifier), 1.0F), ModifierFactory.rememberValue(0, 1, composer), true);
                        MeasurePolicyResult emptyPolicy = LocalDefaults.rememberStyle(edgeArrangement, measurePolicyKey, composer, 0);
                        int hashCode4 = Long.hashCode(composer.compoundKeyHash);
                        ComposeLayout currentLayout4 = composer.currentCompositionLocalMap();
                        Modifier2 resolveModifierInGroup4 = UiHelpers.resolveModifierInGroup(composer, emptyModifier);
                        ComposerHolder.instance.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(policySetter, composer, emptyPolicy);
                        ComposeNodeOps.set(localsSetter, composer, currentLayout4);
                        ComposeText.setCompositeKeyHash(hashCode4, composer, keyHashSetter, composer);
                        ComposeNodeOps.set(modifierSetter, composer, resolveModifierInGroup4);
                        header.invoke(composer, six);
                        // The message is chosen by whether there were keywords, then by whether a
                        // category is selected; for example, an empty query with category 3 and no
                        // matches shows myfs_filter_empty, while a non-blank query always shows
                        // empty_no_results.
                        ButtonKt.text(StringResources.getString(!keywords.isEmpty() ? R.string.empty_no_results
                                : categoryIndex.getCount() >= 0 ? R.string.myfs_filter_empty : R.string.myfs_empty, new Object[0],
                                composer), ModifierFactory.paddingWith(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 48, 0, 262140);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.startReplaceGroup(1442072581);
                        Modifier2 listModifier = BorderKt.fillMaxWidth(LayoutWeights.weight(modifier), 1.0F);
                        // The list content is rebuilt only when one of these ten inputs changes;
                        // the other constructor arguments, such as header, sortState and
                        // quickReplyCount, are taken from the most recent rebuild, so a new input
                        // must be added here to take effect.
                        boolean changed = composer.changed(categoryIndex) | composer.changedInstance(filtered) | composer.changedInstance(senderMap) | composer.changedInstance(rules) | composer.changed(tagState) | composer.changed(isExempt) | composer.changedInstance(navController)
                                | composer.changed(onItemClick) | composer.changed(onBack) | composer.changedInstance(context);
                        Object listContent = composer.rememberedValue();
                        if (changed || listContent == empty) {
                            listContent = new SenderListContent(filtered, header, categoryIndex, senderMap, updateVersionState, rules, tagState, isExempt, navController, onItemClick, onBack, context, sortState, ownNumberValueState, quickReplyCount);
                            composer.updateRememberedValue(listContent);
                        }
                        // The list section receives the weighted full-width modifier and the
                        // shared scroll state, so the scroll effect above and the list act on the
                        // same state.
                        MessageUi.renderSection(0, 508, null, null, null, null, (ActionBlock) listContent, composer, listState, listModifier, null, false);
                        composer.p(false);
                    }
                    composer.p(true);
                    composer.p(true);
                } else {
                    // When skipping, none of the filtering or node emission above runs, and the
                    // previous output stays.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The settings body casts the shared fields to the types the settings constructor
                // stored in them.
                EmptyModifier modifier = EmptyModifier.INSTANCE;
                CalbeNexViewModel navController = this.navController;
                Context context = this.context;
                boolean isExempt = this.isExempt;
                MutableState tagState = this.tagState;
                CounterHolder categoryIndex = this.categoryIndex;
                CounterHolder filterMode = this.filterMode;
                ActionCallback onNavigate = this.onNavigate;
                MutableState searchQueryState = this.searchQueryState;
                ActionCallback items = (ActionCallback) this.items;
                ActionCallback onItemClick = (ActionCallback) this.onItemClick;
                MutableState updateVersionState = this.updateVersionState;
                MutableState selectionState = this.selectionState;
                ActionCallback onBack = (ActionCallback) this.onBack;
                ColorPrefs colorPrefs = (ColorPrefs) this.senderMap;
                CounterHolder quickReplyCount = this.quickReplyCount;
                MutableState sortState = this.sortState;
                MutableState ownNumberValueState = this.ownNumberValueState;
                MutableState rules = (MutableState) this.rules;
                MutableState ownNumberState = (MutableState) this.ownNumberState;
                FloatRange contentPadding = (FloatRange) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Unit unit = Unit.INSTANCE;
                SpacerKey empty = DefaultInstances.defaultInstance;
                contentPadding.getClass();
                if ((intValue & 6) == 0) {
                    // Same encoding as the list body: 4 when the padding changed and 2 when it did
                    // not.
                    intValue |= !composer.changed(contentPadding) ? 2 : 4;
                }
                if (composer.R(intValue & 1, (intValue & 0x13) != 18)) {
                    // The column's scroll state starts from SettingsScreenKt.highlightIndex and is
                    // also passed to advancedSection further down.
                    StateValue scrollState = ModifierFactory.rememberValue(SettingsScreenKt.highlightIndex, 0, composer);
                    boolean scrollChanged = composer.changed(scrollState);
                    Object scrollEffect = composer.rememberedValue();
                    // The effect object is recreated only when the scroll state changes and is run
                    // with that state as its key.
                    if (scrollChanged || scrollEffect == empty) {
                        scrollEffect = new SuspendStateMachine(scrollState, null, (byte) 14);
                        composer.updateRememberedValue(scrollEffect);
                    }
                    AppUtilsKt.rememberCallback((ContentFunction) scrollEffect, composer, scrollState);
                    // The column applies the content padding, is made scrollable with scrollState,
                    // and is then padded with 16 and 8.
                    Modifier2 columnModifier = ModifierFactory.paddingHV(ModifierFactory.fillColumn(ModifierFactory.modifierFor(modifier, contentPadding), scrollState, true), 16.0F, 8.0F);
                    MeasurePolicyResult columnPolicy = LocalDefaults.rememberStyle(ComposeDefaults.arrangement, BackupExporter.LEFT_SCALE, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ComposeLayout currentLayout = composer.currentCompositionLocalMap();
                    Modifier2 resolveModifierInGroup = UiHelpers.resolveModifierInGroup(composer, columnModifier);
                    ComposerHolder.instance.getClass();
                    KeywordListSupplier nodeFactory = ColorScheme2.nodeFactory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer, columnPolicy);
                    ComposeNodeOps.set(BackupExporter.SET_LOCALS, composer, currentLayout);
                    Integer keyHash = hashCode;
                    // In this body the key hash is set through SET_KEY_HASH followed by
                    // updateKeyHash, rather than the combined ComposeText call used in the list
                    // body.
                    ComposeNodeOps.set(BackupExporter.SET_KEY_HASH, composer, keyHash);
                    ComposeNodeOps.updateKeyHash(composer);
                    ComposeNodeOps.set(BackupExporter.SET_MODIFIER, composer, resolveModifierInGroup);
                    // Focus handling is bound to the view model's focusState before any child is
                    // drawn.
                    ModifierFactoryC.applyFocus(navController.focusState, composer);
                    StateSource searchQuery = SettingsScreenKt.searchQuery;
                    Object disposeHandler = composer.rememberedValue();
                    // The dispose handler is remembered once with no keys and registered with Unit
                    // as its key, so it stays the same while this column remains in composition.
                    if (disposeHandler == empty) {
                        disposeHandler = new DisposeHandler((byte) 16);
                        composer.updateRememberedValue(disposeHandler);
                    }
                    AppUtilsKt.rememberDisposable(unit, (ActionBlock) disposeHandler, composer);
                    String query = (String) searchQuery.getValue();
                    FieldShape fieldShape = FieldDefaults.shape;
                    FieldColors fieldColors = FieldDefaults.colors(composer);
                    Modifier2 fieldModifier = BorderKt.fillMaxWidth(modifier, 1.0F);
                    // The text field reads and writes the static SettingsScreenKt.searchQuery, not
                    // the searchQueryState field; the change handler is rebuilt only if that
                    // source object changes.
                    boolean queryChanged = composer.changed(searchQuery);
                    Object onQueryChange = composer.rememberedValue();
                    if (queryChanged || onQueryChange == empty) {
                        onQueryChange = new ChangeHandler(searchQuery, (byte) 0);
                        composer.updateRememberedValue(onQueryChange);
                    }
                    ComposeLibrary.textField(query, (ActionBlock) onQueryChange, fieldModifier, false, null, null, ComposeDefaults.labelContent, ComposeDefaults.leadingContent,
                            ComposeUtils.rememberCachedValue(-1377641167, new IconLambda(searchQuery, (byte) 3), composer), null, false, null, null, null, true,
                            0, 0, fieldShape, fieldColors, composer, 918552960, 12582912, 1965176);
                    // Section search texts are rebuilt on every pass of this body and published to
                    // SettingsScreenKt at the end of the loop below.
                    HashMap sectionTexts = new HashMap<>();
                    Resources resources = (Resources) composer.consume(LocalSettings.resources);
                    // The section keyword strings come from resources, so they are kept until the
                    // configuration changes, for example after a locale switch.
                    boolean configChanged = composer.changed((Configuration) composer.consume(LocalSettings.configuration));
                    Object sectionLabels = composer.rememberedValue();
                    if (configChanged || sectionLabels == empty) {
                        LinkedHashMap sections = SettingsSectionIds.sections;
                        // The LinkedHashMap keeps the section order of
                        // SettingsSectionIds.sections, with capacity computed from its size.
                        LinkedHashMap labels = new LinkedHashMap<>(ComposeUtils.hashMapCapacity(sections.size()));
                        sectionLabels = labels;
                        // joins the resolved keyword strings of each section with spaces
                        for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
                            Object key = entry.getKey();
                            int[] resIds = (int[]) entry.getValue();
                            resIds.getClass();
                            // The empty-string appends add nothing; an empty resource array
                            // produces an empty label, and three ids produce three texts with two
                            // spaces between them.
                            StringBuilder sb = new StringBuilder();
                            sb.append((CharSequence) "");
                            int count = 0;
                            for (int resId : resIds) {
                                count++;
                                if (count > 1) {
                                    sb.append((CharSequence) " ");
                                }
                                sb.append((CharSequence) ResourceFormatter.format(resources, resId, new Object[0]));
                            }
                            sb.append((CharSequence) "");
                            labels.put(key, sb.toString());
                        }
                        composer.updateRememberedValue(sectionLabels);
                    }
                    Map labelMap = (Map) sectionLabels;
                    composer.startReplaceGroup(386408409);
                    // Each section's text is its title, subtitle and keyword label joined by
                    // spaces; a section missing from labelMap gets an empty label, leaving a
                    // trailing space.
                    for (Map.Entry entry : (Set<Map.Entry>) SettingsScreenKt.sectionsByKey.entrySet()) {
                        String key = (String) entry.getKey();
                        KeyedValue keyedValue = (KeyedValue) entry.getValue();
                        String title = StringResources.getString(((Number) keyedValue.first).intValue(), new Object[0], composer);
                        String subtitle = StringResources.getString(((Number) keyedValue.second).intValue(), new Object[0], composer);
                        String keywordsText = (String) labelMap.get(key);
                        if (keywordsText == null) {
                            keywordsText = "";
                        }
                        sectionTexts.put(key, ComposeText.concat(title, " ", subtitle, " ", keywordsText));
                    }
                    composer.p(false);
                    // The static field is replaced with a new map on each pass, so readers of
                    // sectionOverrides see the texts from the most recent composition.
                    SettingsScreenKt.sectionOverrides = sectionTexts;
                    // Both runners are remembered with no keys, so the same two instances serve
                    // the messaging item and the search-match effect for the life of this
                    // composition.
                    Object cancelValue = composer.rememberedValue();
                    if (cancelValue == empty) {
                        cancelValue = new ChainRunner();
                        composer.updateRememberedValue(cancelValue);
                    }
                    ChainRunner cancelAction = (ChainRunner) cancelValue;
                    Object confirmValue = composer.rememberedValue();
                    if (confirmValue == empty) {
                        confirmValue = new ChainRunner();
                        composer.updateRememberedValue(confirmValue);
                    }
                    ChainRunner confirmAction = (ChainRunner) confirmValue;
                    Object installingValue = composer.rememberedValue();
                    // The installing flag starts false and is created only once; getClass makes a
                    // null context throw here.
                    if (installingValue == empty) {
                        context.getClass();
                        installingValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(installingValue);
                    }
                    MutableState installing = (MutableState) installingValue;
                    boolean contextChanged = composer.changedInstance(context);
                    Object saverValue = composer.rememberedValue();
                    // The saver is rebuilt when the context instance changes, and that in turn
                    // rebuilds the dispatcher and the lookup task below, since each depends on the
                    // previous one.
                    if (contextChanged || saverValue == empty) {
                        saverValue = new SaveableLambda((byte) 10);
                        composer.updateRememberedValue(saverValue);
                    }
                    ActionCallback stateSaver = (ActionCallback) saverValue;
                    boolean saverChanged = composer.changedInstance(context) | composer.changed(stateSaver);
                    Object dispatcherValue = composer.rememberedValue();
                    // The dispatcher holds the context, the saver and the installing flag, and is
                    // recreated when either the context or the saver changes.
                    if (saverChanged || dispatcherValue == empty) {
                        dispatcherValue = new TaskDispatcher(context, stateSaver, installing, (byte) 8);
                        composer.updateRememberedValue(dispatcherValue);
                    }
                    ActionCallback lookupCallback = (ActionCallback) dispatcherValue;
                    String lookupQuery = (String) searchQuery.getValue();
                    boolean lookupChanged = composer.changed(searchQuery) | composer.changed(lookupCallback);
                    Object lookupTask = composer.rememberedValue();
                    if (lookupChanged || lookupTask == empty) {
                        lookupTask = new ContactLookupTask(lookupCallback, searchQuery, null, (byte) 9);
                        composer.updateRememberedValue(lookupTask);
                    }
                    // The lookup effect is keyed on the current query text, so each new query runs
                    // it again.
                    AppUtilsKt.rememberCallback((ContentFunction) lookupTask, composer, lookupQuery);
                    String matchQuery = (String) searchQuery.getValue();
                    // The match effect is rebuilt when the query source or either runner changes,
                    // and is run again for each new query text.
                    boolean matchChanged = composer.changed(searchQuery) | composer.changedInstance(cancelAction) | composer.changedInstance(confirmAction);
                    Object matchEffect = composer.rememberedValue();
                    if (matchChanged || matchEffect == empty) {
                        matchEffect = new SearchMatchEffect(cancelAction, confirmAction, searchQuery, null);
                        composer.updateRememberedValue(matchEffect);
                    }
                    AppUtilsKt.rememberCallback((ContentFunction) matchEffect, composer, matchQuery);
                    Collection texts = sectionTexts.values();
                    texts.getClass();
                    // The search stops at the first section text that matches the query; when none
                    // matches, a centered no-results label is shown, and otherwise the group is
                    // left empty.
                    boolean anyMatch = false;
                    for (Object text : texts) {
                        String sectionText = (String) text;
                        sectionText.getClass();
                        if (SettingsScreenKt.matchesQuery(sectionText, (String) searchQuery.getValue())) {
                            anyMatch = true;
                            break;
                        }
                    }
                    if (anyMatch) {
                        composer.startReplaceGroup(-903392152);
                        composer.p(false);
                    } else {
                        composer.startReplaceGroup(-903663588);
                        String noResults = StringResources.getString(R.string.settings_search_none, new Object[0], composer);
                        // The label color is one of two fixed values, chosen by the dark-theme
                        // flag read from DarkThemeLocal.
                        long color = UiHelpers.longToHighBits(((Boolean) composer.consume(DarkThemeLocal.current)).booleanValue() ? 4289311940L : 4285229931L);
                        LabelKt.label(noResults, ModifierFactory.paddingAll(BorderKt.fillMaxWidth(modifier, 1.0F), 24.0F), color, 0L, null, 0L, new ButtonTextStyle(3), 0L, 0, false, 0, 0,
                                null, null, composer, 48, 0, 130552);
                        composer.p(false);
                    }
                    String notificationSummary;
                    // When the Boolean in tagState is true, the summary embeds the formatted
                    // categoryIndex and filterMode counts; otherwise the fixed off text is used.
                    if ((Boolean) tagState.getValue()) {
                        composer.startReplaceGroup(386504587);
                        notificationSummary = StringResources.getString(R.string.settings_notif_summary_on, new Object[]{SettingsScreenKt.formatValue(categoryIndex.getCount()), SettingsScreenKt.formatValue(filterMode.getCount())},
                                composer);
                        composer.p(false);
                    } else {
                        composer.startReplaceGroup(386507970);
                        notificationSummary = StringResources.getString(R.string.settings_notif_summary_off, new Object[0], composer);
                        composer.p(false);
                    }
                    VectorIcon notificationsIcon = DeleteIcons.notificationsIcon;
                    // The icon is built once from fixed path data and cached in the static field,
                    // so later compositions reuse the same VectorIcon.
                    if (notificationsIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Notifications", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = ColorTint.fillType;
                        SolidColor solidColor = new SolidColor(Color.b);
                        PathBuilder pathBuilder = ComposeText.startPath(12.0F, 22.0F);
                        pathBuilder.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.g(-4.0F);
                        pathBuilder.d(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.a();
                        pathBuilder.j(18.0F, 16.0F);
                        pathBuilder.n(-5.0F);
                        pathBuilder.d(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                        pathBuilder.h(13.5F, 4.0F);
                        pathBuilder.d(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        pathBuilder.l(-1.5F, 0.67F, -1.5F, 1.5F);
                        pathBuilder.n(0.68F);
                        pathBuilder.b(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                        pathBuilder.n(5.0F);
                        pathBuilder.i(-2.0F, 2.0F);
                        pathBuilder.n(1.0F);
                        pathBuilder.g(16.0F);
                        pathBuilder.n(-1.0F);
                        pathBuilder.i(-2.0F, -2.0F);
                        pathBuilder.a();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.e, 0, solidColor, null, 1.0F, 0, 2, 14336);
                        notificationsIcon = imageVectorBuilder.build();
                        DeleteIcons.notificationsIcon = notificationsIcon;
                    }
                    // Each settings item takes a key string, a summary, an icon, a flag and
                    // remembered content; the remembered lambda is keyed by a fixed group key, so
                    // it is built once per slot.
                    SettingsScreenKt.settingsItem("notifications", notificationSummary, notificationsIcon, false,
                            ComposeUtils.rememberCachedValue(-1369946637, new SenderActionsLambda(onNavigate, context, categoryIndex, filterMode, tagState, searchQueryState), composer), composer, 24582, 8);
                    SettingsScreenKt.settingsItem("messaging", StringResources.getString(R.string.settings_messaging_summary, new Object[0], composer), DeleteIcons.messagingIcon(),
                            false, ComposeUtils.rememberCachedValue(-537392342, new MessagingItemLambda(navController, cancelAction, confirmAction, stateSaver, (byte) 5), composer), composer, 24582,
                            8);
                    String batterySummary;
                    // An exempt app shows the exempt text; otherwise the summary says optimization
                    // is on.
                    if (isExempt) {
                        composer.startReplaceGroup(386746279);
                        batterySummary = StringResources.getString(R.string.settings_battery_summary_exempt, new Object[0], composer);
                        composer.p(false);
                    } else {
                        composer.startReplaceGroup(386748547);
                        batterySummary = StringResources.getString(R.string.settings_battery_summary_on, new Object[0], composer);
                        composer.p(false);
                    }
                    SettingsScreenKt.settingsItem("battery", batterySummary, BatteryStatus.icon(), false,
                            ComposeUtils.rememberCachedValue(-931796181, new BatteryOptimizationSection(isExempt, context, items, onItemClick, (byte) 0), composer), composer, 24582, 8);
                    Context localContext = (Context) composer.consume(LocalSettings.context);
                    // An empty language code means the app follows the system language, and the
                    // summary names the system locale's language.
                    String currentCode = LanguageUtils.currentCode(localContext);
                    String languageSummary;
                    if (currentCode.length() != 0) {
                        composer.startReplaceGroup(-1723909385);
                        composer.p(false);
                        // The loop stops at the first entry whose first value matches the current
                        // code; if the current code is in excludedLanguages no entry can pass, so
                        // match stays null and the display name of the code is used.
                        Iterator iterator = LanguageFiles.listLanguages(localContext).iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!ComposeDefaults.matches(((KeyedValue) found).first, currentCode) || LanguageUtils.excludedLanguages.contains(currentCode));
                        KeyedValue match = (KeyedValue) found;
                        // A matched entry with a null second value also falls back to the code's
                        // display name.
                        if (match == null || (languageSummary = (String) match.second) == null) {
                            languageSummary = LanguageUtils.displayName(currentCode);
                        }
                    } else {
                        composer.startReplaceGroup(-1723912553);
                        Object[] args = new Object[1];
                        String language = LanguageUtils.systemLocale().getLanguage();
                        language.getClass();
                        args[0] = LanguageUtils.displayName(language);
                        languageSummary = StringResources.getString(R.string.lang_system_with, args, composer);
                        composer.p(false);
                    }
                    SettingsScreenKt.settingsItem("language", languageSummary, IconFactory.languageIcon(), false, ComposeDefaults.languageSection, composer, 24582, 8);
                    VersionInfo versionInfo = RecordCodec.linkListResult;
                    String latestVersion;
                    if (versionInfo != null) {
                        // The version comes from the static RecordCodec.linkListResult and is
                        // shortened with take and 10; with no version info the text is
                        // settings_updates_none.
                        latestVersion = StringUtils.take(versionInfo.version, 10);
                    } else {
                        latestVersion = null;
                    }
                    if (latestVersion == null) {
                        composer.startReplaceGroup(386864573);
                        latestVersion = StringResources.getString(R.string.settings_updates_none, new Object[0], composer);
                    } else {
                        composer.startReplaceGroup(386862341);
                    }
                    // Both branches open a group with different keys, and this single call after
                    // the if is shared by both.
                    composer.p(false);
                    String updateSource;
                    // A null Long in updateVersionState means no update has been loaded, so the
                    // source text says built-in.
                    if ((Long) updateVersionState.getValue() == null) {
                        composer.startReplaceGroup(386867488);
                        updateSource = StringResources.getString(R.string.settings_updates_builtin, new Object[0], composer);
                        composer.p(false);
                    } else {
                        composer.startReplaceGroup(386869535);
                        updateSource = StringResources.getString(R.string.settings_updates_loaded, new Object[0], composer);
                        composer.p(false);
                    }
                    SettingsScreenKt.settingsItem("updates", StringResources.getString(R.string.settings_updates_summary, new Object[]{latestVersion, updateSource}, composer),
                            MutableStateFactory.defaultState(), false, ComposeUtils.rememberCachedValue(-1720603859, new MultiPanelContent(navController, selectionState, onBack, (byte) 8), composer), composer, 24582, 8);
                    // The advanced section shares the column's scroll state.
                    SettingsScreenKt.advancedSection(scrollState, composer, 0);
                    // The summary shows how many categories rememberCategories returns.
                    SettingsScreenKt.settingsItem("my_categories",
                            StringResources.getString(R.string.settings_category_colors_summary, new Object[]{CloseIcons.rememberCategories(composer).size()}, composer),
                            ModifierFactory.mapIcon(), true, ComposeUtils.rememberCachedValue(-2115007698, new LambdaWrapper(colorPrefs, navController, (byte) 6), composer), composer, 27654, 0);
                    SettingsScreenKt.settingsItem("appearance", StringResources.getString(R.string.settings_appearance_summary, new Object[0], composer), CloseIcons.appearanceIcon(),
                            true, ComposeUtils.rememberCachedValue(1785555759, new ComposeBlockLambda(colorPrefs, (byte) 10), composer), composer, 27654, 0);
                    String quickRepliesSummary;
                    // A count of zero shows the none text; otherwise the count is placed into the
                    // summary.
                    if (quickReplyCount.getCount() == 0) {
                        composer.startReplaceGroup(386936867);
                        quickRepliesSummary = StringResources.getString(R.string.settings_quick_replies_none, new Object[0], composer);
                        composer.p(false);
                    } else {
                        composer.startReplaceGroup(386938903);
                        quickRepliesSummary = StringResources.getString(R.string.settings_quick_replies_summary, new Object[]{quickReplyCount.getCount()}, composer);
                        composer.p(false);
                    }
                    SettingsScreenKt.settingsItem("quick_replies", quickRepliesSummary, IconFactory.quickRepliesIcon(), true,
                            ComposeUtils.rememberCachedValue(1391151920, new QuickRepliesLambda(context, quickReplyCount, (byte) 0), composer), composer, 27654, 0);
                    String typingSummary = StringResources.getString(R.string.settings_typing_summary, new Object[0], composer);
                    VectorIcon spellcheckIcon = ModifierFactoryC.spellcheckIcon;
                    // Built once from fixed path data and cached in a static field, like the
                    // notifications icon.
                    if (spellcheckIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Spellcheck", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = ColorTint.fillType;
                        SolidColor solidColor = new SolidColor(Color.b);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.j(12.45F, 16.0F);
                        pathBuilder.g(2.09F);
                        pathBuilder.h(9.43F, 3.0F);
                        pathBuilder.h(7.57F, 3.0F);
                        pathBuilder.h(2.46F, 16.0F);
                        pathBuilder.g(2.09F);
                        pathBuilder.i(1.12F, -3.0F);
                        pathBuilder.g(5.64F);
                        pathBuilder.i(1.14F, 3.0F);
                        pathBuilder.a();
                        pathBuilder.j(6.43F, 11.0F);
                        pathBuilder.h(8.5F, 5.48F);
                        pathBuilder.h(10.57F, 11.0F);
                        pathBuilder.h(6.43F, 11.0F);
                        pathBuilder.a();
                        pathBuilder.j(21.59F, 11.59F);
                        pathBuilder.i(-8.09F, 8.09F);
                        pathBuilder.h(9.83F, 16.0F);
                        pathBuilder.i(-1.41F, 1.41F);
                        pathBuilder.i(5.09F, 5.09F);
                        pathBuilder.h(23.0F, 13.0F);
                        pathBuilder.i(-1.41F, -1.41F);
                        pathBuilder.a();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.e, 0, solidColor, null, 1.0F, 0, 2, 14336);
                        spellcheckIcon = imageVectorBuilder.build();
                        ModifierFactoryC.spellcheckIcon = spellcheckIcon;
                    }
                    // The sortState field serves here as the typing dialog's visibility flag: the
                    // item's lambda receives it and the dialog is shown while it holds true.
                    MutableState typingState = sortState;
                    SettingsScreenKt.settingsItem("typing", typingSummary, spellcheckIcon, true, ComposeUtils.rememberCachedValue(996748081, new ChannelLambda(typingState, (byte) 7), composer), composer, 27654,
                            0);
                    if ((Boolean) typingState.getValue()) {
                        composer.startReplaceGroup(-885892900);
                        Object wordsValue = composer.rememberedValue();
                        // The word list is loaded from AutocompleteWords.load only when this slot
                        // is empty, the input starts as an empty string, and the dismiss action
                        // wraps the same visibility flag; all three live in this dialog group
                        // only.
                        if (wordsValue == empty) {
                            wordsValue = MutableStateFactory.mutableStateOf(AutocompleteWords.load(context));
                            composer.updateRememberedValue(wordsValue);
                        }
                        MutableState apostropheConfirmed = (MutableState) wordsValue;
                        Object inputValue = composer.rememberedValue();
                        if (inputValue == empty) {
                            inputValue = MutableStateFactory.mutableStateOf("");
                            composer.updateRememberedValue(inputValue);
                        }
                        MutableState newWord = (MutableState) inputValue;
                        Object dismissValue = composer.rememberedValue();
                        if (dismissValue == empty) {
                            dismissValue = new DismissAction(typingState, (byte) 20);
                            composer.updateRememberedValue(dismissValue);
                        }
                        CloseIcons.typingDialog((ActionCallback) dismissValue, ComposeUtils.rememberCachedValue(-1812941738, new SelectLambda(apostropheConfirmed, (byte) 25), composer),
                                ComposeUtils.rememberCachedValue(-1679354827, new AddLambda(context, newWord, apostropheConfirmed, (byte) 2), composer),
                                ComposeUtils.rememberCachedValue(-1545767916, new SelectLambda(typingState, (byte) 26), composer),
                                ComposeUtils.rememberCachedValue(-1412181005, new CancelLambda(context, apostropheConfirmed, (byte) 5), composer), false, composer, 28086, 32);
                        composer.p(false);
                    } else {
                        composer.startReplaceGroup(-877793592);
                        composer.p(false);
                    }
                    composer.startReplaceGroup(387336397);
                    String ownNumber = (String) ownNumberValueState.getValue();
                    // An empty own number shows the automatic text; any other value is shown as
                    // is.
                    String ownNumberSummary = ownNumber.length() == 0
                            ? StringResources.getString(R.string.settings_own_summary_auto, new Object[0], composer) : ownNumber;
                    composer.p(false);
                    SettingsScreenKt.settingsItem("own_number", ownNumberSummary, ComposeLibrary.phoneIcon(), true,
                            ComposeUtils.rememberCachedValue(602344242, new OwnNumberLambda(context, rules, ownNumberValueState, (byte) 2), composer), composer, 27654, 0);
                    composer.startReplaceGroup(-872035032);
                    composer.p(false);
                    composer.startReplaceGroup(-871653887);
                    Object versionValue = composer.rememberedValue();
                    // The counter is read from the remembered slot, and rememberVector with 0 is
                    // called only when that slot is empty.
                    CounterHolder ownNumberDefaultVersion = (CounterHolder) (versionValue == empty ? ConvenienceUtils.rememberVector(0, composer) : versionValue);
                    String ownNumberKey = (String) ownNumberState.getValue();
                    boolean viewModelChanged = composer.changedInstance(navController);
                    Object ownNumberEffect = composer.rememberedValue();
                    // The effect is rebuilt when the view model instance changes and runs again
                    // whenever the own-number key string changes.
                    if (viewModelChanged || ownNumberEffect == empty) {
                        ownNumberEffect = new OwnNumberEffectLambda(navController, ownNumberDefaultVersion, null, (byte) 3);
                        composer.updateRememberedValue(ownNumberEffect);
                    }
                    AppUtilsKt.rememberCallback((ContentFunction) ownNumberEffect, composer, ownNumberKey);
                    // The searchable section gets the view model and the same counter the effect
                    // holds, so both see the same CounterHolder.
                    SettingsScreenKt.searchableSection(null, null, ComposeUtils.rememberCachedValue(-861983552, new LambdaWrapper(navController, ownNumberDefaultVersion, (byte) 7), composer), composer, 384, 3);
                    composer.p(false);
                    // A spacer of height 12 ends the column after all items.
                    GroupCardKt.spacer(composer, BorderKt.height(modifier, 12.0F));
                    composer.p(true);
                } else {
                    composer.skipToGroupEnd();
                }
                // Both the skipped and drawn paths return the same Unit instance.
                return unit;
            }
        }
    }
}
