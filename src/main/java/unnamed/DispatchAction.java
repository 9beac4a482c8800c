/*
 * Deferred action whose kind byte picks between redrawing a coordinator with its last canvas and
 * layer, or invalidating its parent's layer.
 */
package unnamed;

public final class DispatchAction implements ActionCallback {

    public final byte kind;
    public final LayoutCoordinator owner;

    public DispatchAction(LayoutCoordinator coordinator, byte b) {
        this.kind = b;
        this.owner = coordinator;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        LayoutCoordinator coordinator = this.owner;
        // Kind 0 redraws; every other value, not just 1, invalidates the parent, and nothing
        // happens when the parent is null.
        switch (b) {
            case 0:
                Canvas2 canvas = coordinator.lastCanvas;
                canvas.getClass();
                coordinator.drawWithCanvas(canvas, coordinator.lastLayer);
                return unit;
            default:
                LayoutCoordinator parent = coordinator.parentCoordinator;
                if (parent != null) {
                    parent.invalidateLayer();
                }
                return unit;
        }
    }
}
