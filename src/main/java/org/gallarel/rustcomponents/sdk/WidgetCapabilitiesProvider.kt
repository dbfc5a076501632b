/*
 * Lets Rust ask a Kotlin object which widget capabilities to grant. The provider is kept in
 * handleMap and crosses to Rust as a Long key. Rust calls back through the vtable passed to
 * register, whose free and clone entries act on that map. An acquireCapabilities call lifts the
 * requested WidgetCapabilities from a RustBuffer, runs the Kotlin method, and lowers its answer
 * into the out-return buffer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Grants a widget the capabilities it may use.
 */
interface WidgetCapabilitiesProvider {
    fun `acquireCapabilities`(`capabilities`: WidgetCapabilities): WidgetCapabilities

    companion object
}

object FfiConverterTypeWidgetCapabilitiesProvider : FfiConverter<WidgetCapabilitiesProvider, Long> {
    internal val handleMap = UniffiHandleMap<WidgetCapabilitiesProvider>()

    override fun lift(value: Long): WidgetCapabilitiesProvider = handleMap.get(value)

    /**
     * Stores the provider and returns its key. WidgetDriver.run lowers its capabilitiesProvider
     * through this method.
     */
    override fun lower(value: WidgetCapabilitiesProvider): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): WidgetCapabilitiesProvider = lift(buf.getLong())

    /**
     * A provider crosses as an 8-byte key, whatever capabilities it later returns.
     */
    override fun allocationSize_I7RO_PI(value: WidgetCapabilitiesProvider): Long = 8L

    override fun write(value: WidgetCapabilitiesProvider, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): WidgetCapabilitiesProvider =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: WidgetCapabilitiesProvider): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceWidgetCapabilitiesProviderMethod0 : com.sun.jna.Callback {
    /**
     * The return slot here is a RustBuffer, because this method hands a WidgetCapabilities value
     * back to Rust.
     */
    fun callback(uniffiHandle: Long, `capabilities`: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * FieldOrder fixes the native layout, so reordering these fields changes which slot Rust calls for
 * free, clone and acquireCapabilities.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "acquireCapabilities")
internal open class UniffiVTableCallbackInterfaceWidgetCapabilitiesProvider(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `acquireCapabilities`: UniffiCallbackInterfaceWidgetCapabilitiesProviderMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `acquireCapabilities`: UniffiCallbackInterfaceWidgetCapabilitiesProviderMethod0? = null,
    ) : UniffiVTableCallbackInterfaceWidgetCapabilitiesProvider(`uniffiFree`, `uniffiClone`, `acquireCapabilities`), Structure.ByValue
}

internal object uniffiCallbackInterfaceWidgetCapabilitiesProvider {
    internal object `acquireCapabilities` : UniffiCallbackInterfaceWidgetCapabilitiesProviderMethod0 {
        /**
         * Looks the provider up by key. The capabilities argument is lifted only inside makeCall,
         * so lifting runs within uniffiTraitInterfaceCall.
         */
        override fun callback(uniffiHandle: Long, `capabilities`: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeWidgetCapabilitiesProvider.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`acquireCapabilities`(
                    FfiConverterTypeWidgetCapabilities.lift(`capabilities`),
                )
            }
            // Lowers the provider's answer with the same converter that lifted the request, then
            // stores the resulting RustBuffer through setValue.
            val writeReturn = { value: WidgetCapabilities -> uniffiOutReturn.setValue(FfiConverterTypeWidgetCapabilities.lower(value)) }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // When Rust releases a key, the matching provider entry is removed from handleMap.
            FfiConverterTypeWidgetCapabilitiesProvider.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeWidgetCapabilitiesProvider.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceWidgetCapabilitiesProvider.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `acquireCapabilities`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_widgetcapabilitiesprovider(vtable)
    }
}
