/*
 * Function-reference object for createSegment with arity 2. invoke takes a long segment id and the
 * previous jn segment. It returns a new jn built from that id, the previous segment, the previous
 * segment's g and 0.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentReference2 extends tg0 implements ig0 {
    public static final CreateSegmentReference2 INSTANCE = new CreateSegmentReference2(2, yk.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        jn jnVar = (jn) obj2;
        jn jnVar2 = yk.a;
        // Objects.requireNonNull throws NullPointerException here when the previous segment's g is
        // null, so no segment is created.
        return new jn(longValue, jnVar, Objects.requireNonNull(jnVar.g), 0);
    }

    public CreateSegmentReference2(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
