/*
 * Composer callback that shows a date header for the frame time captured at construction, by
 * passing the composer to ListItemRenderers.showDateHeader.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FrameTimeLambda implements Function2 {
    public final long frameTime;

    public FrameTimeLambda(int unused, long frameTime) {
        this.frameTime = frameTime;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming flags are only null-checked through getClass; the value forwarded is always
        // updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ListItemRenderers.showDateHeader(frameTime, composer, changed);
        return Unit.INSTANCE;
    }
}
