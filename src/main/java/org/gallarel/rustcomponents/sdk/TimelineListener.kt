/*
 * Lets native code call a Kotlin TimelineListener through a Long handle.
 * FfiConverterTypeTimelineListener stores listeners in handleMap, and the vtable's three callbacks
 * use that same map: onUpdate finds the listener and hands it the lifted list of TimelineDiff,
 * while uniffiClone and uniffiFree duplicate and drop handles. register must hand the vtable to
 * the library before any of these callbacks can arrive.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives batches of changes to the items of a timeline.
 */
interface TimelineListener {
    fun `onUpdate`(`diff`: List<TimelineDiff>)

    companion object
}

object FfiConverterTypeTimelineListener : FfiConverter<TimelineListener, Long> {
    /**
     * Shared state: the converter adds entries, and the callbacks below look them up, clone them
     * and remove them.
     */
    internal val handleMap = UniffiHandleMap<TimelineListener>()

    override fun lift(value: Long): TimelineListener = handleMap.get(value)

    /**
     * Only the handle from handleMap.insert crosses to Rust, never the listener itself.
     */
    override fun lower(value: TimelineListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): TimelineListener = lift(buf.getLong())

    /**
     * A handle is one Long, so each listener takes 8 bytes, matching getLong in read and putLong
     * in write.
     */
    override fun allocationSize_I7RO_PI(value: TimelineListener): Long = 8L

    override fun write(value: TimelineListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TimelineListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceTimelineListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `diff`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the fields out in this order, so it must match the native vtable: free, clone, then the
 * method slot.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceTimelineListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceTimelineListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceTimelineListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceTimelineListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceTimelineListener {
    internal object `onUpdate` : UniffiCallbackInterfaceTimelineListenerMethod0 {
        override fun callback(uniffiHandle: Long, `diff`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeTimelineListener.handleMap.get(uniffiHandle)
            // The diff buffer is lifted inside makeCall, so decoding runs within the same wrapped
            // call as onUpdate.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeTimelineDiff.lift(`diff`),
                )
            }
            // onUpdate returns Unit, so nothing is written back and uniffiOutReturn is left
            // untouched.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeTimelineListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeTimelineListener.handleMap.clone(handle)
        }
    }

    /**
     * Held in a field so the JNA callback objects stay reachable while Rust may still call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceTimelineListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_timelinelistener(vtable)
    }
}
