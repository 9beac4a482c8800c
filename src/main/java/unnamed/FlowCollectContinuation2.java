/*
 * Continuation frame for ScheduledSmsManager.rescheduleAll. Its fields keep the loop's iterator,
 * index, collector and offset across suspensions, and r() stores the resumed value, sets the sign
 * bit in flags and calls rescheduleAll again with this frame.
 */
package unnamed;

import java.util.Iterator;

public final class FlowCollectContinuation2 extends b70
{
    public final ScheduledSmsManager owner;
    public Iterator iterator;
    public int index;
    public ScheduledSms collector;
    public Object value;
    public int flags;
    public long offset;
    
    public FlowCollectContinuation2(final ScheduledSmsManager owner, final b70 completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object r(final Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.rescheduleAll(null, this);
    }
}
