/*
 * Holds the chat bubble colors: built-in light and dark defaults, two fixed palettes, and four
 * override holders filled from a private SharedPreferences file. Each getter first calls
 * loadColors, which copies any saved override into its holder and then sets colorsLoaded so later
 * calls return at once. In dark mode a getter returns its dark constant and ignores overrides;
 * otherwise it returns the override if one is set, or else the light default. putColor and
 * removePreference only write the preferences file and leave the override holders as they are.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public abstract class BubbleColors {

    /**
     * Java runs static initializers in text order, so this value is set before the static block;
     * colors[0] below is built from the same constant.
     */
    public static final long defaultOutgoingBg = SmsComposeUtils.longToHighBits(4278869956L);
    public static final long defaultOutgoingText;
    public static final long defaultIncomingBg;
    public static final long defaultIncomingText;
    public static final long darkOutgoingBg;
    public static final long darkOutgoingText;
    public static final long darkIncomingBg;
    public static final long darkIncomingText;
    private static final String KEY_INCOMING_BG = "incoming_bg";
    private static final String KEY_INCOMING_TEXT = "incoming_text";
    private static final String KEY_OUTGOING_BG = "outgoing_bg";
    private static final String KEY_OUTGOING_TEXT = "outgoing_text";
    private static final String PREFS_NAME = "calbenex_message_bubble_prefs";
    public static final List colorPalette;
    public static final List shortColorPalette;
    public static final yv1 outgoingBgOverride;
    public static final yv1 outgoingTextOverride;
    public static final yv1 incomingBgOverride;
    public static final yv1 incomingTextOverride;
    /**
     * Set only at the end of loadColors and never cleared in this class, so preferences are read
     * at most once while it stays true.
     */
    public static boolean colorsLoaded;

    static {
        sz[] shortColors = new sz[8];
        // Must come before darkOutgoingText, which copies it; Java rejects reading a blank final
        // before it is assigned.
        defaultOutgoingText = sz.d;
        defaultIncomingBg = SmsComposeUtils.longToHighBits(4294967295L);
        defaultIncomingText = sz.b;
        darkOutgoingBg = SmsComposeUtils.longToHighBits(4280970183L);
        // Dark mode reuses the light outgoing text color.
        darkOutgoingText = defaultOutgoingText;
        darkIncomingBg = SmsComposeUtils.longToHighBits(4280232248L);
        darkIncomingText = SmsComposeUtils.longToHighBits(4293323762L);
        // Sixteen entries, each a 32-bit constant passed through longToHighBits and wrapped; index
        // 0 matches defaultOutgoingBg, and indexes 1 and 14 both match defaultIncomingBg.
        sz[] colors = new sz[16];
        colors[0] = new sz(SmsComposeUtils.longToHighBits(4278869956L));
        colors[1] = new sz(SmsComposeUtils.longToHighBits(4294967295L));
        colors[2] = new sz(SmsComposeUtils.longToHighBits(4290597712L));
        colors[3] = new sz(SmsComposeUtils.longToHighBits(4292906300L));
        colors[4] = new sz(SmsComposeUtils.longToHighBits(4291928636L));
        colors[5] = new sz(SmsComposeUtils.longToHighBits(4283206744L));
        colors[6] = new sz(SmsComposeUtils.longToHighBits(4281698683L));
        colors[7] = new sz(SmsComposeUtils.longToHighBits(4282162595L));
        colors[8] = new sz(SmsComposeUtils.longToHighBits(4284181951L));
        colors[9] = new sz(SmsComposeUtils.longToHighBits(4286663072L));
        colors[10] = new sz(SmsComposeUtils.longToHighBits(4289481875L));
        colors[11] = new sz(SmsComposeUtils.longToHighBits(4290862725L));
        colors[12] = new sz(SmsComposeUtils.longToHighBits(4285354056L));
        colors[13] = new sz(SmsComposeUtils.longToHighBits(4288388001L));
        colors[14] = new sz(SmsComposeUtils.longToHighBits(4294967295L));
        colors[15] = new sz(SmsComposeUtils.longToHighBits(4281019182L));
        colorPalette = ListFactory.fromArray(colors);
        // The first two entries reuse defaultIncomingText and darkOutgoingText, and entries 4 to 7
        // repeat colorPalette entries 2, 5, 6 and 9.
        shortColors[0] = new sz(defaultIncomingText);
        shortColors[1] = new sz(darkOutgoingText);
        shortColors[2] = new sz(sz.c);
        shortColors[3] = new sz(SmsComposeUtils.longToHighBits(4282216102L));
        shortColors[4] = new sz(SmsComposeUtils.longToHighBits(4290597712L));
        shortColors[5] = new sz(SmsComposeUtils.longToHighBits(4283206744L));
        shortColors[6] = new sz(SmsComposeUtils.longToHighBits(4281698683L));
        shortColors[7] = new sz(SmsComposeUtils.longToHighBits(4286663072L));
        shortColorPalette = ListFactory.fromArray(shortColors);
        // Each override starts null, which the getters treat as no override, so until a saved key
        // is loaded the defaults are used.
        outgoingBgOverride = ci2.C(null);
        outgoingTextOverride = ci2.C(null);
        incomingBgOverride = ci2.C(null);
        incomingTextOverride = ci2.C(null);
    }

    // Reads the saved color overrides into the flows, only on the first call.
    public static void loadColors(Context context) {
        if (colorsLoaded) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE. A missing key leaves its override untouched, so the
        // getInt default of 0 is never used.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        if (prefs.contains(KEY_OUTGOING_BG)) {
            ComposeText.setFlowValue(SmsComposeUtils.colorFromIntBits(prefs.getInt(KEY_OUTGOING_BG, 0)), outgoingBgOverride);
        }
        if (prefs.contains(KEY_OUTGOING_TEXT)) {
            ComposeText.setFlowValue(SmsComposeUtils.colorFromIntBits(prefs.getInt(KEY_OUTGOING_TEXT, 0)), outgoingTextOverride);
        }
        if (prefs.contains(KEY_INCOMING_BG)) {
            ComposeText.setFlowValue(SmsComposeUtils.colorFromIntBits(prefs.getInt(KEY_INCOMING_BG, 0)), incomingBgOverride);
        }
        if (prefs.contains(KEY_INCOMING_TEXT)) {
            ComposeText.setFlowValue(SmsComposeUtils.colorFromIntBits(prefs.getInt(KEY_INCOMING_TEXT, 0)), incomingTextOverride);
        }
        colorsLoaded = true;
    }

    /**
     * Stores the color as int bits under the caller's key, and apply() writes it in the
     * background. A key other than the four that loadColors checks is saved but never read back
     * here.
     */
    public static void putColor(Context context, String key, long color) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putInt(key, SmsComposeUtils.toIntBits(color));
        editor.apply();
    }

    /**
     * Deleting a key makes a later loadColors skip it, so that getter falls back to its default;
     * an override already held in memory is not cleared.
     */
    public static void removePreference(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Example: with dark mode on, darkOutgoingBg is returned even if outgoing_bg was saved; with
     * it off and nothing saved, the null override yields defaultOutgoingBg.
     */
    public static long getOutgoingBg(Context context) {
        loadColors(context);
        if (ThemeModeStore.isDarkMode(context)) {
            return darkOutgoingBg;
        }
        sz override = (sz) outgoingBgOverride.getValue();
        return override != null ? override.a : defaultOutgoingBg;
    }

    /**
     * Same order as getOutgoingBg: load, then the dark constant, then the override or the default.
     */
    public static long getOutgoingText(Context context) {
        loadColors(context);
        if (ThemeModeStore.isDarkMode(context)) {
            return darkOutgoingText;
        }
        sz override = (sz) outgoingTextOverride.getValue();
        return override != null ? override.a : defaultOutgoingText;
    }

    /**
     * Dark mode wins over a saved incoming background.
     */
    public static long getIncomingBg(Context context) {
        loadColors(context);
        if (ThemeModeStore.isDarkMode(context)) {
            return darkIncomingBg;
        }
        sz override = (sz) incomingBgOverride.getValue();
        return override != null ? override.a : defaultIncomingBg;
    }

    /**
     * Without dark mode or a saved value, this returns defaultIncomingText.
     */
    public static long getIncomingText(Context context) {
        loadColors(context);
        if (ThemeModeStore.isDarkMode(context)) {
            return darkIncomingText;
        }
        sz override = (sz) incomingTextOverride.getValue();
        return override != null ? override.a : defaultIncomingText;
    }
}
