package unnamed

import androidx.activity.BackEventCompat
import kotlinx.coroutines.flow.MutableStateFlow

// The shapes of library state that AppUpdater's merged library constructors and members read:
// the back dispatcher of androidx.navigationevent (not served here) and emoji2's package-private
// metadata trie (with EmojiProcessorParts' MetadataTable, EmojiData and EmojiNode).

/** A source of back events, registered with a dispatcher. */
interface BackInput

/** A back input registered at a priority: 0 overlay, 1 default. */
interface OrderedBackInput : BackInput

/** A back callback: the dispatcher it is registered with, and the start of a back gesture. */
interface BackCallback {
    var owner: AppUpdater?

    fun onStarted(event: BackEventCompat)
}

/** The state a dispatcher publishes when a back gesture starts. */
class BackStarted(@JvmField val event: BackEventCompat)

/** The dispatchers' shared state: the callbacks, the gesture in progress and its events. */
interface BackDispatcherState {
    val callbacks: ArrayDeque<BackCallback>
    val events: MutableStateFlow<Any?>
    var activePriority: Int
    var activeCallback: BackCallback?
    var activeInput: BackInput?

    fun add(owner: AppUpdater, input: BackInput, priority: Int)

    fun findCallback(priority: Int): BackCallback?

    fun refresh()
}

/** The [index]-th table of the table vector in field [vtableOffset] (flatbuffers' __vector and __indirect). */
fun MetadataTable.tableAt(vtableOffset: Int, index: Int): MetadataTable {
    val field = offsetOf(vtableOffset) + position
    val element = field + buffer.getInt(field) + 4 + index * 4
    return MetadataTable(buffer, element + buffer.getInt(element))
}

/** The [index]-th int of the int vector in field [vtableOffset], or 0 when the table lacks the field. */
fun MetadataTable.intAt(vtableOffset: Int, index: Int): Int {
    val offset = offsetOf(vtableOffset)
    if (offset == 0) return 0
    val field = offset + position
    return buffer.getInt(field + buffer.getInt(field) + 4 + index * 4)
}

/** Adds [data] under its code points [start]..[end] (emoji2's MetadataRepo.Node.put); field 16 holds them. */
fun EmojiNode.put(data: EmojiData, start: Int, end: Int) {
    val codePoint = data.getTable().intAt(16, start)
    var node = children.get(codePoint)
    if (node == null) {
        node = EmojiNode()
        children.put(codePoint, node)
    }
    if (end > start) node.put(data, start + 1, end) else node.data = data
}
