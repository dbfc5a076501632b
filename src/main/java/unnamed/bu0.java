package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

/** LazyListScope.item with its defaults (bu0.b): mask bit 0 leaves the key unset; the content type is left unset. */
public final class bu0 {
    private bu0() {
    }

    public static void b(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item((mask & 1) == 0 ? key : null, null, content);
    }
}
