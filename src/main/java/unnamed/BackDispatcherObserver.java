/*
 * Lifecycle observer that registers a back callback with the owning activity's platform
 * OnBackInvokedDispatcher once the ON_CREATE event arrives.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

    public final class BackDispatcherObserver implements ta1 {
        public final BackCallback callback;
        public final HostActivity owner;


        public BackDispatcherObserver(BackCallback cb, HostActivity owner) {
            this.callback = cb;
            this.owner = owner;
        }

        @Override
        public final void l(wa1 source, LifecycleEvent event) {
            // Every other lifecycle event is ignored. Registration happens each time an ON_CREATE
            // event is delivered.
            if (event == LifecycleEvent.ON_CREATE) {
                OnBackInvokedDispatcher disp = this.owner.getOnBackInvokedDispatcher();
                // Forces a NullPointerException if the activity returns no dispatcher.
                disp.getClass();
                this.callback.register(disp);
            }

        }
    }
