/*
 * A ChangeEvent carrying one boolean enabled flag, fixed at construction.
 */
package unnamed;

public final class EnabledChange extends ChangeEvent {
    public final boolean enabled;

    public EnabledChange(boolean enabled) {
        this.enabled = enabled;
    }
}
