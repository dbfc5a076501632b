package uniffi.matrix_sdk_ui

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * A byte array handed to Rust without copying: Rust reads `len` bytes at `data`.
 */
@Structure.FieldOrder("len", "data")
open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : ForeignBytes(), Structure.ByValue
}
