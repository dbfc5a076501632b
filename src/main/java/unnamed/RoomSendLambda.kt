/*
 * Sends one message to a room timeline as a suspend lambda that takes no arguments, choosing what
 * to send by kind. Kind 0 sends a location, and any other kind sends a poll response. If
 * room.timeline is null, nothing is sent and Unit is returned. invoke creates a fresh instance
 * from the same room, text, value and kind, then starts it. The obj flag makes a resume after
 * suspension only rethrow a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * cont is cast to Continuation<Any?> so it fits the constructor of the base class.
 */
public class RoomSendLambda(val room: RoomTimeline, val text: String, val value: String, cont: Continuation<Unit>?, val kind: Byte) : SuspendLambda(1, cont as Continuation<Any?>?), Function1<Continuation<Unit>, Any?> {
    var obj: Boolean = false

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        return when (this.kind) {
            0.toByte() -> RoomSendLambda(this.room, this.text, this.value, continuation as Continuation<Unit>, 0)
            else -> RoomSendLambda(this.room, this.text, this.value, continuation as Continuation<Unit>, 1)
        }
    }

    override fun invoke(p1: Continuation<Unit>): Any? {
        return when (this.kind) {
            0.toByte() -> (this.create(p1) as RoomSendLambda).invokeSuspend(Result.success(Unit))
            else -> (this.create(p1) as RoomSendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resumed after the send suspended: only rethrow a failure.
        if (this.obj) {
            result.getOrThrow()
            return Unit
        }
        result.getOrThrow()
        val outcome = when (this.kind) {
            0.toByte() -> {
                // A null timeline ends the call at once, and obj stays false.
                val timeline = this.room.timeline ?: return Unit
                val location = LocationContent(15.toByte())
                this.obj = true
                val text = this.text
                // text is passed as both the first and the third argument, and value as the
                // second. The last two arguments are null.
                suspend { timeline.sendLocation_sCMizjo(text, this.value, text, location, null, null) }.startCoroutineUninterceptedOrReturn(this)
            }
            else -> {
                val timeline = this.room.timeline ?: return Unit
                // A poll response carries exactly one answer, which is value.
                val answer = listOf(this.value)
                // Set only after the null check, so a skipped send leaves the flag unset.
                this.obj = true
                suspend { timeline.sendPollResponse(this.text, answer) }.startCoroutineUninterceptedOrReturn(this)
            }
        }
        // A suspension is passed up to the caller. Otherwise the send's result is dropped in
        // favour of Unit.
        return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
    }
}
