/*
 * Converts a Byte received from native code into a Kotlin Boolean through FfiConverterBoolean.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientHasEncryptedRooms6: (Byte) -> Boolean {
    override fun invoke(p1: Byte): Boolean {
        return FfiConverterBoolean.lift(p1)
    }
}
