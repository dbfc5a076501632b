package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text string checks, under the first commit's name. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
