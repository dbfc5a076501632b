package unnamed;

/**
 * Implements sp2 with fixed values: b returns 300, c 400, d 16.0f and g 0.
 */
public final class TransitionSpec implements sp2 {
    @Override
    public final long b() {
        return 300L;
    }

    @Override
    public final long c() {
        return 400L;
    }

    @Override
    public final float d() {
        return 16.0f;
    }

    @Override
    public final long g() {
        return 0L;
    }
}
