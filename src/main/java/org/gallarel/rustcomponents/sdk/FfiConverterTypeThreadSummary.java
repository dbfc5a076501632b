/*
 * Converts ThreadSummary objects to and from a Long handle, and stores that handle as an 8-byte
 * long in a ByteBuffer. read and write go through lift and lower, so both paths build and extract
 * handles the same way.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeThreadSummary implements FfiConverter<ThreadSummary, Long> {
    public static final FfiConverterTypeThreadSummary INSTANCE = new FfiConverterTypeThreadSummary();

    private FfiConverterTypeThreadSummary() {
    }

    @Override
    public ThreadSummary lift(Long value) {
        return new ThreadSummary(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public Long lower(ThreadSummary value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public ThreadSummary read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(ThreadSummary value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override
    public long allocationSize_I7RO_PI(ThreadSummary value) {
        // The size is fixed at 8 for any value, because write always puts exactly one long.
        return 8L;
    }

    @Override
    public ThreadSummary liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ThreadSummary value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
