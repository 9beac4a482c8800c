/*
 * Singleton stage built with (0, 0, 3). Its execute ignores source, sink and tracker, stores a
 * FrameOp of the frame with tag 9 at the environment's current position, then commits.
 */
package unnamed;

public final class PanelLayoutRule extends ProcessingStage {
    public static final PanelLayoutRule INSTANCE;

    static {
        PanelLayoutRule panelLayoutRule = new PanelLayoutRule(0, 0, 3);
        INSTANCE = panelLayoutRule;
    }

    public PanelLayoutRule(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void execute(ValueSource source, Sink sink, Environment2 environment2, Frame frame, Tracker tracker) {
        Environment2 environment22 = environment2;
        environment22.setAt(environment22.current, new FrameOp(frame, (byte) 9));
        environment2.commit();
    }
}
