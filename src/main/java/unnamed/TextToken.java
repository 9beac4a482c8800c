/*
 * Holds a token's text with a delimiter and a type, narrowing the int arguments to char and byte;
 * position is -1 unless a position is passed in.
 */
package unnamed;

public final class TextToken {

    public final String text;
    public final char delimiter;
    public final byte type;
    public final int position;

    public TextToken(String text, int delimiter, int type) {
        this.text = text;
        this.delimiter = (char) delimiter;
        this.type = (byte) type;
        this.position = -1;
    }

    public TextToken(String text, int delimiter, int type, int position) {
        this.text = text;
        this.delimiter = (char) delimiter;
        this.type = (byte) type;
        this.position = position;
    }
}
