/*
 * Composable body for a screen header. When it is not skipped, it emits one column layout node,
 * places a top app bar inside it, and adds a full-width linear progress indicator below while
 * visibleState is true. The six constructor values are captured once and read on every
 * composition: callback goes to TitleContent, and the other four go to ScreenActions. Start and
 * end calls on the composer must stay paired in the order shown.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContent implements Function2 {
    public final ErrorChannel callback;
    public final boolean isSelected;
    public final CoroutineScope scope;
    public final MatrixSession viewModel;
    public final Context context;
    public final MutableState visibleState;

    public ScreenContent(ErrorChannel callback, boolean isSelected, CoroutineScope scope, MatrixSession viewModel, Context context, MutableState visibleState) {
        this.callback = callback;
        this.isSelected = isSelected;
        this.scope = scope;
        this.viewModel = viewModel;
        this.context = context;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        int intValue = (Integer)changed;
        // shouldExecute gets false as its first argument only when the low two bits of changed
        // equal 2, for example changed 6; when it returns false, the else branch skips the whole
        // group.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            MeasurePolicy xp = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
            int hashCode = composer2.getCompoundKeyHash();
            CompositionLocalMap jh = composer2.getCurrentCompositionLocalMap();
            Modifier r = ComposedModifierKt.materializeModifier(composer2, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused, and endNode below closes it either way.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer2.useNode();
            }

            // The node receives its measure policy, composition locals and compound key hash
            // before checkReuse, and its modifier after it.
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, xp);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, jh);
            Integer integer = hashCode;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, integer);
            Updater.checkReuse(composer2);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer2, r);
            Scaffolds.topAppBar(
                    RoomListTopBar.title,
                    null,
                    ComposableLambdas.rememberLambda(
                            128655886,
                            new TitleContent(this.callback, (byte) 6),
                            composer2
                    ),
                    ComposableLambdas.rememberLambda(
                            1773986551,
                            new ScreenActions(this.isSelected, this.scope, this.viewModel, this.context),
                            composer2
                    ),
                    0.0f,
                    null,
                    null,
                    null,
                    composer2,
                    3462,
                    242
            );

            // Progress bar while the state is set
            if ( (Boolean)this.visibleState.getValue()) {
                // Each branch opens a replace group with its own key, so shown and hidden states
                // are tracked as different groups, and the single endReplaceGroup below closes
                // whichever one was opened; reading visibleState during composition makes this
                // body recompose when it changes.
                composer2.startReplaceGroup(-1031676616);
                DefaultProgressIndicators.linear(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0L, 0L, 0, 0.0f, composer2, 6);
            } else {
                composer2.startReplaceGroup(-1917157894);
            }

            composer2.endReplaceGroup();
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
