/*
 * Encodes each QrCodeIntent constant as a 4-byte int equal to its ordinal plus one, and decodes it
 * back by indexing values(). The RustBuffer methods pass this singleton to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.matrix_sdk_crypto;

import java.nio.ByteBuffer;


public final class FfiConverterTypeQrCodeIntent implements FfiConverterRustBuffer<QrCodeIntent> {
    public static final FfiConverterTypeQrCodeIntent INSTANCE = new FfiConverterTypeQrCodeIntent();

    private FfiConverterTypeQrCodeIntent() {
    }

    @Override
    public QrCodeIntent liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public QrCodeIntent read(ByteBuffer buf) {
        try {
            // Subtracting one undoes the offset from write. A tag of 0, or one above the constant
            // count, indexes out of range, and throws.
            return QrCodeIntent.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Wraps the index failure and keeps it as the cause.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(QrCodeIntent value, ByteBuffer buf) {
        // Example: the first constant, with ordinal 0, is written as 1, so read sees 1 and picks
        // values()[0]. Reordering the constants changes every tag.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(QrCodeIntent value) {
        // Every constant takes one 4-byte int.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(QrCodeIntent value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public QrCodeIntent lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(QrCodeIntent value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
