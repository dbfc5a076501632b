package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/*
 * The names that MessageActionsContent (the message actions sheet) calls: layout
 * and modifier helpers handing on to foundation/material3, its icons, and the sheet's own rows.
 */

/** Padding helpers: symmetric padding with a default mask (bit 1 horizontal, bit 2 vertical), all sides. */
object Dimension {
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}

object Sizes {
    @JvmField val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}

/** Modifier.then, and a wrapping row of content (FlowRow) under the names used here. */
object DpKt {
    @JvmStatic
    fun then(first: Modifier, second: Modifier): Modifier = first.then(second)

    private class Container(val modifier: Modifier, val content: Function3<*, *, *, *>)

    @OptIn(ExperimentalLayoutApi::class)
    private val containerBody: @Composable (Container) -> Unit = { c ->
        FlowRow(c.modifier) {
            val content = c.content
            @Suppress("UNCHECKED_CAST")
            if (content is ComposableLambda) content.invoke(this, currentComposer, 0) else (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
        }
    }

    @JvmStatic
    fun container(modifier: Modifier, horizontal: Any?, vertical: Any?, alignment: Any?, maxItems: Int, maxLines: Int,
                  content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        (containerBody as ComposableLambda).invoke(Container(modifier, content), composer, 0)
    }
}

object MessageActionsDefaults {
    @JvmField val modifier: Modifier = Modifier
}

object UnsignedKt {
    /** Modifier.clickable(onClick) (enabled, label and role at their defaults). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClickLabel = label) { onClick() }
}

object ArchHandler {
    private class Divider(val modifier: Modifier)

    private val dividerBody: @Composable (Divider) -> Unit = { HorizontalDivider(it.modifier) }

    /** material3's HorizontalDivider with the theme's thickness and colour. */
    @JvmStatic
    fun HorizontalDivider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        (dividerBody as ComposableLambda).invoke(Divider(modifier), composer, 0)
    }
}

object VectorDefaults {
    @JvmField val DEFAULT_FILL_TYPE: Int = 0

    /** The same fill type under the settings pieces' name. */
    @JvmField val fillType: Int = DEFAULT_FILL_TYPE

    @JvmStatic
    fun builder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
                autoMirror: Boolean, defaults: Int): ImageVector.Builder =
        ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    @JvmStatic
    fun solid(color: Long): SolidColor = SolidColor(Color(color.toULong()))

    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, fill: SolidColor) {
        builder.addPath(nodes, fill = fill)
    }
}

object ColorValues {
    @JvmField val BLACK: Long = Color.Black.value.toLong()

    /** The settings rows' icon fill (black). */
    @JvmField val defaultFill: Long = BLACK
}

object Builders {
    @JvmStatic
    fun startPath(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}

object CancelIcons { @JvmStatic fun cancelIcon(): ImageVector = Icons.Filled.Close }
object ReplyIcons { @Suppress("DEPRECATION") @JvmStatic fun replyIcon(): ImageVector = Icons.Filled.ArrowBack }
object LinkIcons { @JvmStatic fun linkIcon(): ImageVector = Icons.Filled.Place }
object RemoveIcons { @JvmStatic fun removeIcon(): ImageVector = Icons.Filled.Delete }

object AnchoredGroupPath {
    @JvmStatic fun editIcon(): ImageVector = Icons.Filled.Edit

    /** The "copy text" icon, built once by MessageActionsContent. */
    @JvmField var contentCopyIcon: ImageVector? = null
}

object ResultUtils {
    /** The caption of a media message (null for text and for media without one). */
    @JvmStatic
    fun caption(content: MessageContent): String? = null

    @JvmStatic fun shareIcon(): ImageVector = Icons.Filled.Share

    private val spacerBody: @Composable (Modifier) -> Unit = { Spacer(it) }

    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        (spacerBody as ComposableLambda).invoke(modifier, composer, 0)
    }

    /** [spacer] for RoomHeaderContent, whose composer is the wrapper. */
    @JvmStatic
    fun spacer(composer: unnamed.Composer, modifier: Modifier) = spacer(composer.real, modifier)
}

/** The tint of destructive rows (the theme's error colour by default). */
class MemberState(@JvmField val value: Long) {
    /** The same tint under ActionHandler's name. */
    @JvmField val memberId: Long = value
}

object MemberKey {
    @JvmField val LOCAL = staticCompositionLocalOf { MemberState(Color(0xFFB3261E).value.toLong()) }

    /** [LOCAL] as ActionHandler reads it (UiComposer.get). */
    @JvmField val KEY = LocalKey(LOCAL) { it }
}

/** The message actions sheet's rows and its quick reactions. */
object MessageActionItems {
    @JvmField val labels: List<String> = listOf("👍", "❤️", "😂", "🎉", "😮")

    private class ActionRow(val label: String, val icon: ImageVector, val tint: Long, val onClick: Function0<*>)

    private val rowBody: @Composable (ActionRow) -> Unit = { row ->
        Row(Modifier.fillMaxWidth().clickable { row.onClick() }.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            val color = if (row.tint != 0L) Color(row.tint.toULong()) else LocalContentColor.current
            Icon(row.icon, contentDescription = null, tint = color)
            Spacer(Modifier.width(16.dp))
            Text(row.label, color = color, style = MaterialTheme.typography.bodyLarge)
        }
    }

    /** One row of the sheet: icon and label; a click runs [onClick]. */
    @JvmStatic
    fun MessageActionRow(label: String, icon: ImageVector, tint: Long, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        (rowBody as ComposableLambda).invoke(ActionRow(label, icon, tint, onClick), composer, 0)
    }
}

/** A quick reaction of the sheet: reacts with [label] and closes the sheet. */
class RoomItemHandler(private val onSelected: Function1<Any?, *>, private val label: String, private val onDismiss: Function0<*>, private val kind: Byte) :
    () -> Any? {
    override fun invoke(): Any? {
        onDismiss()
        onSelected(label)
        return Unit
    }
}

/** A row of the sheet: closes the sheet, then runs its action. */
class ActionClick(private val action: Function0<*>, private val onDismiss: Function0<*>, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        onDismiss()
        action()
        return Unit
    }
}

/** The "+" of the quick reactions: more reactions to pick from. */
class RoomSelectorContent(private val onDismiss: Function0<*>, private val onSelected: Function1<Any?, *>, private val kind: Byte) :
    (FlowRowScope, Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        listOf("👏", "🙏", "🔥", "😢", "👀", "✅", "🚀", "🤔").forEach { label ->
            Text(label, Modifier.clickable { onDismiss(); onSelected(label) }.padding(8.dp), style = MaterialTheme.typography.bodyLarge)
        }
    }

    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
