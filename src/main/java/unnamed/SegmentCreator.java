/*
 * Singleton function reference described as sf2.createSegment. Invoking it builds a new
 * SemaphoreSegment from a long id and the previous segment, with 0 as the third argument.
 */
package unnamed;

public final class SegmentCreator extends pt0 implements Function2 {
    public static final SegmentCreator INSTANCE = new SegmentCreator(2,
            sf2.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1);

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object index, Object previous) {
        // The index may arrive as any boxed Number and is read as a long; an Integer 3 becomes id
        // 3.
        long id = ((Number) index).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) previous;
        int i = sf2.a;
        return new SemaphoreSegment(id, prev, 0);
    }
}
