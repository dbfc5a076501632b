/*
 * Serializes ErrorReason as a 4-byte integer one greater than its ordinal, both ways, with all
 * other conversions going through the RustBuffer defaults.
 */
package uniffi.matrix_sdk_contentscanner;

import java.nio.ByteBuffer;


public final class FfiConverterTypeErrorReason implements FfiConverterRustBuffer<ErrorReason> {
    private FfiConverterTypeErrorReason() {}

    @Override
    public ErrorReason liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public ErrorReason read(java.nio.ByteBuffer buf) {
        try {
            // Wire values start at 1: 1 gives values()[0] and 2 gives values()[1]. A value of 0, a
            // negative one or one past the last constant overflows the array and becomes a
            // RuntimeException.
            return ErrorReason.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(ErrorReason value) {
        // Every constant takes the same 4 bytes, whatever its value.
        return 4L;
    }

    @Override
    public void write(ErrorReason value, java.nio.ByteBuffer buf) {
        // The inverse of read, so the wire numbers follow declaration order; reordering the enum's
        // constants changes what each number means.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ErrorReason value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public ErrorReason lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(ErrorReason value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    public static final FfiConverterTypeErrorReason INSTANCE = new FfiConverterTypeErrorReason();
}
