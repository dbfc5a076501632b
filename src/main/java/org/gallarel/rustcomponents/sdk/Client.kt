/*
 * Exposes a native client object to Kotlin. Each API method borrows a cloned handle through
 * callWithHandle, lowers its arguments with their FfiConverter objects and calls the matching
 * native function. Synchronous methods pass a UniffiRustCallStatus, check it with the method's
 * error handler, then lift or wrap the returned value. Suspending methods instead get a native
 * future handle and give it to uniffiRustCallAsync, together with poll, complete and free
 * functions for the result kind, a lift function and an error handler. Release follows callCounter
 * and cleanable, and FfiConverterTypeClient moves Client values across as 8-byte handles.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Client : Disposable, AutoCloseable, ClientInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // UniffiCleanAction captures only the handle, not this Client, so the action holds no
        // reference back to the object it cleans. The returned cleanable is what destroy and
        // callWithHandle invoke once callCounter reaches 0.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // No cleaner registration: with handle 0 there is nothing to release. Any API method gets
        // past the counter and then fails inside uniffiCloneHandle with InternalException.
        this.handle = 0L
        this.cleanable = null
    }

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * 1 stands for the Client's own reference, and in-flight calls add to it. It reaches 0 only
     * after destroy and after every call that started before it has finished.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Fixed for the Client's life and 0 only for the NoHandle constructor. Native calls never
     * receive it directly, because callWithHandle and lower both pass clones.
     */
    val handle: Long

    /**
     * null for NoHandle, so the cleanable?.clean() calls in destroy and callWithHandle do nothing
     * there.
     */
    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // Only the first destroy drops the initial count. If no call is running, the counter goes
        // from 1 to 0 and the native client is freed right here; otherwise the last call to finish
        // frees it.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Raises callCounter before the handle is touched. Example: with two calls in flight the
        // counter is 3, and a third call moves it from 3 to 4; if another thread changed it first,
        // the loop rereads and retries. A counter of 0 throws IllegalStateException, and
        // Long.MAX_VALUE throws before the counter could wrap.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets a clone from uniffiCloneHandle, not handle itself. The finally
            // releases this call's count even when the block or the cloning throws.
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Handle 0 comes only from the NoHandle constructor, which has no native object to
            // free.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_client(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // Cloning needs a real native object, so a NoHandle Client throws InternalException
        // instead of calling the library with 0.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_client(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }


    /**
     * The source is lowered to a buffer, and the future's buffer result is lifted into a
     * ByteArray. The poll, complete and free functions must all be the rust_buffer variants to
     * match that result kind. Failures are mapped through ClientException.ErrorHandler.
     */
    @Throws(ClientException::class)override suspend fun `getMediaContent`(`mediaSource`: MediaSource) : kotlin.ByteArray = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_get_media_content(
        it,FfiConverterTypeMediaSource.lower(`mediaSource`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterByteArray.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * Same buffer path as getMediaContent. width and height follow the source as ULong values, in
     * that order.
     */
    @Throws(ClientException::class)override suspend fun `getMediaThumbnail`(`mediaSource`: MediaSource, `width`: kotlin.ULong, `height`: kotlin.ULong) : kotlin.ByteArray = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_get_media_thumbnail(
        it,FfiConverterTypeMediaSource.lower(`mediaSource`),FfiConverterULong.lower(`width`),FfiConverterULong.lower(`height`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterByteArray.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `abortOauthAuth`(`authorizationData`: uniffi.matrix_sdk.OAuthAuthorizationData) {
        // Takes the OAuthAuthorizationData type that urlForOauth returns, converted with the
        // converter from the uniffi.matrix_sdk package. As in every suspending method here,
        // callWithHandle is evaluated as an argument before uniffiRustCallAsync runs, so
        // callCounter is raised only while the native future is created and is back down before
        // the await starts. The void functions fit a future with no result. With the null error
        // handler, cancellation is the only declared exception.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_abort_oauth_auth(
                    handle,
                    uniffi.matrix_sdk.FfiConverterTypeOAuthAuthorizationData.lower(`authorizationData`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }

    @Throws(ClientException::class)
    override fun `deviceId`(): kotlin.String {
        // The status check inside also runs before FfiConverterString lifts the buffer. An error
        // is therefore thrown as ClientException, and no string is built from the returned value.
        return FfiConverterString.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_device_id(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(ClientException.ErrorHandler, status) }
            }
        })
    }

    override fun `encryption`(): Encryption {
        // The native call returns a handle that FfiConverterTypeEncryption lifts into an
        // Encryption. The status is checked with the null handler, because no error type is
        // declared.
        return FfiConverterTypeEncryption.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_encryption(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `homeserverLoginDetails`(): HomeserverLoginDetails {
        // The ClientHomeserverLoginDetails objects fill the poll, complete, free and lift
        // positions that other methods fill with lambdas. Their order must stay poll, complete,
        // free, lift.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_homeserver_login_details(
                    handle,
                )
            },
            ClientHomeserverLoginDetails3,
            ClientHomeserverLoginDetails4,
            ClientHomeserverLoginDetails5,
            // lift function
            ClientHomeserverLoginDetails6,
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `login`(`username`: kotlin.String, `password`: kotlin.String, `initialDeviceName`: kotlin.String?, `deviceId`: kotlin.String?) {
        // Arguments go in the native function's positional order: username, password, then the two
        // optional values. The optional values are lowered through FfiConverterOptionalString, so
        // null is passed along instead of rejected. The void future yields Unit.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_login(
                    handle,
                    FfiConverterString.INSTANCE.lower(`username`),
                    FfiConverterString.INSTANCE.lower(`password`),
                    FfiConverterOptionalString.INSTANCE.lower(`initialDeviceName`),
                    FfiConverterOptionalString.INSTANCE.lower(`deviceId`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(OAuthException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `loginWithOauthCallback`(`callbackUrl`: kotlin.String) {
        // Lowers callbackUrl as a string and awaits a void future. Failures are mapped through
        // OAuthException.ErrorHandler, unlike the ClientException methods around it.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_login_with_oauth_callback(
                    handle,
                    FfiConverterString.INSTANCE.lower(`callbackUrl`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            OAuthException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `logout`() {
        // Only the handle is passed. The void future yields Unit, and errors map to
        // ClientException.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_logout(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `notificationClient`(`processSetup`: NotificationProcessSetup): NotificationClient {
        // The u64 poll, complete and free functions match a future whose result is an object
        // handle, which FfiConverterTypeNotificationClient lifts. The process setup is lowered
        // through its INSTANCE converter.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_notification_client(
                    handle,
                    FfiConverterTypeNotificationProcessSetup.INSTANCE.lower(`processSetup`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeNotificationClient.INSTANCE.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `restoreSession`(`session`: Session) {
        // Takes the same Session type that session() returns, lowered through
        // FfiConverterTypeSession, and completes with no value.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_restore_session(
                    handle,
                    FfiConverterTypeSession.lower(`session`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class)
    override fun `runSearchBackfill`(`strategy`: uniffi.matrix_sdk.SearchBackfillStrategy): TaskHandle {
        // Synchronous: the strategy is lowered with the uniffi.matrix_sdk converter, and the
        // returned handle is lifted into a TaskHandle after the ClientException check.
        return FfiConverterTypeTaskHandle.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_run_search_backfill(
                    handle,
                    uniffi.matrix_sdk.FfiConverterTypeSearchBackfillStrategy.lower(`strategy`),
                    status,
                ).also { uniffiCheckCallStatus(ClientException.ErrorHandler, status) }
            }
        })
    }

    @Throws(ClientException::class)
    override fun `session`(): Session {
        return FfiConverterTypeSession.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_session(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(ClientException.ErrorHandler, status) }
            }
        })
    }

    @Throws(ClientException::class)
    override fun `setDelegate`(`delegate`: ClientDelegate?): TaskHandle? {
        // A null delegate is lowered through the optional converter, and the result is lifted
        // through the optional TaskHandle converter, so either side may be absent.
        return FfiConverterOptionalTypeTaskHandle.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_set_delegate(
                    handle,
                    FfiConverterOptionalTypeClientDelegate.INSTANCE.lower(`delegate`),
                    status,
                ).also { uniffiCheckCallStatus(ClientException.ErrorHandler, status) }
            }
        })
    }

    @Throws(SsoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `startSsoLogin`(`redirectUrl`: kotlin.String, `idpId`: kotlin.String?): SsoHandler {
        // redirectUrl is required and idpId optional. The u64 result is lifted by
        // FfiConverterTypeSsoHandler, and errors map to SsoException.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_start_sso_login(
                    handle,
                    FfiConverterString.INSTANCE.lower(`redirectUrl`),
                    FfiConverterOptionalString.INSTANCE.lower(`idpId`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeSsoHandler.lift(it) },
            // Error FFI converter
            SsoException.ErrorHandler,
        )
    }

    override fun `subscribeToOwnProfile`(`listener`: ProfileListener): TaskHandle {
        // The listener is lowered inside the callWithHandle block, while the handle is held. The
        // returned TaskHandle is lifted only after the status check with the null handler.
        return FfiConverterTypeTaskHandle.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_own_profile(
                    handle,
                    FfiConverterTypeProfileListener.lower(`listener`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    override fun `syncService`(): SyncServiceBuilder {
        // Returns a SyncServiceBuilder lifted from the native handle, after the status is checked
        // with the null handler.
        return FfiConverterTypeSyncServiceBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_sync_service(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    @Throws(OAuthException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `urlForOauth`(`oauthConfiguration`: OAuthConfiguration, `prompt`: OAuthPrompt?, `loginHint`: kotlin.String?, `deviceId`: kotlin.String?, `additionalScopes`: List<kotlin.String>?): uniffi.matrix_sdk.OAuthAuthorizationData {
        // Five arguments, four of them optional, are lowered in the order the native function
        // lists them. additionalScopes goes through FfiConverterOptionalSequenceString. The u64
        // result is lifted by the uniffi.matrix_sdk converter into the type abortOauthAuth
        // accepts.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_url_for_oauth(
                    handle,
                    FfiConverterTypeOAuthConfiguration.lower(`oauthConfiguration`),
                    FfiConverterOptionalTypeOAuthPrompt.lower(`prompt`),
                    FfiConverterOptionalString.INSTANCE.lower(`loginHint`),
                    FfiConverterOptionalString.INSTANCE.lower(`deviceId`),
                    FfiConverterOptionalSequenceString.lower(`additionalScopes`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { uniffi.matrix_sdk.FfiConverterTypeOAuthAuthorizationData.lift(it) },
            // Error FFI converter
            OAuthException.ErrorHandler,
        )
    }

    @Throws(ClientException::class)
    override fun `getRoom`(`roomId`: kotlin.String): Room? {
        // Errors are checked first and raised as ClientException. The optional Room converter then
        // turns the returned value into null when no room is present, or a Room otherwise.
        return FfiConverterOptionalTypeRoom.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_get_room(
                    handle,
                    FfiConverterString.INSTANCE.lower(`roomId`),
                    status,
                ).also { uniffiCheckCallStatus(ClientException.ErrorHandler, status) }
            }
        })
    }

    @Throws(ClientException::class)
    override fun `userId`(): kotlin.String {
        // Same synchronous string path as deviceId, using the user_id native function.
        return FfiConverterString.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_user_id(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(ClientException.ErrorHandler, status) }
            }
        })
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `accountUrl`(`action`: AccountManagementAction?): kotlin.String? {
        // Both the action and the result are optional. The future carries a buffer, which
        // FfiConverterOptionalString lifts to null or a String.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_account_url(
                    handle,
                    FfiConverterOptionalTypeAccountManagementAction.INSTANCE.lower(`action`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalString.INSTANCE.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `deletePusher`(`identifiers`: PusherIdentifiers) {
        // The ClientDeletePusher objects fill the four future-handling positions. The identifiers
        // are lowered through FfiConverterTypePusherIdentifiers, the same converter setPusher
        // uses.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_delete_pusher(
                    handle,
                    FfiConverterTypePusherIdentifiers.lower(`identifiers`),
                )
            },
            ClientDeletePusher3,
            ClientDeletePusher4,
            ClientDeletePusher5,
            // lift function
            ClientDeletePusher6,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `getUrlPreview`(`url`: kotlin.String, `language`: kotlin.String?): kotlin.String? {
        // url is required and language optional. The ClientGetUrlPreview objects fill the poll,
        // complete, free and lift positions, and the declared result is an optional String.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_get_url_preview(
                    handle,
                    FfiConverterString.INSTANCE.lower(`url`),
                    FfiConverterOptionalString.INSTANCE.lower(`language`),
                )
            },
            ClientGetUrlPreview3,
            ClientGetUrlPreview4,
            ClientGetUrlPreview5,
            // lift function
            ClientGetUrlPreview6,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `setPusher`(`identifiers`: PusherIdentifiers, `kind`: PusherKind, `appDisplayName`: kotlin.String, `deviceDisplayName`: kotlin.String, `profileTag`: kotlin.String?, `lang`: kotlin.String, `append`: kotlin.Boolean) {
        // Seven arguments in a fixed positional order, so two neighbouring String arguments can be
        // swapped without any type error. profileTag is the only optional one, and append is
        // lowered through FfiConverterBoolean.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_set_pusher(
                    handle,
                    FfiConverterTypePusherIdentifiers.lower(`identifiers`),
                    FfiConverterTypePusherKind.lower(`kind`),
                    FfiConverterString.INSTANCE.lower(`appDisplayName`),
                    FfiConverterString.INSTANCE.lower(`deviceDisplayName`),
                    FfiConverterOptionalString.INSTANCE.lower(`profileTag`),
                    FfiConverterString.INSTANCE.lower(`lang`),
                    FfiConverterBoolean.lower(`append`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `displayName`(): kotlin.String {
        // The buffer result is lifted into a non-null String, unlike avatarUrl, whose result goes
        // through the optional converter.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_display_name(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.INSTANCE.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `setDisplayName`(`name`: kotlin.String) {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_set_display_name(
                    handle,
                    FfiConverterString.INSTANCE.lower(`name`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `avatarUrl`(): kotlin.String? {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_avatar_url(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalString.INSTANCE.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `uploadAvatar`(`mimeType`: kotlin.String, `data`: kotlin.ByteArray) {
        // The MIME type and the raw bytes are lowered separately, the bytes through
        // FfiConverterByteArray. Completion carries no value.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_upload_avatar(
                    handle,
                    FfiConverterString.INSTANCE.lower(`mimeType`),
                    FfiConverterByteArray.lower(`data`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `removeAvatar`() {
        // A void future with only the handle, like logout.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_remove_avatar(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `getSessionVerificationController`(): SessionVerificationController {
        // The native function takes the handle as its only argument. The four
        // ClientGetSessionVerificationController objects handle polling, completion, freeing and
        // lifting.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_get_session_verification_controller(handle)
            },
            ClientGetSessionVerificationController3,
            ClientGetSessionVerificationController4,
            ClientGetSessionVerificationController5,
            // lift function
            ClientGetSessionVerificationController6,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `createRoom`(`request`: CreateRoomParameters): kotlin.String {
        // The request parameters are lowered as one value. The ClientCreateRoom objects fill the
        // future positions, and the declared result is a String.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_create_room(
                    handle,
                    FfiConverterTypeCreateRoomParameters.lower(`request`),
                )
            },
            ClientCreateRoom3,
            ClientCreateRoom4,
            ClientCreateRoom5,
            // lift function
            ClientCreateRoom6,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class)
    override fun `getDmRoom`(`userId`: kotlin.String): Room? {
        // Takes a user ID rather than a room ID, but returns through the same optional Room path
        // as getRoom.
        return FfiConverterOptionalTypeRoom.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_get_dm_room(
                    handle,
                    FfiConverterString.INSTANCE.lower(`userId`),
                    status,
                ).also { uniffiCheckCallStatus(ClientException.ErrorHandler, status) }
            }
        })
    }

    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `getNotificationSettings`(): NotificationSettings {
        // A u64 future lifted by FfiConverterTypeNotificationSettings. The null error handler
        // leaves cancellation as the only declared exception.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_get_notification_settings(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeNotificationSettings.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `resolveRoomAlias`(`roomAlias`: kotlin.String): ResolvedRoomAlias? {
        // An optional result carried in a buffer: FfiConverterOptionalTypeResolvedRoomAlias lifts
        // it to null or a ResolvedRoomAlias.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(
                    handle,
                    FfiConverterString.INSTANCE.lower(`roomAlias`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalTypeResolvedRoomAlias.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `joinRoomByIdOrAlias`(`roomIdOrAlias`: kotlin.String, `serverNames`: List<kotlin.String>): Room {
        // serverNames is lowered as one sequence after the room string. The u64 result is lifted
        // into a non-null Room, unlike the optional result of getRoom.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id_or_alias(
                    handle,
                    FfiConverterString.INSTANCE.lower(`roomIdOrAlias`),
                    FfiConverterSequenceString.INSTANCE.lower(`serverNames`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeRoom.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `searchUsers`(`searchTerm`: kotlin.String, `limit`: kotlin.ULong): SearchUsersResults {
        // Mixes a lambda for polling a buffer future with the ClientSearchUsers objects for
        // completion, freeing and lifting. limit is lowered as a ULong.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_search_users(
                    handle,
                    FfiConverterString.INSTANCE.lower(`searchTerm`),
                    FfiConverterULong.lower(`limit`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            ClientSearchUsers4,
            ClientSearchUsers5,
            // lift function
            ClientSearchUsers6,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `spaceService`(): SpaceService {
        // The u64 result goes straight to the SpaceService constructor with UniffiWithHandle, not
        // through a converter's lift.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_space_service(handle)
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { SpaceService(UniffiWithHandle, it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }

    override fun `roomDirectorySearch`(): RoomDirectorySearch {
        // Synchronous: after the status check, the returned handle goes directly into the
        // RoomDirectorySearch constructor.
        return RoomDirectorySearch(UniffiWithHandle, callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(handle, status)
                    .also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /** A search service over the messages of the joined rooms: set a query, then page through its results. */
    override fun `searchService`(): SearchService {
        // Built the same way as roomDirectorySearch, with the search_service native function.
        return SearchService(UniffiWithHandle, callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_client_search_service(handle, status)
                    .also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    companion object
}

interface ClientInterface {
    @Throws(ClientException::class)
    suspend fun `accountUrl`(`action`: AccountManagementAction?): kotlin.String?

    @Throws(ClientException::class)
    suspend fun `deletePusher`(`identifiers`: PusherIdentifiers)

    @Throws(ClientException::class)
    suspend fun `getUrlPreview`(`url`: kotlin.String, `language`: kotlin.String?): kotlin.String?

    @Throws(ClientException::class)
    suspend fun `setPusher`(`identifiers`: PusherIdentifiers, `kind`: PusherKind, `appDisplayName`: kotlin.String, `deviceDisplayName`: kotlin.String, `profileTag`: kotlin.String?, `lang`: kotlin.String, `append`: kotlin.Boolean)

    suspend fun `abortOauthAuth`(`authorizationData`: uniffi.matrix_sdk.OAuthAuthorizationData)

    @Throws(ClientException::class)
    fun `deviceId`(): kotlin.String

    fun `encryption`(): Encryption

    suspend fun `homeserverLoginDetails`(): HomeserverLoginDetails

    @Throws(ClientException::class)
    suspend fun `login`(`username`: kotlin.String, `password`: kotlin.String, `initialDeviceName`: kotlin.String?, `deviceId`: kotlin.String?)

    @Throws(OAuthException::class)
    suspend fun `loginWithOauthCallback`(`callbackUrl`: kotlin.String)

    @Throws(ClientException::class)
    suspend fun `logout`()

    @Throws(ClientException::class)
    suspend fun `notificationClient`(`processSetup`: NotificationProcessSetup): NotificationClient

    @Throws(ClientException::class)
    suspend fun `restoreSession`(`session`: Session)

    @Throws(ClientException::class)
    fun `runSearchBackfill`(`strategy`: uniffi.matrix_sdk.SearchBackfillStrategy): TaskHandle

    @Throws(ClientException::class)
    fun `session`(): Session

    @Throws(ClientException::class)
    fun `setDelegate`(`delegate`: ClientDelegate?): TaskHandle?

    @Throws(SsoException::class)
    suspend fun `startSsoLogin`(`redirectUrl`: kotlin.String, `idpId`: kotlin.String?): SsoHandler

    fun `subscribeToOwnProfile`(`listener`: ProfileListener): TaskHandle

    fun `syncService`(): SyncServiceBuilder

    @Throws(OAuthException::class)
    suspend fun `urlForOauth`(`oauthConfiguration`: OAuthConfiguration, `prompt`: OAuthPrompt?, `loginHint`: kotlin.String?, `deviceId`: kotlin.String?, `additionalScopes`: List<kotlin.String>?): uniffi.matrix_sdk.OAuthAuthorizationData

    @Throws(ClientException::class)
    suspend fun `createRoom`(`request`: CreateRoomParameters): kotlin.String

    @Throws(ClientException::class)
    fun `getDmRoom`(`userId`: kotlin.String): Room?

    suspend fun `getNotificationSettings`(): NotificationSettings

    @Throws(ClientException::class)
    fun `getRoom`(`roomId`: kotlin.String): Room?

    @Throws(ClientException::class)
    suspend fun `resolveRoomAlias`(`roomAlias`: kotlin.String): ResolvedRoomAlias?

    @Throws(ClientException::class)
    suspend fun `joinRoomByIdOrAlias`(`roomIdOrAlias`: kotlin.String, `serverNames`: List<kotlin.String>): Room

    @Throws(ClientException::class)
    suspend fun `searchUsers`(`searchTerm`: kotlin.String, `limit`: kotlin.ULong): SearchUsersResults

    @Throws(ClientException::class)
    fun `userId`(): kotlin.String


    suspend fun `getMediaContent`(`mediaSource`: MediaSource): kotlin.ByteArray

    suspend fun `getMediaThumbnail`(`mediaSource`: MediaSource, `width`: kotlin.ULong, `height`: kotlin.ULong): kotlin.ByteArray

    @Throws(ClientException::class)
    suspend fun `displayName`(): kotlin.String

    @Throws(ClientException::class)
    suspend fun `setDisplayName`(`name`: kotlin.String)

    @Throws(ClientException::class)
    suspend fun `avatarUrl`(): kotlin.String?

    @Throws(ClientException::class)
    suspend fun `uploadAvatar`(`mimeType`: kotlin.String, `data`: kotlin.ByteArray)

    @Throws(ClientException::class)
    suspend fun `removeAvatar`()

    suspend fun `getSessionVerificationController`(): SessionVerificationController

    /** The service of the account's spaces. */
    suspend fun `spaceService`(): SpaceService

    /** A new search of the public room directory. */
    fun `roomDirectorySearch`(): RoomDirectorySearch

    fun `searchService`(): SearchService

    companion object
}

/**
 * Client values cross as 8-byte handles. lift wraps a received handle in a new Client registered
 * with the cleaner, and lower clones, so the caller's Client keeps its own handle.
 */
object FfiConverterTypeClient : FfiConverter<Client, Long> {
    override fun lift(value: Long): Client = Client(UniffiWithHandle, value)

    override fun lower(value: Client): Long = value.uniffiCloneHandle()

    /**
     * read and write move that same handle through a buffer, using the 8 bytes
     * allocationSize_I7RO_PI reports.
     */
    override fun read(buf: ByteBuffer): Client = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: Client): Long = 8L

    override fun write(value: Client, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Client = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Client): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
