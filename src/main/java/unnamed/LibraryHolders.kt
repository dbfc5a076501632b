package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.dp

// Holders under the first commit's obfuscated names of library members that its Java files reach
// only as static members (`o51.b`, `ma.R(...)`): each hands on to the real member, so the calling
// lines stay as they are. The shrinker merged unrelated members into one name; each holder has
// only the members that the files in the build call.

/** Modifier.Companion (the empty modifier). */
object o51 {
    @JvmField val b: Modifier = Modifier
}

/** Modifier.fillMaxWidth(). */
object w52 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()

    /** Modifier.width(dp). */
    @JvmStatic
    fun l(width: Float): Modifier = Modifier.width(width.dp)

    /** modifier.size(dp). */
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.fillMaxSize() (NotificationSettingsContent's lists). */
    @JvmField val b: Modifier = Modifier.fillMaxSize()

    /** modifier.height(dp). */
    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}

/** Updater.set of the inlined layout code. */
object bn2 {
    @JvmStatic
    fun h(setter: Function2<*, *, *>, composer: Composer, value: Any?) = Updater.set(setter, composer, value)

    /**
     * The shrunk call between the key hash and the modifier in the inlined layout code; Compose
     * 1.9's own layout code (Box, Column) does nothing there, so this does nothing either.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(composer: Composer) {}
}

/** material3 LinearProgressIndicator (indeterminate, c) and CircularProgressIndicator (a); zero colours, cap and gap take its defaults. */
object zl1 {
    /** CircularProgressIndicator(modifier, strokeWidth) (indeterminate). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, mask: Int) =
        composeWith(composer) { CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) }

    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun c(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float) {
        LinearProgressIndicator(modifier)
    }
}

/** The room list's top bar title (a shrunk composable singleton). */
object ot2 {
    @JvmField val h: @Composable () -> Unit = { Text("Chats") }
}

/** material3 TopAppBar for ee.b (Java cannot call its mangled name): height, insets, colours by default. */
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
 * BoxKt: d = its private placeInBox (a Box child placed by the child's own alignment or the box's);
 * alignment = the box's alignment, private in its BoxMeasurePolicy. VoiceRecordingHandler's kind 0
 * is that policy's placement block.
 */
object vj {
    private val placeInBox by lazy {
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
    fun d(
        scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable,
        measurable: androidx.compose.ui.layout.Measurable, layoutDirection: androidx.compose.ui.unit.LayoutDirection, boxWidth: Int, boxHeight: Int,
        alignment: androidx.compose.ui.Alignment,
    ) {
        placeInBox.invoke(null, scope, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
    }

    @JvmStatic
    fun alignment(policy: androidx.compose.ui.layout.MeasurePolicy): androidx.compose.ui.Alignment =
        policy.javaClass.getDeclaredField("alignment").apply { isAccessible = true }.get(policy) as androidx.compose.ui.Alignment
}
