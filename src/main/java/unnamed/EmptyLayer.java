/*
 * Processing stage whose process step only calls writer.skipTo(0) and ignores its other inputs;
 * DEFAULT is a shared instance.
 */
package unnamed;

public final class EmptyLayer extends ProcessingStage {
    public static final EmptyLayer DEFAULT = new EmptyLayer(0, 0, 3);

    public final void process(ValueSource source, Sink sink, ChangeWriter writer, Frame frame, Tracker tracker) {
        writer.skipTo(0);
    }

    public EmptyLayer(int first, int second, int third) {
        super(first, second, third);
    }
}
