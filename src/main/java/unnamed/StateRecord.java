/*
 * Versioned record holding a PersistentItems value; it can spawn siblings and copy state from
 * another record.
 */
package unnamed;

public final class StateRecord extends ChainableValue {
    public int version;
    public PersistentItems value2;

    public StateRecord(long id, PersistentItems items) {
        super(id);
        this.value2 = items;
    }

    @Override
    public final ChainableValue createSibling(long id) {
        // The sibling shares value2 but starts with version 0.
        return new StateRecord(id, this.value2);
    }

    @Override
    public final void link(ChainableValue chainableValue) {
        chainableValue.getClass();
        StateRecord stateRecord = (StateRecord) chainableValue;
        // Both fields are copied together while holding Errors.lock.
        synchronized (Errors.lock) {
            this.value2 = stateRecord.value2;
            this.version = stateRecord.version;
        }
    }
}
