/*
 * Converts AudioInfo records to and from bytes as three optional fields in a fixed order:
 * duration, size and mime type, each handled by its own optional converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAudioInfo implements FfiConverterRustBuffer<AudioInfo> {
    public static final FfiConverterTypeAudioInfo INSTANCE = new FfiConverterTypeAudioInfo();

    private FfiConverterTypeAudioInfo() {
    }

    @Override
    public AudioInfo read(ByteBuffer buf) {
        // Fields are read in the same order write emits them. The fourth constructor argument is
        // passed as null, since it has no bytes in this layout.
        return new AudioInfo(FfiConverterOptionalDuration.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(AudioInfo value) {
        // The size is the sum of the three optional field sizes with no tag, since a record has no
        // variants to choose between.
        return FfiConverterOptionalDuration.INSTANCE.allocationSize_I7RO_PI(value.getDuration()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getSize_6VbMDqA()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getMimetype());
    }

    @Override
    public void write(AudioInfo value, ByteBuffer buf) {
        FfiConverterOptionalDuration.INSTANCE.write(value.getDuration(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getSize_6VbMDqA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getMimetype(), buf);
    }

    @Override
    public AudioInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AudioInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public AudioInfo lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AudioInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
