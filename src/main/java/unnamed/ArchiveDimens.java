/*
 * Exposes the lg1.x float as a shared default padding value.
 */
package unnamed;

public abstract class ArchiveDimens {
    public static final float defaultPadding = lg1.x;
}
