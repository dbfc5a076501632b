/*
 * Serializes NotificationRoomInfo as twelve fields written one after another, each through its own
 * converter. The fields are a display name string; optional avatar url, canonical alias and topic
 * strings; an optional join rule; two unsigned long member counts; a sequence of service member
 * strings; an optional encrypted flag; and three plain booleans for direct, space and dm. read,
 * write and allocationSize_I7RO_PI must visit these fields in the same order, since fields are
 * matched by position alone. The RustBuffer methods delegate to the FfiConverterRustBuffer
 * defaults with this converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNotificationRoomInfo implements FfiConverterRustBuffer<NotificationRoomInfo> {
    public static final FfiConverterTypeNotificationRoomInfo INSTANCE = new FfiConverterTypeNotificationRoomInfo();

    private FfiConverterTypeNotificationRoomInfo() {
    }

    public NotificationRoomInfo read(ByteBuffer buf) {
        // Twelve values are read left to right in constructor order. The constructor takes one
        // more argument after them, passed as null, which read does not take from the buffer.
        return new NotificationRoomInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalTypeJoinRule.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    public long allocationSize_I7RO_PI(NotificationRoomInfo value) {
        // The two member counts use FfiConverterULong.allocationSize_PUiSbYQ and the three
        // required booleans use FfiConverterBoolean.allocationSize_I7RO_PI_2. The strings, the
        // sequence and the optionals add sizes that depend on their content.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((NotificationRoomInfo)value).getDisplayName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((NotificationRoomInfo)value).getAvatarUrl()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((NotificationRoomInfo)value).getCanonicalAlias()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((NotificationRoomInfo)value).getTopic()) + FfiConverterOptionalTypeJoinRule.INSTANCE.allocationSize_I7RO_PI(((NotificationRoomInfo)value).getJoinRule()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((NotificationRoomInfo)value).getJoinedMembersCount_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((NotificationRoomInfo)value).getActiveServiceMembersCount_s_VKNKU()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(((NotificationRoomInfo)value).getServiceMembers()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(((NotificationRoomInfo)value).isEncrypted()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((NotificationRoomInfo)value).isDirect()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((NotificationRoomInfo)value).isSpace()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((NotificationRoomInfo)value).isDm());
    }

    public void write(NotificationRoomInfo value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(((NotificationRoomInfo)value).getDisplayName(), buf);
        FfiConverterOptionalString.INSTANCE.write(((NotificationRoomInfo)value).getAvatarUrl(), buf);
        FfiConverterOptionalString.INSTANCE.write(((NotificationRoomInfo)value).getCanonicalAlias(), buf);
        FfiConverterOptionalString.INSTANCE.write(((NotificationRoomInfo)value).getTopic(), buf);
        FfiConverterOptionalTypeJoinRule.INSTANCE.write(((NotificationRoomInfo)value).getJoinRule(), buf);
        // Both member counts go through write_4PLdz1A, pairing with the read_I7RO_PI calls in
        // read. Joined members come before active service members in both methods.
        FfiConverterULong.INSTANCE.write_4PLdz1A(((NotificationRoomInfo)value).getJoinedMembersCount_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(((NotificationRoomInfo)value).getActiveServiceMembersCount_s_VKNKU(), buf);
        FfiConverterSequenceString.INSTANCE.write(((NotificationRoomInfo)value).getServiceMembers(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(((NotificationRoomInfo)value).isEncrypted(), buf);
        // The three booleans share one encoding, so the order isDirect, isSpace, isDm must stay
        // the same as in read, or the flags would be exchanged without any error.
        FfiConverterBoolean.INSTANCE.write(((NotificationRoomInfo)value).isDirect(), buf);
        FfiConverterBoolean.INSTANCE.write(((NotificationRoomInfo)value).isSpace(), buf);
        FfiConverterBoolean.INSTANCE.write(((NotificationRoomInfo)value).isDm(), buf);
    }

    public NotificationRoomInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(NotificationRoomInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public NotificationRoomInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(NotificationRoomInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
