package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** kotlin.text.Charsets under the first commit's name (TextEncodings.UTF_8). */
final class TextEncodings {
    private TextEncodings() {}

    static final Charset UTF_8 = Charsets.UTF_8;
}
