/*
 * A JNA mirror of the status record that native calls fill in, made of a byte code and a
 * RustBuffer with error details. The helpers read code 0 as success, 1 as error and 2 as panic.
 */
package uniffi.ruma_events

import com.sun.jna.Structure

/**
 * JNA lays out the fields in this order, so it must match the native struct exactly.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    class ByValue: UniffiRustCallStatus(), Structure.ByValue

    fun isSuccess(): Boolean {
        return code == 0.toByte()
    }

    fun isError(): Boolean {
        return code == 1.toByte()
    }

    fun isPanic(): Boolean {
        return code == 2.toByte()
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
