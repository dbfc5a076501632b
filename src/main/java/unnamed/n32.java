package unnamed;

import java.util.Set;

/** Statics under the first commit's name n32 (kotlin.collections.SetsKt's): setOf. */
final class n32 {
    private n32() {}

    static Set Z(Object... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
