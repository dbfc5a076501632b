/*
 * Lets Kotlin code receive dehydrated-device events from Rust. A listener is lowered to a Long
 * handle stored in the converter's handleMap, and only that handle crosses into native code. The
 * JNA vtable structure declares the three native entry points, free, clone and onEvent, in the
 * field order the native side expects.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the events of the dehydrated device.
 */
interface DehydratedDeviceEventListener {
    fun `onEvent`(`event`: DehydratedDeviceEvent)

    companion object
}

/**
 * Hands DehydratedDeviceEventListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeDehydratedDeviceEventListener : FfiConverter<DehydratedDeviceEventListener, Long> {
    /**
     * Shared state for every conversion here: lower inserts the listener and returns the Long from
     * insert, and lift and read look the listener up again by that Long.
     */
    internal val handleMap = UniffiHandleMap<DehydratedDeviceEventListener>()

    override fun lift(value: Long): DehydratedDeviceEventListener = handleMap.get(value)

    override fun lower(value: DehydratedDeviceEventListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): DehydratedDeviceEventListener = lift(buf.getLong())

    /**
     * A listener is encoded as one Long written with putLong, so it always takes 8 bytes, whatever
     * the listener holds.
     */
    override fun allocationSize_I7RO_PI(value: DehydratedDeviceEventListener): Long = 8L

    override fun write(value: DehydratedDeviceEventListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): DehydratedDeviceEventListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: DehydratedDeviceEventListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Native shape of the onEvent slot. The handle selects the listener, the event arrives serialized
 * in a RustBuffer, and uniffiOutReturn and uniffiCallStatus are the slots for the return value and
 * the call outcome.
 */
internal interface UniffiCallbackInterfaceDehydratedDeviceEventListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `event`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the fields out in exactly this order, so it must match the native vtable. The
 * UniffiByValue subclass makes JNA pass the structure by value instead of by pointer.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onEvent")
internal open class UniffiVTableCallbackInterfaceDehydratedDeviceEventListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onEvent`: UniffiCallbackInterfaceDehydratedDeviceEventListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onEvent`: UniffiCallbackInterfaceDehydratedDeviceEventListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceDehydratedDeviceEventListener(`uniffiFree`, `uniffiClone`, `onEvent`), Structure.ByValue
}
