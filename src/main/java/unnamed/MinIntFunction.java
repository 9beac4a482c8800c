package unnamed;

/**
 * Adapts Math.min as a two-argument content function. Both arguments are unboxed as int.
 */
public final class MinIntFunction extends AdaptedFunction implements ContentFunction {
    public static final MinIntFunction MIN = new MinIntFunction(2, FlowBuilder.class, "min", "min(II)I", 1);

    @Override // unnamed.ContentFunction
    public final Object invoke(Object obj, Object obj2) {
        // Non-Number arguments throw ClassCastException. long or double inputs are truncated by
        // intValue before comparison.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MinIntFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
