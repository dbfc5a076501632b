package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Adds an empty option to the poll form (DispatchingLambda kind 17, kind 8 of this group). */
class ListActionLambda(
    @JvmField val options: SnapshotStateList<String>,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        options.add("")
    }
}
