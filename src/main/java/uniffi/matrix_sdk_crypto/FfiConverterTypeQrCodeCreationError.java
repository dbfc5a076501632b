/*
 * Maps the two QrCodeCreationException subclasses to the 4-byte tags 1 and 2 in a byte buffer.
 * read rebuilds the subclass from a tag and the string after it. write puts out only the tag, so
 * allocationSize is a constant 4. The lift and lower methods defer to the FfiConverterRustBuffer
 * defaults, passing this singleton.
 */
package uniffi.matrix_sdk_crypto;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class FfiConverterTypeQrCodeCreationError implements FfiConverterRustBuffer<QrCodeCreationException> {
    /**
     * One shared instance; the constructor is private.
     */
    public static final FfiConverterTypeQrCodeCreationError INSTANCE = new FfiConverterTypeQrCodeCreationError();

    private FfiConverterTypeQrCodeCreationError() {
    }

    @Override
    public QrCodeCreationException liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public QrCodeCreationException read(ByteBuffer buf) {
        // A known tag is followed by a string that becomes the exception's argument. Any other
        // tag, including 0, throws.
        switch (buf.getInt()) {
            case 1:
                // Tag 1 followed by a string yields a TooLongBaseUrl holding that string; tag 2
                // does the same for TooLongRendezvousId.
                return new QrCodeCreationException.TooLongBaseUrl(FfiConverterString.INSTANCE.read(buf));
            case 2:
                return new QrCodeCreationException.TooLongRendezvousId(FfiConverterString.INSTANCE.read(buf));
            default:
                throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }
    }

    @Override
    public void write(QrCodeCreationException value, ByteBuffer buf) {
        // Tags here must stay equal to the cases in read. Anything that is neither variant throws.
        if (value instanceof QrCodeCreationException.TooLongBaseUrl) {
            buf.putInt(1);
        } else if (!(value instanceof QrCodeCreationException.TooLongRendezvousId)) {
            // A null value lands here too, because instanceof is false for null.
            CoroutineIntrinsics.unreachable();
        } else {
            buf.putInt(2);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(QrCodeCreationException value) {
        // Only the four bytes of the tag, for either variant.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(QrCodeCreationException value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public QrCodeCreationException lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(QrCodeCreationException value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
