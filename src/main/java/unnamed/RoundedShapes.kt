package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** foundation RoundedCornerShape for the Java callers (its Dp overload is name-mangled). */
object RoundedShapes {
    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
