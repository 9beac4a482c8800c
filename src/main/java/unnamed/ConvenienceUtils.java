/*
 * Static helpers that share no state and can be called in any order. They cover hash-combining
 * steps, string concatenation around ints, a toast built from a formatted resource string, a fixed
 * translate-rotate-scale sequence, a one-key boolean preference write, and release of a resource
 * chosen by its run-time type. Each method works only on its arguments and on the framework
 * objects it is handed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.widget.Toast;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ConvenienceUtils {
    /**
     * Each hash helper adds the seed to the value's hash and multiplies by the running hash, in
     * int arithmetic that wraps on overflow. For example, hashBoolean(31, 7, true) gives (1231 +
     * 31) * 7 = 8834, and a previousHash of 0 makes the result 0.
     */
    public static int hashBoolean(int seed, int previousHash, boolean value) {
        return (Boolean.hashCode(value) + seed) * previousHash;
    }

    public static int hashObject(StyleValue style, int seed, int previousHash) {
        return (style.hashCode() + seed) * previousHash;
    }

    public static int hashString(String string, int seed, int previousHash) {
        return (string.hashCode() + seed) * previousHash;
    }

    public static int hashList(List list, int seed, int previousHash) {
        return (list.hashCode() + seed) * previousHash;
    }

    /**
     * Builds the holder, passes that same instance to the composer's j0 and returns it, so the
     * caller and the composer share one object.
     */
    public static CounterHolder rememberVector(int value, Composer composer) {
        CounterHolder counterHolder = new CounterHolder(value);
        composer.j0(counterHolder);
        return counterHolder;
    }

    /**
     * concatWithInt("id", 5, ";") yields "id5;", with the int appended in decimal between the two
     * strings.
     */
    public static String concatWithInt(String string, int value, String suffix) {
        return new StringBuilder(string).append(value).append(suffix).toString();
    }

    public static String concatWithInts(String string, int value, String middle, int value2, String suffix) {
        return new StringBuilder(string).append(value).append(middle).append(value2).append(suffix).toString();
    }

    /**
     * Appends the pieces in the same order as concatWithInts but returns the unfinished builder,
     * so the caller can keep appending before calling toString.
     */
    public static StringBuilder buildConcat(String string, int value, String middle, int value2, String suffix) {
        return new StringBuilder(string).append(value).append(middle).append(value2).append(suffix);
    }

    /**
     * Looks up resId in AppResources.current() with formatArgs applied, then shows the text for
     * the given Toast duration.
     */
    public static void showToast(int resId, Object[] formatArgs, Context context, int duration) {
        Toast.makeText(context, AppResources.getString(AppResources.current(), resId, formatArgs), duration).show();
    }

    /**
     * The three calls run in the order translate, rotate, scale. For a target whose operations
     * compose, reordering them places or sizes the result differently.
     */
    public static void applyTransform(TransformTarget target, float translateX, float translateY, float rotation, float scale) {
        target.translate(translateX, translateY);
        target.rotate(rotation);
        target.scale(scale);
    }

    public static void putBooleanPreference(Context context, String name, int mode, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        // Each getClass() call throws NullPointerException when the preferences or the editor is
        // null. apply() updates the in-memory values at once, writes to disk in the background and
        // reports no failure.
        prefs.getClass();
        SharedPreferences.Editor editor = prefs.edit();
        editor.getClass();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A null argument matches none of the instanceof checks and ends in IllegalArgumentException.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
        } else if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            // The shared common pool is never shut down here; the method returns at once for it.
            if (executorService == ForkJoinPool.commonPool()) {
                return;
            }
            if (!executorService.isTerminated()) {
                executorService.shutdown();
                boolean terminated = false;
                boolean interrupted = false;
                // Waits in one-day slices until termination. The first interrupt escalates to
                // shutdownNow and later interrupts are absorbed. The interrupt flag is restored
                // after waiting ends, so callers still see it.
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } else if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
        } else if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
        } else {
            throw new IllegalArgumentException();
        }
    }
}
