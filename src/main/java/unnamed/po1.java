package unnamed;

import kotlin.text.RegexOption;

/** kotlin.text.RegexOption under the first commit's name po1. */
final class po1 {
    private po1() {}

    static final RegexOption DOT_MATCHES_ALL = RegexOption.DOT_MATCHES_ALL;
}
