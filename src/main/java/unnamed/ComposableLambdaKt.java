package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * ComposableLambdaKt.rememberComposableLambda with the arguments (key, block, composer),
 * as RoomListItemContent calls it; the remembered lambda is a ComposableLambdaImpl.
 */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) {
        return (ComposableLambdaImpl) BitMaskUtil.composableLambda(key, block, composer);
    }
}
