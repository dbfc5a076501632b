package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope (over RecomposeScopeImpl) that {@link ch0#r} hands
 * back: the caller stores its restart lambda (composer, changed flags) in {@link #d}, which the
 * real ScopeUpdateScope calls when the group recomposes.
 */
public final class on1 {
    /** The restart lambda, set right after the group ends. */
    public Function2 d;

    on1(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            if (d != null) {
                d.invoke(composer, changed);
            }
            return Unit.INSTANCE;
        });
    }
}
