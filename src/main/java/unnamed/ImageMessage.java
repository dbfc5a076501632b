/*
 * Immutable image message content. It holds a plain-text body, the media source and an optional
 * thumbnail, pixel dimensions, MIME type, file name, a sticker flag and an optional caption. The
 * constructor's bit mask decides the sticker flag and whether the caption is kept. equals,
 * hashCode and toString all cover the same nine fields in the same order.
 */
package unnamed;

import org.gallarel.rustcomponents.sdk.MediaSource;

public final class ImageMessage implements MessageContent {
    public final String caption;
    public final int height;
    public final boolean isSticker;
    public final MediaSource thumbnail;
    public final String filename;
    public final String mimeType;
    public final MediaSource source;
    public final int width;
    public final String plain;

    /**
     * plain, source and filename are required: getClass() on each throws NullPointerException when
     * it is null. isSticker is not a parameter; it comes from the mask.
     */
    public ImageMessage(String plain, MediaSource source, MediaSource thumbnail, int width, int height, String mimeType, String filename, String caption, int mask) {
        plain.getClass();
        source.getClass();
        filename.getClass();
        // isSticker is true when bit 128 of mask is clear: mask 0 gives true and mask 128 gives
        // false.
        boolean isSticker = (mask & 128) == 0;
        // When bit 256 is set, the caption argument is discarded and stored as null. For example,
        // mask 384 yields isSticker false and no caption.
        String captionValue = (mask & 256) != 0 ? null : caption;
        this.plain = plain;
        this.source = source;
        this.thumbnail = thumbnail;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
        this.filename = filename;
        this.isSticker = isSticker;
        this.caption = captionValue;
    }

    @Override
    public final String getPlain() {
        return this.plain;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageMessage)) {
            return false;
        }
        ImageMessage q = (ImageMessage) o;
        // Comparison stops at the first differing field. width, height and isSticker are compared
        // as primitives.
        if (!MatrixUtils.areEqual(this.plain, q.plain)) {
            return false;
        }
        if (!MatrixUtils.areEqual(this.source, q.source)) {
            return false;
        }
        if (!MatrixUtils.areEqual(this.thumbnail, q.thumbnail)) {
            return false;
        }
        if (this.width != q.width) {
            return false;
        }
        if (this.height != q.height) {
            return false;
        }
        if (!MatrixUtils.areEqual(this.mimeType, q.mimeType)) {
            return false;
        }
        if (!MatrixUtils.areEqual(this.filename, q.filename)) {
            return false;
        }
        if (this.isSticker != q.isSticker) {
            return false;
        }
        if (!MatrixUtils.areEqual(this.caption, q.caption)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // plain and source are hashed directly, since the constructor rejects null for them.
        // thumbnail, mimeType and caption each add 0 when null.
        int result = this.plain.hashCode() * 31;
        result = (this.source.hashCode() + result) * 31;
        MediaSource thumbnail = this.thumbnail;
        result = (result + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        result = DataClassSteps.mixInt(this.width, result, 31);
        result = DataClassSteps.mixInt(this.height, result, 31);
        String mimeType = this.mimeType;
        result = (result + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
        // filename and isSticker are folded in by helper steps with the same multiplier 31,
        // keeping the field order used by equals.
        result = HashMixer.mixBoolean(HashMixer.mixString(this.filename, result, 31), 31, this.isSticker);
        String caption = this.caption;
        return result + (caption != null ? caption.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder resource = new StringBuilder();
        resource.append("Image(plain=");
        resource.append(this.plain);
        resource.append(", source=");
        resource.append(this.source);
        resource.append(", thumbnail=");
        resource.append(this.thumbnail);
        resource.append(", width=");
        resource.append(this.width);
        resource.append(", height=");
        resource.append(this.height);
        resource.append(", mimeType=");
        resource.append(this.mimeType);
        resource.append(", filename=");
        resource.append(this.filename);
        resource.append(", isSticker=");
        resource.append(this.isSticker);
        resource.append(", caption=");
        // A shared helper appends the caption and the closing parenthesis, giving text such as
        // Image(plain=hi, ..., caption=null).
        return DataClassSteps.finish(resource, this.caption, ")");
    }
}
