package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt members under the first commit's name (CoreUtils). */
final class CoreUtils {
    private CoreUtils() {}

    /** throwIndexOverflow(): an indexed loop passed Int.MAX_VALUE. */
    static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
