package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * @suppress
 * This is the status code returned from Rust code to JVM code.
 *
 * - 0 - Successful return.
 * - 1 - Rust error.
 * - 2 - Unexpected error (panic).
 *
 * In addition, the `error_buf` holds the serialized error data that goes with the status.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus: Structure() {
    /**
     * Defaults to 0, so a fresh status reads as success until the native side writes it.
     */
    @JvmField
    var code: Byte = 0
    /**
     * Starts as an empty buffer with a null data pointer.
     */
    @JvmField
    var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    class ByValue: UniffiRustCallStatus(), Structure.ByValue

    fun isSuccess(): Boolean {
        return code.toInt() == 0
    }

    /**
     * A code other than 0, 1 or 2 makes all three checks return false.
     */
    fun isError(): Boolean {
        return code.toInt() == 1
    }

    fun isPanic(): Boolean {
        return code.toInt() == 2
    }

    companion object {
        fun create(code: Byte, error_buf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
            val callStatus = UniffiRustCallStatus.ByValue()
            callStatus.code = code
            callStatus.error_buf = error_buf
            return callStatus
        }
    }
}
