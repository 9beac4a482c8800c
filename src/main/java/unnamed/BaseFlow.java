/*
 * Base for flow controllers over a FlowTracker: collectFlow wraps this controller in a FlowBlock
 * and returns a BufferedFlow whose overflow policy is SUSPEND, and getChannelCapacity reports 7.
 */
package unnamed;

public abstract class BaseFlow implements FlowController {
    public final FlowTracker source;

    public BaseFlow(FlowTracker source) {
        this.source = source;
    }

    @Override 
    public final BufferedFlow collectFlow(TrackRequest request) {
        FlowBlock block = new FlowBlock(this, null, (byte) 4);
        EmptyContext context = EmptyContext.INSTANCE;
        OverflowPolicy overflow = OverflowPolicy.SUSPEND;
        return new BufferedFlow(block, context, -2, overflow);
    }

    public int getChannelCapacity() {
        return 7;
    }

    /**
     * Returns the restricted flag only when the status is both available and usable; otherwise it
     * returns true, so an unavailable or unusable status is always skipped.
     */
    public boolean shouldSkip(Object obj) {
        NetworkStatus status = (NetworkStatus) obj;
        boolean skip = true;
        if (status.available) {
            if (status.usable) {
                skip = status.restricted;
            }
        }
        return skip;
    }
}
