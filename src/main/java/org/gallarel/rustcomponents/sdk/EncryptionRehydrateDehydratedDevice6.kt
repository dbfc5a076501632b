/*
 * Turns the raw byte result into a Kotlin Boolean using FfiConverterBoolean.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionRehydrateDehydratedDevice6: Function1<Byte, Boolean> {
    override fun invoke(value: Byte) = FfiConverterBoolean.lift(value)
}
