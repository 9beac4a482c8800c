/*
 * Four scheduling states; ordinal() follows declaration order, so reordering changes any value
 * derived from it.
 */
package unnamed;

public enum ScheduleState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
