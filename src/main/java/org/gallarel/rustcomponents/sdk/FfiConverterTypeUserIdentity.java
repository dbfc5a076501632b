/*
 * Passes UserIdentity objects across the boundary as a 64-bit handle rather than as serialised
 * fields. lower obtains a handle from uniffiCloneHandle, and lift wraps a long back into a
 * UserIdentity built with UniffiWithHandle.INSTANCE. read and write move that handle as 8 raw
 * bytes through those same two methods.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeUserIdentity implements FfiConverter<UserIdentity, Long> {
    public static final FfiConverterTypeUserIdentity INSTANCE = new FfiConverterTypeUserIdentity();

    private FfiConverterTypeUserIdentity() {
    }

    @NotNull
    @Override
    public Long lower(@NotNull UserIdentity value) {
        return value.uniffiCloneHandle();
    }

    @NotNull
    @Override
    public UserIdentity lift(@NotNull Long value) {
        // The boxed overload unboxes its argument and reuses the primitive lift.
        return lift(value.longValue());
    }

    @NotNull
    public UserIdentity lift(long value) {
        return new UserIdentity(UniffiWithHandle.INSTANCE, value);
    }

    @NotNull
    @Override
    public UserIdentity read(@NotNull ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull UserIdentity value) {
        // The size is fixed because a handle is always one long, so it takes 8 bytes whatever the
        // object holds.
        return 8L;
    }

    @Override
    public void write(@NotNull UserIdentity value, @NotNull ByteBuffer buf) {
        // Writing goes through lower, so each write obtains a fresh result of uniffiCloneHandle
        // rather than a stored value.
        buf.putLong(lower(value).longValue());
    }

    @NotNull
    @Override
    public UserIdentity liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull UserIdentity value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
