/*
 * Converts AudioMessageContent records to and from bytes as seven fields laid end to end:
 * filename, optional caption, optional formatted caption, media source, optional audio info,
 * optional audio details and optional voice content. Each field goes to its own converter, and
 * read, write and allocationSize_I7RO_PI all follow the same order.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAudioMessageContent implements FfiConverterRustBuffer<AudioMessageContent> {
    public static final FfiConverterTypeAudioMessageContent INSTANCE = new FfiConverterTypeAudioMessageContent();

    private FfiConverterTypeAudioMessageContent() {
    }

    @Override
    public AudioMessageContent read(ByteBuffer buf) {
        // Constructor arguments are evaluated left to right, so each converter reads its field
        // straight after the previous one, and the argument order must match the order write uses.
        return new AudioMessageContent(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalTypeFormattedBody.INSTANCE.read(buf), FfiConverterTypeMediaSource.INSTANCE.read(buf), FfiConverterOptionalTypeAudioInfo.INSTANCE.read(buf), FfiConverterOptionalTypeUnstableAudioDetailsContent.INSTANCE.read(buf), FfiConverterOptionalTypeUnstableVoiceContent.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(AudioMessageContent value) {
        // No tag or length prefix is added at this level, so the size is just the sum of the seven
        // field sizes.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFilename()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCaption()) + FfiConverterOptionalTypeFormattedBody.INSTANCE.allocationSize_I7RO_PI(value.getFormattedCaption()) + FfiConverterTypeMediaSource.INSTANCE.allocationSize_I7RO_PI(value.getSource()) + FfiConverterOptionalTypeAudioInfo.INSTANCE.allocationSize_I7RO_PI(value.getInfo()) + FfiConverterOptionalTypeUnstableAudioDetailsContent.INSTANCE.allocationSize_I7RO_PI(value.getAudio()) + FfiConverterOptionalTypeUnstableVoiceContent.INSTANCE.allocationSize_I7RO_PI(value.getVoice());
    }

    @Override
    public void write(AudioMessageContent value, ByteBuffer buf) {
        // Filename and source use non-optional converters, while the other five fields use
        // optional ones.
        FfiConverterString.INSTANCE.write(value.getFilename(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getCaption(), buf);
        FfiConverterOptionalTypeFormattedBody.INSTANCE.write(value.getFormattedCaption(), buf);
        FfiConverterTypeMediaSource.INSTANCE.write(value.getSource(), buf);
        FfiConverterOptionalTypeAudioInfo.INSTANCE.write(value.getInfo(), buf);
        FfiConverterOptionalTypeUnstableAudioDetailsContent.INSTANCE.write(value.getAudio(), buf);
        FfiConverterOptionalTypeUnstableVoiceContent.INSTANCE.write(value.getVoice(), buf);
    }

    @Override
    public AudioMessageContent liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AudioMessageContent value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public AudioMessageContent lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AudioMessageContent value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
