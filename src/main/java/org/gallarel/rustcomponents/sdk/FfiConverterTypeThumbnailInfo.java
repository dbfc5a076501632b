/*
 * Encodes ThumbnailInfo as four optional fields in a fixed order: height, width, mimetype and
 * size. read, allocationSize_I7RO_PI and write each walk that same order. The RustBuffer and
 * lift/lower methods hand this instance to the FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeThumbnailInfo implements FfiConverterRustBuffer<ThumbnailInfo> {
    public static final FfiConverterTypeThumbnailInfo INSTANCE = new FfiConverterTypeThumbnailInfo();

    private FfiConverterTypeThumbnailInfo() {
    }

    @Override
    public ThumbnailInfo read(ByteBuffer buf) {
        // Constructor arguments are evaluated left to right, so the fields are consumed in the
        // order write puts them. Height and width share a converter, so swapping them would raise
        // no error on read but would give wrong values.
        return new ThumbnailInfo(FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(ThumbnailInfo value) {
        // The total is the sum of the four field sizes, each taken from the same converter that
        // writes that field below.
        return FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getHeight_6VbMDqA()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getWidth_6VbMDqA()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getMimetype()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getSize_6VbMDqA());
    }

    @Override
    public void write(ThumbnailInfo value, ByteBuffer buf) {
        FfiConverterOptionalULong.INSTANCE.write(value.getHeight_6VbMDqA(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getWidth_6VbMDqA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getMimetype(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getSize_6VbMDqA(), buf);
    }

    @Override
    public ThumbnailInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ThumbnailInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public ThumbnailInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(ThumbnailInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
