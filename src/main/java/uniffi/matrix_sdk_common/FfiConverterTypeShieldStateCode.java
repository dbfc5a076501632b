/*
 * Encodes a ShieldStateCode as a 4-byte, 1-based position in the enum's declaration order.
 * Reordering or inserting constants therefore changes the value sent across the FFI.
 */
package uniffi.matrix_sdk_common;

import java.nio.ByteBuffer;


public final class FfiConverterTypeShieldStateCode implements FfiConverterRustBuffer<ShieldStateCode> {
    public static final FfiConverterTypeShieldStateCode INSTANCE = new FfiConverterTypeShieldStateCode();

    private FfiConverterTypeShieldStateCode() {
    }

    @Override
    public ShieldStateCode liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public ShieldStateCode read(ByteBuffer buf) {
        buf.getClass();
        try {
            // Tag 1 maps to values()[0]. A tag of 0, or one past the last constant, gives a bad
            // index. The resulting ArrayIndexOutOfBoundsException is an IndexOutOfBoundsException,
            // so it is caught and rethrown as a RuntimeException with the original as its cause.
            return ShieldStateCode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(ShieldStateCode value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(ShieldStateCode shieldStateCode) {
        shieldStateCode.getClass();
        // Every constant takes the same fixed 4 bytes.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ShieldStateCode value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public ShieldStateCode lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(ShieldStateCode value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
