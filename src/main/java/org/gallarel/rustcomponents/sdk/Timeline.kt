/*
 * Proxies a native timeline object held as a Long handle, turning each Kotlin call into a native
 * function call through UniffiLib. Every method runs inside callWithHandle, which raises
 * callCounter, passes a cloned handle to the native function and lowers the counter afterwards.
 * Suspend methods hand the returned future to uniffiRustCallAsync with the poll, complete and free
 * functions for its native return type, a lift function and an error handler. Blocking methods
 * pass a UniffiRustCallStatus and check it. callCounter starts at 1 for the object's own
 * reference, destroy drops that 1, and whichever decrement reaches 0 runs cleanable.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("NAME_SHADOWING")
open class Timeline : Disposable, AutoCloseable, TimelineInterface {

    /**
     * The withHandle argument is never read; it only selects this overload, which adopts an
     * existing native handle instead of the NoHandle form.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Registers this object with the cleaner obtained from UniffiLib, paired with a
        // UniffiCleanAction that carries only the handle. The returned cleanable is what destroy
        // and callWithHandle invoke once callCounter reaches 0.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    // Creates an object without a Rust counterpart; nothing is registered for cleanup.
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle marks the object as having no native side. UniffiCleanAction skips the
        // free for 0, and uniffiCloneHandle throws for it, so any method on such an object fails
        // before reaching the native method.
        this.handle = 0L
        // With cleanable null, the cleanable?.clean() calls in destroy and callWithHandle do
        // nothing when the counter reaches 0.
        this.cleanable = null
    }

    /**
     * Set by the first destroy. The compareAndSet there turns later destroy or close calls into
     * no-ops, so the counter's initial 1 is removed at most once.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Counts the object's own reference, which is the initial 1, plus each call currently inside
     * callWithHandle. A value of 0 means cleanable has already been run, and callWithHandle
     * refuses to start. Example: the value is 1 at rest and 3 with two calls running. A destroy
     * during those calls takes it to 2, and the second call to finish takes it to 0 and cleans.
     */
    private val callCounter = AtomicLong(1)

    /**
     * The native handle, fixed at construction and 0 for NoHandle objects. Methods never pass it
     * to native functions directly, only the clone made by uniffiCloneHandle.
     */
    val handle: Long

    /**
     * Null for NoHandle objects. Otherwise it is the registration returned by the cleaner, whose
     * clean() runs the UniffiCleanAction.
     */
    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * Releases the object's own reference. If no call is in flight, the counter goes from 1 to 0
     * and the native object is freed here. Otherwise freeing waits for the finally block of the
     * last running call. Until that happens, new calls can still increment the counter and
     * proceed, because the counter is not yet 0.
     */
    override fun destroy() {
        // Only the first destroy passes this check, so repeated destroy or close calls cannot take
        // away references held by running calls.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * close only delegates to destroy. Through AutoCloseable this lets the object be used with
     * Kotlin's use { } and with Java try-with-resources.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Runs block with a fresh clone of the handle while callCounter keeps the native object alive,
     * and returns whatever block returns. The counter is raised before block and lowered after it
     * in every outcome, including when uniffiCloneHandle or block throws. Being inline, the lambda
     * body is expanded at each call site.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment call counter
        do {
            // Reads the current count. The loop repeats if another thread changes the value before
            // the compareAndSet below succeeds.
            val c = this.callCounter.get()
            // A value of 0 means destroy has run and every earlier call has finished, so cleanable
            // has been run and the handle may already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops c + 1 from wrapping to Long.MIN_VALUE, which would break the test for 0 that
            // decides when to clean.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently
        try {
            // The clone is taken inside try, so if uniffiCloneHandle throws, for example on a
            // NoHandle object, the finally block still lowers the counter that was raised above.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when destroy ran while this call was in flight and this is the last
                // call to finish. In that case the free happens here rather than in destroy.
                cleanable?.clean()
            }
        }
    }

    // A nested class that keeps only the handle, so the Cleaner holds no reference to the Timeline itself.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Frees the native timeline for the stored handle through the free_timeline function, with
         * the status checked against the null error handler.
         */
        override fun run() {
            // A handle of 0 has no native object behind it, so nothing is freed.
            if (handle == 0L) {
                return
            }
            val cause = UniffiNullRustCallStatusErrorHandler
            val status = UniffiRustCallStatus()
            // The free uses the handle given at construction, not a clone, and the .also step
            // checks the status once the call has returned.
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_timeline(handle, status).also {
                uniffiCheckCallStatus(cause, status)
            }
        }
    }

    /**
     * Asks the native side for a new handle to the same timeline. callWithHandle passes this
     * clone, not the stored handle, to each native method.
     */
    fun uniffiCloneHandle(): Long {
        // NoHandle objects have nothing to clone, so every method called on them ends here with
        // InternalException.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val cause = UniffiNullRustCallStatusErrorHandler
        val status = UniffiRustCallStatus()
        // The status is filled in by the native call and checked before the clone is returned to
        // the caller.
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_timeline(handle, status).also {
            uniffiCheckCallStatus(cause, status)
        }
    }

    /**
     * In every async method the poll, complete and free functions must match the native return
     * type (i8 for Boolean, u64 for objects and ULong, rust_buffer for serialized values,
     * void for Unit). A mismatched set would read the result in the wrong representation.
     * callWithHandle returns once the future has been created, so the counter is released before
     * the future completes.
     */
    @Throws(ClientException::class)
    override suspend fun abortSend(`eventOrTransactionId`: EventOrTransactionId, `sendTarget`: SendTarget) = uniffiRustCallAsync(
        callWithHandle {
    // The result arrives as an i8 and is lifted to Boolean.
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_abort_send(
        it,FfiConverterTypeEventOrTransactionId.INSTANCE.lower(`eventOrTransactionId`),FfiConverterTypeSendTarget.lower(`sendTarget`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * No typed error is declared, so failures surface through the null handler rather than
     * ClientException. The returned TaskHandle is lifted from a u64 handle result.
     */
    override suspend fun `addListener`(`listener`: TimelineListener): TaskHandle = uniffiRustCallAsync(
        callWithHandle {
    // The listener is lowered inside callWithHandle, so the counter is held while the argument is
    // converted and the native call is made.
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_add_listener(
        it,FfiConverterTypeTimelineListener.lower(`listener`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeTaskHandle.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )

    /**
     * Blocking call: the native function fills status, and uniffiCheckCallStatus inspects it with
     * the null handler. The raw result is then lifted into an optional
     * RoomMessageEventContentWithoutRelation. That lift happens outside callWithHandle, after the
     * counter has already been lowered.
     */
    override fun `createMessageContent`(`msgtype`: MessageType): RoomMessageEventContentWithoutRelation? =
        FfiConverterOptionalTypeRoomMessageEventContentWithoutRelation.lift(
    callWithHandle {
    val handler = UniffiNullRustCallStatusErrorHandler
    val status = UniffiRustCallStatus()
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_create_message_content(
        it,FfiConverterTypeMessageType.lower(`msgtype`),        status).also {
        uniffiCheckCallStatus(handler, status)
    }
}
        )

    /**
     * maxSelections is a UByte, so it ranges from 0 to 255, and answers is lowered as one string
     * sequence. Nothing is returned, so the void poll, complete and free functions are used and
     * the lift yields Unit.
     */
    @Throws(ClientException::class)override suspend fun `createPoll`(`question`: kotlin.String, `answers`: List<kotlin.String>, `maxSelections`: kotlin.UByte, `pollKind`: PollKind) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_create_poll(
        it,FfiConverterString.INSTANCE.lower(`question`),FfiConverterSequenceString.INSTANCE.lower(`answers`),FfiConverterUByte.lower(`maxSelections`),FfiConverterTypePollKind.lower(`pollKind`)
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

    /**
     * Returns Unit. Callers see only success, or a ClientException produced through
     * ClientException.ErrorHandler.
     */
    @Throws(ClientException::class)override suspend fun `edit`(`eventOrTransactionId`: EventOrTransactionId, `newContent`: EditedContent) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_edit(
        it,FfiConverterTypeEventOrTransactionId.INSTANCE.lower(`eventOrTransactionId`),FfiConverterTypeEditedContent.lower(`newContent`)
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

    /**
     * The native u64 result is lifted to a Kotlin ULong, whose range covers every unsigned 64-bit
     * value.
     */
    override suspend fun `editRevisions`(`eventId`: kotlin.String): kotlin.ULong = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_edit_revisions(
        it,FfiConverterString.INSTANCE.lower(`eventId`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterULong.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * Lowers three arguments, the eventId string, the upload parameters and the attachment kind,
     * then waits on a void future.
     */
    @Throws(ClientException::class)override suspend fun `editWithAttachment`(`eventId`: kotlin.String, `uploadParameters`: UploadParameters, `attachment`: AttachmentKind) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_edit_with_attachment(
        it,FfiConverterString.INSTANCE.lower(`eventId`),FfiConverterTypeUploadParameters.lower(`uploadParameters`),FfiConverterTypeAttachmentKind.INSTANCE.lower(`attachment`)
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

    /**
     * Both IDs are lowered as plain strings. This wrapper applies no format check to them before
     * the native call.
     */
    @Throws(ClientException::class)override suspend fun `endPoll`(`pollStartEventId`: kotlin.String, `text`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_end_poll(
        it,FfiConverterString.INSTANCE.lower(`pollStartEventId`),FfiConverterString.INSTANCE.lower(`text`)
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

    /**
     * Returns Unit, so the only outcomes visible to the caller are completion or a
     * ClientException.
     */
    @Throws(ClientException::class)override suspend fun `fetchDetailsForEvent`(`eventId`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_details_for_event(
        it,FfiConverterString.INSTANCE.lower(`eventId`)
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

    /**
     * Takes no argument besides the cloned handle. Errors go through the null handler, and no
     * typed exception is declared.
     */
    override suspend fun `fetchMembers`() = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_members(
        it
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

    /**
     * The item comes back serialized in a rust_buffer. That is why the rust_buffer poll, complete
     * and free functions are used, and FfiConverterTypeEventTimelineItem then reads the value.
     */
    @Throws(ClientException::class)override suspend fun `getEventTimelineItemByEventId`(`eventId`: kotlin.String): EventTimelineItem = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_get_event_timeline_item_by_event_id(
        it,FfiConverterString.INSTANCE.lower(`eventId`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeEventTimelineItem.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * The optional string arrives serialized in a rust_buffer, and FfiConverterOptionalString
     * lifts it to null when it is absent.
     */
    override suspend fun `latestEventId`(): kotlin.String? = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_latest_event_id(
        it
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterOptionalString.INSTANCE.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )

    /**
     * Unlike getEventTimelineItemByEventId, the result arrives as a u64 rather than a rust_buffer,
     * and FfiConverterTypeInReplyToDetails lifts that value into the returned object.
     */
    @Throws(ClientException::class)override suspend fun `loadReplyDetails`(`eventId`: kotlin.String): InReplyToDetails = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_load_reply_details(
        it,FfiConverterString.INSTANCE.lower(`eventId`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeInReplyToDetails.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * Void future. Only the receipt type is lowered, through FfiConverterTypeReceiptType.
     */
    @Throws(ClientException::class)override suspend fun `markAsRead`(`receiptType`: ReceiptType) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_mark_as_read(
        it,FfiConverterTypeReceiptType.lower(`receiptType`)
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

    /**
     * numEvents is a UShort, so at most 65535 events can be requested per call. The i8 result is
     * lifted to Boolean.
     */
    @Throws(ClientException::class)override suspend fun `paginateBackwards`(`numEvents`: kotlin.UShort): Boolean = uniffiRustCallAsync(
        callWithHandle {
    // The Boolean's meaning is set by the native function; this wrapper only converts the i8 it
    // returns.
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_backwards(
        it,FfiConverterUShort.lower(`numEvents`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * Same shape as paginateBackwards: UShort request size and a Boolean lifted from i8.
     */
    @Throws(ClientException::class)override suspend fun `paginateForwards`(`numEvents`: kotlin.UShort): Boolean = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_forwards(
        it,FfiConverterUShort.lower(`numEvents`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * The i8 result is lifted with FfiConverterBoolean. What true or false means is decided by the
     * native pin function.
     */
    @Throws(ClientException::class)override suspend fun `pinEvent`(`eventId`: kotlin.String): kotlin.Boolean = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_pin_event(
        it,FfiConverterString.INSTANCE.lower(`eventId`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * reason is optional, and a null value is lowered through FfiConverterOptionalString instead
     * of being rejected.
     */
    @Throws(ClientException::class)override suspend fun `redactEvent`(`eventOrTransactionId`: EventOrTransactionId, `reason`: kotlin.String?) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_redact_event(
        it,FfiConverterTypeEventOrTransactionId.INSTANCE.lower(`eventOrTransactionId`),FfiConverterOptionalString.INSTANCE.lower(`reason`)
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

    /**
     * Blocking and returning Unit. The status is checked as a separate statement after the call
     * instead of through .also, because there is no result to pass on. All session IDs are lowered
     * into one sequence argument, and an empty list is still sent.
     */
    override fun `retryDecryption`(`sessionIds`: List<kotlin.String>): Unit =
        callWithHandle {
    val handler = UniffiNullRustCallStatusErrorHandler
    val status = UniffiRustCallStatus()
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_retry_decryption(
        it,FfiConverterSequenceString.INSTANCE.lower(`sessionIds`),        status)
    uniffiCheckCallStatus(handler, status)
}

    /**
     * The parameter named transactionId is an EventOrTransactionId lowered with the same converter
     * abortSend uses. The two methods take the same argument types.
     */
    @Throws(ClientException::class)override suspend fun `retrySend`(`transactionId`: EventOrTransactionId, `sendTarget`: SendTarget) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_retry_send(
        it,FfiConverterTypeEventOrTransactionId.INSTANCE.lower(`transactionId`),FfiConverterTypeSendTarget.lower(`sendTarget`)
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

    /**
     * The message is lowered with the same RoomMessageEventContentWithoutRelation converter that
     * sendReply and sendWithExtraContent use.
     */
    @Throws(ClientException::class)override suspend fun `send`(`msg`: RoomMessageEventContentWithoutRelation) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send(
        it,FfiConverterTypeRoomMessageEventContentWithoutRelation.lower(`msg`)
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

    /**
     * Blocking call whose native result is lifted into a SendAttachmentJoinHandle after
     * callWithHandle has lowered the counter. Errors from the call are checked with
     * RoomException.ErrorHandler rather than ClientException's handler.
     */
    @Throws(RoomException::class)override fun `sendAttachment`(`uploadParameters`: UploadParameters, `attachment`: AttachmentKind): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    val handler = RoomException.ErrorHandler
    val status = UniffiRustCallStatus()
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_attachment(
        it,FfiConverterTypeUploadParameters.lower(`uploadParameters`),FfiConverterTypeAttachmentKind.INSTANCE.lower(`attachment`),        status).also {
        uniffiCheckCallStatus(handler, status)
    }
}
        )

    /**
     * Same pattern as sendAttachment, with AudioInfo lowered in place of an attachment kind.
     */
    @Throws(RoomException::class)override fun `sendAudio`(`uploadParameters`: UploadParameters, `audioInfo`: AudioInfo): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    val handler = RoomException.ErrorHandler
    val status = UniffiRustCallStatus()
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_audio(
        it,FfiConverterTypeUploadParameters.lower(`uploadParameters`),FfiConverterTypeAudioInfo.INSTANCE.lower(`audioInfo`),        status).also {
        uniffiCheckCallStatus(handler, status)
    }
}
        )

    /**
     * Same pattern as sendAttachment, with FileInfo lowered through its own converter.
     */
    @Throws(RoomException::class)override fun `sendFile`(`uploadParameters`: UploadParameters, `fileInfo`: FileInfo): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    val handler = RoomException.ErrorHandler
    val status = UniffiRustCallStatus()
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_file(
        it,FfiConverterTypeUploadParameters.lower(`uploadParameters`),FfiConverterTypeFileInfo.lower(`fileInfo`),        status).also {
        uniffiCheckCallStatus(handler, status)
    }
}
        )

    /**
     * Takes GalleryUploadParameters, lowers itemInfos as one sequence, and lifts a
     * SendGalleryJoinHandle instead of the attachment join handle.
     */
    @Throws(RoomException::class)override fun `sendGallery`(`uploadParameters`: GalleryUploadParameters, `itemInfos`: List<GalleryItemInfo>): SendGalleryJoinHandle =
        FfiConverterTypeSendGalleryJoinHandle.lift(
    callWithHandle {
    val handler = RoomException.ErrorHandler
    val status = UniffiRustCallStatus()
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_gallery(
        it,FfiConverterTypeGalleryUploadParameters.lower(`uploadParameters`),FfiConverterSequenceTypeGalleryItemInfo.INSTANCE.lower(`itemInfos`),        status).also {
        uniffiCheckCallStatus(handler, status)
    }
}
        )

    /**
     * thumbnailSource is optional. A null value is lowered through
     * FfiConverterOptionalTypeUploadSource and passed along with the image info.
     */
    @Throws(RoomException::class)override fun `sendImage`(`uploadParameters`: UploadParameters, `thumbnailSource`: UploadSource?, `imageInfo`: ImageInfo): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    val handler = RoomException.ErrorHandler
    val status = UniffiRustCallStatus()
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_image(
        it,FfiConverterTypeUploadParameters.lower(`uploadParameters`),FfiConverterOptionalTypeUploadSource.INSTANCE.lower(`thumbnailSource`),FfiConverterTypeImageInfo.lower(`imageInfo`),        status).also {
        uniffiCheckCallStatus(handler, status)
    }
}
        )

    /**
     * Four of the six arguments are optional: description, zoomLevel, assetType and
     * sendNotificationType are each lowered through an Optional converter, so null is sent as
     * absent. zoomLevel is a UByte, from 0 to 255.
     */
    @Throws(ClientException::class)override suspend fun `sendLocation`(`body`: kotlin.String, `geoUri`: kotlin.String, `description`: kotlin.String?, `zoomLevel`: kotlin.UByte?, `assetType`: AssetType?, `sendNotificationType`: kotlin.String?) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_location(
        it,FfiConverterString.INSTANCE.lower(`body`),FfiConverterString.INSTANCE.lower(`geoUri`),FfiConverterOptionalString.INSTANCE.lower(`description`),FfiConverterOptionalUByte.lower(`zoomLevel`),FfiConverterOptionalTypeAssetType.INSTANCE.lower(`assetType`),FfiConverterOptionalString.INSTANCE.lower(`sendNotificationType`)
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

    /**
     * answers is lowered as a string sequence, as in createPoll, together with the poll start
     * event ID.
     */
    @Throws(ClientException::class)override suspend fun `sendPollResponse`(`pollStartEventId`: kotlin.String, `answers`: List<kotlin.String>) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_poll_response(
        it,FfiConverterString.INSTANCE.lower(`pollStartEventId`),FfiConverterSequenceString.INSTANCE.lower(`answers`)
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

    /**
     * Unlike markAsRead, which takes only a receipt type, this method also names the target event
     * by its ID.
     */
    @Throws(ClientException::class)override suspend fun `sendReadReceipt`(`receiptType`: ReceiptType, `eventId`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_read_receipt(
        it,FfiConverterTypeReceiptType.lower(`receiptType`),FfiConverterString.INSTANCE.lower(`eventId`)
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

    /**
     * Lowers the message and the ID of the event it relates to, then waits on a void future.
     */
    @Throws(ClientException::class)override suspend fun `sendReply`(`msg`: RoomMessageEventContentWithoutRelation, `eventId`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_reply(
        it,FfiConverterTypeRoomMessageEventContentWithoutRelation.lower(`msg`),FfiConverterString.INSTANCE.lower(`eventId`)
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

    /**
     * Mirrors sendImage: an optional thumbnail, then VideoInfo, with the result lifted to a
     * SendAttachmentJoinHandle.
     */
    @Throws(RoomException::class)override fun `sendVideo`(`uploadParameters`: UploadParameters, `thumbnailSource`: UploadSource?, `videoInfo`: VideoInfo): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    val handler = RoomException.ErrorHandler
    val status = UniffiRustCallStatus()
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_video(
        it,FfiConverterTypeUploadParameters.lower(`uploadParameters`),FfiConverterOptionalTypeUploadSource.INSTANCE.lower(`thumbnailSource`),FfiConverterTypeVideoInfo.INSTANCE.lower(`videoInfo`),        status).also {
        uniffiCheckCallStatus(handler, status)
    }
}
        )

    /**
     * The waveform is lowered as a sequence of floats next to the audio info. An empty list is
     * lowered the same way.
     */
    @Throws(RoomException::class)override fun `sendVoiceMessage`(`uploadParameters`: UploadParameters, `audioInfo`: AudioInfo, `waveform`: List<kotlin.Float>): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    val handler = RoomException.ErrorHandler
    val status = UniffiRustCallStatus()
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_voice_message(
        it,FfiConverterTypeUploadParameters.lower(`uploadParameters`),FfiConverterTypeAudioInfo.INSTANCE.lower(`audioInfo`),FfiConverterSequenceFloat.lower(`waveform`),        status).also {
        uniffiCheckCallStatus(handler, status)
    }
}
        )

    /**
     * unsignedEventContent is an optional string, and null is lowered as absent.
     */
    @Throws(ClientException::class)override suspend fun `sendWithExtraContent`(`msg`: RoomMessageEventContentWithoutRelation, `unsignedEventContent`: kotlin.String?) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_send_with_extra_content(
        it,FfiConverterTypeRoomMessageEventContentWithoutRelation.lower(`msg`),FfiConverterOptionalString.INSTANCE.lower(`unsignedEventContent`)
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

    /**
     * The TaskHandle comes back as a u64 handle, so the u64 poll/complete/free set is required.
     */
    @Throws(ClientException::class)override suspend fun `subscribeToBackPaginationStatus`(`listener`: PaginationStatusListener): TaskHandle = uniffiRustCallAsync(
        callWithHandle {
    // Errors go through ClientException.ErrorHandler here, while addListener, which also returns a
    // TaskHandle, uses the null handler.
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_subscribe_to_back_pagination_status(
        it,FfiConverterTypePaginationStatusListener.lower(`listener`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeTaskHandle.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * The reaction key is lowered as a plain string together with the item's EventOrTransactionId.
     */
    @Throws(ClientException::class)override suspend fun `toggleReaction`(`uniqueId`: EventOrTransactionId, `key`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction(
        it,FfiConverterTypeEventOrTransactionId.INSTANCE.lower(`uniqueId`),FfiConverterString.INSTANCE.lower(`key`)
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

    /**
     * Same as toggleReaction, plus an optional string lowered after the key.
     */
    @Throws(ClientException::class)override suspend fun `toggleReactionWithExtraContent`(`eventOrTransactionId`: EventOrTransactionId, `key`: kotlin.String, `unsignedEventContent`: kotlin.String?) = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction_with_extra_content(
        it,FfiConverterTypeEventOrTransactionId.INSTANCE.lower(`eventOrTransactionId`),FfiConverterString.INSTANCE.lower(`key`),FfiConverterOptionalString.INSTANCE.lower(`unsignedEventContent`)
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

    /**
     * Returns a Boolean lifted from the i8 result, the same way pinEvent does.
     */
    @Throws(ClientException::class)override suspend fun `unpinEvent`(`eventId`: kotlin.String): kotlin.Boolean = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timeline_unpin_event(
        it,FfiConverterString.INSTANCE.lower(`eventId`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * An empty companion object that still gives a target for extension functions declared on
     * Timeline.Companion.
     */
    companion object
}
