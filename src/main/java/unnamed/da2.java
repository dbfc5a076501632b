package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt functions whose calls here pass their arguments in another shape than the real ones. */
public final class da2 {
    private da2() {
    }

    /** indexOf(text, other, startIndex = 0, ignoreCase); the default mask comes first. */
    public static int P(int mask, CharSequence text, String other, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, 0, ignoreCase);
    }

    /** contains(text, char) (case-sensitive). */
    public static boolean M(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** substringBefore(text, delimiter): the whole text when the delimiter is missing. */
    public static String a0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
