/*
 * Lets Kotlin code receive configuration changes from Rust through a callback interface. A
 * listener is lowered by inserting it into handleMap and passing the returned Long, and lifting
 * looks that handle up again. The map therefore keeps a reference to every listener it has handed
 * out. The vtable structure holds the free, clone and onChange callbacks in a fixed field order
 * that JNA uses to lay out the native struct.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the media preview configuration whenever it changes.
 */
interface MediaPreviewConfigListener {
    /**
     * The argument is nullable, so implementations must handle a null configuration.
     */
    fun `onChange`(`mediaPreviewConfig`: MediaPreviewConfig?)

    companion object
}

/**
 * Hands MediaPreviewConfigListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeMediaPreviewConfigListener : FfiConverter<MediaPreviewConfigListener, Long> {
    /**
     * Maps Long handles to listener objects: lower stores a listener here with insert, and lift
     * reads it back with get.
     */
    internal val handleMap = UniffiHandleMap<MediaPreviewConfigListener>()

    override fun lift(value: Long): MediaPreviewConfigListener = handleMap.get(value)

    override fun lower(value: MediaPreviewConfigListener): Long = handleMap.insert(value)

    /**
     * A handle travels as an 8-byte long, which matches the fixed size of 8 reported below.
     */
    override fun read(buf: ByteBuffer): MediaPreviewConfigListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: MediaPreviewConfigListener): Long = 8L

    override fun write(value: MediaPreviewConfigListener, buf: ByteBuffer) {
        // Writing calls lower, so every write inserts the listener into handleMap as a side
        // effect.
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MediaPreviewConfigListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MediaPreviewConfigListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceMediaPreviewConfigListenerMethod0 : Callback {
    /**
     * This is the native signature of onChange: the listener's handle, the configuration
     * serialized in a RustBuffer, an out pointer and a call status.
     */
    fun callback(`uniffiHandle`: Long, `mediaPreviewConfig`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the struct out in this order, so the names must stay aligned with the native vtable's
 * slots; reordering them would invoke the wrong function.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onChange")
internal open class UniffiVTableCallbackInterfaceMediaPreviewConfigListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onChange`: UniffiCallbackInterfaceMediaPreviewConfigListenerMethod0? = null,
) : Structure() {
    /**
     * This by-value variant passes the whole vtable struct rather than a pointer to it.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onChange`: UniffiCallbackInterfaceMediaPreviewConfigListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceMediaPreviewConfigListener(`uniffiFree`, `uniffiClone`, `onChange`), Structure.ByValue
}
