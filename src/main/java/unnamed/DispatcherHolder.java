package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * kotlin.collections.EmptySet under the first commit's name: the empty set that LiveLocationService's
 * flow of shared rooms starts with.
 */
public final class DispatcherHolder {
    private DispatcherHolder() {
    }

    public static final Set<String> INSTANCE = SetsKt.emptySet();
}
