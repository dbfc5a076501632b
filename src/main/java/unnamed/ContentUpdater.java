/*
 * Recomposes MainComposeView.Content on demand by calling it again with a composer and the flags
 * captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of {@link MainComposeView#Content} (kind 5): recomposes it with the same flags. */
public final class ContentUpdater implements Function2<Composer, Integer, Unit> {
    private final MainComposeView view;
    private final int flags;
    private final byte kind;

    public ContentUpdater(MainComposeView view, int flags, byte kind) {
        this.view = view;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The incoming changed argument is not read; the stored flags, with bit 0 forced on, go
        // through updateChangedFlags before the call.
        view.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
