package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** androidx.compose.runtime.Updater.set of the inlined layout code under the first commit's name (ComposerUpdater). */
final class ComposerUpdater {
    private ComposerUpdater() {}

    static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /**
     * The shrunk call after the key hash in the inlined layout code; Compose 1.9's own layout code
     * (Box, Column) does nothing there, so this does nothing either.
     */
    static void finishKey(Composer composer) {}

    /** [set] for RoomHeaderContent, whose composer is the wrapper. */
    static void set(Function2 setter, unnamed.Composer composer, Object value) {
        set(setter, composer.real, value);
    }

    /** [finishKey] under RoomHeaderContent's name. */
    static void applyPending(unnamed.Composer composer) {}
}
