/*
 * Keeps per-category chip settings in static in-memory maps and persists them in one private
 * SharedPreferences file, where the key prefix marks the kind: "filled_" and "hidden_" keys hold
 * Booleans, "text_" keys hold a text color as an int, and a bare category name holds the
 * background color as an int. Each method taking a Context calls loadPreferences first. That call
 * fills the maps from storage once and then sets the loaded flag, so the maps are complete before
 * any read or write. The setters update a map and then queue the matching preference write. The
 * palette lists and getSelectableColors feed a color picker, and contrastingColor chooses black or
 * white text for a background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shared palette and persistence for category chip colors.
 */
public abstract class CategoryColors {

    /**
     * Background colors keyed by the bare category name, held as Color objects.
     */
    public static final ColorMap colors = new ColorMap();

    /**
     * Filled flags from "filled_" keys; it and the text-color and hidden-flag maps below are keyed
     * by category with the prefix stripped.
     */
    public static final ColorMap filledFlags = new ColorMap();
    public static final ColorMap textColors = new ColorMap();
    public static final ColorMap hiddenFlags = new ColorMap();
    /**
     * Once true it is never cleared here, so the maps are read from storage at most once, and
     * later changes reach storage only through the setters below.
     */
    public static boolean loaded = false;

    // Preset colors
    public static final List presetColors = ListFactory.listOf(
            new Color(Color.WHITE),
            new Color(Color.BLACK),
            new Color(SmsComposeUtils.longToHighBits(0xFFF5F5F5L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF2B2B2EL))
    );

    // Base palette
    public static final List paletteColors = ListFactory.listOf(
            new Color(SmsComposeUtils.longToHighBits(0xFFBD5350L)),
            new Color(SmsComposeUtils.longToHighBits(0xFFE08D3CL)),
            new Color(SmsComposeUtils.longToHighBits(0xFFD1A23CL)),
            new Color(SmsComposeUtils.longToHighBits(0xFFB7B33CL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF4C8C58L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF35897BL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF3C9DA3L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF3E72A8L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF5B6DBFL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF8149A0L)),
            new Color(SmsComposeUtils.longToHighBits(0xFFAC4C93L)),
            new Color(SmsComposeUtils.longToHighBits(0xFFC15E85L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF6D5048L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF9B9BA1L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF546E7AL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF7A6E3DL))
    );

    /**
     * Built by ListUtils.concat from the 16 base palette colors and 24 further ones, giving 40
     * candidates for getSelectableColors.
     */
    public static final ArrayList allColors = ListUtils.concat(paletteColors, ListFactory.listOf(
            new Color(SmsComposeUtils.longToHighBits(0xFFA8453FL)),
            new Color(SmsComposeUtils.longToHighBits(0xFFD9714AL)),
            new Color(SmsComposeUtils.longToHighBits(0xFFC98B2BL)),
            new Color(SmsComposeUtils.longToHighBits(0xFFE0B84CL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF8FA83AL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF5FA05AL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF2F7D5BL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF2E8E9AL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF5FB0C9L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF4F8FD6L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF2D5E94L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF7A8BD8L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF6A4DA8L)),
            new Color(SmsComposeUtils.longToHighBits(0xFF9B6BC4L)),
            new Color(SmsComposeUtils.longToHighBits(0xFFC76BAEL)),
            new Color(SmsComposeUtils.longToHighBits(0xFFD6798FL)),
            new Color(SmsComposeUtils.longToHighBits(0xFFB5475EL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF8C5A3CL)),
            new Color(SmsComposeUtils.longToHighBits(0xFFA6896BL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF7F8C8DL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF3E4A59L)),
            new Color(SmsComposeUtils.longToHighBits(0xFFB06C3AL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF6E8B3DL)),
            new Color(SmsComposeUtils.longToHighBits(0xFF9A5F8DL))
    ));

    /** Returns black or white text color based on background luminance. */
    public static long contrastingColor(long bg) {
        // Weights the channels with the 0.299, 0.587 and 0.114 luma factors, so green counts most
        // and blue least.
        float lum = (0.114f * Color.blue(bg))
                + ((0.587f * Color.green(bg))
                + (0.299f * Color.red(bg)));
        // Only a sum strictly above 0.6 gives black text; a sum of exactly 0.6 or less gives
        // white.
        return lum > 0.6f ? Color.BLACK : Color.WHITE;
    }

    // -----------------------------------------------------------------------
    // Public API
    // -----------------------------------------------------------------------

    /** Loads persisted colors from SharedPreferences into memory on the first call. */
    public static void loadPreferences(Context context) {
        // Later calls return at once, so entries written to the file by other code after the first
        // load are never read into the maps.
        if (loaded) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE, and every setter below writes to the same file name.
        Map allEntries = context.getSharedPreferences("calbenex_category_colors_prefs", 0).getAll();
        Iterator entries = allEntries.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Prefixed keys are tested before the bare Integer case, so a "text_" Integer lands in
            // textColors rather than colors. A prefixed key whose value has the wrong type falls
            // through, and if that value is an Integer it is stored in colors under the full key.
            // Values of any other type are skipped.
            if (StringOps.startsWith(key, "filled_", false) && (value instanceof Boolean)) {
                filledFlags.put(StringUtils.removePrefix(key, "filled_"), value);
            } else if (StringOps.startsWith(key, "hidden_", false) && (value instanceof Boolean)) {
                hiddenFlags.put(StringUtils.removePrefix(key, "hidden_"), value);
            } else if (StringOps.startsWith(key, "text_", false) && (value instanceof Integer)) {
                // Turns the stored int back into a color, reversing the toIntBits call in
                // setColor.
                Color parsed = new Color(SmsComposeUtils.colorFromIntBits(((Number) value).intValue()));
                textColors.put(StringUtils.removePrefix(key, "text_"), parsed);
            } else if (value instanceof Integer) {
                Color parsed = new Color(SmsComposeUtils.colorFromIntBits(((Number) value).intValue()));
                colors.put(key, parsed);
            }
        }
        // Set only after the whole preference map has been copied.
        loaded = true;
    }

    /**
     * Returns the user-assigned text color for a category, or null if none is set.
     */
    public static Color getTextColor(Context context, String category) {
        loadPreferences(context);
        return (Color) textColors.get(category);
    }

    /**
     * Returns up to 18 palette colors for the category picker.
     * Colors used by other categories are excluded (so the user sees what's available),
     * but the currently selected color is kept as the last element if the cap would drop it.
     *
     * @param current the color currently assigned to the category being edited
     * @param taken  colors already assigned to other categories
     */
    public static List getSelectableColors(Color current, Set taken) {
        // Exclude colors used by other categories, but not the current one
        List available = new ArrayList();
        for (Object elem : allColors) {
            Color c = (Color) elem;
            // A color stays if it matches the current color by value, even when it is taken, or if
            // no other category uses it.
            if (c.value == current.value || !taken.contains(c)) {
                available.add(elem);
            }
        }

        // Cap at 18; if nothing is left, fall back to the base palette so the picker isn't empty
        if (available.size() <= 18) {
            return available.isEmpty() ? paletteColors : available;
        }

        List swatches = ListUtils.take(available, 18);

        // Keep the currently selected color
        if (!swatches.contains(current)) {
            if (available.contains(current)) {
                int keep = swatches.size() - 1;
                return ListUtils.append(ListUtils.take(swatches, keep >= 0 ? keep : 0), current);
            }
        }
        return swatches;
    }

    /** Removes the custom color for a category. */
    public static void removeColor(Context context, String category) {
        loadPreferences(context);
        // Only the bare key is removed, so this category's text color, filled flag and hidden flag
        // stay in memory and in storage.
        colors.remove(category);
        SharedPreferences prefs = context.getSharedPreferences("calbenex_category_colors_prefs", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(category);
        editor.apply();
    }

    /** Sets whether the category chip background is filled. */
    public static void setFilled(Context context, String category, boolean filled) {
        loadPreferences(context);
        filledFlags.put(category, filled);
        SharedPreferences prefs = context.getSharedPreferences("calbenex_category_colors_prefs", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // apply queues the disk write in the background; the in-memory map was already updated
        // above.
        editor.putBoolean("filled_" + category, filled);
        editor.apply();
    }

    /** Sets whether the category is hidden. */
    public static void setHidden(Context context, String category, boolean hidden) {
        loadPreferences(context);
        hiddenFlags.put(category, hidden);
        SharedPreferences prefs = context.getSharedPreferences("calbenex_category_colors_prefs", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("hidden_" + category, hidden);
        editor.apply();
    }

    /**
     * Stores a background color under the bare category key. Loading first matters because the
     * loaded flag blocks any later read, so entries not yet in memory would stay missing for the
     * rest of the process.
     */
    public static void setColor(Context context, String category, long color) {
        loadPreferences(context);
        colors.put(category, new Color(color));
        SharedPreferences prefs = context.getSharedPreferences("calbenex_category_colors_prefs", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // The long color is stored as int bits, which loadPreferences turns back into a color with
        // colorFromIntBits.
        editor.putInt(category, SmsComposeUtils.toIntBits(color));
        editor.apply();
    }
}
