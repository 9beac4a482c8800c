/*
 * Stores two longs, a flag, a lambda and an int, then on invoke forwards them with the Composer to
 * ColorComposables.content. The Integer argument is only checked for null.
 */
package unnamed;

public final class RecomposeAction implements ContentFunction {
    public final long first;
    public final long second;
    public final boolean flag;
    public final ComposableLambda options;
    public final int count;

    public RecomposeAction(long first, long second, boolean flag, ComposableLambda options, int count) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.options = options;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of count before mixBits, so a count of 4 goes in as mixBits(5).
        int updatedCount = TextAndFontUtils.mixBits(this.count | 1);
        ColorComposables.content(this.first, this.second, this.flag, this.options, composer, updatedCount);
        return Unit.INSTANCE;
    }
}
