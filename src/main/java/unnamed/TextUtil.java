package unnamed;

import kotlin.text.StringsKt;

/** A string template of three parts ("$a$b$c") outlined by the shrinker, under the first commit's name (TextUtil.concat). */
final class TextUtil {
    private TextUtil() {}

    static String concat(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    /** kotlin.text's isBlank: empty or only whitespace. */
    static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    /** A data-class hashCode step: (result + value's hash) * factor. */
    static int combineHash(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }
}
