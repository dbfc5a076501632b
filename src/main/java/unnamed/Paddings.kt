package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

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
}
