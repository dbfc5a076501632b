package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon(ImageVector) for the Java callers (Icon's tint overload is name-mangled). */
object IconView {
    /** Icon(imageVector, contentDescription, modifier, tint); a set bit of [mask] = that parameter's default (2 modifier, 3 tint). */
    @JvmStatic
    fun draw(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        fun given(index: Int) = mask and (1 shl index) == 0
        val body: @Composable () -> Unit = {
            Icon(
                imageVector,
                contentDescription,
                if (given(2)) modifier!! else Modifier,
                if (given(3)) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** White as the Long that [draw]'s tint takes. */
    @JvmField
    val WHITE: Long = Color.White.value.toLong()

    /** A 24 dp icon of one black-filled path (ImageVector.Builder and addPath are name-mangled for Java). */
    @JvmStatic
    fun filled(name: String, nodes: List<PathNode>): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(nodes, fill = SolidColor(Color.Black)).build()

    /** [draw] for ActionHandler, whose composer is the wrapper [UiComposer]. */
    @JvmStatic
    fun show(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: unnamed.Composer, changed: Int, mask: Int) =
        draw(imageVector, contentDescription, modifier, tint, composer.real, changed, mask)

    /** ImageVector.Builder(name, width dp, height dp, viewport, autoMirror) for ActionHandler's icons (tint and blend mode at their defaults). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun builder(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long, tintBlendMode: Int,
        autoMirror: Boolean, mask: Int,
    ): ImageVector.Builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /** builder.addPath(nodes, fill) (the path's other attributes at their defaults). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, fill: androidx.compose.ui.graphics.Brush) {
        builder.addPath(nodes, fill = fill)
    }

    /** The icons' black fill. */
    @JvmField
    val blackFill: androidx.compose.ui.graphics.Brush = SolidColor(Color.Black)
}
