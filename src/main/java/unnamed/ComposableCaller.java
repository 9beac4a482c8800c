/*
 * Holds the arguments for one ScheduleItem call and replays them when invoked with a Composer. The
 * constructor keeps n and n2 twice: as bytes narrowed into index and mask, and as full ints in
 * changedFlags and defaultFlags. Only the int copies reach ScheduleItem.
 */
package unnamed;

public final class ComposableCaller implements ContentFunction {
    public final ScheduledSms schedule;
    public final boolean isEnabled;
    public final ActionCallback callback;
    public final byte index;
    public final byte mask;
    private final int changedFlags;
    private final int defaultFlags;

    public ComposableCaller(final ScheduledSms schedule, final boolean b, final ActionCallback callback, final int n, final int n2) {
        this.schedule = schedule;
        this.isEnabled = b;
        this.callback = callback;
        this.index = (byte) n;
        this.mask = (byte) n2;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Bit 0 is forced on before the flags are updated. For example, changedFlags 6 is passed
        // as 7.
        final int n7 = RecomposeFlags.updateChangedFlags(this.changedFlags | 0x1);
        final ScheduledSms schedule = this.schedule;
        final boolean isEnabled = this.isEnabled;
        final ActionCallback callback = this.callback;
        AppUtilsKt.ScheduleItem(schedule, isEnabled, callback, composer, n7, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
