/*
 * Runs one of sixteen suspend bodies, chosen by stateIndex, through a single class: create copies
 * the captured values into a fresh instance, invoke calls create and then invokeSuspend, and
 * invokeSuspend branches on stateIndex. Each body runs as a small state machine keyed on resumed:
 * the first entry does its setup and makes one suspending call with this instance as the
 * continuation, and a later entry picks up that call's result. Values needed after resumption are
 * parked in receiver and arg1, because locals do not survive a suspension. The bodies cover room
 * directory search, joining by alias, opening downloaded media, direct-message creation, room
 * actions, permalinks, recovery keys, display names, running a recomposer, text input, pointer and
 * tap gestures, and drag scrolling.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.Encryption
import org.gallarel.rustcomponents.sdk.MediaSource
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.ResolvedRoomAlias
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomDirectorySearch
import org.gallarel.rustcomponents.sdk.RoomMember
import org.gallarel.rustcomponents.sdk.TaskHandle
import java.io.File

/**
 * receiver and arg1 are mutable because several branches overwrite them to carry state across a
 * suspension; arg2 to arg4 and stateIndex are fixed at construction, so an instance keeps one body
 * for its whole life.
 */
public class RoomActionCoroutine(
    @JvmField public var receiver: Any?,
    @JvmField public var arg1: Any?,
    @JvmField public val arg2: Any?,
    @JvmField public val arg3: Any?,
    @JvmField public val arg4: Any?,
    completion: ContinuationHandle?,
    @JvmField public val stateIndex: Byte,
) : BaseSuspendLambda(2, completion), TwoArgFunction {
    /**
     * False on the first call into invokeSuspend. Each branch sets it to true just before its
     * suspending call, so a later call knows that result holds that call's outcome rather than the
     * initial Unit passed by invoke.
     */
    @JvmField
    public var resumed: Boolean = false

    /**
     * Leaves receiver null. Cases 0, 3, 4, 5, 8, 9, 13 and 14 use it, with their captured values
     * in arg1 to arg4.
     */
    public constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, completion: ContinuationHandle?, stateIndex: Byte) :
        this(null, arg1, arg2, arg3, arg4, completion, stateIndex)

    /**
     * Leaves receiver and arg1 null. Cases 7, 10, 11, 12 and the fallback use it, and each later
     * stores something in arg1 (a handle, context, state, session or event ref) before suspending.
     */
    public constructor(arg2: Any?, arg3: Any?, arg4: Any?, completion: ContinuationHandle?, stateIndex: Byte) :
        this(null, null, arg2, arg3, arg4, completion, stateIndex)

    /**
     * Returns a new instance for each run, so the resumed flag and the parked fields start fresh
     * every time. Each cast checks the captured value against the case's expected type, so a wrong
     * type throws a ClassCastException here. Cases 0, 4 and 7 to 15 store the incoming scope value
     * in receiver. Cases 1, 2 and 6 copy this instance's receiver instead, and cases 3 and 5 leave
     * it null.
     */
    public override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        when (stateIndex.toInt()) {
            0 -> {
                val coroutine = RoomActionCoroutine(arg1 as ViewModelHolder?, arg2 as OneArgFunction?, arg3 as ClickEventHolder?, arg4 as ClickSource?, completion, 0)
                coroutine.receiver = value
                return coroutine
            }
            // Unlike case 0, value is ignored here; the InputFieldState must already sit in this
            // instance's receiver.
            1 -> return RoomActionCoroutine(receiver as InputFieldState?, arg1 as StateValue?, arg2 as InputServiceRef?, arg3 as EditingValue?, arg4 as ImeSettings?, completion, 1)
            2 -> return RoomActionCoroutine(receiver as BringIntoViewHandle?, arg1 as TextValue?, arg2 as InputFieldState?, arg3 as LayoutProxy?, arg4 as OffsetMapper?, completion, 2)
            3 -> return RoomActionCoroutine(arg1 as RoomDirectorySearch?, arg2 as CoroutineScopeRef?, arg3 as ActionTarget?, arg4 as StateValue?, completion, 3)
            4 -> {
                val coroutine = RoomActionCoroutine(arg1 as JoinRequest?, arg2 as ErrorChannel?, arg3 as NoArgFunction?, arg4 as MatrixSession?, completion, 4)
                coroutine.receiver = value
                return coroutine
            }
            5 -> return RoomActionCoroutine(arg1 as Context?, arg2 as MediaSource?, arg3 as String?, arg4 as String?, completion, 5)
            6 -> return RoomActionCoroutine(receiver as PointerScopeRef?, arg1 as PointerConfig?, arg2 as PointerState?, arg3 as ChainMarker?, arg4 as PointerListener?, completion, 6)
            7 -> {
                val coroutine = RoomActionCoroutine(arg2 as RecomposerImpl?, arg3 as RunnerOwner?, arg4 as FrameClockRef?, completion, 7)
                coroutine.receiver = value
                return coroutine
            }
            8 -> {
                val coroutine = RoomActionCoroutine(arg1 as MatrixSession?, arg2 as RoomMember?, arg3 as ErrorChannel?, arg4 as Context?, completion, 8)
                coroutine.receiver = value
                return coroutine
            }
            9 -> {
                val coroutine = RoomActionCoroutine(arg1 as MatrixSession?, arg2 as RoomSummary?, arg3 as TwoArgFunction?, arg4 as Context?, completion, 9)
                coroutine.receiver = value
                return coroutine
            }
            10 -> {
                val coroutine = RoomActionCoroutine(arg2 as EventItem?, arg3 as Room?, arg4 as Context?, completion, 10)
                coroutine.receiver = value
                return coroutine
            }
            11 -> {
                val coroutine = RoomActionCoroutine(arg2 as MatrixSession?, arg3 as StateValue?, arg4 as Context?, completion, 11)
                coroutine.receiver = value
                return coroutine
            }
            12 -> {
                val coroutine = RoomActionCoroutine(arg2 as MatrixSession?, arg3 as String?, arg4 as Context?, completion, 12)
                coroutine.receiver = value
                return coroutine
            }
            13 -> {
                val coroutine = RoomActionCoroutine(arg1 as PointerInputScopeRef?, arg2 as GestureTracker?, arg3 as GestureTarget?, arg4 as PressGestureScopeRef?, completion, 13)
                coroutine.receiver = value
                return coroutine
            }
            14 -> {
                val coroutine = RoomActionCoroutine(arg1 as PointerInputScopeRef?, arg2 as OneArgFunction?, arg3 as ThreeArgFunction?, arg4 as OneArgFunction?, completion, 14)
                coroutine.receiver = value
                return coroutine
            }
            else -> {
                // Any index other than 0 to 14 lands here, and the copy is built with index 15.
                // For example, a stateIndex of 20 yields an instance that runs the drag-scroll
                // body.
                val coroutine = RoomActionCoroutine(arg2 as DragController?, arg3 as ScrollLogic?, arg4 as ValueRef?, completion, 15)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    /**
     * Starts a run: create builds a fresh instance and invokeSuspend runs it with Unit as the
     * first result. The fallback case casts the scope to ScrollScopeRef instead of
     * CoroutineScopeRef.
     */
    public override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (stateIndex.toInt()) {
            0 -> {
                (create(scope as CoroutineScopeRef?, completion as ContinuationHandle?) as RoomActionCoroutine).invokeSuspend(unit)
                // Case 0's first entry either throws or returns COROUTINE_SUSPENDED after calling
                // attach, so reporting the suspended marker here matches what the body produced.
                return SuspendState.COROUTINE_SUSPENDED
            }
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 ->
                return (create(scope as CoroutineScopeRef?, completion as ContinuationHandle?) as RoomActionCoroutine).invokeSuspend(unit)
            else ->
                return (create(scope as ScrollScopeRef?, completion as ContinuationHandle?) as RoomActionCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * result is Unit on the first entry and the outcome of the awaited call on a resumption. A
     * resumed branch must not redo its setup, which is why each branch tests resumed before
     * anything else.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (stateIndex.toInt()) {
            0 -> {
                // holder.current is published before attach and cleared on every exit path below.
                val holder = arg3 as ClickEventHolder
                val host = arg1 as ViewModelHolder
                val error: Throwable
                // A resumption never ends normally: throwOnFailure rethrows a failure, and a
                // success still throws NothingValueException. Either exception is caught and falls
                // through to the cleanup below.
                if (resumed) {
                    try {
                        ResultSupport.throwOnFailure(result)
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as CoroutineScopeRef
                    val view: View = host.view
                    val pair = HolderPair(view)
                    // The session wraps the host's view, a callback around the optional click
                    // source, and a pair built from the same view.
                    val session = TimelinePositionSync(host.view, OnClickCallbackRef(arg4 as ClickSource?), pair)
                    // Only when DebugFlags.enabled is set, a SessionWatcher is launched in the
                    // receiver scope with the holder and the same pair.
                    if (DebugFlags.enabled) {
                        LaunchHelpers.launch(scope, null, SessionWatcher(holder, pair, null, 1), 3)
                    }
                    (arg2 as OneArgFunction?)?.invoke(session)
                    holder.current = session
                    try {
                        // resumed is set before attach, so the resumption that follows takes the
                        // cleanup path above.
                        resumed = true
                        // The suspended marker is returned whatever attach itself returns; the
                        // body continues only when attach resumes this continuation.
                        host.attach(session, this)
                        return SuspendState.COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Clearing here runs both when attach throws synchronously and on every
                // resumption, so the holder does not keep a session that is no longer attached.
                holder.current = null
                throw error
            }
            1 -> {
                val state = receiver as InputFieldState
                // A failure on the first entry is rethrown outside the try, so finishSession runs
                // only once collection has been set up.
                if (!resumed) {
                    ResultSupport.throwOnFailure(result)
                }
                try {
                    if (resumed) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        // The flow re-emits reads of the arg1 state, and each emission goes to an
                        // InputStateCollector bound to the field state, input service, editing
                        // value and IME settings.
                        val flow = FlowSupport.fromState(StateReader(arg1 as StateValue?, 5))
                        val collector = InputStateCollector(state, arg2 as InputServiceRef?, arg3 as EditingValue?, arg4 as ImeSettings?, 1)
                        resumed = true
                        // When collect finishes without suspending, control falls through to
                        // finishSession and Unit.
                        if (flow.collect(collector, this) === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // finishSession runs on both the failure and the normal path, and the error is
                    // rethrown after it.
                    LaunchHelpers.finishSession(state)
                    throw e
                }
                LaunchHelpers.finishSession(state)
                return UnitValue.INSTANCE
            }
            2 -> {
                val unit = UnitValue.INSTANCE
                if (resumed) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val requester = receiver as BringIntoViewHandle
                    val value = arg1 as TextValue
                    val delegate = (arg2 as InputFieldState).delegate
                    val layoutResult = (arg3 as LayoutProxy).result
                    val mapper = arg4 as OffsetMapper
                    resumed = true
                    // Caret position: the end of the selection, mapped from the original text into
                    // the transformed text shown by the layout.
                    val offset = mapper.originalToTransformed(RangeOps.end(value.selection))
                    val rect: BoxRect
                    // Picks a character box near the caret. For a laid-out text of length 5,
                    // offset 2 uses the box of character 2, and offset 5 uses the box of character
                    // 4. Offset 0 with empty text falls to the default-size box.
                    if (offset < layoutResult.layoutInput.text.raw.length) {
                        rect = layoutResult.boundingBox(offset)
                    } else if (offset != 0) {
                        rect = layoutResult.boundingBox(offset - 1)
                    } else {
                        // Empty text: a one pixel wide box as tall as a default line.
                        val size = TextSizing.defaultSize(delegate.style as TextStyleRef?, delegate.density as DensityRef?, delegate.fontResolver as FontResolverRef?)
                        // The height is the low 32 bits of the packed size, read as an integer and
                        // converted to float; the box spans x from 0 to 1.
                        rect = BoxRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val outcome = requester.bringIntoView(rect, this)
                    // A non-suspended return value of bringIntoView is replaced by Unit, so only
                    // the suspended marker changes what this branch returns.
                    if ((if (outcome !== SuspendState.COROUTINE_SUSPENDED) unit else outcome) === SuspendState.COROUTINE_SUSPENDED) {
                        return SuspendState.COROUTINE_SUSPENDED
                    }
                }
                return unit
            }
            3 -> {
                val outcome: Any?
                val state: StateValue
                if (resumed) {
                    // On resumption the state comes back from receiver, where the first entry
                    // stored it before suspending.
                    state = receiver as StateValue
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    state = arg4 as StateValue
                    val search = arg1 as RoomDirectorySearch
                    // The listener wraps the scope and target and is passed to the directory
                    // search's results call.
                    val listener = Callback(arg2 as CoroutineScopeRef?, arg3 as ActionTarget?)
                    receiver = state
                    resumed = true
                    outcome = callSuspending(search::results, listener)
                    if (outcome === SuspendState.COROUTINE_SUSPENDED) {
                        return SuspendState.COROUTINE_SUSPENDED
                    }
                }
                // The TaskHandle returned by results, possibly null, is stored in the state, so
                // observers of the state can reach the running task.
                val handle = outcome as TaskHandle?
                state.setValue(handle)
                return UnitValue.INSTANCE
            }
            4 -> {
                // Joins nothing itself; it only navigates when the room is already joined.
                val client: Client = (arg4 as MatrixSession).client
                val request = arg1 as JoinRequest
                var roomId: String? = null
                // A do-while(false) block that runs once and gives break@lookup a place to jump
                // to, skipping alias resolution.
                lookup@ do {
                    val resolved: Any?
                    if (resumed) {
                        // On resumption a lookup failure is wrapped in ResultFailure instead of
                        // being thrown, and later turns into a null room id.
                        resolved = try {
                            ResultSupport.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    } else {
                        ResultSupport.throwOnFailure(result)
                        val alias = request.alias
                        // roomId starts as the raw text, so a value starting with "!" is kept
                        // unchanged when the break skips resolution.
                        roomId = alias
                        // Room ids are used as they are; only "#" aliases are resolved.
                        if (alias.startsWith("!")) {
                            break@lookup
                        }
                        // Text starting with neither "!" nor "#" ends with a null id, so no room
                        // is fetched. For example, "abc" returns Unit without navigating.
                        if (!alias.startsWith("#")) {
                            roomId = null
                            break@lookup
                        }
                        resolved = try {
                            receiver = null
                            resumed = true
                            // Suspends on the client's alias resolution; a synchronous throw is
                            // wrapped like an asynchronous failure.
                            val lookupResult = callSuspending(client::resolveRoomAlias, alias)
                            if (lookupResult === SuspendState.COROUTINE_SUSPENDED) {
                                return SuspendState.COROUTINE_SUSPENDED
                            }
                            lookupResult
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    // A failure passes through unchanged, and a null ResolvedRoomAlias yields a
                    // null id.
                    val id: Any? = if (resolved is ResultFailure) {
                        resolved
                    } else {
                        try {
                            val resolvedAlias = resolved as ResolvedRoomAlias?
                            if (resolvedAlias != null) resolvedAlias.roomId else null
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    // Any lookup failure becomes a null id, so the caller sees no error and
                    // nothing happens.
                    roomId = (if (id is ResultFailure) null else id) as String?
                } while (false)
                val room: Room?
                if (roomId != null) {
                    // getRoom can return null for an id the client does not know.
                    room = client.getRoom(roomId)
                } else {
                    room = null
                }
                // Navigation happens only for a known room whose membership is JOINED: a
                // RoomNavigation goes to arg2 and then arg3 is called. Any other membership leaves
                // both untouched.
                if (room != null && room.membership() == Membership.JOINED) {
                    (arg2 as ErrorChannel).send(RoomNavigation(room.id(), null))
                    (arg3 as NoArgFunction).invoke()
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                val unit = UnitValue.INSTANCE
                // context is used for error toasts; the parked target is used for opening the
                // file.
                val context = arg1 as Context
                val target: Context
                val downloaded: Any?
                if (resumed) {
                    // The target context comes back from receiver after the download resumes.
                    target = receiver as Context
                    downloaded = try {
                        ResultSupport.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // A download failure reported on resumption shows a toast and ends with
                        // Unit, so no exception escapes this branch.
                        ShareUtils.showToast(context, ShareUtils.errorMessage(e))
                        return unit
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    try {
                        // Without a client there is no download and no message; the branch just
                        // returns Unit.
                        val client: Client? = ServiceLocator.get(context).client.get()
                        if (client == null) {
                            return unit
                        }
                        target = arg1 as Context
                        receiver = target
                        resumed = true
                        // arg2 to arg4 go to the loader unchanged; arg4 is also used below as the
                        // MIME type for the view intent.
                        downloaded = MediaCache.load(client, target, arg2 as MediaSource?, arg3 as String?, arg4 as String?, this)
                        if (downloaded === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        // Covers synchronous failures from the service lookup or the loader.
                        ShareUtils.showToast(context, ShareUtils.errorMessage(e))
                        return unit
                    }
                }
                try {
                    // The loaded value must be a File; a failed cast is caught by the outer catch
                    // and shown as a toast.
                    val file = downloaded as File
                    val mimeType = arg4 as String?
                    val uri: Uri = ShareUtils.fileUri(target, file)
                    // Opens the downloaded file in an app chosen by the user.
                    val intent = Intent("android.intent.action.VIEW")
                        .setDataAndType(uri, if (mimeType == null) "*/*" else mimeType).addFlags(1)
                    try {
                        // The chooser has no title. If startActivity throws, the fixed message is
                        // shown instead of the error text.
                        target.startActivity(Intent.createChooser(intent, null))
                        return unit
                    } catch (e: Throwable) {
                        ShareUtils.showToast(target, "No app can open this file")
                        return unit
                    }
                } catch (e: Throwable) {
                    // Catches failures from the cast, the URI lookup or building the intent, and
                    // reports them through the error message.
                    ShareUtils.showToast(context, ShareUtils.errorMessage(e))
                    return unit
                }
            }
            6 -> {
                val outcome: Any?
                if (resumed) {
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as PointerScopeRef
                    // The scope is passed twice, along with the config's current value and 0. The
                    // listener itself is not passed, only whether it is non-null.
                    val task = PointerTask(scope, (arg1 as PointerConfig).config.value, 0, scope, arg2 as PointerState?, arg3 as ChainMarker?,
                        (arg4 as PointerListener?) != null)
                    resumed = true
                    val taskResult = task.run(this)
                    // The task's result, or the suspended marker, is returned unchanged; a
                    // resumption returns result as it arrives.
                    outcome = if (taskResult === SuspendState.COROUTINE_SUSPENDED) SuspendState.COROUTINE_SUSPENDED else taskResult
                }
                return outcome
            }
            7 -> {
                val job: JobHandle
                val handle: ObserverHandle
                var failure: Throwable? = null
                if (!resumed) {
                    ResultSupport.throwOnFailure(result)
                    // The job of the calling scope becomes the recomposer's runnerJob and is
                    // compared against it during cleanup.
                    job = JobLookup.jobOf((receiver as CoroutineScopeRef).coroutineContext())
                    val recomposer = arg2 as RecomposerImpl
                    // Under stateLock a recomposer is rejected if it has a close cause, if its
                    // state orders at or before ShuttingDown, or if a runner job is already set.
                    // Any of these throws before anything is registered, so there is nothing to
                    // clean up.
                    synchronized(recomposer.stateLock) {
                        val cause = recomposer.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((recomposer.stateFlow.getValue() as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        // deriveStateLocked is checked right after runnerJob is set; a non-null
                        // result goes to RuntimeErrors.fail.
                        if (recomposer.deriveStateLocked() != null) {
                            RuntimeErrors.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The observer is added to the global apply observers under
                    // SnapshotGlobals.lock, after advanceGlobal runs with the empty lambda.
                    val observer = ApplyObserverLambda(arg2 as RecomposerImpl, 23)
                    SnapshotGlobals.advanceGlobal(SnapshotGlobals.emptyLambda)
                    synchronized(SnapshotGlobals.lock) {
                        SnapshotGlobals.applyObservers = ListOps.plus(SnapshotGlobals.applyObservers, observer)
                    }
                    // This handle is the only way the observer is removed; cleanup disposes it.
                    handle = ObserverHandle(observer, 3)
                    val info = (arg2 as RecomposerImpl).recomposerInfo
                    // Adds this recomposer's info to the shared ordered set, retrying until the swap succeeds.
                    do {
                        // Appends the info to a linked ordered set held in an atomic reference,
                        // and retries when compareAndSet loses to a concurrent change. If the info
                        // is already present, updated equals current and the loop ends without a
                        // swap. For example, from {A} with A linked to END on both sides, adding B
                        // relinks A to (END, B), adds B linked to (A, END), and sets last to B.
                        val running = RecomposerImpl.runningRecomposers
                        val current = running.getValue() as OrderedSetSnapshot
                        val marker = ChainMarker.END
                        val links = current.links
                        val updated: OrderedSetSnapshot
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val map = links.withEntry(info, LinkNode(marker, marker))
                            updated = OrderedSetSnapshot(info, info, map)
                        } else {
                            val last = current.last
                            val node = links.get(last)!! as LinkNode
                            val map = links.withEntry(last, LinkNode(node.previous, info)).withEntry(info, LinkNode(last, marker))
                            updated = OrderedSetSnapshot(current.first, info, map)
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    try {
                        val owner = arg2 as RecomposerImpl
                        // The composition list is copied under the lock; the invalidation below
                        // runs outside it.
                        val compositions = synchronized(owner.stateLock) {
                            owner.knownCompositionsLocked()
                        }
                        val size = compositions.size
                        // Every slot that is a RecomposeScopeRef is invalidated on its owning
                        // composition. Slots of other types, and scopes with a null owner, are
                        // skipped.
                        for (index in 0 until size) {
                            for (slot in (compositions.get(index) as CompositionRef).slotTable.slots) {
                                val scope: RecomposeScopeRef?
                                if (slot is RecomposeScopeRef) {
                                    scope = slot
                                } else {
                                    scope = null
                                }
                                if (scope != null) {
                                    val composition = scope.owner
                                    if (composition != null) {
                                        composition.invalidate(scope, null)
                                    }
                                }
                            }
                        }
                        // The job and the handle are parked in receiver and arg1 before
                        // suspending, because cleanup needs both after the runner block resumes.
                        val block = RunnerBlock(arg3 as RunnerOwner?, arg4 as FrameClockRef?, null, 19)
                        receiver = job
                        arg1 = handle
                        resumed = true
                        if (MediaCache.runScoped(block, this) === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        // The failure is held back so the cleanup below runs before it is
                        // rethrown.
                        failure = e
                    }
                } else {
                    // Resumption path: restores what the first entry parked, and records a failure
                    // of the runner block instead of throwing it.
                    handle = arg1 as ObserverHandle
                    job = receiver as JobHandle
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs after completion or failure: the observer is disposed, runnerJob is
                // cleared only if it still equals this job, the info is removed from the running
                // set, and then any held failure is rethrown.
                handle.dispose()
                val recomposer = arg2 as RecomposerImpl
                synchronized(recomposer.stateLock) {
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    if (recomposer.deriveStateLocked() != null) {
                        RuntimeErrors.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                ResultSupport.removeRunning((arg2 as RecomposerImpl).recomposerInfo)
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                val outcome: Any?
                if (resumed) {
                    // On resumption the room id from the direct-message call arrives in result; a
                    // failure is wrapped in ResultFailure.
                    outcome = try {
                        ResultSupport.throwOnFailure(result)
                        result as String?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val session = arg1 as MatrixSession
                    val member = arg2 as RoomMember
                    outcome = try {
                        val userId = member.userId
                        receiver = null
                        resumed = true
                        // Looks up or creates the direct-message room for the member's user id and
                        // suspends until the id is known.
                        val roomId = RoomScreens.getOrCreateDmRoom(session, userId, this)
                        if (roomId === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                        roomId as String?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val channel = arg3 as ErrorChannel
                // On success a RoomNavigation carrying the returned id is sent; a failure skips
                // navigation and is shown as a toast below.
                if (outcome !is ResultFailure) {
                    val roomId = outcome as String?
                    channel.send(RoomNavigation(roomId, null))
                }
                val context = arg4 as Context
                val error = ResultErrors.exceptionOrNull(outcome)
                if (error != null) {
                    ShareUtils.showToast(context, ShareUtils.errorMessage(error))
                }
                return UnitValue.INSTANCE
            }
            9 -> {
                // The room id is read up front because both getRoom and the final leave use it.
                val roomId = (arg2 as RoomSummary).id
                val session = arg1 as MatrixSession
                val unit = UnitValue.INSTANCE
                val outcome: Any?
                if (resumed) {
                    outcome = try {
                        ResultSupport.throwOnFailure(result)
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val room = session.client.getRoom(roomId)
                    // An unknown room ends the branch before the handler runs and before leave is
                    // called.
                    if (room == null) {
                        return unit
                    }
                    val handler = arg3 as TwoArgFunction
                    outcome = try {
                        receiver = null
                        resumed = true
                        // The handler runs with the room and this continuation, and its result
                        // value is ignored.
                        if (handler.invoke(room, this) === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val context = arg4 as Context
                val error = ResultErrors.exceptionOrNull(outcome)
                if (error != null) {
                    // A handler failure is shown as a toast, but it does not stop the leave call
                    // below.
                    ShareUtils.showToast(context, ShareUtils.errorMessage(error))
                }
                // roomList.leave runs after the handler whether it succeeded or failed; only a
                // missing room skips it.
                session.roomList.leave(roomId)
                return unit
            }
            10 -> {
                val context: Context
                val link: Any?
                if (resumed) {
                    context = arg1 as Context
                    link = try {
                        ResultSupport.throwOnFailure(result)
                        result as String?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    // The event's permalink field is what gets turned into a link; a null value
                    // ends the branch with no message.
                    val eventId = (arg2 as EventItem).permalink
                    if (eventId == null) {
                        return UnitValue.INSTANCE
                    }
                    val room = arg3 as Room
                    context = arg4 as Context
                    link = try {
                        receiver = null
                        // The context is parked in arg1 so the resumed call can still reach the
                        // clipboard.
                        arg1 = context
                        resumed = true
                        // Asks the room to build a link for the event and suspends until it
                        // arrives.
                        val permalink = callSuspending(room::matrixToEventPermalink, eventId)
                        if (permalink === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                        permalink as String?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // A failure and a null link are treated alike: nothing is copied and no toast is
                // shown. Only a non-null link reaches the clipboard and the "Link copied" toast.
                val url = (if (link is ResultFailure) null else link) as String?
                if (url != null) {
                    ShareUtils.copyToClipboard(context, url)
                    ShareUtils.showToast(context, "Link copied")
                }
                return UnitValue.INSTANCE
            }
            11 -> {
                val unit = UnitValue.INSTANCE
                val outcome: Any?
                if (resumed) {
                    // The state comes back from arg1, and the resumed key is stored in it here.
                    val state = arg1 as StateValue
                    outcome = try {
                        ResultSupport.throwOnFailure(result)
                        state.setValue(result as String?)
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val session = arg2 as MatrixSession
                    val state = arg3 as StateValue
                    outcome = try {
                        val encryption: Encryption = session.client.encryption()
                        receiver = null
                        arg1 = state
                        resumed = true
                        // Resets the recovery key on the client's encryption object; the new key
                        // is written to the state on both paths.
                        val recoveryKey = callSuspending(encryption::resetRecoveryKey)
                        if (recoveryKey === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                        state.setValue(recoveryKey as String?)
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // On failure the state keeps its previous value, and the error is shown as a
                // toast.
                val context = arg4 as Context
                val error = ResultErrors.exceptionOrNull(outcome)
                if (error != null) {
                    ShareUtils.showToast(context, ShareUtils.errorMessage(error))
                }
                return unit
            }
            12 -> {
                val unit = UnitValue.INSTANCE
                val outcome: Any?
                if (resumed) {
                    // The session comes back from arg1 so the profile refresh can start after the
                    // resumed call.
                    val session = arg1 as MatrixSession
                    outcome = try {
                        ResultSupport.throwOnFailure(result)
                        // The refresh is launched only after setDisplayName succeeds, in the
                        // session's own scope, so it outlives this coroutine.
                        LaunchHelpers.launch(session.scope, null, ProfileRefresh(session, null), 3)
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val session = arg2 as MatrixSession
                    val name = arg3 as String?
                    outcome = try {
                        val client: Client = session.client
                        // The name is trimmed before sending; for example, "  Ann " is sent as
                        // "Ann".
                        val displayName = TextOps.trim(name).toString()
                        receiver = null
                        arg1 = session
                        resumed = true
                        // A failure here skips the refresh launch and is shown as a toast below.
                        if (callSuspending(client::setDisplayName, displayName) === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                        LaunchHelpers.launch(session.scope, null, ProfileRefresh(session, null), 3)
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val context = arg4 as Context
                val error = ResultErrors.exceptionOrNull(outcome)
                if (error != null) {
                    ShareUtils.showToast(context, ShareUtils.errorMessage(error))
                }
                return unit
            }
            13 -> {
                if (resumed) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as CoroutineScopeRef
                    val input = arg1 as PointerInputScopeRef
                    // The block receives the receiver scope and the three captured gesture values;
                    // awaitEachGesture runs it for each gesture on the input scope.
                    val block = GestureBlock(scope, arg2 as GestureTracker?, arg3 as GestureTarget?, arg4 as PressGestureScopeRef?, null, 2)
                    resumed = true
                    if (GestureSupport.awaitEachGesture(input, block, this) === SuspendState.COROUTINE_SUSPENDED) {
                        return SuspendState.COROUTINE_SUSPENDED
                    }
                }
                // Reached only when awaitEachGesture returns or resumes without failure.
                return UnitValue.INSTANCE
            }
            14 -> {
                val input = arg1 as PointerInputScopeRef
                if (resumed) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as CoroutineScopeRef
                    // A fresh press scope wraps the same input scope and is handed to the tap
                    // block, with the three callbacks from arg2 to arg4.
                    val pressScope = PressGestureScopeRef(input)
                    val block = TapGestureBlock(scope, pressScope, arg2 as OneArgFunction?, arg3 as ThreeArgFunction?, arg4 as OneArgFunction?, null)
                    resumed = true
                    if (GestureSupport.awaitEachGesture(input, block, this) === SuspendState.COROUTINE_SUSPENDED) {
                        return SuspendState.COROUTINE_SUSPENDED
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // eventRef holds the current drag event, and the loop below updates it in place.
                val logic = arg3 as ScrollLogic
                val eventRef = arg4 as ValueRef
                val controller = arg2 as DragController
                var target: ValueRef
                val scope: ScrollScopeRef
                var received: Any?
                if (resumed) {
                    target = arg1 as ValueRef
                    scope = receiver as ScrollScopeRef
                    ResultSupport.throwOnFailure(result)
                    received = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = receiver as ScrollScopeRef
                    // The first event is scrolled before anything is received: its delta is
                    // reversed by logic, passed to scrollBy through the controller's scroll logic,
                    // and the amount consumed is passed back through reverseScrolled.
                    val delta = logic.reverseDelta(logic.toFloat((eventRef.element as DragEvent).delta))
                    val scrollLogic = controller.scrollLogic
                    scrollLogic.reverseScrolled(scrollLogic.toFloat(scope.scrollBy(1, scrollLogic.reverseOffset(scrollLogic.toOffset(delta)))))
                    // A stop event ends the branch after its own delta has been scrolled.
                    if ((eventRef.element as DragEvent).isStop) {
                        return UnitValue.INSTANCE
                    }
                    // The scope and eventRef are parked in receiver and arg1, because the receive
                    // below can suspend and the loop needs both afterwards.
                    val channel = controller.channel
                    receiver = scope
                    arg1 = eventRef
                    resumed = true
                    received = MediaCache.runScoped(ReceiveBlock(channel, null, 18), this)
                    if (received === SuspendState.COROUTINE_SUSPENDED) {
                        return SuspendState.COROUTINE_SUSPENDED
                    }
                    target = eventRef
                }
                // Each pass stores the received event, feeds both velocity trackers, folds at most
                // one further queued event into it, scrolls by the combined delta, and stops on a
                // stop event. Otherwise it receives again, looping without returning for as long
                // as events arrive without suspending.
                while (true) {
                    target.element = received
                    val event = eventRef.element as DragEvent
                    val tracker = controller.velocityTracker
                    val uptime = event.uptime
                    val position = event.delta
                    // x and y are packed as float bits in the high and low halves.
                    (tracker.first as AxisVelocityTracker).addDataPoint(uptime, Float.fromBits((position shr 32).toInt()))
                    (tracker.second as AxisVelocityTracker).addDataPoint(uptime, Float.fromBits((position and 0xffffffffL).toInt()))
                    // Polling does not suspend; it returns null when no event is queued.
                    val next = DragController.pollEvent(controller.channel)
                    if (next != null) {
                        val nextTracker = controller.velocityTracker
                        val nextUptime = next.uptime
                        val nextPosition = next.delta
                        (nextTracker.first as AxisVelocityTracker).addDataPoint(nextUptime, Float.fromBits((nextPosition shr 32).toInt()))
                        (nextTracker.second as AxisVelocityTracker).addDataPoint(nextUptime, Float.fromBits((nextPosition and 0xffffffffL).toInt()))
                        // The queued event's points are recorded first, then merge combines it
                        // with the current event, so two pending events produce one scroll step.
                        eventRef.element = (eventRef.element as DragEvent).merge(next)
                    }
                    val delta = logic.reverseDelta(logic.toFloat((eventRef.element as DragEvent).delta))
                    val scrollLogic = controller.scrollLogic
                    scrollLogic.reverseScrolled(scrollLogic.toFloat(scope.scrollBy(1, scrollLogic.reverseOffset(scrollLogic.toOffset(delta)))))
                    if ((eventRef.element as DragEvent).isStop) {
                        return UnitValue.INSTANCE
                    }
                    val channel = controller.channel
                    receiver = scope
                    arg1 = eventRef
                    resumed = true
                    received = MediaCache.runScoped(ReceiveBlock(channel, null, 18), this)
                    // Only a suspended receive leaves the loop, and the suspended marker is then
                    // returned below.
                    if (received === SuspendState.COROUTINE_SUSPENDED) {
                        break
                    }
                    target = eventRef
                }
                // Reached only by the break above, so the suspended marker is the only value
                // returned here.
                return SuspendState.COROUTINE_SUSPENDED
            }
        }
    }

    // Calls an SDK suspend function directly, with this coroutine as its continuation.
    @Suppress("UNCHECKED_CAST")
    private fun <P> callSuspending(function: suspend (P) -> Any?, argument: P): Any? =
        (function as (P, Any?) -> Any?).invoke(argument, this)

    /**
     * Zero-argument form, used for the recovery key reset: the continuation is the only argument,
     * and the return value is either the result or the suspended marker.
     */
    @Suppress("UNCHECKED_CAST")
    private fun callSuspending(function: suspend () -> Any?): Any? =
        (function as (Any?) -> Any?).invoke(this)
}
