/*
 * Renders one sender row of a list as a layout node. It first works out whether the row joins the
 * row before and after it: in mode 2 a neighbour joins only when its group key matches this row's,
 * and in any other mode every adjacent row joins. That result picks a PositionType, which sets the
 * background shape and frame, and the background colour follows the dark theme flag. The node is
 * created or reused, the callbacks are remembered against their inputs, and everything is passed
 * to senderItem.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ChatBubbleItem implements ComposableFunction {
    /**
     * Index of item inside items, used to find the neighbours at position - 1 and position + 1.
     */
    public final int position;
    public final List items;
    public final SenderEntry item;
    /**
     * A value of 2 makes grouping compare group keys, and any other value treats every neighbour
     * as joined.
     */
    public final CounterHolder mode;
    public final HashMap selectionMap;
    public final ValueHolder selected;
    public final ArrayList tags;
    public final ValueHolder cache;
    public final boolean enabled;
    public final CalbeNexViewModel callbacks;
    public final ActionBlock onClick;
    public final ActionBlock onLongClick;
    public final Context context;
    public final ValueHolder blockedSet;
    public final ValueHolder lookup;
    public final CounterHolder state;

    public ChatBubbleItem(int i, List list, SenderEntry senderEntry, CounterHolder counterHolder, HashMap hashMap, ValueHolder mutableState, ArrayList arrayList, ValueHolder mutableState2, boolean z, CalbeNexViewModel calbeNexViewModel, ActionBlock actionBlock, ActionBlock actionBlock2, Context context, ValueHolder mutableState3, ValueHolder mutableState4, CounterHolder counterHolder2) {
        this.position = i;
        this.items = list;
        this.item = senderEntry;
        this.mode = counterHolder;
        this.selectionMap = hashMap;
        this.selected = mutableState;
        this.tags = arrayList;
        this.cache = mutableState2;
        this.enabled = z;
        this.callbacks = calbeNexViewModel;
        this.onClick = actionBlock;
        this.onLongClick = actionBlock2;
        this.context = context;
        this.blockedSet = mutableState3;
        this.lookup = mutableState4;
        this.state = counterHolder2;
    }

    @Override
    public final Object render(Object obj, Object obj2, Object obj3) {
        SenderEntry senderEntry = this.item;
        String senderAddr = senderEntry.address;
        ListItemScope scope = (ListItemScope) obj;
        ComposerHandle composer = (ComposerHandle) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        // When shouldRender is false, the whole row is skipped and the composer jumps to the end
        // of its group.
        if (composer.shouldRender(intValue & 1, (intValue & 0x11) != 16)) {
            int position = this.position;
            List items = this.items;
            CounterHolder mode = this.mode;
            HashMap selectionMap = this.selectionMap;
            ValueHolder selected = this.selected;
            ArrayList tags = this.tags;
            ValueHolder cache = this.cache;
            // whether the previous and the next item belong to the same group as this one
            boolean joinsPrevious = position > 0 && (mode.getIntValue() != 2
                    || CalbeNexUiKt.groupKey(selectionMap, selected, tags, cache, ((SenderEntry) items.get(position - 1)).address)
                    == CalbeNexUiKt.groupKey(selectionMap, selected, tags, cache, senderAddr));
            // Outside mode 2, a list of three gives FIRST, MIDDLE and LAST, and a single row gives
            // ONLY. In mode 2, keys A, A, B give the first row FIRST, the second LAST and the
            // third ONLY.
            boolean joinsNext = position < items.size() - 1 && (mode.getIntValue() != 2
                    || CalbeNexUiKt.groupKey(selectionMap, selected, tags, cache, ((SenderEntry) items.get(position + 1)).address)
                    == CalbeNexUiKt.groupKey(selectionMap, selected, tags, cache, senderAddr));
            PositionType posType;
            if (!joinsPrevious && !joinsNext) {
                posType = PositionType.ONLY;
            } else if (!joinsPrevious) {
                posType = PositionType.FIRST;
            } else if (!joinsNext) {
                posType = PositionType.LAST;
            } else {
                posType = PositionType.MIDDLE;
            }
            // The background fills the full width and uses one of two colour values depending on
            // the dark theme local. The shape and frame both come from posType, and the padding
            // values are 14 and 2.
            UiModifier modifier = PaddingModifiers.padding(ComposeUtils.positionFrame(UiComponents.background(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F),
                    UiHelpers.colorOf(((Boolean) composer.readLocal(DarkThemeLocal.LOCAL)).booleanValue() ? 4279771440L : 4294967295L), ComposeUtils.shapeFor(posType)), posType, composer, 0),
                    14.0F, 2.0F);
            LayoutPolicy policy = BoxLayout.measurePolicy(NodeConstants.TOP_START, false);
            int hashCode = Long.hashCode(composer.keyHash);
            LocalValues locals = composer.localValues();
            UiModifier materialized = UiHelpers.materialize(composer, modifier);
            UiNodeFactory.COMPANION.getClass();
            // The node is opened here and closed by endNode at the end of this branch. A new node
            // is created only while inserting, and an existing node is reused otherwise. The
            // setters then apply the measure policy, locals, key hash and modifier, with syncNode
            // before the modifier.
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.setNodeValue(NodeConstants.SET_MEASURE_POLICY, composer, policy);
            ComposeUtils.setNodeValue(NodeConstants.SET_LOCALS, composer, locals);
            Integer keyHash = hashCode;
            ComposeUtils.setNodeValue(NodeConstants.SET_KEY_HASH, composer, keyHash);
            ComposeUtils.syncNode(composer);
            ComposeUtils.setNodeValue(NodeConstants.SET_MODIFIER, composer, materialized);
            // known accepts either a cache hit or a recognized address, while findSenderEntry is
            // true only for a cache hit.
            boolean known = CalbeNexUiKt.resolveNormalized(cache, senderAddr) != null || AddressChecks.isRecognized(senderAddr);
            boolean findSenderEntry = CalbeNexUiKt.resolveNormalized(cache, senderAddr) != null;
            TypeMappingRegistry registry = TypeMappingRegistry.INSTANCE;
            String asTypeTableBuilder = TypeMappingRegistry.asTypeTableBuilder(senderAddr);
            ValueHolder blockedSet = this.blockedSet;
            // Marks whether this sender's address is in the blocked set.
            boolean contains = ((Set) blockedSet.getValue()).contains(senderAddr);

            // each callback is remembered and only recreated when its inputs change
            boolean itemChanged = composer.changed(senderEntry);
            // Each rememberedValue call reads the next remembered slot in sequence, so these
            // blocks must keep their order and count on every recomposition, or a callback would
            // read another one's slot.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinel.EMPTY;
            if (itemChanged || remembered == empty) {
                remembered = new SenderEntryAction(senderEntry, blockedSet, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            ActionCallback senderAction = (ActionCallback) remembered;

            boolean enabled = this.enabled;
            // The toggle also captures enabled, so it is rebuilt when either the flag or the entry
            // changes.
            boolean toggleChanged = composer.changedFlag(enabled) | composer.changed(senderEntry);
            Object rememberedToggle = composer.rememberedValue();
            if (toggleChanged || rememberedToggle == empty) {
                rememberedToggle = new SenderToggleAction(enabled, senderEntry, blockedSet, (byte) 3);
                composer.updateRememberedValue(rememberedToggle);
            }
            ActionCallback toggleAction = (ActionCallback) rememberedToggle;

            boolean lookupChanged = composer.changed(senderEntry);
            Object rememberedLookup = composer.rememberedValue();
            if (lookupChanged || rememberedLookup == empty) {
                rememberedLookup = new SenderEntryAction(senderEntry, this.lookup, (byte) 1);
                composer.updateRememberedValue(rememberedLookup);
            }
            ActionCallback lookupAction = (ActionCallback) rememberedLookup;

            // The state callback depends on the cache instance, the entry and the view model.
            boolean cacheChanged = composer.changedInstance(cache) | composer.changed(senderEntry);
            CalbeNexViewModel callbacks = this.callbacks;
            boolean stateChanged = cacheChanged | composer.changed(callbacks);
            Object rememberedState = composer.rememberedValue();
            if (stateChanged || rememberedState == empty) {
                rememberedState = new SenderStateAction(senderEntry, cache, callbacks, (byte) 4);
                composer.updateRememberedValue(rememberedState);
            }
            ActionCallback stateAction = (ActionCallback) rememberedState;

            boolean contextInputsChanged = composer.changedInstance(cache) | composer.changed(senderEntry);
            ActionBlock onClick = this.onClick;
            boolean clickChanged = contextInputsChanged | composer.changedInstance(onClick);
            ActionBlock onLongClick = this.onLongClick;
            boolean longClickChanged = clickChanged | composer.changedInstance(onLongClick);
            Context context = this.context;
            // The context callback is rebuilt when any of the entry, cache, either click block or
            // the context changes.
            boolean contextChanged = longClickChanged | composer.changed(context);
            Object rememberedContext = composer.rememberedValue();
            if (contextChanged || rememberedContext == empty) {
                rememberedContext = new SenderContextAction(senderEntry, onClick, onLongClick, context, cache, (byte) 7);
                composer.updateRememberedValue(rememberedContext);
            }
            ActionCallback contextAction = (ActionCallback) rememberedContext;

            Object rememberedCounter = composer.rememberedValue();
            CounterHolder state = this.state;
            // Only the empty check applies here, so the counter action is built once and keeps the
            // first state holder it saw.
            if (rememberedCounter == empty) {
                rememberedCounter = new CounterAction(state, (byte) 4);
                composer.updateRememberedValue(rememberedCounter);
            }
            ActionCallback counterAction = (ActionCallback) rememberedCounter;

            boolean modelChanged = composer.changed(callbacks) | composer.changed(senderEntry);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                rememberedModel = new ViewModelAction(callbacks, senderEntry, state, (byte) 25);
                composer.updateRememberedValue(rememberedModel);
            }
            // The final 0 is passed as senderItem's last argument; the remembered model callback
            // is passed as an ActionBlock.
            CalbeNexUiKt.senderItem(senderEntry, known, findSenderEntry, asTypeTableBuilder, tags, enabled, contains, senderAction, toggleAction, lookupAction, stateAction, contextAction, counterAction, (ActionBlock) rememberedModel, composer, 0);
            composer.endNode(true);
        } else {
            // Keeps the output from the previous composition when nothing needs re-rendering.
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }
}
