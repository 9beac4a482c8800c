/*
 * Lets a menu item fire a RemoteAction: a click sends the action's PendingIntent through
 * ComposeNodeOps.sendIntent and reports the click as handled.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ComposeNodeOps.sendIntent(this.action.getActionIntent());
        return true;
    }
}
