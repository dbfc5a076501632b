/*
 * Serialises UserProfile as five fields back to back: a required user id string, then an optional
 * display name, an optional avatar URL, an optional status and an optional call. The optional
 * fields go through their FfiConverterOptional converters, which also size them. read, write and
 * allocationSize_I7RO_PI list the fields in the same order, and the RustBuffer-level methods use
 * the shared helpers.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeUserProfile implements FfiConverterRustBuffer<UserProfile> {
    public static final FfiConverterTypeUserProfile INSTANCE = new FfiConverterTypeUserProfile();

    private FfiConverterTypeUserProfile() {
    }

    @NotNull
    @Override
    public UserProfile read(@NotNull ByteBuffer buf) {
        // Constructor arguments are evaluated left to right, which makes the buffer reads happen
        // in field order.
        return new UserProfile(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeUserStatus.INSTANCE.read(buf),
                FfiConverterOptionalTypeUserCall.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(@NotNull UserProfile value, @NotNull ByteBuffer buf) {
        // The user id is the only field written without an optional wrapper, so it is always
        // present in the bytes.
        FfiConverterString.INSTANCE.write(value.getUserId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDisplayName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAvatarUrl(), buf);
        // Status and call are whole nested records, written and sized by their own optional
        // converters.
        FfiConverterOptionalTypeUserStatus.INSTANCE.write(value.getStatus(), buf);
        FfiConverterOptionalTypeUserCall.INSTANCE.write(value.getCall(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull UserProfile value) {
        // The size is the sum of five per-field sizes, with one term for each write call above.
        return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUserId()))
                + (FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDisplayName()))
                + (FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAvatarUrl()))
                + (FfiConverterOptionalTypeUserStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus()))
                + (FfiConverterOptionalTypeUserCall.INSTANCE.allocationSize_I7RO_PI(value.getCall()));
    }

    @NotNull
    @Override
    public UserProfile lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @NotNull
    @Override
    public UserProfile liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lower(@NotNull UserProfile value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull UserProfile value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
