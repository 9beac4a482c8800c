/*
 * Stage that expands one array value into single items, pushing each element to the sink in index
 * order.
 */
package unnamed;

public final class ArrayIterationOp extends ProcessingStage {
    public static final ArrayIterationOp INSTANCE = new ArrayIterationOp(0, 1, 1);

    @Override
    public final void apply(ValueSource source, Sink sink, SlotEditor fragment, Frame listMetrics, Tracker processingMetrics) {
        // Slot 0 must hold an Object[]; any other value throws ClassCastException, and null throws
        // NullPointerException.
        Object[] array = (Object[]) source.objectAt(0);
        for (Object obj : array) {
            sink.push(obj);
        }
    }

    public ArrayIterationOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
