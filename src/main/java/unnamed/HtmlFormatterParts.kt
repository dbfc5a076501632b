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
 * The classes that the first commit's HtmlFormatter constructs under obfuscated names, written from
 * its calls: AnnotatedString.Builder's text and ranges, which it reaches directly, and the
 * value-class boxes and default-argument constructors of ui-text that Java cannot call. Each
 * becomes the real ui-text object when the styled text is built ([ld.g]).
 */

/** A FontStyle box (1 italic). */
class ef0(@JvmField val a: Int)

/** A BaselineShift box (fraction of the font size). */
class ih(@JvmField val a: Float)

/** A ParagraphStyle by its default-argument constructor: only the line height is used here. */
class rf1(
    textAlign: Int, textDirection: Int, @JvmField val lineHeight: Long, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?,
    lineBreak: Int, hyphens: Int, textMotion: Any?,
) {
    fun toStyle(): ParagraphStyle = ParagraphStyle(lineHeight = textUnit(lineHeight))
}

/** A SpanStyle by its default-argument constructor (mask bit n set: argument n is the default). */
class r82(
    @JvmField val color: Long, @JvmField val fontSize: Long, @JvmField val fontWeight: FontWeight?, @JvmField val fontStyle: ef0?,
    fontSynthesis: Any?, @JvmField val fontFamily: FontFamily?, featureSettings: String?, letterSpacing: Long, @JvmField val baselineShift: ih?,
    textGeometricTransform: Any?, localeList: Any?, @JvmField val background: Long, @JvmField val decoration: TextDecoration?, shadow: Any?,
    @JvmField val mask: Int,
) {
    fun toStyle(): SpanStyle = SpanStyle(
        color = if (mask and 1 != 0) Color.Unspecified else color(color),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = fontWeight,
        fontStyle = fontStyle?.let { FontStyle(it.a) },
        fontFamily = fontFamily,
        baselineShift = baselineShift?.let { BaselineShift(it.a) },
        background = if (mask and 0x800 != 0) Color.Unspecified else color(background),
        textDecoration = decoration,
    )
}

/** TextLinkStyles by its constructor (style, focused, hovered, pressed). */
class zg2(@JvmField val style: r82?, focused: r82?, hovered: r82?, pressed: r82?) {
    fun toStyles(): TextLinkStyles = TextLinkStyles(style?.toStyle())
}

/** LinkAnnotation.Url by its default-argument constructor (url, styles). */
class sw0(@JvmField val url: String, @JvmField val styles: zg2?, mask: Int) {
    fun toLink(): LinkAnnotation.Url = LinkAnnotation.Url(url, styles?.toStyles())
}

/** A range of the text being built: its item (r82, rf1 or sw0), start and end (Int.MIN_VALUE: still open). */
class kd(@JvmField val item: Any, @JvmField val start: Int, @JvmField var end: Int, mask: Int) {
    init {
        if (mask and 4 != 0) end = Int.MIN_VALUE
    }
}

/**
 * AnnotatedString.Builder as HtmlFormatter uses it: the text ([e]), every range in push order
 * ([f]) and the open ones ([g]); [f] pushes a style, [e] a link, [c] pops the innermost open range,
 * [d] pops up to and including the range at an index, [g] builds the styled text.
 */
class ld {
    @JvmField val e: StringBuilder = StringBuilder(16)
    @JvmField val f: java.util.ArrayList<kd> = java.util.ArrayList()
    @JvmField val g: java.util.ArrayList<kd> = java.util.ArrayList()

    fun f(style: r82): Int = push(style)

    fun e(link: sw0): Int = push(link)

    private fun push(item: Any): Int {
        val range = kd(item, e.length, Int.MIN_VALUE, 0)
        f.add(range)
        g.add(range)
        return f.size - 1
    }

    fun c() {
        check(g.isNotEmpty()) { "Nothing to pop." }
        g.removeAt(g.size - 1).end = e.length
    }

    fun d(index: Int) {
        check(index < f.size) { "$index should be less than ${f.size}" }
        while (g.isNotEmpty()) {
            val range = g.removeAt(g.size - 1)
            range.end = e.length
            if (range === f[index]) break
        }
    }

    fun g(): AnnotatedString {
        val builder = AnnotatedString.Builder(e.toString())
        for (range in f) {
            val end = if (range.end == Int.MIN_VALUE) e.length else range.end
            when (val item = range.item) {
                is r82 -> builder.addStyle(item.toStyle(), range.start, end)
                is rf1 -> builder.addStyle(item.toStyle(), range.start, end)
                is sw0 -> builder.addLink(item.toLink(), range.start, end)
            }
        }
        return builder.toAnnotatedString()
    }
}
