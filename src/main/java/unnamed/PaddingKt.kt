package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * foundation-layout padding for the Java callers, sizes in dp as floats. Where a call carries a
 * mask, a set bit means that side takes padding's default (0.dp).
 */
object PaddingKt {
    /** The empty stack trace that DragFinishedException (foundation's AnchoredDragFinishedSignal) sets. */
    @JvmField val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()

    /** padding(horizontal, vertical); mask bit 0 = horizontal, bit 1 = vertical. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 == 0) horizontal.dp else 0.dp,
            vertical = if (mask and 2 == 0) vertical.dp else 0.dp,
        )

    /** padding(start, top, end, bottom); mask bits 0 to 3 in that order. */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 == 0) start.dp else 0.dp,
            top = if (mask and 2 == 0) top.dp else 0.dp,
            end = if (mask and 4 == 0) end.dp else 0.dp,
            bottom = if (mask and 8 == 0) bottom.dp else 0.dp,
        )

    /** padding(all). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** The copy icon (Filled.ContentCopy, as the app draws it), built on first use. */
    private val copyIcon by lazy {
        val path = androidx.compose.ui.graphics.vector.PathBuilder().apply {
            moveTo(16f, 1f); lineTo(4f, 1f); curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            verticalLineToRelative(14f); horizontalLineToRelative(2f); lineTo(4f, 3f)
            horizontalLineToRelative(12f); lineTo(16f, 1f); close()
            moveTo(19f, 5f); lineTo(8f, 5f); curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            verticalLineToRelative(14f); curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            horizontalLineToRelative(11f); curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(21f, 7f); curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f); close()
            moveTo(19f, 21f); lineTo(8f, 21f); lineTo(8f, 7f); horizontalLineToRelative(11f)
            verticalLineToRelative(14f); close()
        }
        androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.ContentCopy", 24.dp, 24.dp, 24f, 24f)
            .addPath(pathData = path.nodes, fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black))
            .build()
    }

    /** Content of the login detail row's copy button. */
    @JvmField
    val secondIconContent: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.material3.Icon(copyIcon, contentDescription = "Copy details")
    }

    /** Content of the login detail row's "Share logs" button (AppActionTask kind 0). */
    @JvmField
    val thirdIconContent: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.material3.Icon(ShareIcons.shareIcon, contentDescription = "Share logs")
    }

    /** Arrangement.spacedBy(space, alignment) for a row. */
    @JvmStatic
    fun spacedBy(space: Float, alignment: androidx.compose.ui.Alignment.Horizontal): androidx.compose.foundation.layout.Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp, alignment)

    /** Arrangement.spacedBy(space, alignment) for a column. */
    @JvmStatic
    fun spacedBy(space: Float, alignment: androidx.compose.ui.Alignment.Vertical): androidx.compose.foundation.layout.Arrangement.Vertical =
        androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp, alignment)

    /** An activity-result contract's parseResult, read by TaggedFunction's kind 0 (not yet joined). */
    fun I(data: Any?, resultCode: Int): Any? = throw UnsupportedOperationException("PaddingKt.I: not yet joined")
}
