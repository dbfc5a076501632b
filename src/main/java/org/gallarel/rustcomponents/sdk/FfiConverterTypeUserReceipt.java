/*
 * Serialises UserReceipt as an event id string followed by a Receipt encoded by
 * FfiConverterTypeReceipt. read consumes the two fields in the order write produces them.
 * allocationSize_I7RO_PI adds the two converters' sizes, so the total matches the bytes write
 * emits. The RustBuffer-level methods delegate to the shared FfiConverterRustBuffer helpers.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeUserReceipt implements FfiConverterRustBuffer<UserReceipt> {
    public static final FfiConverterTypeUserReceipt INSTANCE = new FfiConverterTypeUserReceipt();

    private FfiConverterTypeUserReceipt() {
    }

    @NotNull
    @Override
    public UserReceipt read(@NotNull ByteBuffer buf) {
        // The event id is read before the receipt. Reading them in the other order would hand
        // string bytes to the receipt converter.
        return new UserReceipt(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeReceipt.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(@NotNull UserReceipt value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getEventId(), buf);
        FfiConverterTypeReceipt.INSTANCE.write(value.getReceipt(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull UserReceipt value) {
        // The size has no overhead of its own: it is only the string size plus the receipt size.
        return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEventId()))
                + (FfiConverterTypeReceipt.INSTANCE.allocationSize_I7RO_PI(value.getReceipt()));
    }

    @NotNull
    @Override
    public UserReceipt lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @NotNull
    @Override
    public UserReceipt liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lower(@NotNull UserReceipt value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull UserReceipt value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
