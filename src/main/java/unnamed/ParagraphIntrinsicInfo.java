/*
 * Value object pairing a ParagraphIntrinsics with a start index and an end index. Equality,
 * hashing and text cover all three fields.
 */
package unnamed;

import androidx.compose.ui.text.ParagraphIntrinsics;

public final class ParagraphIntrinsicInfo {
    public final ParagraphIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    /**
     * The indices are stored as given, with no range or order check.
     */
    public ParagraphIntrinsicInfo(ParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo other2 = (ParagraphIntrinsicInfo) other;
        // The intrinsics are compared by reference with !=, and the two indices by value.
        if (this.intrinsics != other2.intrinsics || this.startIndex != other2.startIndex || this.endIndex != other2.endIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The intrinsics hash times 31 is combined with startIndex through TextUtil.combineHash,
        // then endIndex is added. A null intrinsics throws NullPointerException here, although
        // equals accepts it.
        return Integer.hashCode(this.endIndex) + TextUtil.combineHash(this.startIndex, this.intrinsics.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        int i = this.startIndex;
        int i2 = this.endIndex;
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(i);
        sb.append(", endIndex=");
        sb.append(i2);
        sb.append(")");
        return sb.toString();
    }
}
