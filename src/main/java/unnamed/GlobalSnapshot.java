/*
 * Snapshot subclass for the global snapshot. It refuses direct apply and the mutability and
 * writability checks, forwards dispatch to GlobalSnapshots.advanceGlobal, releases under
 * GlobalSnapshots.lock, and builds nested and mutable snapshots through
 * GlobalSnapshots.withNewSnapshot.
 */
package unnamed;

public final class GlobalSnapshot extends Snapshot {
    public GlobalSnapshot(long id, SnapshotIdSet snapshotIdSet, Computation computation, Computation otherComputation) {
        super(id, snapshotIdSet, computation, otherComputation);
    }

    @Override // unnamed.Snapshot
    public final MessageUiUtils applyDirectly() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override // unnamed.Snapshot
    public final void checkMutable() {
        Errors.throwUnsupported();
        // The throw ends the method even if throwUnsupported returns, so neither check method ever
        // returns normally.
        throw null;
    }

    @Override // unnamed.Snapshot
    public final void checkWritable() {
        Errors.throwUnsupported();
        throw null;
    }

    @Override // unnamed.Snapshot
    public final void dispatchGlobal() {
        GlobalSnapshots.advanceGlobal();
    }

    @Override // unnamed.Snapshot
    public final void runSynchronized() {
        // releaseLocked runs only while the shared GlobalSnapshots.lock is held.
        synchronized (GlobalSnapshots.lock) {
            releaseLocked();
        }
    }

    @Override // unnamed.Snapshot
    public final Snapshot takeNestedSnapshot(Computation readObserver, Computation computation) {
        return (Snapshot) GlobalSnapshots.withNewSnapshot(new SnapshotBlock(new ProviderFactory2(readObserver, computation, (byte) 15), (byte) 2));
    }

    @Override // unnamed.Snapshot
    public final SnapshotRef takeSnapshot(Computation computation) {
        // Takes the same route as a nested snapshot but with a mutable factory, and the result is
        // cast to MutableSnapshot.
        return (MutableSnapshot) GlobalSnapshots.withNewSnapshot(new SnapshotBlock(new MutableSnapshotFactory(computation, (byte) 0), (byte) 2));
    }
}
