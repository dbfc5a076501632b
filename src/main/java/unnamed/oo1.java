package unnamed;

import kotlin.sequences.Sequence;
import kotlin.text.Regex;

/** Statics under the first commit's name oo1 (kotlin.text.Regex's): findAll. */
final class oo1 {
    private oo1() {}

    /** regex.findAll(input) from the start: a sequence of kotlin MatchResults. */
    static Sequence a(Regex regex, CharSequence input) {
        return regex.findAll(input, 0);
    }
}
