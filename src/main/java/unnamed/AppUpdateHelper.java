/*
 * Records what happened when an update prompt was shown, and opens the app's store listing.
 * onUpdateShown reads the version code held in pendingVersionCode and saves it to the
 * "calbenex_prefs" preferences. It then passes BatteryStatus.recordUpdatePrompt a timestamp and a
 * later flag, and finally clears pendingVersionCode and resets updateLater to false.
 * getVersionCode reports the installed version code, or 0 when the lookup throws. openStorePage
 * tries a market: link first, and the web store page only if that launch throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import java.util.Objects;

public final class AppUpdateHelper {

    /** Version code of the update being offered, if any. */
    public static final MutableValueState pendingVersionCode = StateFactory.create(null);
    public static final MutableValueState updateRequest = StateFactory.create(null);
    /** Whether the user chose to update later. */
    public static final MutableValueState updateLater = StateFactory.create(Boolean.FALSE);

    /**
     * Expects pendingVersionCode to be set before the prompt was shown. When it is null nothing is
     * recorded, but both states are still reset at the end.
     */
    public static void onUpdateShown(Context context, boolean laterClicked) {
        // Throws NullPointerException at once when context is null, before any state is read.
        context.getClass();
        MutableValueState pending = pendingVersionCode;
        Integer vc = (Integer) pending.getValue();
        if (vc != null) {
            int code = vc;
            // Record that this version was prompted.
            SharedPreferences sp = context.getSharedPreferences("calbenex_prefs", 0);
            sp.getClass();
            SharedPreferences.Editor edit = sp.edit();
            edit.getClass();
            edit.putInt("update_notified_version_code", code);
            edit.apply();

            if (laterClicked) {
                // Reuse the stored "later" time if there is one, else use now.
                int codeA = code;
                SharedPreferences sp2 = context.getSharedPreferences("calbenex_prefs", 0);
                long ms = sp2.getLong("update_later_at_ms", 0L);
                // getLong returns the default 0L when no time was stored, and any value of 0 or
                // less counts as none, so the current time is used instead.
                Long msL = (Long) (ms > 0L ? Long.valueOf(ms) : null);
                long onMs = msL != null ? msL : System.currentTimeMillis();
                BatteryStatus.recordUpdatePrompt(context, codeA, onMs, true);
            } else {
                MutableValueState laterFlag = updateLater;
                // On this path the stored time is passed exactly as read, so it is 0L when nothing
                // was stored, and the flag passed is still true.
                if ((Boolean) laterFlag.getValue()) {
                    BatteryStatus.recordUpdatePrompt(context, code, context.getSharedPreferences("calbenex_prefs", 0).getLong("update_later_at_ms", 0L), true);
                } else {
                    BatteryStatus.recordUpdatePrompt(context, code, System.currentTimeMillis(), false);
                }
            }
        }
        // Runs on every path, so a second call without a new pending code records nothing.
        pending.setValue(null);
        updateLater.setValue(Boolean.FALSE);
    }

    public static int getVersionCode(Context context) {
        context.getClass();
        Object result;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On API 28 and above the long version code is read, then narrowed to int by the cast.
            result = (int) (Build.VERSION.SDK_INT >= 28 ? VersionCodes.longVersionCode(pi) : pi.versionCode);
        } catch (Throwable t) {
            result = new BackupFailure(t);
        }
        // Any exception from the lookup, such as the package entry not being found, becomes 0.
        if (result instanceof BackupFailure) {
            result = 0;
        }
        return ((Number) result).intValue();
    }

    public static void openStorePage(Context context) {
        context.getClass();
        String pkg = context.getPackageName();
        Intent market = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("market://details?id=" + pkg))).addFlags(268435456);
        market.getClass();
        Intent web = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg))).addFlags(268435456);
        web.getClass();
        Object result;
        try {
            context.startActivity(market);
            result = UnitResult.INSTANCE;
        } catch (Throwable t) {
            result = new BackupFailure(t);
        }
        // Fall back to the web page when the store app could not be opened
        if (Outcome.failureOf(result) != null) {
            // A failure to open the web page is ignored, so callers see no error when neither page
            // can be opened.
            try { context.startActivity(web); } catch (Throwable t) {}
        }
    }

}
