/*
 * Encodes EphemeralRoomEventType values as a 4-byte tag, 1 for Receipt, 2 for Typing and 3 for
 * Custom, with Custom followed by its string as FfiConverterTypePrivateString encodes it. read,
 * write and allocationSize_I7RO_PI must keep the same numbering and payload order. lift and lower
 * wrap this layout in a whole RustBuffer via FfiConverterRustBuffer.DefaultImpls.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

import kotlin.NoWhenBranchMatchedException;

public final class FfiConverterTypeEphemeralRoomEventType implements FfiConverterRustBuffer<EphemeralRoomEventType> {
    public static final FfiConverterTypeEphemeralRoomEventType INSTANCE = new FfiConverterTypeEphemeralRoomEventType();

    private FfiConverterTypeEphemeralRoomEventType() {
    }

    @Override
    public EphemeralRoomEventType read(ByteBuffer buf) {
        // The tag consumes 4 bytes first, leaving buf positioned at any Custom payload.
        switch (buf.getInt()) {
            case 1:
                return EphemeralRoomEventType.Receipt.INSTANCE;
            case 2:
                return EphemeralRoomEventType.Typing.INSTANCE;
            case 3:
                return new EphemeralRoomEventType.Custom(FfiConverterTypePrivateString.INSTANCE.read(buf));
            default:
                // Any other tag is an error.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public long allocationSize_I7RO_PI(EphemeralRoomEventType value) {
        // Receipt and Typing fall through to the final return of 4, the tag alone; only Custom
        // adds its payload size.
        if (value instanceof EphemeralRoomEventType.Receipt) {
        } else if (value instanceof EphemeralRoomEventType.Typing) {
        } else if (value instanceof EphemeralRoomEventType.Custom) {
            return ((long) 4) + FfiConverterTypePrivateString.INSTANCE.allocationSize_I7RO_PI(((EphemeralRoomEventType.Custom) value).getV1());
        } else {
            // Also reached for null, since every instanceof test fails.
            throw new NoWhenBranchMatchedException();
        }
        return (long) 4;
    }

    @Override
    public void write(EphemeralRoomEventType value, ByteBuffer buf) {
        if (value instanceof EphemeralRoomEventType.Receipt) {
            buf.putInt(1);
        } else if (value instanceof EphemeralRoomEventType.Typing) {
            buf.putInt(2);
        } else if (!(value instanceof EphemeralRoomEventType.Custom)) {
            throw new NoWhenBranchMatchedException();
        } else {
            // The tag precedes the payload, matching the order read expects.
            buf.putInt(3);
            FfiConverterTypePrivateString.INSTANCE.write(((EphemeralRoomEventType.Custom) value).getV1(), buf);
        }
    }

    @Override
    public EphemeralRoomEventType liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(EphemeralRoomEventType value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public EphemeralRoomEventType lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(EphemeralRoomEventType value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
