/*
 * Converts the completed RustBuffer.ByValue into a non-null String with
 * FfiConverterString.INSTANCE.lift.
 */
package org.gallarel.rustcomponents.sdk

internal object CreateDehydratedDeviceLift: (RustBuffer.ByValue) -> String {
    override fun invoke(rustValue: RustBuffer.ByValue) = FfiConverterString.INSTANCE.lift(rustValue)
}
