package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** rememberComposableLambda(key, tracked = true, block) under the name ModeDependentContent uses. */
final class BitMaskUtil {
    private BitMaskUtil() {}

    static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ma.R(key, block, composer);
    }
}
