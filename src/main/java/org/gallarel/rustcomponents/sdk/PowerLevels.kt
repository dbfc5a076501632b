/*
 * Holds power-level settings and converts them to and from a byte buffer for passing across the
 * FFI boundary. PowerLevels keeps seven nullable level defaults, optional notification levels and
 * two string-keyed maps of nullable levels. FfiConverterTypePowerLevels encodes the fields
 * strictly in declaration order and hands each one to a field converter: optional converters for
 * nullable values and a map converter for the maps. The buffer carries no field names, so read,
 * write and allocationSize_I7RO_PI must all list the fields in one shared order.
 */
package org.gallarel.rustcomponents.sdk

data class PowerLevels (
    var usersDefault: kotlin.Int?, 
    var eventsDefault: kotlin.Int?, 
    var stateDefault: kotlin.Int?, 
    var ban: kotlin.Int?, 
    var kick: kotlin.Int?, 
    var redact: kotlin.Int?, 
    var invite: kotlin.Int?, 
    var notifications: NotificationPowerLevels?, 
    var users: Map<kotlin.String, kotlin.Int?>, 
    var events: Map<kotlin.String, kotlin.Int?>
) {
    companion object
}

object FfiConverterTypePowerLevels : FfiConverterRustBuffer<PowerLevels> {
    /**
     * Consumes values by position in constructor order, so any mismatch with write would quietly
     * assign bytes to the wrong fields.
     */
    override fun read(buf: java.nio.ByteBuffer): PowerLevels {
        return PowerLevels(
            FfiConverterOptionalInt.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterOptionalTypeNotificationPowerLevels.read(buf),
            FfiConverterMapStringOptionalInt.read(buf),
            FfiConverterMapStringOptionalInt.read(buf),
        )
    }

    /**
     * Adds up each field's encoded size using the same converters that write uses, so the total
     * matches what write produces.
     */
    override fun allocationSize_I7RO_PI(value: PowerLevels): Long = (
        FfiConverterOptionalInt.allocationSize_I7RO_PI(value.usersDefault) +
        FfiConverterOptionalInt.allocationSize_I7RO_PI(value.eventsDefault) +
        FfiConverterOptionalInt.allocationSize_I7RO_PI(value.stateDefault) +
        FfiConverterOptionalInt.allocationSize_I7RO_PI(value.ban) +
        FfiConverterOptionalInt.allocationSize_I7RO_PI(value.kick) +
        FfiConverterOptionalInt.allocationSize_I7RO_PI(value.redact) +
        FfiConverterOptionalInt.allocationSize_I7RO_PI(value.invite) +
        FfiConverterOptionalTypeNotificationPowerLevels.allocationSize_I7RO_PI(value.notifications) +
        FfiConverterMapStringOptionalInt.allocationSize_I7RO_PI(value.users) +
        FfiConverterMapStringOptionalInt.allocationSize_I7RO_PI(value.events)
    )

    override fun write(value: PowerLevels, buf: java.nio.ByteBuffer) {
        FfiConverterOptionalInt.write(value.usersDefault, buf)
        FfiConverterOptionalInt.write(value.eventsDefault, buf)
        FfiConverterOptionalInt.write(value.stateDefault, buf)
        FfiConverterOptionalInt.write(value.ban, buf)
        FfiConverterOptionalInt.write(value.kick, buf)
        FfiConverterOptionalInt.write(value.redact, buf)
        FfiConverterOptionalInt.write(value.invite, buf)
        FfiConverterOptionalTypeNotificationPowerLevels.write(value.notifications, buf)
        FfiConverterMapStringOptionalInt.write(value.users, buf)
        FfiConverterMapStringOptionalInt.write(value.events, buf)
    }

    /**
     * These four conversions pass this converter to the FfiConverterRustBuffer defaults instead of
     * repeating that buffer handling here.
     */
    override fun lift(value: RustBuffer.ByValue): PowerLevels = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PowerLevels): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PowerLevels = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PowerLevels): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Optional wrappers let nullable values be encoded, and the Int wrapper is reused for every Int?
 * field and as the map value converter.
 */
object FfiConverterOptionalTypePowerLevels : FfiConverterOptional<PowerLevels>(FfiConverterTypePowerLevels)

object FfiConverterOptionalTypeNotificationPowerLevels : FfiConverterOptional<NotificationPowerLevels>(FfiConverterTypeNotificationPowerLevels.INSTANCE)

object FfiConverterOptionalInt : FfiConverterOptional<Int>(FfiConverterInt)

/**
 * Keys go through the string converter and values through FfiConverterOptionalInt, so an entry in
 * users or events may hold null.
 */
object FfiConverterMapStringOptionalInt : FfiConverterMap<kotlin.String, Int?>(FfiConverterString.INSTANCE, FfiConverterOptionalInt)
