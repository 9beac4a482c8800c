/*
 * Two-argument functions that convert values, with kind choosing one of many bodies. Several read
 * or flatten state into plain values: current sheet or screen value, list or set copied to a list,
 * Calendar to epoch millis, editor state to a three-item list, and scroll state to a max-position
 * and orientation pair. Kinds 7–10 forward an Integer index to an IndexAccessor. Kinds 12–14 fold
 * Slot sequences as counter, first-match or builder steps. The rest call change-tracking helpers
 * or dispatch the first argument.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

public final class SpecialTransforms implements ContentFunction {
    public final byte kind;

    public SpecialTransforms(int i, byte b) {
        this.kind = b;
    }

    public SpecialTransforms(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj5;
        switch (this.kind) {
            case 0:
                ReceiverScope receiverScope = (ReceiverScope) obj;
                // Returns the sheet's current settled value read from its draggable state; the
                // receiver scope is not used.
                return (SheetValue) ((SheetState) obj2).draggableState.currentValue.getValue();
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ResultsKt.trackChanges(TextAndFontUtils.mixBits(1), composer);
                return Unit.INSTANCE;
            case 2:
                ReceiverScope receiverScope2 = (ReceiverScope) obj;
                List list = (List) obj2;
                return ListUtils.toList(list);
            case 3:
                ReceiverScope receiverScope3 = (ReceiverScope) obj;
                Set set = (Set) obj2;
                // Copies the set into a list in the set's iteration order.
                return ListUtils.toList((Iterable) set);
            case 4:
                ReceiverScope receiverScope4 = (ReceiverScope) obj;
                Calendar calendar = (Calendar) obj2;
                return Long.valueOf(calendar.getTimeInMillis());
            case 5:
                ReceiverScope receiverScope5 = (ReceiverScope) obj;
                EditorState editorState = (EditorState) obj2;
                // A null editor state gives an empty list instead of the usual list of timestamp,
                // code and retry count.
                if (editorState == null) {
                    return EmptyList.INSTANCE;
                }
                return ListFactory.listOf(Long.valueOf(editorState.timestamp), editorState.code, editorState.retries);
            case 6:
                ReceiverScope receiverScope6 = (ReceiverScope) obj;
                return (ScreenValue) ((ScreenState) obj2).draggableState.currentValue.getValue();
            case 7:
                return ((IndexAccessor) obj).getAt((Integer) obj2);
            case 8:
                return ((IndexAccessor) obj).findAt((Integer) obj2);
            case 9:
                return ((IndexAccessor) obj).getOrNull((Integer) obj2);
            case 10:
                return ((IndexAccessor) obj).getOrEmpty((Integer) obj2);
            case 11:
                ReceiverScope receiverScope7 = (ReceiverScope) obj;
                ScrollConfig scrollConfig = (ScrollConfig) obj2;
                ScrollState scrollState = scrollConfig.scrollState;
                Orientation orientation = (Orientation) scrollConfig.orientation.getValue();
                Orientation orientation2 = Orientation.Vertical;
                // The list order is max scroll position, then whether the orientation is Vertical;
                // any other orientation gives false.
                return ListFactory.listOf(Integer.valueOf(scrollState.getMaxPosition()), Boolean.valueOf(orientation == orientation2));
            case 12:
                // Counts slot values; a count of zero is replaced by the slot itself.
                Slot slot = (Slot) obj2;
                if (slot instanceof SlotValue) {
                    Integer count = obj instanceof Integer ? (Integer) obj : null;
                    // An accumulator that is not an Integer, such as a slot stored by the zero
                    // case, counts as 1. Traced: 0 becomes the slot, the next SlotValue turns it
                    // into 2, and one more makes it 3. A non-SlotValue slot leaves the accumulator
                    // as it is.
                    int intValue = count != null ? count.intValue() : 1;
                    if (intValue == 0) {
                        obj = slot;
                    } else {
                        obj = Integer.valueOf(intValue + 1);
                    }
                }
                return obj;
            case 13:
                SlotValue slotValue = (SlotValue) obj;
                Slot slot2 = (Slot) obj2;
                // Keeps the first SlotValue seen: a non-null accumulator wins. Otherwise the
                // current slot is returned if it is a SlotValue, and null if not.
                if (slotValue != null) {
                    obj5 = slotValue;
                } else {
                    obj5 = null;
                }
                if (obj5 != null) {
                    return obj5;
                }
                if (slot2 instanceof SlotValue) {
                    return (SlotValue) slot2;
                }
                return null;
            case 14:
                SlotBuilder slotBuilder = (SlotBuilder) obj;
                Slot slot3 = (Slot) obj2;
                if (slot3 instanceof SlotValue) {
                    SlotValue slotValue2 = (SlotValue) slot3;
                    SlotScope scope = slotBuilder.scope;
                    Object value = slotValue2.getValue();
                    Object[] values = slotBuilder.values;
                    int i = slotBuilder.size;
                    // The value and its slot are written at the same index before size grows, so
                    // both arrays stay aligned. The arrays must already have room for every
                    // SlotValue appended.
                    values[i] = value;
                    SlotValue[] slots = slotBuilder.slots;
                    slotBuilder.size = i + 1;
                    slots[i] = slotValue2;
                }
                return slotBuilder;
            case 15:
                ((Integer) obj).intValue();
                MessageRecord messageRecord = (MessageRecord) obj2;
                // The Integer index is only cast and not used; the result is the record's body.
                return messageRecord.body;
            case 16:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ModifierFactoryC.logChanges(TextAndFontUtils.mixBits(1), composer2);
                return Unit.INSTANCE;
            case 17:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ModifierFactoryC.logChanges(TextAndFontUtils.mixBits(1), composer3);
                return Unit.INSTANCE;
            default:
                // The default case dispatches the first argument and ignores the second, which is
                // only cast to Unit.
                Dispatcher dispatcher = BackupExporter.BYTE_SIXTEEN;
                Unit unit = (Unit) obj2;
                dispatcher.dispatch(obj);
                return Unit.INSTANCE;
        }
    }
}
