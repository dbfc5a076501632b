package unnamed

import android.text.TextPaint
import android.util.SparseArray
import java.nio.ByteBuffer

// The shapes of emoji2's package-private EmojiProcessor internals that AccountStore's merged copy
// of EmojiProcessor.process/hasGlyph uses; emoji2 itself keeps them out of reach.

/** One table of the emoji metadata flatbuffer: [buffer] from [position]. */
class MetadataTable(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    /** The offset of a field from its vtable slot, or 0 when the table lacks the field. */
    fun offsetOf(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}

/** An emoji's metadata; the low bits of [flags] cache the glyph check: 1 absent, 2 present, 4 excluded. */
class EmojiData(private val table: MetadataTable) {
    @JvmField
    var flags: Int = 0

    fun getTable(): MetadataTable = table
}

/** Tells whether the font draws a text, with one reused builder per thread. */
class GlyphChecker {
    @JvmField
    val paint = TextPaint()

    companion object {
        @JvmField
        val BUILDER = ThreadLocal<StringBuilder>()
    }
}

/** A node of the emoji trie: the children by code point, and the emoji ending here. */
class EmojiNode {
    @JvmField
    val children = SparseArray<EmojiNode>()

    @JvmField
    var data: EmojiData? = null
}

/** The emoji trie. */
class EmojiIndex(@JvmField val root: EmojiNode)

/** Receives each emoji found, and gives the result of the pass. */
interface EmojiHandler {
    fun handle(text: CharSequence, start: Int, end: Int, data: EmojiData?): Boolean

    fun result(): Any?
}

/** The matching state over the trie: 1 idle, 2 walking. */
class EmojiMatcher(private val root: EmojiNode) {
    @JvmField
    var state = 1

    @JvmField
    var node: EmojiNode = root

    @JvmField
    var flushNode: EmojiNode? = null

    @JvmField
    var matchCount = 0

    @JvmField
    var lastCodePoint = 0

    fun reset() {
        state = 1
        node = root
        matchCount = 0
    }

    /** A single code point counts as an emoji only when followed by the emoji presentation selector. */
    fun hasEmojiStyle(): Boolean = lastCodePoint == 0xFE0F
}
