/*
 * Links a RemoteCallbackList to a Room MultiInstanceInvalidationService, so that when a registered
 * callback's process dies, its entry leaves the service's f collection.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
   public final MultiInstanceInvalidationService service;

   public InvalidationCallbackList(final MultiInstanceInvalidationService service) {
      this.service = service;
   }

   // Drops the entry registered under the dead callback's cookie
   @Override
   public final void onCallbackDied(IInterface callback, Object cookie) {
      // The cookie must be the Integer given at registration; any other type throws
      // ClassCastException.
      this.service.f.remove((Integer)cookie);
   }
}
