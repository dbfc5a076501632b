package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/*
 * The classes that HtmlFormatter constructs to build its styled text, written from its calls: the
 * ui-text pieces whose Java-callable forms are missing (the default-argument constructors of
 * SpanStyle, ParagraphStyle, TextLinkStyles and LinkAnnotation.Url, whose Color, TextUnit and
 * BaselineShift arguments are value classes) and AnnotatedString.Builder, whose text and ranges
 * HtmlFormatter reaches directly. Each becomes the real ui-text object when the styled text is built
 * ([StyledTextBuilder.toAnnotatedString]).
 */

/** A BaselineShift (fraction of the font size) as the Java code builds it. */
class BaselineShiftValue(@JvmField val value: Float)

/** A ParagraphStyle by its default-argument constructor: only the line height is used here. */
class ParagraphStyleSpec(
    textAlign: Int, textDirection: Int, @JvmField val lineHeight: Long, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?,
    lineBreak: Int, hyphens: Int, textMotion: Any?,
) {
    fun toStyle(): ParagraphStyle = ParagraphStyle(lineHeight = textUnit(lineHeight))
}

/** A SpanStyle by its default-argument constructor (mask bit n set: argument n is the default). */
class SpanStyleSpec(
    @JvmField val color: Long, @JvmField val fontSize: Long, @JvmField val fontWeight: FontWeight?, @JvmField val fontStyle: FontStyleValue?,
    fontSynthesis: Any?, @JvmField val fontFamily: FontFamily?, featureSettings: String?, letterSpacing: Long, @JvmField val baselineShift: BaselineShiftValue?,
    textGeometricTransform: Any?, localeList: Any?, @JvmField val background: Long, @JvmField val decoration: TextDecoration?, shadow: Any?,
    @JvmField val mask: Int,
) {
    fun toStyle(): SpanStyle = SpanStyle(
        color = if (mask and 1 != 0) Color.Unspecified else color(color),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = fontWeight,
        fontStyle = fontStyle?.let { FontStyle(it.value) },
        fontFamily = fontFamily,
        baselineShift = baselineShift?.let { BaselineShift(it.value) },
        background = if (mask and 0x800 != 0) Color.Unspecified else color(background),
        textDecoration = decoration,
    )
}

/** TextLinkStyles by its constructor (style, focused, hovered, pressed). */
class LinkStylesSpec(@JvmField val style: SpanStyleSpec?, focused: SpanStyleSpec?, hovered: SpanStyleSpec?, pressed: SpanStyleSpec?) {
    fun toStyles(): TextLinkStyles = TextLinkStyles(style?.toStyle())
}

/** LinkAnnotation.Url by its default-argument constructor (url, styles). */
class UrlLinkSpec(@JvmField val url: String, @JvmField val styles: LinkStylesSpec?, mask: Int) {
    fun toLink(): LinkAnnotation.Url = LinkAnnotation.Url(url, styles?.toStyles())
}

/** A range of the text being built: its item (a span style, paragraph style or link), start and end (Int.MIN_VALUE: still open). */
class StyledRange(@JvmField val item: Any, @JvmField val start: Int, @JvmField var end: Int, mask: Int) {
    init {
        if (mask and 4 != 0) end = Int.MIN_VALUE
    }
}

/**
 * AnnotatedString.Builder as HtmlFormatter uses it: the [text], every range in push order
 * ([ranges]) and the open ones ([openRanges]); [pop] closes the innermost open range, [popTo] the
 * open ranges up to and including the range at an index, [toAnnotatedString] builds the styled text.
 */
class StyledTextBuilder {
    @JvmField val text: StringBuilder = StringBuilder(16)
    @JvmField val ranges: java.util.ArrayList<StyledRange> = java.util.ArrayList()
    @JvmField val openRanges: java.util.ArrayList<StyledRange> = java.util.ArrayList()

    fun pushStyle(style: SpanStyleSpec): Int = push(style)

    fun pushLink(link: UrlLinkSpec): Int = push(link)

    private fun push(item: Any): Int {
        val range = StyledRange(item, text.length, Int.MIN_VALUE, 0)
        ranges.add(range)
        openRanges.add(range)
        return ranges.size - 1
    }

    fun pop() {
        check(openRanges.isNotEmpty()) { "Nothing to pop." }
        openRanges.removeAt(openRanges.size - 1).end = text.length
    }

    fun popTo(index: Int) {
        check(index < ranges.size) { "$index should be less than ${ranges.size}" }
        while (openRanges.isNotEmpty()) {
            val range = openRanges.removeAt(openRanges.size - 1)
            range.end = text.length
            if (range === ranges[index]) break
        }
    }

    fun toAnnotatedString(): AnnotatedString {
        val builder = AnnotatedString.Builder(text.toString())
        for (range in ranges) {
            val end = if (range.end == Int.MIN_VALUE) text.length else range.end
            when (val item = range.item) {
                is SpanStyleSpec -> builder.addStyle(item.toStyle(), range.start, end)
                is ParagraphStyleSpec -> builder.addStyle(item.toStyle(), range.start, end)
                is UrlLinkSpec -> builder.addLink(item.toLink(), range.start, end)
            }
        }
        return builder.toAnnotatedString()
    }
}
