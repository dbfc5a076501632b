/*
 * Immutable message content for a file: plain text, media source, size, MIME type, file name and
 * caption, where the MIME type and caption may be null. equals, hashCode and toString compare,
 * hash and print all six fields in the same order, in the style of a Kotlin data class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.gallarel.rustcomponents.sdk.MediaSource;

public final class FileContent implements MessageContent {
    public final String caption;
    public final String filename;
    public final String mimeType;
    public final String plain;
    public final MediaSource source;
    public final long size;

    public FileContent(String plain, MediaSource source, long size, String mimeType, String filename, String caption) {
        this.plain = plain;
        this.source = source;
        this.size = size;
        this.mimeType = mimeType;
        this.filename = filename;
        this.caption = caption;
    }

    @Override
    public String getPlain() {
        return this.plain;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise every field must match: size is compared as a
        // primitive and the rest null-tolerantly with Intrinsics.areEqual.
        if (this != other) {
            if (!(other instanceof FileContent)) {
                return false;
            } else {
                FileContent content = (FileContent) other;
                if (!Intrinsics.areEqual(this.plain, content.plain)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.source, content.source)) {
                    return false;
                } else if (this.size != content.size) {
                    return false;
                } else if (!Intrinsics.areEqual(this.mimeType, content.mimeType)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.filename, content.filename)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.caption, content.caption);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in equals order with a multiplier of 31, and HashMixer folds in size
        // and filename. plain and source are dereferenced directly, so a null in either throws
        // NullPointerException here, while a null mimeType or caption adds 0.
        int hashCode = this.plain.hashCode() * 31;
        int combined = HashMixer.mixLong((this.source.hashCode() + hashCode) * 31, 31, this.size);
        String mimeType = this.mimeType;
        int withMimeType = (combined + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
        int withFilename = HashMixer.mixString(this.filename, withMimeType, 31);
        String caption = this.caption;
        return withFilename + (caption != null ? caption.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("File(plain=");
        builder.append(this.plain);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", mimeType=");
        builder.append(this.mimeType);
        // Appends the filename and caption pairs, giving File(plain=..., source=..., size=...,
        // mimeType=..., filename=..., caption=...).
        DataClassSteps.appendPairs(builder, ", filename=", this.filename, ", caption=", this.caption);
        return builder.append(")").toString();
    }
}
