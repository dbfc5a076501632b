package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the first commit's name (CollectionHelpers.plus: Collection + Iterable, an ArrayList). */
final class CollectionHelpers {
    private CollectionHelpers() {}

    static ArrayList plus(Collection first, Iterable second) {
        return (ArrayList) CollectionsKt.plus(first, second);
    }
}
