package uniffi.matrix_sdk

import com.sun.jna.Callback

/**
 * Called by Rust when a polled future can make progress; `pollResult` is READY (0) or WAKE (1).
 */
interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}
