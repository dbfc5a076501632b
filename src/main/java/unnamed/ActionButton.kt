@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * material3 Text for the Java callers, whose compiled name (Text-Nvy7gAk) javac cannot spell. The
 * Java calls leave out autoSize and onTextLayout (always null) and pass textDecoration or textAlign
 * in one slot; their changed flags and default mask are Text's own and go to it unchanged.
 */
object ActionButton {
    private val textFunction by lazy {
        val long = Long::class.javaPrimitiveType
        val int = Int::class.javaPrimitiveType
        Class.forName("androidx.compose.material3.TextKt").getMethod(
            "Text-Nvy7gAk",
            String::class.java, Modifier::class.java, long, TextAutoSize::class.java, long,
            FontStyle::class.java, FontWeight::class.java, FontFamily::class.java, long,
            TextDecoration::class.java, TextAlign::class.java, long, int, Boolean::class.javaPrimitiveType,
            int, int, Function1::class.java, TextStyle::class.java, Composer::class.java, int, int, int,
        )
    }

    @JvmStatic
    @JvmName("text")
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        decorationOrAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int,
    ) {
        try {
            textFunction.invoke(
                null, text, modifier, color, null, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                decorationOrAlign as? TextDecoration, decorationOrAlign as? TextAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, null, style, composer, changed, changed1, mask,
            )
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

    /** [text] for the settings rows (SettingsRowContent), whose composer is the wrapper [ComposerHandle]. */
    @JvmStatic
    @JvmName("label")
    fun label(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, decorationOrAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: ComposerHandle, changed: Int, changed1: Int, mask: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decorationOrAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer.real, changed, changed1, mask)

    /** [text] under ButtonContent's name. */
    @JvmStatic
    @JvmName("Label")
    fun Label(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, decorationOrAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decorationOrAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, mask)

    /** A TextAlign (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End) boxed for [text]'s textAlign slot. */
    @JvmStatic
    fun textAlign(value: Int): Any = TextAlign(value)
}
