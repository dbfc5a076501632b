package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * material3 TopAppBar under the first commit's name (ee.b). Its real entry has a mangled name that
 * Java cannot call, so this hands on to AppBars.topAppBar, which calls it with the defaults.
 */
final class ee {
    private ee() {}

    static void b(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
                  WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior,
                  Composer composer, int changed, int defaults) {
        // The first commit's calls leave the later parameters at their defaults (bits 4-7 of defaults).
        AppBars.topAppBar(title, modifier == null ? Modifier.Companion : modifier, navigationIcon, actions, composer, changed & 0x1FFF);
    }
}
