package org.gallarel.rustcomponents.sdk

import android.os.Build
import com.sun.jna.Callback
import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

// Runtime support of the generated bindings of the matrix_sdk_ffi component.

/**
 * A byte array handed to Rust without copying: Rust reads `len` bytes at `data`.
 */
@Structure.FieldOrder("len", "data")
open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: com.sun.jna.Pointer? = null

    class ByValue : ForeignBytes(), Structure.ByValue
}

/**
 * Turns the error buffer of a failed call into the call's declared exception type.
 */
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/**
 * Error handler for calls that declare no error type.
 */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

class InternalException(message: String) : kotlin.Exception(message)

/**
 * Selects the constructor of an object that wraps a handle Rust already gave out.
 */
object UniffiWithHandle

/**
 * Selects the constructor of an object with no Rust counterpart (handle 0).
 */
object NoHandle

internal const val UNIFFI_CALL_SUCCESS = 0.toByte()
internal const val UNIFFI_CALL_ERROR = 1.toByte()
internal const val UNIFFI_CALL_UNEXPECTED_ERROR = 2.toByte()

internal fun <E : kotlin.Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic carries its message as a lowered string when there is one.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.INSTANCE.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

internal inline fun <U, E : kotlin.Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}

internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        writeReturn(makeCall())
    } catch (e: kotlin.Exception) {
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString())
    }
}

internal inline fun <T, reified E : Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue,
) {
    try {
        writeReturn(makeCall())
    } catch (e: kotlin.Exception) {
        if (e is E) {
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString())
        }
    }
}

/**
 * Maps the handles that Rust holds to Kotlin objects (callback interfaces, continuations).
 * Handles are odd numbers, so they never collide with handles that Rust gives out.
 */
class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(1)

    val size: Int
        get() = map.size

    fun insert(obj: T): Long {
        val handle = counter.getAndAdd(2)
        map.put(handle, obj)
        return handle
    }

    // A clone is a new handle to the same object.
    fun clone(handle: Long): Long {
        val obj = map.get(handle) ?: throw InternalException("UniffiHandleMap.clone: Invalid handle")
        return insert(obj)
    }

    fun get(handle: Long): T {
        return map.get(handle) ?: throw InternalException("UniffiHandleMap.get: Invalid handle")
    }

    fun remove(handle: Long): T {
        return map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
    }
}

internal const val UNIFFI_RUST_FUTURE_POLL_READY = 0.toByte()
internal const val UNIFFI_RUST_FUTURE_POLL_WAKE = 1.toByte()

internal val uniffiContinuationHandleMap = UniffiHandleMap<kotlinx.coroutines.CancellableContinuation<Byte>>()

/**
 * Called by Rust when a polled future can make progress; `pollResult` is READY or WAKE.
 */
interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}

internal object uniffiRustFutureContinuationCallbackImpl : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}

internal suspend fun <T, F, E : kotlin.Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    uniffiRustFutureContinuationCallbackImpl,
                    uniffiContinuationHandleMap.insert(continuation),
                )
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)

        return liftFunc(
            uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) },
        )
    } finally {
        freeFunc(rustFuture)
    }
}

// The platform cleaner serves from SDK 34; below it JNA's shared cleaner does.
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    if (Build.VERSION.SDK_INT >= 34) AndroidSystemCleaner() else UniffiJnaCleaner()

internal fun findLibraryName(componentName: String): String {
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "matrix_sdk_ffi"
}

/**
 * The entry points that tell whether the loaded library matches these bindings.
 */
internal object IntegrityCheckingUniffiLib : Library {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName("matrix_sdk_ffi"))
        uniffiCheckContractApiVersion(this)
    }

    external fun ffi_matrix_sdk_ffi_uniffi_contract_version(): Int
}

private fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // Bindings and library must speak the same contract version.
    val bindings_contract_version = 30
    val scaffolding_contract_version = lib.ffi_matrix_sdk_ffi_uniffi_contract_version()
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Loads and checks the library of this component once.
 */
fun uniffiEnsureInitialized() {
    IntegrityCheckingUniffiLib
    UniffiLib.INSTANCE
}

/**
 * Runs `block` on this object and destroys it afterwards, even when `block` throws.
 */
inline fun <T : Disposable?, R> T.use(block: (T) -> R) =
    try {
        block(this)
    } finally {
        try {
            this?.destroy()
        } catch (e: Throwable) {
            // Failures while destroying are ignored.
        }
    }

/**
 * Sets up the SDK's platform support: tracing (log level, targets, log files) and the runtime.
 */
@Throws(ClientException::class)
fun initPlatform(config: TracingConfiguration, useLightweightTokioRuntime: Boolean) =
    uniffiRustCallWithError(ClientException) { status ->
        UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_func_init_platform(
            FfiConverterTypeTracingConfiguration.INSTANCE.lower(config),
            FfiConverterBoolean.lower(useLightweightTokioRuntime),
            status,
        )
    }

fun getElementCallRequiredPermissions(ownUserId: kotlin.String, ownDeviceId: kotlin.String): WidgetCapabilities =
    FfiConverterTypeWidgetCapabilities.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_func_get_element_call_required_permissions(
                FfiConverterString.INSTANCE.lower(ownUserId),
                FfiConverterString.INSTANCE.lower(ownDeviceId),
                status,
            )
        }
    )

/** The settings of an Element Call widget of [props], run as configured by [config]. */
fun newVirtualElementCallWidget(props: uniffi.matrix_sdk.VirtualElementCallWidgetProperties, config: uniffi.matrix_sdk.VirtualElementCallWidgetConfig): WidgetSettings =
    FfiConverterTypeWidgetSettings.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_func_new_virtual_element_call_widget(
                uniffi.matrix_sdk.FfiConverterTypeVirtualElementCallWidgetProperties.INSTANCE.lower(props),
                uniffi.matrix_sdk.FfiConverterTypeVirtualElementCallWidgetConfig.INSTANCE.lower(config),
                status,
            )
        }
    )

/** The URL of the widget [widgetSettings] for [room], its placeholders filled in. */
suspend fun generateWebviewUrl(widgetSettings: WidgetSettings, room: Room, props: ClientProperties): kotlin.String = uniffiRustCallAsync(
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_func_generate_webview_url(
        FfiConverterTypeWidgetSettings.lower(widgetSettings), FfiConverterTypeRoom.lower(room), FfiConverterTypeClientProperties.lower(props),
    ),
    { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
    { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
    { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
    { FfiConverterString.INSTANCE.lift(it) },
    UniffiNullRustCallStatusErrorHandler,
)

/** A widget driver for [settings] and the handle that carries the widget's messages. */
fun makeWidgetDriver(settings: WidgetSettings): WidgetDriverAndHandle =
    FfiConverterTypeWidgetDriverAndHandle.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_func_make_widget_driver(FfiConverterTypeWidgetSettings.lower(settings), status)
        }
    )

fun messageEventContentFromMarkdown(md: kotlin.String): RoomMessageEventContentWithoutRelation =
    FfiConverterTypeRoomMessageEventContentWithoutRelation.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_markdown(
                FfiConverterString.INSTANCE.lower(md),
                status,
            )
        }
    )

fun messageEventContentFromMarkdownAsEmote(md: kotlin.String): RoomMessageEventContentWithoutRelation =
    FfiConverterTypeRoomMessageEventContentWithoutRelation.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_markdown_as_emote(
                FfiConverterString.INSTANCE.lower(md),
                status,
            )
        }
    )

/** The git commit of the SDK build. */
fun sdkGitSha(): kotlin.String =
    FfiConverterString.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_func_sdk_git_sha(status)
        }
    )
