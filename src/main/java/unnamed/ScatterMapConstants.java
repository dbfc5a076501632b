package unnamed;

import androidx.collection.ScatterMapKt;

/** androidx.collection's empty metadata group (ScatterMapKt.EmptyGroup) under the first commit's name. */
final class ScatterMapConstants {
    private ScatterMapConstants() {}

    static final long[] EMPTY_METADATA = ScatterMapKt.EmptyGroup;
}
