/*
 * Carries a SearchBackfillStrategy across the FFI as a 4-byte one-based position in the declared
 * order of its constants.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

object FfiConverterTypeSearchBackfillStrategy : FfiConverterRustBuffer<SearchBackfillStrategy> {
    override fun read(buf: ByteBuffer): SearchBackfillStrategy = try {
        // Tag 1 gives the first constant; 0 gives index -1, which, like any tag past the last
        // constant, is rethrown as a RuntimeException.
        SearchBackfillStrategy.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: SearchBackfillStrategy): Long = 4L

    override fun write(value: SearchBackfillStrategy, buf: ByteBuffer) {
        // Reordering the constants changes the numbers both sides use.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): SearchBackfillStrategy = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SearchBackfillStrategy): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchBackfillStrategy = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchBackfillStrategy): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
