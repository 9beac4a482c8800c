/*
 * Stage that pops one entry from the sink, ignoring its source and other arguments. INSTANCE is
 * the shared instance.
 */
package unnamed;

public final class ResetOp extends ProcessingStage {
    public static final ResetOp INSTANCE = new ResetOp(0, 0, 3);

    @Override
    public final void apply(ValueSource valueSource, Sink sink, SlotEditor fragment, Frame listMetrics, Tracker processingMetrics) {
        sink.pop();
    }

    public ResetOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
