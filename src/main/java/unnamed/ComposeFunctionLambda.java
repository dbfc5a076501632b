package unnamed;

import android.content.Context;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * The sign-in form switcher, the content of the login column's AnimatedContent(PendingLogin,
 * "login"): the server form without a pending login, the credentials form with one (LoginForm).
 */
public final class ComposeFunctionLambda implements Function4<AnimatedContentScope, PendingLogin, Composer, Integer, Unit> {
    private final NotificationContext session;
    private final CoroutineScope scope;
    private final MutableState<String> server;
    private final MutableState<Boolean> busy;
    private final MutableState<String> message;
    private final MutableState<PendingLogin> pending;
    private final MutableState<String> detail;
    private final Context context;

    public ComposeFunctionLambda(NotificationContext session, CoroutineScope scope, MutableState server, MutableState busy, MutableState message, MutableState pending, MutableState detail, Context context) {
        this.session = session;
        this.scope = scope;
        this.server = server;
        this.busy = busy;
        this.message = message;
        this.pending = pending;
        this.detail = detail;
        this.context = context;
    }

    @Override
    public Unit invoke(AnimatedContentScope animatedScope, PendingLogin target, Composer composer, Integer changed) {
        // Changed flags 0: the composer compares every argument itself.
        RootContentKt.LoginForm(session, scope, context, target, server, pending, busy, message, detail, composer, 0);
        return Unit.INSTANCE;
    }
}
