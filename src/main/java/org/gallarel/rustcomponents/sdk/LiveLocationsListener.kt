/*
 * Makes Kotlin LiveLocationsListener implementations reachable from Rust by handle. Lowering
 * inserts the listener into handleMap and passes the odd Long handle, and lifting looks it up
 * again. The vtable class describes the three slots Rust calls with such a handle: free, clone and
 * onUpdate.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives updates of the live location shares of a room.
 */
interface LiveLocationsListener {
    fun `onUpdate`(`updates`: List<LiveLocationShareUpdate>)

    companion object
}

/**
 * Hands LiveLocationsListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeLiveLocationsListener : FfiConverter<LiveLocationsListener, Long> {
    /**
     * Each lower adds an entry, even for a listener already present. An entry stays until remove
     * is called on its handle.
     */
    internal val handleMap = UniffiHandleMap<LiveLocationsListener>()

    override fun lift(value: Long): LiveLocationsListener = handleMap.get(value)

    override fun lower(value: LiveLocationsListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): LiveLocationsListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: LiveLocationsListener): Long = 8L

    override fun write(value: LiveLocationsListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): LiveLocationsListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: LiveLocationsListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceLiveLocationsListenerMethod0 : Callback {
    /**
     * updates arrives as a RustBuffer holding the lowered list. onUpdate returns Unit, so there is
     * no value to return.
     */
    fun callback(`uniffiHandle`: Long, `updates`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The names must match the properties and stay in this order, since JNA lays out the struct fields
 * by this list.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceLiveLocationsListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceLiveLocationsListenerMethod0? = null,
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass the vtable as a struct value rather than as a pointer.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceLiveLocationsListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceLiveLocationsListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
