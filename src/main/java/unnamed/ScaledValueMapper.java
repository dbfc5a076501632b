package unnamed;

/**
 * Takes one Number argument. The owner's fields e and f are read on every call, so changes to them
 * apply to the next call.
 */
public final class ScaledValueMapper extends wq0 implements eg0 {
    public final byte kind;
    public final eq1 owner;

    public ScaledValueMapper(eq1 owner, byte b) {
        super(1);
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind 0 clamps the input before mapping; otherwise the mapped result is clamped
        if (this.kind == 0) {
            // A null or non-Number p1 throws before any mapping happens.
            return this.owner.n.c(vs0.o(((Number) p1).doubleValue(), this.owner.e, this.owner.f));
        }
        return vs0.o(this.owner.k.c(((Number) p1).doubleValue()), this.owner.e, this.owner.f);
    }
}
