/*
 * Lifts the completed buffer into a nullable String using
 * FfiConverterOptionalString.INSTANCE.lift.
 */
package org.gallarel.rustcomponents.sdk

internal object Ed25519KeyLift: (RustBuffer.ByValue) -> String? {
    override fun invoke(rustValue: RustBuffer.ByValue) = FfiConverterOptionalString.INSTANCE.lift(rustValue)
}
