package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.dp

// Holders of library members that the Java files reach only as static members, where Java cannot
// call the real member by name (mangled, private, or a composable whose defaults the call spells
// out): each hands on to the real member, and has only the members that the files in the build call.

/**
 * material3 indeterminate progress indicators in the theme's default colours: the colour, track
 * colour, cap and gap arguments of the Java calls are not used (they pass zeros for the defaults).
 */
object DefaultProgressIndicators {
    /** CircularProgressIndicator(modifier, strokeWidth). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, mask: Int) =
        composeWith(composer) { CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) }

    /** LinearProgressIndicator(modifier). */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun linear(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float) {
        LinearProgressIndicator(modifier)
    }
}

/** The room list's top bar title. */
object RoomListTopBar {
    @JvmField val title: @Composable () -> Unit = { Text("Chats") }
}

/** material3 TopAppBar for Scaffolds.topAppBar (Java cannot call its mangled name): height, insets, colours by default. */
object AppBars {
    @JvmStatic
    @Composable
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun topAppBar(
        title: @Composable () -> Unit,
        modifier: Modifier,
        navigationIcon: @Composable () -> Unit,
        actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    ) {
        androidx.compose.material3.TopAppBar(title, modifier, navigationIcon, actions)
    }
}

/**
 * ResourceIds (merged name): refresh = DrawModifierNode.invalidateDraw (FlowStateCollector kind 8:
 * the node redraws); changedFlags = RecomposeScopeImpl's updateChangedFlags (a restart lambda's
 * changed flags for the call it repeats).
 */
object ResourceIds {
    @JvmStatic fun refresh(node: androidx.compose.ui.node.DrawModifierNode) = node.invalidateDraw()

    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun changedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/**
 * BoxKt's private placeInBox ([placeInBox]: a Box child placed by the child's own alignment or the
 * box's) and the box's alignment, private in its BoxMeasurePolicy ([alignment]).
 * VoiceRecordingHandler's kind 0 is that policy's placement block.
 */
object BoxPlacement {
    private val placeInBoxMethod by lazy {
        Class.forName("androidx.compose.foundation.layout.BoxKt").getDeclaredMethod(
            "placeInBox",
            androidx.compose.ui.layout.Placeable.PlacementScope::class.java,
            androidx.compose.ui.layout.Placeable::class.java,
            androidx.compose.ui.layout.Measurable::class.java,
            androidx.compose.ui.unit.LayoutDirection::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            androidx.compose.ui.Alignment::class.java,
        ).apply { isAccessible = true }
    }

    @JvmStatic
    fun placeInBox(
        scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable,
        measurable: androidx.compose.ui.layout.Measurable, layoutDirection: androidx.compose.ui.unit.LayoutDirection, boxWidth: Int, boxHeight: Int,
        alignment: androidx.compose.ui.Alignment,
    ) {
        placeInBoxMethod.invoke(null, scope, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
    }

    @JvmStatic
    fun alignment(policy: androidx.compose.ui.layout.MeasurePolicy): androidx.compose.ui.Alignment =
        policy.javaClass.getDeclaredField("alignment").apply { isAccessible = true }.get(policy) as androidx.compose.ui.Alignment
}
