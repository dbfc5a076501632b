/*
 * Lifts the raw result buffer into a SendToDeviceOutcome through its FFI converter.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSendEncryptedToDeviceMessage6: Function1<RustBuffer.ByValue, SendToDeviceOutcome> {
    override fun invoke(js_rust_buffer: RustBuffer.ByValue): SendToDeviceOutcome =
        FfiConverterTypeSendToDeviceOutcome.lift(js_rust_buffer)
}
