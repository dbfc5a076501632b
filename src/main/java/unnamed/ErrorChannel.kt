package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The signed-in navigation's sink (handed to every screen): a destination sent here is opened on
 * top of [backStack], whose last entry is the one shown.
 */
class ErrorChannel(@JvmField val backStack: SnapshotStateList<Destination>) : ActionSink {
    /** Opens [destination]; sending the one already shown does nothing. */
    override fun send(destination: Destination) {
        if (backStack.lastOrNull() != destination) backStack.add(destination)
    }

    fun navigate(destination: Destination) = send(destination)

    /** Goes back: drops the destination shown, keeping the first one. */
    fun pop() {
        if (backStack.size > 1) backStack.removeAt(backStack.size - 1)
    }
}
