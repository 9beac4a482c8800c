/*
 * Stateless singleton whose invalidateView passes the view on to ViewRequester.request.
 */
package unnamed;

import android.view.View;

public final class ViewLayoutHelper2 {
    public static final ViewLayoutHelper2 INSTANCE = new ViewLayoutHelper2();

    public final void invalidateView(View view) {
        ViewRequester.request(view);
    }
}
