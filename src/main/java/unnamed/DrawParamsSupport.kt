package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

/**
 * The size of a draw scope (its draw parameters' size) for Java callers, as the packed long of [Size].
 */
object DrawParamsSupport {
    @JvmStatic
    @JvmName("getSize")
    fun getSize(scope: CanvasDrawScope): Size = scope.drawContext.size

    @JvmStatic
    @JvmName("setSize")
    fun setSize(scope: CanvasDrawScope, size: Size) {
        scope.drawContext.size = size
    }
}
