/*
 * Exposes material3 colour-scheme slots to Java callers as Long values, and builds card colours
 * from such a value. Each getter takes a slot's packed ULong colour and reinterprets its bits as a
 * Long. cardColors turns the Long back into a Color and runs CardDefaults.cardColors through the
 * caller's composer.
 */
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** material3 colour-scheme slots and card colours for the Java callers, colours as packed longs. */
object MaterialColors {
    /**
     * toLong keeps all 64 bits, so a colour whose top bit is set comes out as a negative Long; the
     * value still carries the same colour.
     */
    @JvmStatic
    fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    @JvmStatic
    fun surfaceContainerHighest(scheme: ColorScheme): Long = scheme.surfaceContainerHighest.value.toLong()

    @JvmStatic
    fun cardColors(containerColor: Long, composer: Composer): CardColors {
        // toULong undoes the getters' toLong bit for bit, so a Long from any getter here gives
        // back the same Color.
        val body: @Composable () -> CardColors = { CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }
        // A composable lambda with no parameters is invoked as (composer, changed); passing 0 as
        // changed claims no argument is known to be unchanged.
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> CardColors)(composer, 0)
    }

    @JvmStatic
    fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic
    fun primaryContainer(scheme: ColorScheme): Long = scheme.primaryContainer.value.toLong()

    @JvmStatic
    fun onPrimaryContainer(scheme: ColorScheme): Long = scheme.onPrimaryContainer.value.toLong()

    @JvmStatic
    fun secondaryContainer(scheme: ColorScheme): Long = scheme.secondaryContainer.value.toLong()

    @JvmStatic
    fun surfaceContainer(scheme: ColorScheme): Long = scheme.surfaceContainer.value.toLong()

    @JvmStatic
    fun secondary(scheme: ColorScheme): Long = scheme.secondary.value.toLong()

    @JvmStatic
    fun tertiary(scheme: ColorScheme): Long = scheme.tertiary.value.toLong()

    @JvmStatic
    fun onSecondaryContainer(scheme: ColorScheme): Long = scheme.onSecondaryContainer.value.toLong()
}
