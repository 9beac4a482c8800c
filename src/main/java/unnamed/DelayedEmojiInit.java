/*
 * When k runs, posts an rj0 to the main looper after 500 ms and then passes itself to the
 * initializer's f. On API 28 and above the handler comes from o40.a rather than the plain Handler
 * constructor. The emoji initializer argument is not stored.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class DelayedEmojiInit implements lc0 {
    public final za1 initializer;

    public DelayedEmojiInit(EmojiCompatInitializer emojiInitializer, za1 initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void k(wa1 owner) {
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = o40.a(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new rj0(), 500L);
        initializer.f(this);
    }
}
