/*
 * Moves a ServerVendorInfo across the FFI inside a RustBuffer, keeping serverName before version
 * in read, write and the size bound alike.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * A ServerVendorInfo travels as its two strings, server name then version.
 */
object FfiConverterTypeServerVendorInfo : FfiConverterRustBuffer<ServerVendorInfo> {
    override fun read(buf: ByteBuffer): ServerVendorInfo {
        // Arguments run left to right, so serverName is read first and version is read from where
        // it ended.
        return ServerVendorInfo(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * An upper bound: "abc" and "1.0" give (4 + 9) * 2 = 26 bytes, though write uses 14.
     */
    override fun allocationSize_I7RO_PI(value: ServerVendorInfo): Long = (
        FfiConverterString.allocationSize_I7RO_PI(value.`serverName`) +
        FfiConverterString.allocationSize_I7RO_PI(value.`version`)
    )

    override fun write(value: ServerVendorInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`serverName`, buf)
        FfiConverterString.write(value.`version`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): ServerVendorInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ServerVendorInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ServerVendorInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ServerVendorInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
