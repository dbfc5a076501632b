package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * ComposableLambdaKt.rememberComposableLambda under the first commit's shape (key, block, composer),
 * as RoomListItemContent calls it; the remembered lambda is a ComposableLambdaImpl.
 */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) {
        return (ComposableLambdaImpl) BitMaskUtil.composableLambda(key, block, composer);
    }
}
