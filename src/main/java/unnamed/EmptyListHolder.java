package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's empty list (emptyList()) under the first commit's name (EmptyListHolder.INSTANCE). */
final class EmptyListHolder {
    private EmptyListHolder() {}

    static final List INSTANCE = CollectionsKt.emptyList();
}
