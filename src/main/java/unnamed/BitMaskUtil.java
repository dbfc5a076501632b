package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** A holder of merged statics; members are added as their callers join. */
public final class BitMaskUtil {
    private BitMaskUtil() {
    }

    /** ComposableLambdaKt.rememberComposableLambda(key, tracked = true, block, composer). */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** The same under RoomHeaderContent's name, with the composer wrapper. */
    public static ComposableLambda composable(int key, Object block, unnamed.Composer composer) {
        return composableLambda(key, block, composer.real);
    }

    /** CoroutineScope.cancel(cause). */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
