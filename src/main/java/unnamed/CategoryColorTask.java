/*
 * Applies one category colour edit chosen by the mode byte fixed at construction. Mode 0 marks the
 * category filled and mode 1 unfilled. Any other value drops the category's text colour override
 * from CategoryColors.textColors and removes the preference stored under "text_" plus the id. Each
 * path returns a83.a.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class CategoryColorTask implements ps0 {
    public final byte mode;
    public final Context context;
    public final Category category;

    public CategoryColorTask(Context context, Category category, byte mode) {
        this.mode = mode;
        this.context = context;
        this.category = category;
    }

    @Override
    public final Object a() {
        a83 unit = a83.a;
        Category category = this.category;
        Context context = this.context;

        switch (this.mode) {
            case 0:
                ColorMap colorMap = CategoryColors.colors;
                CategoryColors.setFilled(context, category.id, true);
                return unit;
            case 1:
                ColorMap colorMap2 = CategoryColors.colors;
                CategoryColors.setFilled(context, category.id, false);
                return unit;
            default:
                ColorMap colorMap3 = CategoryColors.colors;
                String key = category.id;
                // A null id throws here, before any cached or stored state is touched.
                key.getClass();
                CategoryColors.loadPreferences(context);
                CategoryColors.textColors.remove(key);
                SharedPreferences sharedPreferences = context.getSharedPreferences("calbenex_category_colors_prefs", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();
                editor.remove("text_".concat(key));
                // apply() writes in the background; the in-memory removal above has already
                // happened by this point.
                editor.apply();
                return unit;
        }
    }
}
