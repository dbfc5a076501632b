/*
 * Binds the ruma_events native functions to Kotlin through JNA direct mapping. The init block
 * registers this object's external functions with the library, so the first access to UniffiLib
 * loads the library, and later calls go straight to native code. Every external function takes a
 * UniffiRustCallStatus as its last argument. The native side reports failure there, and callers
 * check it afterwards with uniffiCheckCallStatus. The object also holds the cleaner that
 * PrivateString registers its handles with.
 */
package uniffi.ruma_events

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The native functions of the ruma_events component, bound once when the object is first used.
 */
internal object UniffiLib : Library {
    /**
     * Runs once, when the object is initialised. If registration throws, UniffiLib fails to
     * initialise, and every later use of it fails as well.
     */
    init {
        Native.register(UniffiLib::class.java, Ruma_eventsKt.findLibraryName("ruma_events"))
    }

    /**
     * Created on first use rather than in init. lazy's default synchronized mode means only one
     * cleaner is ever created, even when first uses happen at the same time.
     */
    internal val CLEANER: UniffiCleaner by lazy { Ruma_eventsKt.create(UniffiCleaner.Companion) }

    /**
     * The size arrives as a signed Long. RustBuffer.alloc converts its ULong argument with
     * toLong() before calling.
     */
    external fun ffi_ruma_events_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_ruma_events_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)

    /**
     * Returns a new handle for the string behind handle. PrivateString.uniffiCloneHandle returns
     * it, and callWithHandle passes it to its block.
     */
    external fun uniffi_ruma_events_fn_clone_privatestring(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long

    external fun uniffi_ruma_events_fn_free_privatestring(handle: Long, uniffi_out_err: UniffiRustCallStatus)

    /**
     * Each from_string function takes the event type text in a RustBuffer and returns its result
     * as another RustBuffer.
     */
    external fun uniffi_ruma_events_fn_func_ephemeral_room_event_type_from_string(event_type: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_func_global_account_data_event_type_from_string(event_type: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_func_message_like_event_type_from_string(event_type: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_func_room_account_data_event_type_from_string(event_type: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_func_state_event_type_from_string(event_type: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_func_timeline_event_type_from_string(event_type: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_func_to_device_event_type_from_string(event_type: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    /**
     * The trait functions receive the value itself as a RustBuffer. display returns text in a
     * RustBuffer, eq_eq returns the comparison as a Byte rather than a Boolean, and hash returns a
     * Long.
     */
    external fun uniffi_ruma_events_fn_method_ephemeralroomeventtype_uniffi_trait_display(ptr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_method_ephemeralroomeventtype_uniffi_trait_eq_eq(ptr: RustBuffer.ByValue, other: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun uniffi_ruma_events_fn_method_ephemeralroomeventtype_uniffi_trait_hash(ptr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long

    external fun uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_display(ptr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_eq_eq(ptr: RustBuffer.ByValue, other: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_hash(ptr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long

    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_display(ptr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq(ptr: RustBuffer.ByValue, other: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash(ptr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long

    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_display(ptr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_eq_eq(ptr: RustBuffer.ByValue, other: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_hash(ptr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long

    external fun uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_display(ptr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_eq_eq(ptr: RustBuffer.ByValue, other: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_hash(ptr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
}
