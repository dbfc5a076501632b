package unnamed;

/**
 * Function reference to CoroutineFlow.emit. Arity 3 counts the flow receiver, the value and the
 * continuation.
 */
public final class FlowEmitFunction extends FunctionReference implements ComposableContent {
    public static final FlowEmitFunction INSTANCE = new FlowEmitFunction(3, CoroutineFlow.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public FlowEmitFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return ((CoroutineFlow) p1).emit(p2, (Continuation) p3);
    }
}
