/*
 * Declares one operation that merges two long values under a DirectionMode.
 */
package unnamed;

public interface LongCombiner {
    long combine(long first, long second, DirectionMode direction);
}
