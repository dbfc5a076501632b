/*
 * Encodes an optional SyncService for the Rust buffer: a byte of 0 when null, or 1 followed by
 * whatever FfiConverterTypeSyncService writes. Sizing adds one byte to the inner size, read
 * consumes the tag before delegating, and lift and lower go through
 * FfiConverterRustBuffer.DefaultImpls with this converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSyncService implements FfiConverterRustBuffer<SyncService> {
    public static final FfiConverterOptionalTypeSyncService INSTANCE = new FfiConverterOptionalTypeSyncService();

    private FfiConverterOptionalTypeSyncService() {}

    @Override
    public long allocationSize_I7RO_PI(SyncService value) {
        // A null service takes one byte; a present one takes one more than the inner converter
        // reports.
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeSyncService.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public SyncService liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public SyncService read(ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        // On an exhausted buffer get() throws BufferUnderflowException; tag 0 returns null after
        // consuming only that byte.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSyncService.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(SyncService value, ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag precedes the inner bytes so that read can decide presence first.
        byteBuffer.put((byte) 1);
        FfiConverterTypeSyncService.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyncService value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SyncService lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(SyncService value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
