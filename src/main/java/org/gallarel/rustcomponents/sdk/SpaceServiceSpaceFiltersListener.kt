/*
 * Lets Rust send batches of space filter changes to a Kotlin SpaceServiceSpaceFiltersListener.
 * Lowering stores the listener in handleMap and passes Rust a Long handle. When Rust calls the
 * vtable's onUpdate with that handle and a buffer, the listener is looked up, the buffer is
 * decoded into SpaceFilterUpdate values, and onUpdate is invoked. The free and clone entries
 * manage handles on Rust's behalf, and register installs the vtable.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives batches of changes to the space filters.
 */
interface SpaceServiceSpaceFiltersListener {
    fun `onUpdate`(`filterUpdates`: List<SpaceFilterUpdate>)

    companion object
}

object FfiConverterTypeSpaceServiceSpaceFiltersListener : FfiConverter<SpaceServiceSpaceFiltersListener, Long> {
    /**
     * A registry keyed by handle and shared by lift, lower and the callbacks; an entry lasts until
     * uniffiFree removes it.
     */
    internal val handleMap = UniffiHandleMap<SpaceServiceSpaceFiltersListener>()

    override fun lift(value: Long): SpaceServiceSpaceFiltersListener = handleMap.get(value)

    override fun lower(value: SpaceServiceSpaceFiltersListener): Long = handleMap.insert(value)

    /**
     * Reads back the 8-byte handle that write produced and resolves it through handleMap.
     */
    override fun read(buf: ByteBuffer): SpaceServiceSpaceFiltersListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SpaceServiceSpaceFiltersListener): Long = 8L

    override fun write(value: SpaceServiceSpaceFiltersListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceServiceSpaceFiltersListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceServiceSpaceFiltersListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `filterUpdates`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The function pointers sit in this fixed order, and Rust reads them by position.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0? = null,
) : Structure() {
    /**
     * The by-value form lets JNA pass the full struct to the registration function.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSpaceServiceSpaceFiltersListener {
    internal object `onUpdate` : UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0 {
        override fun callback(uniffiHandle: Long, `filterUpdates`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSpaceServiceSpaceFiltersListener.handleMap.get(uniffiHandle)
            // Filter updates are lifted through FfiConverterSequenceTypeSpaceFilterUpdate inside
            // this lambda, so that decoding runs within uniffiTraitInterfaceCall together with the
            // listener call.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeSpaceFilterUpdate.lift(`filterUpdates`),
                )
            }
            // onUpdate yields Unit, so no result is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the listener's entry, so handleMap stops holding it.
            FfiConverterTypeSpaceServiceSpaceFiltersListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSpaceServiceSpaceFiltersListener.handleMap.clone(handle)
        }
    }

    /**
     * The object property keeps the struct and its callback objects referenced, as JNA needs while
     * native code may call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicespacefilterslistener(vtable)
    }
}
