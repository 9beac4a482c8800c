/*
 * Packs many small no-argument actions into one ps0 implementation. The byte kind picks a branch
 * in a(), and each branch casts payload to the type it expects. Most branches return a field of
 * the payload, or call one method on it and return a83.a. A few do more work: they process a
 * tracker's pending node lists, build a SQLite helper, compile keyword patterns, or measure the
 * window from a view's context. A payload whose type does not match its kind fails with
 * ClassCastException inside a().
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class DispatchTask implements ps0
{
    /**
     * The value must match a case label in a(). Any unmatched value falls to the default branch,
     * which reads payload as an ap1.
     */
    public final byte kind;
    public final Object payload;
    
    public DispatchTask(final Object payload, final byte kind) {
        this.kind = kind;
        this.payload = payload;
    }
    
    /**
     * The long argument is never read. This constructor always sets kind 3, and that branch reads
     * payload as a tp.
     */
    public DispatchTask(final sp payload, final long unused) {
        this.kind = 3;
        this.payload = payload;
    }
    
    @Override
    public final Object a() {
        switch (this.kind) {
            case 24: {
                return ((k71)((u71)this.payload).e.getValue()).m;
            }
            case 12: {
                return ((fa1)this.payload).d();
            }
            case 5: {
                ((nk)this.payload).s.getClass();
                throw new ClassCastException();
            }
            // The O callback runs only when it is set. The branch returns Boolean.TRUE whether or
            // not it ran.
            case 9: {
                final ps0 onClose = ((v00)this.payload).O;
                if (onClose != null) {
                    onClose.a();
                }
                return Boolean.TRUE;
            }
            case 21: {
                final h72 state = ((j31)this.payload).a;
                // Returns true when j() is false or n() is true.
                return !state.j() || state.n();
            }
            case 27: {
                ((zj1)this.payload).i.a();
                return a83.a;
            }
            case 7: {
                return (j42)this.payload;
            }
            case 22: {
                // D on p is always set to true. x on q is set only when q is non-null.
                final i61 delegate = ((e61)this.payload).K;
                delegate.p.D = true;
                final qe1 optionalDelegate = delegate.q;
                if (optionalDelegate != null) {
                    optionalDelegate.x = true;
                }
                return a83.a;
            }
            // Sets f to false first, then walks list d and then list b. Each item at index i is
            // paired with holder g(i) from e or c, and tk1.b runs only for nodes whose r flag is
            // set. d() is then called on each list and on its holders.
            case 28: {
                final tk1 tracker = (tk1)this.payload;
                tracker.f = false;
                final HashSet set = new HashSet();
                final xm1 nodes = tracker.d;
                if (nodes != null) {
                    final Object[] items = nodes.a;
                    for (int count = nodes.b, i = 0; i < count; ++i) {
                        final e61 layoutNode = (e61)items[i];
                        xm1 holders;
                        // The holder list is created on first use, so g(i) always has a list to
                        // read from.
                        if ((holders = tracker.e) == null) {
                            holders = (tracker.e = new xm1());
                        }
                        final c32 holder = (c32)holders.g(i);
                        final rk1 head = layoutNode.J.f;
                        if (head.r) {
                            tk1.b(head, holder);
                        }
                    }
                    nodes.d();
                    final xm1 nodeHolders = tracker.e;
                    if (nodeHolders != null) {
                        nodeHolders.d();
                    }
                }
                final xm1 modifierNodes = tracker.b;
                if (modifierNodes != null) {
                    final Object[] modifierItems = modifierNodes.a;
                    for (int modifierCount = modifierNodes.b, j = 0; j < modifierCount; ++j) {
                        final rk1 node = (nk)modifierItems[j];
                        xm1 modifierHolders;
                        if ((modifierHolders = tracker.c) == null) {
                            modifierHolders = (tracker.c = new xm1());
                        }
                        final c32 modifierHolder = (c32)modifierHolders.g(j);
                        if (node.r) {
                            tk1.b(node, modifierHolder);
                        }
                    }
                    modifierNodes.d();
                    final xm1 pendingHolders = tracker.c;
                    if (pendingHolders != null) {
                        pendingHolders.d();
                    }
                }
                final Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    ((nk)iterator.next()).T0();
                }
                return a83.a;
            }
            case 23: {
                final k61 controller = (k61)this.payload;
                // l() runs only while g holds false and c is non-null.
                if (!(boolean)controller.g.getValue()) {
                    final f40 target = controller.c;
                    if (target != null) {
                        target.l();
                    }
                }
                return a83.a;
            }
            case 17: {
                final ls0 config = (ls0)this.payload;
                SQLiteOpenHelper helper;
                // The database path goes under the no-backup files directory, as an absolute path,
                // only when both a name f and flag h are present. Otherwise f is passed through as
                // it is, and that includes a null f.
                if (config.f != null && config.h) {
                    helper = new ks0(config.e, new File(config.e.getNoBackupFilesDir(), config.f).getAbsolutePath(), new RunnablePause((byte)14), config.g, config.i);
                }
                else {
                    helper = new ks0(config.e, config.f, new RunnablePause((byte)14), config.g, config.i);
                }
                // Write-ahead logging follows the config's k flag and is set before the helper is
                // returned.
                helper.setWriteAheadLoggingEnabled(config.k);
                return helper;
            }
            case 4: {
                return a83.a;
            }
            case 18: {
                return e52.n(((r90)this.payload).i());
            }
            case 3: {
                return ((tp)this.payload).c;
            }
            case 1: {
                hw.R((ea)this.payload);
                return a83.a;
            }
            case 16: {
                ((hq0)this.payload).T0();
                return a83.a;
            }
            case 6: {
                return (hd)this.payload;
            }
            case 13: {
                final wt1 source = (wt1)this.payload;
                return new w03(source, 0.0f);
            }
            case 8: {
                ((up0)this.payload).b(8, false, true);
                return a83.a;
            }
            case 2: {
                return ((zy2)this.payload).z0();
            }
            case 19: {
                // Kinds 19 and 20 do the same lookup on different holders. They get the input
                // method service from the view's context, and getClass() throws if that service is
                // null.
                final View view = (View)((je)this.payload).e;
                final Object systemService = view.getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager)systemService;
            }
            case 20: {
                final View view2 = (View)((v01)this.payload).e;
                final Object systemService2 = view2.getContext().getSystemService("input_method");
                systemService2.getClass();
                return (InputMethodManager)systemService2;
            }
            case 0: {
                hv.E(((p9)this.payload).g, null);
                return a83.a;
            }
            case 25: {
                final View view = ((ga1)this.payload).a;
                // false tells BaseInputConnection that the view is not a full editor.
                return new BaseInputConnection(view, false);
            }
            case 15: {
                ((wk)this.payload).close();
                return a83.a;
            }
            case 14: {
                // Builds a whole-word pattern for every keyword of every rule; keywords that fail to compile are skipped
                final Iterable rules = ((KeywordMatcher)this.payload).rules;
                final ArrayList list = new ArrayList();
                for (final KeywordRule rule : (Iterable<KeywordRule>)rules) {
                    final Iterable keywords = rule.keywords;
                    final ArrayList patterns = new ArrayList();
                    for (final String keyword : (Iterable<String>)keywords) {
                        Object result;
                        try {
                            // The lookarounds let a keyword match only when the character directly
                            // before it and the one directly after it are not a-z or 0-9.
                            // Pattern.quote keeps regex symbols inside the keyword literal.
                            // Example: keyword bank matches in "my bank." but not in "banking".
                            result = new mv1(rule, new w42("(?<![a-z0-9])" + Pattern.quote(keyword) + "(?![a-z0-9])"));
                        }
                        catch (final Throwable t) {
                            result = new d62(t);
                        }
                        // A d62 marks a Throwable caught while building the pair, and setting it
                        // to null keeps it out of patterns.
                        if (result instanceof d62) {
                            result = null;
                        }
                        final mv1 pair = (mv1)result;
                        if (pair != null) {
                            patterns.add(pair);
                        }
                    }
                    qz.C0(list, patterns);
                }
                return list;
            }
            case 11: {
                // ":memory:" is SQLite's name for an in-memory database.
                return ((v01)this.payload).d(":memory:");
            }
            case 10: {
                final u30 holder = (u30)this.payload;
                Context context;
                // The window is measured only when b21.a(0L, 0L) returns true. Otherwise the
                // result holds a zero pixel size.
                if (b21.a(0L, 0L)) {
                    context = null;
                    Context baseContext;
                    final Context viewContext = baseContext = holder.a.getContext();
                    // Unwraps ContextWrapper layers until it finds an Activity, InputMethodService
                    // or Application. The loop stops with no result on a null base or on a context
                    // that is not a wrapper.
                    while (baseContext instanceof ContextWrapper) {
                        if (baseContext instanceof Activity || baseContext instanceof InputMethodService || baseContext instanceof Application) {
                            context = baseContext;
                            break;
                        }
                        baseContext = ((ContextWrapper)baseContext).getBaseContext();
                        if (baseContext == null) {
                            break;
                        }
                    }
                    if (context != null) {
                        jd3.a.getClass();
                        final id3 calculator = id3.a;
                        final kd3 config = id3.b;
                        config.getClass();
                        final int sdkInt = Build.VERSION.SDK_INT;
                        // The metrics source depends on the API level. Levels 34 and up, levels 30
                        // to 33, and levels below 30 each use a different object.
                        final hd3 metrics = ((sdkInt >= 34) ? zd0.f : ((sdkInt >= 30) ? lo.f : yk1.J)).b(context, config.b);
                        final int width = metrics.a().width();
                        // Width goes in the high 32 bits and height in the low 32. Example: 1080
                        // by 2400 packs as 1080L << 32 | 2400, and the mask keeps a height's sign
                        // bits out of the width half.
                        final long size = (long)width << 32 | ((long)metrics.a().height() & 0xFFFFFFFFL);
                        return new fe0(size, x21.a(context).w(vt.d0(size)));
                    }
                    // Without such a context, the size comes from the configuration's dp width and
                    // height. e0 converts it to pixels, giving two floats packed in 64 bits; each
                    // float is truncated to an int, and the two ints are packed again as width and
                    // height.
                    final Configuration configuration = viewContext.getResources().getConfiguration();
                    final xd0 density = x21.a(viewContext);
                    final long sizeDp = wt.b(configuration.screenWidthDp, configuration.screenHeightDp);
                    final long sizePx = density.e0(sizeDp);
                    final int widthPx = (int)Float.intBitsToFloat((int)(sizePx >> 32));
                    final int heightPx = (int)Float.intBitsToFloat((int)(sizePx & 0xFFFFFFFFL));
                    return new fe0((long)widthPx << 32 | ((long)heightPx & 0xFFFFFFFFL), sizeDp);
                }
                else {
                    final long zeroSize = vt.d0(0L);
                    return new fe0(0L, x21.a(holder.a.getContext()).w(zeroSize));
                }
            }
            case 26: {
                final uf1 store = (uf1)((bb1)this.payload).a.f;
                // Entry happens only while f is false. If g is already true, f12.a reports a
                // second entry, but a() still runs and g stays true.
                if (!store.f) {
                    final boolean entered = store.g;
                    if (entered) {
                        f12.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.a();
                    store.g = true;
                }
                return a83.a;
            }
            default: {
                // This branch covers kind 26 and every kind without its own case.
                return ((ap1)this.payload).d;
            }
        }
    }
}
