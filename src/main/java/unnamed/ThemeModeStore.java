/*
 * Keeps the theme mode in a shared flow that starts as light and is filled once from saved
 * preferences. isDarkMode loads it on demand and returns true for dark, or for system when the
 * configuration's night bits are set.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public abstract class ThemeModeStore {
    public static final List validModes;
    public static final MutableStateFlow modeFlow;
    public static boolean loaded;

    static {
        validModes = ListFactory.listOf(new String[]{"system", "light", "dark"});
        modeFlow = StateFactory.create("light");
    }

    public static void loadSavedMode(Context context) {
        if (loaded) {
            return;
        }
        String string = context.getSharedPreferences("calbenex_theme_mode_prefs", 0).getString("mode", null);
        // Missing or unknown saved values keep the current mode, yet loading is still marked done.
        if (string != null && validModes.contains(string)) {
            modeFlow.setValue(string);
        }
        loaded = true;
    }

    public static boolean isDarkMode(Context context) {
        context.getClass();
        loadSavedMode(context);
        String mode = (String) modeFlow.getValue();
        int uiMode = context.getResources().getConfiguration().uiMode;
        mode.getClass();
        return mode.equals("dark") || (mode.equals("system") && (uiMode & 48) == 32);
    }
}
