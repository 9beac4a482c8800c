/*
 * Tracks the attach and restore state of a saved-state registry for one lifecycle owner, along
 * with its provider map and lock. performAttach must be called once, while the owner's lifecycle
 * is still INITIALIZED. That call notifies the owner callback, adds a RestoreObserver to the
 * lifecycle and marks the host attached.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateRegistryHost {
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public final SavedStateOwner lifecycleOwner;
    public final OwnerCallback ownerCallback;
    public final RegistryLock lock;
    public final ProviderMap providers;
    public boolean savingStateAllowed;

    public SavedStateRegistryHost(
            SavedStateOwner lifecycleOwner,
            OwnerCallback ownerCallback) {
        this.lifecycleOwner = lifecycleOwner;
        this.ownerCallback = ownerCallback;
        this.lock = new RegistryLock((byte) 0);
        long[] emptyMetadata = ScatterTables.EMPTY_METADATA;
        this.providers = new ProviderMap();
        // Saving state starts out allowed for a new host.
        this.savingStateAllowed = true;
    }

    public final void performAttach() {
        final SavedStateOwner owner = this.lifecycleOwner;
        // A call made after the lifecycle has left INITIALIZED, or a second call, goes to
        // Assertions.fail with the matching message and does not attach.
        if (owner.getLifecycle().currentState == LifecycleState.INITIALIZED) {
            if (!attached) {
                ownerCallback.onAttached();
                owner.getLifecycle().addObserver(new RestoreObserver(this, (byte) 3));
                // attached is set only after onAttached and addObserver return. If either throws,
                // the host stays unattached.
                attached = true;
                return;
            }
            Assertions.fail("SavedStateRegistry was already attached.");
            return;
        }
        Assertions.fail("Restarter must be created only during owner's initialization stage");
    }
}
