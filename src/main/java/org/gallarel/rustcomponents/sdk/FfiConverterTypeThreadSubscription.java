/*
 * Encodes ThreadSubscription values, whose only field is the automatic flag, by handing that flag
 * to the boolean converter for reading, sizing and writing. The RustBuffer and lift/lower methods
 * pass this instance to the FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeThreadSubscription implements FfiConverterRustBuffer<ThreadSubscription> {
    public static final FfiConverterTypeThreadSubscription INSTANCE = new FfiConverterTypeThreadSubscription();

    private FfiConverterTypeThreadSubscription() {
    }

    @Override
    public ThreadSubscription read(ByteBuffer buf) {
        // The boolean read from the buffer becomes the single constructor argument, with no tag or
        // length before it.
        return new ThreadSubscription(FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(ThreadSubscription value) {
        // The size is whatever the boolean converter reports for the flag, which matches the
        // single write below.
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAutomatic());
    }

    @Override
    public void write(ThreadSubscription value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getAutomatic(), buf);
    }

    @Override
    public ThreadSubscription liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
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
