/*
 * Serializes a byte array as a 4-byte length followed by the bytes, and lifts or lowers it as a
 * whole RustBuffer through the shared helpers.
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

/**
 * Bytes travel behind a 4-byte length.
 */
object FfiConverterByteArray : FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        // A negative length makes ByteArray throw, and one past the remaining bytes makes get
        // throw.
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr
    }

    /**
     * Exact size with no slack: [1, 2, 3] needs 4 + 3 = 7 bytes.
     */
    override fun allocationSize_I7RO_PI(value: ByteArray): Long = 4L + value.size.toLong()

    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }

    override fun lift(value: RustBuffer.ByValue): ByteArray = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ByteArray): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ByteArray = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ByteArray): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
