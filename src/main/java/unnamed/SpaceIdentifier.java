/*
 * A destination for one space. It keeps the space id, derives its key as "space/" plus the id, and
 * bases equality, hash and text form on the id alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceIdentifier implements Destination {
    public final String spaceId;
    public final String key;

    public SpaceIdentifier(String str) {
        // getClass() forces a NullPointerException for a null id before any field is set.
        str.getClass();
        this.spaceId = str;
        // For example, the id "abc" gives the key "space/abc".
        this.key = "space/".concat(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceIdentifier)) {
            return false;
        }
        SpaceIdentifier other = (SpaceIdentifier) obj;
        if (!Intrinsics.areEqual(this.spaceId, other.spaceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        return this.spaceId.hashCode();
    }

    @Override
    public final String toString() {
        return String.join("", "Space(spaceId=", this.spaceId, ")");
    }
}
