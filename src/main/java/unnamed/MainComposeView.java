/*
 * Compose view whose content is a composable lambda held in snapshot state. setContent stores the
 * lambda and creates the composition, and Content renders it, or nothing while it is null.
 * Attaching to a window creates the composition only after setContent has run, because the attach
 * hook reads a flag that only setContent sets.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AbstractComposeView;
import app.poppy.ui.MainActivity;
import kotlin.jvm.functions.Function2;

public final class MainComposeView extends AbstractComposeView {
    /**
     * With the structural equality policy, setting an equal lambda does not invalidate readers of
     * this state.
     */
    public final MutableState contentState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public boolean shouldCreateComposition;

    public MainComposeView(MainActivity activity) {
        super(activity);
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateComposition;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return MainComposeView.class.getName();
    }

    @Override
    public final void Content(Composer composer, int flags) {
        composer.startRestartGroup(420213850);
        // Value 4 marks this instance as changed and 2 as unchanged. With flags 0 and an unchanged
        // instance the mask is 2, so shouldExecute's first argument is false and the body may be
        // skipped.
        int bitMask = (composer.changedInstance(this) ? 4 : 2) | flags;
        if (composer.shouldExecute((bitMask & 3) != 2, bitMask & 1)) {
            Function2 content = (Function2) contentState.getValue();
            // The null and non-null cases use replace groups with different keys, so their slots
            // stay apart when content appears or is removed.
            if (content == null) {
                composer.startReplaceGroup(-1238823553);
            } else {
                composer.startReplaceGroup(98585282);
                content.invoke(composer, 0);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Registers ContentUpdater, holding this view and the original flags, as the block run
            // when this scope recomposes.
            scopeUpdateScope.updateScope(new ContentUpdater(this, flags, (byte) 5));
        }
    }

    public final void setContent(Function2 content) {
        // The flag is set before the state, so a later attach also creates the composition.
        shouldCreateComposition = true;
        contentState.setValue(content);
        // When the view is already attached, the composition is created now.
        // Otherwise attaching creates it.
        if (isAttachedToWindow()) {
            createComposition();
        }
    }
}
