package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The first commit's holder of kotlin.collections.CollectionsKt functions (members resolved by their callers). */
public final class ap {
    private ap() {
    }

    /** toList(iterable). */
    public static List v0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** first + second (CollectionsKt.plus), as a new list. */
    public static java.util.ArrayList o0(java.util.Collection first, Iterable second) {
        return new java.util.ArrayList(kotlin.collections.CollectionsKt.plus(first, second));
    }

    /** lastOrNull(list). */
    public static Object m0(java.util.List list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }
}
