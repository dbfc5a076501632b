/*
 * Layout node wrapper that routes measurement through the mr0 modifier it holds, passing itself
 * and the wrapped node z for each intrinsic query and for full measurement. In e the constraints
 * are applied first, the modifier's result is stored through r1, and the node returns itself.
 * Drawing runs the wrapped node first and may then outline the bounds. An optional nr0 delegate,
 * created eagerly or later by S0, answers alignment-line queries when present.
 */
package unnamed;

public final class ModifiedLayoutNode extends x91 {
    // Stroke paint used when layout bounds are shown
    public static final j8 LAYOUT_BOUNDS_PAINT;

    static {
        j8 paint = l8.g();
        int unused = Color.h;
        paint.f(Color.e);
        paint.l(1.0f);
        paint.m(1);
        LAYOUT_BOUNDS_PAINT = paint;
    }

    public mr0 modifier;
    public nr0 delegate;

    public ModifiedLayoutNode(wr0 layoutNode, mr0 modifier0) {
        super(layoutNode);
        this.modifier = modifier0;
        // The delegate exists from the start only when layoutNode.l is non-null; otherwise V0
        // returns null until S0 creates it.
        this.delegate = layoutNode.l != null ? new nr0(this) : null;
        // A modifier whose node has bit 0x200 set in g makes construction end by throwing after
        // u81.b() runs.
        if ((((q51) modifier0).e.g & 0x200) != 0) {
            u81.b();
            throw null;
        }
    }

    public final void updateModifier(mr0 modifier) {
        // A different modifier with bit 0x200 set is rejected after calling u81.b(), which leaves
        // the current one in place; an equal modifier is stored even if it has that bit.
        if (!modifier.equals(this.modifier) && (((q51) modifier).e.g & 0x200) != 0) {
            u81.b();
            return;
        }
        this.modifier = modifier;
    }

    @Override
    public final int O(int width) {
        mr0 measureWrapper = this.modifier;
        x91 wrapped = this.z;
        // getClass throws if z is null, so every measurement path here requires a wrapped node.
        wrapped.getClass();
        return measureWrapper.U(this, wrapped, width);
    }

    @Override
    public final void S0() {
        if (this.delegate == null) {
            this.delegate = new nr0(this);
        }
    }

    @Override
    public final nz0 V0() {
        return this.delegate;
    }

    @Override
    public final q51 X0() {
        return ((q51) this.modifier).e;
    }

    @Override
    public final int Z(int width) {
        mr0 measureWrapper = this.modifier;
        x91 wrapped = this.z;
        wrapped.getClass();
        return measureWrapper.f(this, wrapped, width);
    }

    @Override
    public final int b0(int height) {
        mr0 measureWrapper = this.modifier;
        x91 wrapped = this.z;
        wrapped.getClass();
        return measureWrapper.C(this, wrapped, height);
    }

    @Override
    public final hi1 e(long constraints) {
        this.o0(constraints);
        mr0 measureWrapper = this.modifier;
        x91 wrapped = this.z;
        wrapped.getClass();
        this.r1(measureWrapper.e(this, wrapped, constraints));
        this.i1();
        return this;
    }

    @Override
    public final int f(int height) {
        mr0 measureWrapper = this.modifier;
        x91 wrapped = this.z;
        wrapped.getClass();
        return measureWrapper.o(this, wrapped, height);
    }

    @Override
    public final void l0(long position, float zIndex, Function1 layerBlock) {
        this.o1(position, zIndex, layerBlock);
        if (!this.r) {
            this.j1();
            lz0 wrapped = this.z;
            wrapped.getClass();
            // The wrapped node's s is set to this node's value only while E0().d() runs and is
            // then restored, so the change does not outlive this call.
            boolean previous = wrapped.s;
            wrapped.s = this.s;
            this.E0().d();
            wrapped.s = previous;
        }
    }

    @Override
    public final void n1(mm canvas, bi0 layer) {
        x91 wrapped = this.z;
        wrapped.getClass();
        wrapped.Q0(canvas, layer);
        if (((w5) zr0.a(this.y)).getShowLayoutBounds()) {
            x91 wrapped1 = this.z;
            if (wrapped1 != null && (!fo0.a(this.g, wrapped1.g) || !yn0.a(wrapped1.J, 0L))) {
                long size = this.g;
                // The high and low 32 bits of g give the rectangle's extent, inset by half a unit.
                // For a size packed as 100 and 40, the rectangle runs from (0.5, 0.5) to (99.5,
                // 39.5).
                canvas.p(0.5f, 0.5f, (int) (size >> 32) - 0.5f, (int) (size & 0xFFFFFFFFL) - 0.5f, ModifiedLayoutNode.LAYOUT_BOUNDS_PAINT);
            }
        }
    }

    @Override
    public final int t0(j3 alignmentLine) {
        nz0 lookaheadDelegate = this.delegate;
        if (lookaheadDelegate != null) {
            p71 alignmentLinesQueryDelegate = lookaheadDelegate.D;
            int index = alignmentLinesQueryDelegate.d(alignmentLine);
            // A negative index from d is reported as Integer.MIN_VALUE; otherwise the value stored
            // at that index in c is returned.
            return index < 0 ? Integer.MIN_VALUE : alignmentLinesQueryDelegate.c[index];
        }
        return cd.m(this, alignmentLine);
    }
}
