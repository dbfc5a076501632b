/*
 * Immutable value pairing a File with descriptive metadata. equals, hashCode and toString each
 * take all seven fields into account, so two instances are equal only when every field matches.
 */
package unnamed;

import java.io.File;

public final class PickedFile {
    public final File file;
    public final String name;
    public final String mime;
    public final long size;
    public final int width;
    public final int height;
    public final long durationMs;

    public PickedFile(File file, String name, String mime, long size, int width, int height, long durationMs) {
        this.file = file;
        this.name = name;
        this.mime = mime;
        this.size = size;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameSource;
        // The same reference returns true at once. Anything that is not a PickedFile, including
        // null, is unequal.
        if (this != obj) {
            boolean allMatch = false;
            if (obj instanceof PickedFile) {
                PickedFile pickedFile = (PickedFile) obj;
                // The three object fields are compared with equals on this instance's values, so
                // those fields must be non-null. The numeric fields are then compared with ==.
                if (this.file.equals(pickedFile.file) && this.name.equals(pickedFile.name) && this.mime.equals(pickedFile.mime)) {
                    sameSource = true;
                } else {
                    sameSource = false;
                }
                if (sameSource && this.size == pickedFile.size && this.width == pickedFile.width && this.height == pickedFile.height && this.durationMs == pickedFile.durationMs) {
                    allMatch = true;
                }
                if (allMatch) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the fields in declaration order, file first and durationMs
        // last. Instances equal under equals therefore always produce the same hash.
        return Long.hashCode(this.durationMs) + (this.height + (this.width + (((this.file.hashCode() * 31 + this.name.hashCode()) * 31 + this.mime.hashCode()) * 31 + Long.hashCode(this.size)) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        File file = this.file;
        String name = this.name;
        String mime = this.mime;
        long size = this.size;
        int width = this.width;
        int height = this.height;
        long durationMs = this.durationMs;
        // The text lists fields in declaration order, e.g. PickedFile(file=/a.png, name=a.png,
        // mime=image/png, size=10, width=2, height=3, durationMs=0).
        StringBuilder sb = new StringBuilder("PickedFile(file=");
        sb.append(file);
        sb.append(", name=");
        sb.append(name);
        sb.append(", mime=");
        sb.append(mime);
        sb.append(", size=");
        sb.append(size);
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(", durationMs=");
        sb.append(durationMs);
        sb.append(")");
        return sb.toString();
    }
}
