/*
 * Moves UtdCause constants through a byte buffer as 4-byte ints holding the ordinal plus one,
 * decoding them by indexing values(). The RustBuffer entry points hand this singleton to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.matrix_sdk_crypto;

import java.nio.ByteBuffer;


public final class FfiConverterTypeUtdCause implements FfiConverterRustBuffer<UtdCause> {
    public static final FfiConverterTypeUtdCause INSTANCE = new FfiConverterTypeUtdCause();

    private FfiConverterTypeUtdCause() {
    }

    @Override
    public UtdCause liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public UtdCause read(ByteBuffer buf) {
        try {
            // Minus one reverses write's offset. Tags out of range throw.
            return UtdCause.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(UtdCause value, ByteBuffer buf) {
        // Example: ordinal 1 goes out as 2, and read returns values()[1] for it. Adding or moving
        // constants shifts the tags of the ones after them.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(UtdCause value) {
        // Always the 4 bytes of one int.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UtdCause value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public UtdCause lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(UtdCause value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
