/*
 * Kotlin entry points for TimelineContentKt's Java bodies. Colours and text units cross the
 * boundary as packed longs, which color and textUnit turn back into Color and TextUnit. Defaults
 * masks choose which arguments fall back to the library default. Each composable bridge puts its
 * arguments into a private holder and runs a stored composable lambda through invokeComposable in
 * the caller's composer, so the Java side calls one plain static method. The remaining objects
 * hold library constants, icons, formatting helpers and shared state flows that the renderers
 * read.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow

/*
 * The names that TimelineContentKt (the timeline's message content renderers)
 * calls: colours, modifiers, shapes and the material3 composables, handing on to the real API.
 * Colours and text units travel as their packed longs, as in the Java bodies.
 */

/** Runs a composable lambda of one argument in [composer] (a ComposableLambda, or a plain Function3 for a value-returning one). */
@Suppress("UNCHECKED_CAST")
internal fun invokeComposable(body: Any, argument: Any?, composer: Composer, changed: Int): Any? =
    if (body is androidx.compose.runtime.internal.ComposableLambda) body.invoke(argument, composer, changed)
    else (body as Function3<Any?, Composer, Int, Any?>)(argument, composer, changed)

/** A packed Color long as a Color, and back. */
internal fun color(value: Long): Color = Color(value.toULong())
/**
 * Color stores its packed bits as a ULong; toLong keeps the same 64 bits, so packed() and color()
 * undo each other.
 */
internal fun Color.packed(): Long = value.toLong()

/** A packed TextUnit long (type in the high word: 1 sp, 2 em) as a TextUnit. */
internal fun textUnit(packed: Long): TextUnit {
    // The low 32 bits hold the size's float bits; the high word picks the unit.
    val size = Float.fromBits(packed.toInt())
    // The shift is unsigned, so the high word is read as a plain 0 to 0xffffffff. For example,
    // packedSp(14f) gives 1 here and 14.sp; a 0L long gives TextUnit.Unspecified.
    return when (packed ushr 32) {
        1L -> size.sp
        2L -> size.em
        else -> TextUnit.Unspecified
    }
}

/**
 * The mask keeps the float's raw bits from sign-extending into the unit word: a negative size sets
 * bit 31, and without the mask the high word would become all ones and read as Unspecified.
 */
fun packedSp(size: Float): Long = (1L shl 32) or (size.toRawBits().toLong() and 0xffffffffL)
fun packedEm(size: Float): Long = (2L shl 32) or (size.toRawBits().toLong() and 0xffffffffL)

/**
 * Library colours already packed, so the Java bodies can pass them as longs.
 */
object Colors {
    @JvmField val BLACK: Long = Color.Black.packed()
    @JvmField val WHITE: Long = Color.White.packed()
    @JvmField val TRANSPARENT: Long = Color.Transparent.packed()

    // Unpacks, replaces the alpha and packs again. For example, withAlpha(BLACK, 0.5f) is black at
    // half opacity.
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = color(color).copy(alpha = alpha).packed()
}

/**
 * Sizes arrive as plain floats and are read as dp.
 */
object SizeModifiers {
    @JvmField val FILL_WIDTH: Modifier = Modifier.fillMaxWidth()

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun width(width: Float): Modifier = Modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    /** heightIn with a defaults mask (bit 1: min, bit 2: max unspecified). */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Float.NaN.dp else min.dp, if (mask and 2 != 0) Float.NaN.dp else max.dp)

    @JvmStatic fun fillMaxSize(): Modifier = Modifier.fillMaxSize()
}

object Shapes {
    @JvmField val CIRCLE: Shape = CircleShape

    /**
     * The same corner radius, in dp, on all four corners.
     */
    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

object Backgrounds {
    /**
     * Same as ThresholdDefaults.background: the colour is unpacked from its long.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)
}

object Clickables {
    /** clickable with a defaults mask (bit 1: enabled, bit 2: label, bit 4: role). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = label) { onClick() }
}

/** foundation's BoxScope/RowScope modifiers, reached through their scope objects. */
object RowScopes {
    /**
     * RowScopeInstance and BoxScopeInstance are looked up by reflection on first use; the lazy
     * keeps each object after that, and a failed lookup throws at the first call that needs it.
     */
    private val rowScope: RowScope by lazy {
        Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
    }
    private val boxScope: BoxScope by lazy {
        Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope
    }

    /** A row cell taking an equal share of the width. */
    @JvmStatic fun weightedCell(): Modifier = weight(1f, true)

    /**
     * RowScope.weight only exists inside a RowScope, so the call runs with the stored instance as
     * its receiver; the modifier only has an effect on a child of a Row.
     */
    @JvmStatic fun weight(weight: Float, fill: Boolean): Modifier = with(rowScope) { Modifier.weight(weight, fill) }

    /**
     * Same for BoxScope.align, which places the child inside its parent Box.
     */
    @JvmStatic fun align(modifier: Modifier, alignment: Alignment): Modifier = with(boxScope) { modifier.align(alignment) }
}

/** Row's weight modifier (foundation's LayoutWeightElement is internal). */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by RowScopes.weight(weight, fill)

/** A spaced arrangement (Arrangement.spacedBy); the alignment is the merged lambda's. */
class SpacedArrangement(space: Float, alignment: SpacingAlignment) :
    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical by androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)

/** The alignment lambda of a spaced arrangement, and the "no when branch matched" thrower. */
class SpacingAlignment(@JvmField val kind: Byte) {
    companion object {
        /**
         * Lets Java code end an exhaustive when with the exception that Kotlin throws when no
         * branch matches.
         */
        @JvmStatic
        fun throwNoBranch(): Nothing = throw kotlin.NoWhenBranchMatchedException()
    }
}

object DrawModifiers {
    /**
     * Draws the content only within the shape's outline.
     */
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * The file attachment's icon is the filled Info icon.
     */
    @JvmStatic fun fileIcon(): ImageVector = Icons.Filled.Info

    /**
     * Bundles the arguments so the one-argument composable lambda can receive them as a single
     * value.
     */
    private class CanvasArgs(val modifier: Modifier, val onDraw: Function1<*, *>)

    /**
     * Canvas calls the onDraw function with its DrawScope on every draw; onDraw must accept a
     * DrawScope.
     */
    private val canvasBody: @Composable (CanvasArgs) -> Unit = { a ->
        @Suppress("UNCHECKED_CAST")
        val draw = a.onDraw as Function1<DrawScope, Unit>
        Canvas(a.modifier) { draw(this) }
    }

    @JvmStatic
    fun canvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
        // Changed flags of 0 tell the lambda nothing about its argument, so it compares the
        // argument itself before deciding whether to skip.
        @Suppress("UNCHECKED_CAST")
        invokeComposable(canvasBody, CanvasArgs(modifier, onDraw), composer, 0)
    }
}

object PointerInputs {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

object IconComposables {
    /**
     * The tint travels packed and is unpacked inside the lambda.
     */
    private class IconArgs(val icon: ImageVector, val description: String?, val modifier: Modifier, val tint: Long)

    /**
     * Called with the material3 Icon overload that takes an explicit tint colour.
     */
    private val iconBody: @Composable (IconArgs) -> Unit = { a -> Icon(a.icon, a.description, a.modifier, color(a.tint)) }

    /** material3 Icon (bit 4 of [defaults]: no modifier). */
    @JvmStatic
    fun icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        // A null modifier becomes the empty Modifier.
        @Suppress("UNCHECKED_CAST")
        invokeComposable(iconBody, IconArgs(icon, description, modifier ?: Modifier, tint), composer, 0)
    }
}

object ProgressIndicators {
    /**
     * Argument holders for the two indicators, passed to the stored lambdas as single values.
     */
    private class CircularArgs(val modifier: Modifier, val color: Long, val strokeWidth: Float)
    private class LinearArgs(val progress: Function0<*>, val modifier: Modifier)

    private val circularBody: @Composable (CircularArgs) -> Unit = { a ->
        CircularProgressIndicator(a.modifier, color(a.color), a.strokeWidth.dp)
    }
    /**
     * The progress function may return any Number; for example a Double of 0.25 becomes 0.25f. A
     * non-number result throws ClassCastException.
     */
    private val linearBody: @Composable (LinearArgs) -> Unit = { a ->
        LinearProgressIndicator(progress = { (a.progress() as Number).toFloat() }, modifier = a.modifier)
    }

    @JvmStatic
    fun circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gap: Float, composer: Composer,
                 changed: Int, defaults: Int) {
        // The stroke width is read as dp and the colour is unpacked.
        @Suppress("UNCHECKED_CAST")
        invokeComposable(circularBody, CircularArgs(modifier, color, strokeWidth), composer, 0)
    }

    /** [circular] under ButtonContent's name. */
    @JvmStatic
    fun Circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gap: Float, composer: Composer, changed: Int, defaults: Int) =
        circular(modifier, color, strokeWidth, trackColor, strokeCap, gap, composer, changed, defaults)

    @JvmStatic
    fun linear(progress: Function0<*>, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gap: Float, stopIndicator: Any?,
               composer: Composer, changed: Int) {
        // Only progress and modifier reach the indicator.
        @Suppress("UNCHECKED_CAST")
        invokeComposable(linearBody, LinearArgs(progress, modifier), composer, 0)
    }
}

/** A FontStyle (0 normal, 1 italic) as the Java bodies build it. */
class FontStyleValue(@JvmField val value: Int)

/**
 * FontWeight constants that the Java bodies read as fields.
 */
object FontWeightValue {
    @JvmField val MEDIUM: FontWeight = FontWeight.Medium
    @JvmField val SEMI_BOLD: FontWeight = FontWeight.SemiBold
}

object TextDecorations {
    /**
     * Underline decoration for the link text.
     */
    @JvmField val UNDERLINE: TextDecoration = TextDecoration.Underline
}

/** material3 Text for a String or an AnnotatedString; zero colours, units and line counts mean "the default". */
object TextComposables {
    /**
     * Holds both text bridges' arguments, so one lambda serves String and AnnotatedString.
     */
    private class TextArgs(
        val text: Any, val modifier: Modifier, val color: Long, val fontSize: Long, val fontStyle: FontStyleValue?, val fontWeight: FontWeight?,
        val fontFamily: FontFamily?, val decoration: TextDecoration?, val overflow: Int, val softWrap: Boolean, val maxLines: Int,
        val minLines: Int, val style: TextStyle?,
    )

    /**
     * A 0L colour becomes Unspecified; Colors.TRANSPARENT packs to 0 too, so it also reads as the
     * default. Overflow code 2 is Ellipsis and 3 is Visible; any other code is Clip. maxLines at
     * or below 0 means unlimited, minLines at or below 0 means 1, and a null style takes
     * LocalTextStyle. For example, maxLines 0 and minLines 0 give Int.MAX_VALUE and 1.
     */
    private val textBody: @Composable (TextArgs) -> Unit = { a ->
        val color = if (a.color == 0L) Color.Unspecified else color(a.color)
        val fontStyle = a.fontStyle?.let { FontStyle(it.value) }
        val overflow = when (a.overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip }
        val maxLines = if (a.maxLines > 0) a.maxLines else Int.MAX_VALUE
        val minLines = if (a.minLines > 0) a.minLines else 1
        val style = a.style ?: androidx.compose.material3.LocalTextStyle.current
        when (val text = a.text) {
            is AnnotatedString -> Text(text, a.modifier, color = color, fontSize = textUnit(a.fontSize), fontStyle = fontStyle, fontWeight = a.fontWeight,
                fontFamily = a.fontFamily, textDecoration = a.decoration, overflow = overflow, softWrap = a.softWrap, maxLines = maxLines,
                minLines = minLines, style = style)
            else -> Text(text.toString(), a.modifier, color = color, fontSize = textUnit(a.fontSize), fontStyle = fontStyle, fontWeight = a.fontWeight,
                fontFamily = a.fontFamily, textDecoration = a.decoration, overflow = overflow, softWrap = a.softWrap, maxLines = maxLines,
                minLines = minLines, style = style)
        }
    }

    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyleValue?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, decoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        // A null modifier becomes the empty Modifier.
        @Suppress("UNCHECKED_CAST")
        invokeComposable(textBody, 
            TextArgs(text, modifier ?: Modifier, color, fontSize, fontStyle, fontWeight, fontFamily, decoration, overflow, softWrap, maxLines, minLines, style),
            composer, 0,
        )
    }

    @JvmStatic
    fun annotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyleValue?, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int,
    ) {
        // The AnnotatedString keeps its own spans; weight, family and decoration are passed as
        // null here.
        @Suppress("UNCHECKED_CAST")
        invokeComposable(textBody, 
            TextArgs(text, modifier ?: Modifier, color, fontSize, fontStyle, null, null, null, overflow, softWrap, maxLines, minLines, style),
            composer, 0,
        )
    }
}

/** SpanStyle and TextStyle from the Java bodies' arguments and defaults masks; AnnotatedString from text and link ranges. */
object TextSpanStyle {
    /**
     * Mask bit 1 drops the colour, bit 2 the size and 0x800 the background. For example, mask
     * 0x801 keeps only the font size from the longs, and the weight, family and decoration are
     * always passed through.
     */
    @JvmStatic
    fun create(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?, featureSettings: String?,
        letterSpacing: Long, baselineShift: Any?, geometricTransform: Any?, localeList: Any?, background: Long, decoration: TextDecoration?,
        shadow: Any?, mask: Int,
    ): SpanStyle = SpanStyle(
        color = if (mask and 1 != 0) Color.Unspecified else color(color),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        background = if (mask and 0x800 != 0) Color.Unspecified else color(background),
        textDecoration = decoration,
    )

    /** TextStyle(color, fontSize, fontWeight, letterSpacing?, lineHeight) as the file's default body style builds it. */
    @JvmStatic
    fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, unused: Int, lineHeight: Long, mask: Int): TextStyle =
        TextStyle(fontSize = textUnit(fontSize), lineHeight = textUnit(lineHeight))

    /**
     * Only ranges whose item is a LinkAnnotation become links, and each of those must be a
     * LinkAnnotation.Url; any other item is dropped.
     */
    @JvmStatic
    fun annotated(text: String, ranges: List<*>): AnnotatedString {
        // The builder starts from the plain text, so the range offsets index into it.
        val builder = AnnotatedString.Builder(text)
        ranges.forEach { r ->
            @Suppress("UNCHECKED_CAST")
            val range = r as AnnotatedString.Range<Any>
            (range.item as? LinkAnnotation)?.let { builder.addLink(it as LinkAnnotation.Url, range.start, range.end) }
        }
        // Produces an AnnotatedString with the same text as the input plus one URL link per
        // accepted range.
        return builder.toAnnotatedString()
    }
}

/** An annotation range being built (AnnotatedString.Builder's MutableRange, internal in ui-text). */
class MutableRange(@JvmField val item: Any, @JvmField val start: Int, @JvmField var end: Int, mask: Int) {
    /**
     * Int.MIN_VALUE marks a range that is still open; it is closed at defaultEnd. For example,
     * start 4 with end Int.MIN_VALUE and defaultEnd 10 gives the range 4..10.
     */
    fun toRange(defaultEnd: Int): AnnotatedString.Range<Any> = AnnotatedString.Range(item, start, if (end == Int.MIN_VALUE) defaultEnd else end)
}

object ContentScales {
    /**
     * Crop fills the bounds and cuts off what overflows, keeping the aspect ratio.
     */
    @JvmField val CROP: ContentScale = ContentScale.Crop
}

object MediaIcons {
    /**
     * Null until a caller builds the pause icon and stores it here.
     */
    @JvmField var pauseIcon: ImageVector? = null

    @JvmStatic fun playIcon(): ImageVector = Icons.Filled.PlayArrow
}

object MapIcons {
    /**
     * The poll icon is cached here the same way.
     */
    @JvmField var pollIcon: ImageVector? = null

    @JvmStatic fun placeIcon(): ImageVector = Icons.Filled.Place
}

object CheckIcons {
    /**
     * The filled Check icon from material icons.
     */
    @JvmStatic fun checkIcon(): ImageVector = Icons.Filled.Check
}

object MiscComposables {
    /**
     * The filled Info icon from material icons.
     */
    @JvmStatic fun infoIcon(): ImageVector = Icons.Filled.Info

    /**
     * content is the button's RowScope content lambda as Java passes it.
     */
    private class ButtonArgs(val onClick: Function0<*>, val content: Function3<*, *, *, *>)

    private val buttonBody: @Composable (ButtonArgs) -> Unit = { a ->
        TextButton(onClick = { a.onClick() }) {
            // Inside TextButton's content, this is the button's RowScope and currentComposer is
            // the content's composer, so the Java lambda runs in the row.
            invokeComposable(a.content, this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** material3 TextButton(onClick, content); the other arguments are its defaults. */
    @JvmStatic
    fun textButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
                   content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        // The content lambda is invoked with the button's RowScope receiver.
        @Suppress("UNCHECKED_CAST")
        invokeComposable(buttonBody, ButtonArgs(onClick, content), composer, 0)
    }
}

object ObjectUtils {
    /**
     * Button content that shows "End poll".
     */
    @JvmField
    val POLL_BUTTON_CONTENT: @Composable RowScope.() -> Unit = { Text("End poll") }

    /**
     * Kotlin ==: true when both are null; otherwise the first argument's equals decides.
     */
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

object CollectionUtils {
    /**
     * A count above the size gives the whole list; a negative count throws
     * IllegalArgumentException.
     */
    @JvmStatic fun take(list: List<*>, count: Int): List<*> = list.take(count)

    /**
     * The last chunk holds the remainder. For example, 5 items in chunks of 2 give sizes 2, 2 and
     * 1. The size must be positive.
     */
    @JvmStatic fun chunked(size: Int, list: List<*>): java.util.ArrayList<List<*>> = java.util.ArrayList(list.chunked(size))
}

object Formatters {
    /** A duration in ms as "m:ss" (empty for none). */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Zero and negative durations show nothing.
        if (millis <= 0L) return ""
        val seconds = millis / 1000
        // Minutes are not split into hours. For example, 125000 ms is 125 s and "2:05"; 3700000 ms
        // is "61:40".
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    @JvmStatic
    fun formatSize(bytes: Long): String = when {
        // Zero and negative sizes show nothing.
        bytes <= 0L -> ""
        bytes < 1024 -> "$bytes B"
        // 1024-based units; for example, 1536 bytes is "1.5 KB". format uses the default locale,
        // so the decimal separator can be a comma.
        bytes < 1024 * 1024 -> "%.1f KB".format(bytes / 1024.0)
        else -> "%.1f MB".format(bytes / (1024.0 * 1024.0))
    }
}

object StringSearch {
    /**
     * True when the character occurs anywhere in the text.
     */
    @JvmStatic fun contains(text: String, char: Char): Boolean = text.indexOf(char) >= 0
}

object StringConcat {
    /**
     * For example, wrap(3, "(", ")") gives "(3)".
     */
    @JvmStatic fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun concat(a: String, b: String, c: String): String = a + b + c
}

/** The link preview above a text message's body (MediaLoading.kt). */
object LinkPreviews {
    /**
     * Composes the preview card in the caller's composer; the content colour stays packed.
     */
    @JvmStatic fun linkPreview(body: String, contentColor: Long, composer: Composer, changed: Int) = composeWith(composer) { LinkPreviewCard(body, contentColor) }
}

/**
 * A media thumbnail, drawn by coil's AsyncImage through the app's singleton image loader
 * (PoppyApp.newImageLoader), whose keyer and Matrix fetcher take the request as a KeyPair.
 */
object ImageLoading {
    @JvmStatic
    fun asyncImage(request: MediaImageRequest, description: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        composeWith(composer) {
            // The request reaches coil as a KeyPair of size, url and JSON, the model that the app
            // loader's keyer and fetcher read.
            AsyncImage(KeyPair(request.width, request.height, request.url, request.json), description, modifier, contentScale = contentScale)
        }
}

/** An image request for a media source: the size in px and the source's url and JSON. */
class MediaImageRequest(@JvmField val width: Int, @JvmField val height: Int, @JvmField val url: String, @JvmField val json: String)

/** The voice player's shared state (MediaPlaybackController). */
object AudioPlayback {
    /**
     * The player's one StateFlow, shared by every voice message, so each one reads the same
     * playback state.
     */
    @JvmField val STATE: StateFlow<PlaybackState> = MediaPlayback.flow
}

/** Live location sharing's state: the rooms that LiveLocationService shares the location with. */
object LiveLocationShares {
    /**
     * The service's flow, exposed as Any? for the Java callers.
     */
    @JvmField val locationState: StateFlow<Any?> = app.poppy.core.location.LiveLocationService.locationScope
}

/** The formatted (HTML) body of a message as styled text. */
object HtmlRenderer {
    /**
     * HtmlFormatter does the work; the current user id goes with the colours to the formatter.
     */
    @JvmStatic
    fun render(html: String, colors: HtmlColors, currentUserId: String?): AnnotatedString = HtmlFormatter.format(html, colors, currentUserId)
}
