/*
 * Binder-side callback for the Play Core app-update service. The constructor registers this object
 * under the callback interface descriptor through attachInterface, and keeps the install listener
 * and a logger tagged for request-install callbacks.
 */
package unnamed;

public final class AppUpdateCallbackStub extends CallbackBinder {
    public final ToolbarRequester installState;
    public final ToolbarRequester appUpdateState;
    public final ScanStringConsumer requestInstallCallback;
    public final InstallListener listener;

    public AppUpdateCallbackStub(ToolbarRequester clientInstallState, InstallListener installListener, String str) {
        this.installState = clientInstallState;
        ScanStringConsumer logger = new ScanStringConsumer("OnRequestInstallCallback");
        // installState and appUpdateState both hold the same object passed in.
        this.appUpdateState = clientInstallState;
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        this.requestInstallCallback = logger;
        this.listener = installListener;
    }
}
