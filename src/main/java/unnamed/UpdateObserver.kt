/*
 * Runs as a restartable suspend lambda that loops over pointer events from a PointerScope on the
 * Main pass: for an event whose first change has kind 2, event type 4 launches a LaunchBlock for
 * the callback in scope and type 5 calls the callback's dismiss. The isStarted, collector and
 * dispatcher fields keep the loop's position, so invokeSuspend can pick up again after awaitEvent
 * suspends. The loop only leaves by suspending.
 */
package unnamed

class UpdateObserver(val scope: Scope, val callback: HoverCallback, completion: ContinuationBase) :
    SuspendLambdaBase(completion), BiCallable {
    var dispatcher: PointerPass? = null
    var isStarted = false
    var collector: Any? = null

    /**
     * Gives each invocation a fresh instance that shares the scope and callback and keeps the
     * incoming PointerScope as its collector.
     */
    override fun create(value: Any?, completion: ContinuationBase): ContinuationBase {
        val observer = UpdateObserver(scope, callback, completion)
        observer.collector = value
        return observer
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        (create(value as PointerScope, completion as ContinuationBase) as UpdateObserver)
            .invokeSuspend(UnitValue.INSTANCE)
        return CoroutineMarker.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED

        var result = o

        val collect: PointerScope
        val pass: PointerPass

        if (isStarted) {
            pass = this.dispatcher!!
            collect = collector as PointerScope
            Results.throwOnFailure(o)
        } else {
            Results.throwOnFailure(o)
            collect = collector as PointerScope
            pass = PointerPass.Main
            collector = collect
            this.dispatcher = pass
            isStarted = true

            // awaitEvent gets this as its continuation, so after a suspended wait invokeSuspend is
            // called again with the event in o and isStarted true.
            result = collect.awaitEvent(pass, this)

            if (result === suspended) {
                return suspended
            }
        }

        do {
            val value = result as PointerEventData

            if ((value.changes.get(0) as PointerChange).kind == 2) {
                val type = value.type
                val callback = this.callback
                // Type 4 starts the launched block, type 5 dismisses it
                if (type == 4) {
                    val block = LaunchBlock(callback, null, 0x2.toByte())
                    Coroutines.launch(scope, null, block, 0x3)
                } else if (type == 5) {
                    callback.dismiss()
                }
            }

            collector = collect
            this.dispatcher = pass
            isStarted = true

            result = collect.awaitEvent(pass, this)
        } while (result !== suspended)
        return suspended
    }
}
