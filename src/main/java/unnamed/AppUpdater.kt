/*
 * Bundles several unrelated roles in one class whose four untyped fields hold different types
 * depending on the constructor: an in-app updater that fetches a release feed, records the check
 * time and opens the downloaded APK; a loader that fills an EmojiNode tree from a metadata table;
 * a locked ViewModel lookup-or-create; a nested-scroll fling relay; a per-dimension animation spec
 * over Animations; and back-input registration and dispatch through BackDispatcherState. Each
 * method casts the fields to the types it expects, so calling it on an instance whose fields hold
 * other types fails with ClassCastException. The suspending methods keep their progress in a
 * continuation frame's label and resume by being re-entered with that frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNREACHABLE_CODE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.unit.Velocity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.internal.SynchronizedObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class AppUpdater : VectorizedFiniteAnimationSpec<AnimationVector> {
    /**
     * Holds the application Context for the updater, the MetadataTable for the emoji loader, the
     * ViewModelStore, the nested-scope lambda, or the per-dimension Animations, depending on the
     * constructor.
     */
    var context: Any? = null
    /**
     * Holds the Typeface, the SynchronizedObject lock for getModel, the LinkedHashSet of
     * registered back inputs, or the cached end-velocity vector, depending on use.
     */
    var handlers: Any? = null
    /**
     * Holds the UpdateState flow, the root EmojiNode, the default CreationExtras, the handler set
     * used by registerHandler, the fallback NestedScrollNode, or the cached velocity vector,
     * depending on use.
     */
    var state: Any? = null
    /**
     * Holds the SettingsStore, the codepoint CharArray, the ViewModel factory, the current
     * NestedScrollNode, the BackDispatcherState, or the cached value vector, depending on use.
     */
    var settings: Any? = null

    /** The in-app updater: [settings] holds the feed URLs and the last check, [state] the UpdateState. */
    constructor(context: Context, settings: SettingsStore) {
        // Keeps the application context rather than the given one, so the updater does not hold on
        // to a possibly short-lived Activity; downloadAndInstall later uses it for FileProvider
        // and startActivity.
        this.context = context.applicationContext
        this.settings = settings
        // Starting idle matters because checkIfDue treats an UpdateIdle state as a reason to check
        // regardless of the last check time.
        this.state = MutableStateFlow<UpdateState>(UpdateIdle)
    }

    constructor(typeface: Typeface, table: MetadataTable) {
        this.handlers = typeface
        this.context = table
        this.state = EmojiNode()
        // A field offset of 0 means field 6 is absent and gives a count of 0; otherwise the int
        // stored at the field is a relative offset to the vector, whose first int is its length.
        val listOffset = table.offsetOf(6)
        val count: Int
        if (listOffset != 0) {
            val position = listOffset + table.position
            val start = (table.buffer as ByteBuffer).getInt(position) + position
            count = (table.buffer as ByteBuffer).getInt(start)
        } else {
            count = 0
        }
        // Two chars per entry hold its first codepoint
        settings = CharArray(count * 2)
        // Reads the same vector length again to bound the loop, so total equals count and each
        // entry has its two-char slot in the array.
        val totalOffset = table.offsetOf(6)
        val total: Int
        if (totalOffset != 0) {
            val position = totalOffset + table.position
            val start = (table.buffer as ByteBuffer).getInt(position) + position
            total = (table.buffer as ByteBuffer).getInt(start)
        } else {
            total = 0
        }
        for (index in 0 until total) {
            val metadata = EmojiData(table.tableAt(6, index))
            val item = metadata.getTable()
            val idOffset = item.offsetOf(4)
            // Writes the entry's codepoint from field 4 (0 when absent) at offset index*2; a
            // supplementary codepoint fills both chars and a BMP codepoint only the first, e.g.
            // entry 3 writes at offsets 6 and 7.
            Character.toChars(
                if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0,
                settings as CharArray,
                index * 2
            )
            val lengthItem = metadata.getTable()
            // Field 16 is another vector whose length is the entry's codepoint count; it must be
            // positive for the entry to be accepted.
            val lengthOffset = lengthItem.offsetOf(16)
            val length: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.position
                val start = (lengthItem.buffer as ByteBuffer).getInt(position) + position
                length = (lengthItem.buffer as ByteBuffer).getInt(start)
            } else {
                length = 0
            }
            // A missing or empty codepoint vector on any entry aborts the whole load through
            // Errors.failArgument.
            if (length <= 0) {
                Errors.failArgument("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val node = state as EmojiNode
            val sizeItem = metadata.getTable()
            val sizeOffset = sizeItem.offsetOf(16)
            val codepointCount: Int
            if (sizeOffset != 0) {
                val position = sizeOffset + sizeItem.position
                val start = (sizeItem.buffer as ByteBuffer).getInt(position) + position
                codepointCount = (sizeItem.buffer as ByteBuffer).getInt(start)
            } else {
                codepointCount = 0
            }
            // Adds the entry to the tree over the codepoint range 0 to codepointCount - 1, e.g. 0
            // to 2 for a three-codepoint sequence.
            node.put(metadata, 0, codepointCount - 1)
        }
    }

    /**
     * Keeps what getModel needs: the store that caches models by key, the factory that creates
     * missing ones, the base extras, and a lock so lookup and creation happen as one step.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        this.context = store
        settings = factory
        this.state = extras
        handlers = SynchronizedObject()
    }

    constructor() {
        // The lambda builds a NestedScrollDispatcher bound to whatever node settings holds when it
        // is invoked and returns that dispatcher's scope; nestedScope calls it and fails when it
        // yields null.
        context = { NestedScrollDispatcher().also { it.nestedScrollNode = settings as NestedScrollNode? }.calculateNestedScrollScope.invoke() }
    }

    constructor(animations: Animations) {
        context = animations
    }

    /**
     * Wraps one FloatAnimationSpec as Animations that returns it for every index, so all
     * dimensions animate the same way.
     */
    constructor(spec: FloatAnimationSpec) : this(object : Animations { override fun get(index: Int) = spec })

    constructor(i: Int) {
    }

    /**
     * The vector finishes when its slowest dimension does, so the duration is the maximum over
     * indices; e.g. dimension durations of 200 ms and 350 ms give 350 ms, and an empty vector
     * gives 0.
     */
    override fun getDurationNanos(frames: AnimationVector, previousFrames: AnimationVector, nextFrames: AnimationVector): Long {
        var maxAnimationDuration: Long = 0L
        val totalAnimations = frames.size()
        for (index in 0 until totalAnimations) {
            val animatedDrawable = (context as Animations).get(index)
            val animation = frames.get(index)
            val previousAnimation = previousFrames.get(index)
            val nextAnimation = nextFrames.get(index)
            val animationDuration = animatedDrawable.durationNanos(animation, previousAnimation, nextAnimation)
            maxAnimationDuration = maxOf(maxAnimationDuration, animationDuration)
        }
        return maxAnimationDuration
    }

    /**
     * LinkedHashSet.add returns false for a duplicate, so an input already registered is not
     * handed to the dispatcher again; new inputs are added at priority -1.
     */
    fun registerInput(z: BackInput) {
        val handlers = this.handlers as LinkedHashSet<Any>
        if (handlers.add(z)) {
            val dispatcher = settings as BackDispatcherState
            dispatcher.add(this, z, -0x1)
        }
    }

    /**
     * Accepts only priorities 0 and 1; any other value throws before anything is registered.
     * Duplicates are ignored in the same way as in registerInput.
     */
    fun registerOrderedInput(zb: OrderedBackInput, priority: Int) {
        val handlers: LinkedHashSet<Any>
        val dispatcher: BackDispatcherState

        if (priority != 0x1 && priority != 0x0) {
            throw IllegalArgumentException("Unsupported priority value: $priority")
            return
        }
        handlers = this.handlers as LinkedHashSet<Any>
        if (handlers.add(zb)) {
            dispatcher = settings as BackDispatcherState
            dispatcher.add(this, zb, priority)
        }
    }

    /**
     * Sets the state to UpdateChecking, runs fetchLatest on the IO dispatcher, and on success
     * stores the check time under update_last, publishes UpdateResult and returns the info; any
     * throwable becomes UpdateError and a null result. Label 0 is the first entry and label 1 the
     * resume after withContext suspended.
     */
    fun checkNow(continuation: Continuation<Any?>): Any? {
        val stateFlow = state as MutableStateFlow<Any?>
        // A set sign bit marks a continuation that is being resumed
        val frame: CheckContinuation =
            if (continuation is CheckContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                CheckContinuation(this, continuation)
            }
        var result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                Errors.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            Results.throwOnFailure(result)
            // Only the first entry publishes UpdateChecking; a resume with label 1 skips it and
            // goes straight to the result.
            stateFlow.value = UpdateChecking
        }
        val error: Throwable = try {
            if (label != 0) {
                Results.throwOnFailure(result)
            } else {
                val block: suspend CoroutineScope.() -> UpdateInfo = { fetchLatest((settings as SettingsStore).prefs) }
                // The label is set before the call so that a resume re-enters at the result
                // handling below instead of fetching again.
                frame.label = 1
                result = Coroutines.withContext(IoDispatcher.INSTANCE, block, frame)
                // Returning the marker hands control back to the caller; the frame is resumed
                // later with the fetched UpdateInfo as its result.
                if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
                    return CoroutineMarker.COROUTINE_SUSPENDED
                }
            }
            val info = result as UpdateInfo
            val store = settings as SettingsStore
            val now = System.currentTimeMillis()
            val prefs = store.prefs
            val editor = prefs.edit()
            // The timestamp is written only after a successful fetch, so after a failure
            // checkIfDue still measures the elapsed time from the last success.
            editor.putLong("update_last", now)
            editor.apply()
            stateFlow.updateState(null, UpdateResult(info))
            return info
        } catch (t: Throwable) {
            t
        }
        // A throwable with a null message falls back to the fixed text, so the error state always
        // carries a message.
        stateFlow.updateState(null, UpdateError(error.message ?: "Couldn't check for updates"))
        return null
    }

    /**
     * Runs checkNow only when update_auto is on (default true) and either the interval has passed
     * or the state is still UpdateIdle; a missing update_last reads as 0, so a first run is always
     * due. E.g. a check 13 hours ago runs again, while one 2 hours ago with state UpdateResult is
     * skipped. Returns Unit either way and discards checkNow's result.
     */
    fun checkIfDue(continuation: Continuation<Any?>): Any? {
        val prefs = (settings as SettingsStore).prefs
        val frame: AutoCheckContinuation =
            if (continuation is AutoCheckContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                AutoCheckContinuation(this, continuation)
            }
        val result = frame.result
        val label = frame.label
        val unit = UnitValue.INSTANCE
        if (label != 0) {
            if (label == 1) {
                Results.throwOnFailure(result)
                return unit
            }
            Errors.failState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Results.throwOnFailure(result)
        // Checks at most every 12 hours unless the state asks for a new check
        if (prefs.getBoolean("update_auto", true) &&
            (System.currentTimeMillis() - prefs.getLong("update_last", 0L) >= 43200000L ||
                (state as MutableStateFlow<Any?>).value is UpdateIdle)
        ) {
            // checkNow receives this frame as its continuation, so when the check resumes, control
            // comes back here at label 1 and returns Unit.
            frame.label = 1
            val outcome = checkNow(frame)
            if (outcome === CoroutineMarker.COROUTINE_SUSPENDED) {
                return CoroutineMarker.COROUTINE_SUSPENDED
            }
        }
        return unit
    }

    /**
     * Acts only when no dispatch is active (activePriority 0): it marks priority -1 active, takes
     * the callback for that priority, which may be null, and records the input. The start event
     * reaches the callback and the events flow only when the event is non-null.
     */
    fun dispatchStarted(input: BackInput, event: BackEventCompat?) {
        val core = settings as BackDispatcherState
        if (core.activePriority == 0x0) {
            val callback = core.findCallback(-0x1)
            core.activeCallback = callback
            core.activePriority = -0x1
            core.activeInput = input
            if (event != null) {
                callback?.onStarted(event)
                core.events.updateState(null, BackStarted(event))
            }
        }
    }

    /**
     * Passes leftover fling velocity to the parent of the node in settings; with no parent it asks
     * the node in state instead, and with neither it returns zero velocity. Label 1 marks a resume
     * after the fallback call suspended and label 2 after the parent call did.
     */
    fun dispatchPostFling(consumed: Long, available: Long, continuation: Continuation<Any?>): Any? {
        val frame: PostFlingContinuation =
            if (continuation is PostFlingContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                PostFlingContinuation(this, continuation)
            }
        var result = frame.result
        val label = frame.label
        val velocity: Long
        if (label == 0) {
            Results.throwOnFailure(result)
            val node = settings as NestedScrollNode?
            val parent = node?.parentNode()
            var total = 0L
            if (parent == null) {
                val fallback = state as NestedScrollNode?
                if (fallback != null) {
                    frame.label = 1
                    result = fallback.onPostFling(consumed, available, frame)
                    if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
                        return CoroutineMarker.COROUTINE_SUSPENDED
                    }
                    // Velocity packs both axes into one Long; it is unwrapped here and wrapped
                    // again on return.
                    total = (result as Velocity).packedValue
                }
            } else {
                val currentNode = settings as NestedScrollNode?
                val currentParent = currentNode?.parentNode()
                if (currentParent != null) {
                    frame.label = 2
                    result = currentParent.onPostFling(consumed, available, frame)
                    if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
                        return CoroutineMarker.COROUTINE_SUSPENDED
                    }
                    total = (result as Velocity).packedValue
                }
            }
            velocity = total
        } else if (label != 1) {
            if (label != 2) {
                Errors.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(result)
            velocity = (result as Velocity).packedValue
        } else {
            Results.throwOnFailure(result)
            velocity = (result as Velocity).packedValue
        }
        return Velocity(velocity)
    }

    /**
     * Lets the parent of the node in settings take velocity before the child flings; with no node
     * or no parent it returns zero, meaning nothing was consumed. Label 1 is the resume after
     * onPreFling suspended.
     */
    fun dispatchPreFling(available: Long, continuation: Continuation<Any?>): Any? {
        val frame: PreFlingContinuation =
            if (continuation is PreFlingContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                PreFlingContinuation(this, continuation)
            }
        var result = frame.result
        val label = frame.label
        var parent: NestedScrollNode? = null
        val velocity: Long
        if (label != 0) {
            if (label != 1) {
                Errors.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(result)
            velocity = (result as Velocity).packedValue
        } else {
            Results.throwOnFailure(result)
            val node = settings as NestedScrollNode?
            if (node != null) {
                parent = node.parentNode()
            }
            if (parent == null) {
                velocity = 0L
            } else {
                frame.label = 1
                result = parent.onPreFling(available, frame)
                if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
                    return CoroutineMarker.COROUTINE_SUSPENDED
                }
                velocity = (result as Velocity).packedValue
            }
        }
        return Velocity(velocity)
    }

    /**
     * Reuses one vector cached in state, created on the first call from initialVelocity, and fills
     * each index from that dimension's spec; callers get the same object every time, overwritten
     * by the next call. The size comes from the cached vector, so all later calls must use vectors
     * of the same size.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        var vector = state as AnimationVector?
        if (vector == null) {
            vector = initialVelocity.newVector()
            state = vector
        }
        val size = vector.size()
        var index = 0
        var velocityVector: AnimationVector?
        while (true) {
            velocityVector = state as AnimationVector?
            if (index >= size) {
                break
            }
            if (velocityVector == null) {
                Support.uninitialized("velocityVector")
                throw NullPointerException()
            }
            velocityVector.set(
                index,
                (context as Animations).get(index).getVelocityFromNanos(
                    playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index)
                )
            )
            index++
        }
        if (velocityVector == null) {
            Support.uninitialized("velocityVector")
            throw NullPointerException()
        }
        return velocityVector
    }

    /**
     * Returns at once when the release has no matching APK (downloadUrl null). Otherwise it
     * downloads the file on the IO dispatcher through SuspendTask2, publishes UpdateResult again
     * and opens the file through a FileProvider URI with the package-archive MIME type; any
     * failure becomes UpdateError.
     */
    fun downloadAndInstall(info: UpdateInfo, continuation: Continuation<Any?>): Any? {
        val appContext = context as Context
        val stateFlow = state as MutableStateFlow<Any?>
        val frame: DownloadContinuation =
            if (continuation is DownloadContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                DownloadContinuation(this, continuation)
            }
        var result = frame.result
        val label = frame.label
        val unit = UnitValue.INSTANCE
        if (label != 0 && label != 1) {
            Errors.failState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        var downloadUrl: String? = null
        if (label == 0) {
            Results.throwOnFailure(result)
            downloadUrl = info.downloadUrl
            if (downloadUrl == null) {
                return unit
            }
        }
        val error: Throwable = try {
            val savedInfo: UpdateInfo
            if (label != 0) {
                savedInfo = frame.info
                Results.throwOnFailure(result)
            } else {
                val block = SuspendTask2(this, info, downloadUrl, null, 7.toByte()) as suspend CoroutineScope.() -> File
                // The info is stored in the frame because after a resume only the frame survives;
                // the label 1 path reads it back from there.
                frame.info = info
                frame.label = 1
                result = Coroutines.withContext(IoDispatcher.INSTANCE, block, frame)
                if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
                    return CoroutineMarker.COROUTINE_SUSPENDED
                }
                savedInfo = info
            }
            val file = result as File
            stateFlow.updateState(null, UpdateResult(savedInfo))
            // The authority is the package name plus .files and must match a FileProvider declared
            // for the app; otherwise getUriForFile throws and the catch below reports it as
            // UpdateError.
            val uri: Uri = FileProvider.getUriForFile(appContext, appContext.packageName + ".files", file)
            appContext.startActivity(
                Intent("android.intent.action.VIEW")
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(268435457)
            )
            return unit
        } catch (t: Throwable) {
            t
        }
        stateFlow.updateState(null, UpdateError(error.message ?: "Download failed"))
        return unit
    }

    /**
     * Same caching scheme as getVelocityFromNanos, but the vector lives in settings and is first
     * sized from initialValue; each call overwrites the previous result.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        var vector = settings as AnimationVector?
        if (vector == null) {
            vector = initialValue.newVector()
            settings = vector
        }
        val size = vector.size()
        var index = 0
        var valueVector: AnimationVector?
        while (true) {
            valueVector = settings as AnimationVector?
            if (index >= size) {
                break
            }
            if (valueVector == null) {
                Support.uninitialized("valueVector")
                throw NullPointerException()
            }
            valueVector.set(
                index,
                (context as Animations).get(index).getValueFromNanos(
                    playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index)
                )
            )
            index++
        }
        if (valueVector == null) {
            Support.uninitialized("valueVector")
            throw NullPointerException()
        }
        return valueVector
    }

    /**
     * Same caching scheme again, with the vector kept in handlers and sized from initialVelocity;
     * the end velocity of each index comes from that dimension's spec.
     */
    override fun getEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        var vector = handlers as AnimationVector?
        if (vector == null) {
            vector = initialVelocity.newVector()
            handlers = vector
        }
        val size = vector.size()
        var index = 0
        var endVelocityVector: AnimationVector?
        while (true) {
            endVelocityVector = handlers as AnimationVector?
            if (index >= size) {
                break
            }
            if (endVelocityVector == null) {
                Support.uninitialized("endVelocityVector")
                throw NullPointerException()
            }
            endVelocityVector.set(
                index,
                (context as Animations).get(index).getEndVelocity(
                    initialValue.get(index), targetValue.get(index), initialVelocity.get(index)
                )
            )
            index++
        }
        if (endVelocityVector == null) {
            Support.uninitialized("endVelocityVector")
            throw NullPointerException()
        }
        return endVelocityVector
    }

    /**
     * Returns the scope of a dispatcher bound to the current node, or fails with the fixed message
     * when no scope is available yet.
     */
    fun nestedScope(): CoroutineScope? {
        val lambda = context as () -> Any?

        val message =
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        val coroutineScope = lambda.invoke() as CoroutineScope?
        if (coroutineScope != null) {
            return coroutineScope
        }
        Errors.failState(message)
        return null
    }

    /**
     * Under the lock, returns the model cached for key when it is an instance of modelClass, after
     * letting an OnRequeryFactory see it; otherwise it creates a model and stores it under key,
     * replacing any cached model of another type.
     */
    fun getModel(modelClass: KClass<out ViewModel>, key: String): ViewModel {
        return synchronized(handlers as SynchronizedObject) {
            var model = (context as ViewModelStore)[key]
            if (modelClass.isInstance(model)) {
                val factory = settings as ViewModelProvider.Factory
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(model!!)
                }
                model!!
            } else {
                val extras = MutableCreationExtras(state as CreationExtras)
                val modelKey = Support.MODEL_KEY
                // The extras are a copy of the base ones with the key added, so the factory can
                // read the key without the shared extras being changed.
                extras.map.put(modelKey, key)
                val factory = settings as ViewModelProvider.Factory
                // Tries createForType first and falls back when the factory class lacks that
                // method (AbstractMethodError): then createWithExtras with the Java class, then
                // plain create.
                val created: ViewModel = try {
                    factory.createForType(modelClass, extras)
                } catch (error: AbstractMethodError) {
                    try {
                        factory.createWithExtras(ClassMapping.javaClassOf(modelClass), extras)
                    } catch (fallbackError: AbstractMethodError) {
                        factory.create(ClassMapping.javaClassOf(modelClass))
                    }
                }
                val store = context as ViewModelStore
                store.put(key, created)
                created
            }
        }
    }

    companion object {
        @JvmStatic
        fun registerHandler(dispatcher: AppUpdater, handler: BackCallback) {
            if ((dispatcher.state as LinkedHashSet<Any>).add(handler)) {
                val core = dispatcher.settings as BackDispatcherState
                if (handler.owner == null) {
                    core.callbacks.addFirst(handler)
                    handler.owner = dispatcher
                    core.refresh()
                    return
                }
                throw IllegalArgumentException("Handler '$handler' is already registered with a dispatcher")
            }
        }

        /** The latest release from the feeds the settings name: GitHub's, else Gitea's. */
        @JvmStatic
        fun fetchLatest(prefs: SharedPreferences): UpdateInfo {
            val feeds = listOf("github" to "update_github_url", "gitea" to "update_gitea_url")
                .mapNotNull { (source, key) -> prefs.getString(key, null)?.takeIf { it.isNotBlank() }?.let { source to it } }
            check(feeds.isNotEmpty()) { "No update feed is set" }
            // Feeds are tried in order and the first success returns at once; if all of them fail,
            // the first exception is rethrown rather than the last.
            var failure: Exception? = null
            for ((source, url) in feeds) {
                try {
                    return fetchRelease(source, url)
                } catch (e: Exception) {
                    failure = failure ?: e
                }
            }
            throw failure!!
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fetchRelease(source: String, url: String): UpdateInfo {
            // Requests the release JSON with a 15 s connect and a 20 s read timeout. The tag name
            // is the latest version and the APK is picked by ABI, then universal. isNewer compares
            // three selected version fields and stays false when no APK matches.
            val currentVersion = "0.5.5"
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 20000
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("User-Agent", "Poppy-Android-Updater")
            try {
                val responseCode = connection.responseCode
                // Any status outside 200..299 throws, e.g. 404 or 304, while 200 and 204 pass.
                if (200 > responseCode || responseCode >= 300) {
                    throw IllegalStateException("HTTP " + connection.responseCode)
                }
                val text = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192)
                    .use { it.readText() }
                val release = JSONObject(text)
                // A leading v is dropped, so a tag of v1.2.0 gives 1.2.0.
                val latestVersion = release.getString("tag_name").removePrefix("v")
                val assets: JSONArray? = release.optJSONArray("assets")
                val assetList = (0 until (assets?.length() ?: 0)).map { assets!!.getJSONObject(it) }
                val apks = assetList.filter { it.optString("name").endsWith(".apk") }
                // Prefer the build for a supported ABI, then the universal one
                var asset: JSONObject? = null
                // SUPPORTED_ABIS is ordered by preference, so the first ABI with a matching name
                // wins, e.g. app-arm64-v8a.apk on an arm64 device.
                for (abi in Build.SUPPORTED_ABIS.asList()) {
                    asset = apks.firstOrNull { it.optString("name").endsWith("-" + abi + ".apk") }
                    if (asset != null) {
                        break
                    }
                }
                if (asset == null) {
                    asset = apks.firstOrNull { it.optString("name").endsWith("-universal.apk") }
                }
                val currentName = "0.5.5".removeSuffix("-debug")
                var isNewer = false
                if (asset != null) {
                    val latest = Versions.parse(latestVersion)
                    val current = Versions.parse(currentVersion.removeSuffix("-debug"))
                    val selectors = arrayOf<(Any?) -> Any?>(
                        VersionField(26.toByte()),
                        VersionField(27.toByte()),
                        VersionField(28.toByte())
                    )
                    // Compares the selected fields in turn and the first unequal pair decides;
                    // compareValues treats null as smaller, and all-equal fields give 0, so
                    // isNewer is false.
                    var comparison = 0
                    for (selector in selectors) {
                        comparison = compareValues(
                            selector.invoke(latest) as Comparable<*>?,
                            selector.invoke(current) as Comparable<*>?
                        )
                        if (comparison != 0) {
                            break
                        }
                    }
                    isNewer = comparison > 0
                }
                val notes = release.optString("body")
                val pageUrl = release.optString("html_url")
                val downloadUrl = asset?.optString("browser_download_url")
                val fileName = asset?.optString("name")
                // Size, downloadUrl and fileName are all null when no asset matched, which makes
                // downloadAndInstall return without downloading.
                val size = asset?.optLong("size")
                return UpdateInfo(
                    currentName, latestVersion, isNewer, source, notes, pageUrl, downloadUrl, fileName, size
                )
            } finally {
                // Disconnects on every path, including the status error and JSON failures.
                connection.disconnect()
            }
        }
    }
}
