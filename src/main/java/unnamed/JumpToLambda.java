/*
 * Function reference object standing for RoomScreenKt's jumpTo, holding the coroutine scope,
 * timeline, context, list state and text state captured when it is created. Each invoke wraps its
 * target string with those values in a JumpToCoroutine and launches it in the scope. It returns
 * Unit without waiting for the coroutine to finish.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import app.poppy.core.timeline.RoomTimeline;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

public final class JumpToLambda extends FunctionReferenceImpl implements Function1 {
    public final CoroutineScope scope;
    public final RoomTimeline timeline;
    public final Context context;
    public final LazyListState listState;
    public final MutableState textState;

    public JumpToLambda(CoroutineScope scope, RoomTimeline timeline, Context context, LazyListState listState, MutableState textState) {
        super(1, RoomScreenKt.class, "jumpTo",
                "RoomScreen$jumpTo(Lkotlinx/coroutines/CoroutineScope;Lapp/poppy/core/timeline/RoomTimeline;Landroid/content/Context;Landroidx/compose/foundation/lazy/LazyListState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V",
                0);
        this.scope = scope;
        this.timeline = timeline;
        this.context = context;
        this.listState = listState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object arg) {
        String target = (String) arg;
        // A null target throws NullPointerException here, before any coroutine is started.
        target.getClass();
        JumpToCoroutine block = new JumpToCoroutine(timeline, target, context, listState, textState, null);
        CoroutineBuilders.launch(scope, null, block, 3);
        return Unit.INSTANCE;
    }
}
