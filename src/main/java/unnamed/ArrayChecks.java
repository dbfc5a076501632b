package unnamed;

import kotlin.collections.ArraysKt;

/** copyOfRange's bounds check (ArraysKt.copyOfRangeToIndexCheck) under the first commit's name (ArrayChecks.checkToIndex). */
final class ArrayChecks {
    private ArrayChecks() {}

    static void checkToIndex(int toIndex, int size) {
        ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }
}
