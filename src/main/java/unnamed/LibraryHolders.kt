package unnamed

import androidx.compose.runtime.Composer

// Holders under the first commit's obfuscated names of library members that its Java files reach
// only as static members (`o51.b`, `ma.R(...)`): each hands on to the real member, so the calling
// lines stay as they are. The shrinker merged unrelated members into one name; each holder has
// only the members that the files in the build call.

/** Updater.set of the inlined layout code. */
object bn2 {
    @JvmStatic
    fun h(setter: Function2<*, *, *>, composer: Composer, value: Any?) = Updater.set(setter, composer, value)

    /**
     * The shrunk call between the key hash and the modifier in the inlined layout code; Compose
     * 1.9's own layout code (Box, Column) does nothing there, so this does nothing either.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(composer: Composer) {}
}
