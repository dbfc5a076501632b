/*
 * Reads and writes an optional ThreadSubscription using a one-byte tag: 0 for absent, or 1
 * followed by the FfiConverterTypeThreadSubscription encoding. allocationSize_I7RO_PI must count
 * the same bytes that write emits, and read consumes them in the same order. The lift and lower
 * entry points reuse FfiConverterRustBuffer.DefaultImpls with this converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeThreadSubscription implements FfiConverterRustBuffer<ThreadSubscription> {
    public static final FfiConverterOptionalTypeThreadSubscription INSTANCE = new FfiConverterOptionalTypeThreadSubscription();

    private FfiConverterOptionalTypeThreadSubscription() {}

    @Override
    public long allocationSize_I7RO_PI(ThreadSubscription value) {
        // Absent takes only the tag byte; a present subscription takes the tag plus the inner
        // size.
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeThreadSubscription.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ThreadSubscription liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public ThreadSubscription read(ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        // get() advances past the tag in both branches, and any nonzero value counts as present.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeThreadSubscription.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(ThreadSubscription value, ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // Writing the tag first keeps the layout that read decodes.
        byteBuffer.put((byte) 1);
        FfiConverterTypeThreadSubscription.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ThreadSubscription value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public ThreadSubscription lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(ThreadSubscription value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
