/*
 * Walks the views held in o6.P0 while holding its lock and posts a d6 to them. On API level 30 and
 * above every view gets a d6 built with 3. Below that, only views whose flag changes after
 * setShowLayoutBounds(rf3.s()) get one built with 2.
 */
package unnamed;

import android.os.Build;

public final class LayoutBoundsRefresher implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        xm1 views = o6.P0;
        synchronized (views) {
            if (Build.VERSION.SDK_INT >= 30) {
                Object[] items = views.a;
                // Only the first b slots of the backing array a are visited.
                int count = views.b;
                for (int index = 0; index < count; index++) {
                    o6 view = (o6) items[index];
                    view.post(new d6(view, (byte) 3));
                }
            } else {
                // Re-read the layout bounds setting and refresh only the views whose value changed.
                Object[] items = views.a;
                int count = views.b;
                for (int index = 0; index < count; index++) {
                    o6 view = (o6) items[index];
                    boolean showLayoutBounds = view.getShowLayoutBounds();
                    view.setShowLayoutBounds(rf3.s());
                    if (showLayoutBounds != view.getShowLayoutBounds()) {
                        view.post(new d6(view, (byte) 2));
                    }
                }
            }
        }
    }
}
