package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections' size hint for copies: collectionSizeOrDefault(iterable, 10), whose call
 * sites here pass only the iterable.
 */
public final class ListCopyKt {
    private ListCopyKt() {
    }

    public static int collectionSize(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
