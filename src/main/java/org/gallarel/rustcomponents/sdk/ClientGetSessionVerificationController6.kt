/*
 * Turns a u64 value from native code into a SessionVerificationController through the lift of its
 * FFI converter.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientGetSessionVerificationController6: (Long) -> SessionVerificationController {
    override fun invoke(p1: Long): SessionVerificationController {
        return FfiConverterTypeSessionVerificationController.lift(p1)
    }
}
