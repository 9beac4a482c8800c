/*
 * Looks up the notification manager once from the given context and keeps it in a final field, so
 * callers need not query the system service again.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationServiceHolder {
    public final NotificationManager notificationManager;

    public NotificationServiceHolder(Context context) {
        super();
        NotificationManager nm = (NotificationManager) context.getSystemService("notification");
        this.notificationManager = nm;
    }

    static {
        new HashSet<>();
    }
}
