package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

/** LazyColumn and LazyListScope.item with the full parameter lists that the Java callers spell out. */
public final class LazyLists {
    private LazyLists() {
    }

    /**
     * foundation's LazyColumn(modifier, content) (NotificationSettingsContent's lists, whose composer
     * is the wrapper); the other parameters are left at their defaults.
     */
    public static void lazyColumn(androidx.compose.ui.Modifier modifier, Object state, Object contentPadding, boolean reverseLayout, Object arrangement,
                                  Object alignment, Object flingBehavior, boolean userScrollEnabled, Object overscroll,
                                  kotlin.jvm.functions.Function1 content, unnamed.Composer composer, int changed, int mask) {
        RoomDetailsNamesKt.lazyColumn(modifier, content, composer.real);
    }

    /** LazyListScope.item with its defaults: mask bit 0 leaves the key unset; the content type is left unset. */
    public static void item(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item((mask & 1) == 0 ? key : null, null, content);
    }
}
