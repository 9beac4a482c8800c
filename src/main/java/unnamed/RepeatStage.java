/*
 * Stage that reads an int count from input slot 0 and calls up on the target that many times; a
 * count of zero or less does nothing.
 */
package unnamed;

public final class RepeatStage extends ProcessingStage {

    public static final RepeatStage DEFAULT = new RepeatStage(1, 0, 2);

    public RepeatStage(int major, int minor, int patch) {
        super(major, minor, patch);
    }

    @Override
    public final void run(ValueSource input, Sink target, StageParams params, Frame meta, Tracker context) {
        int count = input.getInt(0);
        for (int i = 0; i < count; i++) {
            target.up();
        }
    }
}
