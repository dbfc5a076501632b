package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope that {@link Composer#endRestartGroup} hands back (RoomScreens' screens): the
 * caller stores its restart lambda (composer, changed flags) in {@link #updateScope}, which the
 * real ScopeUpdateScope calls when the group recomposes.
 */
public final class RestartScope {
    /** The restart lambda, set right after the group ends. */
    public Function2 updateScope;

    RestartScope(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            if (updateScope != null) {
                updateScope.invoke(composer, changed);
            }
            return Unit.INSTANCE;
        });
    }
}
