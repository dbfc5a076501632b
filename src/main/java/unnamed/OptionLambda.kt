package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Stores an edited poll option (DispatchingLambda kind 17): options[index] = the new text. */
class OptionLambda(
    @JvmField val options: SnapshotStateList<String>,
    @JvmField val index: Int,
    @JvmField val kind: Byte,
) : (String) -> Unit {
    override fun invoke(text: String) {
        options[index] = text
    }
}
