package unnamed;

import java.util.Map;

/** kotlin.collections.EmptyMap under the first commit's name i80. */
final class i80 {
    private i80() {}

    static final Map e = kotlin.collections.MapsKt.emptyMap();
}
