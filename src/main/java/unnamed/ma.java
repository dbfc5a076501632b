package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt.rememberComposableLambda(key, tracked = true, block, composer), called with the key, block and composer only. */
final class ma {
    private ma() {}

    static ComposableLambda R(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** The same with the composer wrapper (NotificationSettingsContent). */
    static ComposableLambda R(int key, Object block, unnamed.Composer composer) {
        return R(key, block, composer.real);
    }
}
