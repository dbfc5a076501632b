/*
 * Converts AssetType enum constants to a 4-byte int tag equal to ordinal + 1, and back again. lift
 * and lower are handled by FfiConverterRustBuffer.DefaultImpls using this instance.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAssetType implements FfiConverterRustBuffer<AssetType> {
    public static final FfiConverterTypeAssetType INSTANCE = new FfiConverterTypeAssetType();

    private FfiConverterTypeAssetType() {
    }

    @Override
    public AssetType read(ByteBuffer buf) {
        try {
            // The tag on the wire is ordinal + 1, so tag 1 maps to values()[0]. A tag of 0, a
            // negative tag or one past the last constant throws.
            return AssetType.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range tag is rethrown as a RuntimeException that carries the index error
            // as its cause.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(AssetType value) {
        // Every constant takes only the int tag, so the size is fixed at 4 bytes whatever the
        // value.
        return 4L;
    }

    @Override
    public void write(AssetType value, ByteBuffer buf) {
        // The first constant writes 1, so reordering the AssetType constants changes every tag and
        // breaks agreement with the bytes read.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public AssetType liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AssetType value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public AssetType lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AssetType value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
