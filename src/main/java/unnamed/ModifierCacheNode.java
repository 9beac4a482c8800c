/*
 * Modifier node that links itself to a TaggedWrapper coordinator while attached and answers
 * measurement from a ScopeHolder computed by a block. Attaching marks the coordinator Attached and
 * points it at this node, and detaching undoes both. measure asks resolveCache for the holder's
 * size, so measurement depends on the attach state and the last good result. getDelegate hands out
 * a delegate built lazily on first access.
 */
package unnamed;

public final class ModifierCacheNode extends DelegatingChainNode implements SizeProvider, DelegateOwner {
    public TaggedWrapper ownerCoordinator;
    public ActionBlock eventSink;
    public ActionBlock clickSink;
    public ActionBlock cache;
    public AttachedState ownerState;
    public final LazyHolder lazyValue;
    public ScopeHolder cachedResult;

    public ModifierCacheNode(TaggedWrapper taggedWrapper, ActionBlock click, ActionBlock cacheBlock, ActionBlock block) {
        this.ownerCoordinator = taggedWrapper;
        this.eventSink = click;
        this.clickSink = cacheBlock;
        this.cache = block;
        this.lazyValue = ComposeCacheUtil.lazyOf(new NodeTask(this, (byte) 24));
        // Starts as EMPTY, so a lookup made while detached, or before the block has ever returned
        // a holder, still gets a non-null result.
        this.cachedResult = ScopeHolder.EMPTY;
    }

    @Override
    public final void onAttach() {
        TaggedWrapper coordinator = this.ownerCoordinator;
        coordinator.state = LoadState.Attached;
        coordinator.node = this;
    }

    @Override
    public final void onDetach() {
        TaggedWrapper coordinator = this.ownerCoordinator;
        coordinator.state = LoadState.Detached;
        // Clearing the back reference together with the Detached state leaves the coordinator with
        // no path to this node after detach.
        coordinator.node = null;
    }

    @Override
    public final long measure(LayoutContext context) {
        return resolveCache(context).size();
    }

    // falls back to the last result while detached or when the block yields none
    @Override
    public final ScopeHolder resolveCache(LayoutContext context) {
        if (!this.isAttached) {
            return this.cachedResult;
        }
        ScopeHolder returnValue = (ScopeHolder) this.cache.invoke(context);
        if (returnValue == null) {
            return this.cachedResult;
        }
        // Each non-null result replaces the cache, so a later detached call or null-returning
        // block call gets the most recent holder computed here.
        this.cachedResult = returnValue;
        return returnValue;
    }

    @Override
    public final ModifierDelegate getDelegate() {
        return (ModifierDelegate) this.lazyValue.getValue();
    }
}
