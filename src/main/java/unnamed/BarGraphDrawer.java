/*
 * Draws one rounded bar per value across the drawing scope. The packed size from d() holds the
 * width in its high 32 bits and the height in its low 32. Each bar is height × value tall and
 * centred vertically. Bars go left to right in list order with corner radii of half a bar width,
 * and each bar's colour passes through sz.c with a factor of 1.0 or 0.45.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class BarGraphDrawer implements at0 {
    public final List values;
    public final float maxFraction;
    public final long barColor;

    public BarGraphDrawer(List list, float f, long j) {
        this.values = list;
        this.maxFraction = f;
        this.barColor = j;
    }

    @Override
    public final Object i(Object l) {
        fi0 scope = (fi0) l;
        scope.getClass();
        float width = Float.intBitsToFloat((int) ((scope.d() >> 32) & 4294967295L));
        // bars and gaps share the width equally
        float size = width / ((this.values.size() * 2.0f) - 1.0f);
        // Example: a width of 90 with 5 values gives 9 slots of 10, so bar 2 starts at x = 40 and
        // the gaps fill the odd slots; an empty list draws nothing.
        Iterator it = this.values.iterator();
        int i = 0;
        while (it.hasNext()) {
            float value = ((Number) it.next()).floatValue();
            int i2 = i + 1;
            if (i < 0) ou.r0();
            float f = i;
            float f2 = f * size * 2.0f;
            float barHeight = Float.intBitsToFloat((int) (scope.d() & 4294967295L)) * value;
            long j = this.barColor;
            // (i + 1) / n is the share of bars up to and including this one; with 4 bars and
            // maxFraction 0.5, bars 0 and 1 give 0.25 and 0.5 and keep factor 1.0, while bars 2
            // and 3 get 0.45.
            float f3 = (f + 1.0f) / this.values.size();
            // bars beyond the fraction are drawn faded
            long color = sz.c(f3 <= this.maxFraction ? 1.0f : 0.45f, j);
            float top = (Float.intBitsToFloat((int) (scope.d() & 4294967295L)) - barHeight) / 2.0f;
            long leftBits = Float.floatToRawIntBits(f2);
            // Masking the low halves keeps a negative float's sign-extended bits out of the high
            // 32 bits when the pairs are OR-ed together.
            long topBits = Float.floatToRawIntBits(top) & 4294967295L;
            long widthBits = Float.floatToRawIntBits(size);
            long heightBits = Float.floatToRawIntBits(barHeight) & 4294967295L;
            float f4 = size / 2.0f;
            long radiusXBits = Float.floatToRawIntBits(f4);
            long radiusYBits = Float.floatToRawIntBits(f4) & 4294967295L;
            fi0.d0(scope, color, (leftBits << 32) | topBits, (widthBits << 32) | heightBits, (radiusXBits << 32) | radiusYBits, null, 240);
            i = i2;
        }
        return a83.a;
    }
}
