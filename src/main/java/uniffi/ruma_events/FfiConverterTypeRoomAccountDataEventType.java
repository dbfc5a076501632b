/*
 * Converts RoomAccountDataEventType values to and from a tagged byte layout in which a 4-byte tag
 * from 1 to 8 selects the variant. Only tag 8, Custom, carries a PrivateString payload after the
 * tag. read switches on the tag, write picks the tag by testing the value's class, and
 * allocationSize_I7RO_PI returns the byte count write will produce, so tags and sizes in the three
 * methods must stay in step. The RustBuffer-level overrides forward to
 * FfiConverterRustBuffer.DefaultImpls and add no logic of their own.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class FfiConverterTypeRoomAccountDataEventType implements FfiConverterRustBuffer<RoomAccountDataEventType> {
    public static final FfiConverterTypeRoomAccountDataEventType INSTANCE = new FfiConverterTypeRoomAccountDataEventType();

    private FfiConverterTypeRoomAccountDataEventType() {
    }

    /**
     * This override and the three after it pass this converter to
     * FfiConverterRustBuffer.DefaultImpls and never touch a tag themselves.
     */
    @Override
    public RoomAccountDataEventType liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RoomAccountDataEventType value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RoomAccountDataEventType lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(RoomAccountDataEventType value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RoomAccountDataEventType read(ByteBuffer buf) {
        // Consumes a 4-byte tag, and fieldless variants return their shared INSTANCE. Example: tag
        // 3 yields MarkedUnread.INSTANCE and advances the position by 4.
        switch (buf.getInt()) {
            case 1:
                return (RoomAccountDataEventType.FullyRead.INSTANCE);
            case 2:
                return (RoomAccountDataEventType.Tag.INSTANCE);
            case 3:
                return (RoomAccountDataEventType.MarkedUnread.INSTANCE);
            case 4:
                return (RoomAccountDataEventType.UnstableMarkedUnread.INSTANCE);
            case 5:
                return (RoomAccountDataEventType.MediaPreviewConfig.INSTANCE);
            case 6:
                return (RoomAccountDataEventType.UnstableMediaPreviewConfig.INSTANCE);
            case 7:
                return (RoomAccountDataEventType.SpaceOrder.INSTANCE);
            case 8:
                // Custom's payload follows the tag in the same buffer, so tag 8 consumes 12 bytes:
                // 4 for the tag and 8 for the handle.
                return new RoomAccountDataEventType.Custom(FfiConverterTypePrivateString.INSTANCE.read(buf));
            default:
                // Tags outside 1 to 8, including 0 and negative values, throw rather than being
                // treated as Custom.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public void write(RoomAccountDataEventType value, ByteBuffer buf) {
        // Tag numbers mirror read's switch. Example: SpaceOrder writes 7, and read's case 7
        // returns SpaceOrder.INSTANCE, so changing one side alone breaks round trips.
        if (value instanceof RoomAccountDataEventType.FullyRead) {
            buf.putInt(1);
        } else if (value instanceof RoomAccountDataEventType.Tag) {
            buf.putInt(2);
        } else if (value instanceof RoomAccountDataEventType.MarkedUnread) {
            buf.putInt(3);
        } else if (value instanceof RoomAccountDataEventType.UnstableMarkedUnread) {
            buf.putInt(4);
        } else if (value instanceof RoomAccountDataEventType.MediaPreviewConfig) {
            buf.putInt(5);
        } else if (value instanceof RoomAccountDataEventType.UnstableMediaPreviewConfig) {
            buf.putInt(6);
        } else if (value instanceof RoomAccountDataEventType.SpaceOrder) {
            buf.putInt(7);
        } else if (value instanceof RoomAccountDataEventType.Custom) {
            // The tag goes first and the payload second, the order read expects.
            buf.putInt(8);
            FfiConverterTypePrivateString.INSTANCE.write(((RoomAccountDataEventType.Custom) value).getV1(), buf);
        } else {
            // A null value or an unlisted subclass throws here with nothing written to buf.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public long allocationSize_I7RO_PI(RoomAccountDataEventType value) {
        // The size must equal what write emits: 4 for each fieldless variant, and 4 + 8 = 12 for
        // Custom.
        if (value instanceof RoomAccountDataEventType.FullyRead) {
            return 4L;
        } else if (value instanceof RoomAccountDataEventType.Tag) {
            return 4L;
        } else if (value instanceof RoomAccountDataEventType.MarkedUnread) {
            return 4L;
        } else if (value instanceof RoomAccountDataEventType.UnstableMarkedUnread) {
            return 4L;
        } else if (value instanceof RoomAccountDataEventType.MediaPreviewConfig) {
            return 4L;
        } else if (value instanceof RoomAccountDataEventType.UnstableMediaPreviewConfig) {
            return 4L;
        } else if (value instanceof RoomAccountDataEventType.SpaceOrder) {
            return 4L;
        } else if (value instanceof RoomAccountDataEventType.Custom) {
            return 4 +
                FfiConverterTypePrivateString.INSTANCE.allocationSize_I7RO_PI(((RoomAccountDataEventType.Custom) value).getV1());
        } else {
            // Reached for null or an unlisted subclass, the same inputs that write rejects by
            // throwing NoWhenBranchMatchedException directly.
            CoroutineIntrinsics.noWhenBranchMatched();
            return 0L;
        }
    }
}
