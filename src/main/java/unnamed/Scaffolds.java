package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** material3 Scaffold and TopAppBar with the full parameter lists that the Java callers spell out. */
final class Scaffolds {
    private Scaffolds() {}

    /** material3 Scaffold(modifier, topBar, content) (SearchContent); the other slots are left at their defaults. */
    static void scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
                         int fabPosition, long containerColor, long contentColor, Object contentWindowInsets, Object content,
                         unnamed.Composer composer, int changed, int mask) {
        SearchPartsKt.scaffold(modifier, topBar, content, composer.real);
    }

    /**
     * material3 TopAppBar (ScreenContent). Its real entry has a mangled name that Java cannot call,
     * so this hands on to AppBars.topAppBar, which calls it with the defaults.
     */
    static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
                          WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior,
                          Composer composer, int changed, int defaults) {
        // The callers leave the later parameters at their defaults (bits 4-7 of defaults).
        AppBars.topAppBar(title, modifier == null ? Modifier.Companion : modifier, navigationIcon, actions, composer, changed & 0x1FFF);
    }
}
