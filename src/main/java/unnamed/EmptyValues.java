package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's empty collections, under the first commit's name. */
public final class EmptyValues {
    public static final List LIST = CollectionsKt.emptyList();

    private EmptyValues() {
    }
}
