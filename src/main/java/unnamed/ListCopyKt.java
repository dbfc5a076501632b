package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' size hint for copies, under the first commit's name. */
public final class ListCopyKt {
    private ListCopyKt() {
    }

    public static int collectionSize(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static int X(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
