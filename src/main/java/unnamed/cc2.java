package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

/** FontFamily.Monospace under the first commit's name (cc2.c). */
final class cc2 {
    private cc2() {}

    static final GenericFontFamily c = FontFamily.Companion.getMonospace();
}
