/*
 * Converts AttachmentKind values to and from bytes. Each value is an int tag from 1 to 5,
 * selecting Image, Video, Audio, Voice or File, followed by that variant's fields encoded by the
 * matching converters. Image and Video carry an info record plus an optional thumbnail upload
 * source, Audio carries one audio info, Voice carries audio info plus a float waveform sequence,
 * and File carries a file info. read, allocationSize_I7RO_PI and write test the variants in the
 * same order and must keep tags and field order in step.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeAttachmentKind implements FfiConverterRustBuffer<AttachmentKind> {
    public static final FfiConverterTypeAttachmentKind INSTANCE = new FfiConverterTypeAttachmentKind();

    private FfiConverterTypeAttachmentKind() {
    }

    @Override
    public AttachmentKind read(ByteBuffer buf) {
        // The nested checks map tags 1 through 5 to Image, Video, Audio, Voice and File. For
        // example, tag 4 reads an audio info and then a float sequence into Voice.
        int disc = buf.getInt();
        if (disc != 1) {
            if (disc != 2) {
                if (disc != 3) {
                    if (disc != 4) {
                        if (disc == 5) {
                            return new AttachmentKind.File(FfiConverterTypeFileInfo.INSTANCE.read(buf));
                        }
                        // A tag outside 1 to 5 goes to CoroutineIntrinsics.error, and null is
                        // returned after that call.
                        CoroutineIntrinsics.error("invalid enum value, something is very wrong!!");
                        return null;
                    }
                    // Java evaluates constructor arguments left to right, so the audio info is
                    // taken from buf before the waveform, the same order write puts them in.
                    return new AttachmentKind.Voice(FfiConverterTypeAudioInfo.INSTANCE.read(buf), FfiConverterSequenceFloat.INSTANCE.read(buf));
                }
                return new AttachmentKind.Audio(FfiConverterTypeAudioInfo.INSTANCE.read(buf));
            }
            return new AttachmentKind.Video(FfiConverterTypeVideoInfo.INSTANCE.read(buf), FfiConverterOptionalTypeUploadSource.INSTANCE.read(buf));
        }
        return new AttachmentKind.Image(FfiConverterTypeImageInfo.INSTANCE.read(buf), FfiConverterOptionalTypeUploadSource.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(AttachmentKind value) {
        if (value instanceof AttachmentKind.Image) {
            // Each branch adds the 4-byte tag to the sizes of that variant's fields. It uses the
            // same converters as write, so the reserved space matches the bytes written.
            return 4 + FfiConverterTypeImageInfo.INSTANCE.allocationSize_I7RO_PI(((AttachmentKind.Image) value).getImageInfo()) + FfiConverterOptionalTypeUploadSource.INSTANCE.allocationSize_I7RO_PI(((AttachmentKind.Image) value).getThumbnailSource());
        }
        if (value instanceof AttachmentKind.Video) {
            return 4 + FfiConverterTypeVideoInfo.INSTANCE.allocationSize_I7RO_PI(((AttachmentKind.Video) value).getVideoInfo()) + FfiConverterOptionalTypeUploadSource.INSTANCE.allocationSize_I7RO_PI(((AttachmentKind.Video) value).getThumbnailSource());
        }
        if (value instanceof AttachmentKind.Audio) {
            return 4 + FfiConverterTypeAudioInfo.INSTANCE.allocationSize_I7RO_PI(((AttachmentKind.Audio) value).getAudioInfo());
        }
        if (value instanceof AttachmentKind.Voice) {
            return 4 + FfiConverterTypeAudioInfo.INSTANCE.allocationSize_I7RO_PI(((AttachmentKind.Voice) value).getAudioInfo()) + FfiConverterSequenceFloat.INSTANCE.allocationSize_I7RO_PI(((AttachmentKind.Voice) value).getWaveform());
        }
        if (value instanceof AttachmentKind.File) {
            return 4 + FfiConverterTypeFileInfo.INSTANCE.allocationSize_I7RO_PI(((AttachmentKind.File) value).getFileInfo());
        }
        // A value matching none of the five variants goes to CoroutineIntrinsics.unreachable, and
        // 0 is returned after it.
        CoroutineIntrinsics.unreachable();
        return 0;
    }

    @Override
    public void write(AttachmentKind value, ByteBuffer buf) {
        if (value instanceof AttachmentKind.Image) {
            buf.putInt(1);
            FfiConverterTypeImageInfo.INSTANCE.write(((AttachmentKind.Image) value).getImageInfo(), buf);
            // The thumbnail goes after the image info because read takes them in that order.
            FfiConverterOptionalTypeUploadSource.INSTANCE.write(((AttachmentKind.Image) value).getThumbnailSource(), buf);
            return;
        }
        if (value instanceof AttachmentKind.Video) {
            buf.putInt(2);
            FfiConverterTypeVideoInfo.INSTANCE.write(((AttachmentKind.Video) value).getVideoInfo(), buf);
            FfiConverterOptionalTypeUploadSource.INSTANCE.write(((AttachmentKind.Video) value).getThumbnailSource(), buf);
            return;
        }
        if (value instanceof AttachmentKind.Audio) {
            buf.putInt(3);
            FfiConverterTypeAudioInfo.INSTANCE.write(((AttachmentKind.Audio) value).getAudioInfo(), buf);
            return;
        }
        if (value instanceof AttachmentKind.Voice) {
            buf.putInt(4);
            FfiConverterTypeAudioInfo.INSTANCE.write(((AttachmentKind.Voice) value).getAudioInfo(), buf);
            FfiConverterSequenceFloat.INSTANCE.write(((AttachmentKind.Voice) value).getWaveform(), buf);
            return;
        }
        if (!(value instanceof AttachmentKind.File)) {
            CoroutineIntrinsics.unreachable();
            return;
        }
        // File uses tag 5 and has only a file info after it.
        buf.putInt(5);
        FfiConverterTypeFileInfo.INSTANCE.write(((AttachmentKind.File) value).getFileInfo(), buf);
    }

    @Override
    public AttachmentKind liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AttachmentKind value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public AttachmentKind lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AttachmentKind value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
