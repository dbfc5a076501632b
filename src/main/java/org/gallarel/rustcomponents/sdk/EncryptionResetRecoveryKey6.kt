/*
 * Decodes the returned buffer into a Kotlin String with the shared FfiConverterString instance.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionResetRecoveryKey6: Function1<RustBuffer.ByValue, String> {
    override fun invoke(value: RustBuffer.ByValue) = FfiConverterString.INSTANCE.lift(value)
}
