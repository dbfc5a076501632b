package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.unit.dp

/** Composables and helpers for the Java composable bodies (members added by their users). */
object MathUtils {
    /**
     * The app's settings section header: [title] in the primary colour and titleSmall style, padded
     * 16dp at the sides, 20dp above and 8dp below.
     */
    @JvmStatic
    fun sectionHeader(title: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.Text(
                title,
                androidx.compose.ui.Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
                color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                style = androidx.compose.material3.MaterialTheme.typography.titleSmall,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** mutableStateOf(value) (RoomScreens' remembered states). */
    @JvmStatic
    fun mutableStateOf(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)


    /** The "Notifications" row's icon (ActionHandler kind 5). */
    @JvmStatic val icon: androidx.compose.ui.graphics.vector.ImageVector
        get() = Icons.Filled.Notifications
}
