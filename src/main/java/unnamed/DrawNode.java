/*
 * Caches a draw result in a shared DrawCacheScope: the first draw, or the first after an
 * invalidation, runs a deferred build step under ComposeLibrary.observeReads, and every draw then
 * invokes the cached result's action with the draw scope. Changes to density, layout direction,
 * measure result or observed reads, and onFinished, all clear the cache and invalidate drawing;
 * node removal does nothing.
 */
package unnamed;

public final class DrawNode extends KeyValue implements ObserverNode, DrawCacheParams, ScreenEventListener {

    public final DrawCacheScope state;
    public ActionBlock block;
    public boolean drawn;

    public DrawNode(DrawCacheScope cacheScope, ActionBlock onDraw) {
        this.state = cacheScope;
        this.block = onDraw;
        // Registers this node as the scope's parameter source for density, size and layout
        // direction.
        cacheScope.params = this;
    }

    @Override
    public final void onNodeRemoved() {
    }

    @Override
    public final void onObservedReadsChanged() {
        resetAndInvalidate();
    }

    @Override
    public void onEvent(DrawContentScope scope) {
        // The DeferredAction run under observeReads must set drawResult; if it stays null an error
        // is thrown and drawn stays false, so the next draw tries again.
        boolean alreadyDrawn = this.drawn;
        DrawCacheScope cacheScope = this.state;
        if (!alreadyDrawn) {
            cacheScope.drawResult = null;
            ComposeLibrary.observeReads(this, new DeferredAction(this, cacheScope, (byte) 15));
            if (cacheScope.drawResult == null) {
                throw ComposeText.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        RunnablePause runnablePause = cacheScope.drawResult;
        runnablePause.getClass();
        ((ActionBlock) runnablePause.action).invoke(scope);
    }

    @Override
    public final void onLayoutDirectionChanged() {
        resetAndInvalidate();
    }

    @Override
    public final DensityInfo getDensity() {
        return CloseIcons.layoutNodeOf(this).density;
    }

    @Override
    public final long getSize() {
        return CloseIcons.toSize(CloseIcons.requireCoordinator(this, 4).size);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return CloseIcons.layoutNodeOf(this).layoutDirection;
    }

    @Override
    public final void onDensityChanged() {
        resetAndInvalidate();
    }

    @Override
    public void onFinished() {
        resetAndInvalidate();
    }

    @Override
    public final void onMeasureResultChanged() {
        resetAndInvalidate();
    }

    /**
     * Clearing drawn as well as drawResult forces onEvent to rebuild on the next draw.
     */
    public final void resetAndInvalidate() {
        this.drawn = false;
        this.state.drawResult = null;
        RecordCodec.invalidateDraw(this);
    }
}
