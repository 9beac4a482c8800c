/*
 * Places the measured children inside a py1 layout scope. e and f go at the origin. g is centered
 * on h, shifted by two values from i, at height k minus l. m is placed at k minus its f. o goes at
 * the indicator's x only when n is set.
 */
package unnamed;

public final class m92 implements at0
{
    public final qy1 e;
    public final qy1 f;
    public final qy1 g;
    public final int h;
    public final rb3 i;
    public final qu2 j;
    public final int k;
    public final int l;
    public final qy1 m;
    public final em0 n;
    public final qy1 o;
    public final Integer p;
    
    public m92(final qy1 leading, final qy1 trailing, final qy1 middle, final int height, final rb3 alignment, final qu2 measureScope, final int offsetY, final int bottomPadding, final qy1 footer, final em0 indicator, final qy1 indicatorPlaceable, final Integer indicatorSize) {
        this.e = leading;
        this.f = trailing;
        this.g = middle;
        this.h = height;
        this.i = alignment;
        this.j = measureScope;
        this.k = offsetY;
        this.l = bottomPadding;
        this.m = footer;
        this.n = indicator;
        this.o = indicatorPlaceable;
        this.p = indicatorSize;
    }
    
    @Override
    public final Object i(final Object o) {
        final py1 $this$layout = (py1)o;
        py1.h($this$layout, this.e, 0, 0);
        py1.h($this$layout, this.f, 0, 0);
        final qy1 middle = this.g;
        final int freeSpace = this.h - middle.e;
        final q21 measureScope = this.j;
        // Example: with h 300, middle.e 100, i.d 20 and i.c 10, the result is (200 + 20 - 10) / 2
        // = 105.
        final int x = (freeSpace + this.i.d(measureScope, measureScope.getLayoutDirection()) - this.i.c(measureScope, measureScope.getLayoutDirection())) / 2;
        final int offsetY = this.k;
        py1.h($this$layout, middle, x, offsetY - this.l);
        final qy1 footer = this.m;
        // Example: with k 80 and footer.f 30, the footer is placed at y 50.
        py1.h($this$layout, footer, 0, offsetY - footer.f);
        final em0 indicator = this.n;
        if (indicator != null) {
            final int indicatorX = indicator.a;
            // p is unboxed here, so it must be non-null whenever n is non-null.
            final int indicatorY = offsetY - this.p;
            py1.h($this$layout, this.o, indicatorX, indicatorY);
        }
        return a83.a;
    }
}
