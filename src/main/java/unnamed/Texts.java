/*
 * Java entry points for drawing text: text hands every argument on to ActionButton.text, and the
 * ActionButton overload unwraps a wrapper composer first, so both overloads end in the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;

/** material3 Text for the Java callers (Texts.text): hands on to ActionButton.text. */
final class Texts {
    /**
     * No instances: the class only groups static helpers.
     */
    private Texts() {}

    static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
                     FontFamily fontFamily, long letterSpacing, Object decorationOrAlign, long lineHeight, int overflow,
                     boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
                     int changed1, int mask) {
        // All nineteen arguments keep their order, including changed, changed1 and mask, so
        // ActionButton.text reads the same default bits the caller set.
        ActionButton.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decorationOrAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }

    /** text() for the settings pieces (SettingsEntryContent), whose composer is the wrapper unnamed.Composer. */
    static void ActionButton(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
                             FontFamily fontFamily, long letterSpacing, Object decorationOrAlign, long lineHeight, int overflow,
                             boolean softWrap, int maxLines, int minLines, TextStyle style, unnamed.Composer composer, int changed,
                             int changed1, int mask) {
        // Only the composer changes here: the wrapper's real field is passed in its place, and
        // every other argument goes through as given.
        text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decorationOrAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer.real, changed, changed1, mask);
    }
}
