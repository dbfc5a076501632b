/*
 * Converts UploadSource values to and from a byte buffer as a tagged union. A 4-byte integer tag
 * picks the variant, and that variant's fields follow in a fixed order. read, write and
 * allocationSize_I7RO_PI must agree on tag numbers and field order, because the buffer carries no
 * field names. The RustBuffer-level methods hand the work to the shared FfiConverterRustBuffer
 * helpers, passing this singleton as the converter to use.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeUploadSource implements FfiConverterRustBuffer<UploadSource> {
    public static final FfiConverterTypeUploadSource INSTANCE = new FfiConverterTypeUploadSource();

    private FfiConverterTypeUploadSource() {
    }

    @NotNull
    @Override
    public UploadSource read(@NotNull ByteBuffer buf) {
        // The tag is read first. Tag 1 is a File holding only a filename, and tag 2 is Data
        // holding bytes followed by a filename.
        switch (buf.getInt()) {
            case 1:
                return new UploadSource.File(FfiConverterString.INSTANCE.read(buf));
            case 2:
                // Java evaluates arguments left to right, so the byte array is consumed before the
                // filename, which is the order write emits them in.
                return new UploadSource.Data(
                        FfiConverterByteArray.INSTANCE.read(buf),
                        FfiConverterString.INSTANCE.read(buf)
                );
            // Any tag other than 1 or 2 is reported through CoroutineIntrinsics.fail. By then the
            // buffer position has already moved past the 4-byte tag.
            default:
                CoroutineIntrinsics.fail("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(@NotNull UploadSource value, @NotNull ByteBuffer buf) {
        if (value instanceof UploadSource.File) {
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((UploadSource.File) value).getFilename(), buf);
        } else if (value instanceof UploadSource.Data) {
            // Data is written as tag, bytes, then filename. Changing this order here without
            // changing read would misparse every Data value.
            buf.putInt(2);
            FfiConverterByteArray.INSTANCE.write(((UploadSource.Data) value).getBytes(), buf);
            FfiConverterString.INSTANCE.write(((UploadSource.Data) value).getFilename(), buf);
        } else {
            CoroutineIntrinsics.unreachable();
        }
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull UploadSource value) {
        if (value instanceof UploadSource.File) {
            // For a File, the size is 4 tag bytes plus whatever FfiConverterString reports for the
            // filename, with no other overhead.
            return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((UploadSource.File) value).getFilename());
        }
        if (value instanceof UploadSource.Data) {
            return 4L
                    + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((UploadSource.Data) value).getBytes())
                    + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((UploadSource.Data) value).getFilename());
        }
        // Reached only by a value that is neither File nor Data.
        CoroutineIntrinsics.unreachable();
        return 0L;
    }

    @NotNull
    @Override
    public UploadSource lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @NotNull
    @Override
    public UploadSource liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lower(@NotNull UploadSource value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull UploadSource value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
