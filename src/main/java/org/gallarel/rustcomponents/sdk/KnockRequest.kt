/*
 * Describes a knock on a room: event, user and room ids, optional display name, avatar URL, reason
 * and timestamp, a seen flag and a KnockRequestActions object. The converter writes the nine
 * fields in declaration order. The actions field travels as an 8-byte handle rather than by value,
 * so reading a KnockRequest creates a wrapper that owns a native handle.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class KnockRequest(
    var `eventId`: kotlin.String,
    var `userId`: kotlin.String,
    var `roomId`: kotlin.String,
    var `displayName`: kotlin.String?,
    var `avatarUrl`: kotlin.String?,
    var `reason`: kotlin.String?,
    var `timestamp`: ULong?,
    var `isSeen`: kotlin.Boolean,
    var `actions`: KnockRequestActions
) : Disposable {
    /**
     * Every field is forwarded, including actions, which is the only field here that wraps a
     * native handle.
     */
    override fun destroy() {
        Disposable.destroy(this.`eventId`, this.`userId`, this.`roomId`, this.`displayName`, this.`avatarUrl`, this.`reason`, this.`timestamp`, this.`isSeen`, this.`actions`)
    }

    companion object
}

object FfiConverterTypeKnockRequest : FfiConverterRustBuffer<KnockRequest> {
    override fun read(buf: ByteBuffer): KnockRequest {
        // The three required ids come first, in the order eventId, userId, roomId. All three are
        // plain strings, so a mixed-up order would not fail; it would only swap the ids.
        return KnockRequest(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeKnockRequestActions.read(buf),
        )
    }

    /**
     * The actions term is always 8, taken from FfiConverterTypeKnockRequestActions, while the
     * other terms depend on the field values.
     */
    override fun allocationSize_I7RO_PI(value: KnockRequest): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`eventId`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`userId`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`roomId`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`displayName`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`avatarUrl`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`reason`) +
            FfiConverterOptionalULong.allocationSize_I7RO_PI(value.`timestamp`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`isSeen`) +
            FfiConverterTypeKnockRequestActions.allocationSize_I7RO_PI(value.`actions`)
    )

    override fun write(value: KnockRequest, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`eventId`, buf)
        FfiConverterString.INSTANCE.write(value.`userId`, buf)
        FfiConverterString.INSTANCE.write(value.`roomId`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`displayName`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`avatarUrl`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`reason`, buf)
        FfiConverterOptionalULong.write(value.`timestamp`, buf)
        FfiConverterBoolean.write(value.`isSeen`, buf)
        // Writing actions lowers it, which clones its handle, so the KnockRequest keeps its own
        // wrapper.
        FfiConverterTypeKnockRequestActions.write(value.`actions`, buf)
    }

    /**
     * lift and lower delegate to the interface's default implementations with this converter.
     */
    override fun lift(value: RustBuffer.ByValue): KnockRequest = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: KnockRequest): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KnockRequest = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: KnockRequest): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
