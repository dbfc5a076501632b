package unnamed

import androidx.compose.runtime.Composer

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
}
