/*
 * Immutable holder of an int version, a byte array and a compressed flag. The array reference is
 * stored as passed, so anyone holding it sees later changes.
 */
package unnamed;

public final class EncodedBlock {
    public final int version;
    public final byte[] data;
    public final boolean compressed;

    public EncodedBlock(int version, byte[] data, boolean compressed) {
        this.version = version;
        this.data = data;
        this.compressed = compressed;
    }
}
