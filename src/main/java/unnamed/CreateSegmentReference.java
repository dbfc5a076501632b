/*
 * Shared function reference of arity two that builds a new SemaphoreSegment from a numeric id and
 * a previous segment.
 */
package unnamed;

public final class CreateSegmentReference extends FunctionReference implements Function2 {
    public static final CreateSegmentReference INSTANCE;

    static {
        CreateSegmentReference createSegmentReference = new CreateSegmentReference(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
        INSTANCE = createSegmentReference;
    }

    public CreateSegmentReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Number, since it is unboxed with longValue.
        long num = ((Number) p1).longValue();
        SemaphoreSegment local = (SemaphoreSegment) p2;
        int i = SemaphoreKt.segmentSize;
        // Each call creates a fresh segment with the given id, linked to the segment passed as the
        // second argument.
        SemaphoreSegment semaphoreSegment = new SemaphoreSegment(num, local, 0);
        return semaphoreSegment;
    }
}
