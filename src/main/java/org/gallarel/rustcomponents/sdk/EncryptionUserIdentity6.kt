/*
 * Lifts the buffer through the shared optional converter instance into a UserIdentity, or null
 * when absent.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionUserIdentity6: Function1<RustBuffer.ByValue, UserIdentity?> {
    override fun invoke(value: RustBuffer.ByValue) = FfiConverterOptionalTypeUserIdentity.INSTANCE.lift(value)
}
