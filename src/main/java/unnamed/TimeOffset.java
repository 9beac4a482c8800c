/*
 * Wraps a timed animation spec and delays it by a fixed offset: before the offset it holds the
 * initial value and velocity, afterwards it forwards the shifted time to the inner spec.
 */
package unnamed;

public final class TimeOffset implements TimedSpec {

    public final TimedSpec inner;
    public final long offset;

    public TimeOffset(TimedSpec inner, long offset) {
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public final boolean isInfinite() {
        return this.inner.isInfinite();
    }

    @Override
    public final long durationNanos(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        // Total duration is the inner duration plus the delay, e.g. 300 + 100 = 400.
        return this.inner.durationNanos(initialValue, targetValue, initialVelocity) + this.offset;
    }

    public final boolean equals(Object obj) {
        // There is no identity shortcut; equality needs the same offset and an equal inner spec.
        if (!(obj instanceof TimeOffset)) {
            return false;
        }
        TimeOffset timeOffset = (TimeOffset) obj;
        return timeOffset.offset == this.offset && ComposeDefaults.objectsEqual(timeOffset.inner, this.inner);
    }

    public final int hashCode() {
        return Long.hashCode(this.offset) + (this.inner.hashCode() * 31);
    }

    @Override
    public final VectorValue velocityAt(long time, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        long delay = this.offset;
        return time < delay ? initialVelocity : this.inner.velocityAt(time - delay, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final VectorValue valueAt(long time, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        long delay = this.offset;
        // With offset 100, time 40 returns initialValue, and time 150 asks the inner spec for time
        // 50.
        return time < delay ? initialValue : this.inner.valueAt(time - delay, initialValue, targetValue, initialVelocity);
    }
}
