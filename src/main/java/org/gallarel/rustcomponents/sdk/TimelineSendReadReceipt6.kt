package org.gallarel.rustcomponents.sdk

/**
 * The Unit result passes through without any conversion.
 */
object TimelineSendReadReceipt6: Function1<Unit, Unit> {
    override operator fun invoke(value: Unit) = Unit
}
