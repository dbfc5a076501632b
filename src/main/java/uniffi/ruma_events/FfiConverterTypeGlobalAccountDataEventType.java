/*
 * Encodes GlobalAccountDataEventType values as a 4-byte tag from 1 to 13; only SecretStorageKey
 * (tag 8, a string via FfiConverterString) and Custom (tag 13, via FfiConverterTypePrivateString)
 * carry a payload after the tag. read dispatches on the tag, write emits the matching tag and then
 * the payload, and allocationSize_I7RO_PI sizes the same layout, so all three must keep identical
 * numbering. lift and lower wrap this layout in a whole RustBuffer through
 * FfiConverterRustBuffer.DefaultImpls.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

import kotlin.NoWhenBranchMatchedException;

public final class FfiConverterTypeGlobalAccountDataEventType implements FfiConverterRustBuffer<GlobalAccountDataEventType> {
    public static final FfiConverterTypeGlobalAccountDataEventType INSTANCE = new FfiConverterTypeGlobalAccountDataEventType();

    private FfiConverterTypeGlobalAccountDataEventType() {
    }

    @Override
    public GlobalAccountDataEventType read(ByteBuffer buf) {
        // Reads and consumes the 4-byte tag; for tags 8 and 13 the payload is read from the bytes
        // right after it.
        switch (buf.getInt()) {
            case 1:
                return GlobalAccountDataEventType.Direct.INSTANCE;
            case 2:
                return GlobalAccountDataEventType.IdentityServer.INSTANCE;
            case 3:
                return GlobalAccountDataEventType.InvitePermissionConfig.INSTANCE;
            case 4:
                return GlobalAccountDataEventType.IgnoredUserList.INSTANCE;
            case 5:
                return GlobalAccountDataEventType.ImagePackRooms.INSTANCE;
            case 6:
                return GlobalAccountDataEventType.PushRules.INSTANCE;
            case 7:
                return GlobalAccountDataEventType.SecretStorageDefaultKey.INSTANCE;
            case 8:
                // Must use the same converter that write uses for tag 8, since SecretStorageKey
                // and Custom go through different string converters.
                return new GlobalAccountDataEventType.SecretStorageKey(FfiConverterString.INSTANCE.read(buf));
            case 9:
                return GlobalAccountDataEventType.MediaPreviewConfig.INSTANCE;
            case 10:
                return GlobalAccountDataEventType.UnstableMediaPreviewConfig.INSTANCE;
            case 11:
                return GlobalAccountDataEventType.RecentEmoji.INSTANCE;
            case 12:
                return GlobalAccountDataEventType.KeyBackup.INSTANCE;
            case 13:
                // Custom reads through FfiConverterTypePrivateString, matching what write emits
                // for tag 13.
                return new GlobalAccountDataEventType.Custom(FfiConverterTypePrivateString.INSTANCE.read(buf));
            default:
                // An unknown tag is an error.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public long allocationSize_I7RO_PI(GlobalAccountDataEventType value) {
        // The payload-free variants have empty branches that drop out of the chain to the outer
        // return of 4.
        if (value instanceof GlobalAccountDataEventType.Direct) {
        } else if (value instanceof GlobalAccountDataEventType.IdentityServer) {
        } else if (value instanceof GlobalAccountDataEventType.InvitePermissionConfig) {
        } else if (value instanceof GlobalAccountDataEventType.IgnoredUserList) {
        } else if (value instanceof GlobalAccountDataEventType.ImagePackRooms) {
        } else if (value instanceof GlobalAccountDataEventType.PushRules) {
        } else if (value instanceof GlobalAccountDataEventType.SecretStorageDefaultKey) {
        } else if (value instanceof GlobalAccountDataEventType.SecretStorageKey) {
            // For a key "abc" this gives 4 + (3*3+4) = 17 bytes, an upper bound above the 4+4+3 =
            // 11 bytes that write produces.
            return ((long) 4) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((GlobalAccountDataEventType.SecretStorageKey) value).getV1());
        } else {
            // The chain continues in a nested else; its empty branches fall to the inner return of
            // 4.
            if (value instanceof GlobalAccountDataEventType.MediaPreviewConfig) {
            } else if (value instanceof GlobalAccountDataEventType.UnstableMediaPreviewConfig) {
            } else if (value instanceof GlobalAccountDataEventType.RecentEmoji) {
            } else if (value instanceof GlobalAccountDataEventType.KeyBackup) {
            } else if (value instanceof GlobalAccountDataEventType.Custom) {
                return ((long) 4) + FfiConverterTypePrivateString.INSTANCE.allocationSize_I7RO_PI(((GlobalAccountDataEventType.Custom) value).getV1());
            } else {
                // Reached for null or any subtype not listed, since every instanceof test fails.
                throw new NoWhenBranchMatchedException();
            }
            return (long) 4;
        }
        return (long) 4;
    }

    @Override
    public void write(GlobalAccountDataEventType value, ByteBuffer buf) {
        // Each branch writes only the tag, except tags 8 and 13, whose payload follows
        // immediately.
        if (value instanceof GlobalAccountDataEventType.Direct) {
            buf.putInt(1);
        } else if (value instanceof GlobalAccountDataEventType.IdentityServer) {
            buf.putInt(2);
        } else if (value instanceof GlobalAccountDataEventType.InvitePermissionConfig) {
            buf.putInt(3);
        } else if (value instanceof GlobalAccountDataEventType.IgnoredUserList) {
            buf.putInt(4);
        } else if (value instanceof GlobalAccountDataEventType.ImagePackRooms) {
            buf.putInt(5);
        } else if (value instanceof GlobalAccountDataEventType.PushRules) {
            buf.putInt(6);
        } else if (value instanceof GlobalAccountDataEventType.SecretStorageDefaultKey) {
            buf.putInt(7);
        } else if (value instanceof GlobalAccountDataEventType.SecretStorageKey) {
            // The tag goes first, then the string as a length prefix and UTF-8 bytes, the order
            // read expects.
            buf.putInt(8);
            FfiConverterString.INSTANCE.write(((GlobalAccountDataEventType.SecretStorageKey) value).getV1(), buf);
        } else if (value instanceof GlobalAccountDataEventType.MediaPreviewConfig) {
            buf.putInt(9);
        } else if (value instanceof GlobalAccountDataEventType.UnstableMediaPreviewConfig) {
            buf.putInt(10);
        } else if (value instanceof GlobalAccountDataEventType.RecentEmoji) {
            buf.putInt(11);
        } else if (value instanceof GlobalAccountDataEventType.KeyBackup) {
            buf.putInt(12);
        } else if (!(value instanceof GlobalAccountDataEventType.Custom)) {
            throw new NoWhenBranchMatchedException();
        } else {
            buf.putInt(13);
            // The Custom payload is written with FfiConverterTypePrivateString, the converter read
            // uses for tag 13.
            FfiConverterTypePrivateString.INSTANCE.write(((GlobalAccountDataEventType.Custom) value).getV1(), buf);
        }
    }

    @Override
    public GlobalAccountDataEventType liftFromRustBuffer(RustBuffer.ByValue value) {
        // Delegates to the shared default, which goes on to FfiConverter.DefaultImpls.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(GlobalAccountDataEventType value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public GlobalAccountDataEventType lift(RustBuffer.ByValue value) {
        // lift reaches this class's liftFromRustBuffer through the default, so both give the same
        // result.
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(GlobalAccountDataEventType value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
