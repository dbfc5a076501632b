/*
 * Checks the generated FFI converters both against themselves and against hand-laid bytes. A
 * record is written into a buffer sized by the converter's own allocation size and then read back.
 * An error enum is read from bytes written by hand: a 4-byte variant index, then its fields in
 * order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class FfiConvertersTest {
    /**
     * Sizing the buffer exactly and requiring nothing left unread catches any disagreement on
     * length between allocationSize, write and read; flip turns the written buffer into one for
     * reading.
     */
    private fun <T> roundTrip(converter: FfiConverter<T, *>, value: T): T {
        val buf = ByteBuffer.allocate(converter.allocationSize_I7RO_PI(value).toInt())
        converter.write(value, buf)
        buf.flip()
        return converter.read(buf).also { assertEquals("bytes left unread", 0, buf.remaining()) }
    }

    @Test
    fun recordWithNestedEnumsAndOptionalFieldsComesBackEqual() {
        val config = TracingConfiguration(
            LogLevel.DEBUG,
            emptyList(),
            listOf("poppy", "matrix_sdk"),
            false,
            TracingFileConfiguration("/data/logs", "poppy", ".log", 5_000_000UL, null),
            null,
        )
        assertEquals(config, roundTrip(FfiConverterTypeTracingConfiguration.INSTANCE, config))
        // With writeToFiles null, the optional's empty case is round-tripped as well.
        val noFiles = config.copy(logLevel = LogLevel.ERROR, writeToFiles = null)
        assertEquals(noFiles, roundTrip(FfiConverterTypeTracingConfiguration.INSTANCE, noFiles))
    }

    @Test
    fun errorEnumReadsItsVariantFromTheIndex() {
        val buf = ByteBuffer.allocate(128)
        // The cast below expects variant index 2 to be MatrixApi; its fields follow it in order.
        buf.putInt(2)
        buf.putInt(15) // ErrorKind.IncompatibleRoomVersion
        FfiConverterString.INSTANCE.write("12", buf)
        FfiConverterString.INSTANCE.write("M_INCOMPATIBLE_ROOM_VERSION", buf)
        FfiConverterString.INSTANCE.write("room version not supported", buf)
        buf.flip()
        val error = FfiConverterTypeClientError.read(buf) as ClientException.MatrixApi
        assertEquals("12", (error.kind as ErrorKind.IncompatibleRoomVersion).roomVersion)
        assertEquals("M_INCOMPATIBLE_ROOM_VERSION", error.code)
        assertEquals("room version not supported", error.msg)

        // An index with no variant must throw with this message rather than read on into the
        // buffer.
        val unknown = ByteBuffer.allocate(4).putInt(99).flip() as ByteBuffer
        try {
            FfiConverterTypeClientError.read(unknown)
            fail("an unknown variant index is refused")
        } catch (e: RuntimeException) {
            assertTrue(e.message!!.contains("invalid error enum value"))
        }
    }
}
