package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** foundation's Spacer under its merged name here (CommonUtils.spacer, composer first). */
final class CommonUtils {
    private CommonUtils() {}

    static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 6);
    }

    /** kotlin.ResultKt.throwOnFailure on a coroutine body's raw result (SearchResultsUpdater). */
    static void throwOnFailure(Object result) {
        Results.INSTANCE.throwOnFailure(result);
    }
}
