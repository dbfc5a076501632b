/*
 * Wraps a native client-builder object that is referenced by a Long handle, and exposes its
 * configuration calls and the suspending build that yields a Client. Every call goes through
 * callWithHandle, which counts in-flight calls in callCounter and hands a freshly cloned handle to
 * the native function. destroy, close and callWithHandle share that counter, so the native free is
 * triggered only after the object is destroyed and no call is still running. Each setter lifts the
 * handle returned by the native side into another ClientBuilder, and FfiConverterTypeClientBuilder
 * moves builders across the boundary as 8-byte handles.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Configures and builds a [Client].
 */
@Suppress("NAME_SHADOWING")
open class ClientBuilder : Disposable, AutoCloseable, ClientBuilderInterface {

    /**
     * Adopts a handle the native side already owns and registers UniffiCleanAction with the
     * cleaner from UniffiLib. The returned Cleanable is what destroy and callWithHandle call to
     * free it.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    /**
     * Builds an object with no native handle: handle is 0 and there is no cleanable. destroy frees
     * nothing, and any method call fails in uniffiCloneHandle.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    // Each setter returns a new builder handle; the builder is consumed by build().
    constructor() :
        this(UniffiWithHandle, uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_constructor_clientbuilder_new(_status)
        })

    /**
     * Set once by destroy. Its compareAndSet keeps a second destroy or close from decrementing
     * callCounter again.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference, and each running callWithHandle adds one.
     * Reaching 0 is the single point where the free is triggered, and a count of 0 also marks the
     * object as unusable.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Native handle this object owns. It is 0 only for the NoHandle form.
     */
    val handle: Long

    /**
     * Null only for the NoHandle form. Otherwise it is the registration whose clean() frees the
     * handle.
     */
    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * Drops the object's own count. Example: with one call in flight the counter is 2, destroy
     * makes it 1, and that call's finally block takes it to 0 and frees, so a handle is never
     * freed under a running call.
     */
    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Synchronized only around destroy, which already ignores repeated calls through wasDestroyed.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Increments callCounter in a compare-and-set loop, so a concurrent destroy cannot slip in
     * between the zero check and the increment. Long.MAX_VALUE is refused so that c + 1 cannot
     * wrap negative.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // The block receives a cloned handle, not handle itself. The finally block releases this
        // call's count even when the block throws, and frees the object if destroy happened
        // meanwhile.
        try {
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Holds only the handle value. A 0 handle is skipped, and the free's status goes through
     * uniffiCheckCallStatus with the null error handler.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_clientbuilder(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    /**
     * Asks the native side for a second handle to the same object. Native calls and lower both use
     * this clone, so this object's own handle is released separately. Throws for the NoHandle
     * form.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_clientbuilder(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Sends the flag in its FFI form with a cloned handle, then lifts the returned handle into a
     * new cleaner-registered ClientBuilder; this builder stays alive until it is destroyed. The
     * status is checked with the null handler, since no error type is declared here.
     */
    override fun `autoEnableBackups`(`autoEnableBackups`: kotlin.Boolean): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_backups(
                    handle,
                    FfiConverterBoolean.lower(`autoEnableBackups`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Same flow as autoEnableBackups, for the cross-signing flag.
     */
    override fun `autoEnableCrossSigning`(`autoEnableCrossSigning`: kotlin.Boolean): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_cross_signing(
                    handle,
                    FfiConverterBoolean.lower(`autoEnableCrossSigning`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Same flow as autoEnableBackups. The strategy enum is lowered by the converter from the
     * uniffi.matrix_sdk package.
     */
    override fun `backupDownloadStrategy`(`backupDownloadStrategy`: uniffi.matrix_sdk.BackupDownloadStrategy): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_backup_download_strategy(
                    handle,
                    uniffi.matrix_sdk.FfiConverterTypeBackupDownloadStrategy.lower(`backupDownloadStrategy`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Only the creation of the native future runs inside callWithHandle, so this object's call
     * count is released once the future exists, before the future completes. uniffiRustCallAsync
     * is given the u64 poll, complete and free functions. It lifts the u64 result into a Client
     * and turns an error buffer into a ClientBuildException through ErrorHandler.
     */
    @Throws(ClientBuildException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `build`(): Client {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeClient.lift(it) },
            // Error FFI converter
            ClientBuildException.ErrorHandler,
        )
    }

    /**
     * Same flow as autoEnableBackups, for the share-history-on-invite flag.
     */
    override fun `enableShareHistoryOnInvite`(`enableShareHistoryOnInvite`: kotlin.Boolean): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_share_history_on_invite(
                    handle,
                    FfiConverterBoolean.lower(`enableShareHistoryOnInvite`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Same flow as autoEnableBackups, with the URL lowered through FfiConverterString.
     */
    override fun `homeserverUrl`(`url`: kotlin.String): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_homeserver_url(
                    handle,
                    FfiConverterString.INSTANCE.lower(`url`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Same flow as homeserverUrl. A single string is passed as either a server name or a URL.
     */
    override fun `serverNameOrHomeserverUrl`(`serverNameOrUrl`: kotlin.String): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name_or_homeserver_url(
                    handle,
                    FfiConverterString.INSTANCE.lower(`serverNameOrUrl`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * The delegate is lowered by FfiConverterTypeClientSessionDelegate before the call. The result
     * is again a new builder.
     */
    override fun `setSessionDelegate`(`sessionDelegate`: ClientSessionDelegate): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_set_session_delegate(
                    handle,
                    FfiConverterTypeClientSessionDelegate.lower(`sessionDelegate`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Lowers the version builder through its own converter and returns the new builder handle,
     * lifted as usual.
     */
    override fun `slidingSyncVersionBuilder`(`versionBuilder`: SlidingSyncVersionBuilder): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sliding_sync_version_builder(
                    handle,
                    FfiConverterTypeSlidingSyncVersionBuilder.lower(`versionBuilder`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Same flow with a SqliteStoreBuilder, lowered through FfiConverterTypeSqliteStoreBuilder.
     */
    override fun `sqliteStore`(`config`: SqliteStoreBuilder): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sqlite_store(
                    handle,
                    FfiConverterTypeSqliteStoreBuilder.lower(`config`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Both flags are lowered and passed in declaration order, enabled first and then
     * threadSubscriptions.
     */
    override fun `threadsEnabled`(`enabled`: kotlin.Boolean, `threadSubscriptions`: kotlin.Boolean): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_threads_enabled(
                    handle,
                    FfiConverterBoolean.lower(`enabled`),
                    FfiConverterBoolean.lower(`threadSubscriptions`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Same flow as homeserverUrl, for the user agent string.
     */
    override fun `userAgent`(`userAgent`: kotlin.String): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_user_agent(
                    handle,
                    FfiConverterString.INSTANCE.lower(`userAgent`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * The path goes through the string converter and the passphrase through the optional-string
     * converter, so a null passphrase reaches the native side as an absent value.
     */
    override fun `withSearchIndexStore`(`path`: kotlin.String, `passphrase`: kotlin.String?): ClientBuilder {
        return FfiConverterTypeClientBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_search_index_store(
                    handle,
                    FfiConverterString.INSTANCE.lower(`path`),
                    FfiConverterOptionalString.INSTANCE.lower(`passphrase`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    companion object
}

/**
 * Lists the calls ClientBuilder implements. Every setter returns a ClientBuilder, and build is the
 * only suspending call and the only one that declares ClientBuildException.
 */
interface ClientBuilderInterface {
    fun `autoEnableBackups`(`autoEnableBackups`: kotlin.Boolean): ClientBuilder

    fun `autoEnableCrossSigning`(`autoEnableCrossSigning`: kotlin.Boolean): ClientBuilder

    fun `backupDownloadStrategy`(`backupDownloadStrategy`: uniffi.matrix_sdk.BackupDownloadStrategy): ClientBuilder

    @Throws(ClientBuildException::class)
    suspend fun `build`(): Client

    fun `enableShareHistoryOnInvite`(`enableShareHistoryOnInvite`: kotlin.Boolean): ClientBuilder

    fun `homeserverUrl`(`url`: kotlin.String): ClientBuilder

    fun `serverNameOrHomeserverUrl`(`serverNameOrUrl`: kotlin.String): ClientBuilder

    fun `setSessionDelegate`(`sessionDelegate`: ClientSessionDelegate): ClientBuilder

    fun `slidingSyncVersionBuilder`(`versionBuilder`: SlidingSyncVersionBuilder): ClientBuilder

    fun `sqliteStore`(`config`: SqliteStoreBuilder): ClientBuilder

    fun `threadsEnabled`(`enabled`: kotlin.Boolean, `threadSubscriptions`: kotlin.Boolean): ClientBuilder

    fun `userAgent`(`userAgent`: kotlin.String): ClientBuilder

    fun `withSearchIndexStore`(`path`: kotlin.String, `passphrase`: kotlin.String?): ClientBuilder


    companion object
}

/**
 * Moves builders across the boundary as raw Long handles.
 */
object FfiConverterTypeClientBuilder : FfiConverter<ClientBuilder, Long> {
    /**
     * Takes ownership of the given handle by wrapping it in a builder registered with the cleaner.
     */
    override fun lift(value: Long): ClientBuilder = ClientBuilder(UniffiWithHandle, value)

    /**
     * Hands out a clone, so the receiver's handle and this object's handle are released
     * independently.
     */
    override fun lower(value: ClientBuilder): Long = value.uniffiCloneHandle()

    /**
     * Reads the 8-byte handle and adopts it through lift.
     */
    override fun read(buf: ByteBuffer): ClientBuilder = lift(buf.getLong())

    /**
     * A handle is always written as a single 8-byte long.
     */
    override fun allocationSize_I7RO_PI(value: ClientBuilder): Long = 8L

    override fun write(value: ClientBuilder, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ClientBuilder = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ClientBuilder): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
