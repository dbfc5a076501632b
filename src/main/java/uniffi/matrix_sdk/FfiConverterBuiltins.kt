/*
 * Converts Boolean, Double and the optional forms of Boolean, Double, String, Intent, HeaderStyle
 * and NotificationType. A Boolean travels as one byte and a Double as eight. Each optional
 * converter wraps another one: it writes a presence byte, 0 for null or 1 followed by the inner
 * converter's bytes, and reads it back the same way. The optional converters live in a RustBuffer,
 * so alone across the FFI they go through the whole-buffer helpers, which free the buffer and
 * reject leftover bytes.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

// Converters of the builtin types, and of the optional types that the records here use.

object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any nonzero byte counts as true, so 2 lifts to true, while lower only ever produces 0 or 1.
     */
    override fun lift(value: Byte): Boolean = value.toInt() != 0

    /**
     * Consumes exactly one byte from buf.
     */
    override fun read(buf: ByteBuffer): Boolean = lift(buf.get())

    override fun lower(value: Boolean): Byte = if (value) 1.toByte() else 0.toByte()

    override fun allocationSize_I7RO_PI(value: Boolean): Long = 1L

    /**
     * Writes the 0 or 1 from lower, so any Boolean takes a single byte.
     */
    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }

    /**
     * In a RustBuffer a Boolean is one byte; a second byte left after it raises the leftover-bytes
     * error.
     */
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Boolean = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Boolean): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterDouble : FfiConverter<Double, Double> {
    /**
     * Double crosses the FFI unchanged, as a native double, and takes 8 bytes inside a buffer.
     */
    override fun lift(value: Double): Double = value

    override fun read(buf: ByteBuffer): Double = buf.getDouble()

    override fun lower(value: Double): Double = value

    /**
     * Fixed at 8 bytes whatever the value, NaN and infinities included.
     */
    override fun allocationSize_I7RO_PI(value: Double): Long = 8L

    override fun write(value: Double, buf: ByteBuffer) {
        buf.putDouble(value)
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Double = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Double): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalBoolean : FfiConverterRustBuffer<Boolean?> {
    /**
     * Any nonzero presence byte counts as present, so only 0 reads as null.
     */
    override fun read(buf: ByteBuffer): Boolean? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterBoolean.read(buf)
    }

    /**
     * null takes 1 byte and true or false takes 2: the presence byte plus the Boolean's own byte.
     */
    override fun allocationSize_I7RO_PI(value: Boolean?): Long {
        if (value == null) {
            return 1L
        }
        return 1L + FfiConverterBoolean.allocationSize_I7RO_PI(value)
    }

    override fun write(value: Boolean?, buf: ByteBuffer) {
        // Must match read: the presence byte comes first, and nothing follows it for null.
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterBoolean.write(value, buf)
        }
    }

    /**
     * lift and lower go through the whole-buffer helpers, so an optional passed alone across the
     * FFI fills a whole RustBuffer with the presence byte first.
     */
    override fun lift(value: RustBuffer.ByValue): Boolean? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Boolean?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Boolean? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Boolean?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalDouble : FfiConverterRustBuffer<Double?> {
    override fun read(buf: ByteBuffer): Double? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterDouble.read(buf)
    }

    /**
     * null takes 1 byte and any value takes 9, the presence byte plus 8 for the double.
     */
    override fun allocationSize_I7RO_PI(value: Double?): Long {
        if (value == null) {
            return 1L
        }
        return 1L + FfiConverterDouble.allocationSize_I7RO_PI(value)
    }

    override fun write(value: Double?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            // The double follows the presence byte with no padding.
            FfiConverterDouble.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): Double? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Double?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Double? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Double?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    /**
     * A present string is read as its 4-byte length and UTF-8 bytes, right after the presence
     * byte.
     */
    override fun read(buf: ByteBuffer): String? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    /**
     * A bound, not the exact size: "hi" gives 1 + 4 + 2 * 3 = 11, while write uses 1 + 4 + 2 = 7
     * bytes.
     */
    override fun allocationSize_I7RO_PI(value: String?): Long {
        if (value == null) {
            return 1L
        }
        return 1L + FfiConverterString.allocationSize_I7RO_PI(value)
    }

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            // The flag goes before FfiConverterString's length-prefixed bytes.
            FfiConverterString.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): String? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: String?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): String? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: String?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalTypeIntent : FfiConverterRustBuffer<Intent?> {
    /**
     * Present values are read by FfiConverterTypeIntent from the byte right after the flag.
     */
    override fun read(buf: ByteBuffer): Intent? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeIntent.read(buf)
    }

    /**
     * null takes 1 byte; otherwise the flag adds 1 to whatever FfiConverterTypeIntent reports.
     */
    override fun allocationSize_I7RO_PI(value: Intent?): Long {
        if (value == null) {
            return 1L
        }
        return 1L + FfiConverterTypeIntent.allocationSize_I7RO_PI(value)
    }

    override fun write(value: Intent?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeIntent.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): Intent? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Intent?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Intent? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Intent?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalTypeHeaderStyle : FfiConverterRustBuffer<HeaderStyle?> {
    /**
     * Same layout as the other optionals: a flag byte, then FfiConverterTypeHeaderStyle's bytes
     * when present.
     */
    override fun read(buf: ByteBuffer): HeaderStyle? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeHeaderStyle.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: HeaderStyle?): Long {
        if (value == null) {
            return 1L
        }
        return 1L + FfiConverterTypeHeaderStyle.allocationSize_I7RO_PI(value)
    }

    /**
     * Writing mirrors read: 0 for null, else 1 and then FfiConverterTypeHeaderStyle's own write.
     */
    override fun write(value: HeaderStyle?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeHeaderStyle.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): HeaderStyle? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: HeaderStyle?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): HeaderStyle? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: HeaderStyle?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalTypeNotificationType : FfiConverterRustBuffer<NotificationType?> {
    /**
     * Same layout, with FfiConverterTypeNotificationType reading the value after a nonzero flag.
     */
    override fun read(buf: ByteBuffer): NotificationType? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeNotificationType.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: NotificationType?): Long {
        if (value == null) {
            return 1L
        }
        return 1L + FfiConverterTypeNotificationType.allocationSize_I7RO_PI(value)
    }

    /**
     * Writes 0 alone for null, or 1 and then the value, mirroring read.
     */
    override fun write(value: NotificationType?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeNotificationType.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): NotificationType? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: NotificationType?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): NotificationType? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: NotificationType?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
