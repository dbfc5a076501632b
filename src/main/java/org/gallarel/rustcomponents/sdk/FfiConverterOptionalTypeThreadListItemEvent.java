/*
 * Encodes an optional ThreadListItemEvent as a presence byte followed, when non-null, by the
 * FfiConverterTypeThreadListItemEvent encoding. A null event becomes the single byte 0, and read
 * returns null for that byte without touching the inner converter. lift, lower and the RustBuffer
 * variants delegate to FfiConverterRustBuffer.DefaultImpls, passing this converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeThreadListItemEvent implements FfiConverterRustBuffer<ThreadListItemEvent> {
    public static final FfiConverterOptionalTypeThreadListItemEvent INSTANCE = new FfiConverterOptionalTypeThreadListItemEvent();

    private FfiConverterOptionalTypeThreadListItemEvent() {}

    @Override
    public long allocationSize_I7RO_PI(ThreadListItemEvent value) {
        // Null is one byte; a present event adds one to the inner size, so an inner size of 30
        // gives 31.
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeThreadListItemEvent.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ThreadListItemEvent liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public ThreadListItemEvent read(ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        // Tag 0 yields null; every other byte value leads to an inner read.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeThreadListItemEvent.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(ThreadListItemEvent value, ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag has to be written before the inner payload to keep the order read expects.
        byteBuffer.put((byte) 1);
        FfiConverterTypeThreadListItemEvent.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ThreadListItemEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public ThreadListItemEvent lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(ThreadListItemEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
