/*
 * Encodes an AbstractProgress as two values, current then total, each delegated to
 * FfiConverterULong, with no tag or length. read and write must keep the same field order. The
 * lift and lower forms reuse the shared FfiConverterRustBuffer defaults, which go around read and
 * write.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAbstractProgress implements FfiConverterRustBuffer<AbstractProgress> {
    public static final FfiConverterTypeAbstractProgress INSTANCE = new FfiConverterTypeAbstractProgress();

    private FfiConverterTypeAbstractProgress() {
    }

    @Override
    public AbstractProgress liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public AbstractProgress read(ByteBuffer byteBuffer) {
        // Java evaluates arguments left to right, so the first value read becomes current and the
        // second total, matching write.
        return new AbstractProgress(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), null);
    }

    @Override
    public long allocationSize_I7RO_PI(AbstractProgress abstractProgress) {
        // The size is only the sum of both fields, since nothing else is written.
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(abstractProgress.getCurrent_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(abstractProgress.getTotal_s_VKNKU());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AbstractProgress abstractProgress) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, abstractProgress);
    }

    @Override
    public void write(AbstractProgress abstractProgress, ByteBuffer byteBuffer) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(abstractProgress.getCurrent_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(abstractProgress.getTotal_s_VKNKU(), byteBuffer);
    }

    @Override
    public AbstractProgress lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(AbstractProgress abstractProgress) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, abstractProgress);
    }
}
