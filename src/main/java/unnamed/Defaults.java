/*
 * Holds ComposeLayout.DEFAULT in DEFAULT_VALUE, read once when this class initializes, and a
 * single shared instance.
 */
package unnamed;

public final class Defaults {
    public static final ComposeLayout DEFAULT_VALUE;
    public static final Defaults INSTANCE = new Defaults();

    static {
        ComposeLayout composeLayout = ComposeLayout.DEFAULT;
        DEFAULT_VALUE = composeLayout;
    }
}
