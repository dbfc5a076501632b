/*
 * Lifts a RustBuffer passed by value into a Kotlin ByteArray through FfiConverterByteArray.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientGetUrl6: (RustBuffer.ByValue) -> ByteArray {
    override fun invoke(p1: RustBuffer.ByValue): ByteArray {
        return FfiConverterByteArray.lift(p1)
    }
}
