/*
 * Value object holding a decoded image, whether it was sampled, and the origin it came from.
 * equals, hashCode and toString cover all three fields.
 */
package unnamed;

public final class ImageFetchResult implements FetchOutcome {
    public final DecodedImage image;
    public final boolean isSampled;
    public final ImageOrigin dataSource;

    public ImageFetchResult(DecodedImage image, boolean isSampled, ImageOrigin dataSource) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ImageFetchResult)) {
                return false;
            }
            ImageFetchResult imageFetchResult = (ImageFetchResult) obj;
            // The image is compared with equals, while the origin is compared by reference with
            // !=. A null image in this object throws NullPointerException here.
            if (!this.image.equals(imageFetchResult.image) || this.isSampled != imageFetchResult.isSampled || this.dataSource != imageFetchResult.dataSource) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash takes the image hash times 31, mixes in the sampled flag through
        // HashMixer.combineHash with factor 31, then adds the origin's hash. A null image or
        // origin throws NullPointerException.
        return this.dataSource.hashCode() + HashMixer.combineHash(this.image.hashCode() * 31, 31, this.isSampled);
    }

    @Override
    public final String toString() {
        DecodedImage image = this.image;
        boolean z = this.isSampled;
        ImageOrigin dataSource = this.dataSource;
        StringBuilder sb = new StringBuilder("ImageFetchResult(image=");
        sb.append(image);
        sb.append(", isSampled=");
        sb.append(z);
        sb.append(", dataSource=");
        sb.append(dataSource);
        sb.append(")");
        return sb.toString();
    }
}
