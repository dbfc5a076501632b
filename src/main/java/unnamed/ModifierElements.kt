package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Shared modifiers and composable contents of the Java composable bodies. */
object ModifierElements {
    /** The content of the "Rename device" submit button (LoginScreenLambda mode 2). */
    @JvmField
    val submitContent: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = "Save") }
}
