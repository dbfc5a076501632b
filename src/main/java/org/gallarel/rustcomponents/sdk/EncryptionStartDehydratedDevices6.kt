/*
 * Returns the Unit value as is, since no result needs converting.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionStartDehydratedDevices6: Function1<Unit, Unit> {
    override fun invoke(value: Unit) = value
}
