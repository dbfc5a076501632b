package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt's substringBefore with its default, which Java can't leave out. */
public final class Substrings {
    private Substrings() {
    }
    /** substringBefore(text, delimiter): the whole text when the delimiter is missing. */
    public static String before(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
