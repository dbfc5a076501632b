/*
 * Serializes a MediaScanResponse as its clean flag followed by its info string, using the Boolean
 * and String converters for each field. read and write must keep that field order, since the bytes
 * carry no field names.
 */
package uniffi.matrix_sdk_contentscanner;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMediaScanResponse implements FfiConverterRustBuffer<MediaScanResponse> {
    private FfiConverterTypeMediaScanResponse() {}

    @Override
    public MediaScanResponse liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public MediaScanResponse read(java.nio.ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the flag is read before the
        // string, matching write.
        return new MediaScanResponse(
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(MediaScanResponse value) {
        // A bound, not an exact size: for info "ok" this gives 1 + (4 + 6) = 11, while write uses
        // 1 + 4 + 2 = 7 bytes.
        return (
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getClean())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getInfo())
        );
    }

    @Override
    public void write(MediaScanResponse value, java.nio.ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getClean(), buf);
        FfiConverterString.INSTANCE.write(value.getInfo(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MediaScanResponse value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public MediaScanResponse lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(MediaScanResponse value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
    
    public static final FfiConverterTypeMediaScanResponse INSTANCE = new FfiConverterTypeMediaScanResponse();
}
