/*
 * Converts ThreadListService objects to and from the Long handle passed across the
 * foreign-function boundary, and to and from an 8-byte slot in a ByteBuffer. read and write go
 * through lift and lower, so a handle stored in a buffer is built and taken apart the same way as
 * one passed directly.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeThreadListService implements FfiConverter<ThreadListService, Long> {
    public static final FfiConverterTypeThreadListService INSTANCE = new FfiConverterTypeThreadListService();

    private FfiConverterTypeThreadListService() {
    }

    @Override
    public ThreadListService lift(Long value) {
        // Wraps the received handle in a new ThreadListService; the value is not checked first.
        return new ThreadListService(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public Long lower(ThreadListService value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public ThreadListService read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(ThreadListService value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override
    public long allocationSize_I7RO_PI(ThreadListService value) {
        return 8L;
    }

    @Override
    public ThreadListService liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ThreadListService value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
