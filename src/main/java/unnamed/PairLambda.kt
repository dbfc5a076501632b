package unnamed

import androidx.compose.runtime.MutableState

/**
 * Lambdas with two captured values (an R8-merged lambda group); [kind] picks the body. Kind 3 is
 * the room search field's onValueChange (DispatchingLambda kind 0): the field shows the typed
 * query and the room list filters by it.
 */
@Suppress("UNCHECKED_CAST")
class PairLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            3 -> {
                val session = first as MatrixSession
                val query = second as MutableState<String>
                query.value = value as String
                session.roomList.searchRooms(value)
            }
            // Kind 2: the room list's filter chips (ThreeArgLambda kind 7's LazyRow content).
            2 -> (value as androidx.compose.foundation.lazy.LazyListScope).filterChips(
                first as MatrixSession,
                second as androidx.compose.runtime.State<RoomFilterKind>,
            )
            // Other kinds go above this line.
            else -> throw IllegalStateException("PairLambda kind $kind")
        }
    }
}
