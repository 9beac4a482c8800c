/*
 * Adapts stored row data to a two-argument call. g casts its first argument to the composer type
 * xt0 and discards the integer value of the second. It then passes the saved fields, v32.D(49) and
 * the stored flags to yf3.create.
 */
package unnamed;

public final class SettingsRowContent implements et0 {
    public final String description;
    public final byte flags;
    public final sk1 modifier;
    public final long colorValue;
    public final String textStyle;
    public final String subtitle;
    public final tx0 title;

    /**
     * Arguments land under different field names: icon goes to title, title to textStyle, and
     * style to description. flags is narrowed to a byte, so 256 would be stored as 0.
     */
    public SettingsRowContent(tx0 icon, long colorValue, String title, String subtitle, sk1 modifier, String style, int changed, int flags) {
        this.title = icon;
        this.colorValue = colorValue;
        this.textStyle = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.description = style;
        this.flags = (byte) flags;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        xt0 composer = (xt0) obj;
        ((Number) obj2).intValue();
        yf3.create(this.title, this.colorValue, this.textStyle, this.subtitle, this.modifier, this.description, composer, v32.D(49), this.flags);
        return a83.a;
    }
}
