/*
 * Wraps a native homeserver-capabilities object behind a numeric handle and exposes its queries as
 * suspend functions. Each method goes through callWithHandle, which counts the call, clones the
 * handle and passes the clone to the native method. The resulting future is then driven by
 * uniffiRustCallAsync with the poll, complete and free functions that match its return type, and
 * the result is lifted into a Kotlin value. callCounter is shared by in-flight calls and
 * destroy(): whichever step brings it to zero runs the cleaner, which frees the native object
 * once.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class HomeserverCapabilities:
    Disposable, AutoCloseable, HomeserverCapabilitiesInterface
{

    // Registers a UniffiCleanAction with the shared cleaner, so the native object is freed either
    // by an explicit clean() or when this wrapper becomes unreachable.
    constructor(withHandle: UniffiWithHandle, handle: Long) : super() {
        this.handle = handle
        this.cleanable =
            UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    // Builds an object with handle 0 and no cleaner; uniffiCloneHandle throws for it, so every
    // native method call fails, and the clean action would skip freeing.
    constructor(noHandle: NoHandle) : super() {
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the owner's reference, adds one per call in progress, and 0 means destroyed;
    // for example, one running call plus the owner gives 2.
    private val callCounter: AtomicLong = AtomicLong(1L)

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()
        

    // Retries in a loop because compareAndSet fails when another thread changed the counter
    // between get and set; the increment only happens while the count is non-zero, so no call can
    // start after the last reference is gone.
    internal inline fun<R> callWithHandle(block: (handle: Long) -> R): R {
        while (true) {
            val c = this.callCounter.get()
            when {
                c == 0L -> {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                // Refuses a further increment at the maximum instead of letting c + 1 wrap to a
                // negative count.
                c == Long.MAX_VALUE -> {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
                this.callCounter.compareAndSet(c, c + 1L) -> {
                    // Now we can run the operation.
                    try {
                        // The block receives a freshly cloned handle rather than this.handle, and
                        // the counter is held up for the whole synchronous part of the block.
                        return block(this.uniffiCloneHandle())
                    } finally {
                        // This decrement always matches the increment we performed above.
                        if (this.callCounter.decrementAndGet() == 0L) {
                            cleanable?.clean()
                        }
                    }
                }
            }
        }
    }

    // Asks the native side for a new handle to the same object through uniffiRustCall; a handle of
    // 0 marks a NoHandle object and is rejected before any native call.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_homeservercapabilities(handle, status)
        }
    }


    // Lets the wrapper be used with use {} and similar AutoCloseable code; the work is all in
    // destroy().
    @Synchronized
    override fun close() {
        destroy()
    }
     override fun destroy() {
         // Only the first destroy() wins the compareAndSet, so repeated calls never drop the
         // owner's count twice or free the object twice.
         if (this.wasDestroyed.compareAndSet(false, true)) {
             // This decrement always matches the initial count of 1 given at creation time.
             if (this.callCounter.decrementAndGet() == 0L) {
                 cleanable?.clean()
             }
         }
     }

    
    // callWithHandle runs eagerly to start the native future, and its counter is released before
    // the future is awaited; the i8 poll, complete and free functions match the native result,
    // which FfiConverterBoolean lifts, and errors go through ClientException.ErrorHandler.
    override suspend fun `canChangeAvatar`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_avatar(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            ClientException.ErrorHandler,
        )
    }



    
    // Same flow as canChangeAvatar, using the native display-name query and a Boolean result.
    override suspend fun `canChangeDisplayname`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_displayname(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            ClientException.ErrorHandler,
        )
    }



    
    // Same flow as canChangeAvatar, using the native password query.
    override suspend fun `canChangePassword`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_password(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            ClientException.ErrorHandler,
        )
    }



    
    // Same flow as canChangeAvatar, using the native third-party-identifier query.
    override suspend fun `canChangeThirdpartyIds`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_thirdparty_ids(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            ClientException.ErrorHandler,
        )
    }



    
    // Same flow as canChangeAvatar, using the native login-token query.
    override suspend fun `canGetLoginToken`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_get_login_token(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            ClientException.ErrorHandler,
        )
    }



    
    // Uses the rust_buffer variants of poll, complete and free because the result is a serialized
    // record, which FfiConverterTypeExtendedProfileFields decodes.
    override suspend fun `extendedProfileFields`(): ExtendedProfileFields {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_extended_profile_fields(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeExtendedProfileFields.lift(it) },
            ClientException.ErrorHandler,
        )
    }



    
    // Same i8 flow as canChangeAvatar, lifting the native result to a Boolean.
    override suspend fun `forgetsRoomWhenLeaving`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_forgets_room_when_leaving(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            ClientException.ErrorHandler,
        )
    }



    // Uses the void future functions and lifts to Unit, so callers only see completion or a
    // ClientException.
    override suspend fun `refresh`() {
        uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_refresh(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            ClientException.ErrorHandler,
        )
    }



    

    // Holds only the handle and not the wrapper, so the cleaner can still run once the wrapper is
    // unreachable.
    internal class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {
        override fun run() {
            // Handle 0 comes only from the NoHandle constructor, and there is no native object to
            // free.
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            // Releases the native object through uniffiRustCall; the cleaner runs this action at
            // most once.
            uniffiRustCall() { status ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_homeservercapabilities(handle, status)
            }
        }
    }

    companion object {
        
    }
    
}
