/*
 * Encodes each X509SignatureScheme constant as a 4-byte int equal to its ordinal plus one, and
 * decodes it by indexing values(), so the tags follow the order of declaration. RawX509Signature's
 * converter uses this one for its scheme field.
 */
package uniffi.matrix_sdk_crypto;

import java.nio.ByteBuffer;


public final class FfiConverterTypeX509SignatureScheme implements FfiConverterRustBuffer<X509SignatureScheme> {
    public static final FfiConverterTypeX509SignatureScheme INSTANCE = new FfiConverterTypeX509SignatureScheme();

    private FfiConverterTypeX509SignatureScheme() {
    }

    @Override
    public X509SignatureScheme liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public X509SignatureScheme read(ByteBuffer buf) {
        try {
            // Tags of 0 or above the constant count throw.
            return X509SignatureScheme.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(X509SignatureScheme value, ByteBuffer buf) {
        // Example: ordinal 0 is written as 1, and read subtracts one to get back values()[0].
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(X509SignatureScheme value) {
        // One 4-byte int, whatever the constant.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(X509SignatureScheme value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public X509SignatureScheme lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(X509SignatureScheme value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
