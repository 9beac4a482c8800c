/*
 * Collects static helpers of several kinds. There are UI functions that take a composer, build a
 * bitmask of per-argument flags and branch on composer.R. There is setup of the background-work
 * database and schedulers, plus scheduling of a backup job. There are bitmap decoding with
 * downsampling and rotation, conversion between Android's 3x3 Matrix and a 4x4 column-major array,
 * and color-space id normalization. Finally, updateContextState returns a value that is later
 * handed to restoreContextState. Shared state is the static app-icon bitmap and the constant
 * sentinel and operation objects used by that context-state pair.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.calbenex.app.worker.AutoBackupWorker;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class AppUtilsKt {
    /**
     * Filled on the first AppIcon run that finds it null, then reused by every later AppIcon call
     * in the process, since it is static and nothing here resets it.
     */
    public static o8 activeBitmapCache;
    /**
     * Shared constants whose components all hold the same infinity; they are built once when the
     * class loads.
     */
    public static final xc POSITIVE_INFINITY_1D = new xc(Float.POSITIVE_INFINITY);
    public static final yc POSITIVE_INFINITY_2D = new yc(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final zc POSITIVE_INFINITY_3D = new zc(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY);
    public static final ad POSITIVE_INFINITY_4D = new ad(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final xc NEGATIVE_INFINITY_1D = new xc(Float.NEGATIVE_INFINITY);
    public static final yc NEGATIVE_INFINITY_2D = new yc(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final ad NEGATIVE_INFINITY_4D = new ad(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final x10 FIRST_CONTENT;
    public static final x10 SECOND_CONTENT;
    public static final x10 THIRD_CONTENT;
    public static final x10 FOURTH_CONTENT;
    public static final x10 FIFTH_CONTENT;
    public static final x10 SIXTH_CONTENT;
    public static final x10 SEVENTH_CONTENT;
    public static final x10 EIGHTH_CONTENT;
    public static final x10 NINTH_CONTENT;
    public static final x10 TENTH_CONTENT;
    public static final lf0 BUTTON_SHAPE;
    public static final wj2 DEFAULT_SPEC;
    public static final a00 FIRST_STYLE;
    public static final float FIRST_SIZE;
    public static final float FIRST_EXTRA_SIZE;
    public static final a00 SECOND_STYLE;
    public static final float SECOND_SIZE;
    public static final a00 THIRD_STYLE;
    public static final float THIRD_SIZE;
    public static final a00 FOURTH_STYLE;
    public static final float FOURTH_SIZE;
    public static final a00 FIFTH_STYLE;
    public static final float FIFTH_SIZE;
    /**
     * Sentinel returned by updateContextState for a zero count; restoreContextState compares
     * against it by identity and then does nothing.
     */
    public static final wj0 NO_CONTEXT_STATE;
    /**
     * Operation objects passed to context.s: COUNT_ELEMENTS with 0 in getDefaultValue,
     * FIND_ELEMENT with null in restoreContextState, UPDATE_STATE with a fresh state in
     * updateContextState.
     */
    public static final mk2 COUNT_ELEMENTS;
    public static final mk2 FIND_ELEMENT;
    public static final mk2 UPDATE_STATE;

    /**
     * Each argument owns a three-bit slot in changed and dirty, starting at bit 1 and spaced three
     * bits apart. When the caller's slot is zero, the composer is queried and 4 (true) or 2
     * (false) is placed at the slot's shift, for example 32 or 16 for tooltipState.
     */
    public static final void TooltipPopup(b12 positionProvider, e43 tooltipState, r90 scope, boolean enabled,
            kn1 visible, x10 content, xt0 composer, int changed) {
        composer.b0(-1413720282);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(positionProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of the caller's flags chooses composer.h over composer.f for tooltipState.
            dirty |= ((changed & 0x40) == 0 ? composer.f(tooltipState) : composer.h(tooltipState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The third slot is checked against a literal null rather than one of the parameters.
            dirty |= composer.h(null) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(scope) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(visible) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(content) ? 1048576 : 524288;
        }
        boolean visibleChanged = true;
        // 599186 is 0x92492, the 2 bit of all seven slots. With mask 0x92493 the test is false
        // only when bit 0 is clear and every slot reads 2. A dirty of 0x92492 takes the else
        // branch, while 0x92494 (first slot 4) runs the body.
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            String description = ((Resources) composer.j(e7.c)).getString(com.calbenex.app.R.string.tooltip_description);
            boolean nullChanged = (dirty & 0x380) == 256;
            // The dismiss object is rebuilt when tooltipState's slot is 4 (or bit 0x40 is set and
            // composer.h reports true), when the null slot is 4, when composer.h reports true for
            // scope, or when visible's slot is 4. The non-short-circuit | means composer.h(scope)
            // is evaluated on every pass, whatever the other terms give.
            boolean invalid = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.h(tooltipState)) | nullChanged
                    | composer.h(scope) | ((0x70000 & dirty) != 131072 ? false : visibleChanged);
            Object onDismiss = composer.O();
            if (invalid || onDismiss == w30.a) {
                onDismiss = new ih(tooltipState, scope, visible, (byte) 3);
                composer.j0(onDismiss);
            }
            // Only positionProvider's slot (mask 0xe) is forwarded from dirty, with 0xc00 added.
            aa.a(positionProvider, (ps0) onDismiss, new c12(enabled),
                    gg1.a0(-1287705660, new pl(description, content, (byte) 0), composer), composer,
                    dirty & 0xe | 0xc00, 0);
        } else {
            composer.U();
        }
        // When composer.t() is non-null, its d field gets an object holding every argument and the
        // caller's original changed value, not dirty.
        u32 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ml(positionProvider, tooltipState, scope, enabled, visible, content, changed);
        }
    }

    /**
     * Uses the same slot scheme, but the first and fourth slots test the constants true and false
     * and the fifth tests pk1.a. Only tooltipState, visible and content come from the caller.
     */
    public static final void ToolbarLabel(e43 tooltipState, kn1 visible, x10 content, xt0 composer, int changed) {
        composer.b0(1873232064);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(true) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(tooltipState) : composer.h(tooltipState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(visible) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(false) ? 2048 : 1024;
        }
        int modifierFlags = changed & 0x6000;
        pk1 modifier = pk1.a;
        if (modifierFlags == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(content) ? 131072 : 65536;
        }
        // 74898 is 0x12492, the 2 bit of six slots; the body is skipped only when bit 0 is clear
        // and all six slots read 2.
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object remembered = composer.O();
            // The scope is built only when the stored value equals w30.a, then stored, so later
            // passes reuse that same object.
            if (remembered == w30.a) {
                remembered = createCompositionScope(composer);
                composer.j0(remembered);
            }
            r90 scope = (r90) remembered;
            String label = ((Resources) composer.j(e7.c)).getString(com.calbenex.app.R.string.tooltip_label);
            // The base of the box modifier is pk1.a wrapped twice by pv2.a, each time with a vl
            // over tooltipState tagged 0 and then 1.
            sk1 semantics = pv2.a(pv2.a(modifier, tooltipState, new vl(tooltipState, (byte) 0)), tooltipState,
                    new vl(tooltipState, (byte) 1));
            ib labelSemantics = new ib(label, scope, tooltipState, (byte) 3);
            // Label semantics, a q over scope and tooltipState, and an o9 over visible are layered
            // onto that base in this order.
            sk1 boxModifier = d7.A(yf3.r(semantics.c(new bw1(labelSemantics)), new q(scope, tooltipState, (byte) 7)),
                    new o9(tooltipState, visible, (byte) 6));
            sg1 measurePolicy = po.c(p2.h, false);
            int compoundKey = vt.D(composer);
            sx1 localMap = composer.l();
            sk1 materialized = uu.I(composer, boxModifier);
            q30.c.getClass();
            // A new node is created with e61.W when composer.S is true, otherwise composer.m0 is
            // called. Measure policy, local map, key and modifier are then applied through a62.C
            // with the p2 setters.
            composer.d0();
            if (composer.S) {
                composer.k(e61.W);
            } else {
                composer.m0();
            }
            a62.C(p2.G, composer, measurePolicy);
            a62.C(p2.F, composer, localMap);
            p30 setCompoundKey = p2.H;
            // The compound key is written only when composer.S is true or the stored value differs
            // from compoundKey.
            if (composer.S || !y21.k(composer.O(), compoundKey)) {
                st1.r(compoundKey, composer, compoundKey, setCompoundKey);
            }
            a62.C(p2.E, composer, materialized);
            // Shifting dirty right by 15 and masking 0xe moves content's slot (bits 16 to 18) into
            // the first slot, so content gets its own flags; for example 131072 becomes 4.
            content.g(composer, dirty >> 15 & 0xe);
            composer.p(true);
        } else {
            composer.U();
        }
        u32 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new u7(tooltipState, visible, content, changed);
        }
    }

    /**
     * Builds a new g52 around the composer's R context on every call; ToolbarLabel stores the
     * result so it is built only when its slot is empty.
     */
    public static final r90 createCompositionScope(xt0 composer) {
        i90 context = composer.R;
        return new g52(context);
    }

    /**
     * Builds the WorkDatabase, trackers, processor and scheduler list from the configuration and
     * returns them wrapped in an ee3. When the workmanager_test_configuration resource is true,
     * the database builder gets a null name and its i field set; otherwise it is named
     * androidx.work.workdb and given a d3 in field h.
     */
    public static final ee3 createWorkManager(Context context, q40 configuration) {
        context.getClass();
        kh taskExecutor = new kh(configuration.c);
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        // The field e of the kh built from configuration.c is cast to vh2 for the database's
        // executor, so it must hold a vh2 or the cast throws ClassCastException.
        vh2 queryExecutor = (vh2) taskExecutor.e;
        queryExecutor.getClass();
        gw2 clock = configuration.d;
        e72 builder;
        if (context.getResources().getBoolean(com.calbenex.app.R.bool.workmanager_test_configuration)) {
            builder = new e72(applicationContext, WorkDatabase.class, null);
            builder.i = true;
        } else {
            builder = x32.o(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            builder.h = new d3(applicationContext, (byte) 5);
        }
        builder.f = queryExecutor;
        uy cleanupCallback = new uy();
        builder.d.add(cleanupCallback);
        builder.a(zh1.h);
        builder.a(new t52(applicationContext, 2, 3));
        builder.a(zh1.i);
        builder.a(zh1.j);
        builder.a(new t52(applicationContext, 5, 6));
        builder.a(zh1.k);
        builder.a(zh1.l);
        builder.a(zh1.m);
        builder.a(new t52(applicationContext));
        builder.a(new t52(applicationContext, 10, 11));
        builder.a(zh1.d);
        builder.a(zh1.e);
        builder.a(zh1.f);
        builder.a(zh1.g);
        builder.a(new t52(applicationContext, 21, 22));
        builder.n = false;
        builder.o = true;
        builder.p = true;
        // The database must be built before trackers, processor and the job scheduler, since the
        // processor and scheduler both take it.
        WorkDatabase database = (WorkDatabase) builder.b();
        kh trackers = new kh(Objects.requireNonNull(context.getApplicationContext()), taskExecutor);
        k22 processor = new k22(context.getApplicationContext(), configuration, taskExecutor, database);
        int schedulerLimit = fe3.l;
        ac1 schedulers = ou.s();
        String schedulerTag = ta2.a;
        xw2 systemJobScheduler = new xw2(context, database, configuration);
        String packageTag = bv1.a;
        PackageManager packageManager = context.getPackageManager();
        packageManager.getClass();
        // The SystemJobService component is enabled through bv1.a before its scheduler joins the
        // list, and the log line records both steps.
        bv1.a(packageManager, new ComponentName(context, SystemJobService.class), true, av1.l);
        wd1.g().c(ta2.a, "Created SystemJobScheduler and enabled SystemJobService");
        // The list holds the xw2 scheduler first and the fv0 second; ou.d turns it into the list
        // passed to ee3.
        schedulers.add(systemJobScheduler);
        schedulers.add(new fv0(context, configuration, trackers, processor, new xm2(processor, taskExecutor),
                taskExecutor));
        ac1 schedulerList = ou.d(schedulers);
        return new ee3(context.getApplicationContext(), configuration, taskExecutor, database, schedulerList,
                processor, trackers);
    }

    // Picks the largest power-of-two sample size that keeps both sides under maxSize, then applies the stored rotation.
    public static final Bitmap decodeSampledBitmap(File file, int maxSize) {
        Object fallback = null;
        Object result;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated.
            int sampleSize = 1;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            while (true) {
                int outWidth = options.outWidth;
                int nextSampleSize = sampleSize * 2;
                // Stops at the first sampleSize whose double would bring both sides below maxSize.
                // For 4000x3000 and maxSize 1000: 1 fails (2000), 2 fails (1000 is not below
                // 1000), and 4 passes (500 and 375), so the file decodes at 1000x750. If the
                // bounds pass could not read the file, BitmapFactory reports -1 sizes; for a
                // positive maxSize the first test then passes and the full decode returns null.
                if (outWidth / nextSampleSize < maxSize && options.outHeight / nextSampleSize < maxSize) {
                    Object rotationResult;
                    try {
                        rotationResult = new zl0(file).k();
                    } catch (Throwable error) {
                        // A failure while reading the rotation falls back to 0, so a readable
                        // image is still returned, just unrotated.
                        rotationResult = new d62(error);
                    }
                    Integer zero = 0;
                    int rotation = ((Number) (rotationResult instanceof d62 ? zero : rotationResult)).intValue();
                    String absolutePath = file.getAbsolutePath();
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inSampleSize = sampleSize;
                    Bitmap decoded = BitmapFactory.decodeFile(absolutePath, decodeOptions);
                    result = decoded;
                    if (result != null) {
                        // With no rotation the decoded bitmap is returned as is; otherwise a
                        // rotated, filtered copy of the whole decoded area replaces it.
                        if (rotation == 0) {
                            break;
                        }
                        int width = decoded.getWidth();
                        int height = decoded.getHeight();
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        result = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true);
                        result.getClass();
                        break;
                    }
                    result = null;
                    break;
                }
                sampleSize = nextSampleSize;
            }
        } catch (Throwable e) {
            // Any throwable from decoding or rotating is wrapped here, so the method returns null
            // instead of throwing.
            result = new d62(e);
        }
        return (Bitmap) (!(result instanceof d62) ? result : fallback);
    }

    /**
     * Wraps handler in an hf0 and chains it onto modifier with c.
     */
    public static final sk1 attachModifier(sk1 modifier, g81 handler) {
        return modifier.c(new hf0(handler));
    }

    /**
     * Undoes updateContextState using the value it returned. The sentinel does nothing; a single
     * saved value goes to the element that context.s yields for FIND_ELEMENT; an i33 restores its
     * elements one by one.
     */
    public static final void restoreContextState(i90 context, Object oldState) {
        if (oldState != NO_CONTEXT_STATE) {
            if (!(oldState instanceof i33)) {
                Object element = context.s(FIND_ELEMENT, null);
                // A null result from context.s throws NullPointerException at getClass.
                element.getClass();
                ((d33) element).a(oldState);
                return;
            }
            i33 state = (i33) oldState;
            d33[] elements = state.c;
            // Each element state.c[i] receives state.b[i], walking from the last index down to 0;
            // an empty array skips the loop.
            int index = elements.length - 1;
            if (index >= 0) {
                // Restore in reverse order of the update.
                while (true) {
                    int next = index - 1;
                    d33 element = elements[index];
                    element.getClass();
                    element.a(state.b[index]);
                    if (next < 0) {
                        return;
                    }
                    index = next;
                }
            }
        }
    }

    // Loads a 4x4 column-major array into the 3x3 Matrix; the array is restored afterwards.
    public static final void setMatrixFrom4x4(Matrix matrix, float[] values) {
        float m0 = values[0];
        float m1 = values[1];
        float m2 = values[2];
        float m3 = values[3];
        float m4 = values[4];
        float m5 = values[5];
        float m6 = values[6];
        float m7 = values[7];
        float m8 = values[8];
        float m12 = values[12];
        float m13 = values[13];
        float m15 = values[15];
        // Matrix.setValues reads nine row-major values, so the rows become (v0, v4, v12), (v1, v5,
        // v13) and (v3, v7, v15). These are the x, y and translation columns and the w row of the
        // 4x4, with every z entry dropped. values needs at least 16 entries.
        values[0] = m0;
        values[1] = m4;
        values[2] = m12;
        values[3] = m1;
        values[4] = m5;
        values[5] = m13;
        values[6] = m3;
        values[7] = m7;
        values[8] = m15;
        matrix.setValues(values);
        values[0] = m0;
        values[1] = m1;
        values[2] = m2;
        values[3] = m3;
        values[4] = m4;
        values[5] = m5;
        values[6] = m6;
        values[7] = m7;
        values[8] = m8;
    }

    // Expands the 3x3 Matrix into a 4x4 column-major array.
    public static final void copyMatrixTo4x4(Matrix matrix, float[] values) {
        // values needs 16 entries; getValues fills the first nine in row-major order.
        matrix.getValues(values);
        float m0 = values[0];
        float m1 = values[1];
        float m2 = values[2];
        float m3 = values[3];
        float m4 = values[4];
        float m5 = values[5];
        float m6 = values[6];
        float m7 = values[7];
        float m8 = values[8];
        // The z row and column become identity (values[10] is 1, the others 0), and translation
        // lands in values[12] and values[13]; a translate of 5,7 gives values[12]=5 and
        // values[13]=7. For the nine entries it keeps, this mirrors setMatrixFrom4x4.
        values[0] = m0;
        values[1] = m3;
        values[2] = 0.0F;
        values[3] = m6;
        values[4] = m1;
        values[5] = m4;
        values[6] = 0.0F;
        values[7] = m7;
        values[8] = 0.0F;
        values[9] = 0.0F;
        values[10] = 1.0F;
        values[11] = 0.0F;
        values[12] = m2;
        values[13] = m5;
        values[14] = 0.0F;
        values[15] = m8;
    }

    /**
     * Reads auto_backup_enabled from the app's shared preferences, treating a missing key as
     * false. When the flag is false it passes the name auto_backup_weekly to workManager.a and
     * returns. Otherwise it builds a request for AutoBackupWorker with the value 7 and the
     * constraints below, and hands it to workManager.b under the same name with KEEP.
     */
    public static void scheduleAutoBackup(Context context) {
        context.getClass();
        ee3 workManager = ee3.d(context);
        if (!context.getSharedPreferences("calbenex_prefs", 0).getBoolean("auto_backup_enabled", false)) {
            workManager.a("auto_backup_weekly");
            return;
        }
        me3 builder = new px1(AutoBackupWorker.class, 7L);
        ip1 networkRequest = new ip1(null);
        Set triggers = lz.i1(new LinkedHashSet<>());
        k50 constraints = new k50(networkRequest, np1.NOT_REQUIRED, false, false, true, true, -1L, -1L, triggers);
        builder.c.j = constraints;
        qx1 request = (qx1) ((px1) builder.e(1L, TimeUnit.DAYS)).a();
        // Both branches use the name auto_backup_weekly, so it must change in both places
        // together.
        workManager.b("auto_backup_weekly", am0.KEEP, request);
    }

    /**
     * Returns what context.s gives for COUNT_ELEMENTS starting from 0; a null result throws
     * NullPointerException. updateContextState calls this when given null.
     */
    public static final Object getDefaultValue(i90 context) {
        Integer zero = 0;
        Object count = context.s(COUNT_ELEMENTS, zero);
        count.getClass();
        return count;
    }

    /**
     * Builds a new ac on every call from the boxed start value, yf3.T0, the value 0.01 and 8.
     */
    public static ac createAnimatable(float initialValue) {
        return new ac(Float.valueOf(initialValue), yf3.T0, Float.valueOf(0.01F), 8);
    }

    // The low six bits hold the color space id; some ids are converted depending on the API level.
    public static final long normalizeColorSpace(long color) {
        long spaceBits = 0x3fL & color;
        int spaceId = (int) spaceBits;
        // Ids 0 to 15 pass through untouched.
        if (spaceId <= 15) {
            return color;
        }
        if (spaceId == f00.u.c) {
            return uu.P(color);
        }
        // Id u is always converted with uu.P, ids v and w only below API 34, and id x only below
        // API 36. Any other id above 15 is lowered by one with the upper bits kept; an id of 20
        // matching none of these becomes 19.
        if (spaceId != f00.v.c && spaceId != f00.w.c || Build.VERSION.SDK_INT >= 34) {
            if (spaceId == f00.x.c && Build.VERSION.SDK_INT < 36) {
                return uu.P(color);
            }
            return color & ~0x3fL | spaceBits - 1L;
        }
        return uu.P(color);
    }

    /**
     * Draws the app icon, optionally in grayscale, using the same slot scheme as the other UI
     * functions. Bit 2 of defaults means grayscale was not given: its slot is forced to 0x30 and
     * its value to false.
     */
    public static final void AppIcon(sk1 modifier, boolean grayscale, xt0 composer, int changed, int defaults) {
        try {
            composer.b0(1819726115);
            int dirty;
            if ((changed & 6) == 0) {
                dirty = changed | (composer.f(modifier) ? 4 : 2);
            } else {
                dirty = changed;
            }
            int grayscaleDefault = defaults & 2;
            if (grayscaleDefault != 0) {
                dirty |= 0x30;
            } else if ((changed & 0x30) == 0) {
                dirty |= composer.g(grayscale) ? 32 : 16;
            }
            // 18 is 0x12, the 2 bit of both slots within mask 0x13; the body is skipped only when
            // bit 0 is clear and both slots read 2.
            if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
                if (grayscaleDefault != 0) {
                    grayscale = false;
                }
                Context context = (Context) composer.j(e7.b);
                Object remembered = composer.O();
                zf empty = w30.a;
                if (remembered == empty) {
                    remembered = activeBitmapCache;
                    if (remembered == null) {
                        Drawable applicationIcon = context.getPackageManager()
                                .getApplicationIcon(context.getPackageName());
                        applicationIcon.getClass();
                        int intrinsicWidth = applicationIcon.getIntrinsicWidth();
                        // Intrinsic sizes below 1 (drawables without one report -1) are clamped to
                        // 1, because Bitmap.createBitmap rejects a zero or negative size.
                        int width = intrinsicWidth < 1 ? 1 : intrinsicWidth;
                        int intrinsicHeight = applicationIcon.getIntrinsicHeight();
                        Bitmap bitmap = Bitmap.createBitmap(width, intrinsicHeight < 1 ? 1 : intrinsicHeight,
                                Bitmap.Config.ARGB_8888);
                        bitmap.getClass();
                        Canvas canvas = new Canvas(bitmap);
                        applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        applicationIcon.draw(canvas);
                        // Stored both in the static cache and in the slot, so the icon is rendered
                        // at most once per process while the cache stays set.
                        remembered = activeBitmapCache = new o8(bitmap);
                    }
                    composer.j0(remembered);
                }
                o8 icon = (o8) remembered;
                int grayscaleChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object colorFilter = composer.O();
                // The filter is rebuilt when the grayscale slot masks to exactly 32 or the slot is
                // empty. A defaulted grayscale sets 0x30, which does not equal 32, so it alone
                // does not force a rebuild.
                if (grayscaleChanged != 0 || colorFilter == empty) {
                    if (grayscale) {
                        // ColorMatrix uses 4 rows (R, G, B, A) of 5 columns, the fifth an offset;
                        // the array is first set to identity.
                        float[] colorMatrix = {1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                                1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
                        colorMatrix[0] = 1.0F;
                        colorMatrix[1] = 0.0F;
                        colorMatrix[2] = 0.0F;
                        colorMatrix[3] = 0.0F;
                        colorMatrix[4] = 0.0F;
                        colorMatrix[5] = 0.0F;
                        colorMatrix[6] = 1.0F;
                        colorMatrix[7] = 0.0F;
                        colorMatrix[8] = 0.0F;
                        colorMatrix[9] = 0.0F;
                        colorMatrix[10] = 0.0F;
                        colorMatrix[11] = 0.0F;
                        colorMatrix[12] = 1.0F;
                        colorMatrix[13] = 0.0F;
                        colorMatrix[14] = 0.0F;
                        colorMatrix[15] = 0.0F;
                        colorMatrix[16] = 0.0F;
                        colorMatrix[17] = 0.0F;
                        colorMatrix[18] = 1.0F;
                        colorMatrix[19] = 0.0F;
                        // Luminance weights for a grayscale image.
                        colorMatrix[0] = 0.213F;
                        colorMatrix[1] = 0.715F;
                        colorMatrix[2] = 0.072F;
                        colorMatrix[5] = 0.213F;
                        colorMatrix[6] = 0.715F;
                        colorMatrix[7] = 0.072F;
                        colorMatrix[10] = 0.213F;
                        colorMatrix[11] = 0.715F;
                        colorMatrix[12] = 0.072F;
                        // The R, G and B rows now each weigh red 0.213, green 0.715 and blue
                        // 0.072, which sum to 1.0. White stays white and pure red becomes 0.213 in
                        // every channel, while the alpha row and offsets stay identity.
                        wz filter = new wz(new ColorMatrixColorFilter(colorMatrix));
                        // The same array is also kept in the wrapper's b field next to the
                        // platform filter.
                        filter.b = colorMatrix;
                        colorFilter = filter;
                    } else {
                        colorFilter = null;
                    }
                    composer.j0(colorFilter);
                }
                // Shifting dirty left by 6 and masking 0x380 moves the modifier's slot into the
                // third slot before 0x30 is added.
                gg1.n(icon, null, modifier, null, (uz) colorFilter, composer, dirty << 6 & 0x380 | 0x30, 184);
            } else {
                composer.U();
            }
            u32 scopeUpdate = composer.t();
            if (scopeUpdate != null) {
                scopeUpdate.d = new ee(modifier, grayscale, changed, defaults, (byte) 1);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the value restoreContextState later takes. A zero count gives NO_CONTEXT_STATE, any
     * other Integer gives the result of context.s with a fresh i33 sized by that count, and
     * anything else is treated as a single d33 and gives its c().
     */
    public static final Object updateContextState(i90 context, Object countOrElement) {
        if (countOrElement == null) {
            countOrElement = getDefaultValue(context);
        }
        // The identity test works because autoboxed zeros and Integer.valueOf(0) share Integer's
        // cached instance; an Integer made by a constructor would not match.
        if (countOrElement == Integer.valueOf(0)) {
            return NO_CONTEXT_STATE;
        }
        if (countOrElement instanceof Integer) {
            i33 state = new i33(((Number) countOrElement).intValue(), context);
            return context.s(UPDATE_STATE, state);
        }
        return ((d33) countOrElement).c();
    }

    /**
     * Shows a clickable box holding a row with an icon and a text label for an audio uri. The
     * remembered playing flag, starting false, picks the icon and strings, with common_stop used
     * while it is true. A remembered one-element MediaPlayer holder is shared by the release
     * effect and the click toggle.
     */
    public static final void AudioAttachmentPlayer(Uri uri, xt0 composer, int changed) {
        composer.b0(-386328412);
        // Unlike the other UI functions, the uri's slot is always computed from composer.h,
        // whatever the caller already set.
        int dirty = changed | (composer.h(uri) ? 4 : 2);
        // Mask 3 covers bit 0 and the uri's 2 bit; the body is skipped only when dirty & 3 equals
        // 2.
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.j(e7.b);
            Object remembered = composer.O();
            zf empty = w30.a;
            if (remembered == empty) {
                remembered = ci2.C(Boolean.FALSE);
                composer.j0(remembered);
            }
            et2 playing = (kn1) remembered;
            boolean uriChanged = composer.f(uri);
            Object rememberedPlayers = composer.O();
            if (uriChanged || rememberedPlayers == empty) {
                // A fresh holder is made whenever composer.f reports true for uri, and the effect
                // and click objects are rebuilt because composer.h sees a new array.
                rememberedPlayers = new MediaPlayer[1];
                composer.j0(rememberedPlayers);
            }
            MediaPlayer[] players = (MediaPlayer[]) rememberedPlayers;
            boolean playersChanged = composer.h(players);
            Object releaseEffect = composer.O();
            if (playersChanged || releaseEffect == empty) {
                releaseEffect = new ji1(players, (byte) 1);
                composer.j0(releaseEffect);
            }
            // The release effect is passed to disposableEffect keyed by uri.
            disposableEffect(uri, (at0) releaseEffect, composer);
            sk1 shaped = hw.y(ml2.c, q72.a(8.0F));
            boolean clickChanged = composer.h(players) | composer.h(context) | composer.h(uri);
            Object onClick = composer.O();
            if (clickChanged || onClick == empty) {
                t7 toggle = new t7(playing, players, context, uri, (byte) 21);
                composer.j0(toggle);
                onClick = toggle;
            }
            sk1 clickable = lg1.u(shaped, false, null, null, (ps0) onClick, 15);
            sg1 measurePolicy = po.c(p2.l, false);
            // Both the box and the inner row take their compound key from Long.hashCode of
            // composer.T.
            int compoundKey = Long.hashCode(composer.T);
            sx1 localMap = composer.l();
            sk1 boxModifier = uu.I(composer, clickable);
            q30.c.getClass();
            composer.d0();
            boolean inserting = composer.S;
            fw0 nodeFactory = e61.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            p30 setMeasurePolicy = p2.G;
            a62.C(setMeasurePolicy, composer, measurePolicy);
            p30 setLocalMap = p2.F;
            a62.C(setLocalMap, composer, localMap);
            Integer compoundKeyValue = compoundKey;
            p30 setCompoundKey = p2.H;
            a62.C(setCompoundKey, composer, compoundKeyValue);
            a62.y(composer);
            p30 setModifier = p2.E;
            a62.C(setModifier, composer, boxModifier);
            em verticalAlignment = p2.u;
            l00 rowPolicy = j00.a(y21.c, verticalAlignment, composer, 48);
            int rowCompoundKey = Long.hashCode(composer.T);
            sx1 rowLocalMap = composer.l();
            pk1 baseModifier = pk1.a;
            sk1 rowModifier = uu.I(composer, baseModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setMeasurePolicy, composer, rowPolicy);
            a62.C(setLocalMap, composer, rowLocalMap);
            st1.s(rowCompoundKey, composer, setCompoundKey, composer);
            a62.C(setModifier, composer, rowModifier);
            // Icon, description and label all read the same playing flag, so they switch together.
            tx0 icon = ((Boolean) playing.getValue()).booleanValue() ? q32.s() : gg1.S();
            String iconDescription;
            if ((Boolean) playing.getValue()) {
                // Each branch uses its own integer key before the string lookup, and
                // composer.p(false) follows either branch.
                composer.a0(1606577537);
                iconDescription = a33.b(com.calbenex.app.R.string.common_stop, new Object[0], composer);
            } else {
                composer.a0(1606578542);
                iconDescription = a33.b(com.calbenex.app.R.string.mms_listen_attachment_cd, new Object[0], composer);
            }
            composer.p(false);
            long tint = ((zz) composer.j(c00.a)).a;
            mx0.a(icon, iconDescription, ml2.l(baseModifier, 28.0F), tint, composer, 384, 0);
            String label;
            if ((Boolean) playing.getValue()) {
                composer.a0(1606584609);
                label = a33.b(com.calbenex.app.R.string.common_stop, new Object[0], composer);
            } else {
                composer.a0(1606585605);
                label = a33.b(com.calbenex.app.R.string.mms_audio_short, new Object[0], composer);
            }
            composer.p(false);
            x13.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((l73) composer.j(n73.a)).o, composer, 0, 0, 131070);
            // Two closing calls with true, matching the two nodes opened for the box and the row.
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        // When composer.t() is non-null, its d field gets a c0 holding uri and the caller's
        // original changed value.
        u32 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new c0(uri, changed, (byte) 16);
        }
    }
}
