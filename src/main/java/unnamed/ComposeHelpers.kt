package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.StateFlow

/** Pieces of inlined Compose layout code for the Java composable bodies. */
object ComposeHelpers {
    /**
     * Layout's `set(compositeKeyHash, SetCompositeKeyHash)`: hands the key hash to the current node
     * when the node is new or the hash differs from the remembered one. [applyComposer] is the same
     * composer as [composer] (the shrunk call passes it twice).
     */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, setter: Function2<*, *, *>, applyComposer: Composer) {
        Updater.set(setter, applyComposer, hash)
    }

    /** A size in sp as a packed TextUnit long. */
    @JvmStatic
    fun sp(size: Int): Long = packedSp(size.toFloat())

    private val collectBody: @Composable (StateFlow<Any?>) -> State<Any?> = { it.collectAsState() }

    /** StateFlow.collectAsState for the Java bodies. */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): State<*> {
        @Suppress("UNCHECKED_CAST")
        return invokeComposable(collectBody, flow, composer, 0) as State<*>
    }

    /** The icon of a removed message. */
    @JvmStatic
    fun deletedIcon(): ImageVector = Icons.Filled.Delete
}
