/*
 * Passes each scope given to O straight to the current drawer, which does all the painting.
 */
package unnamed;

public final class CanvasPainterNode extends rk1 implements ei0 {
    public at0 drawer;

    @Override
    public final void O(g61 scope) {
        this.drawer.i(scope);
    }
}
