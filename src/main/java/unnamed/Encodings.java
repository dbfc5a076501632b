package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** kotlin.text.Charsets under the first commit's name (Encodings.UTF8). */
final class Encodings {
    private Encodings() {}

    static final Charset UTF8 = Charsets.UTF_8;
}
