/*
 * Layout coordinator for a wr0 node that measures, places, hit-tests and answers alignment lines
 * through that node. Intrinsic sizes come from the i21 returned by y.t().v(). Measuring marks
 * every child NotUsed, then asks the node's z with the constraints and hands the result to r1. Hit
 * testing walks the node's children from last to first. Alignment lines are read from the cache of
 * the node's J.p after q() runs. The wm0 delegate exists from construction when the node's l is
 * set, and otherwise from the first S0 call.
 */
package unnamed;

public final class ModifiedLayoutNode2 extends LayoutNode2 {
    /**
     * Shared paint built once for all instances: ListUtils.g() gives a j8 that receives colour
     * ColorValue.d, l(1.0f) and m(1).
     */
    public static final j8 paint;
    public final gc2 tail;
    public wm0 delegate;

    static {
        j8 g = ListUtils.g();
        int h = ColorValue.h;
        g.f(ColorValue.d);
        g.l(1.0f);
        g.m(1);
        paint = g;
    }

    public ModifiedLayoutNode2(wr0 layoutNode) {
        super(layoutNode);
        // The tail gc2 starts with h at 0 and points back to this coordinator through l, so X0
        // hands out a node already linked to its owner.
        gc2 gc2Var = new gc2();
        gc2Var.h = 0;
        this.tail = gc2Var;
        gc2Var.l = this;
        // Without an l on the node, the delegate stays null until S0 creates it, and t0 uses the
        // node's own cache meanwhile.
        this.delegate = layoutNode.l != null ? new wm0(this) : null;
    }

    /**
     * Each intrinsic query (O, Z, b0, f) calls a different i21 method with the same inputs: the
     * holder node's I.e as a LayoutNode2, its m() and the given size.
     */
    @Override
    public final int O(int i) {
        ViewModelHolder q = y.t();
        i21 v = q.v();
        wr0 layoutNode = (wr0) q.e;
        return v.e((LayoutNode2) layoutNode.I.e, layoutNode.m(), i);
    }

    @Override
    public final void S0() {
        // Creates the delegate at most once; later calls keep the existing wm0.
        if (this.delegate == null) {
            this.delegate = new wm0(this);
        }
    }

    @Override
    public final nz0 V0() {
        return this.delegate;
    }

    @Override
    public final q51 X0() {
        return this.tail;
    }

    @Override
    public final int Z(int i) {
        ViewModelHolder q = y.t();
        i21 v = q.v();
        wr0 layoutNode = (wr0) q.e;
        return v.b((LayoutNode2) layoutNode.I.e, layoutNode.m(), i);
    }

    @Override
    public final int b0(int i) {
        ViewModelHolder q = y.t();
        i21 v = q.v();
        wr0 layoutNode = (wr0) q.e;
        return v.d((LayoutNode2) layoutNode.I.e, layoutNode.m(), i);
    }

    @Override
    public final LayoutPlaceable e(long j) {
        // o0 receives the constraints first, before children are reset and the node's z measures.
        o0(j);
        wr0 layoutNode2 = this.y;
        i81 A = layoutNode2.A();
        Object[] objArr = A.e;
        int i2 = A.g;
        int i3 = 0;
        // Every child's J.p.p is reset to NotUsed before measuring, so a state left from an
        // earlier pass does not carry over.
        while (i3 < i2) {
            ((wr0) objArr[i3]).J.p.p = ur0.NotUsed;
            i3++;
        }
        // The z result for this coordinator, the node's m() and the constraints goes to r1, then
        // i1 runs; the coordinator itself is returned as the placeable.
        r1(layoutNode2.z.c(this, layoutNode2.m(), j));
        i1();
        return this;
    }

    @Override
    public final void e1(w91 source, long j, jj0 result, int i, boolean z) {
        wr0 layoutNode = this.y;
        boolean matches = source.j(layoutNode);
        boolean hit = false;
        if (matches) {
            // Masking off the sign bit and comparing against 2139095040, the bit pattern of
            // positive infinity, is true only for finite floats, so NaN and both infinities fail.
            // A hit either comes from z1 or comes from this test for pointer kind 1, and the
            // second way forces z to false for the child calls.
            if (!z1(j)) {
                // Only accept a finite distance for this kind of pointer
                if (i == 1 && (Float.floatToRawIntBits(P0(j, W0())) & Integer.MAX_VALUE) < 2139095040) {
                    z = false;
                    hit = true;
                }
            } else {
                hit = true;
            }
        }
        if (hit) {
            // result.g is saved here and restored after the loop, so the child traversal leaves
            // that field as it found it.
            int g = result.g;
            i81 children = layoutNode.y();
            Object[] objArr = children.e;
            // Children are visited from the last index to the first, and only those whose J() is
            // true are tested.
            for (int i3 = children.g - 1; i3 >= 0; i3--) {
                wr0 child = (wr0) objArr[i3];
                if (child.J()) {
                    source.g(child, j, result, i, z);
                    long a = result.a();
                    // The walk stops early once result.a() gives ad.z below zero, ad.H true and
                    // ad.G false, and source.i rejects the child; otherwise every eligible child
                    // is tried.
                    if (ad.z(a) < 0.0f && ad.H(a) && !ad.G(a) && !source.i(result, child)) {
                        break;
                    }
                }
            }
            result.g = g;
            return;
        }
    }

    @Override
    public final int f(int i) {
        ViewModelHolder q = y.t();
        i21 v = q.v();
        wr0 layoutNode = (wr0) q.e;
        return v.a((LayoutNode2) layoutNode.I.e, layoutNode.m(), i);
    }

    @Override
    public final void l0(long j, float f, eg0 function1) {
        // After o1 places this coordinator, w0 on the node's J.p runs only when r is false.
        o1(j, f, function1);
        if (this.r) {
            return;
        }
        this.y.J.p.w0();
    }

    @Override
    public final int t0(LambdaWrapper lambdaWrapper) {
        // When a delegate exists, it answers alignment lines itself and the cache lookup below is
        // skipped.
        wm0 wm0Var2 = this.delegate;
        if (wm0Var2 != null) {
            return wm0Var2.t0(lambdaWrapper);
        }
        h21 h21Var = this.y.J.p;
        LayoutValueCache layoutValueCache = h21Var.B;
        // Unless q is already set, the cache is flagged. While j.d is Measuring it sets f, and
        // when b is set it also raises z and A on h21. In any other state it sets g.
        if (!h21Var.q) {
            sr0 sr0Var = h21Var.j.d;
            sr0 sr0Var2 = sr0.Measuring;
            if (sr0Var == sr0Var2) {
                layoutValueCache.f = true;
                if (layoutValueCache.b) {
                    h21Var.z = true;
                    h21Var.A = true;
                }
            } else {
                layoutValueCache.g = true;
            }
        }
        LayoutNodeOwner o = h21Var.o();
        // o.s is forced to true while q() runs and is then restored to its earlier value, so an
        // outer setting is not lost.
        boolean z = o.s;
        o.s = true;
        h21Var.q();
        o.s = z;
        Integer num = (Integer) layoutValueCache.i.get(lambdaWrapper);
        if (num != null) {
            return num.intValue();
        }
        // A line missing from the cache map gives Integer.MIN_VALUE instead of null.
        return Integer.MIN_VALUE;
    }
}
