@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.Constraints

/** Library members under the names that small older files call them by. */

/** kotlinx.coroutines.internal.systemProp(name, default, min, max). */
fun systemPropOf(name: String, default: Long, min: Long, max: Long): Long =
    kotlinx.coroutines.internal.systemProp(name, default, min, max)

/** InlineClassHelper's throwIllegalArgumentException (TopRatioLineHeightSpan). */
object ErrorHelper {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Constraints(minWidth, maxWidth, minHeight, maxHeight) with defaults: mask bits 0 to 3 in that order (DefaultFlags). */
object ConstraintsFactory {
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = Constraints(
        if (mask and 1 != 0) 0 else minWidth, if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        if (mask and 4 != 0) 0 else minHeight, if (mask and 8 != 0) Constraints.Infinity else maxHeight,
    ).value
}

/** joinToString(separator, transform) of TextContextMenuData.toString. */
object ListFormatter {
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: String, transform: ((Any?) -> CharSequence)?, @Suppress("UNUSED_PARAMETER") mask: Int): String =
        items.joinToString(separator, transform = transform)
}
