package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import android.webkit.WebView
import app.poppy.ui.MainActivity
import app.poppy.ui.call.CallActivity
import java.util.Locale
import java.util.concurrent.CancellationException
import org.gallarel.rustcomponents.sdk.ComposerDraft
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.SessionVerificationController
import org.gallarel.rustcomponents.sdk.SessionVerificationRequestDetails
import org.gallarel.rustcomponents.sdk.ThreadListService

/**
 * Several two-argument suspend blocks sharing one class. [kind] selects the block;
 * [first], [second] and [third] hold its receiver, captured values and saved state.
 */
class SuspendTask : lb2, ig0 {
    /**
     * Set to true just before the first call that can suspend, so a later call to invokeSuspend
     * takes the resume branch and reads `result` instead of starting the block again.
     */
    var started: Boolean = false
    /**
     * Fixed per instance and chooses the branch in create, invoke and invokeSuspend. Kinds 0 to 28
     * are matched explicitly and any other value runs the last branch.
     */
    val kind: Byte
    /**
     * Holds the incoming value from create for most kinds. Several kinds reuse it to hold state
     * across a suspension, and some clear it to null once it is no longer read.
     */
    var first: Any? = null
    /**
     * Never reassigned after construction; create copies it unchanged into each new instance.
     */
    val third: Any?
    var second: Any? = null

    /**
     * Kind 11. `second` stays null here and create fills it with the incoming value.
     */
    constructor(source: j71?, listener: qc0?, completion: aw?) : super(2, completion) {
        kind = 11
        first = source
        third = listener
    }

    /**
     * Builds a fresh instance that carries this one's captured values. For kinds built with the
     * four-argument constructor, `value` lands in `first`, and in `second` for kind 11. Kinds 0,
     * 6, 7, 10, 12, 15, 16, 17, 21, 22 and 27 pass this instance's `first` through and drop
     * `value`. Kind 13 keeps only `third`.
     */
    override fun create(value: Any?, completion: aw?): aw {
        val selected = kind
        val captured = third
        when (selected.toInt()) {
            0 -> return SuspendTask(first as j71?, second as al1?, captured as m30?, completion, 0)
            1 -> {
                val task = SuspendTask(second as jg0?, captured as w4?, completion, 1)
                task.first = value
                return task
            }
            2 -> {
                val task = SuspendTask(second as jg0?, captured as x4?, completion, 2)
                task.first = value
                return task
            }
            3 -> {
                val task = SuspendTask(second as kg0?, captured as w4?, completion, 3)
                task.first = value
                return task
            }
            4 -> {
                val task = SuspendTask(second as kg0?, captured as x4?, completion, 4)
                task.first = value
                return task
            }
            5 -> {
                val task = SuspendTask(second as fk2?, captured as g81?, completion, 5)
                task.first = value
                return task
            }
            6 -> return SuspendTask(first as hk?, second as x91?, captured as k5?, completion, 6)
            7 -> return SuspendTask(first as CallActivity?, second as String?, captured as WebView?, completion, 7)
            8 -> {
                val task = SuspendTask(second as yc0?, captured as bn?, completion, 8)
                task.first = value
                return task
            }
            9 -> {
                val task = SuspendTask(second as d00?, captured as ig0?, completion, 9)
                task.first = value
                return task
            }
            10 -> return SuspendTask(first as d00?, second as l81?, captured as ig0?, completion, 10)
            11 -> {
                // Kind 11 stores the value in `second`, because `first` already holds its source.
                val task = SuspendTask(first as j71?, captured as qc0?, completion)
                task.second = value
                return task
            }
            12 -> return SuspendTask(first as j71?, second as io0?, captured as m30?, completion, 12)
            // Kind 13 keeps only the channel; `first` and `second` are refilled by invokeSuspend
            // as it loops.
            13 -> return SuspendTask(captured as wk?, completion)
            14 -> {
                val task = SuspendTask(second as Room?, captured as Location?, completion, 14)
                task.first = value
                return task
            }
            15 -> return SuspendTask(first as LocationManager?, second as ArrayList<*>?, captured as Context?, completion, 15)
            16 -> return SuspendTask(first as MainActivity?, second as String?, captured as Uri?, completion, 16)
            17 -> return SuspendTask(first as he?, second as String?, captured as String?, completion, 17)
            18 -> {
                val task = SuspendTask(second as en1?, captured as vk0?, completion, 18)
                task.first = value
                return task
            }
            19 -> {
                val task = SuspendTask(second as un1?, captured as wa?, completion, 19)
                task.first = value
                return task
            }
            20 -> {
                val task = SuspendTask(second as Room?, captured as Context?, completion, 20)
                task.first = value
                return task
            }
            21 -> return SuspendTask(first as l41?, second as qu0?, captured as g81?, completion, 21)
            22 -> return SuspendTask(first as dv1?, second as f92?, captured as g81?, completion, 22)
            23 -> {
                val task = SuspendTask(second as Room?, captured as g81?, completion, 23)
                task.first = value
                return task
            }
            24 -> {
                val task = SuspendTask(second as c8?, captured as mz1?, completion, 24)
                task.first = value
                return task
            }
            25 -> {
                val task = SuspendTask(second as mz1?, captured as ig0?, completion, 25)
                task.first = value
                return task
            }
            26 -> {
                val task = SuspendTask(second as f92?, captured as hb?, completion, 26)
                task.first = value
                return task
            }
            27 -> return SuspendTask(first as gf2?, second as zk1?, captured as wj1?, completion, 27)
            28 -> {
                val task = SuspendTask(second as ThreadListService?, captured as g81?, completion, 28)
                task.first = value
                return task
            }
            else -> {
                val task = SuspendTask(second as VerificationService?, captured as SessionVerificationRequestDetails?, completion, 29)
                task.first = value
                return task
            }
        }
    }

    /**
     * Each call runs a new instance from create, so this instance's own fields are never changed
     * by invoke. The cast on p1 must match what the chosen branch later reads from `first`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val selected = kind
        // Passed as the starting result, which the start branch of every kind ignores.
        val unit = em2.a
        return when (selected.toInt()) {
            0 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            1 -> (create(p1 as r01?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            2 -> (create(p1 as lz?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            3 -> (create(p1 as lf1?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            4 -> (create(p1 as lf1?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            5 -> (create(p1 as kl1?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            6 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            7 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            8 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            9 -> (create(p1 as qy1?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            10 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            11 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            12 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            13 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            14 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            15 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            16 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            17 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            18 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            19 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            20 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            21 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            22 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            23 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            24 -> (create(p1 as kz1?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            25 -> (create(p1 as qy1?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            26 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            27 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            28 -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
            else -> (create(p1 as hx?, p2 as aw?) as SuspendTask).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val selected = kind
        val suspended = ix.COROUTINE_SUSPENDED
        val wasStarted = started
        when (selected.toInt()) {
            0 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val source = first as j71
                    val interaction = second as al1?
                    started = true
                    // If source.a throws, onFinished is never called.
                    if (source.a(interaction, this) == suspended) {
                        return suspended
                    }
                }
                // Optional callback run once the interaction has been emitted
                val onFinished = third as m30?
                if (onFinished != null) {
                    onFinished.a()
                }
                return em2.a
            }
            1 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val receiver = first as r01?
                    val block = second as jg0
                    // Read at start only. A resumed call does not look at `third` again.
                    val state = (third as w4).m
                    started = true
                    if (block.invoke(state, receiver, this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            2 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val receiver = first as lz?
                    val block = second as jg0
                    val state = (third as x4).k as t4?
                    started = true
                    if (block.invoke(state, receiver, this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            3 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val pair = first as lf1
                    val receiver = pair.e as r01?
                    val value = pair.f
                    val block = second as kg0
                    val state = (third as w4).m
                    started = true
                    // Both halves of the lf1 pair are handed to the block together with the state.
                    if (block.c(state, receiver, value, this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            4 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val pair = first as lf1
                    val receiver = pair.e as lz?
                    val value = pair.f
                    val block = second as kg0
                    val state = (third as x4).k as t4?
                    started = true
                    if (block.c(state, receiver, value, this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            5 -> {
                val owner = second as fk2?
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val scope = first as kl1?
                    val flow = ts0.U(lc(owner, 1))
                    val state = third as g81?
                    val collector = nc(scope, owner, state, 0)
                    started = true
                    if (flow.b(collector, this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            6 -> {
                val unit = em2.a
                val owner = first as hk
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    // Work is queued on `scroller` only when the provider yields bounds and iv.S0
                    // returns false. Otherwise the step completes at once with unit.
                    val scroller = owner.s
                    val target = second as x91?
                    val layout = third as k5?
                    val boundsProvider = fk(owner, target, layout)
                    started = true
                    val requested = boundsProvider.invoke() as bo1?
                    val outcome: Any?
                    if (requested != null && !iv.S0(scroller, requested, 0L, 0L, 3)) {
                        // The continuation is registered with its cancel handler before the
                        // request joins the queue.
                        val continuation = im(1, oa.C(this))
                        continuation.s()
                        val request = fv(boundsProvider, continuation)
                        val queueOwner = scroller.x
                        val queue = queueOwner.a
                        // The provider is asked again. If it now yields null, the continuation
                        // resumes at once and nothing is queued.
                        val bounds = boundsProvider.invoke() as bo1?
                        if (bounds == null) {
                            continuation.resumeWith(unit)
                        } else {
                            continuation.u(e(queueOwner, request, 11))
                            // Walks the queue from the newest entry back toward the oldest.
                            val indices = vs0.b0(0, queue.g)
                            val firstIndex = indices.e
                            var index = indices.f
                            run insert@{
                                if (firstIndex <= index) {
                                    while (true) {
                                        val existing = (queue.e[index] as fv).a.invoke() as bo1?
                                        if (existing != null) {
                                            val overlap = bounds.f(existing)
                                            // If bounds.f(existing) equals the new bounds, the
                                            // request goes right after that entry and the walk
                                            // stops.
                                            if (overlap == bounds) {
                                                queue.a(index + 1, request)
                                                return@insert
                                            }
                                            // If the result is neither the new bounds nor the
                                            // existing entry, queued requests are resumed with the
                                            // cancellation cause below.
                                            if (overlap != existing) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var last = queue.g - 1
                                                if (last <= index) {
                                                    while (true) {
                                                        (queue.e[index] as fv).b.j(cause)
                                                        if (last == index) {
                                                            break
                                                        }
                                                        last++
                                                    }
                                                }
                                            }
                                        }
                                        if (index == firstIndex) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached when no entry accepted the request, so it goes to the
                                // front of the queue.
                                queue.a(0, request)
                            }
                            // T0 is called only when scroller.A is false.
                            if (!scroller.A) {
                                scroller.T0(0L)
                            }
                        }
                        // Any result that is not the suspension marker is reported as unit.
                        var value = continuation.q()
                        if (value != suspended) {
                            value = unit
                        }
                        outcome = value
                    } else {
                        outcome = unit
                    }
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            7 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val activity = first as CallActivity
                    val url = second as String?
                    val webView = third as WebView?
                    started = true
                    if (activity.loadInWebView(url, webView, this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            8 -> {
                val unit = em2.a
                val scope = first as hx?
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val collector = second as yc0?
                    val flow = third as bn
                    val context = flow.e
                    val capacity = flow.f
                    // Only -3 is rewritten, to -2. Every other capacity, such as 0 or 64, passes
                    // through unchanged.
                    val adjustedCapacity = if (capacity == -3) -2 else capacity
                    val overflow = flow.g
                    val start = kx.ATOMIC
                    val block = zm(flow, null, 0)
                    // The adjusted capacity and the flow's overflow value go into the channel. The
                    // producer is started ATOMIC in the scope merged with the flow's context.
                    val channel = cd.c(adjustedCapacity, 4, overflow)
                    val newContext = cd.N(scope, context)
                    val producer = ll1(newContext, channel)
                    producer.i0(start, producer, block)
                    // The scope is not read after this point, so `first` is cleared before
                    // suspending.
                    first = null
                    started = true
                    val emitted = oa.s(collector, producer, true, this)
                    // Any non-suspended result from oa.s is reported as unit.
                    if ((if (emitted != suspended) unit else emitted) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            9 -> {
                // Flag is raised while the block runs and cleared however it ends
                val active = (second as d00).d
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        bs0.T(result)
                    } catch (error: Throwable) {
                        // A failure delivered on resume also clears the flag before it is
                        // rethrown.
                        active.setValue(false)
                        throw error
                    }
                } else {
                    bs0.T(result)
                    val scope = first as qy1?
                    active.setValue(true)
                    try {
                        val block = third as ig0
                        started = true
                        if (block.invoke(scope, this) == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        active.setValue(false)
                        throw error
                    }
                }
                // Reached on normal completion, whether the block finished at once or after a
                // resume.
                active.setValue(false)
                return em2.a
            }
            10 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val owner = first as d00
                    val mutex = owner.c
                    val scope = owner.b
                    val priority = second as l81?
                    val block = third as ig0?
                    val inner = SuspendTask(owner, block, null, 9)
                    started = true
                    // The owner's c and b and the l81 value go into p81 together with the inner
                    // task.
                    if (ma.A(p81(priority, mutex, inner, scope, null), this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            11 -> {
                if (wasStarted) {
                    if (wasStarted) {
                        bs0.T(result)
                        return em2.a
                    } else {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    bs0.T(result)
                    val scope = second as hx?
                    val interactions = ArrayList<Any?>()
                    val flow = (first as j71).a
                    val listener = third as qc0?
                    val collector = nc(interactions, scope, listener, 1)
                    started = true
                    // The return value of w42.k is not checked. This step always reports
                    // suspended, and the resume branch then finishes with unit.
                    w42.k(flow, collector, this)
                    return suspended
                }
            }
            12 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val source = first as j71
                    val interaction = second as io0?
                    started = true
                    if (source.a(interaction, this) == suspended) {
                        return suspended
                    }
                }
                val onFinished = third as m30?
                if (onFinished != null) {
                    onFinished.a()
                }
                return em2.a
            }
            13 -> {
                val channel: ym
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the channel and iterator come back from `first` and `second`,
                    // which were saved before each suspension.
                    channel = first as ym
                } else {
                    bs0.T(result)
                    channel = third as wk
                }
                try {
                    val iterator: vk
                    var hasNext: Any?
                    if (wasStarted) {
                        iterator = second as vk
                        bs0.T(result)
                        hasNext = result
                    } else {
                        iterator = vk(channel as wk)
                        // Saved before each call to iterator.b, because that call may suspend and
                        // the loop resumes from these fields.
                        first = channel
                        second = iterator
                        started = true
                        hasNext = iterator.b(this)
                        if (hasNext == suspended) {
                            return suspended
                        }
                    }
                    // Each received signal sends pending snapshot apply notifications
                    while (hasNext as Boolean) {
                        iterator.c() as em2
                        // Cleared before the check, on every received element.
                        vh0.b.set(false)
                        // The check runs under the lock on a72.c, while a72.c() is called after
                        // the lock is released.
                        val pending = synchronized(a72.c) {
                            val applied = a72.j.h
                            applied != null && applied.h()
                        }
                        if (pending) {
                            a72.c()
                        }
                        first = channel
                        second = iterator
                        started = true
                        hasNext = iterator.b(this)
                        if (hasNext == suspended) {
                            return suspended
                        }
                    }
                    // Normal end of the loop closes the channel with a null cause.
                    channel.a(null)
                    return em2.a
                } catch (error: Throwable) {
                    // A CancellationException is passed on as the cause. Any other error is
                    // wrapped with the message below, and the original error is still rethrown.
                    var cause: CancellationException? = null
                    if (error is CancellationException) {
                        cause = error
                    }
                    if (cause == null) {
                        cause = CancellationException("Channel was consumed, consumer had failed")
                        cause.initCause(error)
                    }
                    channel.a(cause)
                    throw error
                }
            }
            14 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        bs0.T(result)
                    } catch (error: Throwable) {
                        // failures to share the location are ignored
                    }
                } else {
                    bs0.T(result)
                    val room = second as Room
                    val location = third as Location
                    try {
                        // Locale.US keeps '.' as the decimal separator. For example, lat 51.5, lon
                        // -0.12 and accuracy 12.4 m give "geo:51.500000,-0.120000;u=12", since
                        // %.0f rounds the accuracy to whole metres.
                        val geoUri = String.format(
                            Locale.US,
                            "geo:%.6f,%.6f;u=%.0f",
                            location.latitude,
                            location.longitude,
                            location.accuracy.toDouble()
                        )
                        // Cleared because nothing after the send reads `first`.
                        first = null
                        started = true
                        if (room.sendLiveLocation(geoUri, this) == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        // failures to share the location are ignored
                    }
                }
                // Returns unit whether the send succeeded, failed or threw.
                return em2.a
            }
            15 -> {
                // On API 31 and higher, "fused" is used only while that provider is enabled.
                // Otherwise the provider list from `second` is searched.
                var provider = "fused"
                val manager = first as LocationManager
                if (wasStarted) {
                    if (wasStarted) {
                        bs0.T(result)
                        // On resume, the delivered location is the step's result.
                        return result
                    } else {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    bs0.T(result)
                    if (Build.VERSION.SDK_INT < 31 || !manager.isProviderEnabled("fused")) {
                        // First provider other than "passive", if any
                        val providers = second as ArrayList<*>
                        val size = providers.size
                        var index = 0
                        var candidate: Any? = null
                        do {
                            // An empty list, or one where every entry makes xo0.n(..., "passive")
                            // true, leaves `candidate` null.
                            if (index >= size) {
                                candidate = null
                                break
                            }
                            candidate = providers[index]
                            index++
                        } while (xo0.n(candidate as String?, "passive"))
                        val found = candidate as String?
                        if (found == null) {
                            // With no usable provider, null is returned and no location request is
                            // made.
                            return null
                        }
                        provider = found
                    }
                    val context = third as Context
                    started = true
                    val continuation = im(1, oa.C(this))
                    continuation.s()
                    // API 30 and higher uses getCurrentLocation with a CancellationSignal attached
                    // to the continuation. Older levels use requestSingleUpdate on the main
                    // looper, and the listener is attached to the continuation instead.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val signal = CancellationSignal()
                        continuation.u(f9(signal, 2))
                        manager.getCurrentLocation(provider, signal, context.mainExecutor, LocationConsumer(continuation))
                    } else {
                        val listener = LocationUpdateListener(manager, continuation)
                        continuation.u(v8(manager, listener, 11))
                        manager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
                    }
                    var location = continuation.q()
                    if (location == suspended) {
                        location = suspended
                    }
                    // The continuation's value is returned as is, so the caller gets the location
                    // result or the suspension marker.
                    return location
                }
            }
            16 -> {
                val activity = first as MainActivity
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    // Waits until ad.v returns for the activity's state with this predicate before
                    // touching incomingShares.
                    val readiness = ns0.D(activity).c.e
                    val predicate = zz0(2, null, 0)
                    started = true
                    if (ad.v(readiness, predicate, this) == suspended) {
                        return suspended
                    }
                }
                val shares = activity.incomingShares
                val text = second as String?
                val uri = third as Uri?
                val uris: List<*> = if (uri != null) l8.F(uri) else h80.e
                // Text and uris are posted together as a single by1 entry.
                shares.z(by1(text, uris))
                return em2.a
            }
            17 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val target = (first as he).d
                    val firstValue = second as String?
                    val secondValue = third as String?
                    started = true
                    if (target.e(firstValue, secondValue, this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            18 -> {
                val owner = third as vk0
                val source = second as en1
                val scope = first as hx?
                if (wasStarted) {
                    if (wasStarted) {
                        bs0.T(result)
                        return result
                    } else {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    bs0.T(result)
                    val context = source.a.c.getValue() as yw?
                    val block = f(source, owner, null, 21)
                    val start = kx.DEFAULT
                    val newContext = cd.N(scope, context)
                    // The deferred starts DEFAULT in the scope merged with the source's context.
                    // Its awaited value is returned unchanged, both at once and on resume.
                    val deferred = q00(newContext, true)
                    deferred.i0(start, deferred, block)
                    val state = owner.c
                    // Cleared before awaiting, because nothing afterward reads `first`.
                    first = null
                    started = true
                    var value = deferred.A(this)
                    if (value == suspended) {
                        value = suspended
                    }
                    return value
                }
            }
            19 -> {
                if (wasStarted) {
                    if (wasStarted) {
                        bs0.T(result)
                        return em2.a
                    } else {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    bs0.T(result)
                    val scope = first as hx?
                    val block = second as un1
                    val argument = third as wa?
                    started = true
                    // The block's return value is not checked. This step always reports suspended
                    // and finishes with unit on resume.
                    block.invoke(scope, argument, this)
                    return suspended
                }
            }
            20 -> {
                val outcome: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        bs0.T(result)
                        result as String?
                    } catch (error: Throwable) {
                        // A failure is kept as an rp1 value instead of being thrown, so the
                        // clipboard step below is skipped.
                        rp1(error)
                    }
                } else {
                    bs0.T(result)
                    val room = second as Room
                    outcome = try {
                        // Cleared before the call; the Room comes from `second`, so `first` is not
                        // needed after this point.
                        first = null
                        started = true
                        val permalink = room.matrixToPermalink(this)
                        if (permalink == suspended) {
                            return suspended
                        }
                        permalink as String?
                    } catch (error: Throwable) {
                        rp1(error)
                    }
                }
                val context = third as Context?
                if (outcome !is rp1) {
                    ContextUtils.copyToClipboard(context, outcome as String?)
                    ContextUtils.showMessage(context, "Link copied")
                }
                return em2.a
            }
            21 -> {
                val listState = second as qu0
                val item = first as l41?
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    // Scrolls to index 0, offset 0 only if the item exists, either the flag in
                    // `third` or item.g is true, and listState.h() is positive.
                    if (item != null && ((third as g81).getValue() as Boolean || item.g) && listState.h() > 0) {
                        started = true
                        if (listState.f(0, 0, this) == suspended) {
                            return suspended
                        }
                    }
                }
                return em2.a
            }
            22 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    // Returns at once unless the flag in `second` is true and the list in `third`
                    // is non-empty.
                    if (!((second as f92).getValue() as Boolean) || ((third as g81).getValue() as List<*>).isEmpty()) {
                        return em2.a
                    }
                    started = true
                    // owner.c runs only after ma.B(300L) completes.
                    if (ma.B(300L, this) == suspended) {
                        return suspended
                    }
                }
                val owner = first as dv1
                owner.c(dr1(owner, null, 1))
                return em2.a
            }
            23 -> {
                val outcome: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        bs0.T(result)
                        result as ComposerDraft?
                    } catch (error: Throwable) {
                        rp1(error)
                    }
                } else {
                    bs0.T(result)
                    val room = second as Room
                    outcome = try {
                        first = null
                        started = true
                        // Any failure, at once or on resume, turns into rp1, and rp1 is treated as
                        // "no draft" below.
                        val loaded = room.loadComposerDraft(null, this)
                        if (loaded == suspended) {
                            return suspended
                        }
                        loaded as ComposerDraft?
                    } catch (error: Throwable) {
                        rp1(error)
                    }
                }
                val draft = (if (outcome !is rp1) outcome else null) as ComposerDraft?
                if (draft != null) {
                    // Restore the saved draft only into an empty composer
                    val textState = third as g81
                    if ((textState.getValue() as eg2).a.f.length == 0) {
                        val plainText = draft.plainText
                        val length = draft.plainText.length
                        // The text length is passed twice. For a draft "hello", that is pr0.g(5,
                        // 5).
                        val selection = pr0.g(length, length)
                        // The new value replaces the whole composer state with the draft text.
                        textState.setValue(eg2(selection, 4, plainText))
                    }
                }
                return em2.a
            }
            24 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val scope = first as kz1?
                    val block = second as c8
                    val target = third as mz1?
                    val handler = qn1(scope, target, 7)
                    started = true
                    if (block.invoke(handler, this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            25 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val scope = first as qy1?
                    val owner = second as mz1
                    // Assigned before the block runs, so owner.k already holds this scope while
                    // the block executes.
                    owner.k = scope
                    val block = third as ig0
                    val receiver = owner.l
                    started = true
                    if (block.invoke(receiver, this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            26 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val scope = first as hx?
                    val state = second as f92?
                    val flow = ts0.U(k12(state, 1))
                    val target = third as hb?
                    val collector = q30(target, scope, 7)
                    started = true
                    if (flow.b(collector, this) == suspended) {
                        return suspended
                    }
                }
                return em2.a
            }
            27 -> {
                val unit = em2.a
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bs0.T(result)
                } else {
                    bs0.T(result)
                    val parent = first as gf2
                    val scope = second as zk1?
                    val position = (third as wj1).c
                    started = true
                    val parentScope = parent.h
                    val parentState = parent.i
                    val parentSource = parent.j
                    // This task is the completion of the new gf2, so its result returns here. The
                    // new gf2 copies h, i and j from the parent.
                    val next = gf2(parentScope, parentState, parentSource, this)
                    next.f = scope
                    next.g = position
                    // f and g are set before invokeSuspend is called directly on the new gf2, with
                    // no separate create step.
                    if (next.invokeSuspend(unit) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            28 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        bs0.T(result)
                    } catch (error: Throwable) {
                        // pagination failures are ignored
                    }
                } else {
                    bs0.T(result)
                    val service = second as ThreadListService
                    try {
                        // Cleared before paginate; the service comes from `second`.
                        first = null
                        started = true
                        if (service.paginate(this) == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        // pagination failures are ignored
                    }
                }
                (third as g81).setValue(false)
                return em2.a
            }
            else -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        s90.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        bs0.T(result)
                        result as em2?
                    } catch (error: Throwable) {
                        // acknowledgement failures are ignored
                    }
                } else {
                    bs0.T(result)
                    val service = second as VerificationService
                    val request = third as SessionVerificationRequestDetails
                    try {
                        // Without a controller, nothing is acknowledged and the step still returns
                        // unit.
                        val controller = service.controller as SessionVerificationController?
                        if (controller != null) {
                            val userId = request.senderProfile.userId
                            val flowId = request.flowId
                            // Cleared before the call, because nothing afterward reads `first`.
                            first = null
                            started = true
                            // The sender's user id and the flow id both come from the request
                            // details in `third`.
                            val acknowledged = controller.acknowledgeVerificationRequest(userId, flowId, this)
                            if (acknowledged == suspended) {
                                return suspended
                            }
                            acknowledged as em2?
                        }
                    } catch (error: Throwable) {
                        // acknowledgement failures are ignored
                    }
                }
                return em2.a
            }
        }
    }

    /**
     * Kind 13 holds only the channel. `first` and `second` start null and are filled in
     * invokeSuspend.
     */
    constructor(channel: wk?, completion: aw?) : super(2, completion) {
        kind = 13
        third = channel
    }

    /**
     * `first` starts null, and create fills it with the incoming value for the kinds that use this
     * constructor.
     */
    constructor(secondValue: Any?, thirdValue: Any?, completion: aw?, kind: Byte) : super(2, completion) {
        this.kind = kind
        second = secondValue
        third = thirdValue
    }

    /**
     * Used by kinds whose `first` is known when the task is built, and by create to copy these
     * kinds unchanged.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, completion: aw?, kind: Byte) : super(2, completion) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = thirdValue
    }
}
