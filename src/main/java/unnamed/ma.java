package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt.rememberComposableLambda(key, tracked = true, block, composer) under the first commit's name (ma.R). */
final class ma {
    private ma() {}

    static ComposableLambda R(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** The same with the composer wrapper (NotificationSettingsContent). */
    static ComposableLambda R(int key, Object block, unnamed.Composer composer) {
        return R(key, block, composer.real);
    }

    /** Color(argb) as a packed colour long (ColorKt.Color(long)). */
    static long c(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
