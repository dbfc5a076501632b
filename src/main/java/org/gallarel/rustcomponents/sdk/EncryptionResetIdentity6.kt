/*
 * Lifts the returned buffer through the optional-type converter, giving an IdentityResetHandle or
 * null.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionResetIdentity6: Function1<RustBuffer.ByValue, IdentityResetHandle?> {
    override fun invoke(value: RustBuffer.ByValue) = FfiConverterOptionalTypeIdentityResetHandle.lift(value)
}
