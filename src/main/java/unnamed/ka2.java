package unnamed;

import kotlin.text.StringsKt;

/** The first commit's holder of kotlin.text.StringsKt functions (members resolved by their callers). */
public final class ka2 {
    private ka2() {
    }

    /** replace(text, oldValue, newValue) (every occurrence, case-sensitive). */
    public static String I(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
