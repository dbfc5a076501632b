/*
 * Pairs two strings with a start and an end index. Equality and hashing use only first, start and
 * end, so two pairs that differ only in second are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyPair {
    public final int end;
    public final int start;
    public final String first;
    public final String second;

    public KeyPair(int start, int end, String first, String second) {
        this.first = first;
        this.second = second;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof KeyPair) {
            KeyPair q = (KeyPair) o;
            if (Intrinsics.areEqual(q.first, this.first) && q.start == this.start && q.end == this.end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // first must be non-null here. Example: first with hash 5, start 1 and end 2 gives
        // 31*(31*5+1)+2 = 4838.
        return (31 * (31 * this.first.hashCode() + this.start)) + this.end;
    }
}
