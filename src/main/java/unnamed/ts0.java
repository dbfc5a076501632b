package unnamed;

/** Statics under the first commit's merged name ts0: text units as packed longs (em, sp). */
public abstract class ts0 {
    /** value.em as a packed TextUnit. */
    public static long u(double value) {
        return TimelineContentNamesKt.packedEm((float) value);
    }

    /** value.sp as a packed TextUnit. */
    public static long z(int value) {
        return TimelineContentNamesKt.packedSp((float) value);
    }

    /**
     * foundation's LazyColumn(modifier, content) (NotificationSettingsContent's lists, whose composer
     * is the wrapper); the other parameters are left at their defaults.
     */
    public static void a(androidx.compose.ui.Modifier modifier, Object state, Object contentPadding, boolean reverseLayout, Object arrangement,
                         Object alignment, Object flingBehavior, boolean userScrollEnabled, Object overscroll,
                         kotlin.jvm.functions.Function1 content, unnamed.Composer composer, int changed, int mask) {
        RoomDetailsNamesKt.lazyColumn(modifier, content, composer.real);
    }

    /** material3 Scaffold(modifier, topBar, content) (SearchContent); the other slots are left at their defaults. */
    public static void f(androidx.compose.ui.Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
                         int fabPosition, long containerColor, long contentColor, Object contentWindowInsets, Object content,
                         unnamed.Composer composer, int changed, int mask) {
        SearchPartsKt.scaffold(modifier, topBar, content, composer.real);
    }
}
