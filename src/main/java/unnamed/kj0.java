/*
 * Receives the outcome of a step for an lj0 holder. A Throwable is forwarded to f on the holder's
 * session. A uk result is stored in the holder and wrapped into a new je together with session
 * fields g and i. The je is then loaded with strings from a set that depends on the platform
 * version. After that, the session is switched to state 1, and its queued entries are drained
 * under the session's write lock and posted to d as one mj0.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class kj0 extends uu {
    public final lj0 j;

    public kj0(lj0 j) {
        this.j = j;
    }

    @Override
    public final void J(Throwable th) {
        this.j.a.f(th);
    }

    @Override
    public final void K(uk scanResult) {
        lj0 scanHolder = this.j;
        scanHolder.c = scanResult;
        uk scanResultRef = scanHolder.c;
        oj0 scanSession = scanHolder.a;
        zf alignmentKey = scanSession.g;
        fc0 scanOptions = scanSession.i;
        // Android 14 (API 34) and later take the set from tj0.a(). Older versions use wt.v().
        Set set = Build.VERSION.SDK_INT >= 34 ? tj0.a() : wt.v();
        je spamMatcher = new je();
        spamMatcher.e = alignmentKey;
        spamMatcher.f = scanResultRef;
        spamMatcher.g = scanOptions;
        boolean zIsEmpty = set.isEmpty();
        if (!zIsEmpty) {
            // Each entry is an array of code points
            Iterator<int[]> it = ((Set<int[]>) set).iterator();
            while (it.hasNext()) {
                int[] codePoints = it.next();
                // Code points above 0xFFFF become two chars, so the length passed to t counts
                // UTF-16 units. An entry holding one such code point yields length 2.
                String str = new String(codePoints, 0, codePoints.length);
                wj0 scanStringConsumer = new wj0(str, (byte) 0);
                spamMatcher.t(str, 0, str.length(), 1, true, scanStringConsumer);
            }
        }
        // b is assigned before the lock is taken, so the je is already in place when c becomes 1.
        scanHolder.b = spamMatcher;
        oj0 scanSession2 = scanHolder.a;
        ArrayList arrayListE = new ArrayList<>();
        ((ReadWriteLock) scanSession2.a).writeLock().lock();
        try {
            scanSession2.c = 1;
            // Copying and clearing under the same write lock puts each entry that was queued at
            // that moment into this batch exactly once.
            arrayListE.addAll(scanSession2.b);
            scanSession2.b.clear();
        } finally {
            ((ReadWriteLock) scanSession2.a).writeLock().unlock();
        }
        // Posting happens after the lock is released, with the copied list and the session's c
        // value.
        scanSession2.d.post(new mj0(arrayListE, scanSession2.c, null));
    }
}
