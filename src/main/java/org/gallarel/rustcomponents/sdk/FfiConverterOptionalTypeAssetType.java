/*
 * Reads and writes an optional AssetType: a 0 byte stands for null, and a 1 byte announces a value
 * encoded by FfiConverterTypeAssetType. allocationSize_I7RO_PI, read and write must agree on this
 * layout, and the RustBuffer entry points delegate to FfiConverterRustBuffer.DefaultImpls with
 * this converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeAssetType implements FfiConverterRustBuffer<AssetType> {
    public static final FfiConverterOptionalTypeAssetType INSTANCE = new FfiConverterOptionalTypeAssetType();

    private FfiConverterOptionalTypeAssetType() {
    }

    @Override
    public long allocationSize_I7RO_PI(AssetType value) {
        // Null needs just the tag; a present value needs 1 plus the inner size, so an inner size
        // of 4 gives 5.
        if (value == null) {
            return 1L;
        }
        return 1L + (FfiConverterTypeAssetType.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public AssetType liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public AssetType read(ByteBuffer buf) {
        buf.getClass();
        // Only a 0 tag returns null; every other byte leads to the inner read.
        if (buf.get() == (byte) (0)) {
            return null;
        }
        return (FfiConverterTypeAssetType.INSTANCE.read(buf));
    }

    @Override
    public void write(AssetType value, ByteBuffer buf) {
        buf.getClass();
        if (value == null) {
            buf.put((byte) (0));
            return;
        }
        buf.put((byte) (1));
        FfiConverterTypeAssetType.INSTANCE.write(value, buf);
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
