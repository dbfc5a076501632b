package unnamed;

public final class IdentityElement implements y51 {
    /**
     * The shared instance uses kind 0, so its s() returns 0.
     */
    public static final IdentityElement identity;  // Singleton instance
    public final byte kind;  // Selects the scale factor

    public IdentityElement(byte kind) {
        this.kind = kind;
    }

    static {
        identity = new IdentityElement((byte)0);  // Initialize singleton with kind=0
    }

    /**
     * Every method except s() behaves the same for all kinds.
     */
    @Override
    public final yw g(yw context) {
        switch (kind) {
            case 0: {
                return ad.N(this, context);
            }
            default: {
                return ad.N(this, context);
            }
        }
    }

    @Override
    public final ww k(xw key) {
        switch (kind) {
            case 0: {
                return ad.y(this, key);
            }
            default:
                return ad.y(this, key);
        }
    }

    @Override
    public final Object n(ig0 operation, Object initialValue) {
        switch (kind) {
            case 0: {
                return operation.invoke(initialValue, this);
            }
            default:
                return operation.invoke(initialValue, this);
        }

    }

    @Override
    public final yw r(xw key) {
        switch (kind) {
            case 0: {
                return ad.I(this, key);
            }
            default:
                return ad.I(this, key);
        }
    }

    @Override
    public final float s() {
        // Kind 0 gives 0, any other kind gives 1.
        switch (kind) {
            case 0: {
                return (float)0;
            }
            default:
                return 1.0f;
        }
    }
}
