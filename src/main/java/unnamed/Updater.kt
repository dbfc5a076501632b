package unnamed

import androidx.compose.runtime.Composer

/**
 * androidx.compose.runtime.Updater.set for the Java composable bodies: the value class's member is
 * inline, so Java cannot call it. Applies [setter] to the current node when the node is new or
 * [value] differs from the one remembered in this slot.
 */
object Updater {
    @JvmStatic
    fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, setter as Function2<Any?, Any?, Unit>)
        }
    }

    /** The shrunk build's check after setting a node's key hash: nothing is left to do here. */
    @JvmStatic
    fun checkReuse(composer: Composer) {}

    /** [set] for RoomHeaderContent, whose composer is the wrapper ([unnamed.Composer]): sets on its real composer. */
    @JvmStatic
    fun set(setter: Function2<*, *, *>, composer: unnamed.Composer, value: Any?) {
        set(setter, composer.real, value)
    }

    /** [checkReuse] for RoomHeaderContent's wrapper composer: nothing to do here either. */
    @JvmStatic
    fun checkReuse(composer: unnamed.Composer) {}
}
