/*
 * Both callbacks default to empty bodies, so an implementer overrides only the one it needs.
 */
package unnamed;

public interface TickListener extends vg1, Holder {
    default void onEvent(n51 event) {
    }

    @Override
    default void onTick(long value) {
    }
}
