/*
 * Static helpers for the Java callers: a pin icon, the application container reached from any
 * Context, and two listItem overloads that turn a caller's default mask into material3 ListItem
 * arguments. The overload that takes the wrapper composer unwraps its real composer and forwards
 * everything else unchanged. The main listItem builds one composable lambda with the chosen slots
 * and calls it with the caller's composer.
 */
package unnamed

import androidx.compose.material.icons.filled.Star

import android.content.Context
import app.poppy.PoppyApp

/**
 * Reaches the application container from any context.
 */
object ServiceLocator {
    /** The message actions' pin icon. */
    @JvmStatic
    fun pinIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Star

    /**
     * Casts the application context to the app class, so a context from another application class
     * throws ClassCastException.
     */
    @JvmStatic
    fun from(context: Context): NotificationContext = (context.applicationContext as PoppyApp).appContainer

    /**
     * material3 ListItem for the Java callers, which leave out the two elevations (always their
     * defaults). [mask] is ListItem's default mask by its own parameter positions: a set bit leaves
     * that parameter at its default.
     */
    @JvmStatic
    fun listItem(
        headline: Function2<androidx.compose.runtime.Composer, Int, *>,
        modifier: androidx.compose.ui.Modifier?,
        overline: Function2<androidx.compose.runtime.Composer, Int, *>?,
        supporting: Function2<androidx.compose.runtime.Composer, Int, *>?,
        leading: Function2<androidx.compose.runtime.Composer, Int, *>?,
        trailing: Function2<androidx.compose.runtime.Composer, Int, *>?,
        colors: androidx.compose.material3.ListItemColors?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        mask: Int,
    ) {
        // A clear bit means the caller supplied that parameter; for example, mask 12 sets bits 2
        // and 3, so overline and supporting are dropped and passed as null. When bit 1 or 6 is
        // clear, modifier or colors must be non-null because of the !! below.
        fun given(index: Int) = mask and (1 shl index) == 0

        // Returns the content for a supplied slot and null otherwise, which ListItem treats as an
        // empty slot.
        @Suppress("UNCHECKED_CAST")
        fun slot(index: Int, content: Function2<androidx.compose.runtime.Composer, Int, *>?) =
            if (given(index)) content as (@androidx.compose.runtime.Composable () -> Unit)? else null
        // The headline has no mask bit and is always passed on.
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.material3.ListItem(
                headlineContent = headline as @androidx.compose.runtime.Composable () -> Unit,
                modifier = if (given(1)) modifier!! else androidx.compose.ui.Modifier,
                overlineContent = slot(2, overline),
                supportingContent = slot(3, supporting),
                leadingContent = slot(4, leading),
                trailingContent = slot(5, trailing),
                colors = if (given(6)) colors!! else androidx.compose.material3.ListItemDefaults.colors(),
            )
        }
        // Called as a plain (Composer, Int) function with changed 0, so ListItem composes in the
        // caller's composer; the caller's changed value is not passed on.
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** [listItem] for RoomHeaderContent and NotificationSettingsContent, whose composer is the wrapper. */
    @JvmStatic
    fun listItem(
        headline: Function2<androidx.compose.runtime.Composer, Int, *>,
        modifier: androidx.compose.ui.Modifier?,
        overline: Function2<androidx.compose.runtime.Composer, Int, *>?,
        supporting: Function2<androidx.compose.runtime.Composer, Int, *>?,
        leading: Function2<androidx.compose.runtime.Composer, Int, *>?,
        trailing: Function2<androidx.compose.runtime.Composer, Int, *>?,
        colors: androidx.compose.material3.ListItemColors?,
        composer: unnamed.Composer,
        changed: Int,
        mask: Int,
    ) = listItem(headline, modifier, overline, supporting, leading, trailing, colors, composer.real, changed, mask)
}
