/*
 * Converts Timeline objects to and from a Long handle, and to and from an 8-byte long in a
 * ByteBuffer by way of lift and lower.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTimeline implements FfiConverter<Timeline, Long> {
    public static final FfiConverterTypeTimeline INSTANCE = new FfiConverterTypeTimeline();

    private FfiConverterTypeTimeline() {
    }

    @Override
    public Timeline lift(Long value) {
        return new Timeline(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public Long lower(Timeline value) {
        // The handle sent out is the result of calling uniffiCloneHandle on the given Timeline.
        return value.uniffiCloneHandle();
    }

    @Override
    public Timeline read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(Timeline value, ByteBuffer buf) {
        // The Long returned by lower is unboxed before it is put into the buffer.
        buf.putLong(lower(value).longValue());
    }

    @Override
    public long allocationSize_I7RO_PI(Timeline value) {
        return 8L;
    }

    @Override
    public Timeline liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Timeline value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
