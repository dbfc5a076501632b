/*
 * Carries a resolved room alias and converts it, plain or nullable, to and from RustBuffer bytes.
 * The record is the room ID string followed by the server list as a string sequence, and the
 * optional form puts a one-byte flag, 0 for null and 1 for present, ahead of that record. Both
 * converters route lift and lower through the shared FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** A room alias resolved by the homeserver (Client.resolveRoomAlias): the room's ID and the servers to join it through. */
data class ResolvedRoomAlias (
    var `roomId`: kotlin.String,
    var `servers`: List<kotlin.String>
) {
    companion object
}

object FfiConverterTypeResolvedRoomAlias : FfiConverterRustBuffer<ResolvedRoomAlias> {
    /**
     * Room ID then servers, the same order write uses.
     */
    override fun read(buf: ByteBuffer): ResolvedRoomAlias =
        ResolvedRoomAlias(FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf))

    override fun allocationSize_I7RO_PI(value: ResolvedRoomAlias): Long =
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.roomId) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.servers)

    override fun write(value: ResolvedRoomAlias, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.roomId, buf)
        FfiConverterSequenceString.INSTANCE.write(value.servers, buf)
    }

    override fun lift(value: RustBuffer.ByValue): ResolvedRoomAlias = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ResolvedRoomAlias): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ResolvedRoomAlias = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ResolvedRoomAlias): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalTypeResolvedRoomAlias : FfiConverterRustBuffer<ResolvedRoomAlias?> {
    override fun read(buf: ByteBuffer): ResolvedRoomAlias? {
        // Only 0 means null; any other flag byte counts as present, and the record is read next.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeResolvedRoomAlias.read(buf)
    }

    /**
     * Example: null takes 1 byte; a value takes 1 plus the record's own size.
     */
    override fun allocationSize_I7RO_PI(value: ResolvedRoomAlias?): Long =
        if (value == null) 1L else 1L + FfiConverterTypeResolvedRoomAlias.allocationSize_I7RO_PI(value)

    override fun write(value: ResolvedRoomAlias?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Flag 1 must come first so read knows a record follows.
            buf.put(1)
            FfiConverterTypeResolvedRoomAlias.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): ResolvedRoomAlias? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ResolvedRoomAlias?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ResolvedRoomAlias? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ResolvedRoomAlias?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
