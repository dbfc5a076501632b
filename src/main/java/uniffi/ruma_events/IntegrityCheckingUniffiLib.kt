/*
 * Binds the ruma_events library's version and checksum functions and checks them the first time
 * the object is used. The init block registers the native methods, then compares the contract
 * version, then passes itself to uniffiCheckApiChecksums.
 */
package uniffi.ruma_events

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The entry points that tell whether the loaded library matches these bindings.
 */
internal object IntegrityCheckingUniffiLib : Library {
    init {
        // Registration has to come first: the checks that follow receive this object and can only
        // call its external functions once they are bound.
        Native.register(IntegrityCheckingUniffiLib::class.java, Ruma_eventsKt.findLibraryName("ruma_events"))
        Ruma_eventsKt.uniffiCheckContractApiVersion(this)
        Ruma_eventsKt.uniffiCheckApiChecksums(this)
    }

    external fun uniffi_ruma_events_checksum_func_ephemeral_room_event_type_from_string(): Short

    external fun uniffi_ruma_events_checksum_func_global_account_data_event_type_from_string(): Short

    external fun uniffi_ruma_events_checksum_func_message_like_event_type_from_string(): Short

    external fun uniffi_ruma_events_checksum_func_room_account_data_event_type_from_string(): Short

    external fun uniffi_ruma_events_checksum_func_state_event_type_from_string(): Short

    external fun uniffi_ruma_events_checksum_func_timeline_event_type_from_string(): Short

    external fun uniffi_ruma_events_checksum_func_to_device_event_type_from_string(): Short

    external fun ffi_ruma_events_uniffi_contract_version(): Int
}
