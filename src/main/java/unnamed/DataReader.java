/*
 * Callback computing an int from a LayoutInput, size, space and layout direction.
 */
package unnamed;

public interface DataReader {
    int read(LayoutInput input, long size, int space, LayoutDirection layoutDirection);
}
