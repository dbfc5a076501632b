package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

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
            2 -> (value as LazyListScope).filterChips(first as MatrixSession, second as State<RoomFilterKind>)
            // Other kinds go above this line.
            else -> throw IllegalStateException("PairLambda kind $kind")
        }
    }
}

/** The filter chips' labels, in RoomFilterKind's order. */
internal fun RoomFilterKind.label(): String = when (this) {
    RoomFilterKind.ALL -> "All"
    RoomFilterKind.PEOPLE -> "People"
    RoomFilterKind.GROUPS -> "Groups"
    RoomFilterKind.FAVOURITES -> "Favourites"
    RoomFilterKind.INVITES -> "Invites"
    RoomFilterKind.NON_RECEIPT -> "Unread"
    RoomFilterKind.LOW_PRIORITY -> "Low priority"
}

/** PairLambda kind 2: one chip per filter; choosing one sets the room list's filter. */
internal fun LazyListScope.filterChips(session: MatrixSession, filter: State<RoomFilterKind>) {
    RoomFilterKind.entries.forEach { kind ->
        item(kind.name) {
            FilterChip(
                selected = filter.value == kind,
                onClick = {
                    session.roomList._filter.value = kind
                    session.roomList.applyFilters()
                },
                label = { Text(kind.label()) },
            )
        }
    }
}
