/*
 * gz1 implementation that keeps several uf1 counters and an xf1 flag that starts false, plus a d00
 * built around this object. Counter a starts at the given value, b and c at 0, and f at
 * Integer.MAX_VALUE. Methods a and c read the values of j and i, which i72.b builds from ry1
 * lambdas of kinds 1 and 0; b, d and e forward to the d00.
 */
package unnamed;

public final class ty1 implements gz1 {
    public static final zm0 k = new zm0(new sy1((byte) 0), new ValueHolder((byte) 21));
    public float g;
    public final uf1 a;
    public final uf1 b;
    public final uf1 c;
    public final xf1 d;
    public final j71 e;
    public final uf1 f;
    public final d00 h;
    public final p10 i;
    public final p10 j;

    public ty1(int initial) {
        this.a = new uf1(initial);
        this.b = new uf1(0);
        this.c = new uf1(0);
        this.d = vs0.R(Boolean.FALSE);
        this.e = new j71();
        this.f = new uf1(Integer.MAX_VALUE);
        kt0 delta = new kt0(this, (byte) 17);
        this.h = new d00(delta);
        ry1 lambda = new ry1(this, (byte) 0);
        this.i = i72.b(lambda);
        lambda = new ry1(this, (byte) 1);
        this.j = i72.b(lambda);
    }

    @Override
    public final boolean a() {
        return ((Boolean)this.j.getValue()).booleanValue();
    }

    @Override
    public final boolean b() {
        return this.h.b();
    }

    @Override
    public final boolean c() {
        return ((Boolean)this.i.getValue()).booleanValue();
    }

    @Override
    public final Object d(l81 l, ig0 block, bw continuation) {
        d00 f = this.h;
        // Passes the suspended marker back unchanged and maps any completed result to em2.a.
        if (f.d(l, block, continuation) == ix.COROUTINE_SUSPENDED) {
            return ix.COROUTINE_SUSPENDED;
        }

        return em2.a;
    }

    @Override
    public final float e(float scrollOffset) {
        return this.h.e(scrollOffset);
    }
}
