/*
 * Runs one client call as a two-argument suspend lambda, picking the call by kind. Kind 0 wraps a
 * ClientScope in a ClientRequest and passes it to client.execute. Any other kind passes a
 * CoroutineFlow to client.execute directly. invoke builds a fresh instance through create, which
 * stores the first argument in set, then starts it with invokeSuspend. The obj flag marks that the
 * call has started, so a later resume only checks for failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

public class ClientScopeLambda(val client: RoomSender, cont: Continuation<Any?>?, val kind: Byte) : SuspendLambda(2, cont), Function2<Any?, Any?, Any?> {
    /**
     * Holds the argument given to create until invokeSuspend reads it and sets it back to null.
     */
    var set: Any? = null
    var obj: Boolean = false
    
    override fun create(`object`: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return when (this.kind) {
            // Each invocation gets a new instance with the same client and kind, so state on the
            // receiving instance is never changed.
            0.toByte() -> ClientScopeLambda(this.client, continuation as Continuation<Any?>, 0).apply { this.set = `object` }
            else -> ClientScopeLambda(this.client, continuation as Continuation<Any?>, 1).apply { this.set = `object` }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            // A p1 of the wrong type throws ClassCastException here.
            0.toByte() -> (this.create((p1 as ClientScope), (p2 as Continuation<*>)) as ClientScopeLambda).invokeSuspend(Result.success(Unit))
            else -> (this.create((p1 as CoroutineFlow), (p2 as Continuation<*>)) as ClientScopeLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resumed after the call suspended: only rethrow a failure.
        if (this.obj) {
            result.getOrThrow()
            return Unit
        }
        result.getOrThrow()
        val outcome = when (this.kind) {
            0.toByte() -> {
                val scope = this.set as ClientScope
                this.set = null
                // Set before starting, because a suspended call resumes this continuation, which
                // re-enters invokeSuspend.
                this.obj = true
                suspend { this.client.execute(ClientRequest(scope)) }.startCoroutineUninterceptedOrReturn(this)
            }
            else -> {
                val flow = this.set as CoroutineFlow
                this.set = null
                this.obj = true
                suspend { this.client.execute(flow) }.startCoroutineUninterceptedOrReturn(this)
            }
        }
        // Any non-suspended result of execute is dropped and Unit is returned.
        return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
    }
}
