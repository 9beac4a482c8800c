/*
 * Passes key, index and str straight to NamedEnumBase and adds nothing.
 */
package unnamed;

public final class DefaultCategory extends NamedEnumBase {
    public DefaultCategory(String key, int index, String str) {
        super(key, index, str);
    }
}
