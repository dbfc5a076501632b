package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt functions, with the argument order that their Java callers use. */
public final class ka2 {
    private ka2() {
    }

    /** replace(text, oldValue, newValue) (every occurrence, case-sensitive). */
    public static String I(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** toIntOrNull(text, radix). */
    public static Integer J(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /** repeat(text, count). */
    public static String H(int count, String text) {
        return StringsKt.repeat(text, count);
    }
}
