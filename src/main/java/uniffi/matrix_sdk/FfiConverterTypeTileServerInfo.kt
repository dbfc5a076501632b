/*
 * Serializes a TileServerInfo for the FFI as its only field, the mapStyleUrl string. read and
 * write handle the value inside a larger buffer. lift and lower go through the shared RustBuffer
 * helpers, which size the buffer with allocationSize and then call write or read.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * A TileServerInfo travels as its map style URL.
 */
object FfiConverterTypeTileServerInfo : FfiConverterRustBuffer<TileServerInfo> {
    override fun read(buf: ByteBuffer): TileServerInfo {
        return TileServerInfo(
            FfiConverterString.read(buf),
        )
    }

    /**
     * The bound is the string's own bound, since no tag or count comes before the field.
     */
    override fun allocationSize_I7RO_PI(value: TileServerInfo): Long = (
        FfiConverterString.allocationSize_I7RO_PI(value.`mapStyleUrl`)
    )

    override fun write(value: TileServerInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`mapStyleUrl`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): TileServerInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: TileServerInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TileServerInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TileServerInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
