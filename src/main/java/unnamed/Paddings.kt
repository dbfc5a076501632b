package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Labels of the poll form (DispatchingLambda kind 17). The padding members seen under this merged
 * name are foundation's padding modifiers: point those callers at [PaddingKt].
 */
object Paddings {
    /** Label of the question field. */
    @JvmField
    val QUESTION_LABEL: @Composable () -> Unit = { Text("Question") }

    /** Content of the "Add option" button. */
    @JvmField
    val ADD_OPTION_CONTENT: @Composable RowScope.() -> Unit = { Text("Add option") }

    private val softKeyboardListener by lazy {
        Class.forName("androidx.compose.material3.ExposedDropdownMenu_androidKt").getDeclaredMethod(
            "SoftKeyboardListener",
            android.view.View::class.java,
            androidx.compose.ui.unit.Density::class.java,
            Function0::class.java,
            androidx.compose.runtime.Composer::class.java,
            Int::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }

    /**
     * material3's private SoftKeyboardListener(view, density, onKeyboardVisibilityChange)
     * (DispatchingLambda kind 8 is a merged copy of its restart lambda). It is hidden from javac
     * and Kotlin: it is called by reflection, as the library's own restart lambda calls it.
     */
    @JvmStatic
    fun sheet(
        view: android.view.View,
        density: androidx.compose.ui.unit.Density,
        onKeyboardVisibilityChange: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        try {
            softKeyboardListener.invoke(null, view, density, onKeyboardVisibilityChange, composer, changed)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

    // foundation's padding modifiers and arrangements as TimelineContentKt calls them.

    @JvmField
    val ARRANGE_TOP: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

    @JvmField
    val ARRANGE_START: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start

    /** padding(start, top, end, bottom); [mask] marks the defaults, which are 0 as well. */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): androidx.compose.ui.Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(horizontal, vertical); [mask] marks the defaults, which are 0 as well. */
    @JvmStatic
    fun paddingDefaults(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, mask: Int): androidx.compose.ui.Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingXY(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float): androidx.compose.ui.Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingAll(modifier: androidx.compose.ui.Modifier, all: Float): androidx.compose.ui.Modifier = modifier.padding(all.dp)
}
