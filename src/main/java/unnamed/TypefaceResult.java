/*
 * Holds either a loaded typeface or a fallback resource id: a typeface comes with an id of 0, and
 * an id comes with a null typeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {

    public final Typeface typeface;
    public final int fallbackResId;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.fallbackResId = 0;
    }

    public TypefaceResult(int fallbackResId) {
        this.typeface = null;
        this.fallbackResId = fallbackResId;
    }
}
