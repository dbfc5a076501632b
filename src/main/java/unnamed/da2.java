package unnamed;

import kotlin.text.StringsKt;

/** The first commit's holder of kotlin.text.StringsKt functions (members resolved by their callers). */
public final class da2 {
    private da2() {
    }

    /** trim(CharSequence). */
    public static CharSequence e0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** indexOf(text, other, startIndex = 0, ignoreCase); the default mask comes first. */
    public static int P(int mask, CharSequence text, String other, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, 0, ignoreCase);
    }

    /** isBlank(text). */
    public static boolean S(String text) {
        return StringsKt.isBlank(text);
    }

    /** contains(text, other, ignoreCase). */
    public static boolean L(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** removePrefix(text, prefix). */
    public static String W(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** contains(text, char) (case-sensitive). */
    public static boolean M(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** substringBefore(text, delimiter): the whole text when the delimiter is missing. */
    public static String a0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringAfterLast(text, delimiter, missing): [missing] when the delimiter is missing. */
    public static String Z(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
