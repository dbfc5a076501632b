/*
 * Converts LoginQrCodeDecodeException values to and from a byte buffer, using a 4-byte integer tag
 * for each subclass, numbered 1 to 7. read turns a tag plus the string after it into the matching
 * subclass. write puts out only the tag, which is why allocationSize reports a flat 4 bytes. The
 * RustBuffer-facing methods hand this singleton to the FfiConverterRustBuffer defaults, so those
 * defaults can reach this converter's read, write and allocationSize.
 */
package uniffi.matrix_sdk_crypto;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class FfiConverterTypeLoginQrCodeDecodeError implements FfiConverterRustBuffer<LoginQrCodeDecodeException> {
    /**
     * The one shared instance; the private constructor keeps callers on it.
     */
    public static final FfiConverterTypeLoginQrCodeDecodeError INSTANCE = new FfiConverterTypeLoginQrCodeDecodeError();

    private FfiConverterTypeLoginQrCodeDecodeError() {
    }

    @Override
    public LoginQrCodeDecodeException liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public LoginQrCodeDecodeException read(ByteBuffer buf) {
        // The tag comes first. Each known tag is followed by a string, which becomes the
        // exception's constructor argument. Any tag outside 1 to 7 throws.
        switch (buf.getInt()) {
            case 1:
                // Example: a buffer holding tag 1 and then an encoded string gives a NotEnoughData
                // that carries that string.
                return new LoginQrCodeDecodeException.NotEnoughData(FfiConverterString.INSTANCE.read(buf));
            case 2:
                return new LoginQrCodeDecodeException.NotUtf8(FfiConverterString.INSTANCE.read(buf));
            case 3:
                return new LoginQrCodeDecodeException.UrlParse(FfiConverterString.INSTANCE.read(buf));
            case 4:
                return new LoginQrCodeDecodeException.InvalidIntent(FfiConverterString.INSTANCE.read(buf));
            case 5:
                return new LoginQrCodeDecodeException.InvalidType(FfiConverterString.INSTANCE.read(buf));
            case 6:
                return new LoginQrCodeDecodeException.Base64(FfiConverterString.INSTANCE.read(buf));
            case 7:
                return new LoginQrCodeDecodeException.InvalidPrefix(FfiConverterString.INSTANCE.read(buf));
            default:
                throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }
    }

    @Override
    public void write(LoginQrCodeDecodeException value, ByteBuffer buf) {
        // The tags must mirror the cases in read, from NotEnoughData as 1 through InvalidPrefix as
        // 7. Only the tag is written here; the exception's string is not.
        if (value instanceof LoginQrCodeDecodeException.NotEnoughData) {
            buf.putInt(1);
        } else if (value instanceof LoginQrCodeDecodeException.NotUtf8) {
            buf.putInt(2);
        } else if (value instanceof LoginQrCodeDecodeException.UrlParse) {
            buf.putInt(3);
        } else if (value instanceof LoginQrCodeDecodeException.InvalidIntent) {
            buf.putInt(4);
        } else if (value instanceof LoginQrCodeDecodeException.InvalidType) {
            buf.putInt(5);
        } else if (value instanceof LoginQrCodeDecodeException.Base64) {
            buf.putInt(6);
        } else if (!(value instanceof LoginQrCodeDecodeException.InvalidPrefix)) {
            // Reached by any value that matches none of the seven subclasses, null included,
            // because instanceof is false for null.
            CoroutineIntrinsics.unreachable();
        } else {
            buf.putInt(7);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(LoginQrCodeDecodeException value) {
        // Four bytes for the int tag, matching what write puts out, whatever the variant.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LoginQrCodeDecodeException value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public LoginQrCodeDecodeException lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(LoginQrCodeDecodeException value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
