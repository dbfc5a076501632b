package unnamed

import androidx.compose.ui.graphics.Color

/** Color constants as packed longs, for the Java callers (shared object: others add at the end). */
object Palette {
    /** Color.Transparent. */
    @JvmField
    val TRANSPARENT: Long = Color.Transparent.value.toLong()

    /** Color.Black (the settings pieces' icon fill). */
    @JvmField
    val black: Long = Color.Black.value.toLong()
}
