/*
 * Encodes a RoomPreviewInfo as thirteen consecutive fields. In order they are: a room id string,
 * four optional strings (canonical alias, name, topic and avatar URL), an unsigned joined-member
 * count, an optional active-member count, the room type, an optional world-readable flag, an
 * optional membership, an optional join rule, an optional direct flag and an optional list of
 * heroes. Each field goes through its own converter, so absent values are handled by the Optional*
 * converters rather than here. allocationSize, read and write must walk the fields in exactly this
 * order.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRoomPreviewInfo implements FfiConverterRustBuffer<RoomPreviewInfo> {
    public static final FfiConverterTypeRoomPreviewInfo INSTANCE = new FfiConverterTypeRoomPreviewInfo();

    private FfiConverterTypeRoomPreviewInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(RoomPreviewInfo value) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        // The total is the sum of each field's own encoded size, so strings and the hero list are
        // measured with their actual content. The set and order of terms here must stay in step
        // with write.
        return ffiConverterString.allocationSize_I7RO_PI(value.getRoomId()) + ffiConverterOptionalString.allocationSize_I7RO_PI(value.getCanonicalAlias()) + ffiConverterOptionalString.allocationSize_I7RO_PI(value.getName()) + ffiConverterOptionalString.allocationSize_I7RO_PI(value.getTopic()) + ffiConverterOptionalString.allocationSize_I7RO_PI(value.getAvatarUrl()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getNumJoinedMembers_s_VKNKU()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getNumActiveMembers_6VbMDqA()) + FfiConverterTypeRoomType.INSTANCE.allocationSize_I7RO_PI(value.getRoomType()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.isHistoryWorldReadable()) + FfiConverterOptionalTypeMembership.INSTANCE.allocationSize_I7RO_PI(value.getMembership()) + FfiConverterOptionalTypeJoinRule.INSTANCE.allocationSize_I7RO_PI(value.getJoinRule()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.isDirect()) + FfiConverterOptionalSequenceTypeRoomHero.INSTANCE.allocationSize_I7RO_PI(value.getHeroes());
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomPreviewInfo liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomPreviewInfo read(ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        // Arguments are evaluated left to right, so the reads consume the fields in the order
        // write produced them. The trailing null is passed as the last constructor argument and is
        // not read from the buffer.
        return new RoomPreviewInfo(ffiConverterString.read(buf), ffiConverterOptionalString.read(buf), ffiConverterOptionalString.read(buf), ffiConverterOptionalString.read(buf), ffiConverterOptionalString.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterTypeRoomType.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalTypeMembership.INSTANCE.read(buf), FfiConverterOptionalTypeJoinRule.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalSequenceTypeRoomHero.INSTANCE.read(buf), null);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public void write(RoomPreviewInfo value, ByteBuffer buf) {
        // The room id is the only string that uses the non-optional string converter; the next
        // four strings go through FfiConverterOptionalString.
        FfiConverterString.INSTANCE.write(value.getRoomId(), buf);
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        ffiConverterOptionalString.write(value.getCanonicalAlias(), buf);
        ffiConverterOptionalString.write(value.getName(), buf);
        ffiConverterOptionalString.write(value.getTopic(), buf);
        ffiConverterOptionalString.write(value.getAvatarUrl(), buf);
        // The joined-member count is written by FfiConverterULong's write_4PLdz1A. It is paired
        // with read_I7RO_PI in read and allocationSize_PUiSbYQ in allocationSize, and those three
        // must stay matched.
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getNumJoinedMembers_s_VKNKU(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getNumActiveMembers_6VbMDqA(), buf);
        FfiConverterTypeRoomType.INSTANCE.write(value.getRoomType(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.isHistoryWorldReadable(), buf);
        FfiConverterOptionalTypeMembership.INSTANCE.write(value.getMembership(), buf);
        FfiConverterOptionalTypeJoinRule.INSTANCE.write(value.getJoinRule(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.isDirect(), buf);
        // The heroes come last, which matches their last position among the fields read in read.
        FfiConverterOptionalSequenceTypeRoomHero.INSTANCE.write(value.getHeroes(), buf);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RustBuffer.ByValue lowerIntoRustBuffer(RoomPreviewInfo roomPreviewInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, roomPreviewInfo);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomPreviewInfo lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(RoomPreviewInfo roomPreviewInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, roomPreviewInfo);
    }
}
