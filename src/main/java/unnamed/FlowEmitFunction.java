/*
 * Shared function object that calls emit on a FlowCollector with a value and a continuation. This
 * lets emit be passed wherever a three-argument function is expected.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Function reference to FlowCollector.emit. Arity 3 counts the flow receiver, the value and the
 * continuation.
 */
public final class FlowEmitFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * The owner class, name and JVM descriptor passed here describe FlowCollector.emit to the
     * function-reference base class.
     */
    public static final FlowEmitFunction INSTANCE = new FlowEmitFunction(3, FlowCollector.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public FlowEmitFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 must be a FlowCollector and p3 a Continuation, or the casts throw. emit's result,
        // which may be the suspension marker, is returned unchanged.
        return ((FlowCollector) p1).emit(p2, (Continuation) p3);
    }
}
