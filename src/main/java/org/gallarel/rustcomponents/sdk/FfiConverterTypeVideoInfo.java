/*
 * Serialises VideoInfo as eight optional fields in a fixed order: duration, height, width,
 * mimetype, size, thumbnail info, thumbnail source and blurhash. Each field has its own optional
 * converter. read, write and allocationSize_I7RO_PI list the fields in that same sequence, so read
 * consumes exactly what write emits and the size sum covers it. The RustBuffer-level methods use
 * the shared FfiConverterRustBuffer helpers.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeVideoInfo implements FfiConverterRustBuffer<VideoInfo> {
    public static final FfiConverterTypeVideoInfo INSTANCE = new FfiConverterTypeVideoInfo();

    private FfiConverterTypeVideoInfo() {
    }

    @NotNull
    @Override
    public VideoInfo read(@NotNull ByteBuffer buf) {
        // The eight reads run in argument order. The ninth constructor argument is passed as null
        // and is not taken from the buffer.
        return new VideoInfo(
                FfiConverterOptionalDuration.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalTypeThumbnailInfo.INSTANCE.read(buf),
                FfiConverterOptionalTypeMediaSource.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public void write(@NotNull VideoInfo value, @NotNull ByteBuffer buf) {
        FfiConverterOptionalDuration.INSTANCE.write(value.getDuration(), buf);
        // Height, width and size share FfiConverterOptionalULong. Swapping two of them would not
        // fail on read; it would only produce wrong values.
        FfiConverterOptionalULong.INSTANCE.write(value.getHeight_6VbMDqA(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getWidth_6VbMDqA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getMimetype(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getSize_6VbMDqA(), buf);
        // Thumbnail info and thumbnail source are nested optional records, each with its own
        // converter.
        FfiConverterOptionalTypeThumbnailInfo.INSTANCE.write(value.getThumbnailInfo(), buf);
        FfiConverterOptionalTypeMediaSource.INSTANCE.write(value.getThumbnailSource(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getBlurhash(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull VideoInfo value) {
        // The total is the sum of eight per-field sizes, one term for each write call above and in
        // the same order.
        return (FfiConverterOptionalDuration.INSTANCE.allocationSize_I7RO_PI(value.getDuration()))
                + (FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getHeight_6VbMDqA()))
                + (FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getWidth_6VbMDqA()))
                + (FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getMimetype()))
                + (FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getSize_6VbMDqA()))
                + (FfiConverterOptionalTypeThumbnailInfo.INSTANCE.allocationSize_I7RO_PI(value.getThumbnailInfo()))
                + (FfiConverterOptionalTypeMediaSource.INSTANCE.allocationSize_I7RO_PI(value.getThumbnailSource()))
                + (FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getBlurhash()));
    }

    @NotNull
    @Override
    public VideoInfo lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @NotNull
    @Override
    public VideoInfo liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lower(@NotNull VideoInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull VideoInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
