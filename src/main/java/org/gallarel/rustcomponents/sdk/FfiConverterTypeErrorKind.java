/*
 * Converts ErrorKind values to and from the byte layout used across the FFI boundary. Each value
 * is a 4-byte int tag from 1 to 48 naming the variant, followed by that variant's fields, if any,
 * written by the field converters. allocationSize_I7RO_PI reports how many bytes write will
 * produce, write emits the tag and then the fields, and read consumes them in the same order to
 * rebuild the value. The three methods share one tag numbering and one field order, so adding or
 * changing a variant means editing all three together. The RustBuffer-facing methods at the bottom
 * hand off to FfiConverterRustBuffer.DefaultImpls, passing this converter along.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

/**
 * The converter has no instance fields, and the private constructor stops other code from creating
 * instances, so every caller goes through the single INSTANCE.
 */
public final class FfiConverterTypeErrorKind implements FfiConverterRustBuffer<ErrorKind> {
    /**
     * The one shared instance. It holds no per-call state, so using it from several places mixes
     * nothing between calls.
     */
    public static final FfiConverterTypeErrorKind INSTANCE = new FfiConverterTypeErrorKind();

    private FfiConverterTypeErrorKind() {
    }

    @Override
    public long allocationSize_I7RO_PI(ErrorKind value) {
        // Fieldless variants cost only the 4-byte tag, which matches write putting an int and
        // returning.
        if (value instanceof ErrorKind.BadAlias) {
            return 4;
        }
        if (value instanceof ErrorKind.BadJson) {
            return 4;
        }
        if (value instanceof ErrorKind.BadState) {
            return 4;
        }
        if (value instanceof ErrorKind.BadStatus) {
            // BadStatus has two payload terms, counted in the order write emits them: the optional
            // status first, then the optional body.
            return 4 + FfiConverterOptionalUShort.INSTANCE.allocationSize_I7RO_PI(((ErrorKind.BadStatus) value).getStatus_XRpZGF0()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((ErrorKind.BadStatus) value).getBody());
        }
        if (value instanceof ErrorKind.CannotLeaveServerNoticeRoom) {
            return 4;
        }
        if (value instanceof ErrorKind.CannotOverwriteMedia) {
            return 4;
        }
        if (value instanceof ErrorKind.CaptchaInvalid) {
            return 4;
        }
        if (value instanceof ErrorKind.CaptchaNeeded) {
            return 4;
        }
        if (value instanceof ErrorKind.ConnectionFailed) {
            return 4;
        }
        if (value instanceof ErrorKind.ConnectionTimeout) {
            return 4;
        }
        if (value instanceof ErrorKind.DuplicateAnnotation) {
            return 4;
        }
        if (value instanceof ErrorKind.Exclusive) {
            return 4;
        }
        if (value instanceof ErrorKind.Forbidden) {
            return 4;
        }
        if (value instanceof ErrorKind.GuestAccessForbidden) {
            return 4;
        }
        if (value instanceof ErrorKind.IncompatibleRoomVersion) {
            // The room version string is sized from the actual value, so the result differs from
            // one IncompatibleRoomVersion to another.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ErrorKind.IncompatibleRoomVersion) value).getRoomVersion());
        }
        if (value instanceof ErrorKind.InvalidParam) {
            return 4;
        }
        if (value instanceof ErrorKind.InvalidRoomState) {
            return 4;
        }
        if (value instanceof ErrorKind.InvalidUsername) {
            return 4;
        }
        if (value instanceof ErrorKind.LimitExceeded) {
            // The optional retry-after value is the only payload of LimitExceeded.
            return 4 + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(((ErrorKind.LimitExceeded) value).getRetryAfterMs_6VbMDqA());
        }
        if (value instanceof ErrorKind.MissingParam) {
            return 4;
        }
        if (value instanceof ErrorKind.MissingToken) {
            return 4;
        }
        if (value instanceof ErrorKind.NotFound) {
            return 4;
        }
        if (value instanceof ErrorKind.NotJson) {
            return 4;
        }
        if (value instanceof ErrorKind.NotYetUploaded) {
            return 4;
        }
        if (value instanceof ErrorKind.ResourceLimitExceeded) {
            // The admin contact string is sized per value, the same way as the room version above.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ErrorKind.ResourceLimitExceeded) value).getAdminContact());
        }
        if (value instanceof ErrorKind.RoomInUse) {
            return 4;
        }
        if (value instanceof ErrorKind.ServerNotTrusted) {
            return 4;
        }
        if (value instanceof ErrorKind.ThreepidAuthFailed) {
            return 4;
        }
        if (value instanceof ErrorKind.ThreepidDenied) {
            return 4;
        }
        if (value instanceof ErrorKind.ThreepidInUse) {
            return 4;
        }
        if (value instanceof ErrorKind.ThreepidMediumNotSupported) {
            return 4;
        }
        if (value instanceof ErrorKind.ThreepidNotFound) {
            return 4;
        }
        if (value instanceof ErrorKind.TooLarge) {
            return 4;
        }
        if (value instanceof ErrorKind.UnableToAuthorizeJoin) {
            return 4;
        }
        if (value instanceof ErrorKind.UnableToGrantJoin) {
            return 4;
        }
        if (value instanceof ErrorKind.Unauthorized) {
            return 4;
        }
        if (value instanceof ErrorKind.Unknown) {
            return 4;
        }
        if (value instanceof ErrorKind.UnknownToken) {
            // The boolean payload is sized through allocationSize_I7RO_PI_2 rather than
            // allocationSize_I7RO_PI. It is the only payload in this method that calls the
            // differently named size method.
            return 4 + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((ErrorKind.UnknownToken) value).getSoftLogout());
        }
        if (value instanceof ErrorKind.Unrecognized) {
            return 4;
        }
        if (value instanceof ErrorKind.UnsupportedRoomVersion) {
            return 4;
        }
        if (value instanceof ErrorKind.UrlNotSet) {
            return 4;
        }
        if (value instanceof ErrorKind.UserDeactivated) {
            return 4;
        }
        if (value instanceof ErrorKind.UserInUse) {
            return 4;
        }
        if (value instanceof ErrorKind.UserLocked) {
            return 4;
        }
        if (value instanceof ErrorKind.UserSuspended) {
            return 4;
        }
        if (value instanceof ErrorKind.WeakPassword) {
            return 4;
        }
        if (value instanceof ErrorKind.WrongRoomKeysVersion) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ErrorKind.WrongRoomKeysVersion) value).getCurrentVersion());
        }
        if (value instanceof ErrorKind.Custom) {
            // Custom is the last variant checked. Its size is 4 plus the size of its errcode
            // string.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ErrorKind.Custom) value).getErrcode());
        }
        // Every ErrorKind subtype needs its own branch. A subtype with no branch ends up here and
        // throws.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public ErrorKind liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public void write(ErrorKind value, ByteBuffer buf) {
        if (value instanceof ErrorKind.BadAlias) {
            // Tag 1. Each fieldless variant writes only its tag and returns, matching the size of
            // 4 reported above.
            buf.putInt(1);
            return;
        }
        if (value instanceof ErrorKind.BadJson) {
            buf.putInt(2);
            return;
        }
        if (value instanceof ErrorKind.BadState) {
            buf.putInt(3);
            return;
        }
        if (value instanceof ErrorKind.BadStatus) {
            // Tag 4 is followed by the status and then the body. read takes them back in this same
            // order, so swapping these two calls would misread the bytes.
            buf.putInt(4);
            FfiConverterOptionalUShort.INSTANCE.write(((ErrorKind.BadStatus) value).getStatus_XRpZGF0(), buf);
            FfiConverterOptionalString.INSTANCE.write(((ErrorKind.BadStatus) value).getBody(), buf);
            return;
        }
        if (value instanceof ErrorKind.CannotLeaveServerNoticeRoom) {
            buf.putInt(5);
            return;
        }
        if (value instanceof ErrorKind.CannotOverwriteMedia) {
            buf.putInt(6);
            return;
        }
        if (value instanceof ErrorKind.CaptchaInvalid) {
            buf.putInt(7);
            return;
        }
        if (value instanceof ErrorKind.CaptchaNeeded) {
            buf.putInt(8);
            return;
        }
        if (value instanceof ErrorKind.ConnectionFailed) {
            buf.putInt(9);
            return;
        }
        if (value instanceof ErrorKind.ConnectionTimeout) {
            buf.putInt(10);
            return;
        }
        if (value instanceof ErrorKind.DuplicateAnnotation) {
            buf.putInt(11);
            return;
        }
        if (value instanceof ErrorKind.Exclusive) {
            buf.putInt(12);
            return;
        }
        if (value instanceof ErrorKind.Forbidden) {
            buf.putInt(13);
            return;
        }
        if (value instanceof ErrorKind.GuestAccessForbidden) {
            buf.putInt(14);
            return;
        }
        if (value instanceof ErrorKind.IncompatibleRoomVersion) {
            // Tag 15 is followed by the room version string, which is the 4-plus-string size
            // counted above.
            buf.putInt(15);
            FfiConverterString.INSTANCE.write(((ErrorKind.IncompatibleRoomVersion) value).getRoomVersion(), buf);
            return;
        }
        if (value instanceof ErrorKind.InvalidParam) {
            buf.putInt(16);
            return;
        }
        if (value instanceof ErrorKind.InvalidRoomState) {
            buf.putInt(17);
            return;
        }
        if (value instanceof ErrorKind.InvalidUsername) {
            buf.putInt(18);
            return;
        }
        if (value instanceof ErrorKind.LimitExceeded) {
            // Tag 19 is followed by the optional retry-after value.
            buf.putInt(19);
            FfiConverterOptionalULong.INSTANCE.write(((ErrorKind.LimitExceeded) value).getRetryAfterMs_6VbMDqA(), buf);
            return;
        }
        if (value instanceof ErrorKind.MissingParam) {
            buf.putInt(20);
            return;
        }
        if (value instanceof ErrorKind.MissingToken) {
            buf.putInt(21);
            return;
        }
        if (value instanceof ErrorKind.NotFound) {
            buf.putInt(22);
            return;
        }
        if (value instanceof ErrorKind.NotJson) {
            buf.putInt(23);
            return;
        }
        if (value instanceof ErrorKind.NotYetUploaded) {
            buf.putInt(24);
            return;
        }
        if (value instanceof ErrorKind.ResourceLimitExceeded) {
            // Tag 25 is followed by the admin contact string.
            buf.putInt(25);
            FfiConverterString.INSTANCE.write(((ErrorKind.ResourceLimitExceeded) value).getAdminContact(), buf);
            return;
        }
        if (value instanceof ErrorKind.RoomInUse) {
            buf.putInt(26);
            return;
        }
        if (value instanceof ErrorKind.ServerNotTrusted) {
            buf.putInt(27);
            return;
        }
        if (value instanceof ErrorKind.ThreepidAuthFailed) {
            buf.putInt(28);
            return;
        }
        if (value instanceof ErrorKind.ThreepidDenied) {
            buf.putInt(29);
            return;
        }
        if (value instanceof ErrorKind.ThreepidInUse) {
            buf.putInt(30);
            return;
        }
        if (value instanceof ErrorKind.ThreepidMediumNotSupported) {
            buf.putInt(31);
            return;
        }
        if (value instanceof ErrorKind.ThreepidNotFound) {
            buf.putInt(32);
            return;
        }
        if (value instanceof ErrorKind.TooLarge) {
            buf.putInt(33);
            return;
        }
        if (value instanceof ErrorKind.UnableToAuthorizeJoin) {
            buf.putInt(34);
            return;
        }
        if (value instanceof ErrorKind.UnableToGrantJoin) {
            buf.putInt(35);
            return;
        }
        if (value instanceof ErrorKind.Unauthorized) {
            buf.putInt(36);
            return;
        }
        if (value instanceof ErrorKind.Unknown) {
            buf.putInt(37);
            return;
        }
        if (value instanceof ErrorKind.UnknownToken) {
            // Tag 38 is followed by the soft logout boolean.
            buf.putInt(38);
            FfiConverterBoolean.INSTANCE.write(((ErrorKind.UnknownToken) value).getSoftLogout(), buf);
            return;
        }
        if (value instanceof ErrorKind.Unrecognized) {
            buf.putInt(39);
            return;
        }
        if (value instanceof ErrorKind.UnsupportedRoomVersion) {
            buf.putInt(40);
            return;
        }
        if (value instanceof ErrorKind.UrlNotSet) {
            buf.putInt(41);
            return;
        }
        if (value instanceof ErrorKind.UserDeactivated) {
            buf.putInt(42);
            return;
        }
        if (value instanceof ErrorKind.UserInUse) {
            buf.putInt(43);
            return;
        }
        if (value instanceof ErrorKind.UserLocked) {
            buf.putInt(44);
            return;
        }
        if (value instanceof ErrorKind.UserSuspended) {
            buf.putInt(45);
            return;
        }
        if (value instanceof ErrorKind.WeakPassword) {
            buf.putInt(46);
            return;
        }
        if (value instanceof ErrorKind.WrongRoomKeysVersion) {
            // Tag 47 is followed by the current version string.
            buf.putInt(47);
            FfiConverterString.INSTANCE.write(((ErrorKind.WrongRoomKeysVersion) value).getCurrentVersion(), buf);
            return;
        }
        if (value instanceof ErrorKind.Custom) {
            // Tag 48 is the highest number assigned, which is why read has no case beyond 48.
            buf.putInt(48);
            FfiConverterString.INSTANCE.write(((ErrorKind.Custom) value).getErrcode(), buf);
            return;
        }
        // Reached only when value matches none of the 48 checks. At that point nothing has been
        // written to buf for this value.
        CoroutineIntrinsics.noWhenBranchMatched();
    }

    @Override
    public ErrorKind read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1:
                return ErrorKind.BadAlias.INSTANCE;
            case 2:
                return ErrorKind.BadJson.INSTANCE;
            case 3:
                return ErrorKind.BadState.INSTANCE;
            // Java evaluates constructor arguments left to right, so the status is read before the
            // body, matching the order write used.
            case 4:
                // the trailing null is the constructor marker of the inline-class parameter
                return new ErrorKind.BadStatus(FfiConverterOptionalUShort.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
            case 5:
                return ErrorKind.CannotLeaveServerNoticeRoom.INSTANCE;
            case 6:
                return ErrorKind.CannotOverwriteMedia.INSTANCE;
            case 7:
                return ErrorKind.CaptchaInvalid.INSTANCE;
            case 8:
                return ErrorKind.CaptchaNeeded.INSTANCE;
            case 9:
                return ErrorKind.ConnectionFailed.INSTANCE;
            case 10:
                return ErrorKind.ConnectionTimeout.INSTANCE;
            case 11:
                return ErrorKind.DuplicateAnnotation.INSTANCE;
            case 12:
                return ErrorKind.Exclusive.INSTANCE;
            case 13:
                return ErrorKind.Forbidden.INSTANCE;
            case 14:
                return ErrorKind.GuestAccessForbidden.INSTANCE;
            case 15:
                // Tag 15 reads the room version string that directly follows the tag.
                return new ErrorKind.IncompatibleRoomVersion(FfiConverterString.INSTANCE.read(buf));
            case 16:
                return ErrorKind.InvalidParam.INSTANCE;
            case 17:
                return ErrorKind.InvalidRoomState.INSTANCE;
            case 18:
                return ErrorKind.InvalidUsername.INSTANCE;
            case 19:
                // Tag 19 reads only the optional retry-after value. The trailing null is passed as
                // in the BadStatus case.
                return new ErrorKind.LimitExceeded(FfiConverterOptionalULong.INSTANCE.read(buf), null);
            case 20:
                return ErrorKind.MissingParam.INSTANCE;
            case 21:
                return ErrorKind.MissingToken.INSTANCE;
            case 22:
                return ErrorKind.NotFound.INSTANCE;
            case 23:
                return ErrorKind.NotJson.INSTANCE;
            case 24:
                return ErrorKind.NotYetUploaded.INSTANCE;
            case 25:
                // Tag 25 reads the admin contact string.
                return new ErrorKind.ResourceLimitExceeded(FfiConverterString.INSTANCE.read(buf));
            case 26:
                return ErrorKind.RoomInUse.INSTANCE;
            case 27:
                return ErrorKind.ServerNotTrusted.INSTANCE;
            case 28:
                return ErrorKind.ThreepidAuthFailed.INSTANCE;
            case 29:
                return ErrorKind.ThreepidDenied.INSTANCE;
            case 30:
                return ErrorKind.ThreepidInUse.INSTANCE;
            case 31:
                return ErrorKind.ThreepidMediumNotSupported.INSTANCE;
            case 32:
                return ErrorKind.ThreepidNotFound.INSTANCE;
            case 33:
                return ErrorKind.TooLarge.INSTANCE;
            case 34:
                return ErrorKind.UnableToAuthorizeJoin.INSTANCE;
            case 35:
                return ErrorKind.UnableToGrantJoin.INSTANCE;
            case 36:
                return ErrorKind.Unauthorized.INSTANCE;
            case 37:
                return ErrorKind.Unknown.INSTANCE;
            case 38:
                // Tag 38 reads one boolean through FfiConverterBoolean.
                return new ErrorKind.UnknownToken(FfiConverterBoolean.INSTANCE.read(buf));
            case 39:
                return ErrorKind.Unrecognized.INSTANCE;
            case 40:
                return ErrorKind.UnsupportedRoomVersion.INSTANCE;
            case 41:
                return ErrorKind.UrlNotSet.INSTANCE;
            case 42:
                return ErrorKind.UserDeactivated.INSTANCE;
            case 43:
                return ErrorKind.UserInUse.INSTANCE;
            case 44:
                return ErrorKind.UserLocked.INSTANCE;
            case 45:
                return ErrorKind.UserSuspended.INSTANCE;
            case 46:
                return ErrorKind.WeakPassword.INSTANCE;
            case 47:
                // Tag 47 reads the current version string.
                return new ErrorKind.WrongRoomKeysVersion(FfiConverterString.INSTANCE.read(buf));
            case 48:
                // Tag 48 reads the errcode string into a new Custom.
                return new ErrorKind.Custom(FfiConverterString.INSTANCE.read(buf));
            // Any tag outside 1 to 48, such as 0 or 49, means the bytes are not in this layout.
            default:
                CoroutineIntrinsics.error("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ErrorKind value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public ErrorKind lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(ErrorKind value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
