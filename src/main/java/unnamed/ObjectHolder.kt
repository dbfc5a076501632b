package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * foundation's private CoreTextFieldRootBox for the Java callers (DispatchingLambda kind 6 is a
 * merged copy of its restart lambda). The function is private to foundation's CoreTextField.kt,
 * so neither javac nor Kotlin sees it: it is called by reflection, as the library's own restart
 * lambda calls it.
 */
object ObjectHolder {
    private val rootBox by lazy {
        Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").getDeclaredMethod(
            "CoreTextFieldRootBox",
            Modifier::class.java,
            Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager"),
            Function2::class.java,
            Composer::class.java,
            Int::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }

    /** CoreTextFieldRootBox(modifier, manager, content) with the caller's changed flags. */
    @JvmStatic
    fun surface(modifier: Modifier, manager: Any, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        try {
            rootBox.invoke(null, modifier, manager, content, composer, changed)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}
