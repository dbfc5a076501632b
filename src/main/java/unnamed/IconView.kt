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
}
