/*
 * Renders a list model whose ranged entries carry section states. For each non-empty range it
 * attaches click, pointer and effect modifiers, and where a section has any of four texts it
 * tracks them through a keyed callback. The constructor flattens the given model through a mapper
 * and rebuilds it. a walks the rebuilt model during composition and calls b per section. Both
 * composables register restart blocks that call them again with the same arguments. clipToRange is
 * a standalone helper that trims an entry to a laid-out paragraph.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionRenderer {
    public final ObservableValue state;
    public ListModel model;
    public final CoroutineScopeHolder scope;

    /**
     * Every item of the given model is read with getEntries(Integer.MIN_VALUE), expanded by a
     * ListMapper of kind 17, and each resulting entry is copied into a new ListItem with the same
     * payload, range and flags.
     */
    public SectionRenderer(ListModel listModel) {
        this.state = StateFactory.createState(null);
        ListMapper listMapper = new ListMapper((byte) 17);
        ListBuilder listBuilder = new ListBuilder(listModel);
        ArrayList entries = listBuilder.entries;
        // Each entry is expanded through the mapper and the builder's list is replaced by the result.
        ArrayList arrayList = new ArrayList<>(entries.size());
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            List entries2 = (List) listMapper.apply(((ListItem) entries.get(i)).getEntries(Integer.MIN_VALUE));
            ArrayList arrayList2 = new ArrayList<>(entries2.size());
            int size2 = entries2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                ListEntry listEntry = (ListEntry) entries2.get(i2);
                arrayList2.add(new ListItem(listEntry.payload, listEntry.startIndex, listEntry.endIndex, listEntry.flags));
            }
            // Appended per source item, so the flattened order is source order, then mapper order
            // within each item.
            CollectionsUtil.addAllItems(arrayList, arrayList2);
        }
        // Cleared only after the loop, because the loop reads this same list; the flattened items
        // then replace it before build.
        entries.clear();
        entries.addAll(arrayList);
        this.model = listBuilder.build();
        this.scope = new CoroutineScopeHolder();
    }

    /**
     * Uses the end of the layout's last line as the cutoff. With a cutoff of 40, an entry spanning
     * 35 to 60 comes back as 35 to 40, and one starting at 40 or later returns null, so callers
     * must handle null.
     */
    public static ListEntry clipToRange(ListEntry listEntry, SectionConfig sectionConfig) {
        ParagraphLayout paragraphLayout = sectionConfig.layout;
        int lineEnd = paragraphLayout.getLineEnd(paragraphLayout.lineCount - 1, false);
        if (listEntry.startIndex >= lineEnd) {
            return null;
        }
        return ListEntry.copyWith$default(listEntry, null, Math.min(listEntry.endIndex, lineEnd), 11);
    }

    public final void a(int i, Composer composer) {
        composer.startRestartGroup(1154651354);
        // 4 marks that this instance changed since the last composition and 2 that it did not; the
        // caller's bits are ORed in.
        int hashCode = (composer.changed(this) ? 4 : 2) | i;
        if (composer.shouldExecute(hashCode & 1, (hashCode & 3) != 2)) {
            DensityScope contentRenderer = (DensityScope) composer.consume(LocalDensityProvider.INSTANCE);
            ListModel listModel = this.model;
            // Entries are requested over the whole text length of the current model.
            List entries = listModel.getEntries(listModel.text.length());
            int size = entries.size();
            for (int i2 = 0; i2 < size; i2++) {
                ListEntry listEntry = (ListEntry) entries.get(i2);
                // Empty ranges still open and close their own keyed group but emit nothing,
                // keeping the group sequence consistent.
                if (listEntry.startIndex == listEntry.endIndex) {
                    composer.startReplaceGroup(728345598);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(725478935);
                    // The sentinel comparison means the scope is created only on first composition
                    // of this slot and reused afterwards.
                    Object rememberedValue = composer.rememberedValue();
                    AlignmentKey empty = DefaultInstances.defaultInstance;
                    if (rememberedValue == empty) {
                        rememberedValue = ComposeText.rememberCoroutineScope(composer);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    InteractionState interactionState = (InteractionState) rememberedValue;
                    Modifier2 modifierWithCallback = FlowBuilder.create(EmptyModifier.INSTANCE, new ClickAction(this, listEntry, (byte) 5));
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new ListMapper((byte) 18);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Modifier2 merge = MergeFlowHelper.merge(FlowCollection.collectFlow(modifierWithCallback, false, (UnaryFunction) rememberedValue2).collectWith(new FlowMapper(new FlowTransform(this, listEntry, (byte) 3))), interactionState);
                    FlowStore.INSTANCE.getClass();
                    Modifier2 modifierWithClickHandler = OpenSourceLicensesKt.clipTextAtLastVisibleLine(merge, SearchIcons.clickHandler);
                    // The action is rebuilt when this renderer, the entry (compared by value) or
                    // the density changes; otherwise the remembered one is reused.
                    boolean changed = composer.changed(this) | composer.changedByValue(listEntry) | composer.changed(contentRenderer);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed || rememberedValue3 == empty) {
                        rememberedValue3 = new TaskDispatcher2(this, listEntry, contentRenderer);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    EffectRunner.run(modifierWithClickHandler.collectWith(new CollectEffect((ActionFunction) rememberedValue3, null, null, interactionState, false)), composer, 0);
                    SectionState sectionState = (SectionState) listEntry.payload;
                    SectionFlags flags = sectionState.getFlags();
                    // A section with no flags, or with all four texts null, gets an empty group
                    // and no preview tracking.
                    if (flags == null || (flags.text1 == null && flags.text2 == null && flags.text3 == null && flags.text4 == null)) {
                        composer.startReplaceGroup(728331710);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(726303039);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (rememberedValue4 == empty) {
                            rememberedValue4 = new SectionHolder(interactionState);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        SectionHolder sectionHolder = (SectionHolder) rememberedValue4;
                        Object rememberedValue5 = composer.rememberedValue();
                        if (rememberedValue5 == empty) {
                            rememberedValue5 = new LaunchedEffectTask(sectionHolder, null, (byte) 19);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        AppUtilsKt.rememberCallback((ContentFunction) rememberedValue5, composer, Unit.INSTANCE);
                        boolean z = false;
                        // Bits 2, 1 and 4 of previewState give the three booleans, read
                        // separately, so each read may see a different state.
                        boolean z2 = (sectionHolder.previewState.get() & 2) != 0;
                        boolean z3 = (sectionHolder.previewState.get() & 1) != 0;
                        if ((sectionHolder.previewState.get() & 4) != 0) {
                            z = true;
                        }
                        Boolean valueOf = Boolean.valueOf(z);
                        SectionFlags flags2 = sectionState.getFlags();
                        TextValue textValue = flags2 != null ? flags2.text1 : null;
                        SectionFlags flags3 = sectionState.getFlags();
                        TextValue textValue2 = flags3 != null ? flags3.text2 : null;
                        SectionFlags flags4 = sectionState.getFlags();
                        TextValue textValue3 = flags4 != null ? flags4.text3 : null;
                        SectionFlags flags5 = sectionState.getFlags();
                        TextValue textValue4 = flags5 != null ? flags5.text4 : null;
                        // These seven values become b's keys; a change in any of them marks b's
                        // inputs as changed.
                        Object[] values = {Boolean.valueOf(z2), Boolean.valueOf(z3), valueOf, textValue, textValue2, textValue3, textValue4};
                        boolean changed2 = composer.changed(this) | composer.changedByValue(listEntry);
                        Object rememberedValue6 = composer.rememberedValue();
                        if (changed2 || rememberedValue6 == empty) {
                            rememberedValue6 = new ClickAction(this, listEntry, sectionHolder, (byte) 4);
                            composer.updateRememberedValue(rememberedValue6);
                        }
                        // Moves bits 4 and 2 of hashCode to 256 and 128 under mask 896, so b
                        // learns whether this changed and skips its own check of this.
                        b(values, (UnaryFunction) rememberedValue6, composer, (hashCode << 6) & 896);
                        composer.endReplaceGroup(false);
                    }
                    composer.endReplaceGroup(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block calls a again with the same flags when the scope is invalidated.
            endRestartGroup.block = new IconLambda(this, i, (byte) 13);
        }
    }

    public final void b(Object[] objArr, UnaryFunction contentFunction, Composer composer, int i) {
        Object[] information;
        composer.startRestartGroup(-2083052099);
        int i2 = i;
        // Each check runs only when the caller left its bits clear; with 16 or 32 already set, the
        // callback is not queried again.
        if ((i & 48) == 0) {
            i2 |= composer.changed(contentFunction) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(this) ? 256 : 128;
        }
        // The values form a movable group so that a change in any of them is tracked.
        composer.startMovableGroup(-358306546, objArr.length);
        // Any changed length or value sets bit 4; the loop does not stop early.
        i2 |= composer.changedInt(objArr.length) ? 4 : 0;
        for (Object value : objArr) {
            i2 |= composer.changed(value) ? 4 : 0;
        }
        composer.endReplaceGroup(false);
        // No bit in 14 set means nothing reported a change, so 2 records the values as unchanged.
        if ((i2 & 14) == 0) {
            i2 |= 2;
        }
        boolean z = false;
        // From a with nothing changed: 128 + 16 + 2 = 146, so the second argument is false and the
        // body may be skipped; any other combination in mask 147 runs it.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // The keys are the callback followed by all values.
            ArrayList keys = new PathBuilder(2).nodes;
            keys.add(contentFunction);
            if (objArr.length > 0) {
                keys.ensureCapacity(keys.size() + objArr.length);
                Collections.addAll(keys, objArr);
            }
            information = keys.toArray(new Object[keys.size()]);
            // 32 means the callback changed and 16 that it did not.
            if ((i2 & 112) == 32) {
                z = true;
            }
            boolean changed = composer.changed(this) | z;
            Object rememberedValue = composer.rememberedValue();
            // ScopeCallback is recreated only when this or the callback changed, or on first
            // composition.
            if (changed || rememberedValue == DefaultInstances.defaultInstance) {
                rememberedValue = new ScopeCallback(this, contentFunction, (byte) 1);
                composer.updateRememberedValue(rememberedValue);
            }
            // The callback comes first in the key array, followed by the values in their given
            // order.
            AppUtilsKt.rememberCallbackArray(information, (UnaryFunction) rememberedValue, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block reruns b with the original values, callback and flags.
            endRestartGroup.block = new ScopeRenderer(this, objArr, contentFunction, i, (byte) 21);
        }
    }
}
