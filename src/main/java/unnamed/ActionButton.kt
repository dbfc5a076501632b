@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * material3 Text for the Java callers. They pass the default mask of material3 1.4's Text, whose 18
 * parameters put autoSize at index 3; a set bit means that parameter takes Text's default.
 */
object ActionButton {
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
        textDecoration: Any?,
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
        fun given(index: Int) = mask and (1 shl index) == 0
        val body: @Composable () -> Unit = {
            Text(
                text,
                if (given(1)) modifier!! else Modifier,
                if (given(2)) Color(color.toULong()) else Color.Unspecified,
                if (given(4)) TextUnit(fontSize) else TextUnit.Unspecified,
                if (given(5)) fontStyle else null,
                if (given(6)) fontWeight else null,
                if (given(7)) fontFamily else null,
                if (given(8)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                // The Java slot carries textDecoration (bit 9) or textAlign (bit 10), whichever is given.
                if (given(9)) textDecoration as TextDecoration? else null,
                if (given(10)) textDecoration as TextAlign? else null,
                if (given(11)) TextUnit(lineHeight) else TextUnit.Unspecified,
                if (given(12)) TextOverflow(overflow) else TextOverflow.Clip,
                if (given(13)) softWrap else true,
                if (given(14)) maxLines else Int.MAX_VALUE,
                if (given(15)) minLines else 1,
                null,
                if (given(17)) style!! else LocalTextStyle.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A TextAlign (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End) boxed for [text]'s textAlign slot. */
    @JvmStatic
    fun textAlign(value: Int): Any = TextAlign(value)
}
