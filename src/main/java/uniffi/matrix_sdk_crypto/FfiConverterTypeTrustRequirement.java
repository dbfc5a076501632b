/*
 * Stores each TrustRequirement constant in a byte buffer as a 4-byte int equal to its ordinal plus
 * one, and turns such an int back into the constant through values(). The tags therefore follow
 * the order of declaration. Lifting and lowering through a RustBuffer go to the
 * FfiConverterRustBuffer defaults with this singleton.
 */
package uniffi.matrix_sdk_crypto;

import java.nio.ByteBuffer;


public final class FfiConverterTypeTrustRequirement implements FfiConverterRustBuffer<TrustRequirement> {
    public static final FfiConverterTypeTrustRequirement INSTANCE = new FfiConverterTypeTrustRequirement();

    private FfiConverterTypeTrustRequirement() {
    }

    @Override
    public TrustRequirement liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public TrustRequirement read(ByteBuffer buf) {
        try {
            // A tag of 0, or one past the last constant, falls outside values(), and throws.
            return TrustRequirement.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(TrustRequirement value, ByteBuffer buf) {
        // The plus-one offset leaves 0 unused as a tag. For example, ordinal 0 goes out as 1, and
        // read maps 1 back to values()[0].
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(TrustRequirement value) {
        // The size is the same 4-byte int for every constant.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TrustRequirement value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public TrustRequirement lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(TrustRequirement value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
