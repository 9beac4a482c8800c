/*
 * Gathers unrelated static helpers and one small abstract record writer. Subclasses supply
 * getTableName and bindValues; writeRecord and insertRecord get a statement for that table, let
 * the subclass bind the record, execute it and close the statement. The static side clamps
 * numbers, packs and rounds float pairs, reads and writes files, parses emoji font metadata,
 * builds emoji, network and media-picker requests, and caches three vector icons in static fields.
 * refreshLinkList loads the downloaded and bundled malicious-link lists through loadMaliciousList
 * and publishes the newer one into shared static state. The composer-driven dialog functions share
 * one scheme: per-argument change bits, cached handlers rebuilt on change, and a restart object
 * registered at the end.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.Log;

import com.calbenex.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The only non-static members are the two abstract hooks plus writeRecord and insertRecord; every
 * other member is static and needs no instance.
 */
public abstract class RecordCodec {

    /**
     * Cache for the icon built by getImageIcon, null until the first call; moreVertIcon and
     * paletteIcon below follow the same pattern for their own getters.
     */
    public static tx0 imageIcon;
    /**
     * Summary of the list chosen by the last enabled run of refreshLinkList, or null when neither
     * list loaded. It is volatile, so a read on another thread sees the latest reference written.
     * The disabled branch of refreshLinkList returns before this field is assigned and leaves the
     * previous value in place.
     */
    public static volatile VersionInfo linkListResult;
    public static tx0 moreVertIcon;
    public static tx0 paletteIcon;

    /**
     * Clamps value into [minimum, maximum]: coerceInDouble(12.5, 0, 10) returns 10 and (-1, 0, 10)
     * returns 0. A NaN value fails both comparisons and comes back as NaN. A NaN bound makes
     * minimum > maximum false, so no exception is thrown. Equal bounds are allowed, and any value
     * outside them returns that single bound.
     */
    public static double coerceInDouble(double value, double minimum, double maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * Same rules as coerceInDouble, for float. Because -0.0F < 0.0F is false, coerceInFloat(-0.0F,
     * 0.0F, 1.0F) returns -0.0F unchanged.
     */
    public static float coerceInFloat(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * For example, coerceInInt(15, 0, 10) gives 10, (-3, 0, 10) gives 0 and (7, 0, 10) gives 7. A
     * range such as (5, 3) is rejected before value is looked at.
     */
    public static int coerceInInt(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * Long variant of the same clamp. coerceInLong(Long.MIN_VALUE, -1, 1) returns -1; only
     * comparisons are made, so extreme values cannot overflow.
     */
    public static long coerceInLong(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * Clamps a boxed Float into range by calling fz.a in both directions instead of using numeric
     * operators. It returns start when fz.a(value, start) holds but fz.a(start, value) does not,
     * and a newly boxed end in the mirrored case; otherwise the same value object comes back. NaN
     * endpoints make start <= end false, so such a range is rejected with
     * IllegalArgumentException.
     */
    public static Comparable coerceInRange(Float value, fz range) {
        float end = range.b;
        float start = range.a;
        if (!(start <= end)) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if (fz.a(value, start) && !fz.a(start, value)) {
            return start;
        }
        return fz.a(Float.valueOf(end), value) && !fz.a(value, Float.valueOf(end)) ? Float.valueOf(end) : value;
    }

    /**
     * Inclusive on all four sides. With rect fields a=0, b=0, c=10, d=5 the point (10, 5) is
     * inside, while (10.5, 5) fails x <= c. NaN coordinates fail every comparison and count as
     * outside.
     */
    public static final boolean rectContains(j42 rect, float x, float y) {
        return x <= rect.c && rect.a <= x && y <= rect.d && rect.b <= y;
    }

    /**
     * Searches for a content provider that answers the emoji font intent and keeps the first whose
     * application has flags bit 1 set. Its authority, package name and signing certificates become
     * a zq0 request wrapped in ar0 and br0. Returns null when no provider qualifies or its package
     * cannot be resolved, so callers must handle a missing configuration.
     */
    public static br0 createDefaultEmojiConfig(Context context) {
        // API 28 and later read signatures through zb0, earlier versions through zf; both get the
        // same byte argument, and only g is called on them below.
        zf signatureHelper = Build.VERSION.SDK_INT >= 28 ? new zb0((byte) 16) : new zf((byte) 16);
        PackageManager packageManager = context.getPackageManager();
        // Fails fast with a NullPointerException carrying this message when the context has no
        // package manager.
        requireNotNullArg(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Flags 0 adds no extra match filtering. The order the package manager returns decides
        // which provider wins when several qualify.
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo info;
        // Pick the first provider that belongs to a system application.
        while (true) {
            if (!iterator.hasNext()) {
                // Running out of results leaves info null, which later becomes a null return.
                info = null;
                break;
            }
            info = iterator.next().providerInfo;
            // A result without provider info is skipped, not treated as a failure.
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        zq0 request;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                // Throws NameNotFoundException if the package cannot be found at this point; the
                // catch below turns that into a null request.
                Signature[] signatures = signatureHelper.g(packageManager, packageName);
                ArrayList list = new ArrayList<>();
                // Each signature becomes its byte array, in the order returned, and all of them go
                // into one inner list.
                for (Signature signature : signatures) {
                    list.add(signature.toByteArray());
                }
                // The certificate argument is a list holding that single inner list; the last two
                // constructor arguments are null.
                request = new zq0(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(list),
                        null, null);
            } catch (PackageManager.NameNotFoundException exception) {
                // Log.wtf records the failure here without throwing, and the method carries on
                // with request set to null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", exception);
                request = null;
            }
        } else {
            request = null;
        }
        // Only a successful lookup gives a result; both the no-provider path and the failed-lookup
        // path return null.
        return request != null ? new br0(new ar0(context, request)) : null;
    }

    /**
     * Builds a NetworkRequest from the given capabilities and transports and wraps it in ip1. A
     * capability the platform rejects with IllegalArgumentException is logged through wd1 and
     * skipped, and the build carries on.
     */
    public static ip1 buildNetworkRequest(int[] capabilities, int[] transports) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int capability : capabilities) {
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException exception) {
                wd1.g().o(ip1.b, hf1.f("Ignoring adding capability '", capability, "'"), exception);
            }
        }
        // The first three entries of y21.g0 are handled as defaults. The loop reads indexes 0 to 2
        // only, so that array must hold at least three values.
        int[] defaults = y21.g0;
        for (int i = 0; i < 3; i++) {
            int capability = defaults[i];
            int index = -1;
            // Linear search of capabilities; index stays -1 when this default was not requested.
            for (int j = 0; j < capabilities.length; j++) {
                if (capability == capabilities[j]) {
                    index = j;
                    break;
                }
            }
            // A default is removed only when the caller did not list it, so requesting a default
            // capability keeps it on the request.
            if (index < 0) {
                try {
                    builder.removeCapability(capability);
                } catch (IllegalArgumentException exception) {
                    wd1.g().o(ip1.b, hf1.f("Ignoring removing default capability '", capability, "'"), exception);
                }
            }
        }
        // Transport types are added without a catch, so an invalid transport throws out of this
        // method.
        for (int transport : transports) {
            builder.addTransportType(transport);
        }
        NetworkRequest request = builder.build();
        // The result of build() passes through Objects.requireNonNull before it is wrapped, so an
        // unexpected null fails at once with NullPointerException.
        return new ip1(Objects.requireNonNull(request));
    }

    /**
     * Table name passed to the connection's C method by writeRecord and insertRecord to get their
     * statement.
     */
    public abstract String getTableName();

    /**
     * Creates modelClass through its declared no-argument constructor. A non-public constructor
     * raises RuntimeException. A missing constructor, InstantiationException or
     * IllegalAccessException goes to wf.l with the class and the cause, and null is returned if
     * wf.l returns. Any Throwable escaping the inner blocks, including that RuntimeException, is
     * rethrown unchanged through sneakyThrow.
     */
    public static ma3 newViewModelInstance(Class modelClass) {
        try {
            Constructor constructor;
            try {
                // getDeclaredConstructor also finds private and protected constructors, so the
                // public check that follows is what limits which classes qualify.
                constructor = modelClass.getDeclaredConstructor();
            } catch (NoSuchMethodException exception) {
                wf.l("Cannot create an instance of ", modelClass, exception);
                return null;
            }
            if (!Modifier.isPublic(constructor.getModifiers())) {
                throw new RuntimeException("Cannot create an instance of " + modelClass);
            }
            try {
                // An exception thrown inside the constructor arrives wrapped in
                // InvocationTargetException. It is not caught here and leaves through the outer
                // catch.
                return (ma3) constructor.newInstance();
            } catch (InstantiationException exception) {
                wf.l("Cannot create an instance of ", modelClass, exception);
                return null;
            } catch (IllegalAccessException exception) {
                wf.l("Cannot create an instance of ", modelClass, exception);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Counts how many elements of grouping.e() map to each key from grouping.c. For the key
     * sequence a, b, a the map holds a=2 then b=1. LinkedHashMap keeps the order in which each key
     * first appeared, and the finished map is passed through w63.i before it is returned.
     */
    public static Map countEach(pv0 grouping) {
        LinkedHashMap map = new LinkedHashMap<>();
        Iterator iterator = grouping.e();
        while (iterator.hasNext()) {
            Object key = grouping.c(iterator.next());
            Object existing = map.get(key);
            // The containsKey check separates a key stored with a null value from an absent key.
            // Only q42 counters are stored, so a fresh counter is made exactly on a key's first
            // occurrence.
            if (existing == null && !map.containsKey(key)) {
                existing = new q42();
            }
            q42 counter = (q42) existing;
            // Counting in a mutable q42 field avoids boxing a new Integer on every increment. The
            // put stores the same counter again, which changes nothing for a key already present.
            counter.e++;
            map.put(key, counter);
        }
        // A second pass replaces each counter with its final int count in place. setValue during
        // entrySet iteration is allowed and keeps the key order.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            entry.setValue(((q42) entry.getValue()).e);
        }
        return w63.i(map);
    }

    /**
     * Returns the cached icon when there is one. Otherwise it builds the icon once, stores it in
     * imageIcon and returns it, so later calls skip all path construction.
     */
    public static final tx0 getImageIcon() {
        tx0 cached = imageIcon;
        if (cached != null) {
            return cached;
        }
        // The other two icon builders pass the same numeric arguments to sx0, so the three icons
        // share size and settings and differ only in name and path.
        sx0 builder = new sx0("Filled.Image", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        cs2 fill = new cs2(sz.b);
        lw1 path = new lw1();
        path.j(21.0F, 19.0F);
        path.m(5.0F);
        path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.f(5.0F);
        path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.n(14.0F);
        path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.g(14.0F);
        path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        // Each a() call ends one sub-path. This icon has two, the more-vert icon three and the
        // palette icon five.
        path.a();
        path.j(8.5F, 13.5F);
        path.i(2.5F, 3.01F);
        path.h(14.5F, 12.0F);
        path.i(4.5F, 6.0F);
        path.f(5.0F);
        path.i(3.5F, -4.5F);
        path.a();
        // Adds the finished path data path.e to the builder with the fill cs2 made from sz.b;
        // builder.b() then produces the tx0 value.
        sx0.a(builder, path.e, 0, fill, null, 1.0F, 0, 2, 14336);
        return imageIcon = builder.b();
    }

    public static final int adjustedLineForOffset(Layout layout, int offset, boolean moveToPrevious) {
        if (offset <= 0) {
            return 0;
        }
        // Offsets at or past the text length clamp to the last line, so getLineForOffset is only
        // called for offsets strictly inside the text.
        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int lineForOffset = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(lineForOffset);
        int lineEnd = layout.getLineEnd(lineForOffset);
        // Only an offset equal to the line's start or end can be ambiguous; offsets strictly
        // inside skip both inner branches.
        if (lineStart == offset || lineEnd == offset) {
            if (lineStart != offset) {
                if (!moveToPrevious) {
                    return lineForOffset + 1;
                }
            } else if (moveToPrevious) {
                return lineForOffset - 1;
            }
        }
        return lineForOffset;
    }

    /**
     * Same caching scheme as getImageIcon. The path comes from st1.i(12.0F, 8.0F) instead of new
     * lw1(), and three sub-paths follow.
     */
    public static final tx0 getMoreVertIcon() {
        tx0 cached = moreVertIcon;
        if (cached != null) {
            return cached;
        }
        sx0 builder = new sx0("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        cs2 fill = new cs2(sz.b);
        lw1 path = st1.i(12.0F, 8.0F);
        path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.l(-0.9F, -2.0F, -2.0F, -2.0F);
        path.l(-2.0F, 0.9F, -2.0F, 2.0F);
        path.l(0.9F, 2.0F, 2.0F, 2.0F);
        path.a();
        path.j(12.0F, 10.0F);
        path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.l(0.9F, 2.0F, 2.0F, 2.0F);
        path.l(2.0F, -0.9F, 2.0F, -2.0F);
        path.l(-0.9F, -2.0F, -2.0F, -2.0F);
        path.a();
        path.j(12.0F, 16.0F);
        path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.l(0.9F, 2.0F, 2.0F, 2.0F);
        path.l(2.0F, -0.9F, 2.0F, -2.0F);
        path.l(-0.9F, -2.0F, -2.0F, -2.0F);
        path.a();
        sx0.a(builder, path.e, 0, fill, null, 1.0F, 0, 2, 14336);
        return moreVertIcon = builder.b();
    }

    /**
     * Same caching scheme with five sub-paths; apart from the name, only the st1.i arguments
     * differ in setup.
     */
    public static final tx0 getPaletteIcon() {
        tx0 cached = paletteIcon;
        if (cached != null) {
            return cached;
        }
        sx0 builder = new sx0("Filled.Palette", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        cs2 fill = new cs2(sz.b);
        lw1 path = st1.i(12.0F, 2.0F);
        path.b(6.49F, 2.0F, 2.0F, 6.49F, 2.0F, 12.0F);
        path.l(4.49F, 10.0F, 10.0F, 10.0F);
        path.d(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
        path.d(0.0F, -0.61F, -0.23F, -1.2F, -0.64F, -1.67F);
        path.d(-0.08F, -0.1F, -0.13F, -0.21F, -0.13F, -0.33F);
        path.d(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
        path.f(16.0F);
        path.d(3.31F, 0.0F, 6.0F, -2.69F, 6.0F, -6.0F);
        path.b(22.0F, 6.04F, 17.51F, 2.0F, 12.0F, 2.0F);
        path.a();
        path.j(17.5F, 13.0F);
        path.d(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
        path.d(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
        path.l(1.5F, 0.67F, 1.5F, 1.5F);
        path.b(19.0F, 12.33F, 18.33F, 13.0F, 17.5F, 13.0F);
        path.a();
        path.j(14.5F, 9.0F);
        path.b(13.67F, 9.0F, 13.0F, 8.33F, 13.0F, 7.5F);
        path.b(13.0F, 6.67F, 13.67F, 6.0F, 14.5F, 6.0F);
        path.k(16.0F, 6.67F, 16.0F, 7.5F);
        path.b(16.0F, 8.33F, 15.33F, 9.0F, 14.5F, 9.0F);
        path.a();
        path.j(5.0F, 11.5F);
        path.b(5.0F, 10.67F, 5.67F, 10.0F, 6.5F, 10.0F);
        path.k(8.0F, 10.67F, 8.0F, 11.5F);
        path.b(8.0F, 12.33F, 7.33F, 13.0F, 6.5F, 13.0F);
        path.k(5.0F, 12.33F, 5.0F, 11.5F);
        path.a();
        path.j(11.0F, 7.5F);
        path.b(11.0F, 8.33F, 10.33F, 9.0F, 9.5F, 9.0F);
        path.k(8.0F, 8.33F, 8.0F, 7.5F);
        path.b(8.0F, 6.67F, 8.67F, 6.0F, 9.5F, 6.0F);
        path.k(11.0F, 6.67F, 11.0F, 7.5F);
        path.a();
        sx0.a(builder, path.e, 0, fill, null, 1.0F, 0, 2, 14336);
        return paletteIcon = builder.b();
    }

    /**
     * Writes one record through a statement from connection.C(getTableName()). The subclass binds
     * the values, statement.y() runs the statement and rf3.m closes it. A null record is ignored
     * before any statement is requested.
     */
    public void writeRecord(y72 connection, Object record) {
        if (record == null) {
            return;
        }
        a82 statement = connection.C(getTableName());
        try {
            bindValues(statement, record);
            statement.y();
        } catch (Throwable thrown) {
            try {
                throw thrown;
            } finally {
                rf3.m(statement, thrown);
            }
        }
        // Success path, where rf3.m gets null as the cause. It is not reached after a failure
        // because the catch always rethrows.
        rf3.m(statement, null);
    }

    /**
     * Same sequence as writeRecord but with no null guard, so a null record reaches bindValues.
     * After the statement is closed, it returns the long that q32.n reads from the connection.
     */
    public long insertRecord(y72 connection, Object record) {
        a82 statement = connection.C(getTableName());
        try {
            bindValues(statement, record);
            statement.y();
        } catch (Throwable thrown) {
            try {
                throw thrown;
            } finally {
                rf3.m(statement, thrown);
            }
        }
        rf3.m(statement, null);
        // Runs only on success, after the statement is closed; any failure has already propagated.
        return q32.n(connection);
    }

    /**
     * Acts only when the e.r flag of the node, cast to rk1, is set. The cast throws
     * ClassCastException for an ei0 that is not an rk1.
     */
    public static final void invalidateLayerIfAttached(ei0 node) {
        if (((rk1) node).e.r) {
            vt.V(node, 1).f1();
        }
    }

    /**
     * Wraps context and block in a uc1 with u90.DEFAULT and returns what mb0.i makes of it.
     */
    public static fs flowWithContext(i90 context, et0 block) {
        return mb0.i(new uc1(context, u90.DEFAULT, block));
    }

    /**
     * Chooses the holder class from mode.ordinal(): 0 gives an fw2 wrapping onValid, 1 gives an
     * i82 and 2 gives an i83. The i82 and i83 store onValid in e and the marker yk1.H in f. Any
     * other ordinal calls wf.m() and then returns null.
     */
    public static w61 createForm(s91 mode, ps0 onValid) {
        yk1 uninitialized = yk1.H;
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    wf.m();
                    return null;
                }
                i83 unsafeLazy = new i83();
                unsafeLazy.e = onValid;
                unsafeLazy.f = uninitialized;
                return unsafeLazy;
            }
            i82 publicationLazy = new i82();
            publicationLazy.e = onValid;
            publicationLazy.f = uninitialized;
            return publicationLazy;
        }
        fw2 synchronizedLazy = new fw2(onValid);
        return synchronizedLazy;
    }

    /**
     * Adds an integer pair to a float pair packed in one long, with the first value in the high 32
     * bits and the second in the low 32 bits. The offset halves are read as ints, not float bits,
     * so an offset holding 2 and -1 added to floats 1.5 and 4.0 gives 3.5 and 3.0. The low half is
     * masked before the OR, so a negative bit pattern cannot overwrite the high half.
     */
    public static final long addPackedFloats(long packed, long offset) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) + (int) (offset >> 32);
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) + (int) (offset & 0xffffffffL);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Walks the table directory of the mapped font to find one table, then finds a matching entry
     * inside it, and returns a wh1 positioned on the data stored there. It works on a duplicate,
     * so the caller's buffer position and byte order stay untouched. Every failure, including
     * buffer underflow, leaves as an exception rethrown by sneakyThrow.
     */
    public static wh1 readMetadata(MappedByteBuffer mapped) {
        try {
            ByteBuffer buffer = mapped.duplicate();
            // Directory fields are read big-endian; the switch to little-endian comes only once
            // the embedded data is reached.
            buffer.order(ByteOrder.BIG_ENDIAN);
            ((Buffer) buffer).position(buffer.position() + 4);
            // Skips 4 leading bytes, then reads the table count as an unsigned 16-bit value. A
            // count above 100 is rejected with IOException before any entry is read.
            int tableCount = buffer.getShort() & 0xffff;
            if (tableCount > 100) {
                throw new IOException("Cannot read metadata.");
            }
            ((Buffer) buffer).position(buffer.position() + 6);
            // The 6 bytes skipped just before this put the position on the first 16-byte directory
            // entry. metaOffset stays -1 until a matching tag is found.
            long metaOffset = -1L;
            // Look for the "meta" table in the font's table directory.
            for (int i = 0; i < tableCount; i++) {
                // Each entry is read as a tag, 4 skipped bytes, an unsigned offset and 4 more
                // skipped bytes, 16 bytes in all. This keeps the position aligned on entry
                // boundaries even for tags that do not match.
                int tag = buffer.getInt();
                ((Buffer) buffer).position(buffer.position() + 4);
                long offset = buffer.getInt() & 0xffffffffL;
                ((Buffer) buffer).position(buffer.position() + 4);
                // Stops at the first matching tag. If none matches, metaOffset keeps -1 and the
                // method ends in the IOException below.
                if (1835365473 == tag) {
                    metaOffset = offset;
                    break;
                }
            }
            if (metaOffset != -1L) {
                // Turns the absolute table offset into a relative move from the current position;
                // the int cast limits offsets to int range.
                int skip = (int) (metaOffset - buffer.position());
                ((Buffer) buffer).position(buffer.position() + skip);
                ((Buffer) buffer).position(buffer.position() + 12);
                // After 12 bytes of table header are skipped, the unsigned 32-bit entry count is
                // read here.
                long mapCount = buffer.getInt() & 0xffffffffL;
                // Find the emoji metadata entry ("Emji" or "emji") inside the meta table.
                for (int i = 0; i < mapCount; i++) {
                    // Each map entry is 12 bytes: a tag, an offset from the table start, and a
                    // length that is read and thrown away.
                    int tag = buffer.getInt();
                    long dataOffset = buffer.getInt() & 0xffffffffL;
                    buffer.getInt();
                    // Two tag values are accepted. Any other entry is skipped, and the loop moves
                    // on to the next 12 bytes.
                    if (1164798569 != tag && 1701669481 != tag) {
                        continue;
                    }
                    ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                    // Just before this, the position is set absolutely to the entry's data: the
                    // entry offset is relative to the table, so metaOffset is added to it.
                    wh1 metadata = new wh1();
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The first little-endian int at the data start is an offset, measured from
                    // that position, to the root position stored in e.
                    int rootOffset = buffer.position() + buffer.getInt(buffer.position());
                    metadata.h = buffer;
                    metadata.e = rootOffset;
                    // The root position minus the signed int stored there gives the position saved
                    // in f, and the short read at f is saved in g. For a root at 100 holding 12, f
                    // becomes 88.
                    int vtableOffset = metadata.f = rootOffset - buffer.getInt(rootOffset);
                    metadata.g = ((ByteBuffer) metadata.h).getShort(vtableOffset);
                    return metadata;
                }
            }
            // Reached when no directory entry matched, or when no map entry had an accepted tag.
            throw new IOException("Cannot read metadata.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the whole file into a byte array sized from file.length(), and copes with a file that
     * shrinks or grows during the read. A length above Integer.MAX_VALUE throws OutOfMemoryError
     * before anything is allocated. Other failures close the stream and leave through sneakyThrow.
     */
    public static byte[] readFileBytes(File file) throws FileNotFoundException {
        try {
            FileInputStream stream = new FileInputStream(file);
            byte[] bytes;
            try {
                long length = file.length();
                // 2147483647 is Integer.MAX_VALUE, the largest size the int cast below can
                // express.
                if (length > 2147483647L) {
                    throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
                }
                int size = (int) length;
                bytes = new byte[size];
                int remaining = size;
                int offset = 0;
                // read can return fewer bytes than asked, so the loop moves offset forward until
                // the expected size is filled or the stream ends.
                while (remaining > 0) {
                    int read = stream.read(bytes, offset, remaining);
                    if (read < 0) {
                        break;
                    }
                    remaining -= read;
                    offset += read;
                }
                // The file ended early, so the array is cut to the bytes actually read: a reported
                // length of 10 with 6 bytes available gives an array of 6.
                if (remaining > 0) {
                    bytes = Arrays.copyOf(bytes, offset);
                } else {
                    // The file grew while reading; collect the rest.
                    int extra = stream.read();
                    if (extra != -1) {
                        // Extra data goes into dm0, starting with the byte just read, and rf3.n
                        // copies the rest of the stream into it.
                        dm0 overflow = new dm0(8193);
                        overflow.write(extra);
                        rf3.n(stream, overflow);
                        int total = overflow.size() + size;
                        // The int sum wraps negative once the combined size passes
                        // Integer.MAX_VALUE, which is the overflow reported here.
                        if (total < 0) {
                            throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                        }
                        byte[] buffered = overflow.b();
                        // Grows the array to the combined size and appends the overflow bytes
                        // after the first size bytes.
                        bytes = Arrays.copyOf(bytes, total);
                        System.arraycopy(buffered, 0, bytes, size, overflow.size());
                    }
                }
            } catch (Throwable thrown) {
                try {
                    throw thrown;
                } finally {
                    // bu.k gets the stream together with the failure, and the original throwable
                    // is rethrown once it returns.
                    bu.k(stream, thrown);
                }
            }
            // Normal close, reached only when no exception occurred.
            stream.close();
            return bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads either the downloaded list from the app's files directory or the bundled asset, parses
     * it with p2.A and returns it. A missing downloaded file gives null without any error. Any
     * exception while reading or parsing is captured in a d62, logged as a warning that names the
     * source, and turned into null.
     */
    public static MaliciousList loadMaliciousList(Context context, boolean downloaded) {
        Object result;
        try {
            byte[] bytes;
            if (downloaded) {
                File file = new File(context.getFilesDir(), "zararli_liste.dat");
                if (!file.exists()) {
                    file = null;
                }
                // A missing file is signalled by file being null, so it causes no exception and no
                // log entry.
                bytes = file != null ? readFileBytes(file) : null;
            } else {
                InputStream stream = context.getAssets().open("zararli/liste.dat");
                try {
                    // rf3.x reads the whole asset stream; on failure, the catch below closes it
                    // through bu.k.
                    bytes = rf3.x(stream);
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } finally {
                        bu.k(stream, thrown);
                    }
                }
                stream.close();
            }
            // Parsing runs only when bytes exist, so a null here means there was no data, not that
            // parsing failed.
            result = bytes != null ? p2.A(bytes) : null;
        } catch (Throwable thrown) {
            // Any Throwable, Errors included, is captured here instead of propagated, so read and
            // parse failures do not reach the caller.
            result = new d62(thrown);
        }
        // e62.a takes the result and gives back a throwable; a non-null one causes the warning
        // below.
        Throwable failure = e62.a(result);
        if (failure != null) {
            Log.w("MaliciousListLoader", "Liste okunamadi (" + (downloaded ? "yuklenen" : "gomulu") + ")", failure);
        }
        // A failed load is reported as null, just like a missing list, so the return value alone
        // cannot tell the two apart.
        return (MaliciousList) (result instanceof d62 ? null : result);
    }

    /**
     * Decodes the whole file with the given charset through g42.y and closes the reader on both
     * paths. Unlike readFileBytes, this method declares IOException instead of rethrowing failures
     * unchecked.
     */
    public static String readFileText(File file, Charset charset) throws IOException {
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            text = g42.y(reader);
        } catch (Throwable thrown) {
            try {
                throw thrown;
            } finally {
                bu.k(reader, thrown);
            }
        }
        reader.close();
        return text;
    }

    /**
     * An f10 state is replaced by q32.m applied to its a field; any other object passes through
     * unchanged.
     */
    public static final Object toResultValue(Object state) {
        return state instanceof f10 ? q32.m(((f10) state).a) : state;
    }

    /**
     * Shows a confirmation dialog while visible holds true. Each argument has a 3-bit slot in
     * changed and dirty, just above bit 0: visible at 0xe, value at 0x70, text at 0x380 and
     * onConfirm at 0x1c00.
     */
    public static final void confirmDialog(kn1 visible, kn1 value, String text, et0 onConfirm, xt0 composer,
            int changed) {
        composer.b0(-1312450842);
        int dirty = changed;
        // When the caller left visible's two low slot bits clear, the composer is asked:
        // composer.f returning true records 4, false records 2. When the caller already set those
        // bits, its value is kept and the composer is not consulted.
        if ((changed & 6) == 0) {
            dirty = (composer.f(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(text) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onConfirm) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low pattern of each slot, and 1170 is 0x492, the value when
        // every slot holds 2 and bit 0 is clear. Only in that case is the second argument false. R
        // decides from this argument and bit 0 whether the body runs or composer.U() is called
        // instead.
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            if ((Boolean) visible.getValue()) {
                composer.a0(-2135137380);
                // A visible slot holding 4 means composer.f reported visible as changed, so the
                // dismiss handler is rebuilt to capture the current state.
                boolean visibleChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                // The handler is also built when the cached value equals the w30.a marker, and it
                // is stored through j0 for later passes to read back.
                if (visibleChanged || onDismiss == w30.a) {
                    onDismiss = new vv(visible, (byte) 5);
                    composer.j0(onDismiss);
                }
                // The three gg1.a0 wrappers use fixed integer keys. Their body objects capture
                // text, value, visible and onConfirm directly and are created anew on every pass
                // that reaches this point.
                vt.e((ps0) onDismiss, d7.C, gg1.a0(964456874, new j4(text, value, (byte) 8), composer),
                        gg1.a0(571457929, new ut(visible, onConfirm, text, value), composer),
                        gg1.a0(178458984, new e(visible, (byte) 26), composer), true, composer, 224688, 0);
                // In both branches a0 is paired with p(false), so each branch opens and closes the
                // same number of groups.
                composer.p(false);
            } else {
                composer.a0(-2133692036);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        // composer.t() may return null. When present, its d field gets an n3 holding the same
        // arguments and the original changed, not dirty, so the function can be called again with
        // the caller's flags.
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new n3(visible, value, text, onConfirm, changed, (byte) 2);
        }
    }

    /**
     * Passes the outcome of task to delegate. When task.e finds a failure in the state, the
     * failure is wrapped in d62; otherwise task.g turns the state into the value. With
     * undispatched false, the result goes straight to delegate.h.
     */
    public static final void resumeDispatched(qs task, a70 delegate, boolean undispatched) {
        Object state = task.u();
        Throwable exception = task.e(state);
        Object result;
        if (exception != null) {
            result = new d62(exception);
        } else {
            result = task.g(state);
        }
        // Undispatched path, where delegate must be a ye0. ge3.b0 updates the continuation's
        // context with countOrElement before resuming, and ge3.V restores oldValue afterwards.
        if (undispatched) {
            ye0 dispatched = (ye0) delegate;
            b70 continuation = dispatched.i;
            Object countOrElement = dispatched.k;
            i90 context = continuation.f();
            Object oldValue = ge3.b0(context, countOrElement);
            t73 completion;
            // When ge3.b0 returns the ge3.x0 marker, no completion is made and completion stays
            // null.
            if (oldValue != ge3.x0) {
                completion = ou.w0(continuation, context, oldValue);
            } else {
                completion = null;
            }
            try {
                continuation.h(result);
            } catch (Throwable thrown) {
                // On failure, the old value is restored when there is no completion or when its
                // l0() returns true, and the throwable is rethrown unchanged.
                if (completion == null || completion.l0()) {
                    ge3.V(context, oldValue);
                }
                throw thrown;
            }
            // With a completion whose l0() is false, the method returns without calling ge3.V
            // here.
            if (completion != null && !completion.l0()) {
                return;
            }
            ge3.V(context, oldValue);
            return;
        }
        delegate.h(result);
    }

    /**
     * Opens the category dialog for the selected messages while visible holds true. Messages whose
     * id is in selected are collected in list order and their categories gathered. A current
     * category is passed to gg1.a only when lz.f1(lz.h1(...)) leaves exactly one element.
     */
    public static final void chatCategoryDialog(kn1 visible, kn1 modeState, kn1 resultState, List messages,
            Set selected, MessagesViewModel viewModel, Context context, ps0 onDone, xt0 composer, int changed) {
        composer.b0(1922961113);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modeState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(resultState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // For messages, bit 0x1000 picks composer.h instead of composer.f for the comparison;
            // selected uses 0x8000 and viewModel uses 0x40000 in the same way.
            dirty |= ((changed & 0x1000) == 0 ? composer.f(messages) : composer.h(messages)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.f(selected) : composer.h(selected)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(context) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onDone) ? 8388608 : 4194304;
        }
        // Eight argument slots here: 0x492493 tests bit 0 and each slot's low pattern, and 4793490
        // is 0x492492, all eight slots holding 2.
        if (composer.R(dirty & 1, (dirty & 0x492493) != 4793490)) {
            if ((Boolean) visible.getValue()) {
                composer.a0(661446567);
                // selected.size() is passed both as the plural quantity and as the only format
                // argument.
                String title = a33.c(R.plurals.chat_category_dialog_title, selected.size(),
                        new Object[]{selected.size()}, composer);
                ArrayList chosen = new ArrayList<>();
                for (Object item : messages) {
                    if (selected.contains(((MessageItem) item).id)) {
                        chosen.add(item);
                    }
                }
                // The initial capacity comes from mz.A0(chosen, 10); the list then gets one
                // category per chosen message, in the same order.
                ArrayList categories = new ArrayList<>(mz.A0(chosen, 10));
                int size = chosen.size();
                for (int index = 0; index < size; index++) {
                    categories.add(((MessageItem) chosen.get(index)).category);
                }
                List distinct = lz.f1(lz.h1(categories));
                // No categories, or more than one, gives null here.
                String currentCategory = (String) (distinct.size() == 1 ? distinct.get(0) : null);
                int visibleBits = dirty & 0xe;
                int modeBits = dirty & 0x70;
                int viewModelBits = 0x70000 & dirty;
                // | between the terms means each one is evaluated even when an earlier one is
                // already true; composer.h(viewModel) is asked only when its slot is not 4 and bit
                // 0x40000 is set.
                boolean dismissChanged = visibleBits == 4 | modeBits == 32
                        | (viewModelBits == 131072 || (dirty & 0x40000) != 0 && composer.h(viewModel));
                Object cachedDismiss = composer.O();
                zf empty = w30.a;
                // The dismiss handler captures viewModel, visible and modeState, so a change in
                // any of them rebuilds it.
                if (dismissChanged || cachedDismiss == empty) {
                    cachedDismiss = new sv(viewModel, visible, modeState, (byte) 0);
                    composer.j0(cachedDismiss);
                }
                ps0 onDismiss = (ps0) cachedDismiss;
                // The confirm handler depends on messages, modeState, viewModel, context, onDone,
                // visible and resultState. Each term tests that argument's slot, except context,
                // which is always passed to composer.h.
                boolean confirmChanged = ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.h(messages))
                        | modeBits == 32
                        | (viewModelBits == 131072 || (dirty & 0x40000) != 0 && composer.h(viewModel))
                        | composer.h(context) | (0x1c00000 & dirty) == 8388608 | visibleBits == 4
                        | (dirty & 0x380) == 256;
                Object cachedConfirm = composer.O();
                if (confirmChanged || cachedConfirm == empty) {
                    tv confirm = new tv(messages, viewModel, modeState, context, onDone, visible, resultState);
                    composer.j0(confirm);
                    cachedConfirm = confirm;
                }
                // gg1.a gets the title, false, the single current category or null, and the two
                // cached handlers; 0 and 2 are passed as trailing flag words.
                gg1.a(title, false, currentCategory, onDismiss, (et0) cachedConfirm, composer, 0, 2);
                composer.p(false);
            } else {
                composer.a0(663385865);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            // The restart object captures all nine arguments and the caller's changed word.
            scope.d = new uv(visible, modeState, resultState, messages, selected, viewModel, context, onDone, changed);
        }
    }

    /**
     * Rounds each packed float half with Math.round and packs the two ints back, so (2.6, -1.4)
     * becomes (3, -1). Masking the low int with 0xffffffffL keeps -1 from sign-extending over the
     * high half. A NaN half rounds to 0.
     */
    public static final long roundPackedFloats(long packed) {
        int x = Math.round(Float.intBitsToFloat((int) (packed >> 32)));
        return Math.round(Float.intBitsToFloat((int) (packed & 0xffffffffL))) & 0xffffffffL | (long) x << 32;
    }

    /**
     * Shows the delete confirmation while visible holds true. It counts the selected messages that
     * are locked and passes remainingCount, the selected count minus the locked ones, to the
     * dialog parts. With 5 ids selected and 2 of them locked, remainingCount is 3.
     */
    public static final void deleteMessagesDialog(kn1 visible, kn1 modeState, List messages, Set selected,
            MessagesViewModel viewModel, xt0 composer, int changed) {
        composer.b0(-1012628866);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modeState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(messages) : composer.h(messages)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(selected) : composer.h(selected)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 16384 : 8192;
        }
        // 9362 is 0x2492, all five slots holding 2 with bit 0 clear.
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            if ((Boolean) visible.getValue()) {
                composer.a0(624203767);
                int lockedCount = 0;
                // An empty list skips the loop, and the locked count stays 0.
                if (!messages.isEmpty()) {
                    for (Object item : messages) {
                        MessageItem message = (MessageItem) item;
                        // The count goes up only for messages that are both selected and locked.
                        // The < 0 test fires only if the counter wraps past Integer.MAX_VALUE;
                        // then ou.q0() is called and null is thrown.
                        if (selected.contains(message.id) && message.locked && ++lockedCount < 0) {
                            ou.q0();
                            throw null;
                        }
                    }
                }
                // selected.size() counts every id, even ids with no matching message in the list,
                // and remainingCount includes them.
                int remainingCount = selected.size() - lockedCount;
                boolean visibleChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (visibleChanged || onDismiss == w30.a) {
                    onDismiss = new vv(visible, (byte) 4);
                    composer.j0(onDismiss);
                }
                // remainingCount goes to the mv, hf and mq parts. zv also gets selected and
                // lockedCount, and the cached vv serves as the dismiss handler.
                m32.c((ps0) onDismiss, gg1.a0(1463846417, new mv(remainingCount, viewModel, visible, modeState), composer),
                        null, gg1.a0(1972625231, new hf(visible, remainingCount, (byte) 2), composer),
                        gg1.a0(-1813563251, new mq(remainingCount, (byte) 1), composer),
                        gg1.a0(-1559173844, new zv(remainingCount, selected, lockedCount), composer), null, 0L, 0L,
                        0L, 0L, null, composer, 1772592, 16276);
                composer.p(false);
            } else {
                composer.a0(625815364);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new aw(visible, modeState, messages, selected, viewModel, changed, (byte) 0);
        }
    }

    /**
     * Builds a v11 from range.e to range.f with step 2 when range.g is positive and -2 otherwise.
     * Only the sign of the original step is kept, so a range with step 3 becomes step 2.
     */
    public static v11 stepByTwo(x11 range) {
        int first = range.e;
        int last = range.f;
        int step = range.g > 0 ? 2 : -2;
        return new v11(first, last, step);
    }

    /**
     * Shows the prompt only while visible holds true and enabled is set. enabled is compared
     * through composer.g, the boolean form, not composer.f.
     */
    public static final void promptDialog(kn1 visible, boolean enabled, String text, MessagesViewModel viewModel,
            xt0 composer, int changed) {
        composer.b0(733471821);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(text) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 2048 : 1024;
        }
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            if ((Boolean) visible.getValue() && enabled) {
                composer.a0(-1934321243);
                int visibleBits = dirty & 0xe;
                // The confirm handler depends on viewModel and visible; the dismiss handler below
                // depends on visible alone.
                boolean confirmChanged = ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.h(viewModel))
                        | visibleBits == 4;
                Object cachedConfirm = composer.O();
                zf empty = w30.a;
                if (confirmChanged || cachedConfirm == empty) {
                    cachedConfirm = new ij(viewModel, visible, (byte) 5);
                    composer.j0(cachedConfirm);
                }
                at0 onConfirm = (at0) cachedConfirm;
                Object cachedDismiss = composer.O();
                if (visibleBits == 4 || cachedDismiss == empty) {
                    cachedDismiss = new vv(visible, (byte) 3);
                    composer.j0(cachedDismiss);
                }
                // dirty >> 6 & 0xe moves text's bits from slot 2 (0x380) into slot 0, the slot of
                // gg1.l's first argument; a text slot holding 4 (0x100) arrives as 4.
                gg1.l(text, onConfirm, (ps0) cachedDismiss, composer, dirty >> 6 & 0xe);
                composer.p(false);
            } else {
                composer.a0(-1934059851);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new yv(visible, enabled, text, viewModel, changed);
        }
    }

    /**
     * Reloads the malicious-link list and publishes it. p2.c0 gets the chosen list,
     * UrlRiskAnalyzer.listAvailable records whether there is one, and linkListResult holds its
     * version summary. Whether anything loads depends on a boolean in the app's preference file.
     */
    public static void refreshLinkList(Context context) {
        // A missing preference counts as enabled, so lists load until the user turns them off.
        boolean enabled = context.getSharedPreferences("calbenex_prefs", 0).getBoolean("link_list_enabled", true);
        VersionInfo info = null;
        // Disabling clears the list and the availability flag but returns before linkListResult is
        // assigned, so that field keeps what the last enabled run stored.
        if (!enabled) {
            UrlRiskAnalyzer.listAvailable = false;
            p2.c0 = null;
            return;
        }
        // Both sources are read on every call, and each one fails to null on its own.
        MaliciousList downloaded = loadMaliciousList(context, true);
        MaliciousList bundled = loadMaliciousList(context, false);
        mv1 downloadedEntry;
        // Each list found is paired in an mv1 with a flag saying whether it came from the download
        // (true) or the bundled asset (false).
        if (downloaded != null) {
            downloadedEntry = new mv1(downloaded, Boolean.TRUE);
        } else {
            downloadedEntry = null;
        }
        mv1 bundledEntry;
        if (bundled != null) {
            bundledEntry = new mv1(bundled, Boolean.FALSE);
        } else {
            bundledEntry = null;
        }
        // Use whichever available list has the highest version.
        Iterator iterator = ou.f0(new mv1[]{downloadedEntry, bundledEntry}).iterator();
        Object newest;
        if (!iterator.hasNext()) {
            newest = null;
        } else {
            newest = iterator.next();
            if (iterator.hasNext()) {
                String newestVersion = ((MaliciousList) ((mv1) newest).e).version;
                do {
                    Object candidate = iterator.next();
                    String version = ((MaliciousList) ((mv1) candidate).e).version;
                    // Versions are compared as strings with compareTo, character by character. A
                    // candidate replaces the current choice only when it is strictly greater, so
                    // on equal versions the entry met first stays.
                    if (newestVersion.compareTo(version) < 0) {
                        newest = candidate;
                        newestVersion = version;
                    }
                } while (iterator.hasNext());
            }
        }
        mv1 selected = (mv1) newest;
        // The list reference and the availability flag are set from the same selection, so a null
        // list always pairs with listAvailable false.
        p2.c0 = selected != null ? (MaliciousList) selected.e : null;
        UrlRiskAnalyzer.listAvailable = selected != null;
        if (selected != null) {
            MaliciousList list = (MaliciousList) selected.e;
            boolean fromDownload = (Boolean) selected.f;
            // countOf is asked once for USOM and once for PHISHING_DB, and fromDownload records
            // which source won.
            info = new VersionInfo(list.version, list.countOf(ListSource.USOM), list.countOf(ListSource.PHISHING_DB),
                    fromDownload);
        }
        // Assigned only on enabled runs; info stays null when no list was chosen.
        linkListResult = info;
        Object current = linkListResult;
        // Reads the volatile field back for the log line; a null value logs a fixed word instead
        // of the summary.
        Log.i("MaliciousListLoader", "Zararli baglanti listesi: " + String.valueOf(current == null ? "yok" : current));
    }

    /**
     * Edits the entry held in editing, an mv1 whose e field is a String key. When editing holds
     * null, a restart object is registered and the function returns at once, so no dialog is
     * drawn.
     */
    public static final void entryEditDialog(kn1 editing, kn1 valueState, kn1 resultState,
            MessagesViewModel viewModel, xt0 composer, int changed) {
        composer.b0(1830693958);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(editing) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(valueState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(resultState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 2048 : 1024;
        }
        u32 scope;
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            // The early return registers its own restart object, with variant byte 0, because it
            // skips the shared code at the end.
            mv1 value = (mv1) editing.getValue();
            if (value == null) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new wv(editing, valueState, resultState, viewModel, changed, (byte) 0);
                }
                return;
            }
            // The cast expects the mv1's e field to hold a String.
            String key = (String) value.e;
            String label = gg1.b0(key, composer, 0);
            boolean editingChanged = (dirty & 0xe) == 4;
            Object cachedDismiss = composer.O();
            zf empty = w30.a;
            if (editingChanged || cachedDismiss == empty) {
                cachedDismiss = new vv(editing, (byte) 1);
                composer.j0(cachedDismiss);
            }
            ps0 onDismiss = (ps0) cachedDismiss;
            // onSave is rebuilt when resultState or valueState changes, or when composer.f reports
            // the current mv1 as changed.
            boolean saveChanged = (dirty & 0x380) == 256 | composer.f(value) | (dirty & 0x70) == 32;
            Object cachedSave = composer.O();
            if (saveChanged || cachedSave == empty) {
                cachedSave = new ih(resultState, value, valueState, (byte) 14);
                composer.j0(cachedSave);
            }
            ps0 onSave = (ps0) cachedSave;
            Object cachedExtra = composer.O();
            // This handler takes no inputs and is built only when the slot holds the w30.a marker.
            if (cachedExtra == empty) {
                cachedExtra = new kj((byte) 15);
                composer.j0(cachedExtra);
            }
            // dirty >> 3 & 0x380 moves viewModel's bits from slot 3 (0x1c00) to slot 2 (0x380),
            // matching its third position in g42.c; a viewModel slot holding 2 (0x400) becomes
            // 0x80.
            g42.c(key, label, viewModel, onDismiss, onSave, (ps0) cachedExtra, false, null, composer,
                    0x30200 | dirty >> 3 & 0x380, 192);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new wv(editing, valueState, resultState, viewModel, changed, (byte) 1);
    }

    /**
     * Synthesises a bold or italic variant of a Typeface when the font does not supply the
     * requested weight or style. Bit 1 of synthesis allows weight synthesis and bit 2 allows style
     * synthesis. Anything that is not a Typeface is returned untouched.
     */
    public static final Object synthesizeTypeface(int synthesis, Object typeface, x52 style, vr0 weight,
            int fontStyle) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        boolean synthesizeWeight = false;
        // Weight synthesis is considered only when the requested weight does not equal style.b.
        if ((synthesis & 1) != 0 && !style.b.equals(weight)) {
            vr0 boldThreshold = vr0.h;
            // Weight is synthesised only when weight.a reports the requested weight at or above
            // vr0.h, while y21.n reports the font's own weight style.b.e below it.
            synthesizeWeight = weight.a(boldThreshold) >= 0 && y21.n(style.b.e, boldThreshold.e) < 0;
        }
        // fontStyle 0 needs no style synthesis; any other value counts when bit 2 is set.
        boolean synthesizeStyle = (synthesis & 2) != 0 && fontStyle != 0;
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface;
        }
        // italic is true only for fontStyle 1. Other nonzero styles still enable synthesis but add
        // no italic.
        boolean italic = synthesizeStyle && fontStyle == 1;
        // Below API 28 only the style-flag overload is used: 1 is Typeface.BOLD, 2 ITALIC and 3
        // BOLD_ITALIC, so an exact weight cannot be requested.
        if (Build.VERSION.SDK_INT < 28) {
            int styleFlags = 0;
            if (italic && synthesizeWeight) {
                styleFlags = 3;
            } else if (synthesizeWeight) {
                styleFlags = 1;
            } else if (italic) {
                styleFlags = 2;
            }
            return Typeface.create((Typeface) typeface, styleFlags);
        }
        // From API 28 on, a numeric weight is passed: the requested one when weight synthesis
        // applies, otherwise the font's own style.b.e, so only italic changes.
        int finalWeight = synthesizeWeight ? weight.e : style.b.e;
        return Typeface.create((Typeface) typeface, finalWeight, italic);
    }

    /**
     * Shows the action sheet for the message held in selectedMessage and draws nothing while it
     * holds null. Optional callbacks are built only when their inputs allow them. The two ew
     * handlers get the same arguments and differ only in their variant byte.
     */
    public static final void messageActionsSheet(kn1 selectedMessage, kn1 editState, kn1 infoState,
            MessagesViewModel viewModel, kn1 removeState, boolean readOnly, kn1 extraState, xt0 composer,
            int changed) {
        composer.b0(460383472);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(selectedMessage) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(editState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(infoState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(removeState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(readOnly) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(extraState) ? 1048576 : 524288;
        }
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            MessageItem message = (MessageItem) selectedMessage.getValue();
            if (message == null) {
                composer.a0(1454107081);
                composer.p(false);
            } else {
                composer.a0(1454107082);
                zf empty = w30.a;
                ps0 onExtra;
                // extraState may be null; then onExtra stays null and hv.u gets no handler for
                // that action.
                if (extraState != null) {
                    composer.a0(852948751);
                    boolean extraChanged = (dirty & 0xe) == 4 | (dirty & 0x380000) == 1048576 | composer.h(message);
                    Object cachedExtra = composer.O();
                    if (extraChanged || cachedExtra == empty) {
                        cachedExtra = new bw(extraState, message, selectedMessage);
                        composer.j0(cachedExtra);
                    }
                    onExtra = (ps0) cachedExtra;
                    composer.p(false);
                } else {
                    composer.a0(853052879);
                    composer.p(false);
                    onExtra = null;
                }
                ps0 onRemove;
                // Removal is offered only when there is a removeState and readOnly is false.
                if (removeState != null && !readOnly) {
                    composer.a0(853670958);
                    boolean removeChanged = (dirty & 0xe) == 4 | (0xe000 & dirty) == 16384;
                    Object cachedRemove = composer.O();
                    if (removeChanged || cachedRemove == empty) {
                        cachedRemove = new ve(removeState, selectedMessage, (byte) 13);
                        composer.j0(cachedRemove);
                    }
                    onRemove = (ps0) cachedRemove;
                    composer.p(false);
                } else {
                    composer.a0(853776047);
                    composer.p(false);
                    onRemove = null;
                }
                int editBits = dirty & 0x70;
                int viewModelBits = dirty & 0x1c00;
                int messageBits = dirty & 0xe;
                // | does not short-circuit, so composer.h(message) runs on every pass through this
                // branch no matter what the earlier terms gave.
                boolean sharedChanged = editBits == 32 | messageBits == 4
                        | (viewModelBits == 2048 || (dirty & 0x1000) != 0 && composer.h(viewModel))
                        | composer.h(message);
                int infoBits = dirty & 0x380;
                // The primary handler also depends on infoState's slot, in addition to the shared
                // inputs.
                boolean primaryChanged = infoBits == 256 | sharedChanged;
                Object cachedPrimary = composer.O();
                if (primaryChanged || cachedPrimary == empty) {
                    cachedPrimary = new ew(viewModel, message, selectedMessage, editState, infoState, (byte) 0);
                    composer.j0(cachedPrimary);
                }
                ps0 onPrimary = (ps0) cachedPrimary;
                Object cachedDismiss = composer.O();
                // The dismiss handler depends only on selectedMessage.
                if (messageBits == 4 || cachedDismiss == empty) {
                    cachedDismiss = new vv(selectedMessage, (byte) 13);
                    composer.j0(cachedDismiss);
                }
                ps0 onDismiss = (ps0) cachedDismiss;
                boolean secondaryChanged = messageBits == 4 | editBits == 32
                        | (viewModelBits == 2048 || (dirty & 0x1000) != 0 && composer.h(viewModel))
                        | composer.h(message) | infoBits == 256;
                Object cachedSecondary = composer.O();
                if (secondaryChanged || cachedSecondary == empty) {
                    ew secondary = new ew(viewModel, message, selectedMessage, editState, infoState, (byte) 1);
                    composer.j0(secondary);
                    cachedSecondary = secondary;
                }
                // The final 0 passes no change bits on to hv.u.
                hv.u(message, onPrimary, onDismiss, (ps0) cachedSecondary, onRemove, onExtra, composer, 0);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new fw(selectedMessage, editState, infoState, viewModel, removeState, readOnly, extraState,
                    changed);
        }
    }

    /**
     * Builds the range from start to end - 1 with step 1, so rangeUntil(2, 5) covers 2, 3 and 4.
     * Integer.MIN_VALUE as end has no predecessor, so the constant x11.h is returned instead of
     * computing end - 1.
     */
    public static x11 rangeUntil(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return x11.h;
        }
        return new x11(start, end - 1, 1);
    }

    /**
     * Shows a warning for the URL in urlState and draws nothing while it holds null. Unlike most
     * dialogs here, all three arguments are compared through the composer on every pass, whatever
     * the caller's changed bits say.
     */
    public static final void linkWarningDialog(kn1 urlState, String source, Context context, xt0 composer,
            int changed) {
        composer.b0(1998395229);
        int dirty = changed | (composer.f(urlState) ? 4 : 2) | (composer.f(source) ? 32 : 16)
                | (composer.h(context) ? 256 : 128);
        // 146 is 0x92, three slots holding 2 and bit 0 clear.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            String url = (String) urlState.getValue();
            if (url == null) {
                composer.a0(1650898940);
                composer.p(false);
            } else {
                composer.a0(1650898941);
                boolean urlChanged = composer.f(url);
                Object cachedRisk = composer.O();
                zf empty = w30.a;
                // UrlRiskAnalyzer.analyze runs only on the first pass or when composer.f reports
                // the URL string as changed, so showing the same URL again reuses the earlier
                // report.
                if (urlChanged || cachedRisk == empty) {
                    cachedRisk = UrlRiskAnalyzer.analyze(url);
                    composer.j0(cachedRisk);
                }
                UrlRiskReport risk = (UrlRiskReport) cachedRisk;
                boolean urlStateChanged = (dirty & 0xe) == 4;
                Object cachedDismiss = composer.O();
                if (urlStateChanged || cachedDismiss == empty) {
                    cachedDismiss = new vv(urlState, (byte) 2);
                    composer.j0(cachedDismiss);
                }
                // The body's mi1 gets the URL, source and risk report; the first gg1.a0 wrapper's
                // xv captures context, url and urlState.
                m32.c((ps0) cachedDismiss, gg1.a0(1047452711, new xv(context, url, urlState), composer), null,
                        gg1.a0(1950373289, new e(urlState, (byte) 25), composer), d7.O,
                        gg1.a0(1157270508, new mi1(url, source, risk), composer), null, 0L, 0L, 0L, 0L, null,
                        composer, 1772592, 16276);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new xv(urlState, source, context, changed);
        }
    }

    /**
     * Writes data to file, replacing any existing contents. The stream is closed on both paths,
     * and any failure is rethrown unchecked through sneakyThrow.
     */
    public static void writeFileBytes(File file, byte[] data) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            try {
                stream.write(data);
            } catch (Throwable thrown) {
                try {
                    throw thrown;
                } finally {
                    bu.k(stream, thrown);
                }
            }
            stream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows details for the message whose id is in selectedId. It finds the message by a linear
     * scan, builds label-value rows in a fixed order and passes the finished list to the dialog
     * body.
     */
    public static final void messageDetailsDialog(kn1 selectedId, List messages, Map senders, xt0 composer,
            int changed) {
        composer.b0(159281436);
        int dirty = changed | (composer.f(selectedId) ? 4 : 2) | (composer.f(messages) ? 32 : 16)
                | (composer.f(senders) ? 256 : 128);
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            Long id = (Long) selectedId.getValue();
            if (id != null) {
                composer.a0(-785226451);
                long messageId = id.longValue();
                MessageItem message = null;
                // The first match wins; ids are compared as primitive longs after selectedId's
                // value is unboxed.
                for (Object candidate : messages) {
                    if (((MessageItem) candidate).id == messageId) {
                        message = (MessageItem) candidate;
                        break;
                    }
                }
                if (message == null) {
                    composer.a0(921680260);
                    composer.p(false);
                    // If the id no longer matches any message, selectedId is set to null during
                    // this pass, so later passes take the empty branch.
                    selectedId.setValue(null);
                } else {
                    int simSlot = message.simSlot;
                    String status = message.status;
                    String address = message.address;
                    boolean incoming = message.incoming;
                    composer.a0(921822829);
                    String deliveryText;
                    // Only these exact status strings pick a delivery text; any other status
                    // leaves deliveryText null.
                    if (y21.k(status, "delivery:ok")) {
                        composer.a0(861021071);
                        deliveryText = a33.b(R.string.delivery_delivered, new Object[0], composer);
                        composer.p(false);
                    } else if (y21.k(status, "delivery:failed")) {
                        composer.a0(861024243);
                        deliveryText = a33.b(R.string.delivery_not_delivered, new Object[0], composer);
                        composer.p(false);
                    } else {
                        composer.a0(922007278);
                        composer.p(false);
                        deliveryText = null;
                    }
                    String failureReason = null;
                    // failureReason is computed by xt2.o0 from status and the "send_failed:"
                    // prefix, only when eu2.V matches that prefix with its false argument.
                    if (status != null && eu2.V(status, "send_failed:", false)) {
                        failureReason = xt2.o0(status, "send_failed:");
                    }
                    composer.a0(861034607);
                    ac1 rows = ou.s();
                    String typeLabel = a33.b(R.string.msg_details_type, new Object[0], composer);
                    String typeValue;
                    if (incoming) {
                        composer.a0(1680596068);
                        typeValue = a33.b(R.string.msg_details_received, new Object[0], composer);
                    } else {
                        composer.a0(1680597344);
                        typeValue = a33.b(R.string.msg_details_sent, new Object[0], composer);
                    }
                    composer.p(false);
                    // Rows come in a fixed order: type, optional sender, group members or address,
                    // time, optional SIM, category for incoming, status for outgoing, and length
                    // last.
                    rows.add(new mv1(typeLabel, typeValue));
                    boolean isGroup = GroupAddress.isGroup(address);
                    zf empty = w30.a;
                    if (isGroup) {
                        composer.a0(559035261);
                        // senders is looked up by message id. A missing entry leaves sender null,
                        // and the from row is skipped.
                        SenderInfo senderInfo = (SenderInfo) senders.get(message.id);
                        String sender = senderInfo != null ? senderInfo.contact.address : null;
                        if (incoming && sender != null) {
                            composer.a0(559252633);
                            String fromLabel = a33.b(R.string.msg_details_from, new Object[0], composer);
                            String name = ContactNames.lookup(sender);
                            // Falls back to the raw address when ContactNames.lookup finds no
                            // name.
                            rows.add(new mv1(fromLabel, name == null ? sender : name));
                            composer.p(false);
                        } else {
                            composer.a0(559413120);
                            composer.p(false);
                        }
                        ArrayList members = GroupAddress.members(address);
                        // The group label gets the member count as its format argument.
                        String groupLabel = a33.b(R.string.msg_details_group, new Object[]{members.size()}, composer);
                        Object cachedFormatter = composer.O();
                        if (cachedFormatter == empty) {
                            cachedFormatter = new jm((byte) 11);
                            composer.j0(cachedFormatter);
                        }
                        // Members are joined with newlines through the cached jm formatter, which
                        // is built only once.
                        String memberList = lz.R0(members, "\n", null, null, (at0) cachedFormatter, 30);
                        rows.add(new mv1(groupLabel, memberList));
                        composer.p(false);
                    } else {
                        composer.a0(559692709);
                        String addressLabel = a33.b(R.string.msg_details_address, new Object[0], composer);
                        rows.add(new mv1(addressLabel, address));
                        composer.p(false);
                    }
                    String timeLabel = a33.b(R.string.msg_details_time, new Object[0], composer);
                    String timeValue = bu.w(message.date);
                    rows.add(new mv1(timeLabel, timeValue));
                    // A negative slot means no SIM row. The display adds one to the slot, so slot
                    // 0 shows as "SIM 1".
                    if (simSlot >= 0) {
                        composer.a0(1680630213);
                        String simLabel = a33.b(R.string.msg_details_sim, new Object[0], composer);
                        String simValue = st1.k("SIM ", simSlot + 1);
                        rows.add(new mv1(simLabel, simValue));
                    } else {
                        composer.a0(559993440);
                    }
                    composer.p(false);
                    if (incoming) {
                        composer.a0(1680633511);
                        String categoryLabel = a33.b(R.string.msg_details_category, new Object[0], composer);
                        // Category row for incoming messages only; vt.A combines the stored
                        // category with the address before vt.s produces the text.
                        String categoryValue = vt.s(vt.A(message.category, address));
                        rows.add(new mv1(categoryLabel, categoryValue));
                    } else {
                        composer.a0(560128352);
                    }
                    composer.p(false);
                    if (!incoming) {
                        composer.a0(560171907);
                        // For outgoing messages a send failure takes precedence; the delivery text
                        // is used only when no failure reason was found.
                        if (failureReason != null) {
                            composer.a0(1680639350);
                            String statusLabel = a33.b(R.string.msg_details_status, new Object[0], composer);
                            String statusValue = a33.b(R.string.send_failed_label, new Object[]{failureReason},
                                    composer);
                            rows.add(new mv1(statusLabel, statusValue));
                            composer.p(false);
                        } else {
                            if (deliveryText != null) {
                                composer.a0(1680643671);
                                String statusLabel = a33.b(R.string.msg_details_status, new Object[0], composer);
                                rows.add(new mv1(statusLabel, deliveryText));
                            } else {
                                composer.a0(560397184);
                            }
                            composer.p(false);
                        }
                        composer.p(false);
                    } else {
                        composer.a0(560415040);
                        composer.p(false);
                    }
                    String lengthLabel = a33.b(R.string.msg_details_length, new Object[0], composer);
                    // body.length() counts UTF-16 chars, so a character stored as a surrogate pair
                    // counts as 2.
                    String lengthValue = a33.b(R.string.msg_details_chars, new Object[]{message.body.length()},
                            composer);
                    rows.add(new mv1(lengthLabel, lengthValue));
                    // ou.d is applied to the collected rows before they reach the body.
                    ac1 details = ou.d(rows);
                    composer.p(false);
                    boolean selectedChanged = (dirty & 0xe) == 4;
                    Object cachedDismiss = composer.O();
                    if (selectedChanged || cachedDismiss == empty) {
                        cachedDismiss = new vv(selectedId, (byte) 6);
                        composer.j0(cachedDismiss);
                    }
                    m32.c((ps0) cachedDismiss, gg1.a0(2133493675, new e(selectedId, (byte) 27), composer), null,
                            null, d7.H, gg1.a0(950404550, new ye(details, (byte) 3), composer), null, 0L, 0L, 0L,
                            0L, null, composer, 1769520, 16284);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.a0(-785226452);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new mi1(selectedId, messages, senders, changed);
        }
    }

    /**
     * Writes text to stream in charset. Strings under 16384 chars are encoded at once with
     * getBytes. Longer ones pass through a CharsetEncoder in 8192-char chunks, so no byte array
     * the size of the whole text is built. Malformed and unmappable input is replaced on both
     * paths.
     */
    public static final void writeTextTo(FileOutputStream stream, String text, Charset charset) throws IOException {
        if (text.length() < 16384) {
            stream.write(text.getBytes(charset));
            return;
        }
        // Encode long text in fixed-size chunks, carrying over a trailing char that could not be encoded yet.
        CodingErrorAction action = CodingErrorAction.REPLACE;
        CharsetEncoder encoder = charset.newEncoder().onMalformedInput(action).onUnmappableCharacter(action);
        CharBuffer chars = CharBuffer.allocate(8192);
        // The byte buffer holds one full chunk at the encoder's worst case; for UTF-8,
        // maxBytesPerChar is 3.0, giving 24576 bytes.
        ByteBuffer bytes = ByteBuffer.allocate(8192 * (int) (float) Math.ceil(encoder.maxBytesPerChar()));
        int carried = 0;
        int end;
        for (int start = 0; start < text.length(); start = end) {
            // A char carried over from the previous chunk already sits at the front of the buffer,
            // so this chunk takes at most 8192 - carried new chars; with 1 carried, 8191 are
            // copied.
            int count = Math.min(8192 - carried, text.length() - start);
            end = start + count;
            // New chars are copied in at index carried, after any char kept from the last chunk;
            // the limit is then set to cover both.
            text.getChars(start, end, chars.array(), carried);
            ((Buffer) chars).limit(count + carried);
            // Set to 1 in advance and put back to 0 below when the encoder used every char.
            carried = 1;
            // endOfInput is true only for the last chunk, so a high surrogate at the end of an
            // earlier chunk is held for the next one instead of being replaced. A result other
            // than underflow goes to wf.r and ends the loop.
            if (!encoder.encode(chars, bytes, end == text.length()).isUnderflow()) {
                wf.r("Check failed.");
                break;
            }
            // Writes only the bytes this chunk produced, from 0 up to the buffer position.
            stream.write(bytes.array(), 0, bytes.position());
            // A char the encoder left unused, such as a trailing high surrogate, is moved to index
            // 0 so the next chunk starts with it.
            if (chars.position() != chars.limit()) {
                chars.put(0, chars.get());
            } else {
                carried = 0;
            }
            ((Buffer) chars).clear();
            ((Buffer) bytes).clear();
        }
    }

    /**
     * Shows the selected-messages dialog while visible holds true. All five arguments are compared
     * on every pass, and the body's qv captures messages, selected, context, senders and visible.
     */
    public static final void selectedMessagesDialog(kn1 visible, List messages, Set selected, Map senders,
            Context context, xt0 composer, int changed) {
        composer.b0(-626484522);
        int dirty = changed | (composer.f(visible) ? 4 : 2) | (composer.f(messages) ? 32 : 16)
                | (composer.f(selected) ? 256 : 128) | (composer.f(senders) ? 2048 : 1024)
                | (composer.h(context) ? 16384 : 8192);
        // 9362 is 0x2492, all five slots holding 2.
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            if ((Boolean) visible.getValue()) {
                composer.a0(-1966869099);
                boolean visibleChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (visibleChanged || onDismiss == w30.a) {
                    onDismiss = new hl(visible, (byte) 26);
                    composer.j0(onDismiss);
                }
                m32.c((ps0) onDismiss, gg1.a0(-736681239, new qv(messages, selected, context, senders, visible), composer),
                        null, gg1.a0(-1347950297, new e(visible, (byte) 24), composer), d7.K, d7.L, null, 0L, 0L, 0L,
                        0L, null, composer, 1772592, 16276);
                composer.p(false);
            } else {
                composer.a0(-1966170452);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new qv(visible, messages, selected, senders, context, changed);
        }
    }

    /**
     * Shows the picker while visible holds true. The confirm handler captures viewModel,
     * targetState and visible; the dismiss handler captures only visible.
     */
    public static final void pickerDialog(kn1 visible, kn1 targetState, MessagesViewModel viewModel, xt0 composer,
            int changed) {
        composer.b0(319034390);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(targetState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 256 : 128;
        }
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            if ((Boolean) visible.getValue()) {
                composer.a0(-408796860);
                // viewModel's slot here is 0x380, and bit 0x200 picks composer.h for its
                // comparison.
                boolean targetOrModelChanged = (dirty & 0x70) == 32
                        | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.h(viewModel));
                int visibleBits = dirty & 0xe;
                boolean confirmChanged = targetOrModelChanged | visibleBits == 4;
                Object cachedConfirm = composer.O();
                zf empty = w30.a;
                if (confirmChanged || cachedConfirm == empty) {
                    cachedConfirm = new ib(viewModel, targetState, visible, (byte) 4);
                    composer.j0(cachedConfirm);
                }
                at0 onConfirm = (at0) cachedConfirm;
                Object cachedDismiss = composer.O();
                if (visibleBits == 4 || cachedDismiss == empty) {
                    cachedDismiss = new hl(visible, (byte) 27);
                    composer.j0(cachedDismiss);
                }
                iv.o(onConfirm, (ps0) cachedDismiss, composer, 0);
                composer.p(false);
            } else {
                composer.a0(-408389396);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new mv(visible, targetState, viewModel, changed);
        }
    }

    /**
     * Shows the recipient picker while visible holds true. The query is derived through xt2.C0.
     * entries are offered only when AddressBook.find(address) is non-null, and ek0.e otherwise.
     * Three handlers are built that capture overlapping state.
     */
    public static final void recipientPickerDialog(kn1 visible, kn1 queryState, kn1 selectionState, List entries,
            String address, MessagesViewModel viewModel, Context context, r90 coroutineScope, ft0 onResult,
            xt0 composer, int changed) {
        composer.b0(724302040);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(queryState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(selectionState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(entries) : composer.h(entries)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(address) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(context) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= ((changed & 0x1000000) == 0 ? composer.f(coroutineScope) : composer.h(coroutineScope))
                    ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.h(onResult) ? 67108864 : 33554432;
        }
        // Nine slots here; 38347922 is 0x2492492, all nine holding 2.
        if (composer.R(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            if ((Boolean) visible.getValue()) {
                composer.a0(-232929356);
                // selection and query are read from their states on each pass, and changes to them
                // are found by passing those values straight to composer.h and composer.f.
                List selection = (List) selectionState.getValue();
                String query = xt2.C0((String) queryState.getValue()).toString();
                List candidates = AddressBook.find(address) != null ? entries : ek0.e;
                int visibleBits = dirty & 0xe;
                boolean visibleChanged = visibleBits == 4;
                int viewModelBits = dirty & 0x70000;
                boolean viewModelChanged = viewModelBits == 131072 || (dirty & 0x40000) != 0 && composer.h(viewModel);
                int addressBits = dirty & 0xe000;
                // inputsChanged gathers inputs the handlers share; confirmChanged adds the
                // selectionState, queryState and onResult slots.
                boolean inputsChanged = visibleChanged | viewModelChanged | addressBits == 16384 | composer.f(query)
                        | composer.h(selection) | composer.h(context);
                int selectionBits = dirty & 0x380;
                int queryBits = dirty & 0x70;
                boolean confirmChanged = inputsChanged | selectionBits == 256 | queryBits == 32
                        | (dirty & 0xe000000) == 67108864;
                Object cachedConfirm = composer.O();
                zf empty = w30.a;
                if (confirmChanged || cachedConfirm == empty) {
                    nv confirm = new nv(viewModel, address, query, selection, context, onResult, visible,
                            selectionState, queryState);
                    composer.j0(confirm);
                    cachedConfirm = confirm;
                }
                ps0 onConfirm = (ps0) cachedConfirm;
                int coroutineScopeBits = dirty & 0x1c00000;
                // The toggle and send handlers depend on the same inputs, including
                // coroutineScope, so the two conditions are identical.
                boolean toggleChanged = visibleBits == 4
                        | (coroutineScopeBits == 8388608 || (dirty & 0x1000000) != 0 && composer.h(coroutineScope))
                        | composer.h(context) | addressBits == 16384 | composer.f(query) | composer.h(selection)
                        | selectionBits == 256 | queryBits == 32
                        | (viewModelBits == 131072 || (dirty & 0x40000) != 0 && composer.h(viewModel));
                Object cachedToggle = composer.O();
                if (toggleChanged || cachedToggle == empty) {
                    ov toggle = new ov(coroutineScope, visible, context, address, query, selection, viewModel,
                            selectionState, queryState);
                    composer.j0(toggle);
                    cachedToggle = toggle;
                }
                at0 onToggle = (at0) cachedToggle;
                boolean sendChanged = visibleBits == 4
                        | (coroutineScopeBits == 8388608 || (dirty & 0x1000000) != 0 && composer.h(coroutineScope))
                        | composer.h(context) | addressBits == 16384 | composer.f(query) | composer.h(selection)
                        | selectionBits == 256 | queryBits == 32
                        | (viewModelBits == 131072 || (dirty & 0x40000) != 0 && composer.h(viewModel));
                Object cachedSend = composer.O();
                if (sendChanged || cachedSend == empty) {
                    nv send = new nv(coroutineScope, visible, context, address, query, selection, viewModel,
                            selectionState, queryState);
                    composer.j0(send);
                    cachedSend = send;
                }
                ps0 onSend = (ps0) cachedSend;
                Object cachedDismiss = composer.O();
                if (visibleBits == 4 || cachedDismiss == empty) {
                    cachedDismiss = new hl(visible, (byte) 28);
                    composer.j0(cachedDismiss);
                }
                // The candidates, the three handlers and the cached dismiss go to ge3.I with no
                // change bits.
                ge3.I(candidates, onConfirm, onToggle, onSend, (ps0) cachedDismiss, composer, 0);
                composer.p(false);
            } else {
                composer.a0(-231186102);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new pv(visible, queryState, selectionState, entries, address, viewModel, context,
                    coroutineScope, onResult, changed);
        }
    }

    /**
     * Shows a text entry dialog while visible holds true. It is labelled by gg1.b0 from text and
     * saves through a ve that captures resultState and valueState.
     */
    public static final void textEntryDialog(kn1 visible, kn1 valueState, kn1 resultState, String text,
            MessagesViewModel viewModel, ps0 onExtra, xt0 composer, int changed) {
        composer.b0(1035853115);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(valueState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(resultState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(text) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onExtra) ? 131072 : 65536;
        }
        // 74898 is 0x12492: bit 0 clear and all six slots holding 2, the last slot's 2 being
        // 0x10000.
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            if ((Boolean) visible.getValue()) {
                composer.a0(-239436654);
                // Shifting by 9 moves text's bits from slot 3 (0x1c00) to slot 0 (0xe), since text
                // is the first argument of both gg1.b0 and g42.c.
                int textFlags = dirty >> 9 & 0xe;
                String label = gg1.b0(text, composer, textFlags);
                boolean visibleChanged = (dirty & 0xe) == 4;
                Object cachedDismiss = composer.O();
                zf empty = w30.a;
                if (visibleChanged || cachedDismiss == empty) {
                    cachedDismiss = new hl(visible, (byte) 29);
                    composer.j0(cachedDismiss);
                }
                ps0 onDismiss = (ps0) cachedDismiss;
                // The save handler is rebuilt when resultState or valueState changes.
                boolean saveChanged = (dirty & 0x380) == 256 | (dirty & 0x70) == 32;
                Object cachedSave = composer.O();
                if (saveChanged || cachedSave == empty) {
                    cachedSave = new ve(resultState, valueState, (byte) 12);
                    composer.j0(cachedSave);
                }
                // viewModel's bits move from 0xe000 to 0x380, its third position in g42.c, and
                // onExtra's bits stay at 0x70000, already its sixth. 0x200 is the bit that, as in
                // pickerDialog, picks composer.h for the third argument.
                g42.c(text, label, viewModel, onDismiss, (ps0) cachedSave, onExtra, false, null, composer,
                        textFlags | 0x200 | dirty >> 6 & 0x380 | dirty & 0x70000, 192);
                composer.p(false);
            } else {
                composer.a0(-239016697);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new rv(visible, valueState, resultState, text, viewModel, onExtra, changed, (byte) 0);
        }
    }

    /**
     * Shows a list dialog while visible holds true; the body's gj gets onSelected, visible,
     * selectionState, viewModel, text and items.
     */
    public static final void listDialog(kn1 visible, kn1 selectionState, String text, List items,
            MessagesViewModel viewModel, ps0 onSelected, xt0 composer, int changed) {
        composer.b0(1755010373);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(selectionState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(text) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(items) : composer.h(items)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onSelected) ? 131072 : 65536;
        }
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            if ((Boolean) visible.getValue()) {
                composer.a0(877499930);
                boolean visibleChanged = (dirty & 0xe) == 4;
                Object onDismiss = composer.O();
                if (visibleChanged || onDismiss == w30.a) {
                    onDismiss = new vv(visible, (byte) 0);
                    composer.j0(onDismiss);
                }
                m32.c((ps0) onDismiss,
                        gg1.a0(997287890, new gj(onSelected, visible, selectionState, viewModel, text, items), composer),
                        null, gg1.a0(-1698530348, new e(visible, (byte) 23), composer), d7.z, d7.A, null, 0L, 0L, 0L,
                        0L, null, composer, 1772592, 16276);
                composer.p(false);
            } else {
                composer.a0(878179357);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new rv(visible, selectionState, text, items, viewModel, onSelected, changed);
        }
    }

    /**
     * Shows the message context menu. Change bits are spread over two words: dirty holds the
     * arguments up to onCopy, and dirtyCallbacks holds the five callbacks after it. The restart
     * object still gets only the original changed.
     */
    public static final void messageMenu(boolean expanded, ps0 onDismiss, MessageItem message, boolean canReply,
            boolean canCopy, boolean canBlock, String label, ps0 onReply, at0 onSelect, ps0 onCopy, at0 onForward,
            ps0 onShare, ps0 onDelete, ps0 onDetails, ps0 onBlock, xt0 composer, int changed) {
        composer.b0(-2089116550);
        // onDismiss has no term here, so its slot keeps whatever the caller put in changed.
        int dirty = changed | (composer.g(expanded) ? 4 : 2) | (composer.f(message) ? 256 : 128)
                | (composer.g(canReply) ? 2048 : 1024) | (composer.g(canCopy) ? 16384 : 8192)
                | (composer.g(canBlock) ? 131072 : 65536) | (composer.f(label) ? 1048576 : 524288)
                | (composer.h(onReply) ? 8388608 : 4194304) | (composer.h(onSelect) ? 67108864 : 33554432)
                | (composer.h(onCopy) ? 536870912 : 268435456);
        int dirtyCallbacks = (composer.h(onForward) ? 4 : 2) | (composer.h(onShare) ? 32 : 16)
                | (composer.h(onDelete) ? 256 : 128) | (composer.h(onDetails) ? 2048 : 1024)
                | (composer.h(onBlock) ? 16384 : 8192);
        // The second argument is false only when both words report every compared slot unchanged:
        // 306783378 is 0x12492492 and 9362 is 0x2492.
        if (composer.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x2493) != 9362)) {
            Context context = (Context) composer.j(e7.b);
            Object cachedDismiss = composer.O();
            // Built only when the slot holds the w30.a marker, so the nq wrapper keeps the
            // onDismiss it was first given.
            if (cachedDismiss == w30.a) {
                cachedDismiss = new nq(onDismiss, (byte) 6);
                composer.j0(cachedDismiss);
            }
            // q32.f gets expanded's bits plus the fixed 0x6000.
            q32.f(expanded, (ps0) cachedDismiss, null, 0L,
                    gg1.a0(117532750, new e80(canReply, onDismiss, onReply, canCopy, onSelect, onCopy, message,
                            onForward, onShare, onDelete, canBlock, label, context, onDetails, onBlock), composer),
                    composer, dirty & 0xe | 0x6000);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new f80(expanded, onDismiss, message, canReply, canCopy, canBlock, label, onReply, onSelect,
                    onCopy, onForward, onShare, onDelete, onDetails, onBlock, changed);
        }
    }

    /**
     * Lays out content in rows by resolving defaults and forwarding to flowRowLayout. Bits of
     * defaults mark omitted arguments: 1 modifier, 2 horizontal arrangement, 4 vertical
     * arrangement and 8 alignment, which are replaced by pk1.a, y21.a, y21.c and p2.q.
     */
    public static final void flowRow(sk1 modifier, ag horizontalArrangement, cg verticalArrangement,
            fm itemAlignment, int maxItemsInEachRow, int maxLines, x10 content, xt0 composer, int changed,
            int defaults) {
        composer.b0(-1303174015);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            // An omitted argument gets both low bits of its slot set (6, 0x30, 0x180 or 0xc00), so
            // no composer comparison is made for it.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int horizontalDefault = defaults & 2;
        if (horizontalDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(horizontalArrangement) ? 32 : 16;
        }
        int verticalDefault = defaults & 4;
        if (verticalDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.f(verticalArrangement) ? 256 : 128;
        }
        int alignmentDefault = defaults & 8;
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.f(itemAlignment) ? 2048 : 1024;
        }
        // 0x36000 fills the slots of maxItemsInEachRow and maxLines, so neither is compared.
        int flags = dirty | 0x36000;
        fm alignment;
        cg vertical;
        ag horizontal;
        sk1 resolvedModifier;
        if (composer.R(flags & 1, (0x92493 & flags) != 599186)) {
            resolvedModifier = modifierDefault != 0 ? pk1.a : modifier;
            if (horizontalDefault != 0) {
                horizontalArrangement = y21.a;
            }
            vertical = verticalDefault != 0 ? y21.c : verticalArrangement;
            if (alignmentDefault != 0) {
                alignment = p2.q;
            } else {
                alignment = itemAlignment;
            }
            p2 overflow = p2.W;
            horizontal = horizontalArrangement;
            // maxItemsInEachRow and maxLines are not forwarded. flowRowLayout uses
            // Integer.MAX_VALUE for both, and overflow is fixed to p2.W.
            flowRowLayout(resolvedModifier, horizontal, vertical, alignment, overflow, content, composer,
                    flags & 0xe | 0x180000 | flags & 0x70 | flags & 0x380 | flags & 0x1c00 | 0xc36000);
            // Overwritten after the call, so the restart object records Integer.MAX_VALUE instead
            // of the caller's values.
            maxItemsInEachRow = Integer.MAX_VALUE;
            maxLines = Integer.MAX_VALUE;
        } else {
            composer.U();
            resolvedModifier = modifier;
            horizontal = horizontalArrangement;
            vertical = verticalArrangement;
            alignment = itemAlignment;
        }
        u32 scope = composer.t();
        if (scope != null) {
            // The resolved values go into yo0 together with the original changed and defaults.
            scope.d = new yo0(resolvedModifier, horizontal, vertical, alignment, maxItemsInEachRow, maxLines, content,
                    changed, defaults);
        }
    }

    /**
     * Lays out content in rows. It caches an overflow state, a measure policy built from both
     * arrangements and the alignment, and a wrapped content list, each rebuilt only when its
     * inputs change. The sequence from d0 to p(true) then emits the content.
     */
    public static final void flowRowLayout(sk1 modifier, ag horizontalArrangement, cg verticalArrangement,
            fm itemAlignment, p2 overflow, x10 content, xt0 composer, int changed) {
        composer.b0(-1956591841);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(horizontalArrangement) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(verticalArrangement) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(itemAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Slots 4 and 5 compare the constant Integer.MAX_VALUE through composer.d, not any
            // argument.
            dirty |= composer.d(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.d(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(overflow) ? 1048576 : 524288;
        }
        // content is compared with composer.h unless the caller already set bits 0xc00000.
        int flags = (changed & 0xc00000) == 0 ? dirty | (composer.h(content) ? 8388608 : 4194304) : dirty;
        if (composer.R(flags & 1, (flags & 0x492493) != 4793490)) {
            int overflowBits = flags & 0x380000;
            Object cachedOverflowState = composer.O();
            zf empty = w30.a;
            // overflowState is rebuilt when the overflow slot holds 4 (0x100000), meaning
            // composer.f reported overflow as changed.
            if (overflowBits == 1048576 || cachedOverflowState == empty) {
                cachedOverflowState = new ap0();
                composer.j0(cachedOverflowState);
            }
            ap0 overflowState = (ap0) cachedOverflowState;
            // Shifting by 3 moves each slot down one position, so horizontalArrangement's bits are
            // examined at 0xe.
            int shifted = flags >> 3;
            // Per slot: a value of 0 XOR 6 gives 6, which is above 4, so composer.f is asked. A
            // value of 4 passes through the second test. Values 2 and 6 count as unchanged.
            boolean arrangementChanged = ((shifted & 0xe ^ 6) > 4 && composer.f(horizontalArrangement)
                    || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composer.f(verticalArrangement) || (shifted & 0x30) == 32)
                    | ((shifted & 0x380 ^ 0x180) > 256 && composer.f(itemAlignment) || (shifted & 0x180) == 256)
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composer.d(Integer.MAX_VALUE) || (shifted & 0xc00) == 2048);
            boolean policyChanged = ((0xe000 & shifted ^ 0x6000) > 16384 && composer.d(Integer.MAX_VALUE)
                    || (shifted & 0x6000) == 16384) | arrangementChanged | composer.f(overflowState);
            Object cachedPolicy = composer.O();
            // Rebuilt when an arrangement, the alignment or overflowState changed; the spacing
            // values come from each arrangement's a().
            if (policyChanged || cachedPolicy == empty) {
                float spacing = horizontalArrangement.a();
                fa0 crossAxisAlignment = new fa0(itemAlignment);
                float lineSpacing = verticalArrangement.a();
                cp0 policy = new cp0(horizontalArrangement, verticalArrangement, spacing, crossAxisAlignment,
                        lineSpacing, overflowState);
                composer.j0(policy);
                cachedPolicy = policy;
            }
            cp0 measurePolicy = (cp0) cachedPolicy;
            // The content list is rebuilt when the overflow slot, the content slot or the 0x70000
            // slot holds its changed value.
            boolean contentChanged = overflowBits == 1048576 | (flags & 0x1c00000) == 8388608
                    | (flags & 0x70000) == 131072;
            Object cachedContents = composer.O();
            if (contentChanged || cachedContents == empty) {
                ArrayList list = new ArrayList<>();
                cachedContents = list;
                o3 wrapped = new o3(content, (byte) 2);
                list.add(new x10(-1192950673, true, wrapped));
                composer.j0(cachedContents);
            }
            List contents = (List) cachedContents;
            // combined wraps the cached list in a new x10 on every pass; only the list itself is
            // cached.
            ye combinedBody = new ye(contents, (byte) 5);
            x10 combined = new x10(1271844412, true, combinedBody);
            boolean measureChanged = composer.f(measurePolicy);
            Object cachedMeasure = composer.O();
            // tl1 is rebuilt when composer.f reports the measure policy as changed.
            if (measureChanged || cachedMeasure == empty) {
                cachedMeasure = new tl1(measurePolicy);
                composer.j0(cachedMeasure);
            }
            sg1 multiContentPolicy = (sg1) cachedMeasure;
            int hash = Long.hashCode(composer.T);
            sx1 locals = composer.l();
            sk1 materialized = uu.I(composer, modifier);
            composer.d0();
            // composer.S picks between k(e61.W) and m0(), and both paths go on to the same a62.C
            // calls.
            if (composer.S) {
                composer.k(e61.W);
            } else {
                composer.m0();
            }
            // a62.C gets, in order, the measure policy, the locals, the hash and, after a62.y, the
            // materialized modifier.
            a62.C(p2.G, composer, multiContentPolicy);
            a62.C(p2.F, composer, locals);
            a62.C(p2.H, composer, Integer.valueOf(hash));
            a62.y(composer);
            a62.C(p2.E, composer, materialized);
            combined.g(composer, 0);
            // p(true) comes after the content call and closes the sequence begun with d0.
            composer.p(true);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new rv(modifier, horizontalArrangement, verticalArrangement, itemAlignment, overflow, content,
                    changed, (byte) 3);
        }
    }

    /**
     * Shows the members dialog for the group with groupId. If no such group exists, onDismiss is
     * called at once and nothing is drawn.
     */
    public static final void groupDialog(String groupId, at0 onChanged, ps0 onDismiss, xt0 composer, int changed) {
        composer.b0(756892307);
        int dirty = changed | (composer.f(groupId) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onChanged) ? 32 : 16;
        }
        u32 scope;
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.j(e7.b);
            Object cachedVersion = composer.O();
            zf empty = w30.a;
            // version comes from hf1.e(0, composer) when the slot holds w30.a. version.h() is
            // compared with composer.d, so a new value makes ContactGroups.find run again.
            vv1 version = (vv1) (cachedVersion == empty ? hf1.e(0, composer) : cachedVersion);
            boolean versionChanged = composer.d(version.h());
            Object cachedGroup = composer.O();
            if (versionChanged || cachedGroup == empty) {
                cachedGroup = ContactGroups.find(groupId);
                composer.j0(cachedGroup);
            }
            ContactGroup group = (ContactGroup) cachedGroup;
            Object cachedQuery = composer.O();
            if (cachedQuery == empty) {
                // The query state starts as "" and is created only once.
                cachedQuery = ci2.C("");
                composer.j0(cachedQuery);
            }
            kn1 query = (kn1) cachedQuery;
            // onDismiss runs during this pass. Then a restart object with variant byte 0 is
            // registered and the function returns.
            if (group == null) {
                onDismiss.a();
                scope = composer.t();
                if (scope != null) {
                    scope.d = new u50(groupId, onChanged, onDismiss, changed, (byte) 0);
                }
                return;
            }
            // xm captures the group, context, onChanged, version and query for the body.
            vt.e(onDismiss, gg1.a0(1869917001, new w50(group, (byte) 1), composer),
                    gg1.a0(1597480714, new xm(group, context, onChanged, version, query), composer),
                    gg1.a0(1325044427, new l(onDismiss, (byte) 16), composer), y21.z, true, composer, 224694, 0);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new u50(groupId, onChanged, onDismiss, changed, (byte) 1);
    }

    /**
     * Shows a name entry dialog. title and onConfirm are compared and onDismiss is not;
     * initialName is compared only when the caller left its slot bits clear.
     */
    public static final void nameInputDialog(String title, String initialName, ps0 onDismiss, at0 onConfirm,
            xt0 composer, int changed) {
        composer.b0(-113072953);
        int dirty = changed | (composer.f(title) ? 4 : 2);
        int flags = ((changed & 0x30) == 0 ? dirty | (composer.f(initialName) ? 32 : 16) : dirty)
                | (composer.h(onConfirm) ? 2048 : 1024);
        if (composer.R(flags & 1, (flags & 0x493) != 1170)) {
            // The name state is created from initialName only once, so a later initialName does
            // not reset it.
            Object cachedName = composer.O();
            if (cachedName == w30.a) {
                cachedName = ci2.C(initialName);
                composer.j0(cachedName);
            }
            kn1 name = (kn1) cachedName;
            vt.e(onDismiss, gg1.a0(858060881, new f(title, (byte) 6), composer),
                    gg1.a0(-2098142992, new y50(name, (byte) 0), composer),
                    gg1.a0(-759379569, new z50(onConfirm, name, (byte) 0), composer),
                    gg1.a0(579383854, new l(onDismiss, (byte) 15), composer), true, composer, 224694, 0);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new jj(title, initialName, onDismiss, onConfirm, changed);
        }
    }

    /**
     * Lets the user pick a contact group for messages and manage groups. Create, rename, delete
     * and member editing each have their own state and a nested dialog drawn after the main one.
     */
    public static final void groupPickerDialog(List messages, at0 onPicked, ps0 onDismiss, xt0 composer,
            int changed) {
        composer.b0(990201118);
        int dirty = changed;
        if ((changed & 6) == 0) {
            // Bit 8 picks composer.h instead of composer.f for messages.
            dirty = (((changed & 8) == 0 ? composer.f(messages) : composer.h(messages)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onPicked) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0 ? dirty | (composer.h(onDismiss) ? 256 : 128) : dirty;
        if (composer.R(flags & 1, (flags & 0x93) != 146)) {
            Context context = (Context) composer.j(e7.b);
            Object cachedVersion = composer.O();
            zf empty = w30.a;
            vv1 version = (vv1) (cachedVersion == empty ? hf1.e(0, composer) : cachedVersion);
            boolean versionChanged = composer.d(version.h());
            Object cachedGroups = composer.O();
            // ContactGroups.all is read again only when version changes; otherwise the cached
            // reference is reused.
            if (versionChanged || cachedGroups == empty) {
                cachedGroups = ContactGroups.all;
                composer.j0(cachedGroups);
            }
            List groups = (List) cachedGroups;
            Object cachedCreate = composer.O();
            if (cachedCreate == empty) {
                cachedCreate = ci2.C(Boolean.FALSE);
                composer.j0(cachedCreate);
            }
            kn1 createVisible = (kn1) cachedCreate;
            Object cachedRename = composer.O();
            if (cachedRename == empty) {
                cachedRename = ci2.C(null);
                composer.j0(cachedRename);
            }
            kn1 renameTarget = (kn1) cachedRename;
            Object cachedDelete = composer.O();
            if (cachedDelete == empty) {
                cachedDelete = ci2.C(null);
                composer.j0(cachedDelete);
            }
            kn1 deleteTarget = (kn1) cachedDelete;
            Object cachedMembers = composer.O();
            if (cachedMembers == empty) {
                cachedMembers = ci2.C(null);
                composer.j0(cachedMembers);
            }
            kn1 membersTarget = (kn1) cachedMembers;
            // flags >> 6 & 0xe moves onDismiss's bits from 0x380 to slot 0, the position of vt.e's
            // first argument.
            vt.e(onDismiss, y21.j,
                    gg1.a0(-1984531179, new tv(messages, groups, createVisible, onPicked, membersTarget, renameTarget,
                            deleteTarget), composer),
                    gg1.a0(-54300330, new l(onDismiss, (byte) 17), composer), y21.o, true, composer,
                    flags >> 6 & 0xe | 0x36db0, 0);
            // The create dialog shows while createVisible holds true and starts with an empty
            // name.
            if ((Boolean) createVisible.getValue()) {
                composer.a0(1248614307);
                String title = a33.b(R.string.groups_name_title, new Object[0], composer);
                Object cachedCreateDismiss = composer.O();
                if (cachedCreateDismiss == empty) {
                    cachedCreateDismiss = new v50(createVisible, (byte) 5);
                    composer.j0(cachedCreateDismiss);
                }
                ps0 onCreateDismiss = (ps0) cachedCreateDismiss;
                // The create confirm handler is rebuilt for a new context or new messages.
                boolean createChanged = composer.h(context)
                        | ((flags & 0xe) == 4 || (flags & 8) != 0 && composer.h(messages));
                Object cachedCreateConfirm = composer.O();
                if (createChanged || cachedCreateConfirm == empty) {
                    uq confirm = new uq(context, messages, createVisible, version, (byte) 1);
                    composer.j0(confirm);
                    cachedCreateConfirm = confirm;
                }
                // 432 is 0x1b0: 0x30 fills initialName's slot, so it is not compared, and 0x180
                // fills onDismiss's slot.
                nameInputDialog(title, "", onCreateDismiss, (at0) cachedCreateConfirm, composer, 432);
                composer.p(false);
            } else {
                composer.a0(1249199556);
                composer.p(false);
            }
            // A non-null renameTarget opens the rename dialog filled with the group's current
            // name.
            ContactGroup renaming = (ContactGroup) renameTarget.getValue();
            if (renaming == null) {
                composer.a0(1249230741);
                composer.p(false);
            } else {
                composer.a0(1249230742);
                String title = a33.b(R.string.groups_rename, new Object[0], composer);
                String currentName = renaming.name;
                Object cachedRenameDismiss = composer.O();
                if (cachedRenameDismiss == empty) {
                    cachedRenameDismiss = new vv(renameTarget, (byte) 29);
                    composer.j0(cachedRenameDismiss);
                }
                ps0 onRenameDismiss = (ps0) cachedRenameDismiss;
                boolean renameChanged = composer.h(context) | composer.h(renaming);
                Object cachedRenameConfirm = composer.O();
                if (renameChanged || cachedRenameConfirm == empty) {
                    uq confirm = new uq(context, renaming, renameTarget, version, (byte) 2);
                    composer.j0(confirm);
                    cachedRenameConfirm = confirm;
                }
                // 384 is only 0x180, so initialName is compared here, unlike in the create call.
                nameInputDialog(title, currentName, onRenameDismiss, (at0) cachedRenameConfirm, composer, 384);
                composer.p(false);
            }
            // A non-null deleteTarget shows a confirmation whose pi1 captures context, the group,
            // deleteTarget and version.
            ContactGroup deleting = (ContactGroup) deleteTarget.getValue();
            if (deleting == null) {
                composer.a0(1249770172);
                composer.p(false);
            } else {
                composer.a0(1249770173);
                Object cachedDeleteDismiss = composer.O();
                if (cachedDeleteDismiss == empty) {
                    cachedDeleteDismiss = new v50(deleteTarget, (byte) 0);
                    composer.j0(cachedDeleteDismiss);
                }
                vt.e((ps0) cachedDeleteDismiss, y21.p, gg1.a0(-1285694528, new w50(deleting, (byte) 0), composer),
                        gg1.a0(1972156191, new pi1(context, deleting, deleteTarget, version, (byte) 5), composer),
                        gg1.a0(935039614, new e(deleteTarget, (byte) 29), composer), false, composer, 28086, 32);
                composer.p(false);
            }
            ContactGroup editingMembers = (ContactGroup) membersTarget.getValue();
            if (editingMembers == null) {
                composer.a0(1250387940);
                composer.p(false);
            } else {
                composer.a0(1250387941);
                String groupId = editingMembers.id;
                Object cachedMembersDismiss = composer.O();
                if (cachedMembersDismiss == empty) {
                    cachedMembersDismiss = new c60(membersTarget, version, (byte) 2);
                    composer.j0(cachedMembersDismiss);
                }
                // 432 fills groupDialog's onChanged and onDismiss slots. onChanged is null here,
                // so member edits report nothing back to this dialog.
                groupDialog(groupId, null, (ps0) cachedMembersDismiss, composer, 432);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new d60(messages, onPicked, onDismiss, changed, (byte) 0);
        }
    }

    /**
     * Draws a row built with t72.a over a modifier from yf3.F. It holds an optional picker button
     * and, when groupId resolves to a group, a members button and an action button enabled when
     * xt2.j0(text) is false. The picker and members dialogs are drawn after the row closes.
     */
    public static final void groupActionsRow(List messages, String text, String groupId, boolean showPicker,
            at0 onGroupPicked, at0 onMembersChanged, sk1 modifier, xt0 composer, int changed) {
        composer.b0(-1576745219);
        // messages is compared without checking the caller's bits for that slot.
        int dirty = (composer.f(messages) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(groupId) ? 256 : 128;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onGroupPicked) ? 16384 : 8192;
        }
        // 0x180000 fills modifier's slot, so modifier is never compared.
        int flags = ((0x30000 & changed) == 0 ? dirty | (composer.h(onMembersChanged) ? 131072 : 65536) : dirty)
                | 0x180000;
        if (composer.R(flags & 1, (0x92493 & flags) != 599186)) {
            Context context = (Context) composer.j(e7.b);
            Object cachedVersion = composer.O();
            zf empty = w30.a;
            vv1 version = (vv1) (cachedVersion == empty ? hf1.e(0, composer) : cachedVersion);
            Object cachedPicker = composer.O();
            if (cachedPicker == empty) {
                cachedPicker = ci2.C(Boolean.FALSE);
                composer.j0(cachedPicker);
            }
            kn1 pickerVisible = (kn1) cachedPicker;
            Object cachedMembers = composer.O();
            if (cachedMembers == empty) {
                cachedMembers = ci2.C(Boolean.FALSE);
                composer.j0(cachedMembers);
            }
            kn1 membersVisible = (kn1) cachedMembers;
            // The group is looked up again when groupId's slot holds 4 or version changed.
            boolean groupChanged = (flags & 0x380) == 256 | composer.d(version.h());
            Object cachedGroup = composer.O();
            if (groupChanged || cachedGroup == empty) {
                cachedGroup = ContactGroups.find(groupId);
                composer.j0(cachedGroup);
            }
            ContactGroup group = (ContactGroup) cachedGroup;
            zb2 scrollState = yf3.E(0, 1, composer);
            pk1 baseModifier = pk1.a;
            sk1 scrollModifier = yf3.F(baseModifier, scrollState, false);
            fm verticalAlignment = p2.r;
            u72 rowPolicy = t72.a(y21.a, verticalAlignment, composer, 48);
            int hash = Long.hashCode(composer.T);
            sx1 locals = composer.l();
            sk1 materialized = uu.I(composer, scrollModifier);
            composer.d0();
            if (composer.S) {
                composer.k(e61.W);
            } else {
                composer.m0();
            }
            a62.C(p2.G, composer, rowPolicy);
            a62.C(p2.F, composer, locals);
            a62.C(p2.H, composer, Integer.valueOf(hash));
            a62.y(composer);
            a62.C(p2.E, composer, materialized);
            if (showPicker) {
                composer.a0(-1148370832);
                Object cachedOpenPicker = composer.O();
                if (cachedOpenPicker == empty) {
                    cachedOpenPicker = new v50(pickerVisible, (byte) 3);
                    composer.j0(cachedOpenPicker);
                }
                ps0 onOpenPicker = (ps0) cachedOpenPicker;
                x10 pickerIcon = y21.i;
                // modifier is replaced by pk1.a on this path, and that value is what the restart
                // object captures.
                modifier = baseModifier;
                ge3.O(onOpenPicker, null, false, null, null, null, pickerIcon, composer, 805306374, 510);
                composer.p(false);
            } else {
                modifier = baseModifier;
                composer.a0(-1148169983);
                composer.p(false);
            }
            if (group != null) {
                composer.a0(-1148115919);
                Object cachedOpenMembers = composer.O();
                if (cachedOpenMembers == empty) {
                    cachedOpenMembers = new v50(membersVisible, (byte) 4);
                    composer.j0(cachedOpenMembers);
                }
                ge3.O((ps0) cachedOpenMembers, null, false, null, null, null,
                        gg1.a0(-689705808, new b60(group, (byte) 0), composer), composer, 805306374, 510);
                // The action button's enabled flag is the negation of xt2.j0(text).
                boolean enabled = !xt2.j0(text);
                // t7 captures context, group, text and version, and text's slot is tested at 0x70.
                boolean actionChanged = composer.h(context) | composer.h(group) | (flags & 0x70) == 32;
                Object cachedAction = composer.O();
                if (actionChanged || cachedAction == empty) {
                    t7 action = new t7(context, group, text, version, (byte) 15);
                    composer.j0(action);
                    cachedAction = action;
                }
                ge3.O((ps0) cachedAction, null, enabled, null, null, null,
                        gg1.a0(-55068441, new b60(group, (byte) 1), composer), composer, 805306368, 506);
                composer.p(false);
            } else {
                composer.a0(-1147300991);
                composer.p(false);
            }
            // p(true) ends the row's content before the dialogs are emitted, so the dialogs are
            // not inside the row.
            composer.p(true);
            if ((Boolean) pickerVisible.getValue()) {
                composer.a0(1242296148);
                boolean pickedChanged = (flags & 0xe000) == 16384;
                Object cachedPicked = composer.O();
                if (pickedChanged || cachedPicked == empty) {
                    cachedPicked = new js(onGroupPicked, pickerVisible, (byte) 1);
                    composer.j0(cachedPicked);
                }
                at0 onPicked = (at0) cachedPicked;
                Object cachedPickerDismiss = composer.O();
                if (cachedPickerDismiss == empty) {
                    cachedPickerDismiss = new c60(pickerVisible, version, (byte) 0);
                    composer.j0(cachedPickerDismiss);
                }
                // flags & 0xe | 0x180 passes messages' bits to slot 0 and fills onDismiss's slot.
                groupPickerDialog(messages, onPicked, (ps0) cachedPickerDismiss, composer, flags & 0xe | 0x180);
                composer.p(false);
            } else {
                composer.a0(1242496997);
                composer.p(false);
            }
            // The members dialog needs both the visible flag and a resolved group; if the lookup
            // returns null, it is not drawn.
            if ((Boolean) membersVisible.getValue() && group != null) {
                composer.a0(1242542970);
                String currentGroupId = group.id;
                boolean membersChanged = (flags & 0x70000) == 131072;
                Object cachedChanged = composer.O();
                if (membersChanged || cachedChanged == empty) {
                    cachedChanged = new js(onMembersChanged, membersVisible, (byte) 2);
                    composer.j0(cachedChanged);
                }
                at0 onChanged = (at0) cachedChanged;
                Object cachedMembersDismiss = composer.O();
                if (cachedMembersDismiss == empty) {
                    cachedMembersDismiss = new c60(membersVisible, version, (byte) 1);
                    composer.j0(cachedMembersDismiss);
                }
                // 384 fills only onDismiss's slot, so onChanged is still compared inside
                // groupDialog.
                groupDialog(currentGroupId, onChanged, (ps0) cachedMembersDismiss, composer, 384);
                composer.p(false);
            } else {
                composer.a0(1242738053);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        // On the skip path modifier keeps the caller's value; on the body path it was replaced by
        // pk1.a.
        sk1 resolvedModifier = modifier;
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new fw(messages, text, groupId, showPicker, onGroupPicked, onMembersChanged, resolvedModifier,
                    changed);
        }
    }

    /**
     * Manages list entries. items is an hg1 built from ListStore.items and rebuilt when version
     * changes, results start as ek0.e, and a t effect capturing viewModel and results is passed to
     * ge3.s with version.h() as key.
     */
    public static final void listManagerDialog(MessagesViewModel viewModel, ps0 onDismiss, xt0 composer,
            int changed) {
        composer.b0(-1250721809);
        // Only viewModel is compared. 18 is 0x12: viewModel's slot holds 2 and bit 4 comes from
        // the caller's changed, since onDismiss is never compared here.
        int dirty = changed | (composer.h(viewModel) ? 4 : 2);
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(e7.b);
            Object cachedVersion = composer.O();
            zf empty = w30.a;
            vv1 version = (vv1) (cachedVersion == empty ? hf1.e(0, composer) : cachedVersion);
            Object cachedAdd = composer.O();
            if (cachedAdd == empty) {
                cachedAdd = ci2.C(Boolean.FALSE);
                composer.j0(cachedAdd);
            }
            kn1 addVisible = (kn1) cachedAdd;
            boolean versionChanged = composer.d(version.h());
            Object cachedItems = composer.O();
            if (versionChanged || cachedItems == empty) {
                cachedItems = new hg1(ListStore.items);
                composer.j0(cachedItems);
            }
            List items = (List) cachedItems;
            Object cachedResults = composer.O();
            if (cachedResults == empty) {
                cachedResults = ci2.C(ek0.e);
                composer.j0(cachedResults);
            }
            kn1 results = (kn1) cachedResults;
            Integer effectKey = version.h();
            boolean effectChanged = (dirty & 0xe) == 4 || composer.h(viewModel);
            Object cachedEffect = composer.O();
            if (effectChanged || cachedEffect == empty) {
                cachedEffect = new t(viewModel, results, null, (byte) 18);
                composer.j0(cachedEffect);
            }
            // ge3.s gets the cached effect and the current version number as its key argument.
            ge3.s((et0) cachedEffect, composer, effectKey);
            m32.c(onDismiss, gg1.a0(1069228087, new mi1(items, onDismiss, addVisible, (byte) 23), composer), null,
                    null, w63.m,
                    gg1.a0(2130447740, new xm(items, results, viewModel, version, context, (byte) 7), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
            // The add dialog is a second m32.c call, drawn after the manager while addVisible
            // holds true.
            if ((Boolean) addVisible.getValue()) {
                composer.a0(-1407545470);
                Object cachedAddDismiss = composer.O();
                if (cachedAddDismiss == empty) {
                    cachedAddDismiss = new gb0(addVisible, (byte) 14);
                    composer.j0(cachedAddDismiss);
                }
                m32.c((ps0) cachedAddDismiss,
                        gg1.a0(-1536105604, new mi1(context, addVisible, version, (byte) 24), composer), null,
                        gg1.a0(-1466457730, new y50(addVisible, (byte) 8), composer), w63.r,
                        gg1.a0(-1361985919, new ye(items, (byte) 6), composer), null, 0L, 0L, 0L, 0L, null,
                        composer, 1772598, 16276);
                composer.p(false);
            } else {
                composer.a0(-1406791085);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new zm(viewModel, onDismiss, changed, (byte) 3);
        }
    }

    /**
     * Builds a default pick request with option v2.a, media type p2.g and a maximum item count.
     */
    public static ly1 defaultPickVisualMediaRequest() {
        int sdk = Build.VERSION.SDK_INT;
        // On API 33, or on API 30 with w1.b() of 2 or more, the limit comes from
        // MediaStore.getPickImagesMaxLimit(); elsewhere it is Integer.MAX_VALUE.
        int maxItems = sdk >= 33 || sdk >= 30 && w1.b() >= 2 ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
        p2 mediaType = p2.g;
        if (sdk >= 33 || sdk >= 30 && w1.b() >= 2) {
            // The result of this call is discarded and does not affect the request.
            MediaStore.getPickImagesMaxLimit();
        }
        ly1 request = new ly1();
        v2 option = request.a = v2.a;
        if (sdk >= 33 || sdk >= 30 && w1.b() >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }
        // request.a gets the same v2.a value a second time.
        request.a = option;
        request.b = maxItems;
        request.c = mediaType;
        return request;
    }

    /**
     * Binds record's values into statement. writeRecord and insertRecord call it before execution;
     * if it throws, they close the statement and rethrow.
     */
    public abstract void bindValues(a82 statement, Object record);

    /**
     * Throws NullPointerException with the given message when obj is null, and otherwise returns
     * with no effect.
     */
    public static void requireNotNullArg(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Passes lg1.G zeros for the float and long parameters, the given shape, true and the flag
     * word 1042431.
     */
    public static final sk1 clipToShape(sk1 modifier, uj2 shape) {
        return lg1.G(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, shape, true, 0L, 0L, 1042431);
    }

    /**
     * Same call without a shape. Its flag word 1044479 differs from clipToShape's by 2048, the
     * only flag that changes along with the shape argument.
     */
    public static final sk1 clipToBounds(sk1 modifier) {
        return lg1.G(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, true, 0L, 0L, 1044479);
    }

    /**
     * Erasure makes the cast to T unchecked, so a checked exception leaves without a throws
     * clause. The RuntimeException return type lets callers write throw sneakyThrow(t) to end a
     * path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
