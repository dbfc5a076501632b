/*
 * Writes each SignatureState constant as a 4-byte int holding its ordinal plus one, and reads it
 * back by indexing into values(), so the tag numbers follow the order of declaration. RustBuffer
 * conversions go through the FfiConverterRustBuffer defaults with this singleton.
 */
package uniffi.matrix_sdk_crypto;

import java.nio.ByteBuffer;


public final class FfiConverterTypeSignatureState implements FfiConverterRustBuffer<SignatureState> {
    public static final FfiConverterTypeSignatureState INSTANCE = new FfiConverterTypeSignatureState();

    private FfiConverterTypeSignatureState() {
    }

    @Override
    public SignatureState liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public SignatureState read(ByteBuffer buf) {
        try {
            // Undoes the plus-one offset. Out-of-range tags such as 0 throw instead of giving
            // a constant.
            return SignatureState.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Rethrown with the index failure kept as the cause.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SignatureState value, ByteBuffer buf) {
        // Example: ordinal 2 is written as 3, and read subtracts one and returns values()[2].
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SignatureState value) {
        // A fixed 4 bytes for every constant.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SignatureState value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SignatureState lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(SignatureState value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
