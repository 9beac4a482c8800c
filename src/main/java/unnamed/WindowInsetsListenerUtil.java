/*
 * Routes window insets through listeners kept in view tags. dispatchApplyWindowInsets hands the
 * insets to the listener stored under the animation-callback tag, if there is one.
 * installInsetsListener wraps a callback and installs it as the view's apply-insets listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.calbenex.app.R;

public abstract class WindowInsetsListenerUtil {
    public static void dispatchApplyWindowInsets(WindowInsets insets, final View v) {
        View.OnApplyWindowInsetsListener l = (View.OnApplyWindowInsetsListener) v.getTag(
                R.id.tag_window_insets_animation_callback);
        if (l != null) {
            l.onApplyWindowInsets(v, insets);
        }
    }

    public static void installInsetsListener(final View view, final InsetsCallback listener) {

        final InsetsListenerWrapper wrapper;

        if (listener != null) {
            wrapper = new InsetsListenerWrapper(view, listener);
        } else {
            wrapper = null;
        }

        // Below API 30, the wrapper is also stored under the on-apply tag, so passing a null
        // listener clears that tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(
                    R.id.tag_on_apply_window_listener,
                    wrapper);
        }

        // When the compat-dispatch tag is set, the view's own listener is left untouched and only
        // the tag above may change.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null)
            return;

        if (wrapper != null) {
            view.setOnApplyWindowInsetsListener(wrapper);
        } else {
            // With no listener, the view falls back to whatever listener the animation-callback
            // tag holds, which may be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(
                    R.id.tag_window_insets_animation_callback));
        }
    }
}
