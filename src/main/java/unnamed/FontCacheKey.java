/*
 * Value key for a font made of resource id, weight and style settings. equals compares all three
 * fields. hashCode folds resId and weight.value through HashUtils.mix and then adds the hash of
 * style.entries, so equal keys hash equally.
 */
package unnamed;

public final class FontCacheKey {
    public final int resId;
    public final WeightValue weight;
    public final FontSettings style;

    public FontCacheKey(int resId, WeightValue weight, FontSettings style) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FontCacheKey)) return false;
        FontCacheKey that = (FontCacheKey) other;
        return this.resId == that.resId && this.weight.equals(that.weight) && this.style.equals(that.style);
    }

    public final int hashCode() {
        int combined = HashUtils.mix(0, HashUtils.mix(0, (this.resId * 31 + this.weight.value) * 31, 31), 31);
        return this.style.entries.hashCode() + combined;
    }

    public final String toString() {
        // Style and loading strategy are printed as fixed text; only resId and weight come from
        // the fields.
        return "ResourceFont(resId=" + this.resId + ", weight=" + this.weight + ", style=Normal, loadingStrategy=Blocking)";
    }
}
