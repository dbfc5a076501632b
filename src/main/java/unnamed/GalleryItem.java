/*
 * Immutable value describing one gallery media entry: its full-size and thumbnail sources, pixel
 * size, whether it is a video, and its filename and MIME type. equals, hashCode and toString all
 * cover the same seven fields in the same order, so items with equal fields compare and hash
 * alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.gallarel.rustcomponents.sdk.MediaSource;

public final class GalleryItem {
    public final String filename;
    public final int height;
    public final boolean isVideo;
    public final String mimeType;
    public final MediaSource source;
    /**
     * May be null; equals compares it null-safely and hashCode treats null as 0.
     */
    public final MediaSource thumbnail;
    public final int width;

    public GalleryItem(MediaSource source, MediaSource thumbnail, int width, int height, boolean isVideo, String filename, String mimeType) {
        this.source = source;
        this.thumbnail = thumbnail;
        this.width = width;
        this.height = height;
        this.isVideo = isVideo;
        this.filename = filename;
        this.mimeType = mimeType;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so items lacking a thumbnail, filename or
     * MIME type can still match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryItem)) {
            return false;
        }
        GalleryItem other = (GalleryItem) obj;

        return Intrinsics.areEqual(this.source, other.source) &&
                Intrinsics.areEqual(this.thumbnail, other.thumbnail) &&
                this.width == other.width &&
                this.height == other.height &&
                this.isVideo == other.isVideo &&
                Intrinsics.areEqual(this.filename, other.filename) &&
                Intrinsics.areEqual(this.mimeType, other.mimeType);
    }

    public final int hashCode() {
        // source is dereferenced directly, so hashing requires a non-null source, whereas a null
        // thumbnail or MIME type contributes 0.
        int hash = this.source.hashCode() * 31;
        MediaSource mediaSource = this.thumbnail;
        String mimeType = this.mimeType;
        // Fields are folded in the same order as equals, with 31 passed to each mixing helper, and
        // mimeType's hash is added last without a further multiplier.
        return (mimeType == null ? 0 : mimeType.hashCode()) + HashMixer.addString(this.filename, HashMixer.addBoolean(DataClassSteps.mixInt(this.height, DataClassSteps.mixInt(this.width, (hash + (mediaSource == null ? 0 : mediaSource.hashCode())) * 31, 31), 31), 31, this.isVideo), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GalleryItem(source=");
        sb.append(this.source);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(", filename=");
        sb.append(this.filename);
        sb.append(", mimeType=");
        // finish receives the builder, the MIME type and the closing parenthesis, completing text
        // of the form GalleryItem(source=..., mimeType=...).
        return DataClassSteps.finish(sb, this.mimeType, ")");
    }
}
