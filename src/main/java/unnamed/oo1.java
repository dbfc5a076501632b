package unnamed;

import kotlin.sequences.Sequence;
import kotlin.text.Regex;

/** kotlin.text.Regex's findAll as a static call (HtmlFormatter's tokens and attributes). */
final class oo1 {
    private oo1() {}

    /** regex.findAll(input) from the start: a sequence of kotlin MatchResults. */
    static Sequence a(Regex regex, CharSequence input) {
        return regex.findAll(input, 0);
    }
}
