/*
 * Component factory that ignores size, layout direction and environment, and wraps its single
 * Store in a new StoreBinding on every create call.
 */
package unnamed;

public final class StoreFactory implements ComponentFactory {
    public final Store store;
    public StoreFactory(Store store) {
        this.store = store;
    }

    @Override
    public final SmsComposeUtils create(long size, LayoutDirection layoutDirection, Environment environment) {
        return new StoreBinding(this.store);
    }
}
