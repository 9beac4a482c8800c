/*
 * Builds one shared AccessibilityHelper when the class loads, and fills its cached value only when
 * FeatureFlags.isEnabled() is true.
 */
package unnamed;

public final class SharedConfigHolder {
    public static final AccessibilityHelper config;

    static {
        AccessibilityHelper ac = new AccessibilityHelper((byte) 8, (byte) 0);
        ac.cached = FeatureFlags.isEnabled() ? ac.build() : null;
        config = ac;
    }
}
