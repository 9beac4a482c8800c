/*
 * Runs ScanSession's init inside a named system trace section, only when it reports being
 * initialized; the section is ended on the normal path and on the throwing path, where the error
 * is rethrown.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            int i = TraceConstants.value;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (ScanSession.isInitialized()) {
                ScanSession.getInstance().init();
            }
        } catch (Throwable th) {
            int i2 = TraceConstants.value;
            Trace.endSection();
            throw th;
        }
        Trace.endSection();
    }
}
