/*
 * Serializes the primitive types, Duration and byte arrays to a buffer, and provides generic
 * optional, sequence and map containers from which specific converters are built. Scalars map
 * one-to-one onto a JVM primitive and use the buffer's put and get methods. Unsigned types are
 * reinterpreted bit for bit through the signed type of the same width. Containers hold an inner
 * converter and add a prefix: a presence byte for optionals, and a 4-byte count for sequences and
 * maps. allocationSize adds that prefix to the inner sizes, so read and write must handle exactly
 * the bytes it counts, or liftFromRustBuffer rejects the leftover bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

// Converters of the builtin types. Members under @JvmName are the names that the decompiled Java
// converters call for unsigned values, which Kotlin otherwise mangles.

object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any nonzero byte lifts to true, so only 0 reads as false; lower writes back nothing but 1 or
     * 0.
     */
    override fun lift(value: Byte): Boolean = value.toInt() != 0

    override fun read(buf: ByteBuffer): Boolean = lift(buf.get())

    override fun lower(value: Boolean): Byte = if (value) 1.toByte() else 0.toByte()

    override fun allocationSize_I7RO_PI(value: Boolean): Long = 1L

    /**
     * Returns the same fixed 1 byte as the override, under a second JVM name.
     */
    @JvmName("allocationSize_I7RO_PI_2")
    fun allocationSizeOf(value: Boolean): Long = 1L

    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Boolean = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Boolean): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Int is already an FFI primitive, so lift and lower pass the value through unchanged, and only
 * read and write touch the buffer.
 */
object FfiConverterInt : FfiConverter<Int, Int> {
    override fun lift(value: Int): Int = value

    /**
     * Multi-byte values follow the byte order set on the buffer; the default lowerIntoRustBuffer
     * sets big-endian before write runs.
     */
    override fun read(buf: ByteBuffer): Int = buf.getInt()

    override fun lower(value: Int): Int = value

    override fun allocationSize_I7RO_PI(value: Int): Long = 4L

    @JvmName("allocationSize_I7RO_PI_2")
    fun allocationSizeOf(value: Int): Long = 4L

    override fun write(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Int = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Int): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Has the same pass-through shape as Int, with 8 bytes per value.
 */
object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long): Long = value

    override fun read(buf: ByteBuffer): Long = buf.getLong()

    override fun lower(value: Long): Long = value

    override fun allocationSize_I7RO_PI(value: Long): Long = 8L

    @JvmName("allocationSize_I7RO_PI_2")
    fun allocationSizeOf(value: Long): Long = 8L

    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Long = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Long): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Unsigned converters reinterpret the bits through the signed type of the same width: UByte 200
 * lowers to Byte -56 and lifts back to 200.
 */
object FfiConverterUByte : FfiConverter<UByte, Byte> {
    override fun lift(value: Byte): UByte = value.toUByte()

    override fun read(buf: ByteBuffer): UByte = lift(buf.get())

    override fun lower(value: UByte): Byte = value.toByte()

    override fun allocationSize_I7RO_PI(value: UByte): Long = 1L

    override fun write(value: UByte, buf: ByteBuffer) {
        buf.put(value.toByte())
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): UByte = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: UByte): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Example: UShort 65535 travels as Short -1 in 2 bytes and lifts back to 65535.
 */
object FfiConverterUShort : FfiConverter<UShort, Short> {
    override fun lift(value: Short): UShort = value.toUShort()

    override fun read(buf: ByteBuffer): UShort = lift(buf.getShort())

    override fun lower(value: UShort): Short = value.toShort()

    override fun allocationSize_I7RO_PI(value: UShort): Long = 2L

    override fun write(value: UShort, buf: ByteBuffer) {
        buf.putShort(value.toShort())
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): UShort = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: UShort): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Example: UInt 4294967295 travels as Int -1, and the four bytes on the wire are the same either
 * way.
 */
object FfiConverterUInt : FfiConverter<UInt, Int> {
    override fun lift(value: Int): UInt = value.toUInt()

    override fun read(buf: ByteBuffer): UInt = lift(buf.getInt())

    override fun lower(value: UInt): Int = value.toInt()

    override fun allocationSize_I7RO_PI(value: UInt): Long = 4L

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }

    /**
     * Reads the signed Int that carries a UInt's bits without converting it, and consumes the same
     * 4 bytes as read.
     */
    @JvmName("read_OGnWXxg")
    fun readRaw(buf: ByteBuffer): Int = buf.getInt()

    /**
     * Writes a signed Int that already holds a UInt's bits, producing the same 4 bytes as write.
     */
    @JvmName("write_qim9Vi0")
    fun writeRaw(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }

    /**
     * The argument is ignored because every UInt takes 4 bytes.
     */
    @JvmName("allocationSize_j8A87jM")
    fun allocationSizeOf(value: Int): Long = 4L

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): UInt = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: UInt): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Example: ULong.MAX_VALUE travels as Long -1 in 8 bytes; the timestamp of EventTimelineItem goes
 * through this converter.
 */
object FfiConverterULong : FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong = value.toULong()

    override fun read(buf: ByteBuffer): ULong = lift(buf.getLong())

    override fun lower(value: ULong): Long = value.toLong()

    override fun allocationSize_I7RO_PI(value: ULong): Long = 8L

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }

    /**
     * Raw counterparts of read and write that work on the signed Long carrying a ULong's bits;
     * they touch the same 8 bytes.
     */
    @JvmName("read_I7RO_PI")
    fun readRaw(buf: ByteBuffer): Long = buf.getLong()

    @JvmName("write_4PLdz1A")
    fun writeRaw(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }

    /**
     * Ignores its argument, because every ULong is 8 bytes.
     */
    @JvmName("allocationSize_PUiSbYQ")
    fun allocationSizeOf(value: Long): Long = 8L

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ULong = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ULong): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * A Duration travels as whole seconds (u64) and nanoseconds (u32).
 */
object FfiConverterDuration : FfiConverterRustBuffer<java.time.Duration> {
    override fun read(buf: ByteBuffer): java.time.Duration {
        // Seconds are read before nanoseconds, the same order in which write emits them.
        val seconds = buf.getLong()
        val nanoseconds = buf.getInt().toLong()
        // A u64 above Long.MAX_VALUE shows up here as negative seconds, and this conversion
        // rejects it instead of wrapping.
        if (seconds < 0) {
            throw java.time.DateTimeException("Duration exceeds minimum or maximum value supported by uniffi")
        }
        // ofSeconds normalizes the nanosecond adjustment, so 5 s with 1,500,000,000 ns becomes 6.5
        // s.
        return java.time.Duration.ofSeconds(seconds, nanoseconds)
    }

    /**
     * Always 12 bytes: 8 for the seconds plus 4 for the nanoseconds.
     */
    override fun allocationSize_I7RO_PI(value: java.time.Duration): Long = 12L

    override fun write(value: java.time.Duration, buf: ByteBuffer) {
        // A negative duration has no unsigned seconds form, so writing stops before any byte is
        // put.
        if (value.seconds < 0) {
            throw IllegalArgumentException("Invalid duration, must be non-negative")
        }
        buf.putLong(value.seconds)
        // Duration.nano is always between 0 and 999,999,999, which fits the 4-byte field.
        buf.putInt(value.nano)
    }

    override fun lift(value: RustBuffer.ByValue): java.time.Duration = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: java.time.Duration): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): java.time.Duration = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: java.time.Duration): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Bytes travel behind a 4-byte length.
 */
object FfiConverterByteArray : FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        // The length is read as a signed Int. A negative value fails when the array is allocated,
        // and a length larger than the remaining bytes makes buf.get throw.
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr
    }

    /**
     * Example: a 3-byte array costs 4 + 3 = 7 bytes.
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

/**
 * An optional value travels behind a one-byte tag: 0 for null, 1 for a value.
 */
abstract class FfiConverterOptional<T : Any>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    /**
     * Any tag other than 0 is taken as a present value.
     */
    override fun read(buf: ByteBuffer): T? = if (buf.get().toInt() == 0) null else inner.read(buf)

    /**
     * Example: null costs 1 byte, and a present Boolean costs 1 + 1 = 2.
     */
    override fun allocationSize_I7RO_PI(value: T?): Long =
        if (value == null) 1L else 1L + inner.allocationSize_I7RO_PI(value)

    override fun write(value: T?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must come before the value so that read can decide whether to call the inner
            // converter.
            buf.put(1)
            inner.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): T? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: T?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): T? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: T?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Each object fixes the inner converter of the generic wrapper, so callers share one instance per
 * type.
 */
object FfiConverterOptionalBoolean : FfiConverterOptional<Boolean>(FfiConverterBoolean)

object FfiConverterOptionalUByte : FfiConverterOptional<UByte>(FfiConverterUByte)

object FfiConverterOptionalUShort : FfiConverterOptional<UShort>(FfiConverterUShort)

object FfiConverterOptionalUInt : FfiConverterOptional<UInt>(FfiConverterUInt)

object FfiConverterOptionalULong : FfiConverterOptional<ULong>(FfiConverterULong)

/**
 * A present Duration costs 1 + 12 = 13 bytes.
 */
object FfiConverterOptionalDuration : FfiConverterOptional<java.time.Duration>(FfiConverterDuration)

/**
 * A sequence travels as a 4-byte count followed by its items.
 */
abstract class FfiConverterSequence<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    override fun read(buf: ByteBuffer): List<T> {
        val len = buf.getInt()
        // Items are read in list order, each consuming exactly its own bytes; a count larger than
        // the remaining data makes one of the inner reads throw.
        return List(len) { inner.read(buf) }
    }

    /**
     * Example: three floats cost 4 + 3 × 4 = 16 bytes, and an empty list costs 4.
     */
    override fun allocationSize_I7RO_PI(value: List<T>): Long =
        4L + value.sumOf { inner.allocationSize_I7RO_PI(it) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        // The count is written first because read allocates the list from it before reading any
        // item.
        buf.putInt(value.size)
        value.forEach { inner.write(it, buf) }
    }

    override fun lift(value: RustBuffer.ByValue): List<T> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: List<T>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): List<T> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: List<T>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * A Float travels as its 4 IEEE bytes; only sequences of floats cross this FFI.
 */
private object FfiConverterFloat : FfiConverter<Float, Float> {
    override fun lift(value: Float): Float = value

    override fun read(buf: ByteBuffer): Float = buf.getFloat()

    override fun lower(value: Float): Float = value

    override fun allocationSize_I7RO_PI(value: Float): Long = 4L

    override fun write(value: Float, buf: ByteBuffer) {
        buf.putFloat(value)
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Float = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Float): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * FfiConverterFloat is private, so code in other files can reach it only through this object.
 */
object FfiConverterSequenceFloat : FfiConverterSequence<Float>(FfiConverterFloat)

/**
 * A Double travels as its 8 IEEE bytes.
 */
object FfiConverterDouble : FfiConverter<Double, Double> {
    override fun lift(value: Double): Double = value

    override fun read(buf: ByteBuffer): Double = buf.getDouble()

    override fun lower(value: Double): Double = value

    override fun allocationSize_I7RO_PI(value: Double): Long = 8L

    override fun write(value: Double, buf: ByteBuffer) {
        buf.putDouble(value)
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Double = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Double): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * A present Double costs 1 + 8 = 9 bytes.
 */
object FfiConverterOptionalDouble : FfiConverterOptional<Double>(FfiConverterDouble)

/**
 * A map travels as a 4-byte count followed by key, value pairs.
 */
abstract class FfiConverterMap<K, V>(private val keyConverter: FfiConverter<K, *>, private val valueConverter: FfiConverter<V, *>) : FfiConverterRustBuffer<Map<K, V>> {
    override fun read(buf: ByteBuffer): Map<K, V> {
        val len = buf.getInt()
        // len only presizes the map; the entries are then read with the key first and the value
        // second.
        return buildMap(len) {
            repeat(len) {
                val k = keyConverter.read(buf)
                // A repeated key overwrites the earlier value, so the result can hold fewer than
                // len entries.
                this[k] = valueConverter.read(buf)
            }
        }
    }

    /**
     * Example: one String-to-Long entry costs 4 + the key's size + 8.
     */
    override fun allocationSize_I7RO_PI(value: Map<K, V>): Long =
        4L + value.map { (k, v) -> keyConverter.allocationSize_I7RO_PI(k) + valueConverter.allocationSize_I7RO_PI(v) }.sum()

    override fun write(value: Map<K, V>, buf: ByteBuffer) {
        // Map.size is written as the count, and each key comes before its value, the order read
        // expects.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            keyConverter.write(k, buf)
            valueConverter.write(v, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): Map<K, V> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Map<K, V>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Map<K, V> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Map<K, V>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Keys go through the String converter, and each value takes 8 bytes.
 */
object FfiConverterMapStringLong : FfiConverterMap<String, Long>(FfiConverterString.INSTANCE, FfiConverterLong)

/**
 * The cast is unchecked, so if that converter's Kotlin type were not List<String>, the mismatch
 * would surface only when a value is read or written.
 */
@Suppress("UNCHECKED_CAST")
object FfiConverterMapStringSequenceString : FfiConverterMap<String, List<String>>(
    FfiConverterString.INSTANCE,
    FfiConverterSequenceString.INSTANCE as FfiConverter<List<String>, *>,
)
