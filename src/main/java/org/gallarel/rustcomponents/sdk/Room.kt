/*
 * Wraps a native room object behind a Long handle and exposes its operations as calls into the
 * library. Every method goes through callWithHandle, which counts the call in callCounter, hands
 * the block a fresh clone of the handle and releases the count afterwards. destroy drops the
 * object's own count, and whichever of the two brings the counter to zero runs the clean action
 * that frees the native room. Synchronous methods check a call status and lift the result; suspend
 * methods start a Rust future and give uniffiRustCallAsync its poll, complete, free and lift
 * steps.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Room : Disposable, AutoCloseable, RoomInterface {

    /**
     * Takes the handle as this object's own: the registered clean action frees it once the counter
     * reaches zero.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // clean() on this Cleanable is how destroy and callWithHandle run UniffiCleanAction.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    /**
     * Builds an object with no native room: handle 0 and no cleanable, so destroy frees nothing
     * and any method fails in uniffiCloneHandle.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * Set by the first destroy; later destroy or close calls do nothing.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference, and each running callWithHandle adds 1. Zero
     * means the clean action has run and no further calls are allowed.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // Only the first caller gets past this check, so the object's own count is dropped at most
        // once.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Example: with two calls in flight the counter is 3; destroy takes it to 2, and the
            // call that finishes last takes it to 0 and cleans.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Makes Room usable with AutoCloseable helpers such as use; it does the same as destroy.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Runs block with a cloned handle while holding a count on the native room; throws
     * IllegalStateException once the counter has reached 0.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Increments through compareAndSet in a loop, so if another thread changes the counter
        // between get and set, the loop reads it again instead of raising a counter that already
        // reached 0.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE instead of wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets a new clone of the handle from the library, not handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // Runs even if the block throws, so the count always comes back down; after destroy,
            // the last call to finish frees the room.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Captures only the handle value, so the clean action works without the Room object.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A NoHandle Room has nothing to free.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            // Frees the native room; the status is then checked with
            // UniffiNullRustCallStatusErrorHandler.
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_room(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // A handle of 0 only comes from the NoHandle constructor.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        // Asks the library for another handle to the same room, which the caller then holds.
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_room(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * callWithHandle covers only starting the future, so the count drops before the await; the
     * future works from the cloned handle it was given. The RustBuffer result lifts through the
     * optional draft converter to null or a draft.
     */
    @Throws(ClientException::class)
    override suspend fun `loadComposerDraft`(`threadRoot`: kotlin.String?): ComposerDraft? = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_load_composer_draft(
                it, FfiConverterOptionalString.INSTANCE.lower(`threadRoot`)
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterOptionalTypeComposerDraft.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * Polled as a u64 future like the other methods that return objects, such as members;
     * complete, free and lift are the named RoomTimeline objects.
     */
    @Throws(ClientException::class)
    override suspend fun `timeline`(): Timeline = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_timeline(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        RoomTimelineComplete,
        RoomTimelineFree,
        // lift function
        RoomTimelineLift,
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * Synchronous: the status is filled during the call and checked before the returned buffer is
     * lifted to a nullable String.
     */
    override fun `displayName`(): kotlin.String? {
        return FfiConverterOptionalString.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_display_name(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * The receipt type crosses as its lowered buffer, tag 1 to 3; the future is void, so the lift
     * step yields Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `markAsRead`(`receiptType`: ReceiptType) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_mark_as_read(
                it, FfiConverterTypeReceiptType.lower(`receiptType`)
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
     * Draft and optional thread root are both lowered before the call; a null threadRoot crosses
     * in the optional converter's absent form.
     */
    @Throws(ClientException::class)
    override suspend fun `saveComposerDraft`(`draft`: ComposerDraft, `threadRoot`: kotlin.String?) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_save_composer_draft(
                it, FfiConverterTypeComposerDraft.lower(`draft`), FfiConverterOptionalString.INSTANCE.lower(`threadRoot`)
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
     * Same call shape as saveComposerDraft without the draft; poll, complete, free and lift are
     * the named RoomClearComposerDraft objects.
     */
    @Throws(ClientException::class)
    override suspend fun `clearComposerDraft`(`threadRoot`: kotlin.String?) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_clear_composer_draft(
                it, FfiConverterOptionalString.INSTANCE.lower(`threadRoot`)
            )
        },
        RoomClearComposerDraft3,
        RoomClearComposerDraft4,
        RoomClearComposerDraft5,
        // lift function
        RoomClearComposerDraft6,
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * The result comes back as a RustBuffer and is lifted to a String.
     */
    @Throws(ClientException::class)
    override suspend fun `matrixToPermalink`(): kotlin.String = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_matrix_to_permalink(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterString.INSTANCE.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * geoUri is lowered as a String, and the future completes with no value.
     */
    @Throws(ClientException::class)
    override suspend fun `sendLiveLocation`(`geoUri`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_send_live_location(
                it, FfiConverterString.INSTANCE.lower(`geoUri`)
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
     * Start the current users live location share in the room.
     */
    @Throws(ClientException::class)
    override suspend fun `startLiveLocationShare`(`durationMillis`: kotlin.ULong) = uniffiRustCallAsync(
        callWithHandle {
            // durationMillis crosses as the Long bits produced by FfiConverterULong.
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_start_live_location_share(
                it, FfiConverterULong.lower(`durationMillis`)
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
     * Stop the current users live location share in the room.
     */
    @Throws(ClientException::class)
    override suspend fun `stopLiveLocationShare`() = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_stop_live_location_share(it)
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
     * Like the other void methods, the lift step returns Unit and any error buffer becomes a
     * ClientException through ClientException.ErrorHandler.
     */
    @Throws(ClientException::class)
    override suspend fun `leave`() = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_leave(it)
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
     * The completed u64 value is lifted by FfiConverterTypeRoomMembersIterator into the returned
     * iterator.
     */
    @Throws(ClientException::class)
    override suspend fun `membersNoSync`(): RoomMembersIterator = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_members_no_sync(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeRoomMembersIterator.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * tagOrder is optional; FfiConverterOptionalDouble lowers null to its absent form.
     */
    @Throws(ClientException::class)
    override suspend fun `setIsFavourite`(`isFavourite`: kotlin.Boolean, `tagOrder`: kotlin.Double?) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_set_is_favourite(
                it, FfiConverterBoolean.lower(`isFavourite`), FfiConverterOptionalDouble.lower(`tagOrder`)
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
     * The Boolean is lowered to its byte form before the call.
     */
    @Throws(ClientException::class)
    override suspend fun `typingNotice`(`isTyping`: kotlin.Boolean) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_typing_notice(
                it, FfiConverterBoolean.lower(`isTyping`)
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
     * The completed RustBuffer is lifted into a RoomInfo record.
     */
    @Throws(ClientException::class)
    override suspend fun `roomInfo`(): RoomInfo = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_room_info(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeRoomInfo.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * Declares no error, so UniffiNullRustCallStatusErrorHandler takes the place of
     * ClientException.ErrorHandler; the result is lifted from a RustBuffer.
     */
    override suspend fun `latestEvent`(): LatestEventValue = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_latest_event(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeLatestEventValue.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )

    /**
     * Synchronous with no error type; the returned buffer is lifted to a String.
     */
    override fun `id`(): kotlin.String {
        return FfiConverterString.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_id(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * The value returned by the synchronous call is lifted through FfiConverterTypeMembership.
     */
    override fun `membership`(): Membership {
        return FfiConverterTypeMembership.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_membership(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Takes only the cloned handle; void future, so it resolves to Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `join`() = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_join(
                it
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
     * userId is lowered as a String; void future.
     */
    @Throws(ClientException::class)
    override suspend fun `inviteUserById`(`userId`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_invite_user_by_id(
                it, FfiConverterString.INSTANCE.lower(`userId`)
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
     * newValue crosses as its Boolean byte; void future.
     */
    @Throws(ClientException::class)
    override suspend fun `setUnreadFlag`(`newValue`: kotlin.Boolean) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_set_unread_flag(
                it, FfiConverterBoolean.lower(`newValue`)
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
     * The configuration is lowered with its converter's INSTANCE; all four future steps are the
     * named RoomTimelineWithConfiguration objects.
     */
    @Throws(ClientException::class)
    override suspend fun `timelineWithConfiguration`(`configuration`: TimelineConfiguration): Timeline = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_timeline_with_configuration(
                it, FfiConverterTypeTimelineConfiguration.INSTANCE.lower(`configuration`)
            )
        },
        RoomTimelineWithConfigurationPoll,
        RoomTimelineWithConfigurationComplete,
        RoomTimelineWithConfigurationFree,
        // lift function
        RoomTimelineWithConfigurationLift,
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * The listener is lowered through its converter before the call, and the returned value is
     * lifted into a TaskHandle.
     */
    override fun `subscribeToTypingNotifications`(`listener`: TypingNotificationsListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_typing_notifications(
                    handle,
                    FfiConverterTypeTypingNotificationsListener.lower(`listener`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * eventId is lowered as a String, and the RustBuffer result is lifted back to a String.
     */
    @Throws(ClientException::class)
    override suspend fun `matrixToEventPermalink`(`eventId`: kotlin.String): kotlin.String = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_matrix_to_event_permalink(
                it, FfiConverterString.INSTANCE.lower(`eventId`)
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

    /**
     * Same future shape as membersNoSync, calling room_members instead.
     */
    @Throws(ClientException::class)
    override suspend fun `members`(): RoomMembersIterator = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_members(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeRoomMembersIterator.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    /**
     * Same argument shape as setIsFavourite: a Boolean and an optional Double tag order.
     */
    @Throws(ClientException::class)
    override suspend fun `setIsLowPriority`(`isLowPriority`: kotlin.Boolean, `tagOrder`: kotlin.Double?) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_set_is_low_priority(
                it, FfiConverterBoolean.lower(`isLowPriority`), FfiConverterOptionalDouble.lower(`tagOrder`)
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
     * name is lowered as a String; void future.
     */
    @Throws(ClientException::class)
    override suspend fun `setName`(`name`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_set_name(
                it, FfiConverterString.INSTANCE.lower(`name`)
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
     * topic is lowered as a String; void future.
     */
    @Throws(ClientException::class)
    override suspend fun `setTopic`(`topic`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_set_topic(
                it, FfiConverterString.INSTANCE.lower(`topic`)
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
     * userId is required and reason optional; a null reason crosses in its absent form.
     */
    @Throws(ClientException::class)
    override suspend fun `kickUser`(`userId`: kotlin.String, `reason`: kotlin.String?) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_kick_user(
                it, FfiConverterString.INSTANCE.lower(`userId`), FfiConverterOptionalString.INSTANCE.lower(`reason`)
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
     * Same argument shape as kickUser, calling room_ban_user.
     */
    @Throws(ClientException::class)
    override suspend fun `banUser`(`userId`: kotlin.String, `reason`: kotlin.String?) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_ban_user(
                it, FfiConverterString.INSTANCE.lower(`userId`), FfiConverterOptionalString.INSTANCE.lower(`reason`)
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

    /** The room's thread list: its threads page by page, newest activity first, with live updates. */
    override fun `threadListService`(): ThreadListService {
        // The raw handle returned by the call goes to ThreadListService's UniffiWithHandle
        // constructor, the same way FfiConverterTypeRoom.lift wraps one in a Room.
        return ThreadListService(UniffiWithHandle, callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_room_thread_list_service(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    companion object
}

/**
 * Every member here is implemented by Room above.
 */
interface RoomInterface {
    @Throws(ClientException::class)
    suspend fun `setIsLowPriority`(`isLowPriority`: kotlin.Boolean, `tagOrder`: kotlin.Double?)

    @Throws(ClientException::class)
    suspend fun `setName`(`name`: kotlin.String)

    @Throws(ClientException::class)
    suspend fun `setTopic`(`topic`: kotlin.String)

    fun `id`(): kotlin.String

    fun `membership`(): Membership

    @Throws(ClientException::class)
    suspend fun `join`()

    @Throws(ClientException::class)
    suspend fun `inviteUserById`(`userId`: kotlin.String)

    @Throws(ClientException::class)
    suspend fun `setUnreadFlag`(`newValue`: kotlin.Boolean)

    @Throws(ClientException::class)
    suspend fun `roomInfo`(): RoomInfo

    suspend fun `latestEvent`(): LatestEventValue

    @Throws(ClientException::class)
    suspend fun `leave`()

    @Throws(ClientException::class)
    suspend fun `membersNoSync`(): RoomMembersIterator

    suspend fun `loadComposerDraft`(`threadRoot`: kotlin.String?): ComposerDraft?

    @Throws(ClientException::class)
    suspend fun `timeline`(): Timeline

    fun `displayName`(): kotlin.String?

    @Throws(ClientException::class)
    suspend fun `markAsRead`(`receiptType`: ReceiptType)

    @Throws(ClientException::class)
    suspend fun `saveComposerDraft`(`draft`: ComposerDraft, `threadRoot`: kotlin.String?)

    @Throws(ClientException::class)
    suspend fun `clearComposerDraft`(`threadRoot`: kotlin.String?)

    suspend fun `matrixToPermalink`(): kotlin.String

    suspend fun `sendLiveLocation`(`geoUri`: kotlin.String)

    /**
     * Start the current users live location share in the room.
     */
    @Throws(ClientException::class)
    suspend fun `startLiveLocationShare`(`durationMillis`: kotlin.ULong)

    /**
     * Stop the current users live location share in the room.
     */
    @Throws(ClientException::class)
    suspend fun `stopLiveLocationShare`()

    @Throws(ClientException::class)
    suspend fun `setIsFavourite`(`isFavourite`: kotlin.Boolean, `tagOrder`: kotlin.Double?)

    @Throws(ClientException::class)
    suspend fun `typingNotice`(`isTyping`: kotlin.Boolean)

    @Throws(ClientException::class)
    suspend fun `timelineWithConfiguration`(`configuration`: TimelineConfiguration): Timeline

    fun `subscribeToTypingNotifications`(`listener`: TypingNotificationsListener): TaskHandle

    @Throws(ClientException::class)
    suspend fun `matrixToEventPermalink`(`eventId`: kotlin.String): kotlin.String

    @Throws(ClientException::class)
    suspend fun `members`(): RoomMembersIterator

    @Throws(ClientException::class)
    suspend fun `kickUser`(`userId`: kotlin.String, `reason`: kotlin.String?)

    @Throws(ClientException::class)
    suspend fun `banUser`(`userId`: kotlin.String, `reason`: kotlin.String?)

    fun `threadListService`(): ThreadListService

    companion object
}

/**
 * Moves Room objects across the boundary as Long handles.
 */
object FfiConverterTypeRoom : FfiConverter<Room, Long> {
    /**
     * Wraps the handle in a new Room that takes it as its own and frees it when destroyed.
     */
    override fun lift(value: Long): Room = Room(UniffiWithHandle, value)

    /**
     * Sends a clone, so the Kotlin Room keeps its own handle and stays usable.
     */
    override fun lower(value: Room): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): Room = lift(buf.getLong())

    /**
     * One Long handle, 8 bytes.
     */
    override fun allocationSize_I7RO_PI(value: Room): Long = 8L

    override fun write(value: Room, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Room = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Room): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalTypeRoom : FfiConverterOptional<Room>(FfiConverterTypeRoom)
