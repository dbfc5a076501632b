/*
 * Converts room-list filter values to and from the tagged byte layout used across the
 * foreign-function boundary. Each value is encoded as a 4-byte integer tag from 1 to 18 that names
 * its variant, followed by that variant's payload, if it has one. The payload is handled by the
 * converter for the payload's type. read decodes the tag and rebuilds the variant, and write emits
 * the same tag and payload. allocationSize_I7RO_PI reports how many bytes write will produce, so a
 * buffer can be sized beforehand. All three methods must agree on each variant's tag and on
 * payload order, or a value decodes as the wrong variant and every later field in the buffer is
 * misaligned.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import uniffi.matrix_sdk_ui.FfiConverterTypeRoomListFilterCategory;
import uniffi.matrix_sdk_ui.FfiConverterTypeRoomListFilterReadReceipts;

import unnamed.CoroutineIntrinsics;

/**
 * Stateless converter used through the single INSTANCE; the private constructor keeps callers from
 * creating others.
 */
public final class FfiConverterTypeRoomListEntriesDynamicFilterKind implements FfiConverterRustBuffer<RoomListEntriesDynamicFilterKind> {
    public static final FfiConverterTypeRoomListEntriesDynamicFilterKind INSTANCE = new FfiConverterTypeRoomListEntriesDynamicFilterKind();

    private FfiConverterTypeRoomListEntriesDynamicFilterKind() {}

    /**
     * Delegates to FfiConverterRustBuffer's shared default implementation, passing this converter
     * as the first argument; no variant-specific logic lives here.
     */
    @Override
    public RoomListEntriesDynamicFilterKind liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    /**
     * Same delegation as liftFromRustBuffer, to the default lift.
     */
    @Override
    public RoomListEntriesDynamicFilterKind lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RoomListEntriesDynamicFilterKind read(ByteBuffer buf) {
        // The tag is read first and decides which payload follows, if any; variants without a
        // payload consume only these 4 bytes, so tag 4, for example, leaves buf positioned at the
        // next value.
        int index = buf.getInt();
        switch (index) {
            case 1:
                // All and Any (tag 2) each carry a list of filters of this same kind, read through
                // FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind; only the tag tells
                // them apart.
                return new RoomListEntriesDynamicFilterKind.All(FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.INSTANCE.read(buf));
            case 2:
                return new RoomListEntriesDynamicFilterKind.Any(FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.INSTANCE.read(buf));
            case 3:
                return new RoomListEntriesDynamicFilterKind.Identifiers(FfiConverterSequenceString.INSTANCE.read(buf));
            case 4:
                // Payload-free variants return their shared INSTANCE rather than a new object, so
                // tags 4 to 7, 9 to 13, 15 and 18 yield the same object on every decode.
                return RoomListEntriesDynamicFilterKind.NonSpace.INSTANCE;
            case 5:
                return RoomListEntriesDynamicFilterKind.Space.INSTANCE;
            case 6:
                return RoomListEntriesDynamicFilterKind.NonLeft.INSTANCE;
            case 7:
                return RoomListEntriesDynamicFilterKind.Joined.INSTANCE;
            case 8:
                // ReadReceipts and Category (tag 14) hold a value from the uniffi.matrix_sdk_ui
                // package, decoded by that package's converter for the type.
                return new RoomListEntriesDynamicFilterKind.ReadReceipts(FfiConverterTypeRoomListFilterReadReceipts.INSTANCE.read(buf));
            case 9:
                return RoomListEntriesDynamicFilterKind.Favourite.INSTANCE;
            case 10:
                return RoomListEntriesDynamicFilterKind.LowPriority.INSTANCE;
            case 11:
                return RoomListEntriesDynamicFilterKind.NonLowPriority.INSTANCE;
            case 12:
                return RoomListEntriesDynamicFilterKind.NonFavorite.INSTANCE;
            case 13:
                return RoomListEntriesDynamicFilterKind.Invite.INSTANCE;
            case 14:
                return new RoomListEntriesDynamicFilterKind.Category(FfiConverterTypeRoomListFilterCategory.INSTANCE.read(buf));
            case 15:
                return RoomListEntriesDynamicFilterKind.None.INSTANCE;
            case 16:
                // Tags 16 and 17 both carry a single string pattern, so only the tag separates
                // NormalizedMatchRoomName from FuzzyMatchRoomName; swapping the numbers would
                // decode one as the other without any error.
                return new RoomListEntriesDynamicFilterKind.NormalizedMatchRoomName(FfiConverterString.INSTANCE.read(buf));
            case 17:
                return new RoomListEntriesDynamicFilterKind.FuzzyMatchRoomName(FfiConverterString.INSTANCE.read(buf));
            case 18:
                return RoomListEntriesDynamicFilterKind.DeduplicateVersions.INSTANCE;
            // Any tag outside 1 to 18 reaches this branch, and the method then returns null.
            default:
                CoroutineIntrinsics.v("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    /**
     * Default lowering from FfiConverterRustBuffer, given this converter.
     */
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RoomListEntriesDynamicFilterKind value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    /**
     * Default lower from FfiConverterRustBuffer, given this converter.
     */
    @Override
    public RustBuffer.ByValue lower(RoomListEntriesDynamicFilterKind value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    /**
     * For each known variant the size is 4 bytes for the tag plus whatever the payload's converter
     * reports, mirroring write branch for branch. For example, Joined is exactly 4, while
     * FuzzyMatchRoomName is 4 plus FfiConverterString's size for its pattern.
     */
    @Override
    public long allocationSize_I7RO_PI(RoomListEntriesDynamicFilterKind value) {
        if (value instanceof RoomListEntriesDynamicFilterKind.All) {
            long size = 0 + FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesDynamicFilterKind.All) value).getFilters());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Any) {
            long size = 0 + FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesDynamicFilterKind.Any) value).getFilters());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Identifiers) {
            long size = 0 + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesDynamicFilterKind.Identifiers) value).getIdentifiers());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.NonSpace) {
            return 4L;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Space) {
            return 4L;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.NonLeft) {
            return 4L;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Joined) {
            return 4L;
        }
        // ReadReceipts and Category are sized by the uniffi.matrix_sdk_ui converters, which are
        // the same ones write uses for them.
        if (value instanceof RoomListEntriesDynamicFilterKind.ReadReceipts) {
            long size = 0 + FfiConverterTypeRoomListFilterReadReceipts.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesDynamicFilterKind.ReadReceipts) value).getExpect());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Favourite) {
            return 4L;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.LowPriority) {
            return 4L;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.NonLowPriority) {
            return 4L;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.NonFavorite) {
            return 4L;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Invite) {
            return 4L;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Category) {
            long size = 0 + FfiConverterTypeRoomListFilterCategory.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesDynamicFilterKind.Category) value).getExpect());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.None) {
            return 4L;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.NormalizedMatchRoomName) {
            long size = 0 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesDynamicFilterKind.NormalizedMatchRoomName) value).getPattern());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.FuzzyMatchRoomName) {
            long size = 0 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesDynamicFilterKind.FuzzyMatchRoomName) value).getPattern());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.DeduplicateVersions) {
            return 4L;
        }
        // Reached only by a value that matches none of the listed variant classes, including null,
        // because instanceof is false for null; the method then returns 0.
        CoroutineIntrinsics.m();
        return 0L;
    }

    @Override
    public void write(RoomListEntriesDynamicFilterKind value, ByteBuffer buf) {
        // Each branch writes the tag first and then the payload, the order in which read consumes
        // them; these tag numbers must match read's case labels exactly.
        if (value instanceof RoomListEntriesDynamicFilterKind.All) {
            buf.putInt(1);
            FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.INSTANCE.write(((RoomListEntriesDynamicFilterKind.All) value).getFilters(), buf);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Any) {
            buf.putInt(2);
            FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.INSTANCE.write(((RoomListEntriesDynamicFilterKind.Any) value).getFilters(), buf);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Identifiers) {
            buf.putInt(3);
            FfiConverterSequenceString.INSTANCE.write(((RoomListEntriesDynamicFilterKind.Identifiers) value).getIdentifiers(), buf);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.NonSpace) {
            buf.putInt(4);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Space) {
            buf.putInt(5);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.NonLeft) {
            buf.putInt(6);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Joined) {
            buf.putInt(7);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.ReadReceipts) {
            buf.putInt(8);
            FfiConverterTypeRoomListFilterReadReceipts.INSTANCE.write(((RoomListEntriesDynamicFilterKind.ReadReceipts) value).getExpect(), buf);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Favourite) {
            buf.putInt(9);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.LowPriority) {
            buf.putInt(10);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.NonLowPriority) {
            buf.putInt(11);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.NonFavorite) {
            buf.putInt(12);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Invite) {
            buf.putInt(13);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.Category) {
            buf.putInt(14);
            FfiConverterTypeRoomListFilterCategory.INSTANCE.write(((RoomListEntriesDynamicFilterKind.Category) value).getExpect(), buf);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.None) {
            buf.putInt(15);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.NormalizedMatchRoomName) {
            buf.putInt(16);
            FfiConverterString.INSTANCE.write(((RoomListEntriesDynamicFilterKind.NormalizedMatchRoomName) value).getPattern(), buf);
            return;
        }
        if (value instanceof RoomListEntriesDynamicFilterKind.FuzzyMatchRoomName) {
            buf.putInt(17);
            FfiConverterString.INSTANCE.write(((RoomListEntriesDynamicFilterKind.FuzzyMatchRoomName) value).getPattern(), buf);
        } else if (value instanceof RoomListEntriesDynamicFilterKind.DeduplicateVersions) {
            buf.putInt(18);
        } else {
            // Reached for null or for a variant class not listed above; this method writes nothing
            // to buf in that case.
            CoroutineIntrinsics.m();
        }
    }
}
