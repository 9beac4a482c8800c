/*
 * Binder interface that sends an action name and Bundle parameters along with a callback stub.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCommandService extends IInterface {
    void sendRequest(String action, Bundle params, AppUpdateCallbackStub callback) throws RemoteException;
}
